package dorroro.sqy.contacts.daompl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import dorroro.sqy.contacts.dao.IImagegood;
import dorroro.sqy.contacts.db.DBHelper;
import dorroro.sqy.contacts.model.Imagegood;

/**
 * 商品图片接口实现
 *
 */
public class ImagegoodService implements IImagegood {

	private DBHelper dbHelper;
	
	public ImagegoodService(Context context)
	{
		dbHelper=new DBHelper(context);
	}
	
	@Override
	public void insert(Imagegood goods) {
		ContentValues cv=new ContentValues();
		cv.put("id", goods.getId());
		cv.put("image", goods.getImage());
		dbHelper.insert("tbl_imagegoods", cv);
	}

	@Override
	public void delete(int telId) {
		String sql=String.format("delete from tbl_imagegoods where id=%s", telId);
		dbHelper.execSQL(sql);
	}

	@Override
	public void update(Imagegood goods) {
		ContentValues cv=new ContentValues();
		cv.put("telId", goods.getTelId());
		cv.put("id", goods.getId());
		cv.put("image", goods.getImage());
		dbHelper.update("tbl_imagegoods", cv, "telId= ? ", new String[]{goods.getTelId()+""});
	}

	@Override
	public List<Imagegood> getTelsByCondition(String condition) {
		String sql=String.format("select *from tbl_imagegoods where %s", condition);
		Cursor cursor=dbHelper.rawQuery(sql);
		List<Imagegood> list=new ArrayList<Imagegood>();
		
		while(cursor.moveToNext())
		{
			Imagegood tel=new Imagegood();
			tel.setId(cursor.getInt(cursor.getColumnIndex("id")));
			tel.setTelId(cursor.getInt(cursor.getColumnIndex("telId")));
			tel.setImage(cursor.getString(cursor.getColumnIndex("image")));

			list.add(tel);
		}
		cursor.close();
		dbHelper.close();
		return list;
	}

}
