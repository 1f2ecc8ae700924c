/*
 * Sends a broadcast straight to AlamrReceiver with "title" and "cont" extras and runs the main
 * looper so the receiver handles it. The test then reads the shadow NotificationManager and
 * Vibrator: one notification whose ticker text ends with the title and opens Navigation, plus a
 * vibration pattern.
 */
package dorroro.sqy.contacts.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dorroro.sqy.contacts.view.Navigation;

@RunWith(RobolectricTestRunner.class)
public class AlamrReceiverTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void reminderVibratesAndPostsANotificationThatOpensTheLauncher() {
		context.sendBroadcast(new Intent(context, AlamrReceiver.class).putExtra("title", "开会").putExtra("cont", "季度总结"));
		// The broadcast is delivered on the main looper; without idle() the receiver has not run
		// yet and no notification exists.
		shadowOf(Looper.getMainLooper()).idle();

		List<Notification> all = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
				.getAllNotifications();
		assertEquals(1, all.size());
		assertEquals("代办事项提醒:开会", all.get(0).tickerText.toString());
		// getSavedIntent returns the Intent inside the notification's PendingIntent.
		Intent open = shadowOf(all.get(0).contentIntent).getSavedIntent();
		assertEquals(Navigation.class.getName(), open.getComponent().getClassName());
		// In an Android vibration pattern, index 0 is the wait before vibrating and index 1 is the
		// first vibration length.
		assertEquals(2000, shadowOf((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).getPattern()[1]);
	}
}
