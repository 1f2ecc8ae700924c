/*
 * Reads and writes goods rows in tbl_goods through a DBHelper owned by each service instance.
 * Inserts and updates copy six fields into ContentValues keyed by column name, and insert leaves
 * the id for the table to supply. Queries take a raw WHERE clause, turn every row into a Goods
 * object, and close the cursor and helper before returning.
 */
package dorroro.sqy.contacts.daompl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import dorroro.sqy.contacts.dao.IGoods;
import dorroro.sqy.contacts.db.DBHelper;
import dorroro.sqy.contacts.model.Goods;

/**
 * 商品接口实现
 *
 */
public class GoodsService implements IGoods{

	private DBHelper dbHelper;
	
	public GoodsService(Context context)
	{
		dbHelper=new DBHelper(context);
	}
	
	@Override
	public void insert(Goods goods) {
		ContentValues cv=new ContentValues();
		cv.put("eventdate", goods.getEventdate());
		cv.put("price", goods.getPrice());
		cv.put("title", goods.getTitle());
		cv.put("content", goods.getContent());
		cv.put("flag", goods.getFlag());
		cv.put("image", goods.getImage());
		dbHelper.insert("tbl_goods", cv);
	}

	@Override
	public void delete(int id) {
		// The id is formatted with %s, so delete(3) runs delete from tbl_goods where id=3.
		String sql=String.format("delete from tbl_goods where id=%s", id);
		dbHelper.execSQL(sql);
	}

	@Override
	public void update(Goods goods) {
		ContentValues cv=new ContentValues();
		cv.put("eventdate", goods.getEventdate());
		cv.put("price", goods.getPrice());
		cv.put("title", goods.getTitle());
		cv.put("content", goods.getContent());
		cv.put("flag", goods.getFlag());
		cv.put("image", goods.getImage());
		// The row is matched on goods.getId(), converted to text for the bound ? argument.
		dbHelper.update("tbl_goods", cv, "id= ? ", new String[]{goods.getId()+""});
	}

	@Override
	public List<Goods> getGoodsByCondition(String condition) {
		// A null condition is formatted as the text null and is not replaced with 1=1 as in the
		// contact query, so callers must pass 1=1 to list every row.
		String sql=String.format("select *from tbl_goods where %s", condition);
		Cursor cursor=dbHelper.rawQuery(sql);
		List<Goods> list=new ArrayList<Goods>();
		
		while(cursor.moveToNext())
		{
			Goods goods=new Goods();
			goods.setId(cursor.getInt(cursor.getColumnIndex("id")));
			goods.setEventdate(cursor.getString(cursor.getColumnIndex("eventdate")));
			goods.setContent(cursor.getString(cursor.getColumnIndex("content")));
			goods.setPrice(cursor.getString(cursor.getColumnIndex("price")));
			goods.setFlag(cursor.getInt(cursor.getColumnIndex("flag")));
			goods.setTitle(cursor.getString(cursor.getColumnIndex("title")));
			goods.setImage(cursor.getBlob(cursor.getColumnIndex("image")));


			list.add(goods);
		}
		cursor.close();
		dbHelper.close();
		return list;
	}

}
