/*
 * Wraps goods storage so that writes go straight to IGoods, and each lookup builds a WHERE
 * fragment for getGoodsByCondition. Keyword searches wrap the quote-escaped keyword in %
 * wildcards.
 */
package dorroro.sqy.contacts.biz;

import android.content.Context;

import java.util.List;

import dorroro.sqy.contacts.dao.IGoods;
import dorroro.sqy.contacts.daompl.GoodsService;
import dorroro.sqy.contacts.model.Goods;

public class GoodsManager {
	private IGoods dao;
	private ContactManager contactdao;

	public GoodsManager(Context context) {
		dao = new GoodsService(context);
		contactdao = new ContactManager(context);
	}

	public void addGoods(Goods goods) {
		dao.insert(goods);
	}

	public void modifyGoods(Goods goods) {
		dao.update(goods);
	}

	public void delGoods(int id) {
		dao.delete(id);
	}

	public Goods getGoodsById(int id) {
		String condition = "id = " + id;
		List<Goods> goods = dao.getGoodsByCondition(condition);
		// Returns the first matching row, or null when the list is empty.
		return goods.size() > 0 ? goods.get(0) : null;
	}

	public List<Goods> getGoodsByName(String keyword) {
		// This search matches against the title column, not a separate name column.
		String condition = "title LIKE '%" + escapeQuotes(keyword) + "%'";
		return dao.getGoodsByCondition(condition);
	}
	public List<Goods> getGoodsBycontent(String keyword) {
		String condition = "content like '%" + escapeQuotes(keyword) + "%' ";
			return dao.getGoodsByCondition(condition);
	}
	public List<Goods> getGoodsByprice(String keyword) {
		// Price is matched as text, so the keyword 5 matches the prices 5, 15 and 50.
		String condition = "price like '%" + escapeQuotes(keyword) + "%' ";
		return dao.getGoodsByCondition(condition);
	}
	
	public List<Goods> getAllGoods() {
		// The always-true condition 1=1 returns every row.
		String condition = "1=1";
		return dao.getGoodsByCondition(condition);
	}

	// doubles single quotes so the value stays inside its SQL string literal
	private static String escapeQuotes(String value) {
		return value == null ? null : value.replace("'", "''");
	}
}
