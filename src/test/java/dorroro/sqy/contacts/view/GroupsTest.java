/*
 * Tests the group screen and the contact picker it opens. The groups activity is built once per
 * test as a field. add types a name into the screen's dialog and confirms it. open taps a group
 * row, captures the intent started for a result, and builds ContactListView from that intent. A
 * picked result is passed back with receiveResult, and the stored members are then checked through
 * Congroupdao or by counting rows directly in the group database.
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
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import dorroro.sqy.contacts.R;
import dorroro.sqy.contacts.database.Congroupdao;

/** J6: the contact groups, and picking a group's contacts in ContactListView. */
@RunWith(RobolectricTestRunner.class)
public class GroupsTest {
	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Built during construction, so each test starts with the screen resumed and its five default
	 * groups listed.
	 */
	private final Congroudef groups = Robolectric.buildActivity(Congroudef.class).setup().get();
	private Intent request; // the last intent that opened ContactListView

	private int groupCount() {
		return ((ListView) groups.findViewById(R.id.list_goods)).getCount();
	}

	/**
	 * Clicks the add button, fills the dialog's text field and confirms; whether a group is
	 * created is left to the screen's own checks on the name.
	 */
	private void add(String name) {
		groups.findViewById(R.id.button1).performClick();
		((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.txt_password)).setText(name);
		Screens.answer(DialogInterface.BUTTON_POSITIVE);
	}

	private long rows(String name) {
		// Flags 0 opens the database read-write; the rows are counted directly, so an empty or
		// duplicate name is seen even if the list does not show it.
		SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("dorroro_Congroup").getPath(), null, 0);
		try {
			return DatabaseUtils.queryNumEntries(db, "Congroup", "strtype=?", new String[] { name });
		} finally {
			db.close();
		}
	}

	/** Opens the group's contacts as a tap on its row does. */
	private ContactListView open(String name) {
		Screens.tap(groups, name);
		// The row must start ContactListView for a result; the intent is kept in request so the
		// result can be delivered back against it.
		ShadowActivity.IntentForResult started = shadowOf(groups).getNextStartedActivityForResult();
		request = started.intent;
		assertEquals(ContactListView.class.getName(), request.getComponent().getClassName());
		return Robolectric.buildActivity(ContactListView.class, request).setup().get();
	}

	private static boolean checked(Activity screen, String name) {
		return ((CheckBox) Screens.inRow(screen, name, R.id.check)).isChecked();
	}

	@Test
	public void groupsAreAddedOpenedWithTheirContactsAndDeleted() {
		Screens.contact(context, "张三", "13800000001", "13800000009");
		Screens.contact(context, "李四", "13900000002");
		Screens.contact(context, "王五", "13700000003");
		assertTrue(Screens.texts(groups).containsAll(Arrays.asList("朋友", "同事", "亲人", "同学", "领导")));
		assertEquals(5, groupCount());
		add("客户");
		assertTrue(Screens.texts(groups).contains("客户"));
		assertEquals(6, groupCount());

		ContactListView pick = open("朋友");
		assertEquals("朋友", pick.getTitle());
		Screens.tap(pick, "张三");
		Screens.tap(pick, "王五");
		pick.findViewById(R.id.btn_add).performClick();
		assertTrue(pick.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
		Intent result = shadowOf(pick).getResultIntent();
		assertEquals("朋友", result.getStringExtra("strtype"));
		// The result joins the first number of each checked contact with commas, in list order:
		// the first and third contacts give 13800000001,13700000003, and the first contact's
		// second number is left out.
		assertEquals("13800000001,13700000003", result.getStringExtra("numberStr"));
		// The stored list is checked only after the result has been delivered to the groups
		// screen.
		shadowOf(groups).receiveResult(request, Activity.RESULT_OK, result);
		assertEquals("13800000001,13700000003", new Congroupdao(context).findbyname("朋友"));

		// Reopening the group shows the contacts whose numbers are stored as checked rows.
		pick = open("朋友");
		assertTrue(checked(pick, "张三"));
		assertFalse(checked(pick, "李四"));
		assertTrue(checked(pick, "王五"));

		// Deleting uses the row's detail button and a confirmation; afterwards the group is gone
		// from the list, and findbytype returns an empty string for it.
		Screens.inRow(groups, "同事", R.id.detailItem).performClick();
		Screens.answer(DialogInterface.BUTTON_POSITIVE);
		assertNull(Screens.find(groups, "同事"));
		assertEquals("", new Congroupdao(context).findbytype("同事"));
	}

	@Test
	public void emptyOrExistingNameAddsNoGroup() {
		// An empty name and a copy of a default name must both be refused: the count stays at
		// five, and the database holds no empty row and only one row with the existing name.
		add("");
		add("朋友");
		assertEquals(5, groupCount());
		assertEquals(0, rows(""));
		assertEquals(1, rows("朋友"));
	}

	@Test
	public void backFromTheContactsSavesNothing() {
		new Congroupdao(context).savedata("同学", "13900000002");
		Screens.contact(context, "李四", "13900000002");
		ContactListView pick = open("同学");
		assertTrue(checked(pick, "李四"));
		// Unticking the pre-checked contact and pressing back must discard the change: the result
		// is canceled with no intent, and the stored numbers stay the same.
		Screens.tap(pick, "李四");
		pick.findViewById(R.id.btn_back).performClick();
		assertTrue(pick.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(pick).getResultCode());
		assertNull(shadowOf(pick).getResultIntent());
		shadowOf(groups).receiveResult(request, Activity.RESULT_CANCELED, null);
		assertEquals("13900000002", new Congroupdao(context).findbyname("同学"));
	}
}
