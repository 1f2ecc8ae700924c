/*
 * Keeps contact group entries as (strtype, strvalue) text pairs in a SQLite file of their own,
 * seeded with five types that have empty values when the file is first created. Every query and
 * update method calls open() itself, runs one SQL statement built by concatenation with single
 * quotes doubled, and closes the helper before returning, so callers need no open or close of
 * their own. savedata replaces every row of a type by running Delte and then Save, each of which
 * opens and closes on its own.
 */
package dorroro.sqy.contacts.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;


public class Congroupdao {
	
	public static final String TABLE_NAME="Congroup";  
	public static final String CREATE_TABLE=" CREATE TABLE Congroup"
											+" (strtype TEXT"	
											+", strvalue TEXT"
											+") ;";
	
	/**
	 * Runs right after CREATE_TABLE in DBCreator.onCreate, so the seed rows appear only when the
	 * file is new or after an upgrade drops the table.
	 */
	public static final String CREATE_TABLE2=" INSERT INTO Congroup(strtype, strvalue )"+
											 "             SELECT '朋友',''" +
											 "  Union All "+
											 " SELECT '同事',''"+
											 "  Union All "+
											 " SELECT '亲人',''"+
											 "  Union All "+
											 " SELECT '同学',''"+
											 "  Union All "+
											 " SELECT '领导','' "
											;
	
	private Context context;
	private SQLiteDatabase dbInstance;
	private DBCreator dbCreator;
	
	public Congroupdao(Context context){
		this.context=context;
	}
	
	/**
	 * 打开连接
	 */
	public void open(){	
		// Version 2 is compared with the version stored in the file: a new file runs onCreate, and
		// an older one runs onUpgrade, which drops and re-seeds the table and discards saved rows.
		dbCreator=new DBCreator(context,"dorroro_Congroup",null,2,CREATE_TABLE,TABLE_NAME); 
		dbInstance=dbCreator.getWritableDatabase();
	}
	/**
	 * 关闭
	 */
	public void close(){
		this.dbCreator.close();
	}

	/**
	 * Returns each non-empty strtype once; the array is sized from getCount, so the loop fills
	 * every slot.
	 */
	public String[] findfistbyALL(){
		open();
		String strsql=" SELECT DISTINCT strtype "
					 +" FROM Congroup WHERE length(strtype)>0"
					;
		Cursor cursor =dbInstance.rawQuery(strsql,null);
		int intemp=cursor.getCount();
		String[] strartemp=new String[intemp];		
		int i = 0;
		while (cursor.moveToNext()){  
			strartemp[i]=cursor.getString(0);			
			i++;				
		}
		if(!cursor.isClosed()){
			cursor.close();
		}
		close();
		return strartemp;
	}
	/**
	 * Returns every strvalue stored under one type, in cursor order; an unknown type yields an
	 * empty array.
	 */
	public String[] findsecodebyALL(String condition){
		open(); 
		if(condition==null){
			condition="";
		}
		// Doubling quotes keeps the value a single SQL literal: for example, O'B becomes O''B and
		// matches the stored O'B.
		condition=condition.replaceAll("'","''");
		String strsql=" SELECT strvalue "
					+ " FROM Congroup"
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

	public void savedata(String strtype,String strvalue){
		open();	
		if(strtype==null){
			strtype="";
		}
		if(strvalue==null){
			strvalue="";
		}
		// Deleting first means the type holds exactly one row after Save, whatever was stored
		// before.
		Delte(strtype);
		Save(strtype,strvalue);
		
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
		String strsql=" INSERT INTO Congroup(strtype, strvalue)"
					  +" SELECT '"+strtype+"','"+strvalue+"'"										
					  ; 					
		dbInstance.execSQL(strsql);
		close();
		
	}	
	/**
	 * Changes only rows whose strtype is needpass; with no such row the update matches nothing and
	 * no row is added.
	 */
	public void Updatepassneed(String strneed){
		open();
		if(strneed==null){
			strneed="";
		}
		strneed=strneed.replaceAll("'","''");
		String strsql=" UPDATE Congroup"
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
		String strsql=" UPDATE Congroup"
					  +" SET strvalue='"+strneed+"'"
					  +" WHERE strtype='pass'"
					  ;		
		
		dbInstance.execSQL(strsql);
		close();		
	}
	/**
	 * Removes every row of the given type, whatever its value.
	 */
	public void Delte(String strtype){
		open();
		if(strtype==null){
			strtype="";
		}
		strtype=strtype.replaceAll("'","''");		
		String strsql=" DELETE from  Congroup"
					  +" WHERE "
					  +" strtype='"+strtype+"'"					  
					  ;
							  
		
		dbInstance.execSQL(strsql);
		close();		
	}
	
	/**
	 * Returns the type name itself when at least one row has it and an empty string otherwise, so
	 * it works as an existence check.
	 */
	public String findbytype(String strname){
		open();
		if(strname==null){
			strname="";
		}
		strname=strname.replaceAll("'","''");
		String account="";
		String strsql=" SELECT strtype FROM Congroup"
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
	 * Returns the strvalue of the last matching row the cursor yields, or an empty string when
	 * none match.
	 */
	public String findbyname(String strname){
		open();
		if(strname==null){
			strname="";
		}
		strname=strname.replaceAll("'","''");
		String account="";
		String strsql=" SELECT strvalue FROM Congroup"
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
            // The drop must come first because CREATE TABLE has no IF NOT EXISTS and would fail on
            // an existing table.
            db.execSQL("drop table if exists "+this.tableName);
            onCreate(db); 			
		}
		
	}	
}
