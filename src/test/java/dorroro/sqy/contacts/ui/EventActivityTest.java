/*
 * Drives EventActivity over tasks and contacts written directly through EventManager, Screens and
 * EmailService. Rows are laid out and then read, searched through the find box, filtered through a
 * popup, finished and deleted. Each row's photo menu is also opened to capture the dial, SMS and
 * e-mail intents it starts. start() sets the shared activity field that every later helper reads,
 * so it must be called first. The helpers run the main looper after each action so posted work
 * completes before the list is read.
 */
package dorroro.sqy.contacts.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dorroro.sqy.contacts.R;
import dorroro.sqy.contacts.biz.EventManager;
import dorroro.sqy.contacts.daompl.EmailService;
import dorroro.sqy.contacts.model.Email;
import dorroro.sqy.contacts.model.Taskevent;
import dorroro.sqy.contacts.view.Screens;

@RunWith(RobolectricTestRunner.class)
public class EventActivityTest {
	/**
	 * One hour in milliseconds; the L makes products such as 24 * HOUR long values.
	 */
	private static final long HOUR = 3600 * 1000L;
	private final Context context = RuntimeEnvironment.getApplication();
	private Activity activity;

	/**
	 * Stores one number and one e-mail address for the contact, with the e-mail row keyed by the
	 * contact id.
	 */
	private int contact(String name, String number, String mail) {
		int id = Screens.contact(context, name, number);
		Email email = new Email();
		email.setId(id);
		email.setEmailAcount(mail);
		new EmailService(context).insert(email);
		return id;
	}

