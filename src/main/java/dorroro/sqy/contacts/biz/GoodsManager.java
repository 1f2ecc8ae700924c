package dorroro.sqy.contacts.biz;

import android.content.Context;

import java.util.List;

import dorroro.sqy.contacts.dao.IGoods;
import dorroro.sqy.contacts.daompl.GoodsService;
import dorroro.sqy.contacts.model.Goods;

/**
 * Builds SQL condition strings for the goods DAO.
 */
public class GoodsManager {
	private IGoods dao;
	private ContactManager contactdao;

	public GoodsManager(Context context) {
		dao = new GoodsService(context);
		contactdao = new ContactManager(context);
	}

	public void addTaskevent(Goods goods) {
		dao.insert(goods);
	}

	public void modifyContact(Goods goods) {
		dao.update(goods);
	}

	public void delGoods(int id) {
		dao.delete(id);
	}

	public Goods getGoodsById(int id) {
		String condition = "id = " + id;
		List<Goods> contacts = dao.getTelsByCondition(condition);
		// Returns the first match, or null when the id is absent.
		return contacts.size() > 0 ? contacts.get(0) : null;
	}

	public List<Goods> getGoodsByName(String contactName) {
		String condition = "title LIKE '%" + escapeQuotes(contactName) + "%'";
		return dao.getTelsByCondition(condition);
	}
	public List<Goods> getGoodsBycontent(String contactName) {
		String condition = "content like '%" + escapeQuotes(contactName) + "%' ";
			return dao.getTelsByCondition(condition);
	}
	public List<Goods> getGoodsByprice(String contactName) {
		// Price is matched as text, so "5" also finds 15 and 50.
		String condition = "price like '%" + escapeQuotes(contactName) + "%' ";
		return dao.getTelsByCondition(condition);
	}
	
	public List<Goods> getAllGoods() {
		// Always-true condition that selects every row.
		String condition = "1=1";
		return dao.getTelsByCondition(condition);
	}

	// doubles single quotes so the value stays inside its SQL string literal
	private static String escapeQuotes(String value) {
		return value == null ? null : value.replace("'", "''");
	}
}
