/*
 * Wraps an SQLiteHelper and keeps the last opened database in the db field. Each write method
 * opens a writable database and closes it in finally, so no connection stays open between writes.
 * rawQuery differs: it opens a readable database and leaves it open for the cursor, so the caller
 * must call close() once the cursor is finished.
 */
package dorroro.sqy.contacts.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

/**
 * contact.db 的数据库操作，与 Msg_DBHelper 同样的用法。
 */
public class DBHelper {
	private SQLiteHelper helper;
	private SQLiteDatabase db;

	public DBHelper(Context context) {
		helper = new SQLiteHelper(context);
	}

	public void execSQL(String sql) {
		db = helper.getWritableDatabase();

		try {
			db.execSQL(sql);
		} catch (SQLException sqlEx) {
			// A failing statement is printed, not rethrown, and the database is still closed.
			System.out.println(sqlEx.getMessage());
		} finally {
			db.close();
		}
	}

	/**
	 * 只执行一条语句，如联系人换组的update
	 */
	public void execSingle(String sql) {
		execSQL(sql);
	}

	public void insert(String table, ContentValues values) {
		db = helper.getWritableDatabase();
		try {
			db.insert(table, null, values);
		} finally {
			db.close();
		}
	}

	public void update(String table, ContentValues values, String whereClause, String[] whereArgs) {
		db = helper.getWritableDatabase();
		try {
			db.update(table, values, whereClause, whereArgs);
		} finally {
			db.close();
		}
	}

	public void delete(String table, String whereClause, String[] whereArgs) {
		db = helper.getWritableDatabase();
		try {
			db.delete(table, whereClause, whereArgs);
		} finally {
			db.close();
		}
	}

	/**
	 * Returns null when the query fails. The database is left open so the cursor can be read; call
	 * close() once the cursor is done.
	 */
	public Cursor rawQuery(String sql) {
		Cursor cur = null;
		// db is overwritten here, so close() closes only the database opened most recently.
		db = helper.getReadableDatabase();
		try {
			cur = db.rawQuery(sql, null);
		} catch (SQLException sqlEx) {
			System.out.println(sqlEx.getMessage());
		}
		return cur;
	}

	public void close() {
		// db is null until some method has opened a database, so calling close() first does
		// nothing.
		if (db != null)
			db.close();
	}
}
