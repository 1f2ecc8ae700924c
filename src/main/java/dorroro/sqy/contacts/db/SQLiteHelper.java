/*
 * Opens contact.db at schema version 1 and creates nine tables the first time. These hold contacts
 * and their emails, groups, IM accounts and phone numbers; task events and id/contactid pairs; and
 * goods with their images. Raising the version drops all nine and recreates them empty, so stored
 * rows are lost.
 */
package dorroro.sqy.contacts.db;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SQLiteHelper extends SQLiteOpenHelper {

	public SQLiteHelper(Context context) {
		super(context, "contact.db", null, 1);
	}

	@Override
	// 建表
	public void onCreate(SQLiteDatabase db) {

		try {
			// Only id is an autoincrement key; groupId is a plain integer without a foreign-key
			// constraint, so it can hold a value with no matching tbl_group row.
			db.execSQL("create table if not exists tbl_contact("
					+ "id integer primary key autoincrement,"
					+ "name varchar(20)," + "namePinyin varchar(20),"
					+ "nickName varchar(20)," + "address varchar(30),"
					+ "company varchar(20)," + "birthday varchar(20),"
					+ "note varchar(40)," + "image integer,"
					+ "dept varchar(40)," + "position varchar(40),"
					+ "city varchar(40)," + "bussing varchar(40),"
					+ "interdiu varchar(40)," + "hobbing varchar(40),"
					+ "maybe varchar(40)," + "process varchar(40),"
					+ "remark varchar(80)," + "lve varchar(40),"
					+ "xinge varchar(40)," + "teltime varchar(40),"
					+ "msntime varchar(40)," + "groupId integer)");
			// The email, IM and phone tables each pair their own autoincrement key with a plain
			// integer id column, so many rows can share one id.
			db.execSQL("create table if not exists tbl_email("
					+ "emailId integer primary key autoincrement,"
					+ "id integer," + "emailName varchar(20),"
					+ "emailAcount varchar(30))");
			db.execSQL("create table if not exists tbl_group("
					+ "groupId integer primary key autoincrement,"
					+ "groupName varchar(20))");
			db.execSQL("create table if not exists tbl_im("
					+ "imId integer primary key autoincrement,"
					+ "id integer," + "imName varchar(20),"
					+ "imAcount varchar(30))");
			db.execSQL("create table if not exists tbl_tel("
					+ "telId integer primary key autoincrement,"
					+ "id integer," + "telName varchar(20),"
					+ "telNumber varchar(30))");

			db.execSQL("create table if not exists tbl_taskevent("
					+ "id integer primary key autoincrement,"
					+ "eventdate varchar(80)," + "custom varchar(2000),"
					+ "type varchar(20)," + "content varchar(2000),"
					+ "title varchar(200)," + "record varchar(200),"
					+ "image integer," + "recordtimes integer,"
					+ "flag integer," + "localtion varchar(20))");
			db.execSQL("create table if not exists tbl_taskcust("
					+ "taskcustId integer primary key autoincrement,"
					+ "id integer," + "contactid integer )");
			
			db.execSQL("create table if not exists tbl_goods("
					+ "id integer primary key autoincrement,"
					+ "eventdate  varchar(20),"
					+ "price varchar(20),"
					+ "title varchar(100),"
					+ "content varchar(2000),"
					+ "image integer," 
					+ "flag varchar(10)"
					+ ")");
			// SQLite does not enforce varchar lengths, so these sizes only declare text affinity
			// rather than limits.
			db.execSQL("create table if not exists tbl_imagegoods("
					+ "telId integer primary key autoincrement,"
					+ "id integer," 
					+ "image  varchar(400) " 
					+ ")");
			

		} catch (SQLException sqlEx) {
			// Rethrowing lets the failure leave onCreate, so the open that triggered creation
			// fails instead of committing a partial schema.
			throw sqlEx;
		}

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Any table added to onCreate also needs a drop here, or an upgrade would keep its old
		// rows and columns.
		db.execSQL("drop table if exists tbl_contact");
		db.execSQL("drop table if exists tbl_email");
		db.execSQL("drop table if exists tbl_group");
		db.execSQL("drop table if exists tbl_im");
		db.execSQL("drop table if exists tbl_tel");
		db.execSQL("drop table if exists tbl_taskevent");
		db.execSQL("drop table if exists tbl_taskcust");
		db.execSQL("drop table if exists tbl_goods");
		db.execSQL("drop table if exists tbl_imagegoods");
		
		onCreate(db);
	}

}
