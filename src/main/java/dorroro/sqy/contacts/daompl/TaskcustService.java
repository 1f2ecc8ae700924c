/*
 * Maintains tbl_taskcust rows that pair an id with a contactid under their own taskcustId key,
 * using a DBHelper owned by the instance. Every write builds its SQL with String.format. The query
 * maps each row matching a raw WHERE clause into a Taskcust before closing the cursor and helper.
 */
package dorroro.sqy.contacts.daompl;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import dorroro.sqy.contacts.dao.ITaskcust;
import dorroro.sqy.contacts.db.DBHelper;
import dorroro.sqy.contacts.model.Taskcust;

/**
 * 任务联系人对应表接口实现
 *
 */
public class TaskcustService implements ITaskcust {

	private DBHelper dbHelper;
	
	public TaskcustService(Context context)
	{
		dbHelper=new DBHelper(context);
	}
	
	@Override
	public void insert(Taskcust taskcust) {
		// (taskcustId,id,contactid)
		String sql=String.format("insert into tbl_taskcust(taskcustId,id,contactid) values('%s','%s','%s')", 
				taskcust.getTaskcustId(), taskcust.getId(), taskcust.getContactid());
		// All three values, taskcustId included, come from the caller and are placed inside single
		// quotes, so a taskcustId of 5 is written as '5'.
		dbHelper.execSQL(sql);		
	}

	@Override
	public void delete(int TaskcustId) {
		// The row is matched on taskcustId, not on the id column.
		String sql=String.format("delete from tbl_taskcust where taskcustId=%s", TaskcustId);
		dbHelper.execSQL(sql);		
	}

	@Override
	public void update(Taskcust taskcust) {
		// Only contactid changes, and the row is found by taskcustId: contactid 9 with taskcustId
		// 2 runs update tbl_taskcust set contactid=9 where taskcustId=2.
		String sql=String.format("update tbl_taskcust set contactid=%s " +
				" where taskcustId=%s", taskcust.getContactid(),taskcust.getTaskcustId());
		dbHelper.execSQL(sql);
	}

	@Override
	public List<Taskcust> getTaskcustByCondition(String condition) {
		// The condition is used verbatim and a null becomes the text null, so callers pass a full
		// clause such as 1=1.
		String sql=String.format("select *from tbl_taskcust where %s", condition);
		Cursor cursor=dbHelper.rawQuery(sql);
		List<Taskcust> list=new ArrayList<Taskcust>();
		while(cursor.moveToNext()){
			Taskcust taskcust=new Taskcust();
			
			taskcust.setTaskcustId(cursor.getInt(cursor.getColumnIndex("taskcustId")));
			taskcust.setId(cursor.getInt(cursor.getColumnIndex("id")));
			taskcust.setContactid(cursor.getInt(cursor.getColumnIndex("contactid")));
			list.add(taskcust);
		}
		
		cursor.close();
		dbHelper.close();
		return list;
	}

}
