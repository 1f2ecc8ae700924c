/*
 * Holds one contact row as plain getters and setters, and no method checks or converts values.
 * ContactManager filters on name and groupId, and MsgEditActivity matches id against its contactId
 * extra. Unset ints stay 0 and unset references stay null.
 */
package dorroro.sqy.contacts.model;

/**
 * 联系人
 *
 */
public class Contact {

	/**
	 * Compared with the contactId intent extra in MsgEditActivity to find the contact's name; Tel
	 * and Email rows carry this value in their own id field.
	 */
	private int id;
	/**
	 * May be null, and ContactManager's name lookup then skips this contact.
	 */
	private String name;
	private String namePinyin;
	private String nickName;
	private String address;
	private String company;
	private String birthday;
	private String note;
	/**
	 * Raw image bytes; ImageTools.getBitmapFromByte turns them into a Bitmap and returns null for
	 * null or empty data.
	 */
	private byte[] image;
	/**
	 * Compared exactly by ContactManager.getContactsByGroupId, and a contact never given a group
	 * keeps 0.
	 */
	private int groupId;
	private String dept;
	private String position;
	private String city;
	private String bussing;
	private String interdiu;
	private String hobbing;
	private String maybe;
	private String process;
	private String remark;
	private String lve;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNamePinyin() {
		return namePinyin;
	}

	public void setNamePinyin(String namePinyin) {
		this.namePinyin = namePinyin;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public byte[] getImage() {
		return image;
	}

	public void setImage(byte[] image) {
		this.image = image;
	}

	public int getGroupId() {
		return groupId;
	}

	public void setGroupId(int groupId) {
		this.groupId = groupId;
	}

	public String getDept() {
		return dept;
	}

	public void setDept(String dept) {
		this.dept = dept;
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getBussing() {
		return bussing;
	}

	public void setBussing(String bussing) {
		this.bussing = bussing;
	}

	public String getInterdiu() {
		return interdiu;
	}

	public void setInterdiu(String interdiu) {
		this.interdiu = interdiu;
	}

	public String getHobbing() {
		return hobbing;
	}

	public void setHobbing(String hobbing) {
		this.hobbing = hobbing;
	}

	public String getMaybe() {
		return maybe;
	}

	public void setMaybe(String maybe) {
		this.maybe = maybe;
	}

	public String getProcess() {
		return process;
	}

	public void setProcess(String process) {
		this.process = process;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getLve() {
		return lve;
	}

	public void setLve(String lve) {
		this.lve = lve;
	}
}
