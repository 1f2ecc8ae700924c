/*
 * Drives the message-editing screen under Robolectric. Each test seeds a contact, and in the first
 * test a stored message, through the app's own managers. It then launches the activity through
 * open with threadId and contactId extras. Typing and clicking go through send, and the results
 * are read from the shadowed SmsManager, the list adapter, toasts and the stored thread.
 */
package dorroro.sqy.contacts.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import dorroro.sqy.contacts.R;
import dorroro.sqy.contacts.biz.MsgManager;
import dorroro.sqy.contacts.model.Msg;
import dorroro.sqy.contacts.view.Screens;

@RunWith(RobolectricTestRunner.class)
public class MsgEditActivityTest {
	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * setup runs the activity through create, start and resume, with both ids passed as int
	 * extras.
	 */
	private MsgEditActivity open(int threadId, int contactId) {
		return Robolectric.buildActivity(MsgEditActivity.class,
				new Intent().putExtra("threadId", threadId).putExtra("contactId", contactId)).setup().get();
	}

	private void send(MsgEditActivity activity, String text) {
		((TextView) activity.findViewById(R.id.edtInputMsg)).setText(text);
		// The click sends whatever the input box holds at that moment, so passing an empty string
		// exercises the empty-content branch.
		activity.findViewById(R.id.btnSendMsg).performClick();
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static View row(ListView list, int position) {
		// Passing null as the convert view makes the adapter build a fresh row for the position,
		// so this works even for rows the ListView has not laid out.
		return list.getAdapter().getView(position, null, list);
	}

	// as CalllogTabs' SMS tab starts it
	@Test
	public void sendsToTheContactsNumberAndShowsItInTheThread() {
		int id = Screens.contact(context, "张三", "13800000001");
		MsgManager msgMgr = new MsgManager(context);
		// The thread id is looked up from the number, and the earlier message is stored under it,
		// so opening the activity with that id should show the message at row 0.
		int threadId = msgMgr.getThreadIdByTelNumber("13800000001");
		Msg earlier = new Msg();
		earlier.setThreadId(threadId);
		earlier.setAddress("13800000001");
		earlier.setMsgDate("2026-12-01 08:00");
		earlier.setContent("早上好");
		msgMgr.addMsg(earlier);

		MsgEditActivity activity = open(threadId, id);
		assertEquals("张三", ((TextView) activity.findViewById(R.id.txtMsgName)).getText().toString());
		ListView list = (ListView) activity.findViewById(R.id.lsvItemsMsg);
		assertEquals("早上好", text(row(list, 0), R.id.txtMsgContent));

		send(activity, "你好");

		assertEquals("13800000001", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getDestinationAddress());
		assertEquals("你好", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText());
		// After a send the list grows from one row to two, and the new message sits at position 1,
		// after the earlier one; the box is then expected to be empty.
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("你好", text(row(list, 1), R.id.txtMsgContent));
		assertEquals("", ((TextView) activity.findViewById(R.id.edtInputMsg)).getText().toString());
		List<Msg> stored = msgMgr.getMsgsByThreadId(threadId);
		assertEquals("你好", stored.get(1).getContent());
		assertEquals("13800000001", stored.get(1).getAddress());

		// An empty message must be refused with a toast and must change neither the list nor the
		// stored thread: both stay at 2.
		send(activity, "");
		assertEquals("短信内容不能为空", ShadowToast.getTextOfLatestToast());
		assertEquals(2, list.getAdapter().getCount());
		assertEquals(2, msgMgr.getMsgsByThreadId(threadId).size());
	}

	@Test
	public void refusesAContactWithoutNumber() {
		// CalllogTabs gives threadId -1 to a contact without a number
		int wang = Screens.contact(context, "王五");
		MsgEditActivity activity = open(-1, wang);
		send(activity, "你好");

		assertEquals("该联系人没有电话号码", ShadowToast.getTextOfLatestToast());
		// A null here shows that no text reached SmsManager at all, and the empty list and the
		// empty thread 1 show that nothing was stored either.
		assertNull(shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams());
		assertEquals(0, ((ListView) activity.findViewById(R.id.lsvItemsMsg)).getAdapter().getCount());
		assertEquals(0, new MsgManager(context).getMsgsByThreadId(1).size());
	}

	@Test
	public void callButtonDialsTheContactsFirstNumber() {
		int zhang = Screens.contact(context, "张三", "13800000001", "13800000002");
		MsgEditActivity activity = open(1, zhang);
		activity.findViewById(R.id.imbMsgCall).performClick();

		// The call button must open the dialer with ACTION_DIAL rather than place a call, and it
		// must use the first of the contact's two numbers.
		Intent dial = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals(Uri.parse("tel:13800000001"), dial.getData());
	}
}
