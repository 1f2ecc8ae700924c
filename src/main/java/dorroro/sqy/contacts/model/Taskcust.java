/*
 * Plain holder with three ints, taskcustId, id and contactid, each 0 until set, with no logic.
 */
package dorroro.sqy.contacts.model;

/**
 * 任务联系人对应
 *
 */
public class Taskcust {

	private int taskcustId;
	private int id;
	private int contactid;

	public int getTaskcustId() {
		return taskcustId;
	}

	public void setTaskcustId(int taskcustId) {
		this.taskcustId = taskcustId;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getContactid() {
		return contactid;
	}

	public void setContactid(int contactid) {
		this.contactid = contactid;
	}
}
