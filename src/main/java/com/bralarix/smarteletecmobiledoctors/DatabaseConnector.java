package com.bralarix.smarteletecmobiledoctors;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

/**
 * Gives the rest of the app access to the "MyRecord" database through DatabaseHelper, covering
 * inserts, delete-all calls and reads on its fifteen tables. Each column constant here must match,
 * character for character, the column name written in DatabaseHelper's CREATE statements. If a
 * constant is renamed on its own, the inserts and queries that use it fail on an unknown column.
 */
public class DatabaseConnector
{
	// database name
	private static final String DB_NAME = "MyRecord";

	// database version
	private static final int DATABASE_VERSION = 6;

	// database table name one
	private static final String TABLE_NAME = "insurancetable";
	
	// table filelds name 
	private static final String ID = "_id";
	public static final String TAG_TYPE = "type";
	public static final String TAG_NAME = "insurername";
	public static final String TAG_GNUMBER = "groupnumber";
	public static final String TAG_MENUMBER = "membernumber";
	
	
	// database table name two
	public static final String TABLE2_NAME = "allergiestable";

	
	private static final String ID2 = "_id";
	public static final String TAG_STATUS = "status";
	public static final String TAG_NAME2 = "name";
	public static final String TAG_NOTES = "notes";
	public static final String TAG_LMODIFIED = "lmodified";
	
	// database table name three 
	public static final String TABLE3_NAME = "conditiontable";
	
	private static final String ID3 = "_id";
	public static final String TAG_NAME3= "name";
	public static final String TAG_STATUS3 = "status";
	public static final String TAG_NOTES3 = "notes";
	public static final String TAG_DATEADD = "dateaded";
	
	
	// database table name 4 
	public static final String TABLE4_NAME = "bloodpressuretable";
	
	private static final String ID4 = "_id";
	public static final String TAG_MMHG= "mmhg";
	public static final String TAG_LASTMODIFIED = "lastmodified";
	public static final String TAG_DATE = "date";
	public static final String TAG_ID = "idp";
	
	// database table name 5
	public static final String TABLE5_NAME = "bloodsugartable";
	
	private static final String ID5 = "_id";
	public static final String TAG_ID5= "ids";
	public static final String TAG_DATE5 = "date";
	public static final String TAG_LASTMODIFIED5= "lastmodified";
	public static final String TAG_VALUES5 = "value";
	
	// database table name 6
	public static final String TABLE6_NAME = "heighttable";
	
	private static final String ID6 = "_id";
	public static final String TAG_CM= "cm";
	public static final String TAG_LASTMODIFIED6 = "lastmodified";
	public static final String TAG_DATE6 = "date";
	public static final String TAG_ID6= "idh";
	
	// database table name 7
	public static final String TABLE7_NAME = "weighttable";
	
	private static final String ID7 = "_id";
	public static final String TAG_LB= "lb";
	public static final String TAG_LASTMODIFIED7 = "lastmodified";
	public static final String TAG_DATE7 = "date";
	public static final String TAG_ID7= "idw";
	
	// database table name 8
	public static final String TABLE8_NAME = "cardiotable";
	
	private static final String ID8 = "_id";
	public static final String TAG_LASTMODIFIED8= "lastmodified";
	public static final String TAG_DATE8 = "date";
	public static final String TAG_MINUTES = "minutes";
	public static final String TAG_ID8= "idc";
	
	// database table name 9
	public static final String TABLE9_NAME = "stepstable";
	
	private static final String ID9 = "_id";
	public static final String TAG_LASTMODIFIED9= "lastmodified";
	public static final String TAG_DATE9 = "date";
	public static final String TAG_STEPS9= "steps";
	public static final String TAG_ID9= "ids";
	
			
	// database table name 10
	public static final String TABLE10_NAME = "medicinereminder";
	
	private static final String ID10 = "_id";
	public static final String TAG_MEDICINENAME = "medicine";
	public static final String TAG_DOSE= "dose";
	public static final String TAG_FREQUENCY = "freq";
	public static final String TAG_START = "start";
	public static final String TAG_ONEREPEAT = "onrerepeat";
	
	// database table name 11
	public static final String TABLE11_NAME = "whatweoffertable";
	
	private static final String ID11 = "_id";
	public static final String TAG_TITLE= "title";
	public static final String TAG_TEXT = "textt";
	
