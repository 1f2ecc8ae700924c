package dorroro.sqy.contacts.dao;

import java.util.List;

import dorroro.sqy.contacts.model.Imagegood;

public interface IImagegood {
	
	public void insert (Imagegood goods);
	
	public void delete (int id);
	
	public void update (Imagegood goods);
	
	public List<Imagegood> getTelsByCondition(String sql);
	
}
