/*
 * Lists task events in a ListView and filters them through a three-entry dropdown (unfinished,
 * finished, all), optionally narrowed to the contact name passed in the "contactname" intent
 * extra. onCreate normalises that name, then calls init, which creates the managers, loads the
 * first list into the shared taskevent field and binds MyAdapter; the click, dropdown and result
 * handlers then reload through refleshLsvEvents. The search watcher instead builds taskevent by
 * merging several EventManager queries by id. MyAdapter reads the taskevent field directly, so
 * each reassignment is followed by binding a new adapter so the ListView requeries counts and
 * rows. Each row is coloured by its date, offers finish and delete buttons, and opens animated
 * buttons that dial, text or email the task's linked contacts.
 */
package dorroro.sqy.contacts.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnticipateInterpolator;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dorroro.sqy.contacts.R;
import dorroro.sqy.contacts.biz.ContactManager;
import dorroro.sqy.contacts.biz.EmailManager;
import dorroro.sqy.contacts.biz.EventManager;
import dorroro.sqy.contacts.biz.GroupManager;
import dorroro.sqy.contacts.biz.IMManager;
import dorroro.sqy.contacts.biz.MsgManager;
import dorroro.sqy.contacts.biz.SimAndSysContactManager;
import dorroro.sqy.contacts.biz.TelManager;
import dorroro.sqy.contacts.model.Contact;
import dorroro.sqy.contacts.model.Email;
import dorroro.sqy.contacts.model.Taskevent;
import dorroro.sqy.contacts.myview.MyPopupWindow;
import dorroro.sqy.contacts.pushmun.ComposerButtonAnimation;
import dorroro.sqy.contacts.pushmun.InOutAnimation;
import dorroro.sqy.contacts.pushmun.InOutImageButton;
import dorroro.sqy.contacts.tool.CommonUtil;
import dorroro.sqy.contacts.tool.ImageTools;

public class EventActivity extends Activity {
	/**
	 * Passed as the duration argument to each ComposerButtonAnimation built in the row photo click
	 * handler.
	 */
	public static final int DURATION = 200;
	/**
	 * Request codes given to startActivityForResult and matched in onActivityResult; codes 1 and 2
	 * reload the list only on RESULT_CANCELED, while code 3 reloads both lists whatever the
	 * result.
	 */
	public static final int REQUEST_CONTACT_ITEM_CLICK = 1;
	public static final int REQUEST_NEW_CONTACT_CLICK = 2;
	public static final int REQUEST_GROUP_MGR_CLICK = 3;

	private ContactManager contactMgr;
	private GroupManager groupMgr;
	private EmailManager emailMgr;
	private TelManager telMgr;
	private IMManager imMgr;
	private MsgManager msgMgr;
	private SimAndSysContactManager simAndSysContactMgr;
	/**
	 * Source of every task query in this activity and the only writer used by the row finish and
	 * delete buttons.
	 */
	private EventManager taskMgr;
	
	/**
	 * Rebuilt by initGroup with three fixed labels whose order matches the switch in
	 * getTaskeventByGroupPosition: 0 unfinished, 1 finished, 2 all.
	 */
	private List<String> groupNames;
	private List<Contact> contacts;
	/**
	 * Shared by the activity and MyAdapter; init, refleshLsvEvents and the search watcher replace
	 * it, and the adapter indexes into whatever list it holds at that moment.
	 */
	private List<Taskevent> taskevent;
	
	// 通讯录工具栏
	private RelativeLayout rlContactTool;
	private ImageButton imbDownContact;
	private ImageButton imbNewContact;
	private TextView txtContactTool;
	private EditText edtSearchContact;
	private ListView lsvContact;
	private ListView lsvGroup;
	private ImageView imgview;

	/**
	 * Created on first use by check and reused on later opens, together with the lsvGroup inside
	 * it.
	 */
	private MyPopupWindow popupWindow;
	
	private static final int yOffset = -13;
	private static final int xOffset = 16;
	
