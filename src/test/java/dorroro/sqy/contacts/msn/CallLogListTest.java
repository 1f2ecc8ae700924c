/*
 * Puts calls into the call log through the content resolver, opens MyContactList and
 * StrangerContactList, and inflates rows through each list's adapter to read the name, type label,
 * label colour, number and duration. MyContactList lists the calls of the number in its "number"
 * extra, newest first. StrangerContactList lists the call that has no cached name.
 */
package dorroro.sqy.contacts.msn;

import static org.junit.Assert.assertEquals;

import android.app.ListActivity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.provider.CallLog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dorroro.sqy.contacts.R;
import dorroro.sqy.contacts.stubs.CallLogProvider;

/**
 * The call lists over the call log (stand-in provider). MyContactList is CalllogTabs' calls tab,
 * started with the extra CalllogTabs gives it (Robolectric cannot host the tabs themselves).
 */
@RunWith(RobolectricTestRunner.class)
public class CallLogListTest {
	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Runs before each test, so the inserts in call() have a provider to reach.
	 */
	@Before
	public void callLog() {
		// Registers CallLogProvider under the call_log authority, which CallLog.Calls.CONTENT_URI
		// points to.
		Robolectric.buildContentProvider(CallLogProvider.class).create("call_log");
	}

	/**
	 * The date is in milliseconds and decides the row order: the call at 3000 is listed above the
	 * one at 1000.
	 */
	private void call(String number, String name, int type, long date, int duration) {
		ContentValues values = new ContentValues();
		values.put(CallLog.Calls.NUMBER, number);
		values.put(CallLog.Calls.CACHED_NAME, name);
		values.put(CallLog.Calls.TYPE, type);
		values.put(CallLog.Calls.DATE, date);
		values.put(CallLog.Calls.DURATION, duration);
		context.getContentResolver().insert(CallLog.Calls.CONTENT_URI, values);
	}

	/**
	 * A null convertView makes the adapter inflate a fresh row, so the list needs no layout pass
	 * before it is read.
	 */
	private static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/**
	 * Resolves a colour resource so it can be compared with a label's getCurrentTextColor.
	 */
	private int color(int id) {
		return context.getResources().getColor(id);
	}

	@Test
	public void callsTabListsTheContactsCallsAndStrangersTheUnknownOne() {
		call("13800000001", "张三", CallLog.Calls.INCOMING_TYPE, 1000, 35);
		call("95555", null, CallLog.Calls.OUTGOING_TYPE, 2000, 12);
		call("13800000001", "张三", CallLog.Calls.MISSED_TYPE, 3000, 0);

		ListActivity mine = Robolectric.buildActivity(MyContactList.class,
				new Intent().putExtra("number", "13800000001")).setup().get();
		ListView list = mine.getListView();
		// Only the two calls of 13800000001 are listed, and row 0 is the missed call at 3000
		// because newer calls come first.
		assertEquals(2, list.getAdapter().getCount());
		View newest = row(list, 0);
		assertEquals("张三", text(newest, R.id.TextName));
		assertEquals("未接", text(newest, R.id.TextType));
		assertEquals(color(R.color.missed), ((TextView) newest.findViewById(R.id.TextType)).getCurrentTextColor());
		View older = row(list, 1);
		assertEquals("来电", text(older, R.id.TextType));
		assertEquals(color(R.color.incoming), ((TextView) older.findViewById(R.id.TextType)).getCurrentTextColor());
		assertEquals("13800000001", text(older, R.id.TextNumber));
		// A duration of 35 is shown as "35秒".
		assertEquals("35秒", text(older, R.id.TextDuration));

		ListActivity strangers = Robolectric.buildActivity(StrangerContactList.class).setup().get();
		list = strangers.getListView();
		assertEquals(1, list.getAdapter().getCount());
		View unknown = row(list, 0);
		// With no cached name, the name column shows the number itself.
		assertEquals("95555", text(unknown, R.id.TextName));
		assertEquals("去电", text(unknown, R.id.TextType));
		assertEquals(color(R.color.outgoing), ((TextView) unknown.findViewById(R.id.TextType)).getCurrentTextColor());
	}

	@Test
	public void callsTabOfANumberWithoutCallsShowsTheEmptyText() {
		call("95555", null, CallLog.Calls.OUTGOING_TYPE, 2000, 12);

		// An empty number matches no call, so the list is hidden and emptyText is shown instead.
		ListActivity mine = Robolectric.buildActivity(MyContactList.class,
				new Intent().putExtra("number", "")).setup().get();
		assertEquals(0, mine.getListView().getAdapter().getCount());
		assertEquals(View.VISIBLE, mine.findViewById(R.id.emptyText).getVisibility());
		assertEquals(View.GONE, mine.getListView().getVisibility());
	}
}
