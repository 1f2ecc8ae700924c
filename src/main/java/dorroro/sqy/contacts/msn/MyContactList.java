/*
 * Shows the call-log entries whose number equals the "number" extra, using BaseContactList's list
 * and adapter. setContentView runs first, so the empty view is attached before the query.
 */
package dorroro.sqy.contacts.msn;

import android.os.Bundle;

import dorroro.sqy.contacts.R;

public class MyContactList extends BaseContactList {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_layout);
		// 该号码的通话记录
		String number = getIntent().getStringExtra("number");
		setListAdapter("number=?", new String[] { number });
	}

}
