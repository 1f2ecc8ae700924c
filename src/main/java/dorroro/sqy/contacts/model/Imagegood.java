/*
 * Plain holder with the ints telId and id and an image String. Unlike the byte[] images elsewhere,
 * ImageTools cannot decode this field directly.
 */
package dorroro.sqy.contacts.model;

/**
 * 商品图片
 *
 */
public class Imagegood {

	private int telId;
	private int id;
	private String image;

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

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}
}
