/*
 * Robolectric tests that drive the app through Driver, chaining home, tap, back, menu and network
 * calls on one launched activity, then check the action bar title, the shown texts and the intents
 * sent outside the app. The data that the screens read is seeded before launch, or before a screen
 * is reopened, either through a DatabaseConnector on the test application or by writing
 * SharedPreferences directly.
 */
package com.bralarix.smarteletecmobiledoctors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 10 to 12, 14, 18 and 21: the drawer's other screens, the social page and the call item. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	/**
	 * Built on the same Robolectric application that the launched activity runs under, so the rows
	 * inserted here are the ones the screens are expected to list.
	 */
	final DatabaseConnector db = new DatabaseConnector(RuntimeEnvironment.getApplication());

	@Test
	public void reminderInsuranceAndStepsListTheDatabase() {
		Driver d = new Driver().launch(MainActivity.class);
		d.home().tap("Medicine Reminder");
		// The empty-list message is checked before any insert. The screen is then reopened with
		// back().home().tap() rather than checked in place, so the list is shown again after the
		// rows exist.
		assertTrue(d.texts().contains("No Medicine Reminder"));
		db.InsertReminder("Aspirin", "100 mg", "daily", "2026-05-01", "repeat");
		db.InsertNote("Health", "Acme Insurance", "G-77", "M-1234");
		db.Insertsteps("2026-05-02", "2026-05-01", "8500", "st1");
		d.back().home().tap("Medicine Reminder");
		assertTrue(d.texts().containsAll(Arrays.asList("Aspirin", "100 mg", "daily")));
		d.home().tap("Insurance");
		assertTrue(d.texts().containsAll(Arrays.asList("Acme Insurance", "G-77", "M-1234")));
		d.home().tap("Steps");
		// Only the step count and the second date passed to Insertsteps are expected on screen;
		// the first date and "st1" are not checked.
		assertTrue(d.texts().containsAll(Arrays.asList("8500", "2026-05-01")));
	}

	@Test
	public void meetOurDoctorsListsTheFixedAndTheSavedDoctors() {
		db.Insertmeetourdoc("lina@clinic-app.example", "Dr Lina Aziz", "Dermatologist", "");
		Driver d = new Driver().launch(MainActivity.class);
		d.home().tap("Meet Our Doctors");
		// Neither name is inserted anywhere in this test, so this list must come from the app
		// itself and not from the database.
		assertTrue(d.texts().containsAll(Arrays.asList("Dr Sara Malik", "Dr Omar Haddad")));
		d.home().tap("Saved Doctors");
		assertTrue(d.texts().containsAll(Arrays.asList("Dr Lina Aziz", "Dermatologist", "lina@clinic-app.example")));
	}

	@Test
	public void wellnessButtonsOpenTheirPagesOrTheOfflineMessage() {
		Driver d = new Driver().launch(MainActivity.class);
		d.home().tap("Wellness").tap("Wellness Sign In");
		assertEquals("Wellness Sign In", d.title());
		// A web page shows up in texts() as "[web " plus its URL plus "]", which is how these
		// assertions tell a loaded page from the offline message.
		assertTrue(d.texts().contains("[web http://clinic-app.example/wellness/signin]"));
		// Going back returns to the Wellness screen, and the network is turned off before the
		// second button is tapped.
		d.back().network(false).tap("Activate Your Wellness");
		assertTrue(d.texts().containsAll(Arrays.asList("No Internet Connection", "Retry")));
		// With the network back on, Retry is expected to open the page that was first asked for,
		// so the title becomes that button's label.
		d.network(true).tap("Retry");
		assertEquals("Activate Your Wellness", d.title());
		assertTrue(d.texts().contains("[web http://clinic-app.example/wellness/activate]"));
	}

	@Test
	public void callItemCallsTheSavedNumber() {
		// commit() writes synchronously, so the number is stored before the activity launches. The
		// file and the key are both named "cophone".
		RuntimeEnvironment.getApplication().getSharedPreferences("cophone", Context.MODE_PRIVATE).edit()
				.putString("cophone", "5551234").commit();
		Driver d = new Driver().launch(MainActivity.class);
		d.home().tap("Wellness").menu("Call");
		// outside collects intents sent out of the app. The call is the first and only one
		// expected, built as "tel:" plus the saved number.
		Intent call = d.outside.get(0);
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:5551234", call.getDataString());
	}

	@Test
	public void selectedCountryShowsOnTheProfile() {
		Driver d = new Driver().launch(MainActivity.class);
		d.home().tap("Select Country").tap("Germany");
		assertEquals("My Profile", d.title());
		assertTrue(d.texts().containsAll(Arrays.asList("Germany", "49")));
		// Writes straight into the preferences file the profile reads, under the keys "countryy"
		// and "codeee". The trailing space in "Japan " is kept and expected back unchanged.
		RuntimeEnvironment.getApplication().getSharedPreferences("countryy", Context.MODE_PRIVATE).edit()
				.putString("countryy", "Japan ").putString("codeee", "81").commit();
		d.home().tap("My Profile");
		assertTrue(d.texts().containsAll(Arrays.asList("Japan ", "81")));
	}

	@Test
	public void socialPageShowsOnlineOrTheOfflineMessage() {
		Driver d = new Driver().launch(MainActivityar.class);
		d.home().tap("تواصل اجتماعي");
		assertTrue(d.texts().contains("[web https://twitter.com/ExampleAccount]"));
		d.network(false).home().tap("تواصل اجتماعي");
		assertTrue(d.texts().containsAll(Arrays.asList("No Internet Connection", "Retry")));
		assertFalse(d.texts().contains("[web https://twitter.com/ExampleAccount]"));
	}
}