	// 当前groupview中选中的项
	private int groupPosition = 0;
	// 当前activity中选择的项
	private int nowGroupPosition = 0;
	/**
	 * Array form of groupNames, used for the dropdown rows and for the toolbar title indexed by
	 * nowGroupPosition.
	 */
	private String[] mItems;
	
	private int nowPosMenu;

	private Context context;
	private Menu myMenu;
	private AlertDialog dialog;
	private AlertDialog dialog2;
	
	/**
	 * While true, row clicks do nothing and the Back key is swallowed; newtasks sets it back to
	 * false.
	 */
	private boolean isContactMgr = false;
	private LayoutInflater inflater;
	
	private Map<Integer, Boolean> isChecked;
	
	private int ckbCount = 0;
	
	/**
	 * Empty means the list follows the dropdown alone; otherwise init and refleshLsvEvents query
	 * tasks by this name.
	 */
	private String contactname = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_event);
		
		// getStringExtra gives null when the extra is absent, and the empty-string default lets
		// init and refleshLsvEvents call length() on it.
		contactname = getIntent().getStringExtra("contactname");
		if(contactname == null)
		{
			contactname = "";
		}
		
		// init reads contactname and looks up every view used below, so it must follow the name
		// check and precede registerForContextMenu and the listener setup.
		init();
		
		registerForContextMenu(lsvContact);
		
		imgview = (ImageView) findViewById(R.id.imgLineevent02);
		
		rlContactTool.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {						
				// 创建一个PopuWidow对象
				check();	
				// check creates lsvGroup on its first call, so it has to run before
				// refleshLsvGroup sets that list's adapter.
				refleshLsvGroup();
				
				imbDownContact.setBackgroundResource(R.drawable.spinner_down);				
				popupWindow.showAsDropDown(findViewById(R.id.rlToolbarevent01), 80, -10);
				CommonUtil.Log("sqy", "MainActivity", "showAsDropDown", 'i');					

				// The listener is re-set on each open; a pick stores the position in both position
				// fields, updates the title and reloads the tasks before closing the popup.
				lsvGroup.setOnItemClickListener(new AdapterView.OnItemClickListener(){
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						nowGroupPosition = position;
						txtContactTool.setText(mItems[position]);
						groupPosition = position;
						
						refleshLsvEvents();
						
						popupWindow.dismiss();
					}
				});
			}
		});
		
		imgview.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				newtasks();
			}
		});
				
		imbNewContact.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
					newtasks();
			}
		});

		lsvContact.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				
				// The id comes from MyAdapter.getItemId, so it is the task's id, not the row
				// position.
				CommonUtil.Log("sqy", "ContactActivity", "lsvContact.setOnItemClickListener:id=" + id + ",position=" + position, 'i');
				
				int contactId = (int)id;
				
				// The task id travels under the extra key "contactId"; in multi-select mode the
				// click is ignored.
				if(!isContactMgr)
				{
					// 通讯录不处于多选状态--进入查看页面
					Intent intent = new Intent(context,NewEventActivity.class);
					intent.putExtra("contactId", contactId);
					EventActivity.this.startActivityForResult(intent, REQUEST_CONTACT_ITEM_CLICK);
				}
				
			}
		});
		
		//搜索事件
		edtSearchContact.addTextChangedListener(new TextWatcher () 
		{
			public void afterTextChanged (Editable s) 
			{
				
			} 
		
			public void beforeTextChanged (CharSequence s, int start, int count, int after) 
			{
				
			} 
		
			public void onTextChanged (CharSequence s, int start, int before, int count) 
			{
				//监听文本变化，搜索出相关的事项
				
				String str = s.toString();
				// An emptied box restores the list for the current dropdown choice and contact
				// name.
				if(s.length()==0)
				{
					refleshLsvEvents();
				}	
				else
				{
					
					// The list bound now is cleared and rebound empty, and is then replaced by the
					// merged query results below.
					taskevent.clear();
					// 设置MyAdapter
					MyAdapter adapter = new MyAdapter(context);
					// 显示事项列表
					lsvContact.setAdapter(adapter);	
					
					// Each query receives the text and groupPosition but not contactname; listhb
					// appends only ids not yet present, so title matches come first, then name,
					// type, content and location matches. The closing title query adds only ids
					// the first call did not return.
					taskevent = taskMgr.getTasksBytitle(str, groupPosition);
					taskevent = listhb(taskevent,taskMgr.getTasksByName(str, groupPosition));
					taskevent = listhb(taskevent,taskMgr.getTasksBytype(str, groupPosition));
					taskevent = listhb(taskevent,taskMgr.getTasksBycontent(str, groupPosition));
					taskevent = listhb(taskevent,taskMgr.getTasksBylocaltion(str, groupPosition));
					taskevent = listhb(taskevent,taskMgr.getTasksBytitle(str, groupPosition));
					// 设置MyAdapter
					MyAdapter adapter2 = new MyAdapter(context);
					// 显示事项列表
					lsvContact.setAdapter(adapter2);
					
				}	
				
			}
		}
		);
		
	}
	
	@SuppressLint("UseSparseArrays")
	public void init() {
		// Assigned first because every manager below is built from it.
		context = this;
		taskMgr=new EventManager(context);
		contactMgr = new ContactManager(context);
		groupMgr = new GroupManager(context);
		telMgr = new TelManager(context);
		emailMgr = new EmailManager(context);
		imMgr = new IMManager(context);
		msgMgr = new MsgManager(context);		
		contacts = new ArrayList<Contact>();
		taskevent = new ArrayList<Taskevent>();
		
		// Builds the labels so mItems exists before the dropdown or title is first used.
		initGroup();
		
		// The same source choice as refleshLsvEvents, without the toast shown for an empty result.
		if(contactname.length() == 0)
		{
			taskevent = getTaskeventByGroupPosition();
		}
		else
		{
			taskevent = taskMgr.getTasksByName(contactname, groupPosition);
		}	

		// Views are looked up after the data is loaded; the adapter binding below needs
		// lsvContact.
		imbDownContact = (ImageButton) findViewById(R.id.imbDownContactevent);
		txtContactTool = (TextView) findViewById(R.id.txtContactToolevent);
		lsvContact = (ListView) findViewById(R.id.Lsv_contacts);
		rlContactTool = (RelativeLayout) findViewById(R.id.rlContactevent);
		edtSearchContact = (EditText) findViewById(R.id.edtFindContact);
		imbNewContact = (ImageButton) findViewById(R.id.imbNewEvent);
		
		isChecked = new HashMap<Integer, Boolean>();
		
		// 设置MyAdapter
		MyAdapter adapter = new MyAdapter(context);
		// 显示事项列表
		lsvContact.setAdapter(adapter);
		
		simAndSysContactMgr = new SimAndSysContactManager(context);
		}
	
	public void initGroup()
	{
		// A new list on each call, so repeated calls from refleshLsvGroup always yield the same
		// three labels without duplicates.
		groupNames = new ArrayList<String>();

		groupNames.add("未完成");
		groupNames.add("已完成");
				
		groupNames.add("全部");
		
		mItems = new String[groupNames.size()];
		// toArray fills the presized array; with three labels mItems has indices 0 to 2.
		mItems = groupNames.toArray(mItems);
		CommonUtil.Log("sqy", "MainActivity", "groupNames.toArray()", 'i');
	}
	
	/** 返回当前分组下的联系人 */
	public List<Contact> getContactsByGroupPosition(){
		// Position 0 gives all contacts, the last position gives group id 0, and any other
		// position looks up a group by its label; with the three labels, position 2 equals
		// groupSize - 1 and so uses group id 0.
		List<Contact> cs;
		int groupSize = groupNames.size();
		if(groupPosition == 0){
			cs = contactMgr.getAllContacts();
		}
		else if(groupPosition == groupSize - 1){
			cs = contactMgr.getContactsByGroupId(0);
		}
		else{
			CommonUtil.Log("sqy", "getContactsByGroupPosition", groupNames.get(groupPosition), 'i');
			cs = contactMgr.getContactsByGroupId(
					groupMgr.getGroupsByName(groupNames.get(groupPosition)).getGroupId());
		}
		
		return cs;
	}
	
	public List<Taskevent> getTaskeventByGroupPosition()
	{
		List<Taskevent> rettask;
		
		// Positions 0, 1 and 2 match the dropdown labels; any other value falls back to all tasks.
		switch (groupPosition) {
			case 0:
				// 未完成
				rettask = taskMgr.getAllnowTasks();
				break;
			case 1:
				// 已完成
				rettask = taskMgr.getAllfinshTasks();
				break;
			case 2:
				// 全部
				rettask = taskMgr.getAllTasks();
				break;				
			default:
				// 全部
				rettask = taskMgr.getAllTasks();
		}
		
		return rettask;
	
	}
	
	/*
	下拉框选择改变时刷新事件列表
	*/
	public void refleshLsvEvents()
	{
		if(contactname.length() == 0)
		{
			taskevent = getTaskeventByGroupPosition();
		}
		else
		{
			taskevent = taskMgr.getTasksByName(contactname, groupPosition);
		}
		
		// An empty result still rebinds the adapter, so the list empties as well as showing the
		// toast.
		if(taskevent.size() == 0)
		{
			CommonUtil.Toast(context, "当前无事项");
		}
		
		// 设置MyAdapter
		MyAdapter adapter  = new MyAdapter(context);
		// 设置事项列表显示
		lsvContact.setAdapter(adapter);
	}
	
	public void refleshLsvGroup()
	{

		initGroup();
		
		System.out.println("===>"+groupNames.size());
		System.out.println("===>"+groupPosition);
		System.out.println("===>"+nowGroupPosition);
		
		// nowGroupPosition is only set from dropdown positions, so it stays within mItems' three
		// entries.
		txtContactTool.setText(mItems[nowGroupPosition]);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.vlist_group, mItems);
		// 设置分组下拉列表
		lsvGroup.setAdapter(adapter);
	}
	
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
	}
	
	@Override  
	protected void onActivityResult(int requestCode, int resultCode, Intent data)   
	{  
		// Clearing the search text also fires the watcher, whose empty-text branch reloads the
		// tasks once more.
		if(requestCode == REQUEST_GROUP_MGR_CLICK)
		{
				refleshLsvGroup();
				refleshLsvEvents();
				edtSearchContact.setText("");
		}

		if(requestCode == REQUEST_NEW_CONTACT_CLICK)
		{
			// Only a cancelled child result triggers a reload here; any other result code leaves
			// list and search text as they are.
			if(resultCode == RESULT_CANCELED)
			{
				edtSearchContact.setText("");
				refleshLsvEvents();
			}	
		}
		
		if(requestCode == REQUEST_CONTACT_ITEM_CLICK)
		{
			if(resultCode == RESULT_CANCELED)
			{
				edtSearchContact.setText("");
				refleshLsvEvents();
			}	
		}
	}      
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// In multi-select mode Back is consumed, so the activity stays open.
		if (isContactMgr && (keyCode == KeyEvent.KEYCODE_BACK)) {// 拦截返回按钮事件
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}
	 //listA作为主列表
	 private List<Email> listhbe(List<Email> listA, List<Email> listB)
	 {
		 if(listA == null)
		 {
			 listA = new ArrayList<Email>();
		 }
		 for(Email item : listB)  
		 {  
			if(!listA.contains(item)) 
			{
				 listA.add(item); 
			} 
		 }
		 return listA;
	
	 }
	 
	private void check()
	{
		
		// The popup and its list are built only once, from the popup_select layout, anchored to
		// imbDownContact.
		if(popupWindow == null)
		{
			// 创建弹出窗体比对象
			@SuppressWarnings("static-access")
			View view = getLayoutInflater().inflate(R.layout.popup_select, null);
			lsvGroup = (ListView)view.findViewById(R.id.lsvGroup);
			popupWindow = new MyPopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, imbDownContact);
			// 设置点击外边缘可以自动关闭Popup
			popupWindow.setFocusable(true);
			popupWindow.setTouchable(true);
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
		}
		
		// The toolbar click calls this just before showAsDropDown, so tapping while the popup is
		// open closes it and shows it again.
		if(popupWindow.isShowing()){
			popupWindow.dismiss();	
		}
	}
	 
	 private void newtasks()
	 {
		 			// The current contact name goes to the new-task screen, and the cancelled
		 			// result brings a reload through onActivityResult.
		 			Intent intent = new Intent(context,NewEventActivity.class);
					intent.putExtra("contactname", contactname);
					EventActivity.this.startActivityForResult(intent, REQUEST_NEW_CONTACT_CLICK);			 
					isContactMgr = false;

					// 状态变化--标题重置
					if(myMenu != null){
						myMenu.getItem(0).setTitle("批量管理");
						myMenu.getItem(1).setEnabled(false);
						myMenu.getItem(2).setEnabled(false);
						myMenu.getItem(3).setEnabled(false);
					}
	 }
	 
	 // 把listB中id不在listA里的事项合并进listA
	 private List<Taskevent> listhb(List<Taskevent> listA, List<Taskevent> listB)
	 {
		 // listA is changed in place and returned; each listB item is checked against every id
		 // already in listA, including ones added earlier in this loop. Example: A ids [3,5] and B
		 // ids [5,7,7] give [3,5,7].
		 for(Taskevent item : listB)  
		 {  
			boolean found = false;
			for(Taskevent taskeventA : listA)
			{
				   if(taskeventA.getId() == item.getId()) 
				   {
					   found = true;
					   break;
				   }  	
			}
			if(!found)
			{
				listA.add(item);
			}
		  
		 }
		 return listA;
	 }
	
	/**
	 * Keeps no copy of the data and indexes into the outer taskevent field on each call, so a
	 * replaced list shows once a new adapter is bound.
	 */
	class MyAdapter extends BaseAdapter {
		private LayoutInflater inflater;
		
	    private boolean areButtonsShowing = true;
		private View popView;
		private PopupWindow mPopupWindow;
		
		public MyAdapter(Context context) {
			inflater = LayoutInflater.from(context);
		}
		@Override
		public int getCount() {			
			// Side effect on every count request: the search hint shows the current number of
			// tasks, e.g. "| 共3件" for three.
			edtSearchContact.setHint("待办事件搜索 " + "| 共"+taskevent.size()+"件");
		
			return taskevent.size();
		}
		@Override
		public Object getItem(int position) {
			return taskevent.get(position);
		}
		@Override
		public long getItemId(int position) {
			// The task id returned here is the id the row click handler sends on to
			// NewEventActivity.
			return taskevent.get(position).getId();		
		}
		
		/**
		 * Rows are recycled, so every colour, visibility and listener below is set in both
		 * branches of each choice rather than only when it differs from the layout default.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
				if(convertView == null) {	
					// 如果为空则根据layout布局来新建一项			
					convertView = inflater.inflate(R.layout.vlist_eventsnew, null);
				}

				final  View temp = convertView;
				
				ImageView  imgPhoto = (ImageView) convertView.findViewById(R.id.imgPhoto);
				TextView txtTitle = (TextView) convertView.findViewById(R.id.txtTitle);
				TextView txtevendate = (TextView) convertView.findViewById(R.id.txtevendate);
				TextView  txtevencont = (TextView) convertView.findViewById(R.id.txtevencont);
				
				ImageButton  imbfinsh = (ImageButton) convertView.findViewById(R.id.finsh);
				ImageButton imbdelete = (ImageButton) convertView.findViewById(R.id.delete);
				
				Date nowdate = new Date();
				// A date-only text parses with sdf but throws with sdf2, so the catch sets both
				// dates to now and the row ends up yellow like an undated task.
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
				//判断日期颜色
				Taskevent task = taskevent.get(position);
				Date d = null;
				Date d2 = null;
				
				try {
					// A task with no date, or one whose text still ends with the placeholder
					// "执行日期", is treated as dated now. It is then never orange, and because d
					// is nowdate itself, which is cut to midnight below, it counts as today.
					if(task.getEventdate().length() == 0 || task.getEventdate().endsWith("执行日期"))
					{
						d= nowdate;
						d2= nowdate;
					}
					else
					{
						d= sdf.parse(task.getEventdate());
						d2= sdf2.parse(task.getEventdate());//有时次事件需要比较到小时与分钟
					}
					
				} catch (ParseException e) {
					e.printStackTrace();
					// 日期读不出时与未选日期一样，当作现在
					d= nowdate;
					d2= nowdate;
				}
				
				// d2 keeps the hour and minute, so a task dated today at an hour already past is
				// orange while one later today is not; when d2 is nowdate itself the comparison is
				// 0.
				int flag = d2.compareTo(nowdate);
				if(flag == -1) {
					convertView.setBackgroundColor(Color.parseColor("#FF6600"));
					imgPhoto.setBackgroundColor(Color.parseColor("#FF6600"));
				}  
				else{
					
					// nowdate itself is cut to today's midnight so that comparing it with d tests
					// only the day: equal means yellow, and a later day means blue.
					String strnowdate = sdf.format(nowdate);
					
					try {
							nowdate.setTime(sdf.parse(strnowdate).getTime());//此处不需要比较到小时与分钟
						} catch (ParseException e) {
							e.printStackTrace();
						}		

				    // d from sdf is the midnight of its day, so it equals today's midnight only
				    // for a task dated today; tomorrow or later gives blue.
				    if(d.compareTo(nowdate) == 0)
					{
						convertView.setBackgroundColor(Color.parseColor("#CCCC33"));
						imgPhoto.setBackgroundColor(Color.parseColor("#CCCC33"));
					}
					
					else
					{
						convertView.setBackgroundColor(Color.parseColor("#336699"));
						imgPhoto.setBackgroundColor(Color.parseColor("#336699"));
						
					}
				}
		
				// The task's stored image bytes are decoded by ImageTools for the photo view,
				// which also opens the action buttons.
				imgPhoto.setImageBitmap(ImageTools.getBitmapFromByte(task.getImage()));
				
				txtTitle.setText(task.getTitle());
				txtevendate.setText(task.getEventdate());
				txtevencont.setText(task.getContent());
				//==============imgButton点击事件===========================
				//如果是已完成删除完成按钮
				if(task.getFlag() != 1)
				{
					imbfinsh.setVisibility(View.GONE);
					imbdelete.setVisibility(View.GONE);
				}
				else
				{
					// 复用的行可能来自已完成的事项
					imbfinsh.setVisibility(View.VISIBLE);
					imbdelete.setVisibility(View.VISIBLE);
				}
				
				imbfinsh.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {

						// The lookup uses the current list at click time; the reload rebinds a new
						// adapter, so positions match the list being shown.
						Taskevent tasktmp = taskevent.get(position);
						tasktmp.setFlag(2);
						taskMgr.modifyTaskevent(tasktmp);
						refleshLsvEvents();
					}
				});
				
				imbdelete.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						
						Taskevent tasktmp = taskevent.get(position);
						tasktmp.setFlag(-1);
						// Deleting only stores flag -1 through modifyTaskevent and reloads,
						// leaving the record for EventManager to filter.
						taskMgr.modifyTaskevent(tasktmp);
						refleshLsvEvents();
					}
				});
				
				//==============imgButton点击事件===========================
				// 本行事项的联系人号码
				String strphonenume="";
				String strphonenumelist="";
				String tempconid = task.getCustom();
				if(tempconid.length() > 0)
				{
					String[] arrname=tempconid.split(",");
					for(String strcontid  : arrname) {
						if(strcontid.length() == 0) 								
						{continue;}
						List<String> tels = telMgr.getTelNumbersByContactId(Integer.valueOf(strcontid));
						if(tels.size() != 0)
						{
							strphonenume= tels.get(0);
							if(strphonenume.length() > 0)
							{
						        strphonenumelist=strphonenumelist + strphonenume + ";";
					        }		
						}
			        }
					if(strphonenumelist.length() > 0)
					{
						// Drops the trailing semicolon left by the loop, e.g. "111;222;" becomes
						// "111;222".
						strphonenumelist = strphonenumelist.substring(0,strphonenumelist.length() -1);
					}
				}		
				// Final copies so the button listeners can capture this row's numbers; the single
				// number is the last one found.
				final String rowphone = strphonenume, rowphonelist = strphonenumelist;
				
				//动画按钮点击
				imgPhoto.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						InOutAnimation.Direction direction = InOutAnimation.Direction.IN;
						
						InOutImageButton composerButtonsShowHideButton = (InOutImageButton) temp.findViewById(R.id.composer_button_photo);
						InOutImageButton composer_button_people = (InOutImageButton) temp.findViewById(R.id.composer_button_people);
						InOutImageButton composer_button_place = (InOutImageButton) temp.findViewById(R.id.composer_button_place);
						// The row's txtshow text stores the open state as a number that each tap
						// negates; if it starts at 1, the first tap gives -1 and animates IN, the
						// next gives 1 and animates OUT.
						final TextView tmeid =(TextView) temp.findViewById(R.id.txtshow);
						String strtmpid = tmeid.getText().toString();
						int tmpid= Integer.parseInt(strtmpid);
						tmpid = tmpid*(-1);
						tmeid.setText(String.valueOf(tmpid));
						
						if (tmpid ==-1)
						{
					            direction = InOutAnimation.Direction.IN;
					       
						} 
						else {
					            direction = InOutAnimation.Direction.OUT;
					       }
						
						// All three buttons get the same direction, duration, 100 start offset and
						// AnticipateInterpolator, so they move together.
						ComposerButtonAnimation animation = new ComposerButtonAnimation(direction, DURATION, composerButtonsShowHideButton);
						        
						        animation.setStartOffset(100);
						        animation.setInterpolator(new AnticipateInterpolator(2.0F));
						        composerButtonsShowHideButton.startAnimation(animation);
						        
						        ComposerButtonAnimation animation2 = new ComposerButtonAnimation(direction, DURATION, composer_button_people);
						        animation2.setStartOffset(100);
						        animation2.setInterpolator(new AnticipateInterpolator(2.0F));
						        composer_button_people.startAnimation(animation2);
						        
						        ComposerButtonAnimation animation3 = new ComposerButtonAnimation(direction, DURATION, composer_button_place);
						        animation3.setStartOffset(100);	                          
						        animation3.setInterpolator(new AnticipateInterpolator(2.0F));
						        composer_button_place.startAnimation(animation3);
						
						areButtonsShowing = !areButtonsShowing;
						// The three listeners are set again on each tap, each bound to this row's
						// captured numbers and task.
						composerButtonsShowHideButton.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								// 打电话
								CommonUtil.dial(context, rowphone);
							}
						});
						
						composer_button_people.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {	
								
								Intent  intent = new Intent(Intent.ACTION_VIEW);
						        // The SMS composer receives the semicolon-joined numbers of every
						        // linked contact as its address extra and an empty body.
						        intent.putExtra("address", rowphonelist);
						        intent.setType("vnd.android-dir/mms-sms");
						        intent.putExtra("sms_body", "");
						        startActivity(intent);
					
							}
						});
						
						composer_button_place.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								// Emails of each linked contact are merged with listhbe; when no
								// non-empty id exists, emails stays null and is passed as is to
								// sendEmail.
								String tempconid = task.getCustom();
								
								String[] arrname=tempconid.split(",");
								List<Email> emails= null;
								for(String strcontid  : arrname) {
									if(strcontid.length() == 0) 								
									{continue;}
									List<Email> tempemails = emailMgr.getEmailsByContactId(Integer.valueOf(strcontid));
									emails = listhbe(emails,tempemails);
						        }	
								CommonUtil.sendEmail(context, emails);
							
							}
						});
						
					}
				});
				
			return convertView;
		}
		
	}

}
