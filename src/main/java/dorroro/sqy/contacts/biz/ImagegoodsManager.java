/*
 * Manages image records through IImagegood. delGoodsbygooid fetches a list through
 * getLstImagegoodBygoodId, then deletes each entry by its own getId, one call per row.
 */
package dorroro.sqy.contacts.biz;

import android.content.Context;

import java.util.List;

import dorroro.sqy.contacts.dao.IImagegood;
import dorroro.sqy.contacts.daompl.ImagegoodService;
import dorroro.sqy.contacts.model.Imagegood;

public class ImagegoodsManager {
	private IImagegood dao;
	

	public ImagegoodsManager(Context context) {
		dao = new ImagegoodService(context);
		
	}

	public void addImagegood(Imagegood image) {
		dao.insert(image);
	}

	public void modifyImagegood(Imagegood image) {
		dao.update(image);
	}

	public void delGoods(int id) {
		dao.delete(id);
	}
	public void delGoodsbygooid(int id) {
		List<Imagegood> images = getLstImagegoodBygoodId(id);
		// no matching images: nothing to delete
		if (images == null) {
			return;
		}
		for(Imagegood g:images){
			dao.delete(g.getId());
		}
		
	}
	
	public Imagegood getImageGoodsById(int id) {
		String condition = "telId = " + id;
		List<Imagegood> images = dao.getImagegoodsByCondition(condition);
		// Returns the first row matching telId, or null when no row matches.
		return images.size() > 0 ? images.get(0) : null;
	}
	public List<Imagegood> getLstImagegoodBygoodId(int id) {
		String condition = "id = " + id;
		List<Imagegood> images = dao.getImagegoodsByCondition(condition);
		// Returns null rather than an empty list, so every caller must check for null, as
		// delGoodsbygooid does.
		return images.size() > 0 ? images : null;
	}
}
