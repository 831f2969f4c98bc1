/*
 * Exercises the two country pickers reached from the host's drawer. One filters a code list as
 * text is typed into its Search field. The other filters a list and, on a tap, saves the chosen
 * country and code to the countryy preferences and returns to the host that opened it. rows()
 * reads a list's items after each step.
 */
package com.bralarix.smarteletecmobiledoctors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 13 and 15: the country code list and the country search activities. */
@RunWith(RobolectricTestRunner.class)
public class CountryTest {

	/**
	 * Reads every adapter item, not only the rows on screen, and turns each to text with
	 * String.valueOf.
	 */
	static List<String> rows(Driver d, int list) {
		ListView view = (ListView) d.activity.findViewById(list);
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < view.getCount(); i++) {
			rows.add(String.valueOf(view.getItemAtPosition(i)));
		}
		return rows;
	}

	@Test
	public void countryCodesFilterAsYouType() {
		Driver d = new Driver().launch(MainActivity.class);
		d.home().tap("Country Codes");
		// The full count is kept so the last step can prove that clearing the search restores
		// every row.
		int all = rows(d, R.id.list).size();
		assertTrue(rows(d, R.id.list).containsAll(Arrays.asList("Congo, Dem. Rep. of (Zaire) 243", "R\u00e9union 262")));
		// Filtering runs on another looper, and Driver.type waits for it before rows are read;
		// "61" matches by code, "Taj" below matches by name.
		d.type("Search", "61");
		assertEquals(Arrays.asList("Australia 61", "Christmas Island 61", "Cocos-Keeling Islands 61"), rows(d, R.id.list));
		d.type("Search", "Taj");
		assertEquals(Arrays.asList("Tajikistan 992"), rows(d, R.id.list));
		d.type("Search", "");
		assertEquals(all, rows(d, R.id.list).size());
	}

	@Test
	public void countrySearchSavesTheCountryAndReturns() {
		Driver d = new Driver().launch(MainActivity.class);
		d.home().tap("Country Search");
		assertTrue(rows(d, R.id.list_view).contains("Congo, Dem. Rep. of (Zaire) 243"));
		d.type("Search", "Swe");
		assertEquals(Arrays.asList("Sweden 46"), rows(d, R.id.list_view));
		// Tapping a row starts the host again; the Driver follows that start, so d.activity is the
		// host afterwards.
		d.type("Search", "Ger").tap("Germany 49");
		assertEquals(MainActivity.class, d.activity.getClass());
		SharedPreferences saved = RuntimeEnvironment.getApplication().getSharedPreferences("countryy", Context.MODE_PRIVATE);
		// The saved name keeps the space that separated it from the code in the row text "Germany
		// 49".
		assertEquals("Germany ", saved.getString("countryy", null));
		assertEquals("49", saved.getString("codeee", null));
	}

	@Test
	public void arabicCountrySearchReturnsToTheArabicHost() {
		Driver d = new Driver().launch(MainActivityar.class);
		// The picker is opened twice: once with a row tapped straight away, once after a search,
		// so both paths must save the code.
		d.home().tap("اختيار الدولة").tap("جمهورية الكونغو الديمقراطية 243");
		assertEquals("243", RuntimeEnvironment.getApplication().getSharedPreferences("countryy", Context.MODE_PRIVATE)
				.getString("codeee", null));
		d.home().tap("اختيار الدولة").type("Search", "ألم").tap("ألمانيا 49");
		assertEquals(MainActivityar.class, d.activity.getClass());
		assertEquals("49", RuntimeEnvironment.getApplication().getSharedPreferences("countryy", Context.MODE_PRIVATE)
				.getString("codeee", null));
	}
}
