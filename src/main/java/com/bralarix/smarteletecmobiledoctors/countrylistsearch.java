/*
 * Lets the user pick a country and its international dialling code from a searchable list, then
 * hands the choice back to the main screen. Each entry is one string holding a name followed by a
 * code. Typing in the search box narrows the list through the adapter's filter. A tap splits the
 * tapped text into name and code, stores both in shared preferences under "countryy", and reopens
 * MainActivity. A phone number read from shared preferences at creation backs a menu action that
 * places a call, and each of the three ways out it handles (selection, up button, back key)
 * finishes this activity and starts MainActivity.
 */
package com.bralarix.smarteletecmobiledoctors;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Holds the list state for one visit. The adapter is shared between the list view and the search
 * box's text watcher, so both are wired to it in onCreate.
 */
public class countrylistsearch extends Activity {
	// Listview Adapter
	ArrayAdapter<String> adapter;
	// Search EditText
	EditText inputSearch;
	private ListView lv;

	ArrayList<HashMap<String, String>> productList;
	/**
	 * Filled in onCreate from preferences. It stays null when no "cophone" value has been saved,
	 * which the call action checks.
	 */
	String phone = "";
	/**
	 * Rebuilt on each tap. It is reset first because concat would otherwise append to the previous
	 * selection's name.
	 */
	String countryName = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.countrsearch);
		// Each entry must end with a space and the code, since the tap handler takes the last
		// space-separated token as the code. Trailing spaces, as in "French Guiana 594 ", are
		// harmless because split drops trailing empty tokens.
		final String[] products = { "Abkhazia 7840", "Afghanistan 93",
				"Albania 355", "Algeria 213", "American Samoa 1684",
				"ANAC Satellite 857", "Andorra 376", "Angola 244",
				"Anguilla 1264", "Antigua and Barbuda 1268", "Argentina 54",
				"Armenia 374", "Aruba 297", "Ascension 247", "Australia 61",
				"Australian External Territories 672", "Austria 43",
				"Azerbaijan 994", "Bahamas 1242", "Bahrain 973",
				"Bangladesh 880", "Barbados 1246", "Barbuda 1268",
				"Belarus 375", "Belgium 32", "Belize 501", "Benin 229",
				"Bermuda 1441", "Bhutan 975", "Bolivia 591",
				"Bosnia and Herzegovina 387", "Botswana 267", "Brazil 55",
				"British Indian Ocean Territory 246",
				"British Virgin Islands 1284", "Brunei 673", "Bulgaria 359",
				"Burkina Faso 226", "Burundi 257", "Cambodia 855",
				"Cameroon 237", "Canada 1", "Cape Verde 238",
				"Cayman Islands 1345", "Central African Republic 236",
				"Chad 235", "Chatham Island (New Zealand) 64", "Chile 56",
				"China 86", "Christmas Island 61", "Cocos-Keeling Islands 61",
				"Colombia 57", "Comoros 269", "Congo 242",
				"Congo - Brazzaville 242", "Congo, Dem. Rep. of (Zaire) 243",
				"Congo - Kinshasa 243", "Cook Islands 682", "Costa Rica 506",
				"Ivory Coast 225", "Croatia 385", "Cuba 53",
				"Cuba (Guantanamo Bay) 5399", "Cura\u00e7ao 599", "Cyprus 357",
				"Czech Republic 420", "Denmark 45", "Diego Garcia 246",
				"Djibouti 253", "Dominica 1767", "Dominican Republic 1809",
				"East Timor 670", "Easter Island 56",
				"Ecuador 593", "Egypt 20", "El Salvador 503",
				"Equatorial Guinea 240", "Eritrea 291", "Estonia 372",
				"Ethiopia 251", "Falkland Islands 500", "Faroe Islands 298",
				"Fiji 679", "Finland 358", "France 33", "French Antilles 596",
				"French Guiana 594 ", "French Polynesia 689", "Gabon 241",
				"Gambia 220", "Georgia 995", "Germany 49", "Ghana 233",
				"Gibraltar 350 ", "Greece 30", "Greenland 299",
				"Grenada 1473", "Guadeloupe 590", "Guam 1671",
				"Guantanamo Bay 5399", "Guatemala 502", "Guinea 224",
				"Guinea-Bissau 245", "Guyana 592", "Haiti 509",
				"Honduras 504", "Hong Kong 852", "Hungary 36", "Iceland 354",
				"India 91", "Indonesia 62", "Inmarsat SNAC 870", "Iran 98",
				"Iraq 964", "Ireland 353", "Israel 972", "Italy 39",
				"Jamaica 1876", "Japan 81", "Jordan 962", "Kazakhstan 76",
				"Kenya 254", "Kiribati 686", "North Korea 850",
				"South Korea 82", "Kuwait 965", "Kyrgyzstan 996", "Laos 856",
				"Latvia 371", "Lebanon 961", "Lesotho 266", "Liberia 231",
				"Libya 218", "Liechtenstein 423", "Lithuania 370",
				"Luxembourg 352", "Macau SAR China 853", "Macedonia 389",
				"Madagascar 261", "Malawi 265 ", "Malaysia 60",
				"Maldives 960", "Mali 223", "Malta 356", "Marshall Islands 692",
				"Martinique 596 ", "Mauritania 222", "Mauritius 230",
				"Mayotte 262", "Mexico 52", "Micronesia 691",
				"Midway Island 1808", "Moldova 373", "Monaco 377",
				"Mongolia 976", "Montenegro 382", "Montserrat 1664",
				"Morocco 212", "Mozambique 258", "Myanmar 95", "Namibia 264",
				"Nauru 674", "Nepal 977", "Netherlands 31",
				"Netherlands Antilles 599", "Nevis 1869", "New Caledonia 687",
				"New Zealand 64", "Nicaragua 505", "Niger 227", "Nigeria 234",
				"Niue 683", "Norfolk Island 672",
				"Northern Mariana Islands 1670 ", "Norway 47", "Oman 968",
				"Pakistan 92", "Palau 680", "Palestinian territories 970",
				"Panama 507", "Papua New Guinea 675", "Paraguay 595",
				"Peru 51", "Philippines 63", "Poland 48", "Portugal 351",
				"Puerto Rico 1787", "Qatar 974", "R\u00e9union 262", "Romania 40", "Russia 7",
				"Rwanda 250", "Saint Barth\u00e9lemy 590", "Saint Helena 290",
				"Saint Kitts and Nevis 1869", "Saint Lucia 1758",
				"Saint Martin 590", "Saint Pierre and Miquelon 508",
				"Saint Vincent and the Grenadines 1784", "Samoa 685",
				"San Marino 378", "S\u00e3o Tom\u00e9 and Pr\u00edncipe 239",
				"Saudi Arabia 966", "Senegal 221", "Serbia 381",
				"Seychelles 248", "Sierra Leone 232", "Singapore 65",
				"Sint Maarten 599", "Slovakia 421", "Slovenia 386",
				"Solomon Islands 677", "Somalia 252", "South Africa 27",
				"South Georgia and the South Sand 500", "Spain 34",
				"Sri Lanka 94", "Sudan 249", "Suriname 597",
				"Swaziland 268", "Sweden 46", "Switzerland 41",
				"Syria 963", "Taiwan 886",
				"Tajikistan 992", "Tanzania 255", "Thailand 66",
				"Timor-Leste 670", "Togo 228", "Tokelau 690", "Tonga 676",
				"Trinidad and Tobago 1868", "Tunisia 216", "Turkey 90",
				"Turkmenistan 993", "Turks and Caicos Islands 1649",
				"Tuvalu 688", "Uganda 256", "Ukraine 380",
				"United Arab Emirates 971", "United Kingdom 44",
				"United States 1", "Uruguay 598",
				"U.S. Virgin Islands 1340", "Uzbekistan 998", "Vanuatu 678",
				"Vatican 39066", "Venezuela 58", "Vietnam 84",
				"Wake Island 1808", "Wallis and Futuna 681", "Yemen 967",
				"Zambia 260", "Zanzibar 255", "Zimbabwe 263" };

		ColorDrawable colorDrawable = new ColorDrawable();
		ActionBar actionBar;
		actionBar = getActionBar();
		colorDrawable.setColor(0xFF234A8D);

		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setHomeButtonEnabled(true);
		actionBar.setBackgroundDrawable(colorDrawable);
		getActionBar().setIcon(R.drawable.bb);

		// Read once here, so a number saved after this screen opens is not seen until the activity
		// is recreated.
		SharedPreferences phones = getSharedPreferences("cophone",
				Context.MODE_PRIVATE);
		phone = phones.getString("cophone", null);

		lv = (ListView) findViewById(R.id.list_view);

		inputSearch = (EditText) findViewById(R.id.inputSearch);
		// Binds each string into the product_name TextView of list_itemb. The tap handler later
		// reads that same view.
		adapter = new ArrayAdapter<String>(this, R.layout.list_itemb,
				R.id.product_name, products);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View v, int arg2,
					long arg3) {
				countryName = "";
				// Reads the text from the tapped row rather than products[arg2], since after
				// filtering the position no longer indexes the full array.
				String country = ((TextView) v.findViewById(R.id.product_name))
						.getText().toString();
				// The last word is the dialling code, the rest is the country name
				String[] end = country.split(" ");
				// For example, "Saint Lucia 1758" splits into three tokens, so index is 2 and the
				// code is "1758".
				int index = end.length - 1;
				String countryCode = end[index];

				// Joins every token before the code with a space after each, so the stored name
				// for that example is "Saint Lucia " with a trailing space.
				for (int i = 0; i < end.length - 1; i++) {
					countryName = countryName.concat(end[i] + " ");
				}

				// Two separate edits each commit synchronously, so both values are written before
				// MainActivity starts and can read them.
				SharedPreferences countryy = getSharedPreferences("countryy",
						Context.MODE_PRIVATE);
				countryy.edit().putString("countryy", countryName).commit();
				countryy.edit().putString("codeee", countryCode).commit();

				// Finishing before starting MainActivity keeps this screen off the back stack
				// beneath it.
				finish();
				Intent aw = new Intent(countrylistsearch.this,
						MainActivity.class);
				startActivity(aw);
			}

		});
		inputSearch.addTextChangedListener(new TextWatcher() {

			// ArrayAdapter filters asynchronously and case-insensitively. It keeps entries whose
			// whole text or any space-separated word starts with the typed text, so typing "44"
			// keeps "United Kingdom 44", and an empty box restores the full list.
			@Override
			public void onTextChanged(CharSequence cs, int arg1, int arg2,
					int arg3) {
				// When user changed the Text
				adapter.getFilter().filter(cs);

			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) {

			}

			@Override
			public void afterTextChanged(Editable arg0) {

			}
		});
	}

	/**
	 * Inflates the globals menu, whose backb item is handled below as the call action.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.globals, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// handle item selection

		switch (item.getItemId()) {
		// The up button enabled in onCreate acts like back: it closes this screen and opens
		// MainActivity.
		case android.R.id.home:

			finish();
			Intent aw = new Intent(this, MainActivity.class);
			startActivity(aw);
			break;

		case R.id.backb:

			// ACTION_CALL places the call directly instead of opening the dialler, and it needs
			// the call permission at run time.
			Intent pp = new Intent(
					Intent.ACTION_CALL,
					Uri.parse("tel:"
							+ phone));
			// Nothing is dialled while no number is stored.
			if (phone != null)
				startActivity(pp);
			break;
		}
		// Both handled items still fall through to the superclass, whose result is returned.
		return super.onOptionsItemSelected(item);
	}

	/**
	 * The default back handling already finishes the activity. The explicit finish and start mean
	 * back also opens MainActivity rather than only returning to whatever lay beneath.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
		Intent aw = new Intent(this, MainActivity.class);
		startActivity(aw);
	}

}
