/*
 * Shows a selectable list of countries with their dialling codes, built from the JSON text held in
 * countriesJson rather than from a network reply. onCreateView creates the empty row list and
 * starts GetCountries. The task's background step parses the text into one map per country, and its
 * onPostExecute binds those maps to the list through a SimpleAdapter. onCreateView also writes a
 * set of navigation flags to the "back" preferences. Tapping a row reads the shown name and code
 * back from that row's views and opens myprofile with them as arguments, keeping this list on the
 * back stack.
 */
package com.bralarix.smarteletecmobiledoctors;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.app.ListFragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * As a ListFragment, getListView and setListAdapter need the inflated R.layout.countrylist to
 * contain a ListView with the id android.R.id.list. countrylList is shared by onCreateView, the
 * background parse and the adapter.
 */
public class countrylistt  extends ListFragment {

	// URL to get countries JSON
	static private String url = "http://clinic-app.example/admin/web_services/get_countries";

	// JSON Node names
	private static final String TAG_COUNTRIES = "countryl";
	/**
	 * These names are the keys read from each country object and also the keys of each row map, so
	 * the adapter's from-array must use the same constants.
	 */
	private static final String TAG_ID = "id";
	/**
	 * Bound to R.id.textView2 by the adapter, which the click handler reads back as the country
	 * name.
	 */
	private static final String TAG_COUNTRY = "country";
	/**
	 * Bound to R.id.textView1, and kept as text such as "49" rather than a number, so the digits
	 * stay exactly as written.
	 */
	private static final String TAG_CODE = "code";


	// countries JSONArray
	JSONArray countryl = null;

	// Hashmap for ListView
	ArrayList<HashMap<String, String>> countrylList;

	/**
	 * Assigned in onViewCreated, once the fragment's view exists.
	 */
	ListView lv;
	/**
	 * Null until onPostExecute builds it after the parse has finished.
	 */
	ListAdapter adapter;
	private ProgressDialog pDialog;


	/**
	 * Runs before onViewCreated, so countrylList exists before the click listener or the task
	 * touches it. Each time the view is created a new list is made and a new parse is started.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// attachToRoot is false because the fragment manager adds the returned view to container
		// itself.
		View view = inflater.inflate(R.layout.countrylist, container, false);
        
		// A fresh list on every view creation; the task appends to whatever list this field holds
		// when it runs.
		countrylList = new ArrayList<HashMap<String, String>>();
	((MainActivity)getActivity())	.setActionBarTitle("Select Country");
		// Runs asynchronously, so the list is still empty when this method returns and rows appear
		// only after onPostExecute.
		new GetCountries().execute();

		SharedPreferences pr=getActivity().getSharedPreferences("back", Context.MODE_PRIVATE);
		
		   // Each flag is edited and committed on its own, so every line is a separate synchronous
		   // write. Every key below is set to 0 except profile.
		   pr.edit().putInt("home",0).commit();
		   
		   pr.edit().putInt("appo",0).commit();
           pr.edit().putInt("record",0).commit();
          
           pr.edit().putInt("alerts",0).commit();
           pr.edit().putInt("resources",0).commit();
		   pr.edit().putInt("deals",0).commit();
		   
          
           pr.edit().putInt("about",0).commit();
          
           
           // profile is the one key set to 1 while this list is open.
           pr.edit().putInt("profile",1).commit();
       

		// Returned with no rows yet; the adapter is attached later from onPostExecute.
		return view;
	}

	/**
	 * Called after onCreateView has returned the view, which is the earliest point where
	 * getListView can find the list.
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		lv = getListView();
		// The listener reads values from the tapped row's views rather than from countrylList by
		// position, so it passes on exactly what the adapter bound into textView2 and textView1.
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// countryName holds the name shown in textView2, and countryCode holds the
				// dialling code from textView1.
				TextView country = (TextView) view.findViewById(R.id.textView2);
				String countryName = country.getText().toString();
				TextView code = (TextView) view.findViewById(R.id.textView1);
				String countryCode = code.getText().toString();

				// setArguments
				Bundle bundle = new Bundle();
				// Example: tapping the Germany row puts COUNTR="Germany" and CODE="49"; these are
				// what the new fragment finds in getArguments().
				bundle.putString("COUNTR", countryName);
				bundle.putString("CODE", countryCode);
				// A new myprofile instance is made on each tap, and its arguments are set before
				// the transaction attaches it.
				Fragment newFragment = new myprofile();
				newFragment.setArguments(bundle);
				FragmentTransaction transaction = getFragmentManager()
						.beginTransaction();
				// replace removes whatever fragment is in R.id.content_frame, this list included,
				// and shows the profile there.
				transaction.replace(R.id.content_frame, newFragment);
				// Because the transaction is on the back stack, Back returns to this list. Its
				// view is then recreated, which runs onCreateView and the parse again.
				transaction.addToBackStack(null);
				// commit is asynchronous; the swap happens on a later pass of the main thread.
				transaction.commit();

				
			}
		});

	}

	/**
	 * Its parameter, progress and result types are all Void. Data moves only through the outer
	 * countrylList field, which is filled on the worker thread and read on the main thread in
	 * onPostExecute.
	 */
	private class GetCountries extends AsyncTask<Void, Void, Void> {

