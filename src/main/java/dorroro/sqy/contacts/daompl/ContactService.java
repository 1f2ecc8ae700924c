/*
 * Stores contacts in tbl_contact through a DBHelper built from the Android context given to the
 * constructor. Writes copy each Contact field into a ContentValues map keyed by column name. Reads
 * append a caller-supplied WHERE clause to a select and map every cursor row back into a Contact.
 * Deletion either removes one row by id or drops and recreates the whole table. The read path
 * closes its cursor and then calls close on the helper before returning the list.
 */
package dorroro.sqy.contacts.daompl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import dorroro.sqy.contacts.dao.IContact;
import dorroro.sqy.contacts.db.DBHelper;
import dorroro.sqy.contacts.model.Contact;

/**
 * 联系人接口实现
 *
 */
public class ContactService implements IContact {

	/**
	 * Created once per service instance and used by every method; the query method calls its close
	 * after each read.
	 */
	private DBHelper dbHelper;
	
	public ContactService(Context context)
	{
		dbHelper=new DBHelper(context);
	}
	
	/**
	 * The id column is never put, so the table's autoincrement key supplies it; every key here
	 * must match a column name in the create statement in deleteAll.
	 */
	@Override
	public void insert(Contact contact) {
		ContentValues cv=new ContentValues();
		cv.put("name", contact.getName());
		cv.put("namePinyin", contact.getNamePinyin());
		cv.put("nickName", contact.getNickName());
		cv.put("address", contact.getAddress());
		cv.put("company", contact.getCompany());
		cv.put("birthday", contact.getBirthday());
		cv.put("note", contact.getNote());
		cv.put("image", contact.getImage());
		cv.put("groupId", contact.getGroupId());
		cv.put("dept", contact.getDept());
		cv.put("position", contact.getPosition());
		cv.put("city", contact.getCity());
		cv.put("bussing", contact.getBussing());
		cv.put("interdiu", contact.getInterdiu());
		cv.put("hobbing", contact.getHobbing());
		cv.put("maybe", contact.getMaybe());
		cv.put("process", contact.getProcess());
		cv.put("remark", contact.getRemark());
		cv.put("lve", contact.getLve());
		
		dbHelper.insert("tbl_contact", cv);
	}

	@Override
	public void delete(int id) {
		// The int id is formatted with %s, so delete(7) runs delete from tbl_contact where id=7.
		String sql = String.format("delete from tbl_contact where id=%s", id);
		dbHelper.execSQL(sql);
	}
	
	/**
	 * Empties the table by dropping and recreating it rather than deleting rows, so the
	 * autoincrement sequence is discarded with it; between the two statements the table does not
	 * exist.
	 */
	@Override
	public void deleteAll() {
		String sql = "drop table if exists tbl_contact";
		dbHelper.execSQL(sql);
		StringBuilder sql2=new StringBuilder();
		sql2.append("create table if not exists tbl_contact(");
		sql2.append("id integer primary key autoincrement,");
		sql2.append("name varchar(20),");
		sql2.append("namePinyin varchar(20),");
		sql2.append("nickName varchar(20),");
		sql2.append("address varchar(30),");
		sql2.append("company varchar(20),");
		sql2.append("birthday varchar(20),");
		sql2.append("note varchar(40),");
		sql2.append("image integer,");
		sql2.append("dept varchar(40),");
		sql2.append("position varchar(40),");
		sql2.append("city varchar(40),");
		sql2.append("bussing varchar(40),");
		sql2.append("interdiu varchar(40),");
		sql2.append("hobbing varchar(40),");
		sql2.append("maybe varchar(40),");
		sql2.append("process varchar(40),");
		sql2.append("remark varchar(80),");
		sql2.append("lve varchar(40),");
		// The xinge, teltime and msntime columns are created here, but insert and update never
		// write them and the query never reads them.
		sql2.append("xinge varchar(40),");
		sql2.append("teltime varchar(40),");
		sql2.append("msntime varchar(40),");
		sql2.append("groupId integer)");
		dbHelper.execSQL(sql2.toString());
	}

