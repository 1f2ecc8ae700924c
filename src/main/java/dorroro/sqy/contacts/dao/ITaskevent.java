package dorroro.sqy.contacts.dao;

import java.util.List;

import dorroro.sqy.contacts.model.Taskevent;

/**
 * 任务事件接口
 *
 */
public interface ITaskevent {

	/**
	 * 插入一个任务
	 *
	 */
	public void insert(Taskevent taskevent);
	
	/**
	 * 根据任务id删除一个任务
	 *
	 */
	public void delete(int id);
	
	/**
	 * 修改一个任务信息
	 *
	 */
	public void update(Taskevent taskevent);
	
	/**
	 * 根据条件，得到任务事件列表
	 *
	 */
	public List<Taskevent> getTaskeventsByCondition(String condition);
}
