package dorroro.sqy.contacts.dao;

import java.util.List;

import dorroro.sqy.contacts.model.Tel;

/**
 * 联系人电话接口
 *
 */
public interface ITel {

	/**
	 * 插入一个联系人电话
	 *
	 */
	public void insert(Tel tel);
	
	/**
	 * 根据联系人电话id删除一个电话
	 *
	 */
	public void delete(int id);
	
	/**
	 * 修改一个联系人电话信息
	 *
	 */
	public void update(Tel tel);
	
	/**
	 * 根据条件，得到联系人电话列表
	 *
	 */
	public List<Tel> getTelsByCondition(String condition);
}
