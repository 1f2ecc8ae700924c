/*
 * Creates or edits one Taskevent. onCreate loads the event named by the contactId extra. If there
 * is no such event, it preselects the first contact found for the contactname extra, then attaches
 * a picker to each field. The chosen contacts live in custom as comma-wrapped ids, which
 * pickContacts rewrites and customNames turns back into names for display. save copies the fields
 * into the event and adds or modifies it through EventManager. setAlarm then schedules a broadcast
 * to AlamrReceiver at the event time, and the screen closes.
 */
package dorroro.sqy.contacts.ui;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.TimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import dorroro.sqy.contacts.R;
import dorroro.sqy.contacts.biz.ContactManager;
import dorroro.sqy.contacts.biz.EventManager;
import dorroro.sqy.contacts.model.Contact;
import dorroro.sqy.contacts.model.Taskevent;
import dorroro.sqy.contacts.tool.CommonUtil;

/**
 * 新建或编辑事项：contactId为要编辑的事项id，contactname为新事项的联系人
 */
public class NewEventActivity extends Activity {
	private EditText edtName;
	private TextView txtEventdate;
	private TextView txtCustom;
	private TextView txtType;
	private EditText edtContent;
	private EditText edtLocaltion;

	private EventManager taskMgr;
	private List<Contact> contacts;
	// 已选联系人，存为",id1,id2,"
	private String custom = "";
	// 正在编辑的事项，新建时为null
	private Taskevent task;