	@Override
	public void update(Contact contact) {
		ContentValues cv=new ContentValues();
		cv.put("name", contact.getName());
		cv.put("namePinyin", contact.getNamePinyin());
		cv.put("nickName", contact.getNickName());
		cv.put("address", contact.getAddress());
		cv.put("company", contact.getCompany());
		cv.put("birthday", contact.getBirthday());
		cv.put("note", contact.getNote());
		cv.put("image", contact.getImage());
		cv.put("groupId", contact.getGroupId());
		cv.put("dept", contact.getDept());
		cv.put("position", contact.getPosition());
		cv.put("city", contact.getCity());
		cv.put("bussing", contact.getBussing());
		cv.put("interdiu", contact.getInterdiu());
		cv.put("hobbing", contact.getHobbing());
		cv.put("maybe", contact.getMaybe());
		cv.put("process", contact.getProcess());
		cv.put("remark", contact.getRemark());
		cv.put("lve", contact.getLve());
		
		// Rewrites every listed column of the row whose id equals contact.getId(), which is passed
		// as a bound argument rather than pasted into the SQL text.
		dbHelper.update("tbl_contact", cv, "id= ? ", new String[]{contact.getId()+""});
	}

	@Override
	public List<Contact> getContactsByCondition(String condition) {
		// A null condition becomes 1=1, so getContactsByCondition(null) returns every contact; any
		// other text is placed verbatim after where, so groupId=2 yields select *from tbl_contact
		// where groupId=2.
		condition=(condition==null)?"1=1":condition;
		String sql=String.format("select *from tbl_contact where %s", condition);
		Cursor cursor=dbHelper.rawQuery(sql);
		List<Contact> list=new ArrayList<Contact>();
		while(cursor.moveToNext())
		{
			//封装数据结果集
			Contact contact=new Contact();
			contact.setId(cursor.getInt(cursor.getColumnIndex("id")));
			contact.setName(cursor.getString(cursor.getColumnIndex("name")));
			contact.setNamePinyin(cursor.getString(cursor.getColumnIndex("namePinyin")));
			contact.setNickName(cursor.getString(cursor.getColumnIndex("nickName")));
			contact.setAddress(cursor.getString(cursor.getColumnIndex("address")));
			contact.setCompany(cursor.getString(cursor.getColumnIndex("company")));
			contact.setBirthday(cursor.getString(cursor.getColumnIndex("birthday")));
			contact.setNote(cursor.getString(cursor.getColumnIndex("note")));
			contact.setImage(cursor.getBlob(cursor.getColumnIndex("image")));
			contact.setGroupId(cursor.getInt(cursor.getColumnIndex("groupId")));
			contact.setDept(cursor.getString(cursor.getColumnIndex("dept")));
			contact.setPosition(cursor.getString(cursor.getColumnIndex("position")));
			contact.setCity(cursor.getString(cursor.getColumnIndex("city")));
			contact.setBussing(cursor.getString(cursor.getColumnIndex("bussing")));
			contact.setInterdiu(cursor.getString(cursor.getColumnIndex("interdiu")));
			 
			contact.setHobbing(cursor.getString(cursor.getColumnIndex("hobbing")));
			 
			contact.setMaybe(cursor.getString(cursor.getColumnIndex("maybe")));
			contact.setProcess(cursor.getString(cursor.getColumnIndex("process")));
			contact.setRemark(cursor.getString(cursor.getColumnIndex("remark")));
			contact.setLve(cursor.getString(cursor.getColumnIndex("lve")));

			list.add(contact);
		}
		// Every row has already been copied into the list, so the returned Contacts no longer need
		// the cursor or the helper once both are closed.
		cursor.close();
		dbHelper.close();
		return list;
	}
	/**
	 * The caller supplies the complete SQL statement, which goes unchanged to the helper's
	 * execSingle; nothing here checks what the statement changes.
	 */
	@Override
	public void changeGroup(String updateSql) {
		dbHelper.execSingle(updateSql);
	}
}