	// database table name 12
	public static final String TABLE12_NAME = "whowearetable";
	
	private static final String ID12 = "_id";
	public static final String TAG_TITLE12= "title";
	public static final String TAG_TEXT12= "textt";
	
	// database table name 13
	public static final String TABLE13_NAME = "meetourdoctortable";
	
	private static final String ID13 = "_id";
	public static final String TAG_EMAIL13= "email";
	public static final String TAG_NAME13= "name";
	public static final String TAG_TEXT13 = "textt";
    public static final String TAG_IMAGE13 = "image";

	// database table name 14
	public static final String TABLE14_NAME = "callcentertable";
	
	private static final String ID14 = "_id";
	public static final String TAG_ID14= "idd";
	public static final String TAG_NAME14= "name";
	public static final String TAG_NUMBER14= "number";
	public static final String TAG_FLAG14 = "flag";
	
	// database table name 15
		public static final String TABLE15_NAME = "medicne";
		
		private static final String ID15 = "_id";
		public static final String TAG_NAME15= "name";
		public static final String TAG_Dtae15= "date";
		
	/**
	 * One helper is made per connector. The database field holds whatever the last open()
	 * returned.
	 */
	private DatabaseHelper dbOpenHelper;
	private SQLiteDatabase database;
	
	/**
	 * This version number controls upgrades. If it is raised above the version stored on the
	 * device, DatabaseHelper.onUpgrade drops and recreates every table, so all saved rows are
	 * lost. If it is lowered, SQLiteOpenHelper's default downgrade handling throws instead of
	 * opening.
	 */
	public DatabaseConnector(Context context)
	{
		super();
		// create a DatabaseHelper object
		dbOpenHelper = new DatabaseHelper(context, DB_NAME, null, DATABASE_VERSION);
	}
	
	// open the database connection 
	public void open() throws SQLException
	{
		// The first call creates or upgrades the file through DatabaseHelper. While that
		// connection stays open, later calls return the same one. This throws if the file can't be
		// opened for writing.
		database = dbOpenHelper.getWritableDatabase();
	}
	
	// close the database connection 
	public void close()
	{
		// The field is not set back to null, so after this it still refers to the closed
		// connection. The query methods need another open() before they can read.
		if (database != null)  // if there is a database connection
		{
			database.close();
		}
	}
	
	// insert a medicine record into the medicne table
	public void Insertmed(String name, String date)
	{
		ContentValues newCon15 = new ContentValues();
		
		newCon15.put(TAG_NAME15, name);
		newCon15.put(TAG_Dtae15,date);
		
		open();
		database.insert(TABLE15_NAME, null, newCon15);
		close();
	}
		
		// insert a medicine date 
	public void InsertReminder(String mendicinename, String dosename, String freq,  String start, String onorrep)
	{
		ContentValues newCon10 = new ContentValues();
		
		newCon10.put(TAG_MEDICINENAME, mendicinename);
		newCon10.put(TAG_DOSE,dosename);
		newCon10.put(TAG_FREQUENCY, freq);
		newCon10.put(TAG_START,start); 
		newCon10.put(TAG_ONEREPEAT,onorrep);
		 		
		// Each insert opens, writes and closes on its own, so it needs no earlier open(). Because
		// it closes the connection the List and GetOne methods read from, any Cursor from those
		// should be read before calling an insert.
		open();
		// insert returns the new row id, or -1 on failure, and does not throw. That result is not
		// passed back to the caller.
		database.insert(TABLE10_NAME, null, newCon10);
		close();
	}
		// insert a note 
	public void InsertNote(String intype, String inname, String grnumber, String memnumber)
	{
		ContentValues newCon = new ContentValues();
		
		// No column except _id has a constraint, so duplicate, empty or null values are all stored
		// as given.
		newCon.put(TAG_TYPE, intype);
		newCon.put(TAG_NAME,inname);
		newCon.put(TAG_GNUMBER, grnumber);
		newCon.put(TAG_MENUMBER,memnumber); 
		
		 
		open();
		database.insert(TABLE_NAME, null, newCon);
		close();
	}
	
