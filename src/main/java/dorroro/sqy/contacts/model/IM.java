/*
 * Plain holder with two ints, imId and id, and two Strings, imName and imAcount, laid out like
 * Email and Tel, with no logic.
 */
package dorroro.sqy.contacts.model;

/**
 * 即时通讯
 *
 */
public class IM {

	private int imId;
	private int id;
	private String imName;
	private String imAcount;

	public int getImId() {
		return imId;
	}

	public void setImId(int imId) {
		this.imId = imId;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getImName() {
		return imName;
	}

	public void setImName(String imName) {
		this.imName = imName;
	}

	public String getImAcount() {
		return imAcount;
	}

	public void setImAcount(String imAcount) {
		this.imAcount = imAcount;
	}
}
