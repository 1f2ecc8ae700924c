/*
 * Shows a checkable list of all contacts through ContactCheckAdapter, pre-checking those whose
 * number is in the wNumberStr extra. Tapping a row toggles it. The confirm button returns the
 * group name and the checked numbers with RESULT_OK, while the back button closes without setting
 * a result.
 */
package dorroro.sqy.contacts.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import java.util.Arrays;

import dorroro.sqy.contacts.R;
import dorroro.sqy.contacts.unit.ContactCheckAdapter;

/**
 * 选择群组的联系人：wNumberStr中的号码已选中，确定后返回群组名（strtype）和选中的号码（numberStr，逗号分隔）
 */
public class ContactListView extends Activity {

	private ListView listView;
	private Button btnSure;
	private Button btnBack;
	private ContactCheckAdapter adapter;

	private String strtype; // 群组名

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contact_view);

		Bundle bundle = getIntent().getExtras();
		strtype = bundle.getString("type");
		// wNumberStr must be present, since it is split directly below.
		String wNumberStr = bundle.getString("wNumberStr");
		setTitle(strtype);

		listView = (ListView) findViewById(R.id.list);
		btnSure = (Button) findViewById(R.id.btn_add);
		btnBack = (Button) findViewById(R.id.btn_back);

		// "138,139" becomes [138, 139]. An empty string becomes [""], which matches no row because
		// rows without a number are never pre-checked.
		adapter = new ContactCheckAdapter(this, R.layout.contact_list,
				R.id.mname, R.id.msisdn, R.id.check,
				Arrays.asList(wNumberStr.split(",")));
		listView.setAdapter(adapter);
		listView.setEmptyView(findViewById(R.id.empty));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				adapter.toggle(position);
			}
		});

		btnSure.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent data = new Intent();
				data.putExtra("strtype", strtype);
				// Checked numbers are joined in list order, e.g. "138,139"; with none checked, the
				// extra is an empty string.
				data.putExtra("numberStr",
						TextUtils.join(",", adapter.getCheckedNumbers()));
				setResult(RESULT_OK, data);
				finish();
			}
		});

		btnBack.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ContactListView.this.finish();
			}
		});
	}
}
