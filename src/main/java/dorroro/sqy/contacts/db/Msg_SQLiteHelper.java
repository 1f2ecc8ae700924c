/*
 * Opens msg.db at schema version 1 and creates the single tb_msg table. Raising the version drops
 * that table and rebuilds it empty.
 */
package dorroro.sqy.contacts.db;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class Msg_SQLiteHelper extends SQLiteOpenHelper {

	public Msg_SQLiteHelper(Context context) {
		super(context, "msg.db", null, 1);
	}

	@Override
	// 建表
	public void onCreate(SQLiteDatabase db) {
		try {
			// Without a primary key, duplicate id values are accepted.
			db.execSQL("create table if not exists tb_msg("
					+ "id integer ," + "threadId integer ,"
					+ "address varchar(20)," + "person varchar(20),"
					+ "msgMark integer," + "msgDate varchar(20),"
					+ "content varchar(50))");
		} catch (SQLException sqlEx) {
			throw sqlEx;
		}

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Every stored message is lost here; onCreate then recreates the same schema.
		db.execSQL("drop table if exists tb_msg");
		onCreate(db);
	}

}
