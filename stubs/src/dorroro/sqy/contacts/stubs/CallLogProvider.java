package dorroro.sqy.contacts.stubs;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.CallLog;

/**
 * Stand-in for Android's call-log provider (CallLog.Calls, authority "call_log"), which
 * Robolectric lacks: a query there returns null. Tests only; register it with
 * Robolectric.buildContentProvider(CallLogProvider.class).create("call_log").
 * Rows live in an in-memory SQLite table; query and insert honour selection, arguments and
 * sort order.
 */
public class CallLogProvider extends ContentProvider {
	private static final String TABLE = "calls";
	private SQLiteDatabase db;

	@Override
	public boolean onCreate() {
		db = SQLiteDatabase.create(null);
		db.execSQL("create table " + TABLE + "(" + CallLog.Calls._ID + " integer primary key autoincrement,"
				+ CallLog.Calls.NUMBER + " text," + CallLog.Calls.CACHED_NAME + " text,"
				+ CallLog.Calls.TYPE + " integer," + CallLog.Calls.DURATION + " integer,"
				+ CallLog.Calls.DATE + " integer," + CallLog.Calls.NEW + " integer)");
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
			String sortOrder) {
		return db.query(TABLE, projection, selection, selectionArgs, null, null, sortOrder);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return ContentUris.withAppendedId(uri, db.insert(TABLE, null, values));
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return db.update(TABLE, values, selection, selectionArgs);
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return db.delete(TABLE, selection, selectionArgs);
	}

	@Override
	public String getType(Uri uri) {
		return CallLog.Calls.CONTENT_TYPE;
	}
}