	// insert allergies data
	public void Insertallgeris(String allstatus, String allname, String allnotes, String alllmodified)
	{
		ContentValues newCon2 = new ContentValues();
		
		newCon2.put(TAG_STATUS, allstatus);
		newCon2.put(TAG_NAME2,allname);
		newCon2.put(TAG_NOTES, allnotes);
		newCon2.put(TAG_LMODIFIED,alllmodified); 
		
		open();
		database.insert(TABLE2_NAME, null, newCon2);
		close();
		
	} // end insert allergies 
	
	// insert condition data
	public void Insertcondition(String dateadd, String name, String notes, String status)
	{
		ContentValues newCon3 = new ContentValues();
		
		newCon3.put(TAG_DATEADD, dateadd);
		newCon3.put(TAG_NAME3,name);
		// TAG_NOTES and TAG_STATUS belong to the allergies table. They reach the condition table's
		// columns only because their strings equal TAG_NOTES3 and TAG_STATUS3, so keep each pair
		// equal if either one changes.
		newCon3.put(TAG_NOTES, notes);
		newCon3.put(TAG_STATUS,status); 
		
		open();
		database.insert(TABLE3_NAME, null, newCon3);
		close();
		
	} // end insert condition data
	
	// insert data in blood pressure 
	public void Insertbloodpres(String mmhg, String lastmod, String date, String id)
	{
		ContentValues newCon4 = new ContentValues();
		
		newCon4.put(TAG_MMHG, mmhg);
		newCon4.put(TAG_LASTMODIFIED,lastmod);
		newCon4.put(TAG_DATE, date);
		newCon4.put(TAG_ID,id); 
		
		open();
		database.insert(TABLE4_NAME, null, newCon4);
		close();
	} // end insert in bloodpressure 
	
	// insert data in table bloodsugar
	public void Insertbloodsugar(String idb, String date, String lastmodif, String values)
		{
			ContentValues newCon5 = new ContentValues();
			
			newCon5.put(TAG_ID5, idb);
			newCon5.put(TAG_DATE5,date);
			newCon5.put(TAG_LASTMODIFIED5, lastmodif);
			newCon5.put(TAG_VALUES5,values); 
			
			open();
			database.insert(TABLE5_NAME, null, newCon5);
			close();
		} // end insert in bloodsugar 
	
	// insert in heighttable 
	public void Inserthight(String cm, String lastmodi, String date, String idh)
		{
			ContentValues newCon6 = new ContentValues();
			
			newCon6.put(TAG_CM, cm);
			newCon6.put(TAG_LASTMODIFIED6,lastmodi);
			newCon6.put(TAG_DATE6, date);
			newCon6.put(TAG_ID6,idh); 
			
			open();
			database.insert(TABLE6_NAME, null, newCon6);
			close();
		} // end insert in height table 
	
	// insert in table weighttable
	public void Insertweight(String lb, String lastmodi, String date, String idw)
		{
			ContentValues newCon7 = new ContentValues();
			
			newCon7.put(TAG_LB, lb);
			newCon7.put(TAG_LASTMODIFIED7,lastmodi);
			newCon7.put(TAG_DATE7, date);
			newCon7.put(TAG_ID7,idw); 
			
			open();
			database.insert(TABLE7_NAME, null, newCon7);
			close();
		} // end insert in table weighttable 
	
	// insert in table cardiotabe 
	public void Insertcardio(String lastmodif, String date, String minut, String idca)
	{
		// ContentValues is keyed by column name, so a method's parameter order does not have to
		// follow the table's column order.
		ContentValues newCon8 = new ContentValues();
		
		newCon8.put(TAG_LASTMODIFIED8, lastmodif);
		newCon8.put(TAG_DATE8,date);
		newCon8.put(TAG_MINUTES, minut);
		newCon8.put(TAG_ID8,idca); 
		
		open();
		database.insert(TABLE8_NAME, null, newCon8);
		close();
	} // end insert in table cardiotabe 
	
	// insert in stetpes table 
	public void Insertsteps(String lastmodif, String date, String steps, String idst)
	{
		ContentValues newCon9 = new ContentValues();
		
		newCon9.put(TAG_LASTMODIFIED9, lastmodif);
		newCon9.put(TAG_DATE9,date);
		newCon9.put(TAG_STEPS9, steps);
		newCon9.put(TAG_ID9,idst); 
		
		open();
		database.insert(TABLE9_NAME, null, newCon9);
		close();
	} // end insert in stetpes table
	
