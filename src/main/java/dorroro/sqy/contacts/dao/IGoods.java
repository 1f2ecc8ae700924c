/*
 * Declares insert, delete, update and condition-based lookup operations for Goods records.
 */
package dorroro.sqy.contacts.dao;

import java.util.List;

import dorroro.sqy.contacts.model.Goods;

public interface IGoods {
	
	public void insert (Goods goods);
	
	public void delete (int id);
	
	public void update (Goods goods);
	
	public List<Goods> getGoodsByCondition(String sql);
	
}
