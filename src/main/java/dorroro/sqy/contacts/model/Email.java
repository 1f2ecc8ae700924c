/*
 * Holds one email row: emailId keys the row, id names the owning contact, and emailAcount is what
 * CommonUtil.sendEmail puts in the recipient list.
 */
package dorroro.sqy.contacts.model;

/**
 * 电子邮箱
 *
 */
public class Email {

	/**
	 * EmailService uses this in the where clause of update.
	 */
	private int emailId;
	private int id;
	private String emailName;
	private String emailAcount;

	public int getEmailId() {
		return emailId;
	}

	public void setEmailId(int emailId) {
		this.emailId = emailId;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getEmailName() {
		return emailName;
	}

	public void setEmailName(String emailName) {
		this.emailName = emailName;
	}

	public String getEmailAcount() {
		return emailAcount;
	}

	public void setEmailAcount(String emailAcount) {
		this.emailAcount = emailAcount;
	}
}