	// insert in offer table 
	public void Insertoffer(String title, String text)
		{
			ContentValues newCon11 = new ContentValues();
			
			newCon11.put(TAG_TITLE, title);
			newCon11.put(TAG_TEXT,text);
			
			open();
			database.insert(TABLE11_NAME, null, newCon11);
			close();
		} // end insert in offer table
	
	// insert in whoweare
	public void Insertwhoweare(String title, String text)
		{
			ContentValues newCon12 = new ContentValues();
			
			newCon12.put(TAG_TITLE12, title);
			newCon12.put(TAG_TEXT12,text);
			
			open();
			database.insert(TABLE12_NAME, null, newCon12);
			close();
		} // end insert in whoweare table
	
	// insert into table meetourdoctor 
	public void Insertmeetourdoc(String email, String name, String text, String image)
		{
			ContentValues newCon13 = new ContentValues();
			
			newCon13.put(TAG_EMAIL13, email);
			newCon13.put(TAG_NAME13,name);
			newCon13.put(TAG_TEXT13, text);
			newCon13.put(TAG_IMAGE13,image);
			
			open();
			database.insert(TABLE13_NAME, null, newCon13);
			close();
		} // end insert into table meetourdoctor 
		
	//insert into table callcenter 
	public void Insertcallcenter(String idd, String name, String number, String flag)
	{
		ContentValues newCon14 = new ContentValues();
		
		newCon14.put(TAG_ID14, idd);
		newCon14.put(TAG_NAME14,name);
		newCon14.put(TAG_NUMBER14, number);
		newCon14.put(TAG_FLAG14,flag);
		
		open();
		database.insert(TABLE14_NAME, null, newCon14);
		close();
	} // end insert into table callcenter
	
	// delete records from tabel notes 
	public void DeleteNote()
	{
		open(); // open the database connection
		// A null where clause removes every row but keeps the table. Because _id uses
		// AUTOINCREMENT, its counter is not reset, so rows added afterwards get ids above any used
		// before.
		database.delete(TABLE_NAME, null, null);
		close();
	
	}// end delete notes 
	
	// delete records for medicine
	public void Deletemed()
		{
			open(); // open the database connection
			database.delete(TABLE15_NAME, null, null);
			close();
		
		}// end delete med
	
	// delete allergies records 
	public void Deleteallger()
	{
		open(); // open the database connection
		database.delete(TABLE2_NAME, null, null);
		close();
	
	}// end  allergies 
	
	// delete condition data
	
	public void Deletecond()
	{
		open(); // open the database connection
		database.delete(TABLE3_NAME, null, null);
		close();
	
	}// end condition 
	
	// delete blood pressure records 

	public void Deletebloodpres()
		{
			open(); // open the database connection
			database.delete(TABLE4_NAME, null, null);
			close();
		
		}// end delete  blood pressure
	
	// delete blood sugar records

	public void Deletebloodsug()
		{
			open(); // open the database connection
			database.delete(TABLE5_NAME, null, null);
			close();
		
		}// end delete blood sugar
	
	// delete table height records

	public void Deleteheight()
		{
			open(); // open the database connection
			database.delete(TABLE6_NAME, null, null);
			close();
		
		}// end delete table height
	
	// delete weight records 
	
	public void Deleteweight()
		{
			open(); // open the database connection
			database.delete(TABLE7_NAME, null, null);
			close();
		
		}// end delete weight 
	
	// delete cardio data
		
	public void Deletecardio()
		{
			open(); // open the database connection
			database.delete(TABLE8_NAME, null, null);
			close();
		
		}// end delete cardio 
	
	// delete steps
	public void Deletesteps()
		{
			open(); // open the database connection
			database.delete(TABLE9_NAME, null, null);
			close();
		
		}// end delete steps 
	
	// delete reminder
	
	public void Deletereminder()
		{
			open(); // open the database connection
			database.delete(TABLE10_NAME, null, null);
			close();
		
		}// end delete reminder
	
	// delete offer
	
	public void Deleteoffer()
		{
			open(); // open the database connection
			database.delete(TABLE11_NAME, null, null);
			close();
		
		}// end delete offer
		
	// delete whoweare
	
