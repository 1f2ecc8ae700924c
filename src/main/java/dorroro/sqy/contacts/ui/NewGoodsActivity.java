/*
 * Creates or edits one Goods together with a list of picture paths. onCreate loads the goods named
 * by the contactId extra and its saved paths into pics. The picker and delete handlers grow or
 * shrink pics, redrawing the gallery through showPics each time. save writes the goods, using a
 * small PNG of the first picture as its image, then replaces its stored pictures with the contents
 * of pics. getPath turns a picked uri into a file path, and getThumb decodes a downscaled bitmap
 * for both the gallery and the saved image.
 */
package dorroro.sqy.contacts.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import dorroro.sqy.contacts.R;
import dorroro.sqy.contacts.biz.GoodsManager;
import dorroro.sqy.contacts.biz.ImagegoodsManager;
import dorroro.sqy.contacts.model.Goods;
import dorroro.sqy.contacts.model.Imagegood;
import dorroro.sqy.contacts.tool.CommonUtil;

/**
 * 新建或编辑商品，contactId为要编辑的商品id
 */
public class NewGoodsActivity extends Activity {
	private Context context;
	private ImageButton imbBack;
	private Button btnSave;
	private TextView txtTitle, txtEventdate, txtPic, txtPicdel;
	private EditText edtName, edtPrice, edtContent;
	private LinearLayout gallery;
	private GoodsManager goodsMgr;
	private ImagegoodsManager imagegoodsMgr;
	private Goods goods;// 编辑的商品，新建时为null
	private List<String> pics;// 商品图片的路径，保存时写入

	public static final int REQUEST_PICK_IMAGE = 1;// 选择图片

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_goods);

		init();
		// 没有contactId时查不到商品，即新建
		goods = goodsMgr.getGoodsById(getIntent().getIntExtra("contactId", 0));
		if (goods != null) {
			txtTitle.setText("编辑商品");
			edtName.setText(goods.getTitle());
			txtEventdate.setText(goods.getEventdate());
			edtPrice.setText(goods.getPrice());
			edtContent.setText(goods.getContent());
			// The saved paths seed pics, so saving without changes writes back the same set.
			List<Imagegood> images = imagegoodsMgr.getLstImagegoodBygoodId(goods.getId());
			if (images != null) {
				for (Imagegood img : images) {
					pics.add(img.getImage());
				}
			}
			showPics();
		}

		imbBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// 先选日期，再选时间
		txtEventdate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NewEventActivity.pickDate(context, txtEventdate);
			}
		});
		// 打开系统图片选择
		txtPic.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
				intent.setType("image/*");
				startActivityForResult(intent, REQUEST_PICK_IMAGE);
			}
		});
		// 删除最后一张图片
		txtPicdel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (pics.size() > 0) {
					pics.remove(pics.size() - 1);
					showPics();
				}
			}
		});
		btnSave.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				save();
			}
		});
	}

	/**
	 * Must run before the intent is read: it creates the managers and the empty pics list, and its
	 * lookups need the layout set by setContentView.
	 */
	public void init() {
		context = this;
		goodsMgr = new GoodsManager(context);
		imagegoodsMgr = new ImagegoodsManager(context);
		pics = new ArrayList<String>();
		imbBack = (ImageButton) findViewById(R.id.imb_new_back);
		txtTitle = (TextView) findViewById(R.id.txtNewContactTitle);
		btnSave = (Button) findViewById(R.id.btn_new_save);
		edtName = (EditText) findViewById(R.id.edt_name);
		txtEventdate = (TextView) findViewById(R.id.txt_eventdate);
		edtPrice = (EditText) findViewById(R.id.edt_price);
		edtContent = (EditText) findViewById(R.id.edt_content);
		txtPic = (TextView) findViewById(R.id.txt_pic);
		txtPicdel = (TextView) findViewById(R.id.txt_picdel);
		gallery = (LinearLayout) findViewById(R.id.gallery);
	}

	// 保存商品，再按商品id保存图片
	public void save() {
		String title = edtName.getText().toString();
		if (title.length() == 0) {
			CommonUtil.Toast(context, "商品名称不能为空");
			return;
		}
		boolean isNew = goods == null;
		if (isNew) {
			goods = new Goods();
		}
		goods.setTitle(title);
		goods.setEventdate(txtEventdate.getText().toString());
		goods.setPrice(edtPrice.getText().toString());
		goods.setContent(edtContent.getText().toString());
		// 第一张图片的缩略图显示在商品列表中
		goods.setImage(pics.size() > 0 ? getBytes(getThumb(pics.get(0))) : null);
		// A picture that fails to decode gives a null thumb, which getBytes passes on as a null
		// image.
		if (isNew) {
			goodsMgr.addGoods(goods);
			// 最后一行即刚插入的商品
			List<Goods> all = goodsMgr.getAllGoods();
			// The id has to be known before the loop below, because each stored picture is keyed
			// by it.
			goods.setId(all.get(all.size() - 1).getId());
		} else {
			goodsMgr.modifyGoods(goods);
			// Old rows are dropped and every path in pics is added again, so removals made in the
			// gallery take effect.
			imagegoodsMgr.delGoodsbygooid(goods.getId());
		}
		for (String path : pics) {
			Imagegood img = new Imagegood();
			// The picture record carries the goods id in its id field, the same id passed to
			// delGoodsbygooid.
			img.setId(goods.getId());
			img.setImage(path);
			imagegoodsMgr.addImagegood(img);
		}
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled pick or missing data changes nothing.
		if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK && data != null) {
			String path = getPath(data.getData());
			// A uri that yields no file path is ignored.
			if (path != null) {
				pics.add(path);
				showPics();
			}
		}
	}

	// 图片uri对应的文件路径
	private String getPath(Uri uri) {
		// File uris already hold the path. Others are looked up in the MediaStore DATA column,
		// giving null when the query returns no cursor or no row.
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		String path = null;
		Cursor cursor = getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				path = cursor.getString(0);
			}
			cursor.close();
		}
		return path;
	}

	// 在gallery中显示商品的图片
	private void showPics() {
		// All views are rebuilt from pics, so after each call the gallery matches the list in
		// order.
		gallery.removeAllViews();
		for (String path : pics) {
			ImageView img = new ImageView(context);
			// The 120 by 120 size is in pixels, and CENTER_CROP fills that square.
			img.setLayoutParams(new LinearLayout.LayoutParams(120, 120));
			img.setScaleType(ImageView.ScaleType.CENTER_CROP);
			img.setImageBitmap(getThumb(path));
			gallery.addView(img);
		}
	}

	// 按比例缩小读取图片，长边约100像素
	private Bitmap getThumb(String path) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		// The first decode only reads the size. For a 4000 by 3000 picture the sample size is 4000
		// / 100 = 40, which BitmapFactory rounds down to the power of two 32, giving about 125 by
		// 93. If the size cannot be read, both dimensions are -1, the division gives 0, and max
		// keeps it at 1.
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, opts);
		opts.inSampleSize = Math.max(1, Math.max(opts.outWidth, opts.outHeight) / 100);
		opts.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, opts);
	}

	private byte[] getBytes(Bitmap bitmap) {
		if (bitmap == null) {
			return null;
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// PNG is lossless, so the quality value 100 is ignored.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		return out.toByteArray();
	}
}
