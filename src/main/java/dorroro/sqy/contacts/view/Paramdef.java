/*
 * Lists the saved text messages of one message type, passed in as the "type" extra, and lets the
 * user add, edit or delete them. Refreshdata loads the messages for that type from Smsdetaildao
 * when the screen is created or resumed. Adding through the dialog or deleting a row writes to the
 * DAO and then reloads. Tapping a message opens SMSAdd with its text and type, and the reload in
 * onResume picks up whatever was saved there.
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
import dorroro.sqy.contacts.database.Smsdetaildao;
import dorroro.sqy.contacts.unit.Lisviewitem;

/*
 * 短信设置
 * */
public class Paramdef extends Activity {

	private Button but1;
	private Button but2;

	private ListView listView;
	private ArrayList<Lisviewitem> infomations;
	private MyListviewAdapter myListAdapter;
	private int windowWidth;

	/**
	 * Message type taken from the starting Intent. It scopes every load, save and delete, and is
	 * also the screen title.
	 */
	private String typepo;

	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.paradef);

		getcontrol();
		// 初始化
		infomations = new ArrayList<Lisviewitem>();
		WindowManager windowManager = getWindowManager();
		windowWidth = windowManager.getDefaultDisplay().getWidth();
		// One fifth of the screen width; rows use three times it. E.g. 720 px gives 144, so the
		// text is 432 px wide.
		windowWidth = windowWidth / 5;
		Intent intent = this.getIntent();
		// The starting Intent must carry extras that include a "type" string.
		typepo = intent.getExtras().getString("type"); // 短信类型
		setTitle(typepo);

		Refreshdata();
		but2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Paramdef.this.finish();
			}
		});

		but1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				CreateLoginAlert();
			}
		});

	}

	/**
	 * Reloads each time the screen comes back, e.g. after SMSAdd saves an edit and finishes.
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
		ad.setTitle("新增短信");
		final View DialogView = LayoutInflater.from(this).inflate(
				R.layout.login, null);

		((TextView) DialogView.findViewById(R.id.password)).setText("新增短信");
		ad.setView(DialogView);

		ad.setPositiveButton(getResources().getString(R.string.app_OK),
				new android.content.DialogInterface.OnClickListener() {

					public void onClick(DialogInterface arg0, int arg1) {
						EditText password = (EditText) DialogView
								.findViewById(R.id.txt_password);

						String strtemp = password.getText().toString();
						// Non-empty text is saved under the current type. Unlike the group screen,
						// no lookup is made before saving.
						if (strtemp.length() > 0) {
							Smsdetaildao pdao = new Smsdetaildao(
									Paramdef.this);

							pdao.Save(typepo, strtemp);
						}
						Refreshdata();

					}
				});

		ad.setNegativeButton(getResources().getString(R.string.app_Cancel),
				new android.content.DialogInterface.OnClickListener() {

					public void onClick(DialogInterface arg0, int arg1) {
					}
				});

		ad.show();

	}

	private void Refreshdata() {
		infomations.clear();
		// Binds the old adapter over the cleared list, so an empty DAO result leaves the list
		// showing no rows.
		listView.setAdapter(myListAdapter);
		Smsdetaildao pdao = new Smsdetaildao(this);
		String strName[] = pdao.findtypebyname(typepo);

		if (strName.length != 0) { // 已存在

			for (int x = 0; x < strName.length; x++) {
				// Empty strings from the DAO produce no row.
				if (!strName[x].isEmpty()) {
					infomations.add(new Lisviewitem(R.drawable.mess,
							strName[x], windowWidth * 3));
				}
			}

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
		 * Builds a fresh row on each call. Here only the text view, not the whole row, opens the
		 * editor.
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
			textView.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// 打开短信编辑页面

					Intent intent = new Intent();
					Bundle bundle = new Bundle();
					// SMSAdd reads "volue" as the original text and later passes it to the DAO
					// together with the edited text.
					bundle.putString("volue", info.getWeatherText());
					bundle.putString("type", typepo);

					intent.setClass(Paramdef.this, SMSAdd.class);
					intent.putExtras(bundle);
					// Started without expecting a result; the list updates through onResume
					// instead.
					startActivity(intent);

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
											Smsdetaildao pdao = new Smsdetaildao(
													context);
											String tempstr = textView.getText()
													.toString();
											// Deletes by the displayed text within the current
											// type, then rebuilds the list.
											pdao.Delte(tempstr, typepo);
											notifyDataSetChanged();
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
