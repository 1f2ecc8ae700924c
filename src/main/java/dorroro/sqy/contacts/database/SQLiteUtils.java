/*
 * Tells whether a table exists by counting sqlite_master entries of type table with that name. The
 * name is trimmed and bound as a parameter, and the caller's database stays open.
 */
package dorroro.sqy.contacts.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class SQLiteUtils {

	/**
	 * 判断表是否存在
	 */
	public static boolean tabIsExist(String tableName, SQLiteDatabase db) {
		Cursor cursor = db.rawQuery("select count(*) from sqlite_master where type='table' and name=?",
				new String[] { tableName.trim() });
		try {
			// The finally block closes the cursor even when reading throws.
			return cursor.moveToNext() && cursor.getInt(0) > 0;
		} finally {
			cursor.close();
		}
	}
}
