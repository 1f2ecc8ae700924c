/*
 * Holds one phone row: telId keys the row for TelService and orders TelManager's list, id is the
 * owning contact, and telNumber is the value TelManager returns.
 */
package dorroro.sqy.contacts.model;

/**
 * 联系人电话
 *
 */
public class Tel {

	private int telId;
	private int id;
	private String telName;
	private String telNumber;

	public int getTelId() {
		return telId;
	}

	public void setTelId(int telId) {
		this.telId = telId;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTelName() {
		return telName;
	}

	public void setTelName(String telName) {
		this.telName = telName;
	}

	public String getTelNumber() {
		return telNumber;
	}

	public void setTelNumber(String telNumber) {
		this.telNumber = telNumber;
	}
}
