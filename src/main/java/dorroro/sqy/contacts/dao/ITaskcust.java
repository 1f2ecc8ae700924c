package dorroro.sqy.contacts.dao;

import java.util.List;

import dorroro.sqy.contacts.model.Taskcust;

/**
 * 任务联系人对应表接口
 *
 */
public interface ITaskcust {

	/**
	 * 插入一个任务联系人对应表
	 *
	 */
	public void insert(Taskcust taskcust);
	
	/**
	 * 根据任务联系人id删除一个任务联系人
	 *
	 */
	public void delete(int taskcustId);
	
	/**
	 * 修改一个任务联系人对象
	 *
	 */
	public void update(Taskcust taskcust);
	
	/**
	 * 根据条件，得到任务联系人列表
	 *
	 */
	public List<Taskcust> getTaskcustByCondition(String condition);
}
