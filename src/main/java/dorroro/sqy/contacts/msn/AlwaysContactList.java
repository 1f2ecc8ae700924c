/*
 * Shows a contact list screen with the list_layout view; all list behavior comes from
 * BaseContactList.
 */
package dorroro.sqy.contacts.msn;

import android.os.Bundle;

import dorroro.sqy.contacts.R;

public class AlwaysContactList extends BaseContactList {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.list_layout);
	}
}
