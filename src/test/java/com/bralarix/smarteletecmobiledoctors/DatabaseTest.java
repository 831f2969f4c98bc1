/*
 * Checks DatabaseConnector against a new database in each test: the insert, list-all, get-one and
 * delete-all calls for fifteen tables, the doctor image update, and the helper's upgrade. The
 * generic table() runs one insert, list, get and delete cycle from method references, so the
 * single long test walks every table the same way. The upgrade test counts the tables directly
 * through SQLiteDatabase.
 */
package com.bralarix.smarteletecmobiledoctors;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.function.Consumer;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 20: the local record store. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
	/**
	 * JUnit makes a new test instance, and so a new connector, for each test method.
	 */
	final DatabaseConnector db = new DatabaseConnector(RuntimeEnvironment.getApplication());

	/**
	 * Get-one methods take the row id as a primitive long, so a two-argument functional type is
	 * declared for their method references.
	 */
	interface GetOne {
		Cursor get(DatabaseConnector db, long id);
	}

	/** Inserts a row with "x" in the checked column, then one with "y"; lists, gets and deletes. */
	void table(String column, Function<String, Consumer<DatabaseConnector>> insert,
			Function<DatabaseConnector, Cursor> list, GetOne getOne, Consumer<DatabaseConnector> deleteAll) {
		// The inserts run before open(), so each Insert call has to work on a connector that has
		// not been opened.
		insert.apply("x").accept(db);
		insert.apply("y").accept(db);
		db.open();
		long first;
		// The first listed row is taken as the "x" row, so the list call must return rows in
		// insertion order.
		try (Cursor rows = list.apply(db)) {
			// The column name is the assertion message, which tells which table failed.
			assertEquals(column, 2, rows.getCount());
			rows.moveToFirst();
			first = rows.getLong(rows.getColumnIndexOrThrow("_id"));
		}
		try (Cursor one = getOne.get(db, first)) {
			one.moveToFirst();
			assertEquals(column, "x", one.getString(one.getColumnIndexOrThrow(column)));
		}
		deleteAll.accept(db);
		// Opened again before listing, as after the inserts.
		db.open();
		try (Cursor rows = list.apply(db)) {
			assertEquals(column, 0, rows.getCount());
		}
		db.close();
	}

	@Test
	public void everyTableInsertsListsGetsOneAndDeletesAll() {
		// Each lambda puts v into the argument that fills the checked column. For blood pressure
		// that is the fourth argument, stored as idp, so GetOnebllodpres must return idp "x" for
		// the first row.
		table("insurername", v -> c -> c.InsertNote("t", v, "g", "m"), DatabaseConnector::ListAllNotes,
				DatabaseConnector::GetOneNote, DatabaseConnector::DeleteNote);
		table("name", v -> c -> c.Insertallgeris("s", v, "n", "l"), DatabaseConnector::ListAllallg,
				DatabaseConnector::GetOneallg, DatabaseConnector::Deleteallger);
		table("name", v -> c -> c.Insertcondition("d", v, "n", "s"), DatabaseConnector::ListAllcond,
				DatabaseConnector::GetOnecond, DatabaseConnector::Deletecond);
		table("idp", v -> c -> c.Insertbloodpres("m", "l", "d", v), DatabaseConnector::ListAllbloodpres,
				DatabaseConnector::GetOnebllodpres, DatabaseConnector::Deletebloodpres);
		table("ids", v -> c -> c.Insertbloodsugar(v, "d", "l", ""), DatabaseConnector::ListAllbloodsug,
				DatabaseConnector::GetOnebllodsug, DatabaseConnector::Deletebloodsug);
		table("idh", v -> c -> c.Inserthight("c", "l", "d", v), DatabaseConnector::ListAllheight,
				DatabaseConnector::GetOneheight, DatabaseConnector::Deleteheight);
		table("idw", v -> c -> c.Insertweight("lb", "l", "d", v), DatabaseConnector::ListAllweight,
				DatabaseConnector::GetOnewieht, DatabaseConnector::Deleteweight);
		table("idc", v -> c -> c.Insertcardio("l", "d", "m", v), DatabaseConnector::ListAllcardio,
				DatabaseConnector::GetOnecardio, DatabaseConnector::Deletecardio);
		table("ids", v -> c -> c.Insertsteps("l", "d", "s", v), DatabaseConnector::ListAllsteps,
				DatabaseConnector::GetOnesteps, DatabaseConnector::Deletesteps);
		table("medicine", v -> c -> c.InsertReminder(v, "d", "f", "s", "o"), DatabaseConnector::ListAllreminder,
				DatabaseConnector::GetOnereminder, DatabaseConnector::Deletereminder);
		table("title", v -> c -> c.Insertoffer(v, "t"), DatabaseConnector::ListAlloffer,
				DatabaseConnector::GetOneoffer, DatabaseConnector::Deleteoffer);
		table("title", v -> c -> c.Insertwhoweare(v, "t"), DatabaseConnector::ListAllwhoweare,
				DatabaseConnector::GetOnewhoweare, DatabaseConnector::Deletewhoweare);
		table("name", v -> c -> c.Insertmeetourdoc("e", v, "t", "i"), DatabaseConnector::ListAllmeetourdoct,
				DatabaseConnector::GetOnemeetourdo, DatabaseConnector::Deletemeetourdoc);
		table("name", v -> c -> c.Insertcallcenter("i", v, "n", "f"), DatabaseConnector::ListAllcallcenter,
				DatabaseConnector::GetOnecallcenter, DatabaseConnector::Deletercall);
		table("date", v -> c -> c.Insertmed("n", v), DatabaseConnector::ListAllmedc,
				DatabaseConnector::GetOnemed, DatabaseConnector::Deletemed);
	}

	@Test
	public void updateChangesOnlyThatDoctorsImage() {
		db.Insertmeetourdoc("a@clinic-app.example", "Dr A", "t", "old");
		db.Insertmeetourdoc("b@clinic-app.example", "Dr B", "t", "old");
		// On a new table the second insert gets _id 2, so only the second row's image should
		// change.
		db.Updatemeetourdoc(2, "new");
		db.open();
		try (Cursor rows = db.ListAllmeetourdoct()) {
			rows.moveToFirst();
			assertEquals("old", rows.getString(rows.getColumnIndexOrThrow("image")));
			rows.moveToNext();
			assertEquals("new", rows.getString(rows.getColumnIndexOrThrow("image")));
		}
		db.close();
	}

	@Test
	public void upgradeDropsAndRecreatesEveryTable() {
		db.InsertNote("t", "n", "g", "m");
		db.Insertmed("n", "d");
		// Opened outside the connector. The rows inserted above are expected to be gone, so this
		// helper's upgrade has to drop and recreate the connector's tables.
		SQLiteDatabase upgraded = new DatabaseHelper(RuntimeEnvironment.getApplication(), "ignored", null, 7)
				.getWritableDatabase();
		// Internal sqlite tables and android_metadata are excluded, leaving the app's 15 tables,
		// each expected to be empty.
		try (Cursor tables = upgraded.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name NOT LIKE 'sqlite%' AND name <> 'android_metadata'", null)) {
			assertEquals(15, tables.getCount());
			while (tables.moveToNext()) {
				try (Cursor rows = upgraded.query(tables.getString(0), null, null, null, null, null, null)) {
					assertEquals(tables.getString(0), 0, rows.getCount());
				}
			}
		}
		upgraded.close();
	}
}
