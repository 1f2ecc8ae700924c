/*
 * Holds one group: groupId is the row key for GroupService updates and deletes, and GroupManager
 * matches groupName exactly.
 */
package dorroro.sqy.contacts.model;

/**
 * 联系人分组
 *
 */
public class Group {

	private int groupId;
	private String groupName;

	public int getGroupId() {
		return groupId;
	}

	public void setGroupId(int groupId) {
		this.groupId = groupId;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
}
