/*
 * Lists stored goods and lets the user search, add, open and delete them. The shared goods list is
 * the only source MyAdapter reads from. Each refresh (startup, search, return from
 * NewGoodsActivity, deletion) replaces that list and then sets a fresh adapter so the ListView
 * rereads it. Search text is matched against name, content and price separately, and the three
 * results are merged by id. A popup built on first use holds a one-entry group list, and each row
 * is tinted by how its event date compares with now.
 */
package dorroro.sqy.contacts.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import dorroro.sqy.contacts.R;
import dorroro.sqy.contacts.biz.ContactManager;
import dorroro.sqy.contacts.biz.EmailManager;
import dorroro.sqy.contacts.biz.GoodsManager;
import dorroro.sqy.contacts.biz.GroupManager;
import dorroro.sqy.contacts.biz.IMManager;
import dorroro.sqy.contacts.biz.ImagegoodsManager;
import dorroro.sqy.contacts.biz.MsgManager;
import dorroro.sqy.contacts.biz.SimAndSysContactManager;
import dorroro.sqy.contacts.biz.TelManager;
import dorroro.sqy.contacts.model.Contact;
import dorroro.sqy.contacts.model.Email;
import dorroro.sqy.contacts.model.Goods;
import dorroro.sqy.contacts.myview.MyPopupWindow;
import dorroro.sqy.contacts.tool.CommonUtil;
import dorroro.sqy.contacts.tool.ImageTools;

public class GoodsActivity extends Activity{
	private Context context;
	private ListView lsvContact,lsvGroup;
	private ImageButton imbDownContact,imbNewContact;
	private GoodsManager goodsMgr;
	private List<Contact> contacts;
	private List<Goods> goods;
	private AlertDialog dialog,dialog2;
	private AlertDialog.Builder builder;
	private List<String> groupNames;
	private String mItems[]; 
	private int groupPosition = 0;//分组spinner选中的位置值；默认0
	private int nowGroupPosition = 0;//分组选中的位置值；默认0
	private boolean isContactMgr = false;//判断当前是否处于联系人管理中
	private int ckbCount = 0;//联系人管理中选中联系人的数量
	private Menu myMenu;//上下文菜单的声明
	private int nowPosMenu;//上下文菜单对应的某个地址
	private LayoutInflater inflater;//加载器
	private RelativeLayout rlContactTool;
	private TextView txtContactTool;
	private EditText edtSearchContact;
	private String strphonenume="";//电话号码
	private String strphonenumelist="";//电话号码

	private ImagegoodsManager imgegood;
	private String 	contactname="";
	private SimAndSysContactManager simAndSysContactMgr;
	private Map<Integer, Boolean> isChecked;
	private MyPopupWindow popupWindow;	
	private TelManager telMgr;
	private EmailManager emailMgr;
	private IMManager imMgr;
	private MsgManager msgMgr;
	private ContactManager contactMgr;
	private GroupManager groupMgr;
	
