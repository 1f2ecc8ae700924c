/*
 * Plain holder for one task event, with getters and setters and no checks. eventdate, type and
 * localtion are Strings, so any ordering or comparison works on the text. image is raw bytes that
 * ImageTools.getBitmapFromByte can decode, and flag and recordtimes are ints that start at 0.
 */
package dorroro.sqy.contacts.model;

/**
 * 任务事件
 *
 */
public class Taskevent {

	private int id;
	private String eventdate;
	private String custom;
	private String type;
	private String content;
	private String localtion;
	private String title;
	private byte[] image;
	private int flag;
	private String record;
	/**
	 * Nothing in this class increments it, so callers must set it.
	 */
	private int recordtimes;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getEventdate() {
		return eventdate;
	}

	public void setEventdate(String eventdate) {
		this.eventdate = eventdate;
	}

	public String getCustom() {
		return custom;
	}

	public void setCustom(String custom) {
		this.custom = custom;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getLocaltion() {
		return localtion;
	}

	public void setLocaltion(String localtion) {
		this.localtion = localtion;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public byte[] getImage() {
		return image;
	}

	public void setImage(byte[] image) {
		this.image = image;
	}

	public int getFlag() {
		return flag;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public String getRecord() {
		return record;
	}

	public void setRecord(String record) {
		this.record = record;
	}

	public int getRecordtimes() {
		return recordtimes;
	}

	public void setRecordtimes(int recordtimes) {
		this.recordtimes = recordtimes;
	}
}
