/*
 * Exercises the biz managers against Robolectric's application context by writing rows through a
 * manager, a service or Screens.contact and reading them back through the managers' lookups. Tasks
 * name their contacts in a custom text field that wraps each contact id in commas, and
 * getTasksByName goes from a contact name to those ids. The assertions count rows as if each test
 * starts with empty tables, so one test never reads another's data.
 */
package dorroro.sqy.contacts.biz;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dorroro.sqy.contacts.daompl.ContactService;
import dorroro.sqy.contacts.daompl.GroupService;
import dorroro.sqy.contacts.daompl.MsgService;
import dorroro.sqy.contacts.model.Goods;
import dorroro.sqy.contacts.model.Group;
import dorroro.sqy.contacts.model.Imagegood;
import dorroro.sqy.contacts.model.Msg;
import dorroro.sqy.contacts.model.Taskcust;
import dorroro.sqy.contacts.model.Taskevent;
import dorroro.sqy.contacts.view.Screens;

@RunWith(RobolectricTestRunner.class)
public class ManagersTest {
	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Builds an unsaved task with a fixed date, so no search result depends on today's date. The
	 * flag decides which lists the task appears in: in the first test, flag 1 appears in
	 * getAllnowTasks, flag 2 in getAllfinshTasks, and the flag -1 task is absent from getAllTasks.
	 */
	private Taskevent task(String title, String custom, String type, String content, String place, int flag) {
		Taskevent t = new Taskevent();
		t.setTitle(title);
		t.setCustom(custom);
		t.setType(type);
		t.setContent(content);
		t.setLocaltion(place);
		t.setEventdate("2026-12-20 09:00");
		t.setFlag(flag);
		return t;
	}

	/**
	 * Keeps the manager's order, so the assertions also check the order of results.
	 */
	private static List<String> titles(List<Taskevent> tasks) {
		List<String> out = new ArrayList<String>();
		for (Taskevent t : tasks) {
			out.add(t.getTitle());
		}
		return out;
	}

	@Test
	public void tasksComeBackByIdEachSearchAndFlag() {
		// Screens.contact returns the new contact's id, and any arguments after the name are
		// stored as that contact's phone numbers.
		int wang = Screens.contact(context, "王五", "111");
		EventManager events = new EventManager(context);
		events.addTaskevent(task("开会", "," + wang + ",", "会议", "季度总结", "公司", 1));
		events.addTaskevent(task("买花", "", "生日", "玫瑰", "花店", 2));
		events.addTaskevent(task("旧事", "," + wang + ",", "其他", "", "", -1));

		// Element 0 is 开会 because getAllTasks keeps insertion order here and leaves out the flag
		// -1 task; id 999 is never assigned, so that lookup gives null.
		int id = events.getAllTasks().get(0).getId();
		assertEquals("开会", events.getTaskeventById(id).getTitle());
		assertNull(events.getTaskeventById(999));
		// These calls pass 0, 1 or 2 as the second argument. With 2, both the flag 1 and flag 2
		// tasks can match, but the flag -1 旧事 still does not come back, even though it names 王五.
		assertEquals(Arrays.asList("开会"), titles(events.getTasksBytitle("会", 0)));
		assertEquals(Arrays.asList("买花"), titles(events.getTasksBytype("生日", 1)));
		assertEquals(Arrays.asList("开会"), titles(events.getTasksBycontent("总结", 2)));
		assertEquals(Arrays.asList("买花"), titles(events.getTasksBylocaltion("花店", 2)));
		assertEquals(Arrays.asList("开会"), titles(events.getTasksByName("王五", 2)));
		assertEquals(Arrays.asList("开会"), titles(events.getAllnowTasks()));
		assertEquals(Arrays.asList("买花"), titles(events.getAllfinshTasks()));
		assertEquals(Arrays.asList("开会", "买花"), titles(events.getAllTasks()));
		// a quote in the search text stays inside the literal
		assertEquals(0, events.getTasksBytitle("it's", 2).size());
	}

	@Test
	public void contactIdInCustomIsMatchedWholeBetweenCommas() {
		// Creates contacts c1 to c14, so 十五 is the fifteenth contact and its id has two digits.
		for (int i = 1; i < 15; i++) {
			Screens.contact(context, "c" + i);
		}
		int fifteen = Screens.contact(context, "十五");
		EventManager events = new EventManager(context);
		events.addTaskevent(task("五的", ",3,5,", "", "", "", 1));
		events.addTaskevent(task("十五的", "," + fifteen + ",", "", "", "", 1));
		// Searching 十五 must not match ",3,5,", and searching c5 must not match 十五's comma-wrapped
		// id, even though that id contains a 5. Each id is therefore compared whole, between
		// commas.
		assertEquals(Arrays.asList("十五的"), titles(events.getTasksByName("十五", 0)));
		assertEquals(Arrays.asList("五的"), titles(events.getTasksByName("c5", 0)));
		// An unknown name gives an empty list, not null.
		assertEquals(0, events.getTasksByName("无此人", 2).size());
	}

