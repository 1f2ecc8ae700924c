/*
 * Builds a three-tab screen for one contact: call records, SMS records and to-do items, each tab
 * hosting its own activity started by an Intent. The contact is looked up by the name read from
 * the "number" extra. Its first phone number feeds the call tab and the SMS thread lookup, while
 * the name itself goes to the to-do tab. Tab colors are applied once after the tabs are added and
 * again on every tab change.
 */
package dorroro.sqy.contacts.msn;

import android.app.TabActivity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TabHost;
import android.widget.TabHost.OnTabChangeListener;
import android.widget.TabWidget;
import android.widget.TextView;

import java.util.List;

import dorroro.sqy.contacts.R;
import dorroro.sqy.contacts.biz.ContactManager;
import dorroro.sqy.contacts.biz.MsgManager;
import dorroro.sqy.contacts.biz.TelManager;
import dorroro.sqy.contacts.model.Contact;
import dorroro.sqy.contacts.ui.EventActivity;
import dorroro.sqy.contacts.ui.MsgEditActivity;

public class CalllogTabs extends TabActivity {
	private TabWidget tabWidget;
	/**
	 * Holds the contact name, which arrives under the "number" extra key.
	 */
	private String name;
	/**
	 * The contact's first phone number, or "" when the contact has none.
	 */
	private String number;
	private ContactManager contactMgr;
	private TelManager telMgr;
	private MsgManager msgMgr;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The window title view is cast to TextView and its parent is recolored, so a title bar
		// with that id must exist.
		View titlewrap = findViewById(android.R.id.title);

		((TextView)titlewrap).setTextColor(Color.WHITE);
		((View)titlewrap.getParent()).setBackgroundColor(Color.parseColor("#106184"));

		final TabHost tabHost = getTabHost();

		telMgr = new TelManager(this);
		msgMgr = new MsgManager(this);
		contactMgr = new ContactManager(this);

		// The launching Intent must carry extras, since the bundle is used without a null check.
		Bundle bundle = getIntent().getExtras();
		name = bundle.getString("number");
		setTitle(name);

		List<Contact> contacts = contactMgr.getContactsByName(name);
		// At least one contact must match the name, otherwise get(0) throws
		// IndexOutOfBoundsException.
		Contact contact = contacts.get(0);
		List<String> telNumbers = telMgr.getTelNumbersByContactId(contact
				.getId());
		if (telNumbers.size() > 0) {
			number = telNumbers.get(0);
		} else {
			// An empty string rather than null keeps the later putExtra, lookup and length check
			// usable.
			number = "";
		}

		// 通话记录
		Intent telIntent = new Intent(this, MyContactList.class);
		telIntent.putExtra("number", number);
		// With CLEAR_TOP, activities above an existing instance of the call list are cleared when
		// it is reused.
		telIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		tabHost.addTab(tabHost.newTabSpec("myContact")
				.setIndicator("电话记录", getResources().getDrawable(R.drawable.tabphone))
				.setContent(telIntent));

		// 短信记录
		int threadId = msgMgr.getThreadIdByTelNumber(number);
		Intent msgIntent = new Intent(this, MsgEditActivity.class);
		// With no phone number, -1 is passed as the thread id instead of the lookup result.
		if (number.length() == 0) {
			msgIntent.putExtra("threadId", -1);
		} else {
			msgIntent.putExtra("threadId", threadId);
		}
		msgIntent.putExtra("contactId", contact.getId());
		tabHost.addTab(tabHost.newTabSpec("stranger")
				.setIndicator("短信记录", getResources().getDrawable(R.drawable.tabsms))
				.setContent(msgIntent));

		// 代办事项
		Intent eventIntent = new Intent(this, EventActivity.class);
		eventIntent.putExtra("contactname", name);
		tabHost.addTab(tabHost.newTabSpec("alwaysContact")
				.setIndicator("代办事项",
						getResources().getDrawable(R.drawable.tabtask))
				.setContent(eventIntent));

		// Called before the listener is set so the first-shown tabs are colored too.
		updateTabBackground(tabHost);
		tabHost.setOnTabChangedListener(new OnTabChangeListener() {
			@Override
			public void onTabChanged(String tabId) {
				updateTabBackground(tabHost);
			}
		});

	}

	private void updateTabBackground(TabHost tabHost) {
		for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
			View view = tabHost.getTabWidget().getChildAt(i);
			// Each tab indicator is expected to contain a TextView with android.R.id.title.
			TextView textview = (TextView) (tabHost.getTabWidget()
					.getChildAt(i).findViewById(android.R.id.title));// 获得每个子view中的TextView

			textview.setTextColor(Color.WHITE);
			if (tabHost.getCurrentTab() == i) {
				view.setBackgroundColor(Color.parseColor("#106184"));
			} else {
				view.setBackgroundColor(Color.parseColor("#106184"));
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		finish();
	}
}
