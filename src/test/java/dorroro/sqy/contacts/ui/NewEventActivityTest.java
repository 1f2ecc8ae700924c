/*
 * Exercises the task editor. start launches NewEventActivity with at most one extra: a contact
 * name, a task id under the contactId key, or nothing. view and ok drive the fields and the picker
 * dialogs, and the results are read back through EventManager and the shadowed AlarmManager and
 * NotificationManager. One test fills every field and follows the reminder from alarm to
 * notification. One edits a stored task by its id, and one checks the empty-title refusal and the
 * defaults.
 */
package dorroro.sqy.contacts.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.text.SimpleDateFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import dorroro.sqy.contacts.R;
import dorroro.sqy.contacts.biz.EventManager;
import dorroro.sqy.contacts.model.Taskevent;
import dorroro.sqy.contacts.view.Screens;

@RunWith(RobolectricTestRunner.class)
public class NewEventActivityTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private final EventManager events = new EventManager(context);
	private Activity activity;

	/**
	 * Only Integer and String values become extras; a null value adds nothing, which opens a blank
	 * editor.
	 */
	private void start(String key, Object value) {
		Intent intent = new Intent(context, NewEventActivity.class);
		if (value instanceof Integer) {
			intent.putExtra(key, (Integer) value);
		} else if (value != null) {
			intent.putExtra(key, (String) value);
		}
		activity = Robolectric.buildActivity(NewEventActivity.class, intent).setup().get();
	}

	private TextView view(int id) {
		return (TextView) activity.findViewById(id);
	}

	/**
	 * Clicking the positive button posts the dialog's callbacks, so the main looper is idled
	 * before anything is read; the date picker's OK is what opens the time picker.
	 */
	private static void ok(AlertDialog dialog) {
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private ShadowAlarmManager alarms() {
		return shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
	}

	@Test
	public void newTaskForAContactSavesEveryFieldAndSetsItsReminder() throws Exception {
		int zhang = Screens.contact(context, "张三");
		int li = Screens.contact(context, "李四");
		Screens.contact(context, "王五");
		// Starting with a contact name pre-fills the contact field with that one name, and that
		// name counts as already checked in the chooser.
		start("contactname", "张三");
		assertEquals("张三", view(R.id.txt_custom).getText().toString());

		view(R.id.edt_name).setText("开会");
		view(R.id.txt_eventdate).performClick();
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		date.updateDate(2030, 0, 15);
		ok(date);
		TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
		time.updateTime(9, 30);
		ok(time);
		assertEquals("2030-01-15 09:30", view(R.id.txt_eventdate).getText().toString());
		view(R.id.txt_custom).performClick();
		// Item 1 is the second stored contact; ticking it on top of the pre-filled first contact
		// gives both names, comma-joined; the third contact is never picked.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		ok(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("张三,李四", view(R.id.txt_custom).getText().toString());
		view(R.id.txt_type).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		assertEquals("会议", view(R.id.txt_type).getText().toString());
		view(R.id.edt_content).setText("季度总结");
		view(R.id.edt_localtion).setText("公司");
		view(R.id.btn_new_save).performClick();

		assertTrue(activity.isFinishing());
		// Saving finishes the screen without setting a result, so the code stays RESULT_CANCELED.
		assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
		Taskevent task = events.getAllnowTasks().get(0);
		assertEquals("开会", task.getTitle());
		assertEquals("2030-01-15 09:30", task.getEventdate());
		// The stored custom field holds contact ids, not names, wrapped in commas: ids 1 and 2
		// become ",1,2,".
		assertEquals("," + zhang + "," + li + ",", task.getCustom());
		assertEquals("会议", task.getType());
		assertEquals("季度总结", task.getContent());
		assertEquals("公司", task.getLocaltion());

		ShadowAlarmManager.ScheduledAlarm alarm = alarms().getNextScheduledAlarm();
		// The trigger time must equal the picked minute parsed in the default time zone with the
		// same yyyy-MM-dd HH:mm pattern.
		assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2030-01-15 09:30").getTime(), alarm.getTriggerAtMs());
		// Sending the alarm's PendingIntent and idling the looper delivers it within the test; the
		// first posted notification should carry the task title after a fixed prefix in its
		// ticker.
		alarm.operation.send();
		shadowOf(Looper.getMainLooper()).idle();
		Notification n = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
				.getAllNotifications().get(0);
		assertEquals("代办事项提醒:开会", n.tickerText.toString());
	}

	@Test
	public void editingChangesTheSameTask() {
		Taskevent t = new Taskevent();
		t.setTitle("买花");
		t.setEventdate("2030-02-14 08:00");
		t.setCustom("");
		t.setFlag(1);
		events.addTaskevent(t);
		int id = events.getAllTasks().get(0).getId();
		// The task id goes under the contactId extra, and the editor then loads that task's title
		// and date.
		start("contactId", id);
		assertEquals("买花", view(R.id.edt_name).getText().toString());
		assertEquals("2030-02-14 08:00", view(R.id.txt_eventdate).getText().toString());

		view(R.id.edt_name).setText("取花");
		view(R.id.btn_new_save).performClick();
		// Saving an edit must update in place: there is still one task, with the new title, and
		// the flag set before the edit is kept.
		assertEquals(1, events.getAllTasks().size());
		assertEquals("取花", events.getTaskeventById(id).getTitle());
		assertEquals(1, events.getTaskeventById(id).getFlag());
	}

	@Test
	public void emptyTitleIsRefusedAndATaskWithoutDateOrContactsGetsNoReminder() {
		start(null, null);
		view(R.id.btn_new_save).performClick();
		// Without a title the save is refused with a toast, the screen stays open and nothing is
		// stored.
		assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		assertEquals(0, events.getAllTasks().size());

		view(R.id.edt_name).setText("打电话");
		view(R.id.btn_new_save).performClick();
		Taskevent task = events.getAllnowTasks().get(0);
		// With no date picked, the stored date is the field's placeholder text and custom is
		// empty; with neither a date nor contacts, no alarm is scheduled.
		assertEquals("执行日期", task.getEventdate());
		assertEquals("", task.getCustom());
		assertNull(alarms().getNextScheduledAlarm());
	}
}
