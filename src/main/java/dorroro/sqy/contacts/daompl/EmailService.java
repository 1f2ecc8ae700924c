/*
 * Maps Email objects to and from the tbl_email table through DBHelper. Each write goes through
 * DBHelper's insert, update or delete, which open and close the database on every call. A read
 * builds the select from a caller's where clause, copies each row into an Email, then closes both
 * the cursor and the database.
 */
package dorroro.sqy.contacts.daompl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import dorroro.sqy.contacts.dao.IEmail;
import dorroro.sqy.contacts.db.DBHelper;
import dorroro.sqy.contacts.model.Email;

/**
 * 电子邮箱接口实现
 *
 */
public class EmailService implements IEmail {

	private DBHelper dbHelper;

	public EmailService(Context context)
	{
		dbHelper=new DBHelper(context);
	}

	@Override
	public void insert(Email email) {
		ContentValues cv=new ContentValues();
		// emailId is not put, so the table supplies its value; id links the row to its contact.
		cv.put("id", email.getId());
		cv.put("emailName", email.getEmailName());
		cv.put("emailAcount", email.getEmailAcount());
		dbHelper.insert("tbl_email", cv);
	}

	@Override
	public void delete(int id) {
		// The argument is an emailId, not a contact id.
		dbHelper.delete("tbl_email", "emailId= ? ", new String[]{id+""});
	}

	@Override
	public void update(Email email) {
		ContentValues cv=new ContentValues();
		cv.put("id", email.getId());
		cv.put("emailName", email.getEmailName());
		cv.put("emailAcount", email.getEmailAcount());
		// The row is found by emailId, and its id column is rewritten too, so moving an email to
		// another contact is saved.
		dbHelper.update("tbl_email", cv, "emailId= ? ", new String[]{email.getEmailId()+""});
	}

	@Override
	public List<Email> getEmailsByCondition(String condition) {
		// The condition is placed verbatim after where, so "1=1" returns every row.
		String sql=String.format("select *from tbl_email where %s", condition);
		Cursor cursor=dbHelper.rawQuery(sql);
		List<Email> list=new ArrayList<Email>();
		while(cursor.moveToNext())
		{
			Email email=new Email();
			email.setEmailId(cursor.getInt(cursor.getColumnIndex("emailId")));
			email.setId(cursor.getInt(cursor.getColumnIndex("id")));
			email.setEmailName(cursor.getString(cursor.getColumnIndex("emailName")));
			email.setEmailAcount(cursor.getString(cursor.getColumnIndex("emailAcount")));

			list.add(email);
		}
		cursor.close();
		// Closes the database that rawQuery left open; it must come after the cursor has been
		// read.
		dbHelper.close();
		return list;
	}

}