	public void Deletewhoweare()
		{
			open(); // open the database connection
			database.delete(TABLE12_NAME, null, null);
			close();
		
		}// end delete whoweare
	
	// delete meetourdoct
	
	public void Deletemeetourdoc()
		{
			open(); // open the database connection
			database.delete(TABLE13_NAME, null, null);
			close();
		
		}// end delete meetourdoct
	
	// delete call center data
	
	public void Deletercall()
	{
		open(); // open the database connection
		database.delete(TABLE14_NAME, null, null);
		close();
	
	}// end delete call
	
	
	
	// get all insurance records
	public Cursor ListAllNotes()
	{
		// The query methods use the connection from the last open() and never open one themselves.
		// Call open() first, and read the Cursor before any insert, delete, update or close() on
		// this object, since each of those closes it. Sorting by insurer name uses SQLite's
		// default binary comparison, which is case-sensitive: "Zeta" sorts before "acme".
		return database.query(TABLE_NAME, // select statement query table
				new String[] {ID, TAG_TYPE, TAG_NAME,TAG_GNUMBER, TAG_MENUMBER}, // columns
				null, // no where condition 
				null, // no arguments
				null, // don't group the rows
				null, // don't filter by groups
				TAG_NAME); // order by insurer name
	}
	
	// get all records for medicine 
public Cursor ListAllmedc()
		{
				return database.query(TABLE15_NAME, // select statement query table
				new String[] {ID15, TAG_NAME15, TAG_Dtae15}, // columns
				null, // no where condition 
				null, // no arguments
				null, // don't group the rows
				null, // don't filter by groups
				TAG_NAME15); // order by name
		}
	
	// get all records for allergies 
	public Cursor ListAllallg()
			{
					// Every query lists _id, the column name Android's CursorAdapter expects in a
					// Cursor.
					return database.query(TABLE2_NAME, // select statement query table
					new String[] {ID2, TAG_STATUS, TAG_NAME2, TAG_NOTES,TAG_LMODIFIED}, // columns
					null, // no where condition 
					null, // no arguments
					null, // don't group the rows
					null, // don't filter by groups
					TAG_NAME2); // order by name
			}
		
	// get all records for conditiontable
	public Cursor ListAllcond()
				{
						return database.query(TABLE3_NAME, // select statement query table
						new String[] {ID3, TAG_DATEADD, TAG_NAME3, TAG_NOTES3,TAG_STATUS3}, // columns
						null, // no where condition 
						null, // no arguments
						null, // don't group the rows
						null, // don't filter by groups
						TAG_NAME3); // order by name
				}

	// get all records for blood pressure 
	public Cursor ListAllbloodpres()
				{
					// Values arrive as Java Strings, and the untyped columns keep them as TEXT, so
					// idp sorts as text: "10" comes before "9". The same applies to the ids, idh,
					// idw and idc orderings below.
					return database.query(TABLE4_NAME, // select statement query table
							new String[] {ID4, TAG_MMHG, TAG_LASTMODIFIED, TAG_DATE,TAG_ID}, // columns
							null, // no where condition 
							null, // no arguments
							null, // don't group the rows
							null, // don't filter by groups
							TAG_ID); // order by column idp
				}
	
	// get all records for blood sugar 
	public Cursor ListAllbloodsug()
					{
						// TAG_DATE is the blood pressure constant. It selects this table's date
						// column only because its string equals TAG_DATE5.
						return database.query(TABLE5_NAME, // select statement query table
								new String[] {ID5, TAG_ID5, TAG_DATE, TAG_LASTMODIFIED5,TAG_VALUES5}, // columns
								null, // no where condition 
								null, // no arguments
								null, // don't group the rows
								null, // don't filter by groups
								TAG_ID5); // order by column ids
					}
	
	// get all records for height
	public Cursor ListAllheight()
					{
							
						return database.query(TABLE6_NAME, // select statement query table
								new String[] {ID6, TAG_CM, TAG_LASTMODIFIED6, TAG_DATE6,TAG_ID6}, // columns
								null, // no where condition 
								null, // no arguments
								null, // don't group the rows
								null, // don't filter by groups
								TAG_ID6); // order by column idh 
					}
	
