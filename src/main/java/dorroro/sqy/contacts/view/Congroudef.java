/*
 * Shows the saved contact groups as a list and lets the user add, open or delete them. Refreshdata
 * rebuilds the list from Congroupdao when the screen is created or resumed. Each change writes
 * through the DAO and then relies on that reload: adding a name in the dialog, deleting a row, or
 * returning from ContactListView. Tapping a row sends the group's stored numbers to
 * ContactListView for a result. onActivityResult saves that result under the group name that comes
 * back with it.
 */
package dorroro.sqy.contacts.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import dorroro.sqy.contacts.R;
import dorroro.sqy.contacts.database.Congroupdao;
import dorroro.sqy.contacts.unit.Lisviewitem;

/*
 * 群组设置
 * */
public class Congroudef extends Activity {

	private Button but1;
	private Button but2;
	private static final int CONTACT_REQUEST_CODE = 2;

	private ListView listView;
	private ArrayList<Lisviewitem> infomations;
	private MyListviewAdapter myListAdapter;
	/**
	 * One fifth of the display width in pixels. Rows use three times this value, so the name text
	 * gets 3/5 of the screen; e.g. a 1080 px display gives 216 and a 648 px text width.
	 */
	private int windowWidth;

	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.paradef);

		getcontrol();
		// 初始化
		infomations = new ArrayList<Lisviewitem>();
		WindowManager windowManager = getWindowManager();
		windowWidth = windowManager.getDefaultDisplay().getWidth();
		windowWidth = windowWidth / 5;
		setTitle("群组设置4");

		Refreshdata();
		but2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Congroudef.this.finish();
			}
		});

		but1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				CreateLoginAlert();
			}
		});

	}

	/**
	 * Ignores requestCode and resultCode: any returned Intent that has extras is stored as a
	 * strtype/numberStr pair. Android calls this before onResume, so the save happens before the
	 * list reloads.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 得到新Activity 关闭后返回的数据
		if (data == null) {
			return;
		}
		Bundle bundle = data.getExtras();
		if (bundle != null) {

			String numberStr = bundle.getString("numberStr");
			String strtype = bundle.getString("strtype");
			Congroupdao pdao = new Congroupdao(this);

			pdao.Save(strtype, numberStr);
		}

	}

	/**
	 * Reloads on every return to the foreground, so changes made in ContactListView or saved in
	 * onActivityResult appear. On first start this repeats the load already done in onCreate.
	 */
	public void onResume() {

		Refreshdata();
		super.onResume();
	}

	public void getcontrol() {
		listView = ((ListView) findViewById(R.id.list_goods));
		but1 = (Button) findViewById(R.id.button1);
		but2 = (Button) findViewById(R.id.button2);
	}

	private void CreateLoginAlert() {

		AlertDialog.Builder ad = new AlertDialog.Builder(this);
		ad.setTitle("新增分组");
		final View DialogView = LayoutInflater.from(this).inflate(
				R.layout.login, null);

		((TextView) DialogView.findViewById(R.id.password)).setText("新增分组");
		ad.setView(DialogView);

		ad.setPositiveButton("确定",
				new android.content.DialogInterface.OnClickListener() {

					public void onClick(DialogInterface arg0, int arg1) {
						EditText password = (EditText) DialogView
								.findViewById(R.id.txt_password);

						String strtemp = password.getText().toString();
						// An empty name saves nothing. A name is saved with an empty number string
						// only when findbytype returns a zero-length string for it, so a group the
						// DAO already finds is not added twice.
						if (!strtemp.isEmpty()) {
							Congroupdao pdao = new Congroupdao(Congroudef.this);
							if (pdao.findbytype(strtemp).length() == 0) {
								pdao.Save(strtemp, "");
							}
						}
						// Runs even when nothing was saved, so the list always matches the DAO
						// after the dialog closes.
						Refreshdata();

					}
				});

		ad.setNegativeButton("取消",
				new android.content.DialogInterface.OnClickListener() {

					public void onClick(DialogInterface arg0, int arg1) {
					}
				});

		ad.show();

	}

	private void Refreshdata() {
		infomations.clear();
		// Binds the previous adapter, which still points at the list cleared above. If the DAO
		// returns nothing and the block below is skipped, the view therefore shows no rows.
		listView.setAdapter(myListAdapter);
		Congroupdao pdao = new Congroupdao(this);
		String strName[] = pdao.findfistbyALL();

		if (strName.length != 0) { // 已存在

			for (int x = 0; x < strName.length; x++) {
				// Blank names are skipped, so the row count can be lower than the array length.
				if (!strName[x].isEmpty()) {
					infomations.add(new Lisviewitem(R.drawable.dgroup,
							strName[x], windowWidth * 3));
				}
			}

			// A new adapter is built on each refresh rather than updating the old one.
			myListAdapter = new MyListviewAdapter(this, infomations);
			myListAdapter.notifyDataSetChanged();
			listView.setAdapter(myListAdapter);
		}

	}

	public class MyListviewAdapter extends BaseAdapter {

		private List<Lisviewitem> list;

		private Activity context;

		public MyListviewAdapter(Activity context, List<Lisviewitem> list) {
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

		/**
		 * Inflates a new row on every call without using convertView, then binds the text, its
		 * width from Lisviewitem, and the icon.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {

			View itemView = context.getLayoutInflater().inflate(
					R.layout.list_item, null);
			final Lisviewitem info = list.get(position);
			final TextView textView = (TextView) itemView
					.findViewById(R.id.infoItem);
			ImageView imageView = (ImageView) itemView
					.findViewById(R.id.imageItem);
			Button detail = (Button) itemView.findViewById(R.id.detailItem);

			textView.setText(info.getWeatherText());

			textView.getLayoutParams().width = info.getBtnWidth1();

			imageView.setImageResource(info.getWeatherBitmap());
			itemView.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// 按分组名查出号码并打开联系人列表

					Congroupdao pdao = new Congroupdao(context);
					String strype = info.getWeatherText();
					String strresult = pdao.findbyname(strype);

					Intent intent = new Intent();
					Bundle bundle = new Bundle();
					bundle.putString("wNumberStr", strresult);
					bundle.putString("type", strype);
					bundle.putString("msn", "");

					intent.setClass(Congroudef.this, ContactListView.class);
					intent.putExtras(bundle);
					// Request code 0; whatever ContactListView returns arrives in
					// onActivityResult.
					startActivityForResult(intent, 0);

				}
			});
			detail.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {

					new AlertDialog.Builder(context)
							.setTitle(getString(R.string.app_Deletealbum))
							.setMessage(getString(R.string.app_suretoDelete))
							.setPositiveButton("OK",
									new DialogInterface.OnClickListener() {

										public void onClick(
												DialogInterface arg0, int arg1) {
											Congroupdao pdao = new Congroupdao(
													context);
											// The group name is read back from the row's TextView,
											// so deletion matches the displayed text.
											String tempstr = (String) textView
													.getText();
											pdao.Delte(tempstr);
											notifyDataSetChanged();
											// Rebuilds the list and a new adapter from the DAO,
											// which drops the deleted row.
											Refreshdata();
										}
									})
							.setNegativeButton(
									getString(R.string.app_Cancel),
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int which) {

										}
									}).show();

				}
			});

			return itemView;
		}
	}
}
