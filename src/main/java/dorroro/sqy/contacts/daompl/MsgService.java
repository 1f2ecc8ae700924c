/*
 * Manages a message store in tb_msg through its own Msg_DBHelper rather than DBHelper. insert
 * builds a full insert statement in which every value, numbers included, is turned into text and
 * escaped by quote. deleteAll removes the rows, while dropTable removes the table itself. Queries
 * append a raw WHERE clause, map each row to a Msg, and then close the cursor and helper.
 */
package dorroro.sqy.contacts.daompl;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;

import java.util.ArrayList;
import java.util.List;

import dorroro.sqy.contacts.dao.IMsg;
import dorroro.sqy.contacts.db.Msg_DBHelper;
import dorroro.sqy.contacts.model.Msg;

/**
 * 短信知识库接口实现
 *
 */
public class MsgService implements IMsg {

	private Msg_DBHelper dbHelper;
	
	public MsgService(Context context)
	{
		dbHelper=new Msg_DBHelper(context);
	}
	
	/**
	 * Unlike deleteAll, this leaves no table behind, and nothing in this class recreates it.
	 */
	public void dropTable()
	{
		String sql = "drop table if exists tb_msg";
		dbHelper.execSQL(sql);
	}
	
	@Override
	public void insert(Msg msg) {
		String sql = String.format("insert into tb_msg(id,threadId,address,person,msgMark,msgDate,content) "+
									"values(%s,%s,%s,%s,%s,%s,%s)",
									quote(msg.getId()),quote(msg.getThreadId()),quote(msg.getAddress()),quote(msg.getPerson()),
									quote(msg.getMsgMark()),quote(msg.getMsgDate()),quote(msg.getContent()));
		dbHelper.execSQL(sql);
	}

	/**
	 * String.valueOf followed by sqlEscapeString wraps the text in single quotes and doubles any
	 * inner quote, so it's becomes 'it''s', and a null value becomes the quoted text 'null'.
	 */
	private static String quote(Object value) {
		return DatabaseUtils.sqlEscapeString(String.valueOf(value));
	}

	@Override
	public void deleteAll() {
		// The clause where 1=1 matches every row, so the table is kept but emptied.
		String sql = String.format("delete from tb_msg where 1=1");
		dbHelper.execSQL(sql);
	}

	@Override
	public List<Msg> getMsgsByCondition(String condition) {
		String sql=String.format("select *from tb_msg where %s", condition);
		Cursor cursor=dbHelper.rawQuery(sql);
		List<Msg> list=new ArrayList<Msg>();
		while(cursor.moveToNext())
		{
			//封装数据结果集
			Msg msg=new Msg();
			msg.setId(cursor.getInt(cursor.getColumnIndex("id")));
			msg.setThreadId(cursor.getInt(cursor.getColumnIndex("threadId")));
			msg.setAddress(cursor.getString(cursor.getColumnIndex("address")));
			msg.setPerson(cursor.getString(cursor.getColumnIndex("person")));
			msg.setMsgMark(cursor.getInt(cursor.getColumnIndex("msgMark")));
			msg.setMsgDate(cursor.getString(cursor.getColumnIndex("msgDate")));
			msg.setContent(cursor.getString(cursor.getColumnIndex("content")));

			list.add(msg);
		}
		cursor.close();
		dbHelper.close();
		return list;
	}

}
