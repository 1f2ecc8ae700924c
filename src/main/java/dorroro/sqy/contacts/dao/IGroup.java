package dorroro.sqy.contacts.dao;

import java.util.List;

import dorroro.sqy.contacts.model.Group;

/**
 * 联系人分组接口
 *
 */
public interface IGroup {

	/**
	 * 插入一个联系人分组
	 *
	 */
	public void insert(Group group);
	
	/**
	 * 根据id删除一个分组
	 *
	 */
	public void delete(int id);
	
	/**
	 * 修改一个分组信息
	 *
	 */
	public void update(Group group);
	
	/**
	 * 根据条件，得到联系人分组列表
	 *
	 */
	public List<Group> getGroupsByCondition(String condition);
}
