/*
 * Wraps a task-customer data store behind add, modify, delete and lookup calls, building text
 * conditions for the lookups. Deleting by task ID first queries the matching records, then deletes
 * each one by its own ID.
 */
package dorroro.sqy.contacts.biz;

import android.content.Context;

import java.util.List;

import dorroro.sqy.contacts.dao.ITaskcust;
import dorroro.sqy.contacts.daompl.TaskcustService;
import dorroro.sqy.contacts.model.Taskcust;

public class TaskcustManager {
	private ITaskcust dao;

	public TaskcustManager(Context context) {
		// The store is created once per manager and shared by every method below.
		dao = new TaskcustService(context);
	}

	/**
	 * 添加一个任务客户
	 * 
	 * @param taskcust
	 */
	public void addTaskcust(Taskcust taskcust) {
		dao.insert(taskcust);

	}

	/**
	 * 修改一个任务客户
	 * 
	 * @param taskcust
	 */
	public void modifyTaskcust(Taskcust taskcust) {
		dao.update(taskcust);
	}

	/**
	 * 根据任务客户id删除一个任务客户
	 * 
	 * @param taskcustId
	 */
	public void delTaskcustById(int taskcustId) {
		dao.delete(taskcustId);
	}

	/**
	 * 根据任务ID删除该任务的所有任务客户
	 * 
	 * @param TaskId
	 */
	public void delTaskcustByTaskId(int TaskId) {
		// If no records match, the list is empty and nothing is deleted.
		List<Taskcust> taskcusts = getlTaskcustByTaskId(TaskId);
		for (Taskcust taskcust : taskcusts) {
			delTaskcustById(taskcust.getTaskcustId());
		}
	}

	/**
	 * 根据任务客户ID查询任务客户，不存在时返回null
	 * 
	 * @param TaskId
	 */
	public Taskcust getTaskcustById(int TaskId) {

		// Concatenating the int gives a condition such as "taskcustId=7"; only the first match is
		// returned.
		String condition = "taskcustId=" + TaskId;
		List<Taskcust> Taskcusts = dao.getTaskcustByCondition(condition);
		return Taskcusts.size() > 0 ? Taskcusts.get(0) : null;
	}

	/**
	 * 根据任务ID查询任务客户
	 * 
	 * @param TaskId
	 */
	public List<Taskcust> getlTaskcustByTaskId(int TaskId) {

		// Task ID 3 yields the condition "id=3".
		String condition = "id=" + TaskId;
		List<Taskcust> taskcust = dao.getTaskcustByCondition(condition);
		return taskcust;
	}

}
