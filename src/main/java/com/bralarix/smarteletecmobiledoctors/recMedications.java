/*
 * Lists the medications of the record whose id is saved under "MyPref" and copies them into a
 * local table. onCreateView reads the record id and access token, resets the in-memory list and
 * starts GetRecords, but only when a network connection is active. onViewCreated then sets up the
 * empty view, the database connector and the navigation flags. GetRecords shows a blocking
 * progress dialog, fetches and parses the response on a worker thread, and binds the rows to the
 * list in onPostExecute. The options menu offers logout, which clears the stored credentials and
 * returns to FragmentOne.
 */
package com.bralarix.smarteletecmobiledoctors;

import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.ListFragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.CookieManager;
import android.widget.Button;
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

public class recMedications extends ListFragment {
	/**
	 * Empty-view text; onPostExecute sets it to "No Medications" once a fetch finishes.
	 */
	TextView nodata;
	// JSON Node names
	private static final String TAG_MEDICATIONS = "medications";
	private static final String TAG_ID = "id";
	private static final String TAG_NAME = "drug-name";
	private static final String TAG_BRANDNAME = "brand-names";
	private static final String TAG_DATEADDED = "date-added";
	/**
	 * Static, so every instance shares these two values; each onCreateView overwrites them from
	 * "MyPref" before it starts the task that reads them.
	 */
	static String recordId = "";
	static String accessToken = "";
	SharedPreferences pref;
	// medications JSONArray
	JSONArray medications = null;

	// Hashmap for ListView
	ArrayList<HashMap<String, String>> medicationsList;
	/**
	 * Created in onPreExecute and dismissed by onPostExecute or onDestroyView, whichever runs
	 * first.
	 */
	private ProgressDialog pDialog;
	/**
	 * Set in onViewCreated; the background task uses it to replace the stored medications with
	 * each response that carries data.
	 */
	DatabaseConnector dbConnector;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		final View view = inflater.inflate(R.layout.recinsurance, container,
				false);
		SharedPreferences pref = getActivity().getSharedPreferences("MyPref",
				Context.MODE_PRIVATE);

		recordId = pref.getString("Record_id", null);
		accessToken = pref.getString("Access_tok", null);

		((MainActivity) getActivity()).setActionBarTitle("Medications");

		// A fresh list for each view, so returning to this screen does not append a second copy of
		// the rows. GetRecords fills it off the main thread, and onPostExecute reads it after
		// doInBackground has returned.
		medicationsList = new ArrayList<HashMap<String, String>>();

