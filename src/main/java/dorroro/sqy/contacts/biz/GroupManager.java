/*
 * Finds a group by exact name by reading every group row through GroupService and scanning them in
 * Java.
 */
package dorroro.sqy.contacts.biz;

import android.content.Context;

import dorroro.sqy.contacts.dao.IGroup;
import dorroro.sqy.contacts.daompl.GroupService;
import dorroro.sqy.contacts.model.Group;

public class GroupManager {
	private IGroup dao;

	public GroupManager(Context context) {
		dao = new GroupService(context);
	}

	/**
	 * 该名称的分组，不存在时返回null；名称在Java中比较
	 */
	public Group getGroupsByName(String groupName) {
		// The first match in query order wins, so duplicate names yield only one group.
		for (Group group : dao.getGroupsByCondition("1=1")) {
			if (group.getGroupName() != null && group.getGroupName().equals(groupName)) {
				return group;
			}
		}
		return null;
	}
}
