/*
 * Builds its rows once, in the constructor, from every contact and that contact's first phone
 * number. It keeps names, numbers and checked as parallel lists indexed by list position. Rows
 * start checked when their number is in checkedNumbers; toggle flips one position and refreshes
 * the list, and getCheckedNumbers reads the choice back.
 */
package dorroro.sqy.contacts.unit;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import dorroro.sqy.contacts.biz.ContactManager;
import dorroro.sqy.contacts.biz.TelManager;
import dorroro.sqy.contacts.model.Contact;

/**
 * 联系人选择列表（ContactSelectActivity、ContactListView共用）：每行姓名、第一个号码和选择框，
 * 点击行切换选中
 */
public class ContactCheckAdapter extends BaseAdapter {

	private Activity context;
	private int layout;
	private int nameId;
	private int telId;
	private int checkId;

	private List<String> names = new ArrayList<String>();
	private List<String> numbers = new ArrayList<String>();
	private boolean[] checked;

	/**
	 * checkedNumbers: 开始时选中的号码
	 */
	public ContactCheckAdapter(Activity context, int layout, int nameId,
			int telId, int checkId, List<String> checkedNumbers) {
		this.context = context;
		this.layout = layout;
		this.nameId = nameId;
		this.telId = telId;
		this.checkId = checkId;

		TelManager telManager = new TelManager(context);
		// TelManager is queried once per contact; a contact without numbers gets an empty string
		// so the lists stay aligned.
		for (Contact contact : new ContactManager(context).getAllContacts()) {
			List<String> tels = telManager.getTelNumbersByContactId(contact.getId());
			names.add(contact.getName());
			numbers.add(tels.size() > 0 ? tels.get(0) : "");
		}
		checked = new boolean[numbers.size()];
		for (int i = 0; i < checked.length; i++) {
			// An empty number is never pre-checked, even when checkedNumbers holds the empty
			// string that "".split(",") produces.
			checked[i] = numbers.get(i).length() > 0
					&& checkedNumbers.contains(numbers.get(i));
		}
	}

	public void toggle(int position) {
		checked[position] = !checked[position];
		notifyDataSetChanged();
	}

	/**
	 * 选中联系人的号码（没有号码的不算）
	 */
	public List<String> getCheckedNumbers() {
		List<String> result = new ArrayList<String>();
		for (int i = 0; i < checked.length; i++) {
			// Two contacts sharing a checked number both add it, so the result can hold
			// duplicates.
			if (checked[i] && numbers.get(i).length() > 0) {
				result.add(numbers.get(i));
			}
		}
		return result;
	}

	public int getCount() {
		return names.size();
	}

	public Object getItem(int position) {
		return names.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated on every call and convertView is not reused. The checkbox only
		// shows state, which changes through toggle.
		View itemView = context.getLayoutInflater().inflate(layout, null);
		((TextView) itemView.findViewById(nameId)).setText(names.get(position));
		((TextView) itemView.findViewById(telId)).setText(numbers.get(position));
		((CheckBox) itemView.findViewById(checkId)).setChecked(checked[position]);
		return itemView;
	}
}
