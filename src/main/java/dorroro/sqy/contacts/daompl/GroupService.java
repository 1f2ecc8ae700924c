/*
 * Maps Group objects to and from tbl_group through DBHelper, using groupId as the row key for
 * update and delete. A read takes a raw where clause, copies each row into a Group, and closes the
 * cursor and the database before returning.
 */
package dorroro.sqy.contacts.daompl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import dorroro.sqy.contacts.dao.IGroup;
import dorroro.sqy.contacts.db.DBHelper;
import dorroro.sqy.contacts.model.Group;

/**
 * 联系人分组接口实现
 *
 */
public class GroupService implements IGroup {

	private DBHelper dbHelper;

	public GroupService(Context context)
	{
		dbHelper=new DBHelper(context);
	}

	@Override
	public void insert(Group group) {
		ContentValues cv=new ContentValues();
		// Only the name is written, and groupId is left to the table.
		cv.put("groupName", group.getGroupName());
		dbHelper.insert("tbl_group", cv);
	}

	@Override
	public void delete(int id) {
		dbHelper.delete("tbl_group", "groupId= ? ", new String[]{id+""});
	}

	@Override
	public void update(Group group) {
		ContentValues cv=new ContentValues();
		cv.put("groupName", group.getGroupName());
		// The object's groupId picks the row, and only groupName changes.
		dbHelper.update("tbl_group", cv, "groupId= ? ", new String[]{group.getGroupId()+""});
	}

	@Override
	public List<Group> getGroupsByCondition(String condition) {
		// The condition follows where unchanged; callers pass "1=1" to get every group.
		String sql=String.format("select *from tbl_group where %s", condition);
		Cursor cursor=dbHelper.rawQuery(sql);
		List<Group> list=new ArrayList<Group>();
		while(cursor.moveToNext())
		{
			Group group=new Group();
			group.setGroupId(cursor.getInt(cursor.getColumnIndex("groupId")));
			group.setGroupName(cursor.getString(cursor.getColumnIndex("groupName")));

			list.add(group);
		}
		cursor.close();
		dbHelper.close();
		return list;
	}

}
