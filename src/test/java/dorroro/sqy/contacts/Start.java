package dorroro.sqy.contacts;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.Deque;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import dorroro.sqy.contacts.view.Screens;

/**
 * The program's start under Robolectric (README): finds the launcher activity through the manifest,
 * starts it, prints the texts its screen shows and writes target/screen-0.png. With -Dtaps="a,b"
 * it then acts as a user, one step after another: a text taps the view showing it (in the dialog
 * on top, if one shows), "#name" taps the view with that id, "=words" types the words into the
 * first input field and "#name=words" into the field with that id, "<" presses the back key. Each screen or dialog that follows is printed and saved as target/screen-N.png;
 * a screen that closes hands its result back to the one that opened it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<ActivityController<? extends Activity>>();
	private final Deque<Intent> opened = new ArrayDeque<Intent>();

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
		int step = 0;
		show(step);
		for (String tap : System.getProperty("taps", "").split(",")) {
			if (tap.isEmpty()) {
				continue;
			}
			System.out.println("== " + tap);
			Activity activity = screens.peek().get();
			View root = root(activity);
			if (tap.equals("<")) {
				activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
				activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			} else if (tap.startsWith("=")) {
				firstInput(root).setText(tap.substring(1));
			} else if (tap.startsWith("#")) {
				String[] idAndWords = tap.substring(1).split("=", 2);
				View view = root.findViewById(activity.getResources().getIdentifier(idAndWords[0], "id",
						activity.getPackageName()));
				if (idAndWords.length > 1) {
					((EditText) view).setText(idAndWords[1]);
				} else {
					view.performClick();
				}
			} else {
				Screens.tap(root, tap);
			}
			shadowOf(Looper.getMainLooper()).idle();
			Intent next = shadowOf(activity).getNextStartedActivity();
			if (next != null && next.getComponent() != null) {
				open(next);
			} else if (next != null) {
				System.out.println("(handed to another app: " + next + " " + next.getExtras() + ")");
			}
			while (screens.peek().get().isFinishing() && screens.size() > 1) {
				back();
			}
			if (screens.peek().get().isFinishing()) {
				System.out.println("(the program closed)");
				return;
			}
			show(++step);
		}
	}

	@SuppressWarnings("unchecked")
	private void open(Intent intent) throws Exception {
		if (!screens.isEmpty()) {
			screens.peek().pause().stop();
		}
		Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		screens.push(Robolectric.buildActivity(type, intent).setup());
		opened.push(intent);
	}

	/** Closes the screen on top and hands its result to the one below, which comes back. */
	private void back() {
		Activity closed = screens.pop().pause().stop().destroy().get();
		shadowOf(screens.peek().get()).receiveResult(opened.pop(), shadowOf(closed).getResultCode(),
				shadowOf(closed).getResultIntent());
		screens.peek().restart().start().resume();
	}

	private static Dialog dialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	/** The dialog on top, else the drop-down that shows, else the screen. */
	private static View root(Activity activity) {
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		return dialog() != null ? dialog().getWindow().getDecorView()
				: popup != null && popup.isShowing() ? popup.getContentView() : activity.getWindow().getDecorView();
	}

	private static EditText firstInput(View view) {
		if (view instanceof EditText) {
			return (EditText) view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			EditText found = firstInput(((ViewGroup) view).getChildAt(i));
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private void show(int step) throws Exception {
		Activity activity = screens.peek().get();
		View root = root(activity);
		System.out.println("== " + activity.getClass().getName() + " (" + activity.getTitle() + ")"
				+ (root != activity.getWindow().getDecorView() ? ", a dialog shows:" : ":"));
		for (String text : Screens.texts(root)) {
			System.out.println("  " + text);
		}
		Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
				Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File png = new File("target/screen-" + step + ".png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("(screenshot: " + png.getPath() + ")");
	}
}
