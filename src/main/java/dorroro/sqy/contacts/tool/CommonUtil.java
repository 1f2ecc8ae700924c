/*
 * Small static helpers: logging with a one-letter level, short toasts, opening the dialer, and
 * handing email addresses to a mail app through an Intent.
 */
package dorroro.sqy.contacts.tool;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.List;

import dorroro.sqy.contacts.model.Email;

public class CommonUtil {

	/**
	 * 日志，level为 'v' 'd' 'i' 'w' 'e'
	 */
	public static void Log(String tag, String className, String text, char level) {
		String msg = className + ": " + text;
		switch (level) {
		case 'v':
			android.util.Log.v(tag, msg);
			break;
		case 'd':
			android.util.Log.d(tag, msg);
			break;
		case 'w':
			android.util.Log.w(tag, msg);
			break;
		case 'e':
			android.util.Log.e(tag, msg);
			break;
		// 'i' and any unrecognised character log at info level.
		default:
			android.util.Log.i(tag, msg);
		}
	}

	public static void Toast(Context context, String text) {
		android.widget.Toast.makeText(context, text, android.widget.Toast.LENGTH_SHORT).show();
	}

	/**
	 * 打开拨号界面
	 */
	public static void dial(Context context, String number) {
		// ACTION_DIAL only fills in the number and the user still places the call, so no call
		// permission is needed.
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
		context.startActivity(intent);
	}

	/**
	 * 给每个邮箱发邮件；没有邮箱时什么也不做
	 */
	public static void sendEmail(Context context, List<Email> emails) {
		if (emails == null || emails.size() == 0) {
			return;
		}
		String[] accounts = new String[emails.size()];
		for (int i = 0; i < accounts.length; i++) {
			accounts[i] = emails.get(i).getEmailAcount();
		}
		// ACTION_SENDTO with the mailto: scheme limits the choice to email apps. The recipients go
		// in EXTRA_EMAIL, so two Email rows give a two-element array.
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
		intent.putExtra(Intent.EXTRA_EMAIL, accounts);
		context.startActivity(intent);
	}
}
