/*
 * Lays out the module entries held in parallel static arrays as rows of COLUMNS cells. getCount
 * gives the row count, and getView maps each cell to an array index and starts the matching
 * activity when its icon or label is tapped.
 */
package dorroro.sqy.contacts.unit;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import dorroro.sqy.contacts.R;
import dorroro.sqy.contacts.Win8StyleActivity;
import dorroro.sqy.contacts.Win8StyleActivity2;
import dorroro.sqy.contacts.Win8StyleActivity3;
import dorroro.sqy.contacts.ui.EventActivity;
import dorroro.sqy.contacts.ui.GoodsActivity;
import dorroro.sqy.contacts.view.Congroudef;

/**
 * 首页模块列表，每行三个模块（图标+名称），点击打开该模块
 */
public class NavigationAdapter extends BaseAdapter {

	private static final int COLUMNS = 3;

	/**
	 * CLASSES, NAMES and ICONS are matched by index and must keep the same length and order;
	 * getCount counts NAMES only.
	 */
	private static final Class<?>[] CLASSES = { Win8StyleActivity.class,
			Win8StyleActivity2.class, Win8StyleActivity3.class,
			EventActivity.class, GoodsActivity.class, Congroudef.class };
	private static final String[] NAMES = { "节日短信", "祝福短信", "幽默短信", "待办事项",
			"商品管理", "群组设置" };
	private static final int[] ICONS = { R.drawable.holday, R.drawable.happy,
			R.drawable.funny, R.drawable.task, R.drawable.shop, R.drawable.group };

	private static final int[] IMAGE_IDS = { R.id.navigation_imageview1,
			R.id.navigation_imageview2, R.id.navigation_imageview3 };
	private static final int[] TEXT_IDS = { R.id.navigation_textview1,
			R.id.navigation_textview2, R.id.navigation_textview3 };

	private Activity context;

	public NavigationAdapter(Activity context) {
		this.context = context;
	}

	public int getCount() {
		// Rounds up: 6 entries give (6 + 2) / 3 = 2 rows, and 7 would give 3.
		return (NAMES.length + COLUMNS - 1) / COLUMNS;
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View itemView = context.getLayoutInflater().inflate(
				R.layout.navigation_listview_item, null);
		for (int i = 0; i < COLUMNS; i++) {
			// Row 1, column 2 gives 1 * 3 + 2 = 5, the sixth entry.
			final int index = position * COLUMNS + i;
			ImageView imageView = (ImageView) itemView.findViewById(IMAGE_IDS[i]);
			TextView textView = (TextView) itemView.findViewById(TEXT_IDS[i]);
			// With 7 entries, row 2 would show index 6 and hide its other two cells; with the
			// current 6, no cell is hidden.
			if (index >= NAMES.length) {
				// 最后一行不满三个
				imageView.setVisibility(View.INVISIBLE);
				textView.setVisibility(View.INVISIBLE);
				continue;
			}
			imageView.setImageResource(ICONS[index]);
			textView.setText(NAMES[index]);
			// index is final per cell, so each listener opens its own entry.
			View.OnClickListener listener = new View.OnClickListener() {
				public void onClick(View v) {
					context.startActivity(new Intent(context, CLASSES[index]));
				}
			};
			imageView.setOnClickListener(listener);
			textView.setOnClickListener(listener);
		}
		return itemView;
	}
}
