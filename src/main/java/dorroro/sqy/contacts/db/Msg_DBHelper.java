/*
 * Runs SQL against msg.db through Msg_SQLiteHelper. execSQL opens a writable connection, runs the
 * statement and closes it. rawQuery leaves its readable connection open in the shared db field so
 * the returned cursor can still be read.
 */
package dorroro.sqy.contacts.db;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

public class Msg_DBHelper {
	private Msg_SQLiteHelper helper;
	private SQLiteDatabase db;

	public Msg_DBHelper(Context context) {
		helper = new Msg_SQLiteHelper(context);
	}

	public void execSQL(String sql) {
		db = helper.getWritableDatabase();

		try {
			db.execSQL(sql);
		} catch (SQLException sqlEx) {
			System.out.println(sqlEx.getMessage());
		} finally {
			db.close();
		}
	}

	public Cursor rawQuery(String sql) {
		Cursor cur = null;
		db = helper.getReadableDatabase();
		try {
			cur = db.rawQuery(sql, null);
		} catch (SQLException sqlEx) {
			System.out.println(sqlEx.getMessage());
		}
		// Null when the query threw; the error is only printed.
		return cur;
	}

	/**
	 * Call after finishing with a rawQuery cursor.
	 */
	public void close() {
		if (db != null)
			db.close();
	}
}
