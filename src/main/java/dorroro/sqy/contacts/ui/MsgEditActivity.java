/*
 * Shows and continues one contact's text conversation. onCreate finds the contact's name and first
 * number from the contactId extra, picks the thread from the threadId extra or from MsgManager,
 * and binds that thread's messages to a SimpleAdapter through items. send() sends through
 * SmsManager, stores the message, and appends it to items so the list updates without reloading.
 */
package dorroro.sqy.contacts.ui;

import android.app.Activity;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dorroro.sqy.contacts.R;
import dorroro.sqy.contacts.biz.ContactManager;
import dorroro.sqy.contacts.biz.MsgManager;
import dorroro.sqy.contacts.biz.TelManager;
import dorroro.sqy.contacts.model.Contact;
import dorroro.sqy.contacts.model.Msg;
import dorroro.sqy.contacts.tool.CommonUtil;

/**
 * 与一个联系人的短信会话
 */
public class MsgEditActivity extends Activity {
	// 已发送短信的标记（同系统短信库的type）
	private static final int MSG_SENT = 2;

	private TextView txtMsgName;
	private ImageButton imbMsgCall;
	private ListView lsvItemsMsg;
	private EditText edtInputMsg;
	private Button btnSendMsg;

	private MsgManager msgMgr;
	private int threadId;
	/**
	 * These start empty, so the length check in send() still works when no contact or number is
	 * found.
	 */
	private String name = "";
	private String number = "";
	/**
	 * Backing list for the adapter; each map holds the "date" and "content" keys bound to txtDate
	 * and txtMsgContent.
	 */
	private List<Map<String, String>> items = new ArrayList<Map<String, String>>();
	private SimpleAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_msg_edit);

		txtMsgName = (TextView) findViewById(R.id.txtMsgName);
		imbMsgCall = (ImageButton) findViewById(R.id.imbMsgCall);
		lsvItemsMsg = (ListView) findViewById(R.id.lsvItemsMsg);
		edtInputMsg = (EditText) findViewById(R.id.edtInputMsg);
		btnSendMsg = (Button) findViewById(R.id.btnSendMsg);

		msgMgr = new MsgManager(this);

		// 联系人的姓名和第一个号码
		int contactId = getIntent().getIntExtra("contactId", -1);
		for (Contact contact : new ContactManager(this).getAllContacts()) {
			if (contact.getId() == contactId) {
				name = contact.getName();
				break;
			}
		}
		List<String> telNumbers = new TelManager(this).getTelNumbersByContactId(contactId);
		if (telNumbers.size() > 0) {
			// Only the first number is used for sending and dialling.
			number = telNumbers.get(0);
		}
		txtMsgName.setText(name);

		threadId = getIntent().getIntExtra("threadId", -1);
		// With no threadId extra, the thread is looked up by number, and a number with no messages
		// gets a fresh id.
		if (threadId == -1) {
			threadId = msgMgr.getThreadIdByTelNumber(number);
		}

		// 会话中的短信，先发的在前
		for (Msg msg : msgMgr.getMsgsByThreadId(threadId)) {
			addItem(msg);
		}
		// Created after items is filled and kept in a field, so send() can call
		// notifyDataSetChanged on the same list.
		adapter = new SimpleAdapter(this, items, R.layout.vlist_send_msgs,
				new String[] { "date", "content" },
				new int[] { R.id.txtDate, R.id.txtMsgContent });
		lsvItemsMsg.setAdapter(adapter);

		btnSendMsg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				send();
			}
		});

		imbMsgCall.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CommonUtil.dial(MsgEditActivity.this, number);
			}
		});
	}

	private void addItem(Msg msg) {
		Map<String, String> item = new HashMap<String, String>();
		item.put("date", msg.getMsgDate());
		item.put("content", msg.getContent());
		items.add(item);
	}

	/**
	 * 发送短信，存入会话并显示
	 */
	private void send() {
		String content = edtInputMsg.getText().toString();
		if (content.trim().length() == 0) {
			CommonUtil.Toast(this, "短信内容不能为空");
			return;
		}
		if (number.length() == 0) {
			CommonUtil.Toast(this, "该联系人没有电话号码");
			return;
		}

		// The sent and delivery intents are null, so no result is reported back, and the message
		// is stored whether or not it goes out.
		SmsManager.getDefault().sendTextMessage(number, null, content, null, null);

		Msg msg = new Msg();
		// The id is one past the number of messages shown, so 3 shown gives 4.
		msg.setId(items.size() + 1);
		msg.setThreadId(threadId);
		msg.setAddress(number);
		msg.setPerson(name);
		msg.setMsgMark(MSG_SENT);
		msg.setMsgDate(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
		msg.setContent(content);
		msgMgr.addMsg(msg);

		addItem(msg);
		// items already holds the new entry, and notifying redraws the list from it.
		adapter.notifyDataSetChanged();
		edtInputMsg.setText("");
	}
}
