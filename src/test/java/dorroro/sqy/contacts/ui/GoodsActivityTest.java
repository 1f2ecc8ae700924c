/*
 * Drives GoodsActivity and NewGoodsActivity over goods stored through GoodsManager, each with an
 * in-row thumbnail and picture files recorded in ImagegoodsManager. The list starts
 * NewGoodsActivity for a result; the tests open that intent themselves and then hand a result back
 * to the list, which reloads. List rows are built straight from the adapter, and search, delete
 * confirmation, date and time pickers, picture picking, editing and empty-title refusal are
 * checked against stored data.
 */
package dorroro.sqy.contacts.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import dorroro.sqy.contacts.R;
import dorroro.sqy.contacts.biz.GoodsManager;
import dorroro.sqy.contacts.biz.ImagegoodsManager;
import dorroro.sqy.contacts.model.Goods;
import dorroro.sqy.contacts.model.Imagegood;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GoodsActivityTest {
	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * The managers use the same application context as the screens, so the screens list what the
	 * helpers write and the tests can read back what the screens save.
	 */
	private final GoodsManager goodsMgr = new GoodsManager(context);
	private final ImagegoodsManager imageMgr = new ImagegoodsManager(context);

	/** A small real PNG in the app's files dir. */
	private File picture(String name) throws Exception {
		File file = new File(context.getFilesDir(), name);
		try (FileOutputStream out = new FileOutputStream(file)) {
			// A blank 400 by 300 bitmap; PNG is lossless, so the quality argument of 100 has no
			// effect.
			Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	/**
	 * Takes the new goods' id from the last element of getAllGoods, which relies on that list
	 * keeping insertion order. With a picture, the 40 by 30 thumbnail goes into the goods row, and
	 * a "<title>.png" file is linked by goods id.
	 */
	private int goods(String title, String price, String content, boolean withPicture) throws Exception {
		Goods g = new Goods();
		g.setTitle(title);
		g.setPrice(price);
		g.setContent(content);
		g.setEventdate("2026-12-20 09:00");
		if (withPicture) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
			g.setImage(out.toByteArray());
		}
		goodsMgr.addGoods(g);
		List<Goods> all = goodsMgr.getAllGoods();
		int id = all.get(all.size() - 1).getId();
		if (withPicture) {
			Imagegood img = new Imagegood();
			img.setId(id);
			img.setImage(picture(title + ".png").getPath());
			imageMgr.addImagegood(img);
		}
		return id;
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The rows the goods list shows: one view per row, as the list's adapter gives them. */
	private static List<View> rows(Activity activity) {
		ListView lsv = (ListView) activity.findViewById(R.id.Lsv_contacts);
		List<View> rows = new ArrayList<View>();
		// A null convertView inflates a fresh row for each position, so the list needs no layout
		// pass.
		for (int i = 0; i < lsv.getAdapter().getCount(); i++) {
			rows.add(lsv.getAdapter().getView(i, null, lsv));
		}
		return rows;
	}

	private static List<String> titles(Activity activity) {
		List<String> titles = new ArrayList<String>();
		for (View row : rows(activity)) {
			titles.add(((TextView) row.findViewById(R.id.txtTitle)).getText().toString());
		}
		return titles;
	}

	private static Bitmap photo(View row) {
		// The cast assumes imgPhoto holds a BitmapDrawable; any other drawable makes it fail.
		return ((BitmapDrawable) ((ImageView) row.findViewById(R.id.imgPhoto)).getDrawable()).getBitmap();
	}

	private static void search(Activity activity, String text) {
		((EditText) activity.findViewById(R.id.edtFindContact)).setText(text);
		// Runs the looper so the filtering triggered by setText has finished before rows are read.
		idle();
	}

	private static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	private static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	/** Opens the screen GoodsActivity started, as the system would. */
	private static NewGoodsActivity open(Intent intent) {
		// Fails early if the list started another screen; otherwise the editor is built with that
		// intent's extras.
		assertEquals(NewGoodsActivity.class.getName(), intent.getComponent().getClassName());
		NewGoodsActivity screen = Robolectric.buildActivity(NewGoodsActivity.class, intent).setup().get();
		idle();
		return screen;
	}

	/** J10: goods list with picture, search by title and by price as text, delete after the question. */
	@Test
	public void listsSearchesAndDeletesGoods() throws Exception {
		goods("茶杯", "15", "白瓷", true);
		int pen = goods("笔", "5", "黑色", true);
		GoodsActivity activity = Robolectric.buildActivity(GoodsActivity.class).setup().get();

		assertEquals(Arrays.asList("茶杯", "笔"), titles(activity));
		assertNotNull(photo(rows(activity).get(0)));
		// "5" keeps both goods because prices 15 and 5 contain it as text, though neither title
		// does.
		search(activity, "5");
		assertEquals(Arrays.asList("茶杯", "笔"), titles(activity));
		search(activity, "茶");
		assertEquals(Arrays.asList("茶杯"), titles(activity));
		search(activity, "");
		assertEquals(2, titles(activity).size());

		// the question first: 取消 keeps the goods
		rows(activity).get(1).findViewById(R.id.delete).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("是否删除商品", shadowOf(dialog).getTitle().toString());
		// The negative button closes the question without deleting anything.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals(2, goodsMgr.getAllGoods().size());

		rows(activity).get(1).findViewById(R.id.delete).performClick();
		// Confirming removes both the goods and its pictures, so both lookups give null.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(Arrays.asList("茶杯"), titles(activity));
		assertNull(goodsMgr.getGoodsById(pen));
		assertNull(imageMgr.getLstImagegoodBygoodId(pen));
	}

	/** J11: new goods from the list with date, price and a picked picture, then edited from its row. */
	@Test
	public void newAndEditedGoodsWithPicture() throws Exception {
		GoodsActivity list = Robolectric.buildActivity(GoodsActivity.class).setup().get();
		click(list, R.id.imbNewEvent);
		// The started intent is kept, both to open the editor and to hand a result back to the
		// list afterwards.
		ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
		NewGoodsActivity screen = open(started.intent);
		// An undated goods shows the 执行日期 text.
		assertEquals("执行日期", ((TextView) screen.findViewById(R.id.txt_eventdate)).getText().toString());
		type(screen, R.id.edt_name, "茶杯");
		type(screen, R.id.edt_price, "15");
		type(screen, R.id.edt_content, "白瓷");

		// Confirming the date opens the time picker. Date picker months count from 0, so month 11
		// with day 20 gives 2026-12-20, and the time completes it as 21:05.
		click(screen, R.id.txt_eventdate);
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		date.updateDate(2026, 11, 20);
		date.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
		idle();
		TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
		time.updateTime(21, 5);
		time.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("2026-12-20 21:05", ((TextView) screen.findViewById(R.id.txt_eventdate)).getText().toString());

		// two pictures from the system picker, the last one taken back
		File cup = picture("cup.png");
		for (File file : new File[] { cup, picture("other.png") }) {
			click(screen, R.id.txt_pic);
			ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
			assertEquals("image/*", pick.intent.getType());
			shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
		}
		LinearLayout gallery = (LinearLayout) screen.findViewById(R.id.gallery);
		assertEquals(2, gallery.getChildCount());
		click(screen, R.id.txt_picdel);
		assertEquals(1, gallery.getChildCount());

		click(screen, R.id.btn_new_save);
		// Saving finishes the editor, but the list only reloads once a result is handed back at
		// 823.
		assertTrue(screen.isFinishing());
		shadowOf(list).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
		idle();
		assertEquals(Arrays.asList("茶杯"), titles(list));
		View row = rows(list).get(0);
		assertEquals("2026-12-20 21:05", ((TextView) row.findViewById(R.id.txtevendate)).getText().toString());
		assertNotNull(photo(row));
		Goods saved = goodsMgr.getAllGoods().get(0);
		List<Imagegood> pics = imageMgr.getLstImagegoodBygoodId(saved.getId());
		// Only the picture left in the gallery is stored, with cup.png's path.
		assertEquals(1, pics.size());
		assertEquals(cup.getPath(), pics.get(0).getImage());

		// edit from the row: the screen shows the goods and its picture; the new price stays
		ListView lsv = (ListView) list.findViewById(R.id.Lsv_contacts);
		// Clicking the row with the adapter's id for position 0 opens the editor on that goods.
		lsv.performItemClick(row, 0, lsv.getAdapter().getItemId(0));
		started = shadowOf(list).getNextStartedActivityForResult();
		screen = open(started.intent);
		assertEquals("15", ((EditText) screen.findViewById(R.id.edt_price)).getText().toString());
		assertEquals(1, ((LinearLayout) screen.findViewById(R.id.gallery)).getChildCount());
		type(screen, R.id.edt_price, "18");
		click(screen, R.id.btn_new_save);
		shadowOf(list).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
		idle();
		// Saving an edit updates in place: there is still one goods, and the shown picture is not
		// stored a second time.
		assertEquals(1, goodsMgr.getAllGoods().size());
		assertEquals(1, imageMgr.getLstImagegoodBygoodId(saved.getId()).size());
		// Reopening the same intent loads the goods again from storage, so the new price 18 shows.
		screen = open(started.intent);
		assertEquals("18", ((EditText) screen.findViewById(R.id.edt_price)).getText().toString());
	}

	@Test
	public void emptyTitleIsRefused() {
		// The editor is started without an intent, so it opens with no goods.
		NewGoodsActivity screen = Robolectric.buildActivity(NewGoodsActivity.class).setup().get();
		type(screen, R.id.edt_price, "15");
		click(screen, R.id.btn_new_save);
		// A missing name is refused with a toast; the screen stays open and nothing is stored.
		assertEquals("商品名称不能为空", ShadowToast.getTextOfLatestToast());
		assertFalse(screen.isFinishing());
		assertEquals(0, goodsMgr.getAllGoods().size());
	}

	/** A date without its time does not stop the list. */
	@Test
	public void goodsDatedWithoutTimeAreListed() throws Exception {
		Goods cup = goodsMgr.getGoodsById(goods("茶杯", "15", "", false));
		// Stores a date with only the day; the list must still build the row.
		cup.setEventdate("2026-12-20");
		goodsMgr.modifyGoods(cup);
		GoodsActivity activity = Robolectric.buildActivity(GoodsActivity.class).setup().get();
		assertEquals(Arrays.asList("茶杯"), titles(activity));
	}

	/** Title matches first, then content, then price; goods matching twice show once. */
	@Test
	public void searchMergesWithoutDuplicates() throws Exception {
		goods("价5", "1", "", false);
		goods("杯", "25", "5号", false);
		goods("碗", "50", "", false);
		goods("盘", "1", "", false);
		GoodsActivity activity = Robolectric.buildActivity(GoodsActivity.class).setup().get();
		search(activity, "5");
		// 价5 matches by title, 杯 by its 5号 content (and also by price 25, yet it appears once),
		// and 碗 by price 50; 盘 matches nothing.
		assertEquals(Arrays.asList("价5", "杯", "碗"), titles(activity));
	}
}