	@Test
	public void goodsAndPicturesRoundTrip() {
		GoodsManager goods = new GoodsManager(context);
		Goods cup = new Goods();
		cup.setTitle("茶杯");
		cup.setPrice("15");
		cup.setImage(new byte[] { 1, 2, 3 });
		goods.addGoods(cup);
		Goods pen = new Goods();
		pen.setTitle("笔");
		pen.setPrice("5");
		goods.addGoods(pen);

		// Price matches as contained text: "5" finds the 15 cup as well as the 5 pen.
		assertEquals(2, goods.getGoodsByprice("5").size());
		// A partial title matches, and the stored image bytes come back unchanged.
		Goods stored = goods.getGoodsByName("茶").get(0);
		assertArrayEquals(new byte[] { 1, 2, 3 }, stored.getImage());
		// modifyGoods writes the changed price back under the same id.
		stored.setPrice("18");
		goods.modifyGoods(stored);
		assertEquals("18", goods.getGoodsById(stored.getId()).getPrice());

		ImagegoodsManager images = new ImagegoodsManager(context);
		// An Imagegood's id is the goods id it belongs to, and telId is the picture row's own key,
		// which getImageGoodsById uses.
		for (String path : new String[] { "/a.png", "/b.png" }) {
			Imagegood image = new Imagegood();
			image.setId(stored.getId());
			image.setImage(path);
			images.addImagegood(image);
		}
		// Pictures come back in insertion order, so index 1 is /b.png.
		List<Imagegood> list = images.getLstImagegoodBygoodId(stored.getId());
		assertEquals("/b.png", images.getImageGoodsById(list.get(1).getTelId()).getImage());
		images.delGoodsbygooid(stored.getId());
		goods.delGoods(stored.getId());
		// Once a goods has no pictures, this lookup gives null rather than an empty list.
		assertNull(images.getLstImagegoodBygoodId(stored.getId()));
		assertEquals(Arrays.asList("笔"), Arrays.asList(goods.getAllGoods().get(0).getTitle()));
	}

	@Test
	public void taskCustomerLinksAreListedAndDeleted() {
		TaskcustManager links = new TaskcustManager(context);
		for (int i = 1; i <= 2; i++) {
			// taskcustId is the link's own key, id is the task (7) and contactid is 11 or 12.
			Taskcust link = new Taskcust();
			link.setTaskcustId(i);
			link.setId(7);
			link.setContactid(10 + i);
			links.addTaskcust(link);
		}
		assertEquals(2, links.getlTaskcustByTaskId(7).size());
		// Deleting by link key removes only link 1; delTaskcustByTaskId then clears every link of
		// task 7, after which the list is empty rather than null.
		links.delTaskcustById(1);
		assertNull(links.getTaskcustById(1));
		assertEquals(12, links.getTaskcustById(2).getContactid());
		links.delTaskcustByTaskId(7);
		assertEquals(0, links.getlTaskcustByTaskId(7).size());
	}

	@Test
	public void lookupsByNameOrNumberCompareWholeText() {
		// The apostrophe in the name goes through the query as text, and "O'Neil Jr" is not
		// counted because the whole name is compared.
		int id = Screens.contact(context, "O'Neil", "222", "333");
		Screens.contact(context, "O'Neil Jr");
		assertEquals(1, new ContactManager(context).getContactsByName("O'Neil").size());
		// 条件为null时取全部联系人
		assertEquals(2, new ContactService(context).getContactsByCondition(null).size());
		// The numbers come back in the order they were given to Screens.contact.
		assertEquals(Arrays.asList("222", "333"), new TelManager(context).getTelNumbersByContactId(id));

		Group group = new Group();
		group.setGroupName("朋友");
		new GroupService(context).insert(group);
		// Group names must match exactly: "朋" finds nothing and gives null.
		assertEquals("朋友", new GroupManager(context).getGroupsByName("朋友").getGroupName());
		assertNull(new GroupManager(context).getGroupsByName("朋"));

		MsgManager msgs = new MsgManager(context);
		// When no message has this address, the result is one more than the largest stored thread
		// id in these cases: 1 with no messages, and 5 once thread 4 exists. "22" does not match
		// the stored "222", so addresses are compared whole.
		assertEquals(1, msgs.getThreadIdByTelNumber("222"));
		Msg msg = new Msg();
		msg.setThreadId(4);
		msg.setAddress("222");
		msg.setContent("hi");
		new MsgService(context).insert(msg);
		assertEquals(4, msgs.getThreadIdByTelNumber("222"));
		assertEquals(5, msgs.getThreadIdByTelNumber("22"));
	}
}