	// get all records for weight
	public Cursor ListAllweight()
				{
						
						return database.query(TABLE7_NAME, // select statement query table
								new String[] {ID7, TAG_LB, TAG_LASTMODIFIED7, TAG_DATE7,TAG_ID7}, // columns
								null, // no where condition 
								null, // no arguments
								null, // don't group the rows
								null, // don't filter by groups
								TAG_ID7); // order by column idw
				}
	
	public Cursor ListAllcardio()
				{
						return database.query(TABLE8_NAME, // select statement query table
								new String[] {ID8, TAG_LASTMODIFIED8, TAG_DATE8, TAG_MINUTES,TAG_ID8}, // columns
								null, // no where condition 
								null, // no arguments
								null, // don't group the rows
								null, // don't filter by groups
								TAG_ID8); // order by column idc
				}
	
	public Cursor ListAllsteps()
					{
							return database.query(TABLE9_NAME, // select statement query table
									new String[] {ID9, TAG_LASTMODIFIED9, TAG_DATE9, TAG_STEPS9,TAG_ID9}, // columns
									null, // no where condition 
									null, // no arguments
									null, // don't group the rows
									null, // don't filter by groups
									TAG_ID9); // order by column ids
					}
	
	// get all records
		public Cursor ListAllreminder()
						{
								// Sorting by _id gives insertion order, because AUTOINCREMENT ids
								// only ever increase, even after deletes.
								return database.query(TABLE10_NAME, // select statement query table
										new String[] {ID10, TAG_MEDICINENAME, TAG_DOSE, TAG_FREQUENCY,
										TAG_START, TAG_ONEREPEAT}, // columns
										null, // no where condition 
										null, // no arguments
										null, // don't group the rows
										null, // don't filter by groups
										ID10); // order by column id
						}
		// get all reords from offer
		public Cursor ListAlloffer()
				{
						return database.query(TABLE11_NAME, // select statement query table
								new String[] {ID11, TAG_TITLE, TAG_TEXT}, // columns
								null, // no where condition 
								null, // no arguments
								null, // don't group the rows
								null, // don't filter by groups
								ID11); // order by column id
				}
		
		// get all records from whoweare
				public Cursor ListAllwhoweare()
						{
								return database.query(TABLE12_NAME, // select statement query table
										new String[] {ID12, TAG_TITLE12, TAG_TEXT12}, // columns
										null, // no where condition 
										null, // no arguments
										null, // don't group the rows
										null, // don't filter by groups
										ID12); // order by column id
						}
		
		// get all records for meet our doctor
		public Cursor ListAllmeetourdoct()
						{
								return database.query(TABLE13_NAME, // select statement query table
										new String[] {ID13, TAG_EMAIL13, TAG_NAME13, TAG_TEXT13,TAG_IMAGE13}, // columns
										null, // no where condition 
										null, // no arguments
										null, // don't group the rows
										null, // don't filter by groups
										ID13); // order by column id
						}
		
		// get all records from call center
	
		public Cursor ListAllcallcenter()
						{
								// Rows are sorted by _id, not by the caller-supplied idd column.
								return database.query(TABLE14_NAME, // select statement query table
										new String[] {ID14, TAG_ID14, TAG_NAME14, TAG_NUMBER14,TAG_FLAG14}, // columns
										null, // no where condition 
										null, // no arguments
										null, // don't group the rows
										null, // don't filter by groups
										ID14); // order by column id
						}
	// get one note based on its id
	public Cursor GetOneNote(long id)
	{
	
		// id is a long, so the built clause holds only digits and an optional minus sign, for
		// example "_id=42". Passing null for the columns returns every column. An id with no
		// matching row gives an empty Cursor, not null, and the same holds for the other GetOne
		// methods.
		return database.query(TABLE_NAME,
				null, // select everything
				ID + "=" + id, // where _id = id
				null, // no arguments needed
				null, // don't group the rows
				null, // don't filter by row groups
				null);
	}
	
	// get one record from allergies
	public Cursor GetOneallg(long id)
		{
	
			return database.query(TABLE2_NAME,
				null, // select everything
				ID2+ "=" + id, // where _id = id
				null, // no arguments needed
				null, // don't group the rows
				null, // don't filter by row groups
				null);
		}
	
	// GET ONE RECORD FROM CONDITION
	public Cursor GetOnecond(long id)
		{
	
			return database.query(TABLE3_NAME,
				null, // select everything
				ID3+ "=" + id, // where _id = id
				null, // no arguments needed
				null, // don't group the rows
				null, // don't filter by row groups
				null);
		}
	