		/**
		 * No setup is needed before the parse, because the list was already created in
		 * onCreateView.
		 */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();

		}

		/**
		 * Runs on a background thread and returns null on every path; its real output is the rows
		 * appended to countrylList.
		 */
		@Override
		protected Void doInBackground(Void... arg0) {
			// An empty, non-null string, so the null check below passes and the parse of
			// countriesJson always runs.
			String jsonStr = "";

			Log.d("Response: ", "> " + jsonStr);

			if (jsonStr != null) {
				try {
					// the country list is parsed from the embedded JSON string
					JSONArray countryl = new JSONArray(countriesJson);

					// Walks the array in text order, so rows appear in the order written in
					// countriesJson, from Abkhazia first to Zimbabwe last. Gaps in the id numbers
					// do not affect row positions.
					for (int i = 0; i < countryl.length(); i++) {
						// getJSONObject throws JSONException if an element is not an object, which
						// ends the loop.
						JSONObject c = countryl.getJSONObject(i);

						// getString throws if a key is missing, which keeps the countries already
						// added and skips the rest. The values are quoted in the text, so they
						// come back as strings exactly as written.
						String id = c.getString(TAG_ID);
						String country = c.getString(TAG_COUNTRY);
						String code = c.getString(TAG_CODE);

						// tmp hashmap for single country
						HashMap<String, String> countryli = new HashMap<String, String>();

						// adding each child node to HashMap key => value
						countryli.put(TAG_ID, id);
						countryli.put(TAG_COUNTRY, country);
						countryli.put(TAG_CODE, code);

						// adding country to country list
						countrylList.add(countryli);
					}
					// null is the only result, and onPostExecute does not use it.
					return null;
				} catch (JSONException e) {
					// On a parse error the trace is printed and control falls through to return
					// null. onPostExecute still runs and shows whatever rows were added before the
					// failure.
					e.printStackTrace();
				}
			} else {
				Log.e("ServiceHandler", "Couldn't get any data from the url");
			}

			return null;
		}

		/**
		 * Runs on the main thread after doInBackground, so this is the first point where the
		 * filled list can be shown. The from/to arrays pair TAG_COUNTRY with textView2 and
		 * TAG_CODE with textView1, so each row shows a name and a code. The id stays in the map
		 * but is not displayed.
		 */
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// The screen was left while the list was parsed.
			if (getActivity() == null)
				return;

			/**
			 * Updating parsed JSON data into ListView
			 * */
			adapter = new SimpleAdapter(getActivity(), countrylList,
					R.layout.countrylistitem, new String[] { TAG_COUNTRY,
							TAG_CODE }, new int[] { R.id.textView2,
							R.id.textView1 });

