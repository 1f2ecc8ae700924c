/*
 * Checks three dao classes: texts filed under a type name, type and text pairs where the type 节日
 * is present before any save, and contact groups that start with five names and carry a data
 * string. The assertions show duplicate saves collapsing to one row, lookups that fall back to an
 * empty string, and list order following first insertion.
 */
package dorroro.sqy.contacts.database;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DaoTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void smsTextsSaveFindUpdateAndDelete() {
		Smsdetaildao dao = new Smsdetaildao(context);
		dao.Save("情人节", "我爱你");
		// Saving the same type and text twice still leaves one row, so the lookup at 195 returns a
		// one-element array.
		dao.Save("情人节", "我爱你");
		dao.Save("春节", "过年好");
		assertArrayEquals(new String[] { "我爱你" }, dao.findtypebyname("情人节"));
		// findbyname takes the text itself and returns it when found; when it is missing the
		// result is "", as at 207.
		assertEquals("过年好", dao.findbyname("过年好"));

		// an old text that is found is changed in place
		dao.daliy("我爱你", "永远爱你", "情人节");
		assertArrayEquals(new String[] { "永远爱你" }, dao.findtypebyname("情人节"));
		// an old text that is not found is saved as a new text of that type
		dao.daliy("没有的", "新的话", "情人节");
		assertEquals(Arrays.asList("永远爱你", "新的话"), Arrays.asList(dao.findtypebyname("情人节")));

		dao.Delte("永远爱你", "情人节");
		assertArrayEquals(new String[] { "新的话" }, dao.findtypebyname("情人节"));
		assertEquals("", dao.findbyname("永远爱你"));
	}

	@Test
	public void smsTypesAreSeededAndKeepOneRowPerPair() {
		Smstypedao dao = new Smstypedao(context);
		// 节日 exists before any save, with ten texts according to 221.
		assertEquals("儿童节", dao.findbyname("节日"));
		dao.Save("问候", "早安");
		dao.Save("问候", "早安");
		dao.Save("问候", "晚安");
		// findbyname returns the most recently saved text of the type here: 晚安 while it exists,
		// and 早安 once it is deleted.
		assertEquals("晚安", dao.findbyname("问候"));
		dao.Delte("问候", "晚安");
		assertEquals("早安", dao.findbyname("问候"));
		assertArrayEquals(new String[] { "早安" }, dao.findsecodebyALL("问候"));
		assertEquals(10, dao.findsecodebyALL("节日").length);
		// Type names come back in the order they were first stored.
		assertArrayEquals(new String[] { "节日", "问候" }, dao.findfistbyALL());
	}

	@Test
	public void groupsAreSeededSavedAndDeleted() {
		Congroupdao dao = new Congroupdao(context);
		assertEquals(Arrays.asList("朋友", "同事", "亲人", "同学", "领导"), Arrays.asList(dao.findfistbyALL()));
		dao.Save("客户", "");
		// findbytype returns the group name when it exists, and "" otherwise.
		assertEquals("客户", dao.findbytype("客户"));
		assertEquals("", dao.findbytype("供应商"));

		dao.savedata("朋友", "111,222");
		assertEquals("111,222", dao.findbyname("朋友"));
		// savedata replaces the group's data string instead of appending to it.
		dao.savedata("朋友", "333");
		assertEquals("333", dao.findbyname("朋友"));
		assertArrayEquals(new String[] { "333" }, dao.findsecodebyALL("朋友"));

		dao.Delte("客户");
		// Deleting 客户 leaves only the five starting groups.
		assertEquals(5, dao.findfistbyALL().length);
	}
}
