/*
 * Persists task events in tbl_taskevent through a DBHelper owned by each instance. insert and
 * update put the same ten fields into ContentValues; insert leaves the id to the table, and update
 * matches the row by id through a bound argument. delete removes one row by id. The query appends
 * the caller's WHERE clause and a fixed ascending eventdate order, copies each row into a
 * Taskevent, and closes the cursor and helper.
 */
package dorroro.sqy.contacts.daompl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import dorroro.sqy.contacts.dao.ITaskevent;
import dorroro.sqy.contacts.db.DBHelper;
import dorroro.sqy.contacts.model.Taskevent;

/**
 * 任务事件接口实现
 *
 */
public class TaskeventService implements ITaskevent {

	private DBHelper dbHelper;
	
	public TaskeventService(Context context)
	{
		dbHelper=new DBHelper(context);
	}
	
	@Override
	public void insert(Taskevent taskevent) {
		// Keys must match the tbl_taskevent column names exactly, including the spelling
		// localtion, and id is left for the table to assign.
		ContentValues cv=new ContentValues();
		cv.put("eventdate", taskevent.getEventdate());
		cv.put("custom", taskevent.getCustom());
		cv.put("type", taskevent.getType());
		cv.put("content", taskevent.getContent());
		cv.put("localtion", taskevent.getLocaltion());
		cv.put("title", taskevent.getTitle());
		cv.put("image", taskevent.getImage());
		cv.put("flag", taskevent.getFlag());
		cv.put("record", taskevent.getRecord());
		cv.put("recordtimes", taskevent.getRecordtimes());
		dbHelper.insert("tbl_taskevent", cv);
	}

	@Override
	public void delete(int id) {
		// delete(4) runs delete from tbl_taskevent where id=4 with a trailing space.
		String sql=String.format("delete from tbl_taskevent where id=%s ", id);
		dbHelper.execSQL(sql);
	}

	@Override
	public void update(Taskevent taskevent) {
		ContentValues cv=new ContentValues();
		cv.put("eventdate", taskevent.getEventdate());
		cv.put("custom", taskevent.getCustom());
		cv.put("type", taskevent.getType());
		cv.put("content", taskevent.getContent());
		cv.put("localtion", taskevent.getLocaltion());
		cv.put("title", taskevent.getTitle());
		cv.put("image", taskevent.getImage());
		cv.put("flag", taskevent.getFlag());
		cv.put("record", taskevent.getRecord());
		cv.put("recordtimes", taskevent.getRecordtimes());
		dbHelper.update("tbl_taskevent", cv, "id= ? ", new String[]{taskevent.getId()+""});
	}

	@Override
	public List<Taskevent> getTaskeventsByCondition(String condition) {
		String sql=String.format("select *from tbl_taskevent where %s", condition);
		// The ordering is appended after the caller's clause, so flag=0 yields select *from
		// tbl_taskevent where flag=0 order by eventdate asc; a condition that already ends in its
		// own order by or limit would produce invalid SQL.
		Cursor cursor=dbHelper.rawQuery(sql+" order by eventdate asc");
		List<Taskevent> list=new ArrayList<Taskevent>();
		while(cursor.moveToNext()){
			Taskevent taskevent=new Taskevent();
			taskevent.setId(cursor.getInt(cursor.getColumnIndex("id")));
			taskevent.setEventdate(cursor.getString(cursor.getColumnIndex("eventdate")));
			taskevent.setCustom(cursor.getString(cursor.getColumnIndex("custom")));
			taskevent.setType(cursor.getString(cursor.getColumnIndex("type")));
			taskevent.setContent(cursor.getString(cursor.getColumnIndex("content")));
			taskevent.setLocaltion(cursor.getString(cursor.getColumnIndex("localtion")));
			taskevent.setTitle(cursor.getString(cursor.getColumnIndex("title")));
			// image is read as a blob and recordtimes as an int, while every other field except id
			// and flag is read as a string.
			taskevent.setImage(cursor.getBlob(cursor.getColumnIndex("image")));
			taskevent.setFlag(cursor.getInt(cursor.getColumnIndex("flag")));
			taskevent.setRecord(cursor.getString(cursor.getColumnIndex("record")));
			taskevent.setRecordtimes(cursor.getInt(cursor.getColumnIndex("recordtimes")));

			list.add(taskevent);
		}
		
		cursor.close();
		dbHelper.close();
		return list;
	}

}