		ConnectivityManager conMgr = (ConnectivityManager) getActivity()
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
		// When offline, no request is made: no adapter is set and the text in R.id.empty stays as
		// the layout gives it.
		if (activeNetwork != null && activeNetwork.isConnected()) {
			new GetRecords().execute();

		}

		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// create ListView
		ListView lv = getListView();
		setHasOptionsMenu(true);
		// Set a message for an empty ListView
		nodata = (TextView) getView().findViewById(R.id.empty);
		lv.setEmptyView(getView().findViewById(R.id.empty));
		dbConnector = new DatabaseConnector(getActivity());
		// This is the activity's own preferences file, not "MyPref"; logout writes its "Code" flag
		// here.
		pref = getActivity().getPreferences(Context.MODE_PRIVATE);
		SharedPreferences pr = getActivity().getSharedPreferences("back",
				Context.MODE_PRIVATE);
		// Seven flags are written to the "back" preferences, with "record" at 1 and every other
		// flag at 0; each put is committed separately.
		pr.edit().putInt("home", 0).commit();
		pr.edit().putInt("appo", 0).commit();
		pr.edit().putInt("record", 1).commit();
		pr.edit().putInt("alerts", 0).commit();
		pr.edit().putInt("resources", 0).commit();
		pr.edit().putInt("deals", 0).commit();
		pr.edit().putInt("about", 0).commit();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The progress dialog belongs to the activity's window: it goes with the screen.
		if (pDialog != null && pDialog.isShowing())
			pDialog.dismiss();
	}

	/**
	 * Async task class to get json by making HTTP call
	 * */
	private class GetRecords extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Showing progress dialog
			pDialog = new ProgressDialog(getActivity());
			pDialog.setMessage("Please wait...");
			// The dialog can't be cancelled, so it stays up until onPostExecute or onDestroyView
			// dismisses it.
			pDialog.setCancelable(false);
			pDialog.show();

		}

		@Override
		protected Void doInBackground(Void... arg0) {
			// Creating service handler class instance
			ServiceHandler sh = new ServiceHandler();
			// Making a request to url and getting response
			String jsonStr = sh
					.makeServiceCall(
							"https://api.cernerhealth.com/records/" + recordId
									+ "/medications?" + "access_token="
									+ accessToken, ServiceHandler.GET);

			Log.d("Response: ", "> " + jsonStr);
			// A refusal is recognised only by the exact body "401" or "UNAUTHORIZED". A longer
			// body that merely contains 401 does not set the flag and goes on to JSON parsing.
			final boolean unauthorized = "401".equals(jsonStr) || "UNAUTHORIZED".equals(jsonStr);
			try {
				// Stored medications are cleared only when data came back. The local table
				// therefore holds the latest response and keeps it when the fetch returns
				// nothing or is refused.
				if (jsonStr != null && !unauthorized)
					dbConnector.Deletemed();
			} catch (Exception e) {
			}

			if (jsonStr != null && !unauthorized) {
				try {
					// Every element must carry all four keys, because getString throws on a
					// missing one and that ends the loop. With three items where the second lacks
					// "brand-names", the first is listed and stored and the other two are dropped.
					JSONObject jsonObj = new JSONObject(jsonStr);

					// Getting JSON Array node
					medications = jsonObj.getJSONArray(TAG_MEDICATIONS);

					// looping through all medications
					for (int i = 0; i < medications.length(); i++) {
						JSONObject c = medications.getJSONObject(i);

						String id = c.getString(TAG_ID);
						String drug_name = c.getString(TAG_NAME);
						String brand_names = c.getString(TAG_BRANDNAME);
						String date_added = c.getString(TAG_DATEADDED);

						// tmp hashmap for single medication
						HashMap<String, String> medication = new HashMap<String, String>();

						// adding each child node to HashMap key => value
						medication.put(TAG_ID, id);
						medication.put(TAG_NAME, drug_name);
						medication.put(TAG_BRANDNAME, brand_names);
						medication.put(TAG_DATEADDED, date_added);

						// Only the drug name and the date are stored; the id and brand names exist
						// only in the in-memory map.
						dbConnector.Insertmed(drug_name, date_added);
						// adding medication to medication list

						medicationsList.add(medication);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				if (unauthorized) {
					// The dialog is built on the main thread, and not once the screen is gone.
					new Handler(Looper.getMainLooper()).post(new Runnable() {
						@Override
						public void run() {
							if (getActivity() == null)
								return;
							final Dialog dialog = new Dialog(getActivity());
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.customdialoge);
							dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;

							TextView tv = (TextView) dialog.findViewById(R.id.text);

							tv.setText("There is no permission configured at your Cerner Health account,"
									+ "You can enable a permission from your Cerner Patient Portal through"
									+ "the connection tab!");
							Button dialogButton = (Button) dialog
									.findViewById(R.id.dialogButtonOK);

							dialogButton.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									dialog.dismiss();
								}
							});

							dialog.show();
						}
					});
				} else {

					// A null response leaves the stored table untouched and the list empty.
					Log.e("ServiceHandler", "Couldn't get any data from the url");
				}
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// Dismiss the progress dialog
			if (pDialog.isShowing())
				pDialog.dismiss();
			// The adapter shows two of the four map entries, pairing the arrays by position:
			// "drug-name" fills R.id.name and "date-added" fills R.id.date. Any exception here is
			// caught, and the list keeps its previous state.
			try {
				/**
				 * Updating parsed JSON data into ListView
				 * */
				ListAdapter adapter = new SimpleAdapter(getActivity(),
						medicationsList, R.layout.medicationitem, new String[] {
								TAG_NAME, TAG_DATEADDED }, new int[] { R.id.name,
								R.id.date });

				setListAdapter(adapter);
				nodata.setText("No Medications");
			} catch (Exception e) {
			}
		}

	}

	private static String convertInputStreamToString(InputStream inputStream)
			throws IOException {
		BufferedReader bufferedReader = new BufferedReader(
				new InputStreamReader(inputStream));
		String line;
		String result = "";
		while ((line = bufferedReader.readLine()) != null)
			result += line;

		inputStream.close();
		return result;

	}

	/**
	 * This menu appears because onViewCreated calls setHasOptionsMenu(true).
	 */
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.logout, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		// Builds a confirmation dialog: its dialogButtonca button performs the logout, and its
		// dialogButtonOK button only closes it.
		case R.id.log:
			final Dialog dialog = new Dialog(getActivity());
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.customalert);
			dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;

			TextView tv = (TextView) dialog.findViewById(R.id.text);

			tv.setText("Are you sure you want to logout?");
			Button dialogButton = (Button) dialog
					.findViewById(R.id.dialogButtonOK);
			Button dialogButtonca = (Button) dialog
					.findViewById(R.id.dialogButtonca);
			dialogButtonca.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {

						// Logout runs in this order: all WebView cookies are removed, "Code" is
						// set to "1" in the activity preferences, and then the record id and token
						// are removed from "MyPref", so the next onCreateView reads null for both.
						// An exception at any step skips the remaining steps but keeps those
						// already done.
						SharedPreferences.Editor edit = pref.edit();
						CookieManager.getInstance().removeAllCookie();
						edit.putString("Code", "1");

						// Once the changes have been made, don't forget to call
						// .commit()
						// or .apply()
						edit.commit();
						getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit()
								.remove("Record_id").remove("Access_tok").commit();

						dialog.dismiss();

						// This dialog shadows the confirmation dialog, which was dismissed just
						// above; its OK button only closes it.
						final Dialog dialog = new Dialog(getActivity());
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.setContentView(R.layout.customdialogealert);
						dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;

						TextView tv = (TextView) dialog.findViewById(R.id.text);

						tv.setText("You have been successfully logged out.");

						Button dialogButton = (Button) dialog
								.findViewById(R.id.dialogButtonOK);
						dialogButton
								.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										dialog.dismiss();

									}
								});

						dialog.show();

						// The back stack is emptied and the transaction stays off it, so Back
						// can't return to this list after logout.
						Fragment newFragment = new FragmentOne();
						getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
						FragmentTransaction transaction = getFragmentManager()
								.beginTransaction();

						// Replace whatever is in the content_frame view
						// with this fragment
						transaction.setCustomAnimations(R.anim.slide_left,
								R.anim.slide_right);
						transaction.replace(R.id.content_frame, newFragment);
						// Commit the transaction
						transaction.commit();
					} catch (Exception e) {
					}

				}
			});
			dialogButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					dialog.dismiss();

				}
			});

			dialog.show();

			break;

		default:
			break;

		}

		// The superclass result is returned for every item, including after a logout.
		return super.onOptionsItemSelected(item);
	}

}
