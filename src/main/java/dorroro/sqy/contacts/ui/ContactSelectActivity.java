/*
 * Lets the user tick contacts, then passes the chosen numbers and the incoming "sms_body" text to
 * the system messaging app. ContactCheckAdapter holds the list and the checked state: item clicks
 * toggle a row, and the add button reads the checked numbers. Nothing is sent here; the messaging
 * app receives a prefilled draft.
 */
package dorroro.sqy.contacts.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import dorroro.sqy.contacts.R;
import dorroro.sqy.contacts.tool.CommonUtil;
import dorroro.sqy.contacts.unit.ContactCheckAdapter;

/**
 * 选择联系人，把短信内容（sms_body）交给短信程序发送
 */
public class ContactSelectActivity extends Activity {

	private ListView lsvContacts;
	private Button btnAdd;
	private Button btnBack;
	private ContactCheckAdapter adapter;

	private String smsBody;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contactselect);

		// Null when the starting Intent has no sms_body extra.
		smsBody = getIntent().getStringExtra("sms_body");

		lsvContacts = (ListView) findViewById(R.id.Lsv_contacts);
		btnAdd = (Button) findViewById(R.id.btn_add);
		btnBack = (Button) findViewById(R.id.btn_back);

		adapter = new ContactCheckAdapter(this, R.layout.vlist_contactnew,
				R.id.txtName, R.id.txtTel, R.id.ckbContact,
				new ArrayList<String>());
		lsvContacts.setAdapter(adapter);
		lsvContacts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Tapping anywhere on the row toggles its check box through the adapter.
				adapter.toggle(position);
			}
		});

		btnAdd.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				List<String> numbers = adapter.getCheckedNumbers();
				// An empty selection stops with a toast instead of opening an empty draft.
				if (numbers.size() == 0) {
					CommonUtil.Toast(ContactSelectActivity.this, "请选择联系人");
					return;
				}
				// 与EventActivity的短信按钮相同，交给短信程序
				Intent intent = new Intent(Intent.ACTION_VIEW);
				// The numbers are joined with ";" into one address string, so "123" and "456"
				// become "123;456".
				intent.putExtra("address", TextUtils.join(";", numbers));
				intent.setType("vnd.android-dir/mms-sms");
				intent.putExtra("sms_body", smsBody);
				startActivity(intent);
			}
		});

		btnBack.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ContactSelectActivity.this.finish();
			}
		});
	}
}
