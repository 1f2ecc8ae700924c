/*
 * Keeps goods images in tbl_imagegoods through a DBHelper owned by each instance. insert writes
 * the id and image supplied by the caller, and update rewrites telId, id and image for rows
 * matched on telId. delete matches on id. Queries turn each row that satisfies a raw WHERE clause
 * into an Imagegood, with the image read as a string.
 */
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
	public void insert(Imagegood image) {
		ContentValues cv=new ContentValues();
		// The id comes from the caller rather than being left out, so the stored id is whatever
		// the Imagegood holds.
		cv.put("id", image.getId());
		cv.put("image", image.getImage());
		dbHelper.insert("tbl_imagegoods", cv);
	}

	@Override
	public void delete(int id) {
		String sql=String.format("delete from tbl_imagegoods where id=%s", id);
		dbHelper.execSQL(sql);
	}

	@Override
	public void update(Imagegood image) {
		ContentValues cv=new ContentValues();
		cv.put("telId", image.getTelId());
		cv.put("id", image.getId());
		cv.put("image", image.getImage());
		// Rows are selected by telId, not id, so every row sharing that telId receives the same id
		// and image values.
		dbHelper.update("tbl_imagegoods", cv, "telId= ? ", new String[]{image.getTelId()+""});
	}

	@Override
	public List<Imagegood> getImagegoodsByCondition(String condition) {
		String sql=String.format("select *from tbl_imagegoods where %s", condition);
		Cursor cursor=dbHelper.rawQuery(sql);
		List<Imagegood> list=new ArrayList<Imagegood>();
		
		while(cursor.moveToNext())
		{
			Imagegood image=new Imagegood();
			image.setId(cursor.getInt(cursor.getColumnIndex("id")));
			image.setTelId(cursor.getInt(cursor.getColumnIndex("telId")));
			image.setImage(cursor.getString(cursor.getColumnIndex("image")));

			list.add(image);
		}
		cursor.close();
		dbHelper.close();
		return list;
	}

}
