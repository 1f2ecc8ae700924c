/*
 * Adapts a list of WeatherInfomation to rows of the listitem layout. Each row is filled with one
 * image and three texts from the item at that position, and the texts are sized with the item's
 * two widths.
 */
package dorroro.sqy.contacts.unit;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import dorroro.sqy.contacts.R;

/**
 * ParametActivity的列表：每行图片、名称、说明和“进入>>”
 */
public class MyListAdapter extends BaseAdapter {

	private List<WeatherInfomation> list;

	private Activity context;

	public MyListAdapter(Activity context, List<WeatherInfomation> list) {
		this.context = context;
		this.list = list;
	}

	public int getCount() {
		return list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call; convertView is not reused.
		View itemView = context.getLayoutInflater().inflate(R.layout.listitem,
				null);
		WeatherInfomation info = list.get(position);
		ImageView imageView = (ImageView) itemView
				.findViewById(R.id.list_image);
		TextView textView = (TextView) itemView.findViewById(R.id.list_text);
		TextView textView2 = (TextView) itemView.findViewById(R.id.list_text2);
		TextView textView3 = (TextView) itemView.findViewById(R.id.list_text3);

		imageView.setImageResource(info.getWeatherBitmap());
		textView.setText(info.getWeatherText());
		textView2.setText(info.getWeatherDesc());
		textView3.setText(info.getBtnText());
		// 名称和说明占width1，“进入>>”占width2
		textView.getLayoutParams().width = info.getBtnWidth1();
		textView2.getLayoutParams().width = info.getBtnWidth1();
		textView3.getLayoutParams().width = info.getBtnWidth2();
		return itemView;
	}
}
