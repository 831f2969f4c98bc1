/*
 * Declares the schema of the SQLite database "MyRecord" as fifteen tables and hands it to
 * SQLiteOpenHelper. The base class calls onCreate when the database file is first opened and
 * onUpgrade when the stored version is lower than the one passed to the constructor. The table and
 * column constants mirror names written literally in the CREATE statements, and onUpgrade uses
 * only the table constants to drop tables before calling onCreate to rebuild them empty.
 * DatabaseConnector builds this helper with version 6 and reads and writes the tables through the
 * connection it opens.
 */
package com.bralarix.smarteletecmobiledoctors;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Keeps no connection state of its own; opening, caching and closing the SQLiteDatabase is left to
 * the base class and to the caller of getWritableDatabase.
 */
public class DatabaseHelper extends SQLiteOpenHelper
{
	// database name
	private static final String DB_NAME = "MyRecord";
	
	// database table name one
	public static final String TABLE_NAME = "insurancetable";
	
	// table filelds name 
		
	public static final String TAG_TYPE = "type";
	/**
	 * The SQL in this class spells its columns literally and never reads these constants, so
	 * changing one alters neither onCreate nor onUpgrade.
	 */
	public static final String TAG_NAME = "insurername";
	public static final String TAG_GNUMBER = "groupnumber";
	public static final String TAG_MENUMBER = "membernumber";
		
		
	// database table name two
	public static final String TABLE2_NAME = "allergiestable";
	/**
	 * Several tables reuse column names such as name, status, date and lastmodified; each is
	 * scoped to its own table, so the repeats never clash.
	 */
	public static final String TAG_STATUS = "status";
	public static final String TAG_NAME2 = "name";
	public static final String TAG_NOTES = "notes";
	public static final String TAG_LMODIFIED = "lmodified";
		
	// database table name three 
	public static final String TABLE3_NAME = "conditiontable";
	public static final String TAG_NAME3= "name";
	public static final String TAG_STATUS3 = "status";
	public static final String TAG_NOTES3 = "notes";
	public static final String TAG_DATEADD = "dateaded";
		
		
	// database table name 4 
	public static final String TABLE4_NAME = "bloodpressuretable";
	public static final String TAG_MMHG= "mmhg";
	public static final String TAG_LASTMODIFIED = "lastmodified";
	public static final String TAG_DATE = "date";
	/**
	 * Like every non-key column in onCreate, idp is declared with no type, so SQLite keeps
	 * whatever value the caller binds. The connector inserts strings, so ordering by this column
	 * compares text; for example, "10" sorts before "9".
	 */
	public static final String TAG_ID = "idp";
	
	// database table name 5
	public static final String TABLE5_NAME = "bloodsugartable";
	public static final String TAG_ID5= "ids";
	public static final String TAG_DATE5 = "date";
	public static final String TAG_LASTMODIFIED5= "lastmodified";
	public static final String TAG_VALUES5 = "value";
	
	// database table name 6
	public static final String TABLE6_NAME = "heighttable";
	public static final String TAG_CM= "cm";
	public static final String TAG_LASTMODIFIED6 = "lastmodified";
	public static final String TAG_DATE6 = "date";
	public static final String TAG_ID6= "idh";
	
	// database table name 7
	public static final String TABLE7_NAME = "weighttable";
	public static final String TAG_LB= "lb";
	public static final String TAG_LASTMODIFIED7 = "lastmodified";
	public static final String TAG_DATE7 = "date";
	public static final String TAG_ID7= "idw";
	
	// database table name 8
	public static final String TABLE8_NAME = "cardiotable";
	public static final String TAG_LASTMODIFIED8= "lastmodified";
	public static final String TAG_DATE8 = "date";
	public static final String TAG_MINUTES = "minutes";
	public static final String TAG_ID8= "idc";
	
	// database table name 9
	public static final String TABLE9_NAME = "stepstable";
	public static final String TAG_LASTMODIFIED9= "lastmodified";
	public static final String TAG_DATE9 = "date";
	public static final String TAG_STEPS9= "steps";
	public static final String TAG_ID9= "ids";
	
