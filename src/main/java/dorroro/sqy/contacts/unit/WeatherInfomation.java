/*
 * Holds the values for one row, fixed in the constructor and read through getters; MyListAdapter
 * reads the image, the three texts and both widths from it.
 */
package dorroro.sqy.contacts.unit;

import android.content.Intent;

/**
 * ParametActivity的一行：图片、名称、说明、按钮文字、两个宽度和点击要打开的Intent
 */
public class WeatherInfomation {

	private int weatherBitmap; // 图片
	private String weatherText; // 名称
	private String weatherDesc; // 说明
	private String btnText; // 按钮文字
	private int type;
	private int btnWidth1; // 文字宽度
	private int btnWidth2; // 按钮宽度
	/**
	 * The Intent is stored as given and getIntetemp returns that same reference.
	 */
	private Intent intetemp;

	public WeatherInfomation(int weatherBitmap, String weatherText,
			String weatherDesc, String btnText, int type, int btnWidth1,
			int btnWidth2, Intent intetemp) {
		this.weatherBitmap = weatherBitmap;
		this.weatherText = weatherText;
		this.weatherDesc = weatherDesc;
		this.btnText = btnText;
		this.type = type;
		this.btnWidth1 = btnWidth1;
		this.btnWidth2 = btnWidth2;
		this.intetemp = intetemp;
	}

	public int getWeatherBitmap() {
		return weatherBitmap;
	}

	public String getWeatherText() {
		return weatherText;
	}

	public String getWeatherDesc() {
		return weatherDesc;
	}

	public String getBtnText() {
		return btnText;
	}

	public int getBtnWidth1() {
		return btnWidth1;
	}

	public int getBtnWidth2() {
		return btnWidth2;
	}

	public Intent getIntetemp() {
		return intetemp;
	}
}
