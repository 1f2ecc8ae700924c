/*
 * Handles an alarm broadcast by vibrating once and posting a notification with sound, built from
 * the intent's "title" and "cont" extras, whose tap opens the app's launcher activity.
 */
package dorroro.sqy.contacts.ui;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Vibrator;

import dorroro.sqy.contacts.R;

public class AlamrReceiver extends BroadcastReceiver {

	private NotificationManager mNotificationManager; 
	private Notification mNotification;
	/**
	 * A fixed id means each new alarm replaces the notification still showing from the previous
	 * one.
	 */
	private final static int NOTIFICATION_ID = 1;
	@Override
	public void onReceive(final Context context, final Intent intent) {
		final Vibrator mVibrator = (Vibrator) context
				.getSystemService(Context.VIBRATOR_SERVICE);
		// Off/on pairs in milliseconds: wait 10, vibrate 2000, wait 10, vibrate 200; the repeat
		// index of -1 plays it once.
		long[] pattern = { 10, 2000, 10, 200 };
		mVibrator.vibrate(pattern, -1);
		mNotification = new Notification(R.drawable.ic_launcher, "代办事项提醒:" + intent.getStringExtra("title"), System.currentTimeMillis());
		mNotification.defaults = Notification.DEFAULT_SOUND;
		mNotificationManager = (NotificationManager) context
		.getSystemService(Context.NOTIFICATION_SERVICE);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  
		PackageManager pm = context.getPackageManager();  
		// Tapping the notification opens the app's launcher activity
		Intent notificationIntent = pm.getLaunchIntentForPackage(context.getPackageName());  
		// SINGLE_TOP reuses the launcher activity if it is already on top instead of stacking a
		// second copy.
		notificationIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);  
		PendingIntent mContentIntent =PendingIntent.getActivity(context, 0, notificationIntent, 0); 
		mNotification.setLatestEventInfo(context, intent.getStringExtra("title"), intent.getStringExtra("cont"), mContentIntent);
		mNotificationManager.notify(NOTIFICATION_ID, mNotification); 
	}

}
