/*
 * Checks the English host and MainActivityar. Each host opens either on Sign In or on My Records,
 * depending on whether a record id and token are saved in MyPref. Sign-in is tried with full and
 * empty fields, and logout goes through the menu, a confirm dialog and a message dialog. The Code
 * value in the activity's own preferences tracks the sign-in state: "0" after a sign-in, "1" after
 * a logout, and unset until either happens. The last test opens a My Records row with the network
 * on and then off.
 */
package com.bralarix.smarteletecmobiledoctors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs 1 to 5: the two hosts, sign-in, logout and the My Records rows. */
@RunWith(RobolectricTestRunner.class)
public class HostTest {

	/**
	 * The preferences the hosts read for the record id and access token.
	 */
	static SharedPreferences myPref() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
	}

	static Driver signedIn(Class<? extends Activity> host, String record, String token) {
		// commit() writes synchronously, so the values are in place before the host starts and
		// reads them.
		myPref().edit().putString("Record_id", record).putString("Access_tok", token).commit();
		return new Driver().launch(host);
	}

	@Test
	public void englishHostOpensOnSignInWithItsDrawer() {
		Driver d = new Driver().launch(MainActivity.class);
		assertEquals("Sign In", d.title());
		// The drawer starts closed, so its items are not shown until home() opens it.
		assertFalse(d.texts().contains("Country Search"));
		d.home();
		assertTrue(d.texts().containsAll(Arrays.asList("My Records", "Medicine Reminder", "Insurance", "Steps",
				"Meet Our Doctors", "Saved Doctors", "Wellness", "My Profile", "Select Country", "Country Codes",
				"Country Search", "Sign In")));
		d.tap("Insurance");
		assertEquals("Insurance", d.title());
		assertFalse(d.texts().contains("Country Search"));
	}

	@Test
	public void signedInHostsOpenOnTheirRecords() {
		assertEquals("My Records", signedIn(MainActivity.class, "R1", "T1").title());
		Driver ar = new Driver().launch(MainActivityar.class);
		// The preferences set for the first launch remain, so this host also starts signed in; its
		// title is left empty.
		assertEquals("", ar.title());
		assertTrue(ar.texts().containsAll(Arrays.asList("Allergies", "Logout")));
		// The cast works because MainActivityar is a MainActivity, which exposes the drawer list.
		assertEquals(4, ((MainActivity) ar.activity).mDrawerList.getCount());
	}

	@Test
	public void loggedOutHostOpensOnSignIn() {
		// Only the record id is saved, with no token.
		myPref().edit().putString("Record_id", "R1").commit();
		Driver d = new Driver().launch(MainActivityar.class);
		// The steps are Logout, Yes, then OK on the message; back then has nothing to pop and
		// finishes the activity.
		d.menu("Logout").tap("Yes").tap("OK").back();
		assertTrue(d.activity.isFinishing());
		assertEquals("1", d.activity.getPreferences(Context.MODE_PRIVATE).getString("Code", null));
		assertEquals("Sign In", new Driver().launch(MainActivityar.class).title());
	}

	@Test
	public void signInSavesTheRecordAndOpensMyRecords() {
		Driver d = new Driver().launch(MainActivity.class);
		d.type("Record id", "R1").type("Access token", "T1").tap("Sign in");
		assertEquals("My Records", d.title());
		assertEquals("R1", myPref().getString("Record_id", null));
		assertEquals("T1", myPref().getString("Access_tok", null));
		assertEquals("0", d.activity.getPreferences(Context.MODE_PRIVATE).getString("Code", null));
	}

	@Test
	public void signInWithAnEmptyFieldSavesNothing() {
		Driver d = new Driver().launch(MainActivity.class);
		d.type("Access token", "T1").tap("Sign in");
		assertEquals("Sign In", d.title());
		assertEquals("Please enter your record id and access token", ShadowToast.getTextOfLatestToast());
		assertNull(myPref().getString("Access_tok", null));
	}

	@Test
	public void logoutAsksThenSignsOut() {
		Driver d = signedIn(MainActivity.class, "R1", "T1");
		d.tap("Weight").menu("Logout");
		assertTrue(d.texts().contains("Are you sure you want to logout?"));
		d.tap("No");
		assertEquals("Weight", d.title());
		// Choosing No leaves Code unset.
		assertNull(d.activity.getPreferences(Context.MODE_PRIVATE).getString("Code", null));

		d.menu("Logout").tap("Yes");
		assertTrue(d.texts().contains("You have been successfully logged out."));
		assertEquals("Sign In", d.title());
		assertEquals("1", d.activity.getPreferences(Context.MODE_PRIVATE).getString("Code", null));
		assertNull(myPref().getString("Access_tok", null));
		d.tap("OK");
		assertFalse(d.texts().contains("You have been successfully logged out."));
		d.back();
		assertTrue(d.activity.isFinishing());
	}

	@Test
	public void myRecordsRowsOpenOnlineOrOfflineScreens() {
		Driver d = signedIn(MainActivity.class, "R1", "T1");
		d.tap("Allergies");
		assertTrue(d.texts().contains("Logout"));
		// network(false) affects only screens opened next, so back returns to My Records before
		// Allergies is opened again offline.
		d.network(false).back().tap("Allergies");
		assertEquals("Allergies", d.title());
		// Only the online screen shows a Logout label.
		assertFalse(d.texts().contains("Logout"));
	}
}
