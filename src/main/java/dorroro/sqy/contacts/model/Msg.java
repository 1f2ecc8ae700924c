/*
 * Holds one text message. MsgManager groups messages by threadId and looks up threads by exact
 * address, and MsgEditActivity fills every field when it stores a sent message.
 */
package dorroro.sqy.contacts.model;

/**
 * 短信
 *
 */
public class Msg {

	private int id;
	/**
	 * A new thread number is one more than the highest stored.
	 */
	private int threadId;
	private String address;
	private String person;
	/**
	 * MsgEditActivity stores 2 for a sent message.
	 */
	private int msgMark;
	/**
	 * Formatted as yyyy-MM-dd HH:mm by MsgEditActivity and shown without parsing.
	 */
	private String msgDate;
	private String content;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getThreadId() {
		return threadId;
	}

	public void setThreadId(int threadId) {
		this.threadId = threadId;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getPerson() {
		return person;
	}

	public void setPerson(String person) {
		this.person = person;
	}

	public int getMsgMark() {
		return msgMark;
	}

	public void setMsgMark(int msgMark) {
		this.msgMark = msgMark;
	}

	public String getMsgDate() {
		return msgDate;
	}

	public void setMsgDate(String msgDate) {
		this.msgDate = msgDate;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