	// database table name 10
	public static final String TABLE10_NAME = "medicinereminder";
	public static final String TAG_MEDICINENAME = "medicine";
	public static final String TAG_DOSE= "dose";
	public static final String TAG_FREQUENCY = "freq";
	public static final String TAG_START = "start";
	public static final String TAG_ONEREPEAT = "onrerepeat";
	
	// database table name 11
	public static final String TABLE11_NAME = "whatweoffertable";
	public static final String TAG_TITLE= "title";
	public static final String TAG_TEXT = "textt";
	
	// database table name 12
	public static final String TABLE12_NAME = "whowearetable";
	public static final String TAG_TITLE12= "title";
	public static final String TAG_TEXT12= "textt";
	
	// database table name 13
	public static final String TABLE13_NAME = "meetourdoctortable";
	public static final String TAG_EMAIL13= "email";
	public static final String TAG_NAME13= "name";
	/**
	 * The spelling textt is shared by onCreate and the connector; changing it in only one place
	 * would point queries at a column that does not exist.
	 */
	public static final String TAG_TEXT13 = "textt";
	public static final String TAG_IMAGE13 = "image";
	
	// database table name 14
	public static final String TABLE14_NAME = "callcentertable";
	public static final String TAG_ID14= "idd";
	public static final String TAG_NAME14= "name";
	public static final String TAG_NUMBER14= "number";
	public static final String TAG_FLAG14 = "flag";
	
	// database table name 15
		public static final String TABLE15_NAME = "medicne";
		public static final String TAG_NAME15= "name";
		public static final String TAG_Dtae15= "date";
		
	// the given name is ignored; DB_NAME is always used
	public DatabaseHelper(Context context, String name, 
		SQLiteDatabase.CursorFactory factory, int version)
		{
			// The version argument decides which callback runs. A new file triggers onCreate, and
			// a stored version below it triggers onUpgrade. A stored version above it reaches
			// onDowngrade, which the base class rejects with an exception because it is not
			// overridden here.
			super(context, DB_NAME, factory, version);
		}
	 
	
	 /**
	  * Runs once per database file, inside the transaction the base class opens, so a failing
	  * CREATE rolls back every table created before it and leaves the file unversioned for the
	  * next attempt.
	  */
	 @Override
	   public void onCreate(SQLiteDatabase db) {

		 // create insurance table 
		    String createQuery = "CREATE TABLE insurancetable "+
		"(_id integer primary key autoincrement," +
		    "type, insurername, groupnumber, membernumber);";
		   
		// The _id integer primary key autoincrement column is the rowid alias that the connector's
		// GetOne methods match on. With autoincrement, ids of deleted rows are not handed out
		// again, even after a Delete method empties the table.
		db.execSQL(createQuery); // execute the table 
		
		// create table allergies
		String createQuery2 = "CREATE TABLE allergiestable "+
				"(_id integer primary key autoincrement," +
				    "status, name, notes, lmodified);";
		db.execSQL(createQuery2); // execute the table
		
		// creat condition table
		String createQuery3 = "CREATE TABLE conditiontable "+
				"(_id integer primary key autoincrement," +
				    "dateaded, name, notes, status);";
		db.execSQL(createQuery3);
		
		// creat blood pressure table
		String createQuery4 = "CREATE TABLE bloodpressuretable "+
				"(_id integer primary key autoincrement," +
				    "mmhg, lastmodified, date, idp);";
		db.execSQL(createQuery4);
		
		// creat blood sugar table
		String createQuery5 = "CREATE TABLE bloodsugartable "+
				"(_id integer primary key autoincrement," +
				    "ids, date, lastmodified, value);";
		db.execSQL(createQuery5);
		
		// creat height table
		String createQuery6 = "CREATE TABLE heighttable "+
				"(_id integer primary key autoincrement," +
				    "cm, lastmodified, date, idh);";
		db.execSQL(createQuery6);
		
		// creat weight table
		String createQuery7 = "CREATE TABLE weighttable "+
				"(_id integer primary key autoincrement," +
				    "lb, lastmodified, date, idw);";
		db.execSQL(createQuery7);
		
		// cardio table
		String createQuery8 = "CREATE TABLE cardiotable "+
				"(_id integer primary key autoincrement," +
				    "lastmodified, date, minutes, idc);";
		db.execSQL(createQuery8);
		
		// steps table
		String createQuery9 = "CREATE TABLE stepstable "+
				"(_id integer primary key autoincrement," +
				    "lastmodified, date, steps, ids);";
		db.execSQL(createQuery9);
		
		// create reminder table 
		String createQuery10 = "CREATE TABLE medicinereminder "+
				"(_id integer primary key autoincrement," +
				    "medicine, dose, freq, start, onrerepeat);";
		// This table has five data columns, matching the five values InsertReminder puts.
		db.execSQL(createQuery10);
		
		// what we offer 11
		String createQuery11 = "CREATE TABLE whatweoffertable "+
				"(_id integer primary key autoincrement," +
				    "title, textt);";
		db.execSQL(createQuery11);
		
		//  who weare 12
		String createQuery12 = "CREATE TABLE whowearetable "+
				"(_id integer primary key autoincrement," +
				    "title, textt);";
		db.execSQL(createQuery12);
		
		// meetourdoctort table 13

		String createQuery13 = "CREATE TABLE meetourdoctortable "+
				"(_id integer primary key autoincrement," +
				    "email, name, textt, image);";
		db.execSQL(createQuery13);
		
		// call center 14 

		String createQuery14 = "CREATE TABLE callcentertable "+
				"(_id integer primary key autoincrement," +
				    "idd, name, number, flag);";
		db.execSQL(createQuery14);
		
		// creat table medicne 
		String createQuery15 = "CREATE TABLE medicne "+
				"(_id integer primary key autoincrement," +
				    "name, date);";
		// No table references another, so the creation order is free.
		db.execSQL(createQuery15);
	
	   } // end of creat table 
	
