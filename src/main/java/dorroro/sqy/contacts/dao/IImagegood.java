/*
 * Declares insert, delete, update and condition-string lookup operations for Imagegood records.
 */
package dorroro.sqy.contacts.dao;

import java.util.List;

import dorroro.sqy.contacts.model.Imagegood;

public interface IImagegood {
	
	public void insert (Imagegood image);
	
	public void delete (int id);
	
	public void update (Imagegood image);
	
	public List<Imagegood> getImagegoodsByCondition(String sql);
	
}