			// From here the rows are visible, and the click listener set in onViewCreated can fire
			// for them.
			setListAdapter(adapter);

		}
	}
	


		/**
		 * An instance field built as one concatenated literal whenever the fragment is
		 * constructed. It uses single quotes, which the org.json reader on Android accepts, and
		 * every object carries string values for id, country and code. Several entries share a
		 * code, such as Canada and United States with 1, and each still becomes its own row.
		 */
		String countriesJson = "[{'id':'1','country':'Abkhazia','code':'7840'},"
				+ "{'id':'2','country':'Afghanistan','code':'93'},"
				+ "{'id':'3','country':'Albania','code':'355'},"
				+ "{'id':'4','country':'Algeria','code':'213'},"
				+ "{'id':'5','country':'American Samoa','code':'1684'},"
				+ "{'id':'6','country':'ANAC Satellite','code':'857'},"
				+ "{'id':'7','country':'Andorra','code':'376'},"
				+ "{'id':'8','country':'Angola','code':'244'},"
				+ "{'id':'9','country':'Anguilla','code':'1264'},"
				+ "{'id':'10','country':'Antigua and Barbuda','code':'1268'},"
				+ "{'id':'11','country':'Argentina','code':'54'},"
				+ "{'id':'12','country':'Armenia','code':'374'},"
				+ "{'id':'13','country':'Aruba','code':'297'},"
				+ "{'id':'14','country':'Ascension','code':'247'},"
				+ "{'id':'15','country':'Australia','code':'61'},"
				+ "{'id':'16','country':'Australian External Territories','code':'672'},"
				+ "{'id':'17','country':'Austria','code':'43'},"
				+ "{'id':'18','country':'Azerbaijan','code':'994'},"
				+ "{'id':'19','country':'Bahamas','code':'1242'},"
				+ "{'id':'20','country':'Bahrain','code':'973'},"
				+ "{'id':'21','country':'Bangladesh','code':'880'},"
				+ "{'id':'22','country':'Barbados','code':'1246'},"
				+ "{'id':'23','country':'Barbuda','code':'1268'},"
				+ "{'id':'24','country':'Belarus','code':'375'},"
				+ "{'id':'25','country':'Belgium','code':'32'},"
				+ "{'id':'26','country':'Belize','code':'501'},"
				+ "{'id':'27','country':'Benin','code':'229'},"
				+ "{'id':'28','country':'Bermuda','code':'1441'},"
				+ "{'id':'29','country':'Bhutan','code':'975'},"
				+ "{'id':'30','country':'Bolivia','code':'591'},"
				+ "{'id':'31','country':'Bosnia and Herzegovina','code':'387'},"
				+ "{'id':'32','country':'Botswana','code':'267'},"
				+ "{'id':'33','country':'Brazil','code':'55'},"
				+ "{'id':'34','country':'British Indian Ocean Territory','code':'246'},"
				+ "{'id':'35','country':'British Virgin Islands','code':'1284'},"
				+ "{'id':'36','country':'Brunei','code':'673'},"
				+ "{'id':'37','country':'Bulgaria','code':'359'},"
				+ "{'id':'38','country':'Burkina Faso','code':'226'},"
				+ "{'id':'39','country':'Burundi','code':'257'},"
				+ "{'id':'40','country':'Cambodia','code':'855'},"
				+ "{'id':'41','country':'Cameroon','code':'237'},"
				+ "{'id':'42','country':'Canada','code':'1'},"
				+ "{'id':'43','country':'Cape Verde','code':'238'},"
				+ "{'id':'44','country':'Cayman Islands','code':'1345'},"
				+ "{'id':'45','country':'Central African Republic','code':'236'},"
				+ "{'id':'46','country':'Chad','code':'235'},"
				+ "{'id':'47','country':'Chatham Island (New Zealand)','code':'64'},"
				+ "{'id':'48','country':'Chile','code':'56'},"
				+ "{'id':'49','country':'China','code':'86'},"
				+ "{'id':'50','country':'Christmas Island','code':'61'},"
				+ "{'id':'51','country':'Cocos-Keeling Islands','code':'61'},"
				+ "{'id':'52','country':'Colombia','code':'57'},"
				+ "{'id':'53','country':'Comoros','code':'269'},"
				+ "{'id':'54','country':'Congo','code':'242'},"
				+ "{'id':'55','country':'Congo - Brazzaville','code':'242'},"
				+ "{'id':'56','country':'Congo, Dem. Rep. of (Zaire)','code':'243'},"
				+ "{'id':'57','country':'Congo - Kinshasa','code':'243'},"
				+ "{'id':'58','country':'Cook Islands','code':'682'},"
				+ "{'id':'59','country':'Costa Rica','code':'506'},"
				+ "{'id':'60','country':'Ivory Coast','code':'225'},"
				+ "{'id':'61','country':'Croatia','code':'385'},"
				+ "{'id':'62','country':'Cuba','code':'53'},"
				+ "{'id':'63','country':'Cuba (Guantanamo Bay)','code':'5399'},"
				+ "{'id':'64','country':'Curaçao','code':'599'},"
				+ "{'id':'65','country':'Cyprus','code':'357'},"
				+ "{'id':'66','country':'Czech Republic','code':'420'},"
				+ "{'id':'67','country':'Denmark','code':'45'},"
				+ "{'id':'68','country':'Diego Garcia','code':'246'},"
				+ "{'id':'69','country':'Djibouti','code':'253'},"
				+ "{'id':'70','country':'Dominica','code':'1767'},"
				+ "{'id':'71','country':'Dominican Republic','code':'1809'},"
				+ "{'id':'72','country':'East Timor','code':'670'},"
				+ "{'id':'73','country':'Easter Island','code':'56'},"
				+ "{'id':'74','country':'Ecuador','code':'593'},"
				+ "{'id':'75','country':'Egypt','code':'20'},"
				+ "{'id':'76','country':'El Salvador','code':'503'},"
				+ "{'id':'79','country':'Equatorial Guinea','code':'240'},"
				+ "{'id':'80','country':'Eritrea','code':'291'},"
				+ "{'id':'81','country':'Estonia','code':'372'},"
				+ "{'id':'82','country':'Ethiopia','code':'251'},"
				+ "{'id':'83','country':'Falkland Islands','code':'500'},"
				+ "{'id':'84','country':'Faroe Islands','code':'298'},"
				+ "{'id':'85','country':'Fiji','code':'679'},"
				+ "{'id':'86','country':'Finland','code':'358'},"
				+ "{'id':'87','country':'France','code':'33'},"
				+ "{'id':'88','country':'French Antilles','code':'596'},"
				+ "{'id':'89','country':'French Guiana','code':'594'},"
				+ "{'id':'90','country':'French Polynesia','code':'689'},"
				+ "{'id':'91','country':'Gabon','code':'241'},"
				+ "{'id':'92','country':'Gambia','code':'220'},"
				+ "{'id':'93','country':'Georgia','code':'995'},"
				+ "{'id':'94','country':'Germany','code':'49'},"
				+ "{'id':'95','country':'Ghana','code':'233'},"
				+ "{'id':'96','country':'Gibraltar','code':'350'},"
				+ "{'id':'99','country':'Greece','code':'30'},"
				+ "{'id':'100','country':'Greenland','code':'299'},"
				+ "{'id':'101','country':'Grenada','code':'1473'},"
				+ "{'id':'102','country':'Guadeloupe','code':'590'},"
				+ "{'id':'103','country':'Guam','code':'1671'},"
				+ "{'id':'104','country':'Guantanamo Bay','code':'5399'},"
				+ "{'id':'105','country':'Guatemala','code':'502'},"
				+ "{'id':'106','country':'Guinea','code':'224'},"
				+ "{'id':'107','country':'Guinea-Bissau','code':'245'},"
				+ "{'id':'108','country':'Guyana','code':'592'},"
				+ "{'id':'109','country':'Haiti','code':'509'},"
				+ "{'id':'110','country':'Honduras','code':'504'},"
				+ "{'id':'111','country':'Hong Kong','code':'852'},"
				+ "{'id':'112','country':'Hungary','code':'36'},"
				+ "{'id':'113','country':'Iceland','code':'354'},"
				+ "{'id':'115','country':'India','code':'91'},"
				+ "{'id':'116','country':'Indonesia','code':'62'},"
				+ "{'id':'117','country':'Inmarsat SNAC','code':'870'},"
				+ "{'id':'120','country':'Iran','code':'98'},"
				+ "{'id':'121','country':'Iraq','code':'964'},"
				+ "{'id':'122','country':'Ireland','code':'353'},"
				+ "{'id':'124','country':'Israel','code':'972'},"
				+ "{'id':'125','country':'Italy','code':'39'},"
				+ "{'id':'126','country':'Jamaica','code':'1876'},"
				+ "{'id':'127','country':'Japan','code':'81'},"
				+ "{'id':'128','country':'Jordan','code':'962'},"
				+ "{'id':'129','country':'Kazakhstan','code':'76'},"
				+ "{'id':'130','country':'Kenya','code':'254'},"
				+ "{'id':'131','country':'Kiribati','code':'686'},"
				+ "{'id':'132','country':'North Korea','code':'850'},"
				+ "{'id':'133','country':'South Korea','code':'82'},"
				+ "{'id':'134','country':'Kuwait','code':'965'},"
				+ "{'id':'135','country':'Kyrgyzstan','code':'996'},"
				+ "{'id':'136','country':'Laos','code':'856'},"
				+ "{'id':'137','country':'Latvia','code':'371'},"
				+ "{'id':'138','country':'Lebanon','code':'961'},"
				+ "{'id':'139','country':'Lesotho','code':'266'},"
				+ "{'id':'140','country':'Liberia','code':'231'},"
				+ "{'id':'141','country':'Libya','code':'218'},"
				+ "{'id':'142','country':'Liechtenstein','code':'423'},"
				+ "{'id':'143','country':'Lithuania','code':'370'},"
				+ "{'id':'144','country':'Luxembourg','code':'352'},"
				+ "{'id':'145','country':'Macau SAR China','code':'853'},"
				+ "{'id':'146','country':'Macedonia','code':'389'},"
				+ "{'id':'147','country':'Madagascar','code':'261'},"
				+ "{'id':'148','country':'Malawi','code':'265'},"
				+ "{'id':'149','country':'Malaysia','code':'60'},"
				+ "{'id':'150','country':'Maldives','code':'960'},"
				+ "{'id':'151','country':'Mali','code':'223'},"
				+ "{'id':'152','country':'Malta','code':'356'},"
				+ "{'id':'153','country':'Marshall Islands','code':'692'},"
				+ "{'id':'154','country':'Martinique','code':'596'},"
				+ "{'id':'155','country':'Mauritania','code':'222'},"
				+ "{'id':'156','country':'Mauritius','code':'230'},"
				+ "{'id':'157','country':'Mayotte','code':'262'},"
				+ "{'id':'158','country':'Mexico','code':'52'},"
				+ "{'id':'159','country':'Micronesia','code':'691'},"
				+ "{'id':'160','country':'Midway Island','code':'1808'},"
				+ "{'id':'161','country':'Moldova','code':'373'},"
				+ "{'id':'162','country':'Monaco','code':'377'},"
				+ "{'id':'163','country':'Mongolia','code':'976'},"
				+ "{'id':'164','country':'Montenegro','code':'382'},"
				+ "{'id':'165','country':'Montserrat','code':'1664'},"
				+ "{'id':'166','country':'Morocco','code':'212'},"
				+ "{'id':'167','country':'Mozambique','code':'258'},"
				+ "{'id':'168','country':'Myanmar','code':'95'},"
				+ "{'id':'169','country':'Namibia','code':'264'},"
				+ "{'id':'170','country':'Nauru','code':'674'},"
				+ "{'id':'171','country':'Nepal','code':'977'},"
				+ "{'id':'172','country':'Netherlands','code':'31'},"
				+ "{'id':'173','country':'Netherlands Antilles','code':'599'},"
				+ "{'id':'174','country':'Nevis','code':'1869'},"
				+ "{'id':'175','country':'New Caledonia','code':'687'},"
				+ "{'id':'176','country':'New Zealand','code':'64'},"
				+ "{'id':'177','country':'Nicaragua','code':'505'},"
				+ "{'id':'178','country':'Niger','code':'227'},"
				+ "{'id':'179','country':'Nigeria','code':'234'},"
				+ "{'id':'180','country':'Niue','code':'683'},"
				+ "{'id':'181','country':'Norfolk Island','code':'672'},"
				+ "{'id':'182','country':'Northern Mariana Islands','code':'1670'},"
				+ "{'id':'183','country':'Norway','code':'47'},"
				+ "{'id':'184','country':'Oman','code':'968'},"
				+ "{'id':'185','country':'Pakistan','code':'92'},"
				+ "{'id':'186','country':'Palau','code':'680'},"
				+ "{'id':'187','country':'Palestinian territories','code':'970'},"
				+ "{'id':'188','country':'Panama','code':'507'},"
				+ "{'id':'189','country':'Papua New Guinea','code':'675'},"
				+ "{'id':'190','country':'Paraguay','code':'595'},"
				+ "{'id':'191','country':'Peru','code':'51'},"
				+ "{'id':'192','country':'Philippines','code':'63'},"
				+ "{'id':'193','country':'Poland','code':'48'},"
				+ "{'id':'194','country':'Portugal','code':'351'},"
				+ "{'id':'195','country':'Puerto Rico','code':'1787'},"
				+ "{'id':'196','country':'Qatar','code':'974'},"
				+ "{'id':'197','country':'Réunion','code':'262'},"
				+ "{'id':'198','country':'Romania','code':'40'},"
				+ "{'id':'199','country':'Russia','code':'7'},"
				+ "{'id':'200','country':'Rwanda','code':'250'},"
				+ "{'id':'201','country':'Saint Barthélemy','code':'590'},"
				+ "{'id':'202','country':'Saint Helena','code':'290'},"
				+ "{'id':'203','country':'Saint Kitts and Nevis','code':'1869'},"
				+ "{'id':'204','country':'Saint Lucia','code':'1758'},"
				+ "{'id':'205','country':'Saint Martin','code':'590'},"
				+ "{'id':'206','country':'Saint Pierre and Miquelon','code':'508'},"
				+ "{'id':'207','country':'Saint Vincent and the Grenadines','code':'1784'},"
				+ "{'id':'208','country':'Samoa','code':'685'},"
				+ "{'id':'209','country':'San Marino','code':'378'},"
				+ "{'id':'210','country':'São Tomé and Príncipe','code':'239'},"
				+ "{'id':'211','country':'Saudi Arabia','code':'966'},"
				+ "{'id':'212','country':'Senegal','code':'221'},"
				+ "{'id':'213','country':'Serbia','code':'381'},"
				+ "{'id':'214','country':'Seychelles','code':'248'},"
				+ "{'id':'215','country':'Sierra Leone','code':'232'},"
				+ "{'id':'216','country':'Singapore','code':'65'},"
				+ "{'id':'217','country':'Sint Maarten','code':'599'},"
				+ "{'id':'218','country':'Slovakia','code':'421'},"
				+ "{'id':'219','country':'Slovenia','code':'386'},"
				+ "{'id':'220','country':'Solomon Islands','code':'677'},"
				+ "{'id':'221','country':'Somalia','code':'252'},"
				+ "{'id':'222','country':'South Africa','code':'27'},"
				+ "{'id':'223','country':'South Georgia and the South Sand','code':'500'},"
				+ "{'id':'224','country':'Spain','code':'34'},"
				+ "{'id':'225','country':'Sri Lanka','code':'94'},"
				+ "{'id':'226','country':'Sudan','code':'249'},"
				+ "{'id':'227','country':'Suriname','code':'597'},"
				+ "{'id':'228','country':'Swaziland','code':'268'},"
				+ "{'id':'229','country':'Sweden','code':'46'},"
				+ "{'id':'230','country':'Switzerland','code':'41'},"
				+ "{'id':'231','country':'Syria','code':'963'},"
				+ "{'id':'232','country':'Taiwan','code':'886'},"
				+ "{'id':'233','country':'Tajikistan','code':'992'},"
				+ "{'id':'234','country':'Tanzania','code':'255'},"
				+ "{'id':'235','country':'Thailand','code':'66'},"
				+ "{'id':'237','country':'Timor-Leste','code':'670'},"
				+ "{'id':'238','country':'Togo','code':'228'},"
				+ "{'id':'239','country':'Tokelau','code':'690'},"
				+ "{'id':'240','country':'Tonga','code':'676'},"
				+ "{'id':'241','country':'Trinidad and Tobago','code':'1868'},"
				+ "{'id':'242','country':'Tunisia','code':'216'},"
				+ "{'id':'243','country':'Turkey','code':'90'},"
				+ "{'id':'244','country':'Turkmenistan','code':'993'},"
				+ "{'id':'245','country':'Turks and Caicos Islands','code':'1649'},"
				+ "{'id':'246','country':'Tuvalu','code':'688'},"
				+ "{'id':'247','country':'Uganda','code':'256'},"
				+ "{'id':'248','country':'Ukraine','code':'380'},"
				+ "{'id':'249','country':'United Arab Emirates','code':'971'},"
				+ "{'id':'250','country':'United Kingdom','code':'44'},"
				+ "{'id':'251','country':'United States','code':'1'},"
				+ "{'id':'253','country':'Uruguay','code':'598'},"
				+ "{'id':'254','country':'U.S. Virgin Islands','code':'1340'},"
				+ "{'id':'255','country':'Uzbekistan','code':'998'},"
				+ "{'id':'256','country':'Vanuatu','code':'678'},"
				+ "{'id':'257','country':'Vatican','code':'39066'},"
				+ "{'id':'258','country':'Venezuela','code':'58'},"
				+ "{'id':'259','country':'Vietnam','code':'84'},"
				+ "{'id':'260','country':'Wake Island','code':'1808'},"
				+ "{'id':'261','country':'Wallis and Futuna','code':'681'}," 
				+ "{'id':'262','country':'Yemen','code':'967'}," 
				+ "{'id':'263','country':'Zambia','code':'260'}," 
				+ "{'id':'264','country':'Zanzibar','code':'255'}," 
				+ "{'id':'265','country':'Zimbabwe','code':'263'}]";
		
		
		
	


	/**
	 * Reads the whole stream line by line and joins the lines with no separator, because readLine
	 * drops line endings; for example, "a\nb" becomes "ab". Bytes are decoded with the platform
	 * default charset.
	 */
	private static String convertInputStreamToString(InputStream inputStream)
			throws IOException {
		BufferedReader bufferedReader = new BufferedReader(
				new InputStreamReader(inputStream));
		String line = "";
		String result = "";
		while ((line = bufferedReader.readLine()) != null)
			result += line;

		// Reached only after a full read; an IOException from readLine reaches the caller before
		// this close runs.
		inputStream.close();
		// An empty stream gives "", since the loop body never runs.
		return result;

	}

}
