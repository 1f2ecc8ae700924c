/*
 * Keeps pairs of a type and a value in one SQLite table and offers lookups, inserts, updates and
 * deletes over them. Each query method calls open to build a new DBCreator and writable database,
 * runs one statement, then calls close, so no connection is held between calls. Each statement is
 * built by string concatenation after doubling single quotes in the values, so a value stays
 * inside its SQL string literal. daliy chains findbyname with Save or Updatepass, and each of
 * those opens and closes the database on its own.
 */
package dorroro.sqy.contacts.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

public class Smsdetaildao
{
	public static final String TABLE_NAME = "Smsdetail"; // 表的名字
	
	
	private Context context;
	private DBCreator dbCreator;
	/**
	 * Replaced by every call to open, so it is only valid between that open and the matching
	 * close.
	 */
	private SQLiteDatabase dbInstance;
	
	/**
	 * 构造方法
	 * @param context
	 */
	public Smsdetaildao(Context context) {
		this.context = context;
	}
	
	//打开连接
	public void open(){
		
			//在DAO类中得到一个DBCreator的对象，建立连接，并建立表
			dbCreator = new DBCreator(context, "dorroro_Smsdetail", null, 4, " CREATE TABLE Smsdetail (strtype TEXT, strvalue TEXT) ;",
					TABLE_NAME);
			// 打开数据库连接
			dbInstance = dbCreator.getWritableDatabase();

	}
	//关闭连接
	public void close(){
		// open must have run first, since dbCreator is only assigned there.
		dbCreator.close();
	}
	
	
	//查询该类型下对应文件存在的所有数据
		public String[] findbyALL(String strtype){
			open();
			if(strtype==null){
				strtype="";
			}
			strtype=strtype.replaceAll("'","''"); 
			String strsql=" SELECT strvalue "+
			" FROM "+TABLE_NAME+
			" WHERE strtype='"+strtype+"'"
			;

			Cursor mycursor=dbInstance.rawQuery(strsql, null);
			// The array is sized for all matching rows, but the loop below only fills it with
			// values that name files that currently exist.
			int intemp=mycursor.getCount();
			String strartemp[]=new String[intemp]; 
			int i=0;
			while(mycursor.moveToNext()){
				File f=new File(mycursor.getString(0));
				if(f.exists()){
					strartemp[i]=mycursor.getString(0);

					i=i+1;
				}

				
			}
			
			// Copies the filled prefix into an exact-size array; for example, 3 matching rows
			// where only 2 files exist give i=2 and a result of length 2.
			String strarout[]=new String[i];
			if(i>0){
				for(int j=0;j<i;j++){
					strarout[j]=strartemp[j];
				}
			}
			
			// 关闭游标
					if (!mycursor.isClosed()) {
						mycursor.close();
					}
			//关闭连接
					close();
			return strarout;
			} 
	
	
	//不存在则新增，存在则更新
	public void daliy(String strtxt,String newtxt,String qtype){
	    if(strtxt==null){
	    	strtxt="";
	    }
	    if(qtype==null){
	    	qtype="";
	    }

	    // findbyname matches the value under any type, so a non-empty result means the old text is
	    // stored somewhere and is rewritten under qtype; otherwise newtxt is inserted.
	    String strout=findbyname(strtxt);
	    if(strout.length()==0){
	    	Save(qtype,newtxt);
	    }else{
	    	Updatepass(newtxt, strtxt, qtype);
	    }
        
	}
	
	public void Save(String strtype,String strvalue){
		open();
		if(strtype==null){
			strtype="";
		}
		if(strvalue==null){
			strvalue="";
		}
		strtype=strtype.replaceAll("'","''"); 
		strvalue=strvalue.replaceAll("'","''"); 
		// INSERT ... SELECT with NOT IN adds the row only when this value is not already stored
		// under the same type, so calling Save twice with the same pair leaves one row.
		String strsql=" INSERT INTO "+TABLE_NAME+
		"(strtype, strvalue) "+
		" SELECT " +
		"'"+strtype+"','"+strvalue+"' "+
		" WHERE  '"+strvalue+"'  "+
		"NOT IN (SELECT strvalue FROM "+TABLE_NAME+ 
		" WHERE strtype='"+strtype+"')" 
		;
		dbInstance.execSQL(strsql);
		close();
	}
	
	//更新needpass的值
	public void Updatepassneed(String strneed){
		open();
		if(strneed==null){
			strneed="";
		}
		
		strneed=strneed.replaceAll("'","''"); 
		// Rewrites the value of every row typed needpass; nothing is inserted when no such row
		// exists.
		String strsql=" UPDATE "+TABLE_NAME+
		" SET strvalue='"+strneed+"' "+
		" WHERE strtype='needpass'"
		;
		dbInstance.execSQL(strsql);
		close();
	}

