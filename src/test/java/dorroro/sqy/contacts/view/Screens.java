package dorroro.sqy.contacts.view;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowAlertDialog;

import dorroro.sqy.contacts.biz.ContactManager;
import dorroro.sqy.contacts.daompl.ContactService;
import dorroro.sqy.contacts.daompl.TelService;
import dorroro.sqy.contacts.model.Contact;
import dorroro.sqy.contacts.model.Tel;

/** Reads and taps what a screen shows, as a user would (the tests and Start use it). */
public final class Screens {
	private Screens() {
	}

	/** Stores a contact with its numbers in the app's tables and returns its id. */
	public static int contact(Context context, String name, String... numbers) {
		Contact c = new Contact();
		c.setName(name);
		new ContactService(context).insert(c);
		List<Contact> all = new ContactManager(context).getAllContacts();
		int id = all.get(all.size() - 1).getId();
		for (String number : numbers) {
			Tel tel = new Tel();
			tel.setId(id);
			tel.setTelNumber(number);
			new TelService(context).insert(tel);
		}
		return id;
	}

	/** The texts of the visible text views, in screen order. */
	static List<String> texts(Activity activity) {
		return texts(activity.getWindow().getDecorView());
	}

	/** The texts of the visible text views under root (a screen or a dialog's window). */
	public static List<String> texts(View root) {
		shadowOf(Looper.getMainLooper()).idle();
		List<String> out = new ArrayList<String>();
		collect(root, out, null);
		return out;
	}

	/** The visible text view showing the text, or null. */
	static TextView find(Activity activity, String text) {
		return find(activity.getWindow().getDecorView(), text);
	}

	private static TextView find(View root, String text) {
		shadowOf(Looper.getMainLooper()).idle();
		List<TextView> found = new ArrayList<TextView>();
		collect(root, new ArrayList<String>(), found);
		for (TextView view : found) {
			if (text.contentEquals(view.getText())) {
				return view;
			}
		}
		return null;
	}

	/** Taps the view showing the text: the nearest clickable view, else its list row. */
	static void tap(Activity activity, String text) {
		tap(activity.getWindow().getDecorView(), text);
	}

	/** Taps the view under root showing the text. */
	public static void tap(View root, String text) {
		View view = find(root, text);
		if (view == null) {
			throw new AssertionError("nothing shows " + text);
		}
		for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
			if (v.hasOnClickListeners()) {
				v.performClick();
				break;
			}
			if (v.getParent() instanceof AdapterView) {
				AdapterView<?> list = (AdapterView<?>) v.getParent();
				int position = list.getPositionForView(v);
				list.performItemClick(v, position, list.getItemIdAtPosition(position));
				break;
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Answers the latest dialog with its button (DialogInterface.BUTTON_...). */
	static void answer(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The view with the id inside the list row that shows the text. */
	static View inRow(Activity activity, String text, int id) {
		View v = find(activity, text);
		while (!(v.getParent() instanceof AdapterView)) {
			v = (View) v.getParent();
		}
		return v.findViewById(id);
	}

	private static void collect(View view, List<String> texts, List<TextView> views) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
			if (views != null) {
				views.add((TextView) view);
			}
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), texts, views);
			}
		}
	}
}
