/*
 * Walks the message-template screens in order. Tiles on the month and theme activities start list
 * screens, and a list row starts the text list for one type. Rows there start SMSAdd to edit a
 * text, and SMSAdd starts the contact chooser, which starts the SMS view. Each next screen is
 * built by open from the intent that next captured and checked, so every step runs on the exact
 * intent the previous screen produced.
 */
package dorroro.sqy.contacts.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import dorroro.sqy.contacts.R;
import dorroro.sqy.contacts.Win8StyleActivity;
import dorroro.sqy.contacts.Win8StyleActivity2;
import dorroro.sqy.contacts.Win8StyleActivity3;
import dorroro.sqy.contacts.Win8StyleActivity4;
import dorroro.sqy.contacts.database.Smsdetaildao;
import dorroro.sqy.contacts.ui.ContactSelectActivity;

/** J2-J5: month and theme tiles, the texts of a type, editing a text and sending it. */
@RunWith(RobolectricTestRunner.class)
public class SmsTextsTest {
	private final Context context = RuntimeEnvironment.getApplication();

	private static <T extends Activity> T open(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/**
	 * Takes the next started intent and fails if it targets another class; the intent is returned
	 * so the next screen can be built from it.
	 */
	private static Intent next(Activity activity, Class<?> expected) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return intent;
	}

	@Test
	public void monthTileListsItsHolidaysAndARowOpensItsTexts() {
		Win8StyleActivity months = open(Win8StyleActivity.class, null);
		Screens.tap(months, "二月");
		Intent intent = next(months, ParametActivity.class);
		// The tile passes its month number under the slectid key: the February tile gives 2.
		assertEquals(2, intent.getIntExtra("slectid", 0));

		ParametActivity holidays = open(ParametActivity.class, intent);
		List<String> shown = Screens.texts(holidays);
		assertTrue(shown.containsAll(Arrays.asList("情人节", "龙抬头", "二月二龙抬头", "进入>>")));
		assertEquals(2, ((ListView) holidays.findViewById(R.id.users)).getCount());
		// Tapping a holiday's name starts the text list with that name as the type extra.
		Screens.tap(holidays, "龙抬头");
		assertEquals("龙抬头", next(holidays, Paramdef.class).getStringExtra("type"));
	}

	@Test
	public void themeTilesOpenTheTextsOfTheirLabel() {
		// The fourth tile screen is opened with type and type2 extras, and tapping the second
		// value's text starts the list for it.
		Activity[] screens = { open(Win8StyleActivity2.class, null), open(Win8StyleActivity3.class, null),
				open(Win8StyleActivity4.class, new Intent().putExtra("type", "问候").putExtra("type2", "感谢")) };
		String[] labels = { "健康生活", "冷笑话", "感谢" };
		for (int i = 0; i < screens.length; i++) {
			Screens.tap(screens[i], labels[i]);
			assertEquals(labels[i], next(screens[i], Paramdef.class).getStringExtra("type"));
		}
	}

	private static void add(Paramdef screen, String text) {
		screen.findViewById(R.id.button1).performClick();
		((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.txt_password)).setText(text);
		Screens.answer(DialogInterface.BUTTON_POSITIVE);
	}

	@Test
	public void textsOfATypeAreAddedAndDeleted() {
		Paramdef texts = open(Paramdef.class, new Intent().putExtra("type", "情人节"));
		assertEquals("情人节", texts.getTitle());
		add(texts, "我爱你");
		add(texts, "情人节快乐");
		// An empty text is refused, so the three adds leave two rows.
		add(texts, "");
		ListView list = (ListView) texts.findViewById(R.id.list_goods);
		assertEquals(2, list.getCount());
		assertTrue(Screens.texts(texts).containsAll(Arrays.asList("我爱你", "情人节快乐")));

		// Deleting asks first: the negative answer keeps both rows, and the positive one removes
		// the row and its stored text, so findtypebyname returns only the other text.
		Screens.inRow(texts, "我爱你", R.id.detailItem).performClick();
		Screens.answer(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(2, list.getCount());
		Screens.inRow(texts, "我爱你", R.id.detailItem).performClick();
		Screens.answer(DialogInterface.BUTTON_POSITIVE);
		assertNull(Screens.find(texts, "我爱你"));
		assertEquals(Arrays.asList("情人节快乐"), Arrays.asList(new Smsdetaildao(context).findtypebyname("情人节")));

		Screens.tap(texts, "情人节快乐");
		Intent edit = next(texts, SMSAdd.class);
		// The edit screen receives the text under the volue key together with its type.
		assertEquals("情人节快乐", edit.getStringExtra("volue"));
		assertEquals("情人节", edit.getStringExtra("type"));
	}

	@Test
	public void editedTextIsSavedAndSentToTheCheckedContacts() {
		new Smsdetaildao(context).Save("情人节", "情人节快乐");
		// The controller is kept so the list can be paused and resumed later; resuming is what
		// makes it show the edited text.
		ActivityController<Paramdef> screen = Robolectric.buildActivity(Paramdef.class,
				new Intent().putExtra("type", "情人节")).setup();
		Paramdef texts = screen.get();
		Screens.tap(texts, "情人节快乐");
		SMSAdd add = open(SMSAdd.class, next(texts, SMSAdd.class));
		((TextView) add.findViewById(R.id.add_et1)).setText("亲爱的，情人节快乐");
		add.findViewById(R.id.add_btn1).performClick();
		assertTrue(add.isFinishing());
		screen.pause().resume();
		assertTrue(Screens.texts(texts).contains("亲爱的，情人节快乐"));
		// The edit replaces the old text rather than adding a second one.
		assertNull(Screens.find(texts, "情人节快乐"));

		Screens.contact(context, "张三", "13800000001", "13800000009");
		Screens.contact(context, "李四", "13900000002");
		Screens.contact(context, "王五", "13700000003");
		Screens.tap(texts, "亲爱的，情人节快乐");
		add = open(SMSAdd.class, next(texts, SMSAdd.class));
		// button2 passes the current text to the chooser under sms_body.
		add.findViewById(R.id.button2).performClick();
		Intent pick = next(add, ContactSelectActivity.class);
		assertEquals("亲爱的，情人节快乐", pick.getStringExtra("sms_body"));

		ContactSelectActivity select = open(ContactSelectActivity.class, pick);
		assertTrue(Screens.texts(select).containsAll(Arrays.asList("张三", "13800000001", "李四", "王五")));
		select.findViewById(R.id.btn_add).performClick();
		// Confirming with nothing checked is refused with a toast, starts nothing and keeps the
		// chooser open.
		assertEquals("请选择联系人", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(select).getNextStartedActivity());
		assertFalse(select.isFinishing());

		Screens.tap(select, "张三");
		Screens.tap(select, "李四");
		select.findViewById(R.id.btn_add).performClick();
		Intent sms = shadowOf(select).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, sms.getAction());
		assertEquals("vnd.android-dir/mms-sms", sms.getType());
		// The address extra joins the first number of each checked contact with semicolons: the
		// first two contacts give 13800000001;13900000002, and the first contact's second number
		// is left out.
		assertEquals("13800000001;13900000002", sms.getStringExtra("address"));
		assertEquals("亲爱的，情人节快乐", sms.getStringExtra("sms_body"));

		// Back finishes the chooser.
		select.findViewById(R.id.btn_back).performClick();
		assertTrue(select.isFinishing());
	}
}
