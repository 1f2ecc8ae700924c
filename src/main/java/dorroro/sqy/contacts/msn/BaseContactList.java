/*
 * Shows the device call log in a ListActivity. A subclass sets its layout, which triggers
 * onContentChanged to attach the emptyText view, then passes a selection to setListAdapter. The
 * query runs through the ContentResolver, and a CallAdapter binds each row. onDestroy detaches the
 * cursor so it is closed with the screen.
 */
package dorroro.sqy.contacts.msn;

import android.app.ListActivity;
import android.content.Context;
import android.database.Cursor;
import android.provider.CallLog;
import android.view.View;
import android.widget.CursorAdapter;
import android.widget.ResourceCursorAdapter;
import android.widget.TextView;

import dorroro.sqy.contacts.R;

/**
 * 通话记录列表：子类设好list_layout后调用setListAdapter
 */
public class BaseContactList extends ListActivity {

	/**
	 * CursorAdapter needs an _id column, so _ID must stay; the other columns are the ones bindView
	 * reads.
	 */
	private static final String[] PROJECTION = new String[] {
			CallLog.Calls._ID, CallLog.Calls.CACHED_NAME,
			CallLog.Calls.NUMBER, CallLog.Calls.TYPE,
			CallLog.Calls.DURATION, CallLog.Calls.DATE };

	@Override
	public void onContentChanged() {
		super.onContentChanged();
		// 没有记录时显示emptyText
		View emptyText = findViewById(R.id.emptyText);
		if (emptyText != null) {
			getListView().setEmptyView(emptyText);
		}
	}

	/**
	 * 按条件查询系统通话记录，最新的在前
	 */
	protected void setListAdapter(String selection, String[] args) {
		// The selection may hold ? placeholders, which are filled in order from args.
		Cursor cursor = getContentResolver().query(CallLog.Calls.CONTENT_URI,
				PROJECTION, selection, args, CallLog.Calls.DEFAULT_SORT_ORDER);
		setListAdapter(new CallAdapter(this, cursor));
	}

	@Override
	protected void onDestroy() {
		if (getListAdapter() != null) {
			((CursorAdapter) getListAdapter()).changeCursor(null);
		}
		super.onDestroy();
	}

	private static class CallAdapter extends ResourceCursorAdapter {

		public CallAdapter(Context context, Cursor cursor) {
			// Flag 0 means the adapter neither requeries nor observes changes, so new calls appear
			// only after a new query.
			super(context, R.layout.callinfo, cursor, 0);
		}

		@Override
		public void bindView(View view, Context context, Cursor cursor) {
			TextView txtName = (TextView) view.findViewById(R.id.TextName);
			TextView txtType = (TextView) view.findViewById(R.id.TextType);
			TextView txtNumber = (TextView) view.findViewById(R.id.TextNumber);
			TextView txtDuration = (TextView) view.findViewById(R.id.TextDuration);

			String name = cursor.getString(cursor.getColumnIndex(CallLog.Calls.CACHED_NAME));
			String number = cursor.getString(cursor.getColumnIndex(CallLog.Calls.NUMBER));
			// 没有名字时显示号码
			txtName.setText(name == null || name.length() == 0 ? number : name);
			txtNumber.setText(number);
			// Duration is in seconds, so 75 displays as "75秒".
			txtDuration.setText(cursor.getLong(cursor.getColumnIndex(CallLog.Calls.DURATION)) + "秒");

			// Every type other than incoming or outgoing lands in the default branch and is shown
			// as missed.
			switch (cursor.getInt(cursor.getColumnIndex(CallLog.Calls.TYPE))) {
			case CallLog.Calls.INCOMING_TYPE:
				txtType.setText("来电");
				txtType.setTextColor(context.getResources().getColor(R.color.incoming));
				break;
			case CallLog.Calls.OUTGOING_TYPE:
				txtType.setText("去电");
				txtType.setTextColor(context.getResources().getColor(R.color.outgoing));
				break;
			default:
				txtType.setText("未接");
				txtType.setTextColor(context.getResources().getColor(R.color.missed));
				break;
			}
		}
	}
}
