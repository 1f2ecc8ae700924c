/*
 * Maps Tel objects to and from tbl_tel through DBHelper, where telId is the row key and id is the
 * owning contact. Each write opens and closes the database inside DBHelper. A read copies each row
 * of the raw-condition query into a Tel, then closes the cursor and the database.
 */
package dorroro.sqy.contacts.daompl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import dorroro.sqy.contacts.dao.ITel;
import dorroro.sqy.contacts.db.DBHelper;
import dorroro.sqy.contacts.model.Tel;

/**
 * 联系人电话接口实现
 *
 */
public class TelService implements ITel {

	private DBHelper dbHelper;

	public TelService(Context context)
	{
		dbHelper=new DBHelper(context);
	}

	@Override
	public void insert(Tel tel) {
		ContentValues cv=new ContentValues();
		// telId is not put, so the table supplies it.
		cv.put("id", tel.getId());
		cv.put("telName", tel.getTelName());
		cv.put("telNumber", tel.getTelNumber());
		dbHelper.insert("tbl_tel", cv);
	}

	@Override
	public void delete(int id) {
		// The argument here is a telId, not a contact id.
		dbHelper.delete("tbl_tel", "telId= ? ", new String[]{id+""});
	}

	@Override
	public void update(Tel tel) {
		ContentValues cv=new ContentValues();
		cv.put("id", tel.getId());
		cv.put("telName", tel.getTelName());
		cv.put("telNumber", tel.getTelNumber());
		// The row is matched by telId, while id, telName and telNumber are all overwritten.
		dbHelper.update("tbl_tel", cv, "telId= ? ", new String[]{tel.getTelId()+""});
	}

	@Override
	public List<Tel> getTelsByCondition(String condition) {
		// Everything after where comes from the condition, which may also carry an order by, as
		// TelManager's "1=1 order by telId" does.
		String sql=String.format("select *from tbl_tel where %s", condition);
		Cursor cursor=dbHelper.rawQuery(sql);
		List<Tel> list=new ArrayList<Tel>();
		while(cursor.moveToNext())
		{
			Tel tel=new Tel();
			tel.setTelId(cursor.getInt(cursor.getColumnIndex("telId")));
			tel.setId(cursor.getInt(cursor.getColumnIndex("id")));
			tel.setTelName(cursor.getString(cursor.getColumnIndex("telName")));
			tel.setTelNumber(cursor.getString(cursor.getColumnIndex("telNumber")));

			list.add(tel);
		}
		cursor.close();
		// Must follow cursor.close(); it closes the database that rawQuery opened.
		dbHelper.close();
		return list;
	}

}
