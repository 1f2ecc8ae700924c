/*
 * Shows the stranger list screen by inflating list_layout and then calling setListAdapter with the
 * fixed text "name is null" and null.
 */
package dorroro.sqy.contacts.msn;

import android.os.Bundle;

import dorroro.sqy.contacts.R;

public class StrangerContactList extends BaseContactList {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.list_layout);
        setListAdapter("name is null", null);	
	}

}
