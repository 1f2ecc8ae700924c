/*
 * Builds the home screen and taps each of its six module labels in turn, checking that each tap
 * starts the matching activity. It then presses back twice to check the exit confirmation: the
 * negative answer keeps the screen open, and the positive one finishes it.
 */
package dorroro.sqy.contacts.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import dorroro.sqy.contacts.Win8StyleActivity;
import dorroro.sqy.contacts.Win8StyleActivity2;
import dorroro.sqy.contacts.Win8StyleActivity3;
import dorroro.sqy.contacts.ui.EventActivity;
import dorroro.sqy.contacts.ui.GoodsActivity;

/** J1: the home lists the six modules, a tap opens each, back asks before closing. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

	@Test
	public void homeOpensEachModuleAndAsksBeforeExit() {
		Navigation home = Robolectric.buildActivity(Navigation.class).setup().get();
		// The names and the screens are paired by index, so both lists must stay in the same
		// order.
		List<String> names = Arrays.asList("节日短信", "祝福短信", "幽默短信", "待办事项", "商品管理", "群组设置");
		List<Class<?>> screens = Arrays.<Class<?>>asList(Win8StyleActivity.class, Win8StyleActivity2.class,
				Win8StyleActivity3.class, EventActivity.class, GoodsActivity.class, Congroudef.class);
		assertTrue(Screens.texts(home).containsAll(names));
		for (int i = 0; i < names.size(); i++) {
			Screens.tap(home, names.get(i));
			Intent started = shadowOf(home).getNextStartedActivity();
			assertEquals(screens.get(i).getName(), started.getComponent().getClassName());
		}

		back(home);
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定要退出吗？", shadowOf(ask).getMessage());
		Screens.answer(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(home.isFinishing());

		back(home);
		Screens.answer(DialogInterface.BUTTON_POSITIVE);
		assertTrue(home.isFinishing());
	}

	/**
	 * Calls onKeyDown directly with a back key-down event, which is the path that shows the exit
	 * dialog here.
	 */
	private static void back(Navigation home) {
		home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}
}
