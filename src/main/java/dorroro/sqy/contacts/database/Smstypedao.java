/*
 * Keeps message categories as (strtype, strvalue) text pairs in a SQLite file of their own, seeded
 * on creation with ten values that all share one type. As in Congroupdao, each public method opens
 * a fresh helper, runs one concatenated SQL statement with single quotes doubled, and closes
 * before returning. Save skips a value already stored under the same type, and Delte removes one
 * exact type/value pair, so each type's values behave as a set.
 */
package dorroro.sqy.contacts.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class Smstypedao {
	
	public static final String TABLE_NAME="Smstype";  
	public static final String CREATE_TABLE=" CREATE TABLE Smstype"
											+" (strtype TEXT"	
											+", strvalue TEXT"
											+") ;";
	
		/**
		 * Inserted by DBCreator.onCreate right after the table is made; because this is one
		 * statement, the ten rows are written together.
		 */
		public static final String CREATE_TABLE2=" INSERT INTO Smstype(strtype, strvalue )"+
												 "             SELECT '节日','春节'" +
												 "  Union All "+
												 " SELECT '节日','教师节'"+
												 "  Union All "+
												 " SELECT '节日','情人节'"+
												 "  Union All "+
												 " SELECT '节日','中秋节'"+
												 "  Union All "+
												 " SELECT '节日','七夕节'"+
												 "  Union All "+
												 " SELECT '节日','元宵节'"+
												 "  Union All "+
												 " SELECT '节日','元旦节'"+												 
												 "  Union All "+
												 " SELECT '节日','五一节'"+
												 "  Union All "+
												 " SELECT '节日','三八节'"+
												 "  Union All "+
												 " SELECT '节日','儿童节' "										 				 				  
												 ;
	
	private Context context;
	private SQLiteDatabase dbInstance;
	private DBCreator dbCreator;
	
	public Smstypedao(Context context){
		this.context=context;
	}
	
	/**
	 * 打开连接
	 */
	public void open(){	
		// The stored version is checked against 2 on each open; an older file gets onUpgrade,
		// which drops and re-seeds the table and loses any added rows.
		dbCreator=new DBCreator(context,"dorroro_Smstype",null,2,CREATE_TABLE,TABLE_NAME); 
		dbInstance=dbCreator.getWritableDatabase();
	}
	/**
	 * 关闭
	 */
	public void close(){
		this.dbCreator.close();
	}

	/**
	 * Every stored type, once each.
	 */
	public String[] findfistbyALL(){
		open();
		// Unlike Congroupdao, this query has no length filter, so a type saved as an empty string
		// is returned too.
		String strsql=" SELECT DISTINCT strtype "
					 +" FROM Smstype"
					;
		Cursor cursor =dbInstance.rawQuery(strsql,null);
		int intemp=cursor.getCount();
		String[] strartemp=new String[intemp];		
		int i = 0;
		while (cursor.moveToNext()){  
			strartemp[i]=cursor.getString(0);
			i++;
		}
		String[] strarout=new String[i];
		if(i>0){
			for(int j=0;j<i;j++){
				strarout[j]=strartemp[j];
			}
		}

		if(!cursor.isClosed()){
			cursor.close();
		}
		close();
		return strarout;
	}
	/**
	 * Returns every value of one type; on a fresh file the seeded type yields all ten seed values,
	 * and an unknown type yields an empty array.
	 */
	public String[] findsecodebyALL(String condition){
		open(); 
		if(condition==null){
			condition="";
		}
		condition=condition.replaceAll("'","''");
		String strsql=" SELECT strvalue "
					+ " FROM Smstype"
					+" WHERE strtype='"+condition+"'"					
					;
		Cursor cursor =dbInstance.rawQuery(strsql,null);
		int intemp=cursor.getCount(); 
		String[] strartemp=new String[intemp];		
		
		int i = 0;
		while (cursor.moveToNext()){  
			strartemp[i]=cursor.getString(0);
			i++;
		}
		String[] strarout=new String[i];
		if(i>0){
			for(int j=0;j<i;j++){
				strarout[j]=strartemp[j];
			}
		}

		if(!cursor.isClosed()){
			cursor.close();
		}
		close();
		return strarout;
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
		// The WHERE clause makes the insert conditional: Save("t","a") adds a row the first time,
		// but on the second call 'a' is already in the subquery, so nothing is inserted.
		String strsql=" INSERT INTO Smstype(strtype, strvalue)"
					  +" SELECT '"+strtype+"','"+strvalue+"'"
					  +" WHERE  '"+strvalue+"'"
					  +" NOT IN (SELECT strvalue"
					  +" FROM Smstype"
					  +" WHERE strtype='"+strtype+"')"
					  ;
		
		dbInstance.execSQL(strsql);
		close();
		
	}	
	/**
	 * Only rows whose strtype is needpass change; no row is created when none exists.
	 */
	public void Updatepassneed(String strneed){
		open();
		if(strneed==null){
			strneed="";
		}
		strneed=strneed.replaceAll("'","''");
		String strsql=" UPDATE Smstype"
					  +" SET strvalue='"+strneed+"'"
					  +" WHERE strtype='needpass'"
					  ;
					
		
		dbInstance.execSQL(strsql);
		close();
		
	}
	public void Updatepass(String strneed){
		open();
		if(strneed==null){
			strneed="";
		}
		strneed=strneed.replaceAll("'","''");
		String strsql=" UPDATE Smstype"
					  +" SET strvalue='"+strneed+"'"
					  +" WHERE strtype='pass'"
					  ;		
		
		dbInstance.execSQL(strsql);
		close();
		
	}
	/**
	 * Both columns must match, so other values of the same type stay.
	 */
	public void Delte(String strtype,String strvalue){
		open();
		if(strtype==null){
			strtype="";
		}
		if(strvalue==null){
			strvalue="";
		}
		strtype=strtype.replaceAll("'","''");
		strvalue=strvalue.replaceAll("'","''");	
		String strsql=" DELETE from  Smstype"
					  +" WHERE "
					  +" strtype='"+strtype+"'"
					  +" AND"
					  +" strvalue='"+strvalue+"'"
					  ;
							  
		
		dbInstance.execSQL(strsql);
		close();		
	}
	
	/**
	 * Returns the value of the last row the cursor yields for the type, or an empty string when
	 * none match; a type with several values gives back only one.
	 */
	public String findbyname(String strname){
		open();
		if(strname==null){
			strname="";
		}
		strname=strname.replaceAll("'","''");
		String account="";
		String strsql=" SELECT strvalue FROM Smstype"
					 +" WHERE "
					 +" strtype='"+strname+"'"
					;											
		Cursor cursor=dbInstance.rawQuery(strsql,null);//查询并获得游标
		while(cursor.moveToNext()){//判断游标是否为空
			account=cursor.getString(0);  //遍历游标
				
			}
		if(!cursor.isClosed()){
			cursor.close();
		}
		close();
		return account;
		
	}
	
/**
 * Keeps the create statement and table name so onCreate and onUpgrade can rebuild the table; the
 * seed insert comes from the outer class constant.
 */
private class DBCreator extends SQLiteOpenHelper{
		private Context context;
		private String createTableSql;
		private String tableName;
		public DBCreator(Context context, String dbname, SQLiteDatabase.CursorFactory factory, int version,String createTableSql,String tableName) {
			super(context, dbname, factory, version);			
			this.context=context;
			this.createTableSql=createTableSql;
			this.tableName=tableName;
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL(createTableSql);  
			db.execSQL(CREATE_TABLE2);	
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // The drop must come first because CREATE_TABLE has no IF NOT EXISTS and would fail
            // while the table remains.
            db.execSQL("drop table if exists "+this.tableName);
            onCreate(db); 			
		}
		
	}
}
