/*
 * Plain holder for one goods record, with getters and setters and no logic. price and eventdate
 * are Strings, so any arithmetic or date comparison needs parsing first. image holds raw bytes
 * that ImageTools.getBitmapFromByte can decode.
 */
package dorroro.sqy.contacts.model;

/**
 * 商品
 *
 */
public class Goods {

	private int id;
	private String eventdate;
	private String price;
	private String title;
	private String content;
	private byte[] image;
	/**
	 * An int flag that stays 0 until it is set.
	 */
	private int flag;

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

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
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
}
