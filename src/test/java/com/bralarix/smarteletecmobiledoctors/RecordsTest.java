/*
 * Runs the record screens against the records server that the Driver constructor starts, signed in
 * as R1 or R2 with a matching or a refused token. Online screens are checked for the values they
 * show and for the rows they copy into the DatabaseConnector tables. Offline screens, opened with
 * the network off, are checked against rows seeded directly into those tables. Further tests cover
 * a screen recreated while its load is still queued, ServiceHandler's three kinds of answer, and
 * the BMI calculator.
 */
package com.bralarix.smarteletecmobiledoctors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.ListFragment;
import android.database.Cursor;
import android.os.Looper;

import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cerner.CernerStandIn;

/** Jobs 6 to 9: the online record screens and what they mirror, the offline lists, the BMI calculator. */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {
	final DatabaseConnector db = new DatabaseConnector(RuntimeEnvironment.getApplication());

	/**
	 * Opens the connector, counts the rows the list call returns and closes the connector again,
	 * even if the call throws.
	 */
	int rows(Function<DatabaseConnector, Cursor> list) {
		db.open();
		try (Cursor cursor = list.apply(db)) {
			return cursor.getCount();
		} finally {
			db.close();
		}
	}

	@Test
	public void onlineScreensListTheRecordAndMirrorIt() {
		Driver d = HostTest.signedIn(MainActivity.class, "R1", "T1");
		d.tap("Medications");
		assertTrue(d.texts().containsAll(Arrays.asList("Metformin", "2026-01-10", "Atorvastatin")));
		// Opening Medications copies its three rows into the medicine table but adds nothing to
		// the reminders.
		assertEquals(3, rows(DatabaseConnector::ListAllmedc));
		assertEquals(0, rows(DatabaseConnector::ListAllreminder));
		d.back().tap("Allergies");
		assertTrue(d.texts().containsAll(Arrays.asList("Penicillin", "active", "inactive")));
		// The allergy screen shows the statuses, not the raw id a1.
		assertFalse(d.texts().contains("a1"));
		d.back().tap("Conditions");
		assertTrue(d.texts().containsAll(Arrays.asList("Type 2 diabetes", "Hypertension")));
		d.back().tap("Blood Pressure");
		assertTrue(d.texts().contains("120/80"));
		d.back().tap("Blood Sugar");
		assertTrue(d.texts().containsAll(Arrays.asList("bs1", "5.8 mmol/L")));
		d.back().tap("Height");
		assertTrue(d.texts().containsAll(Arrays.asList("178", "178.5")));
		d.back().tap("Weight");
		assertTrue(d.texts().contains("187.4"));
		List<Function<DatabaseConnector, Cursor>> tables = Arrays.asList(DatabaseConnector::ListAllallg,
				DatabaseConnector::ListAllcond, DatabaseConnector::ListAllbloodpres,
				DatabaseConnector::ListAllbloodsug, DatabaseConnector::ListAllheight, DatabaseConnector::ListAllweight);
		// Each of the six other visited screens leaves its two rows in its table.
		for (Function<DatabaseConnector, Cursor> table : tables) {
			assertEquals(2, rows(table));
		}
	}

	@Test
	public void doctorsAdviceAndScannedDocumentsAreListed() {
		Driver d = HostTest.signedIn(MainActivity.class, "R2", "T2");
		// The drawer row uses a curly apostrophe while the title uses a straight one.
		d.tap("Doctor’s Advice");
		assertEquals("Doctor's Advice", d.title());
		assertTrue(d.texts().containsAll(Arrays.asList("Take the tablet before breakfast.", "Dr. Chloe Yamada")));
		d.back().tap("Scanned Documents");
		assertEquals("Scanned Documents", d.title());
		assertTrue(d.texts().containsAll(Arrays.asList("Thyroid panel", "2026-02-24")));
	}

	@Test
	public void aRefusedTokenShowsThePermissionDialogAndKeepsTheTable() {
		// One row per table is seeded first, so the test can see that a refusal leaves it in
		// place.
		db.Insertcondition("2026-01-01", "Asthma", "", "active");
		db.Insertallgeris("active", "Pollen", "", "2026-01-01");
		Driver d = HostTest.signedIn(MainActivity.class, "R1", "wrong");
		d.tap("Conditions");
		assertTrue(d.texts().contains("No Conditions"));
		// texts() lists dialog texts last, so the permission message is found near the end of the
		// list.
		assertTrue(d.texts().get(d.texts().size() - 2).startsWith("There is no permission configured"));
		// The refused load must not clear the table seeded above.
		assertEquals(1, rows(DatabaseConnector::ListAllcond));
		d.tap("OK").back().tap("Allergies");
		assertTrue(d.texts().contains("No Allergies"));
		assertTrue(d.texts().get(d.texts().size() - 2).startsWith("There is no permission configured"));
		assertEquals(1, rows(DatabaseConnector::ListAllallg));
	}

	@Test
	public void aScreenTurnedWhileLoadingShowsItsListAgain() {
		List<ListFragment> screens = Arrays.asList(new recweight(), new recallergies(), new recbloodpressure(),
				new recbloodsugar(), new recconditions(), new countrylistt());
		for (ListFragment screen : screens) {
			Driver d = HostTest.signedIn(MainActivity.class, "R1", "T1");
			// The fragment is added with no back stack entry and only the main looper is idled.
			// The screen's background load therefore stays queued in the Driver's paused executor,
			// and the rotation happens mid-load.
			d.activity.getFragmentManager().beginTransaction().replace(R.id.content_frame, screen).commit();
			shadowOf(Looper.getMainLooper()).idle();
			// rotate() recreates the activity, and its Driver.idle runs the queued load; the
			// restored fragment must then show rows.
			d.rotate();
			assertTrue(((ListFragment) d.activity.getFragmentManager().findFragmentById(R.id.content_frame))
					.getListAdapter().getCount() > 0);
		}
	}

	@Test
	public void serviceHandlerAnswersTheBodyARefusalOrNull() {
		CernerStandIn.start();
		ServiceHandler sh = new ServiceHandler();
		String records = "https://api.cernerhealth.com/records/";
		// The body comes back for the matching token, the string "401" for a wrong token, and null
		// for an unknown path or an unreachable host.
		assertTrue(sh.makeServiceCall(records + "R2/documents?access_token=T2", 1).startsWith("{\"documents\":["));
		assertEquals("401", sh.makeServiceCall(records + "R2/documents?access_token=T1", 1));
		assertNull(sh.makeServiceCall(records + "R2/unknown?access_token=T2", 1));
		assertNull(sh.makeServiceCall("https://localhost:1/records/R2/documents", 1));
	}

	@Test
	public void offlineListsShowTheMirroredTables() {
		db.Insertmed("Insulin", "2026-04-01");
		db.Insertcondition("2026-04-01", "Asthma", "mild", "active");
		db.Insertallgeris("active", "Pollen", "spring", "2026-04-01");
		db.Insertbloodpres("118/76", "2026-04-01", "2026-04-01", "p9");
		db.Insertbloodsugar("s9", "2026-04-01", "2026-04-02", "");
		db.Inserthight("181", "2026-04-01", "2026-04-01", "h9");
		db.Insertweight("170", "2026-04-01", "2026-04-01", "w9");
		Driver d = HostTest.signedIn(MainActivity.class, "R1", "T1");
		// With the network off, home() opens the drawer and My Records leads to the offline
		// screens.
		d.network(false).home().tap("My Records");
		String[][] shown = { { "Medications", "Insulin" }, { "Conditions", "Asthma" }, { "Allergies", "Pollen" },
				{ "Blood Pressure", "118/76" }, { "Blood Sugar", "s9" }, { "Height", "181" }, { "Weight", "170" } };
		for (String[] row : shown) {
			d.tap(row[0]);
			assertEquals(row[0], d.title());
			assertTrue(row[0], d.texts().contains(row[1]));
			d.back();
		}
	}

	@Test
	public void bmiCalculatorShowsTheIndexOrAMessage() {
		Driver d = HostTest.signedIn(MainActivity.class, "R1", "T1");
		// 81 / (1.80 × 1.80) = 81 / 3.24 = 25.0, the text expected next.
		d.tap("BMI Calculator").type("Height (cm)", "180").type("Weight (kg)", "81").tap("Calculate");
		assertTrue(d.texts().contains("25.0"));
		// Clearing one field gives the message instead of an index.
		d.type("Height (cm)", "").tap("Calculate");
		assertTrue(d.texts().contains("Please enter your height in cm and weight in kg"));
	}
}