	/**
	 * Uses the same pattern as the one in pickDate, so any date the picker writes into
	 * txtEventdate parses again in setAlarm.
	 */
	private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_events);

		edtName = (EditText) findViewById(R.id.edt_name);
		txtEventdate = (TextView) findViewById(R.id.txt_eventdate);
		txtCustom = (TextView) findViewById(R.id.txt_custom);
		txtType = (TextView) findViewById(R.id.txt_type);
		edtContent = (EditText) findViewById(R.id.edt_content);
		edtLocaltion = (EditText) findViewById(R.id.edt_localtion);

		taskMgr = new EventManager(this);
		contacts = new ContactManager(this).getAllContacts();

		// -1 is the default when no id was passed; task then stays null and the screen creates a
		// new event.
		int id = getIntent().getIntExtra("contactId", -1);
		String contactname = getIntent().getStringExtra("contactname");
		if (id != -1) {
			task = taskMgr.getTaskeventById(id);
		}
		// A found event wins over contactname, so editing never replaces the saved contacts.
		if (task != null) {
			// 编辑：显示原有内容
			edtName.setText(task.getTitle());
			txtEventdate.setText(task.getEventdate());
			// A null custom becomes an empty string because pickContacts and customNames call
			// contains on it.
			custom = task.getCustom() == null ? "" : task.getCustom();
			txtType.setText(task.getType());
			edtContent.setText(task.getContent());
			edtLocaltion.setText(task.getLocaltion());
		} else if (contactname != null && contactname.length() > 0) {
			// 从联系人进入：新事项带上该联系人
			List<Contact> cs = new ContactManager(this).getContactsByName(contactname);
			// Only the first contact returned for the name is used; with id 7, custom becomes
			// ",7,". An unknown name leaves custom empty.
			if (cs.size() > 0) {
				custom = "," + cs.get(0).getId() + ",";
			}
		}
		txtCustom.setText(customNames());

		((ImageButton) findViewById(R.id.imb_new_back)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		((Button) findViewById(R.id.btn_new_save)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				save();
			}
		});

		txtEventdate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pickDate(NewEventActivity.this, txtEventdate);
			}
		});

		txtCustom.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pickContacts();
			}
		});

		txtType.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pickType();
			}
		});
	}

	/** 先选日期再选时间，在txt中显示"yyyy-MM-dd HH:mm"（商品界面也用） */
	static void pickDate(final Context context, final TextView txt) {
		final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		final Calendar c = Calendar.getInstance();
		try {
			// Text that does not parse, such as an empty field, leaves the calendar at the current
			// time, which then seeds both dialogs. A parsed value reopens the pickers on the saved
			// date and time.
			c.setTime(sdf.parse(txt.getText().toString()));
		} catch (ParseException e) {
			// 未选日期时从现在开始
		}
		new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int month, int day) {
				// The same calendar carries the date into the time dialog, and txt is written only
				// in onTimeSet, so cancelling the time dialog leaves txt unchanged. DatePicker and
				// Calendar both count months from 0, so month passes through as is.
				c.set(year, month, day);
				// The final true asks for a 24-hour clock, matching HH in the format.
				new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
					@Override
					public void onTimeSet(TimePicker view, int hour, int minute) {
						c.set(Calendar.HOUR_OF_DAY, hour);
						c.set(Calendar.MINUTE, minute);
						txt.setText(sdf.format(c.getTime()));
					}
				}, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true).show();
			}
		}, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
	}

	/** 从所有联系人中多选 */
	private void pickContacts() {
		// Both arrays follow the order of contacts, so index i in the dialog is contacts.get(i).
		String[] names = new String[contacts.size()];
		final boolean[] checked = new boolean[contacts.size()];
		for (int i = 0; i < names.length; i++) {
			names[i] = contacts.get(i).getName();
			// Both commas are part of the match, so id 1 is not found inside ",12,".
			checked[i] = custom.contains("," + contacts.get(i).getId() + ",");
		}
		new AlertDialog.Builder(this).setTitle("联系人")
				.setMultiChoiceItems(names, checked, new DialogInterface.OnMultiChoiceClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which, boolean isChecked) {
						// Only this local array changes while the dialog is open; Cancel discards
						// it, and the next open rebuilds it from custom.
						checked[which] = isChecked;
					}
				})
				.setPositiveButton(R.string.app_OK, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// custom is rebuilt from scratch: checking ids 3 and 5 gives ",3", then
						// ",3,5", and finally ",3,5,". With nothing checked, custom stays empty
						// rather than a lone comma.
						custom = "";
						for (int i = 0; i < checked.length; i++) {
							if (checked[i]) {
								custom += "," + contacts.get(i).getId();
							}
						}
						if (custom.length() > 0) {
							custom += ",";
						}
						txtCustom.setText(customNames());
					}
				})
				.setNegativeButton(R.string.app_Cancel, null).show();
	}

	/** 从protype中单选类型 */
	private void pickType() {
		final String[] types = getResources().getStringArray(R.array.protype);
		// If several entries equal the shown text, the last one wins; -1 opens the list with
		// nothing selected.
		int index = -1;
		for (int i = 0; i < types.length; i++) {
			if (types[i].equals(txtType.getText().toString())) {
				index = i;
			}
		}
		new AlertDialog.Builder(this).setTitle("类型")
				.setSingleChoiceItems(types, index, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						txtType.setText(types[which]);
						// There is no OK button, so a single tap both chooses and closes.
						dialog.dismiss();
					}
				}).show();
	}

	/** 已选联系人的姓名，逗号分隔 */
	private String customNames() {
		String names = "";
		for (Contact contact : contacts) {
			if (custom.contains("," + contact.getId() + ",")) {
				// Names come in the order of contacts, not the order they were checked; ids 3 and
				// 5 named A and B give "A,B".
				names += (names.length() > 0 ? "," : "") + contact.getName();
			}
		}
		return names;
	}

	private void save() {
		String title = edtName.getText().toString();
		// Only the title is required; an empty date is saved as is and just skips the alarm.
		if (title.length() == 0) {
			CommonUtil.Toast(this, "请输入标题");
			return;
		}
		boolean isNew = task == null;
		if (isNew) {
			task = new Taskevent();
			// The flag is set only for new events; an edited event keeps whatever flag it had.
			task.setFlag(1);
		}
		task.setTitle(title);
		task.setEventdate(txtEventdate.getText().toString());
		task.setCustom(custom);
		task.setType(txtType.getText().toString());
		task.setContent(edtContent.getText().toString());
		task.setLocaltion(edtLocaltion.getText().toString());
		if (isNew) {
			taskMgr.addTaskevent(task);
		} else {
			taskMgr.modifyTaskevent(task);
		}
		// Runs for both new and edited events, after the event has been written.
		setAlarm(task);
		finish();
	}

	/** 有日期的事项在该时间提醒（AlamrReceiver） */
	private void setAlarm(Taskevent task) {
		Date date;
		try {
			// An empty or malformed date returns here, so no alarm is set.
			date = sdf.parse(task.getEventdate());
		} catch (ParseException e) {
			return;
		}
		// The request code below is the event time in whole minutes, e.g. 120000 ms gives 2. A
		// second save for the same minute reuses that PendingIntent, and FLAG_UPDATE_CURRENT
		// replaces its title and content extras.
		Intent intent = new Intent(this, AlamrReceiver.class);
		intent.putExtra("title", task.getTitle());
		intent.putExtra("cont", task.getContent());
		// 每个时间点一个提醒
		PendingIntent pi = PendingIntent.getBroadcast(this, (int) (date.getTime() / 60000), intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		// RTC_WAKEUP counts wall-clock time and wakes the device; per AlarmManager, a time already
		// past fires at once.
		am.set(AlarmManager.RTC_WAKEUP, date.getTime(), pi);
	}
}