	public static final int REQUEST_CONTACT_ITEM_CLICK = 1;// 联系人列表中某项的单击事件
	public static final int REQUEST_NEW_CONTACT_CLICK = 2;// 新建联系人按钮的单击事件
	public static final int REQUEST_GROUP_MGR_CLICK = 3;// 分组管理按钮的单击事件
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goods);
 		
		// init() must run first: it looks up lsvContact and the other views that the listeners
		// below are attached to.
		init();
		this.registerForContextMenu(lsvContact);
		rlContactTool.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// check() builds the popup on first use and assigns lsvGroup, so it must run
				// before refleshLsvGroup(), which sets an adapter on lsvGroup.
				check();
			    // 刷新分组列表lsvGroup
				refleshLsvGroup();
				
				imbDownContact.setBackgroundResource(R.drawable.spinner_down);
				// 显示下拉分组的popupwindow
				popupWindow.showAsDropDown(findViewById(R.id.rlToolbarevent01),80,-10);
				
				CommonUtil.Log("sqy", "MainActivity", "showAsDropDown", 'i');

				// 分组列表的单击事件
				lsvGroup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// nowGroupPosition indexes mItems in refleshLsvGroup(), so it must stay
						// below the number of group names; while mItems holds one name it stays 0.
						nowGroupPosition = position;
						// 所点击的分组名显示到viewheader上
						txtContactTool.setText(mItems[position]);
						// 记录当前选中的分组位置
						groupPosition = position;
						
						refleshLsvEvents();
						
						// 关闭popupwindow
						popupWindow.dismiss();
					}
				});
			}
		});
		
		imbNewContact.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// Opened with no extra, so NewGoodsActivity receives no id; onActivityResult
				// reloads the list when it returns.
				Intent intent = new Intent(context,NewGoodsActivity.class);
				startActivityForResult(intent,REQUEST_NEW_CONTACT_CLICK);
				// 设置当前不处于批量管理中
				isContactMgr = false;
				if(myMenu!=null){
					myMenu.getItem(0).setTitle("批量管理");
					myMenu.getItem(1).setEnabled(false);
					myMenu.getItem(2).setEnabled(false);
					myMenu.getItem(3).setEnabled(false);
				}
			}
		});
		// 滚动列表的单击事件
		lsvContact.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				CommonUtil.Log("sqy", "ContactActivity", "lsvContact.setOnItemClickListener:id="+id+",position="+position, 'i');
				// id comes from MyAdapter.getItemId(), so it is the goods id, not the row index;
				// it is sent under the "contactId" key.
				int contactId = (int)id;
				if(isContactMgr == false){
					// 打开商品编辑界面
					Intent intent = new Intent(context,NewGoodsActivity.class);
					intent.putExtra("contactId", contactId);
					startActivityForResult(intent, REQUEST_CONTACT_ITEM_CLICK);
				}
			}
		});		
		edtSearchContact.addTextChangedListener(new TextWatcher(){
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				String str = s.toString();
				// An empty box, including after onActivityResult clears it, restores the default
				// list instead of running the three searches.
				if(s.length()==0){
					// 关键字为空，则刷新商品列表
					refleshLsvEvents();
				}else{
					// 调用所有的模糊查询方法，将结果合并（去掉重复商品）
				
					goods.clear();
					MyAdapter adapter = new MyAdapter(context);
					lsvContact.setAdapter(adapter);
					// Name matches come first, then listhb() appends content and price matches
					// whose id is not already present. For example, name hits with ids 1 and 2 and
					// content hits with ids 2 and 3 give 1, 2, 3 in that order.
					goods = goodsMgr.getGoodsByName(str);
					goods = listhb(goods,goodsMgr.getGoodsBycontent(str));
					goods = listhb(goods,goodsMgr.getGoodsByprice(str));
					
					// A fresh adapter makes the ListView redraw from the merged list, and its
					// getCount() rewrites the search hint with the new total.
					MyAdapter adapter1 = new MyAdapter(context);
					lsvContact.setAdapter(adapter1);
					
				}
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}
	@SuppressLint("UseSparseArrays")
	public void init(){
		context = this;
		goodsMgr = new GoodsManager(context);
		contactMgr = new ContactManager(context);
		groupMgr = new GroupManager(context);
		telMgr = new TelManager(context);				
		emailMgr = new EmailManager(context);				
		imMgr = new IMManager(context);					
		msgMgr = new MsgManager(context);
		imgegood = new ImagegoodsManager(context);
		builder = new AlertDialog.Builder(context);
		contacts = new ArrayList<Contact>();
		goods = new ArrayList<Goods>();
		// 初始化分组名
		initGroup();

		// The full goods list replaces the empty list made above, and it is loaded before the
		// adapter is set because MyAdapter reads goods when the list first lays out.
		goods = goodsMgr.getAllGoods();
		
		imbDownContact = (ImageButton)findViewById(R.id.imbDownContactevent);
		txtContactTool = (TextView)findViewById(R.id.txtContactToolevent);
		lsvContact = (ListView)findViewById(R.id.Lsv_contacts);
		rlContactTool = (RelativeLayout)findViewById(R.id.rlContactevent);
		edtSearchContact = (EditText)findViewById(R.id.edtFindContact);
		imbNewContact = (ImageButton)findViewById(R.id.imbNewEvent);
		isChecked = new HashMap<Integer, Boolean>();
		MyAdapter adapter = new MyAdapter(context);
		lsvContact.setAdapter(adapter);
		simAndSysContactMgr = new SimAndSysContactManager(context);
		
	}
	
	// 初始化分組名，在管理分組之后，则必须执行initGroup()方法
	public void initGroup(){


		// The list is rebuilt from scratch on every call, so it holds only the "全部" entry; mItems
		// is the array form read by the popup adapter and the header text.
		groupNames = new ArrayList<String>();
		groupNames.add("全部");
        
        // 将分组名的集合转换成字符串数组，显示在popupwindow中
	    mItems = new String[groupNames.size()];	    
	    mItems = groupNames.toArray(mItems);
		CommonUtil.Log("sqy", "MainActivity", "groupNames.toArray()", 'i');
	}
	// 根据groupPosition得到对应的联系人集合
	public List<Contact> getContactsByGroupPosition(){
		// With a single group name, groupSize-1 is also 0, so position 0 takes the first branch;
		// the no-group branch is reached only when more names are present.
		int groupSize = groupNames.size();
		List<Contact> contacts;
		if(groupPosition==0){
			// 第一项，从所有联系人中查找
			// 默认第一项存在
			contacts = contactMgr.getAllContacts();
		}else if(groupPosition==groupSize-1){
			// 最后一项，从分组为0中找，即无分组
			contacts = contactMgr.getContactsByGroupId(0);
		}else{
			// 其它组，先通过组名找到一个Group对象，进而调用该方法
	    	CommonUtil.Log("sqy", "getContactsByGroupPosition", groupNames.get(groupPosition), 'i');
		    // The name at groupPosition is looked up as a group to get its id, so groupNames must
		    // match stored group names.
		    contacts = contactMgr.getContactsByGroupId(groupMgr.getGroupsByName(groupNames.get(groupPosition)).getGroupId());
		}
		return contacts;
	}
	// 根据groupPosition得到对应的商品集合
		public List<Goods> getGoodsByGroupPosition(){
			List<Goods> rettask = null;
			switch (groupPosition) {
			default:
				break;
			}
			return rettask;
		}

	
	/**
	 * Reloads goods by the contactname field, shows a toast when nothing comes back, then sets a
	 * new adapter so the rows and the count in the search hint update.
	 */
	public void refleshLsvEvents(){
		goods = goodsMgr.getGoodsByName(contactname);		
		if( goods.size() == 0){
			CommonUtil.Toast(context, "当前无商品");
		    
		}
		MyAdapter adapter = new MyAdapter(context);
		lsvContact.setAdapter(adapter);
		
	}
	
	// 刷新ListView中的数据
	public void refleshLsvGroup(){
		
		// 初始化分组名
		initGroup();
		System.out.println("===>"+groupNames.size());
		
		System.out.println("===>"+groupPosition);
		System.out.println("===>"+nowGroupPosition);
		// 设置viewheader上显示的值
		txtContactTool.setText(mItems[nowGroupPosition]);
		
		// lsvGroup exists only after check() has inflated the popup, so this line depends on
		// check() having run first.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,R.layout.vlist_group,mItems);
		lsvGroup.setAdapter(adapter);
	}
	
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,ContextMenu.ContextMenuInfo menuInfo) {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		// Returning from group management reloads the group names and clears the search box.
		if(requestCode == REQUEST_GROUP_MGR_CLICK ){
			refleshLsvGroup();
			edtSearchContact.setText("");
		}
		// For the new and edit screens only a cancelled result clears the search; any other result
		// keeps the current search text, though the reload below still runs.
		if(requestCode == REQUEST_NEW_CONTACT_CLICK ){
			if(resultCode==RESULT_CANCELED){
				edtSearchContact.setText("");				
			}
		}
		if(requestCode == REQUEST_CONTACT_ITEM_CLICK){
			if(resultCode==RESULT_CANCELED){
				edtSearchContact.setText("");				
			}
		}
		// This reload runs for every request code and result, including results other than
		// RESULT_CANCELED.
		refleshLsvEvents();
	}
	// 批量管理中屏蔽返回按钮
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// While isContactMgr is true the back key is consumed and the activity stays open;
		// otherwise the default handling runs.
		if(keyCode == KeyEvent.KEYCODE_BACK && isContactMgr){
			return true;
	    }
	    return super.onKeyDown(keyCode, event);
	    
	}
    /**
     * Appends to listA, in place, each element of listB whose id is not already in listA, and
     * returns listA itself. Each B element is checked against all of A, including elements added
     * earlier from B, so duplicates inside B are dropped too. Cost grows with the product of the
     * two sizes.
     */
    private List<Goods> listhb(List<Goods> listA, List<Goods> listB) {

       Iterator<Goods> it = listB.iterator();   // 获得B的迭代器
       Goods o=null;      // 定义对象o
       while(it.hasNext()) {                    // 如果hasNext()返回true。有后续元素
        o=it.next();           // 把reference里面的任务对象提取
        boolean exists = false;
        for(Goods goods:listA){
            if(goods.getId()==o.getId()){     
                exists = true;
                break;
          }
        }
        // 如果集合A,B有重复，则不把B中的元素加入A集合
        if(!exists){
            listA.add(o);
        }
       }
      return listA;
    }
    /**
     * Same merge for emails, but duplicates are judged by Email.equals() through contains() rather
     * than by id.
     */
    private List<Email> listhbe(List<Email> listA, List<Email> listB) {

        Iterator<Email> it = listB.iterator();   // 获得B的迭代器
        Email o=null;      // 定义对象o
        while(it.hasNext()) {                    // 如果hasNext()返回true。有后续元素
         o=it.next();           // 把reference里面的任务对象提取
        
        if(!listA.contains(o)){   
	        	listA.add(o);        // 如果集合A,B有重复，则不把B中的元素加入A集合          
	        }
        
        }
       return listA;
     }

	/**
	 * Reads the activity's goods field directly rather than holding its own copy; each refresh
	 * sets a new instance after goods is replaced.
	 */
	class MyAdapter extends BaseAdapter{
			private LayoutInflater inflater;
	        private View popView;
	        private PopupWindow mPopupWindow;
			public MyAdapter(Context context) {
				this.inflater = LayoutInflater.from(context);
			}
			/**
			 * Besides giving the row count, this updates the search hint with the current total
			 * each time the list asks for it.
			 */
			public int getCount() {
					edtSearchContact.setHint("商品搜索" +" | 共" + goods.size() + "件");
				return goods.size();
			}
			@Override
			public Object getItem(int position) {
				return goods.get(position);
			}
			@Override
			public long getItemId(int position) {
				// The goods id is returned as the row id, which the list click handler turns into
				// the id passed to NewGoodsActivity.
				return goods.get(position).getId();
			}
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// Recycled rows are reused as they are; everything below is reset for this
				// position, including the background and the delete listener, so nothing stale
				// carries over.
				if(convertView==null){
					convertView = inflater.inflate(R.layout.vlist_goods, null);
				}
				ImageView imgPhoto = (ImageView) convertView.findViewById(R.id.imgPhoto);
				TextView txtTitle = (TextView) convertView.findViewById(R.id.txtTitle);
				TextView txtevendate = (TextView) convertView.findViewById(R.id.txtevendate);
				TextView txtevencont = (TextView) convertView.findViewById(R.id.txtevencont);
				ImageButton imbdelete = (ImageButton) convertView.findViewById(R.id.delete);
				
	             Date nowdate = new Date(); 
	             Date d =null;
	             Date d2=null;
	             SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
	             SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	             final  Goods task = goods.get(position); 
	            try {
	            	
	            	// 出来日期不为空也不是默认日期
	            	if(task.getEventdate().length()!=0&&task.getEventdate().endsWith("执行日期")==false){
	            	// d keeps only the day part, because parse reads the leading date and ignores
	            	// the rest. d2 also needs the time, so a value without " HH:mm" throws here
	            	// and falls into the catch, which sets both to now.
	            	d=sdf.parse(task.getEventdate());
	             	d2=sdf2.parse(task.getEventdate());
	            	}else{
	                	d=nowdate;
	                	d2=nowdate;	              		
	              		}
	            } catch (ParseException e1) {
	                e1.printStackTrace();
	                // 日期读不出时与默认日期一样，当作现在
	                d=nowdate;
	                d2=nowdate;
	            }
	            // Date.compareTo gives -1 when d2 is earlier than the current moment, so overdue
	            // goods get the orange background.
	            int flag=d2.compareTo(nowdate);
	            if(flag==-1){
	                convertView.setBackgroundColor(Color.parseColor("#FF6600"));
	            }else{
	               // Formatting and re-parsing drops the time of day, so the comparison below
	               // matches on the date alone. nowdate itself is cut, so goods dated now (d is
	               // nowdate) count as today.
	               String strnowdate=sdf.format(nowdate);
	                    try {
	                       nowdate.setTime(sdf.parse(strnowdate).getTime());
	                   } catch (ParseException e) {
	                        e.printStackTrace();
	                    }
	                //Returns:0 if the argument is a date equal to this Date;         
	                    if((d.compareTo(nowdate))==0){
	                            // A date on today with a time still ahead gets this colour; later
	                            // days get the blue one below.
	                            convertView.setBackgroundColor(Color.parseColor("#CCCC33"));
	                    }else{
	                        convertView.setBackgroundColor(Color.parseColor("#336699"));
	                    }
	            }
				
				

				// The stored image bytes are decoded again on every getView call for this row.
				imgPhoto.setImageBitmap(ImageTools.getBitmapFromByte(task.getImage()));
		        	
		        	 
				txtTitle.setText(task.getTitle());
				txtevendate.setText(task.getEventdate());
				txtevencont.setText(task.getContent()); 
				
			// The listener holds this row's task, so a click deletes the goods shown at this
			// position.
			imbdelete.setOnClickListener(new View.OnClickListener() {
				@Override

				public void onClick(View v) {
					View view = inflater.inflate(R.layout.gallery, null);
					// The shared builder and the dialog field are reused for every delete prompt.
					dialog = builder.setView(view).setTitle("是否删除商品")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Images linked to the goods id are removed before the goods record,
							// then the list reloads so the deleted row disappears.
							imgegood.delGoodsbygooid(task.getId());
							goodsMgr.delGoods(task.getId());
							refleshLsvEvents();
						}

					})

					.setNegativeButton("取消", null)
					.create();
			dialog.show();
		}

	});							
				return convertView;
			}
		}
	// 显示是否含有焦点的popupwindow

private void check() {
		// Built once and kept, so later calls reuse the same window and lsvGroup.
		if (popupWindow == null) {
			View view = getLayoutInflater()
					.inflate(R.layout.popup_select, null);
			lsvGroup = (ListView) view.findViewById(R.id.lsvGroup);
			
			// imbDownContact is passed to MyPopupWindow together with the inflated content view.
			popupWindow = new MyPopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT, imbDownContact);
			// Focusable lets the popup take key and touch focus while it is open.
			popupWindow.setFocusable(true);
			// 设置可触摸
			popupWindow.setTouchable(true);
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
		}
			// A popup that is already open is closed first, and the caller then shows it again as
			// a drop-down.
			if (popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}

}