	// get on medicine
	public Cursor GetOnemed(long id)
		{
	
			return database.query(TABLE15_NAME,
				null, // select everything
				ID15 + "=" + id, // where _id = id
				null, // no arguments needed
				null, // don't group the rows
				null, // don't filter by row groups
				null);
		}
	//GET ONE BLOOD PRESSURE RECORD
	public Cursor GetOnebllodpres(long id)
		{
	
			return database.query(TABLE4_NAME,
				null, // select everything
				ID4+ "=" + id, // where _id = id
				null, // no arguments needed
				null, // don't group the rows
				null, // don't filter by row groups
				null);
		}
	
	////GET ONE BLOOD SUGAR RECORD
		public Cursor GetOnebllodsug(long id)
			{
		
				return database.query(TABLE5_NAME,
					null, // select everything
					ID5+ "=" + id, // where _id = id
					null, // no arguments needed
					null, // don't group the rows
					null, // don't filter by row groups
					null);
			}
		
	//GET ONE HEIGHT RECORD
			public Cursor GetOneheight(long id)
				{
				
					return database.query(TABLE6_NAME,
						null, // select everything
						ID6+ "=" + id, // where _id = id
						null, // no arguments needed
						null, // don't group the rows
						null, // don't filter by row groups
						null);
				}
	//  get one  weight record
			public Cursor GetOnewieht(long id)
				{
				
					return database.query(TABLE7_NAME,
						null, // select everything
						ID7+ "=" + id, // where _id = id
						null, // no arguments needed
						null, // don't group the rows
						null, // don't filter by row groups
						null);
				}
			
	// get one cardio
	public Cursor GetOnecardio(long id)
				{
				
					return database.query(TABLE8_NAME,
						null, // select everything
						ID8+ "=" + id, // where _id = id
						null, // no arguments needed
						null, // don't group the rows
						null, // don't filter by row groups
						null);
				}
	
	// get one steps
	public Cursor GetOnesteps(long id)
					{
					
						return database.query(TABLE9_NAME,
							null, // select everything
							ID9+ "=" + id, // where _id = id
							null, // no arguments needed
							null, // don't group the rows
							null, // don't filter by row groups
							null);
					}
	
	// get one reminder
	public Cursor GetOnereminder(long id)
						{
						
							return database.query(TABLE10_NAME,
								null, // select everything
								ID10+ "=" + id, // where _id = id
								null, // no arguments needed
								null, // don't group the rows
								null, // don't filter by row groups
								null);
						}
		
		// get one  offer
		public Cursor GetOneoffer(long id)
						{
						
							return database.query(TABLE11_NAME,
								null, // select everything
								ID11+ "=" + id, // where _id = id
								null, // no arguments needed
								null, // don't group the rows
								null, // don't filter by row groups
								null);
						}
	
		// get one whoweare
				public Cursor GetOnewhoweare(long id)
								{
								
									return database.query(TABLE12_NAME,
										null, // select everything
										ID12+ "=" + id, // where _id = id
										null, // no arguments needed
										null, // don't group the rows
										null, // don't filter by row groups
										null);
								}
				
				// get one  meet our doctor
				public Cursor GetOnemeetourdo(long id)
								{
								
									return database.query(TABLE13_NAME,
										null, // select everything
										ID13+ "=" + id, // where _id = id
										null, // no arguments needed
										null, // don't group the rows
										null, // don't filter by row groups
										null);
								}
	
				// get one call center 
				public Cursor GetOnecallcenter(long id)
								{
								
									return database.query(TABLE14_NAME,
										null, // select everything
										ID14+ "=" + id, // where _id = id
										null, // no arguments needed
										null, // don't group the rows
										null, // don't filter by row groups
										null);
								}
			
			// update record img meetourdoctor
			public void Updatemeetourdoc(long id, String image)
				{

						// Only the image column changes. An id with no matching row updates
						// nothing and raises no error. Like the inserts, this opens and closes the
						// connection itself.
						ContentValues editCon = new ContentValues();
							
						editCon.put(TAG_IMAGE13, image);
						
						open();
						database.update(TABLE13_NAME, editCon, ID13
							+ "=" + id, null);
					
						close();

				}
	
}