	/** at 0: no date picked */
	private void task(String title, long at, String custom, String type, String place) {
		Taskevent t = new Taskevent();
		t.setTitle(title);
		// At 0 the 执行日期 text is stored as the date. Otherwise the time is formatted to the minute
		// in the default time zone.
		t.setEventdate(at == 0 ? "执行日期" : new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(at)));
		t.setCustom(custom);
		t.setType(type);
		t.setContent("内容");
		t.setLocaltion(place);
		t.setFlag(1);
		new EventManager(context).addTaskevent(t);
	}

	private void start(Intent intent) {
		// setup() runs the activity through create, start and resume; a null intent means it gets
		// no extras.
		activity = Robolectric.buildActivity(EventActivity.class, intent).setup().get();
		idle();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private ListView list() {
		// A ListView has no child rows until it is measured and laid out. The 480 by 4000 size is
		// tall enough that every row in these tests becomes a child.
		ListView list = (ListView) activity.findViewById(R.id.Lsv_contacts);
		idle();
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 4000);
		return list;
	}

	private List<String> titles() {
		ListView list = list();
		List<String> out = new ArrayList<String>();
		// Reads the laid-out children, so titles come back in screen order.
		for (int i = 0; i < list.getChildCount(); i++) {
			out.add(((TextView) list.getChildAt(i).findViewById(R.id.txtTitle)).getText().toString());
		}
		return out;
	}

	private View row(String title) {
		return list().getChildAt(titles().indexOf(title));
	}

	private void click(View row, int id) {
		row.findViewById(id).performClick();
		idle();
	}

	private List<String> search(String text) {
		((EditText) activity.findViewById(R.id.edtFindContact)).setText(text);
		return titles();
	}

	private List<String> filter(int position) {
		// Clicking the area opens a popup; its lsvGroup item at the given position chooses the
		// filter, with the position also passed as the item id.
		activity.findViewById(R.id.rlContactevent).performClick();
		ListView groups = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.lsvGroup);
		groups.performItemClick(null, position, position);
		return titles();
	}

	private static int color(View view) {
		// The cast assumes the row background is a ColorDrawable; any other background makes it
		// fail.
		return ((ColorDrawable) view.getBackground()).getColor();
	}

	/** The photo's call, SMS and e-mail buttons of a row: what each one starts. */
	private Intent[] photoButtons(View row) {
		// Tapping the photo shows the three composer buttons. Each button click starts one
		// activity, and getNextStartedActivity consumes it, so out[i] belongs to button i.
		click(row, R.id.imgPhoto);
		assertEquals(View.VISIBLE, row.findViewById(R.id.composer_button_people).getVisibility());
		Intent[] out = new Intent[3];
		int[] ids = { R.id.composer_button_photo, R.id.composer_button_people, R.id.composer_button_place };
		for (int i = 0; i < 3; i++) {
			click(row, ids[i]);
			out[i] = shadowOf(activity).getNextStartedActivity();
		}
		return out;
	}

	@Test
	public void tasksListFilterSearchFinishDeleteAndPhotoButtons() {
		int zhang = contact("张三", "111", "z@a.com");
		int li = contact("李四", "222", "l@a.com");
		int wang = contact("王五", "333", "w@a.com");
		// Dates are relative to the clock, so 开会 is a day ahead and 买花 an hour past.
		long now = System.currentTimeMillis();
		task("开会", now + 24 * HOUR, "," + zhang + "," + li + ",", "会议", "公司");
		task("买花", now - HOUR, "," + wang + ",", "生日", "花店");
		start(null);

		// The earlier-dated task is listed first, and the past-dated 买花 row gets the #FF6600
		// background.
		assertEquals(Arrays.asList("买花", "开会"), titles());
		assertEquals(Color.parseColor("#FF6600"), color(row("买花")));
		// Search matches place (公司), type (生日), a named contact (李四) and title (花).
		assertEquals(Arrays.asList("开会"), search("公司"));
		assertEquals(Arrays.asList("买花"), search("生日"));
		assertEquals(Arrays.asList("开会"), search("李四"));
		assertEquals(Arrays.asList("买花"), search("花"));
		search("");

		Intent[] sent = photoButtons(row("开会"));
		assertEquals(Intent.ACTION_DIAL, sent[0].getAction());
		// 打电话拨的是找到的最后一个号码
		assertEquals("tel:222", sent[0].getDataString());
		// The SMS address joins the contacts' numbers with ";" in custom order, and the e-mail
		// array keeps that same order.
		assertEquals("111;222", sent[1].getStringExtra("address"));
		assertArrayEquals(new String[] { "z@a.com", "l@a.com" }, sent[2].getStringArrayExtra(Intent.EXTRA_EMAIL));

		// Finishing hides 开会 from the opening list. Popup position 1 then lists only 开会, and
		// position 2 lists both tasks.
		click(row("开会"), R.id.finsh);
		assertEquals(Arrays.asList("买花"), titles());
		assertEquals(Arrays.asList("开会"), filter(1));
		assertEquals(Arrays.asList("买花", "开会"), filter(2));
		// 滚动时已完成事项的行被复用给未完成的事项，完成与删除按钮要再显示
		View reused = list().getAdapter().getView(0, row("开会"), list());
		assertEquals(View.VISIBLE, reused.findViewById(R.id.finsh).getVisibility());
		assertEquals(View.VISIBLE, reused.findViewById(R.id.delete).getVisibility());
		// 全部中删除的事项离开列表，搜索后也不再出现
		click(row("买花"), R.id.delete);
		assertEquals(Arrays.asList("开会"), titles());
		assertEquals(Arrays.asList(), search("花"));
		// Position 0 ends up empty: 开会 is finished and 买花 is deleted.
		assertEquals(Arrays.asList(), filter(0));
	}

	@Test
	public void aContactsTasksOpenNewAndEditAndReloadOnReturn() {
		int zhang = contact("张三", "111", "z@a.com");
		int wang = contact("王五", "333", "w@a.com");
		// Both tasks are undated, so order and colour play no part here.
		task("开会", 0, "," + zhang + ",", "会议", "公司");
		task("买花", 0, "," + wang + ",", "生日", "花店");
		// The contactname extra limits the list to tasks that name 王五.
		start(new Intent(context, EventActivity.class).putExtra("contactname", "王五"));
		assertEquals(Arrays.asList("买花"), titles());

		activity.findViewById(R.id.imbNewEvent).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(NewEventActivity.class.getName(), next.getComponent().getClassName());
		// The new-task screen receives the same contactname.
		assertEquals("王五", next.getStringExtra("contactname"));

		ListView list = list();
		list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
		next = shadowOf(activity).getNextStartedActivity();
		assertEquals(NewEventActivity.class.getName(), next.getComponent().getClassName());
		// Clicking a row opens NewEventActivity with the task id in the "contactId" extra.
		int id = next.getIntExtra("contactId", -1);
		assertEquals("买花", new EventManager(context).getTaskeventById(id).getTitle());

		// This task is written while the editor is open. Any result, even RESULT_CANCELED, makes
		// the list reload, so 取花 appears.
		task("取花", 0, "," + wang + ",", "生日", "花店");
		shadowOf(activity).receiveResult(next, Activity.RESULT_CANCELED, null);
		assertEquals(Arrays.asList("买花", "取花"), titles());
	}

	@Test
	public void eachRowsButtonsUseThatRowsOwnContacts() {
		int zhang = contact("张三", "111", "z@a.com");
		int li = contact("李四", "222", "l@a.com");
		int wang = contact("王五", "333", "w@a.com");
		long now = System.currentTimeMillis();
		task("买花", now + HOUR, "," + wang + ",", "生日", "花店");
		task("开会", now + 24 * HOUR, "," + zhang + "," + li + ",", "会议", "公司");
		start(null);

		Intent[] first = photoButtons(row("买花"));
		// Each row's buttons use that row's own contacts: 买花 dials and mails only 王五, while 开会
		// still texts 111;222.
		assertEquals("tel:333", first[0].getDataString());
		assertEquals("333", first[1].getStringExtra("address"));
		assertArrayEquals(new String[] { "w@a.com" }, first[2].getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("111;222", photoButtons(row("开会"))[1].getStringExtra("address"));
	}

	@Test
	public void laterDaysAreBlueAndUndatedTasksCountAsToday() {
		long now = System.currentTimeMillis();
		task("明天", now + 24 * HOUR, "", "", "");
		task("未定", 0, "", "", "");
		Taskevent dayOnly = new Taskevent();
		dayOnly.setTitle("某天");
		// A date with no time part must still be accepted by the list.
		dayOnly.setEventdate("2026-12-20");
		dayOnly.setCustom("");
		dayOnly.setFlag(1);
		new EventManager(context).addTaskevent(dayOnly);
		start(null);

		// A task a day ahead gets the #336699 background.
		assertEquals(Color.parseColor("#336699"), color(row("明天")));
		// 未选日期的事项当作现在，不算过期；没有时间的日期也一样
		assertEquals(Color.parseColor("#CCCC33"), color(row("未定")));
		assertEquals(Color.parseColor("#CCCC33"), color(row("某天")));
	}
}