	//更新
	public void Updatepass(String strneed,String oldstr,String strtype){
		open();
		if(strneed==null){
			strneed="";
		}
		if(strtype==null){
	    	strtype="";
	    }
		strneed=strneed.replaceAll("'","''"); 
		strtype=strtype.replaceAll("'","''"); 
		if(oldstr!=null){
			oldstr=oldstr.replaceAll("'","''");
		}
		String strsql=" UPDATE "+TABLE_NAME+
		" SET strvalue='"+strneed+"' "+
		" WHERE strtype='"+strtype+"' AND strvalue='"+oldstr+"'"
		;
		dbInstance.execSQL(strsql);
		close();
	}

	
	//删除数据
	public void Delte(String strvalue,String strtype){
		open();
		if(strvalue==null){
			strvalue="";
		}
		if(strtype==null){
	    	strtype="";
	    }
		strvalue=strvalue.replaceAll("'","''");
		strtype=strtype.replaceAll("'","''");
		String strsql=" DELETE from  "+TABLE_NAME+
		" WHERE  strtype='"+strtype+"' AND strvalue='"+strvalue+"'"
		;
		dbInstance.execSQL(strsql);
		close();
	}
	
	//查询
	public String[] findtypebyname(String strname){
		open();
		if(strname==null){
			strname="";
		}
		
		strname=strname.replaceAll("'","''"); 
		// The LIKE pattern has % on both sides, so it matches any type that contains the trimmed
		// name; an empty name matches every row.
		String strsql=" SELECT strvalue "+
		" FROM "+TABLE_NAME+
		" WHERE  strtype LIKE '%"+strname.trim()+"%'"
		;
		Cursor mycursor=dbInstance.rawQuery(strsql, null);
		int intemp=mycursor.getCount();
		String strartemp[]=new String[intemp]; 
		int i=0;
		while(mycursor.moveToNext()){
			strartemp[i]=mycursor.getString(0);
			i=i+1;
			
		}
		// 关闭游标
				if (!mycursor.isClosed()) {
					mycursor.close();
				}
		//关闭连接
				close();
		return strartemp;
		} 
	
	
	
	//查询
	public String findbyname(String strname){
		open();
		if(strname==null){
			strname="";
		}
		
		strname=strname.replaceAll("'","''"); 
		String strsql=" SELECT strvalue "+
		" FROM "+TABLE_NAME+
		" WHERE  strvalue='"+strname+"'"
		;
		Cursor mycursor=dbInstance.rawQuery(strsql, null);
		String account="";
		// Each match overwrites account, so the last matching row's value is returned, or "" when
		// nothing matches.
		while(mycursor.moveToNext()){
			 account=mycursor.getString(0);
			
		}
		// 关闭游标
				if (!mycursor.isClosed()) {
					mycursor.close();
				}
		//关闭连接
				close();
		return account;
		} 
	
	
	
	/**
	 * 内部类，用于处理数据库的创建
	 */
	private class DBCreator extends SQLiteOpenHelper {
		private Context context;		// 上下文
		private String createTableSql;	// 建表的SQL
		private String tableName;		// 要建的表的名字
		/**
		 * 构造方法
		 * 
		 * @param context	上下文，在Android中去建立一个数据库处理器需要使用
		 * @param dbname	数据库的名字
		 * @param factory	游标工厂，用于生成rawQuery的游标，一般不传
		 * @param version	数据库版本
		 * @param createTableSql 建表的SQL
		 * @param tableName 要检查的表的名字
		 */
		public DBCreator(Context context, String dbname, SQLiteDatabase.CursorFactory factory,
				int version,String createTableSql, String tableName) {
			// 调用父类构造方法创建数据库处理器
			super(context, dbname, factory, version);
			this.context = context;
			this.createTableSql = createTableSql;
			this.tableName = tableName;
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// onCreate and onUpgrade both run the create statement only when tabIsExist reports
			// the table missing, so moving to version 4 drops nothing and keeps the existing rows.
			boolean result = SQLiteUtils.tabIsExist(tableName, db);
			//不存在就建表
			if(!result) {
				db.execSQL(createTableSql);	// 执行建表
			}
			
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			boolean result = SQLiteUtils.tabIsExist(tableName, db);
			//不存在就建表
			if(!result) {
				db.execSQL(createTableSql); // 执行建表
			}
		}
	}
	
	
}