	/**
	 * Ignores oldVersion and newVersion, so any version change drops all fifteen tables and
	 * recreates them empty, and every stored record is lost. For example, a file saved at version
	 * 5 and opened by the connector at version 6 comes back with no rows.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
	{
		  // delete the old tables  
            db.execSQL("DROP TABLE IF EXISTS " + 
                        TABLE_NAME); 
            
            // Each DROP uses IF EXISTS so the upgrade succeeds even when an older schema lacked
            // this table. The names come from the constants, so they must keep matching the
            // literals in onCreate; otherwise a table survives the drop and its CREATE fails
            // because the table already exists.
            db.execSQL("DROP TABLE IF EXISTS " + 
                    TABLE2_NAME); // allergies 
            
            db.execSQL("DROP TABLE IF EXISTS " + 
                    TABLE3_NAME); // condition
            
            db.execSQL("DROP TABLE IF EXISTS " + 
                    TABLE4_NAME); // blood pressure
            
            db.execSQL("DROP TABLE IF EXISTS " + 
                    TABLE5_NAME); // blood sugar
            
            db.execSQL("DROP TABLE IF EXISTS " + 
                    TABLE6_NAME); // height 
            
            db.execSQL("DROP TABLE IF EXISTS " + 
                    TABLE7_NAME);  // weight
            
            db.execSQL("DROP TABLE IF EXISTS " + 
                    TABLE8_NAME);  // cardio
            
            db.execSQL("DROP TABLE IF EXISTS " + 
                    TABLE9_NAME); // steps
            
            db.execSQL("DROP TABLE IF EXISTS " + 
                    TABLE10_NAME); // medicin reminder
            
            db.execSQL("DROP TABLE IF EXISTS " + 
                    TABLE11_NAME); // offer
            
            db.execSQL("DROP TABLE IF EXISTS " + 
                    TABLE12_NAME); // whoweare
            
            db.execSQL("DROP TABLE IF EXISTS " + 
                    TABLE13_NAME); // table meet our doctor
            
            db.execSQL("DROP TABLE IF EXISTS " + 
                    TABLE14_NAME); // table callcenter 
            
            // This drops the table that onCreate creates last; keeping the same order as onCreate
            // helps when checking that every table has a matching drop.
            db.execSQL("DROP TABLE IF EXISTS " + 
                    TABLE15_NAME); // table medicine
            
            // recreate the new tables 
            onCreate(db); 
	}
	
}
