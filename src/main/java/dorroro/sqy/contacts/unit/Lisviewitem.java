/*
 * Holds an image resource id, a text and a width, all fixed in the constructor and read back
 * through getters.
 */
package dorroro.sqy.contacts.unit;

/**
 * Paramdef、Congroudef列表的一行：图片、文字和文字宽度
 */
public class Lisviewitem {

	private int weatherBitmap;
	private String weatherText;
	private int btnWidth1;

	public Lisviewitem(int weatherBitmap, String weatherText, int btnWidth1) {
		this.weatherBitmap = weatherBitmap;
		this.weatherText = weatherText;
		this.btnWidth1 = btnWidth1;
	}

	public int getWeatherBitmap() {
		return weatherBitmap;
	}

	public String getWeatherText() {
		return weatherText;
	}

	public int getBtnWidth1() {
		return btnWidth1;
	}
}
