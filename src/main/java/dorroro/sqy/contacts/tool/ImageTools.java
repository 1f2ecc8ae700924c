/*
 * Decodes image bytes into a Bitmap.
 */
package dorroro.sqy.contacts.tool;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class ImageTools {

	/**
	 * 字节数组转为图片，没有数据时返回null
	 */
	public static Bitmap getBitmapFromByte(byte[] temp) {
		if (temp == null || temp.length == 0) {
			return null;
		}
		// decodeByteArray itself returns null when the bytes are not a decodable image.
		return BitmapFactory.decodeByteArray(temp, 0, temp.length);
	}
}
