/*
 * Edits one saved message and can pass its text on to contact selection for sending. onCreate
 * reads the original text and its type from the Intent extras and puts the text in the editor.
 * Saving hands the original text, the edited text and the type to Smsdetaildao.daliy, then closes
 * the screen.
 */
package dorroro.sqy.contacts.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import dorroro.sqy.contacts.R;
import dorroro.sqy.contacts.database.Smsdetaildao;
import dorroro.sqy.contacts.ui.ContactSelectActivity;

public class SMSAdd extends Activity {

	EditText et;

	Button btnSave;

	Button btnsend;
	
	int sid;

	String strnewtemp;
	String stroritemp; // 原内容

	String strtype; // 分类

	void findView() {
		et = (EditText) findViewById(R.id.add_et1);
		btnSave = (Button) findViewById(R.id.add_btn1);
		btnsend = (Button) findViewById(R.id.button2);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add);

		findView();

		// 获取值

		Intent intent = this.getIntent();
		Bundle bundle = intent.getExtras();

		// The Intent must carry extras, since they are read without a null check.
		stroritemp = bundle.getString("volue");

		strtype = bundle.getString("type");

		// 设置值
		et.setText(stroritemp);
		// The listeners are field initializers, so they already exist when onCreate assigns them.
		btnSave.setOnClickListener(saveSample);
		btnsend.setOnClickListener(saveSample2);
	}

	// 选择联系人发送短信
	View.OnClickListener saveSample2 = new View.OnClickListener() {

		public void onClick(View v) {
			Intent intent = new Intent();
			intent.setClass(SMSAdd.this, ContactSelectActivity.class);
			// Sends the current editor text, saved or not, as sms_body along with type 1.
			intent.putExtra("sms_body", et.getText().toString());
			intent.putExtra("type", 1);
			startActivity(intent);
			

		}

	};

	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

	}

	// 保存结果
	View.OnClickListener saveSample = new View.OnClickListener() {

		public void onClick(View v) {

			Smsdetaildao pdao = new Smsdetaildao(SMSAdd.this);
			String tempstr = et.getText().toString();
			// Passes the text as it was when the screen opened, the edited text and the type.
			// Finishing afterwards returns to the previous screen.
			pdao.daliy(stroritemp, tempstr, strtype);

			SMSAdd.this.finish();

		}

	};

}
