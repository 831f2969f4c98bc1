/*
 * Shows the allergies of the record whose id is saved under "MyPref" and copies them into a local
 * table. onCreateView reads the record id and token, resets the list and starts GetRecords each
 * time the view is created, with no connectivity check. onViewCreated sets up the empty view, the
 * database connector and the navigation flags. GetRecords fetches on a worker thread and replaces
 * the stored allergies when a body arrives. It binds the parsed rows in onPostExecute unless the
 * fragment has left its activity. Logout from the options menu clears the credentials and returns
 * to FragmentOne.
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

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class recallergies extends ListFragment {
	/**
	 * Empty-view text, set to "No Allergies" after each completed fetch while the fragment is
	 * still attached.
	 */
	TextView nodata;
	private static final String TAG_ALLERGIES = "allergies";
	private static final String TAG_STATUS = "status";
	private static final String TAG_NAME = "name";
	private static final String TAG_SNCODE = "snomed-code";
	private static final String TAG_DATEADED = "date-added";
	private static final String TAG_LMODIFIED = "last-modified";
	private static final String TAG_NOTES = "notes";
	private static final String TAG_ID = "id";
	/**
	 * The activity's own preferences, assigned in onViewCreated; logout writes "Code" here.
	 */
	SharedPreferences pref;
	// allergies JSONArray
	JSONArray allergies = null;
	DatabaseConnector dbConnector;
	// Hashmap for ListView
	ArrayList<HashMap<String, String>> allergiesList;
	private ProgressDialog pDialog;
	/**
	 * Shared by all instances and overwritten from "MyPref" in each onCreateView before GetRecords
	 * starts.
	 */
	static String recordId = "";
	static String accessToken = "";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		final View view = inflater.inflate(R.layout.recallergies, container,
				false);
		SharedPreferences pref = getActivity().getSharedPreferences("MyPref",
				Context.MODE_PRIVATE);

		recordId = pref.getString("Record_id", null);
		accessToken = pref.getString("Access_tok", null);

		// A new list for each view, so each allergy is listed once when this screen is reopened.
		// doInBackground fills it, and onPostExecute reads it afterwards.
		allergiesList = new ArrayList<HashMap<String, String>>();

		// Started every time the view is created, with no connectivity check first.
		new GetRecords().execute();
		((MainActivity) getActivity()).setActionBarTitle("Allergies");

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
		pref = getActivity().getPreferences(Context.MODE_PRIVATE);
		SharedPreferences pr = getActivity().getSharedPreferences("back",
				Context.MODE_PRIVATE);
		// Writes seven flags to the "back" preferences, with "record" at 1 and all others at 0;
		// each put is committed separately.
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

	private class GetRecords extends AsyncTask<Void, Void, Void> {
		/**
		 * These fields hold the values of the element being parsed. Each loop pass overwrites all
		 * seven before copying them into a new map, so no value carries over from one allergy to
		 * the next.
		 */
		String status;
		String id;
		String name;
		String notes;
		String snomed_code;

		String date_added;

		String last_modified;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Showing progress dialog
			pDialog = new ProgressDialog(getActivity());
			pDialog.setMessage("Please wait...");
			pDialog.setCancelable(false);
			// Not cancellable, so it stays up until onPostExecute or onDestroyView dismisses it.
			pDialog.show();

		}

		@Override
		protected Void doInBackground(Void... arg0) {
			// Creating service handler class instance
			ServiceHandler sh = new ServiceHandler();
			// Making a request to url and getting response
			String jsonStr = sh
					.makeServiceCall(
							"https://api.cernerhealth.com/records/"
									+ recordId
									+ "/allergies?"
									+ "access_token="
									+ accessToken, ServiceHandler.GET);

			Log.d("Response: ", "> " + jsonStr);
			// Only the exact bodies "401" and "UNAUTHORIZED" count as a refusal; any other
			// non-null body is deleted from storage and parsed.
			final boolean unauthorized = "401".equals(jsonStr) || "UNAUTHORIZED".equals(jsonStr);
			try {
				// Clears stored allergies only when data came back, so a failed or refused fetch
				// keeps the local table.
				if (jsonStr != null && !unauthorized)
					dbConnector.Deleteallger();
			} catch (Exception e) {
			}

			if (jsonStr != null && !unauthorized) {
				try {
					// Each element needs all seven keys, because a missing key makes getString
					// throw and ends the loop. Allergies parsed before that point stay in both the
					// list and the table.
					JSONObject jsonObj = new JSONObject(jsonStr);

					// Getting JSON Array node
					allergies = jsonObj.getJSONArray(TAG_ALLERGIES);

					// looping through all allergies
					for (int i = 0; i < allergies.length(); i++) {
						JSONObject c = allergies.getJSONObject(i);

						status = c.getString(TAG_STATUS);
						name = c.getString(TAG_NAME);
						notes = c.getString(TAG_NOTES);
						last_modified = c.getString(TAG_LMODIFIED);
						snomed_code = c.getString(TAG_SNCODE);
						id = c.getString(TAG_ID);
						date_added = c.getString(TAG_DATEADED);

						// tmp hashmap for single allergy
						HashMap<String, String> allergy = new HashMap<String, String>();

						// adding each child node to HashMap key => value
						allergy.put(TAG_STATUS, status);
						allergy.put(TAG_NAME, name);
						allergy.put(TAG_NOTES, notes);
						allergy.put(TAG_LMODIFIED, last_modified);
						allergy.put(TAG_SNCODE, snomed_code);
						allergy.put(TAG_ID, id);
						allergy.put(TAG_DATEADED, date_added);
						// Four of the seven fields are stored; the snomed code, id and date added
						// live only in the map.
						dbConnector.Insertallgeris(status, name, notes,
								last_modified);

						// adding allergy to allergy list
						allergiesList.add(allergy);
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
					// A null response leaves the stored allergies in place and the list empty.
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
			// The screen was left while the request ran.
			if (getActivity() == null)
				return;
			/**
			 * Updating parsed JSON data into ListView
			 * */
			ListAdapter adapter = new SimpleAdapter(getActivity(),
					allergiesList, R.layout.insuranceitem, new String[] {
							TAG_NAME, TAG_STATUS, TAG_NOTES, TAG_LMODIFIED },
					new int[] { R.id.type, R.id.name, R.id.gnumber,
							R.id.menumber });

			// The adapter pairs keys and views by position: "name" fills R.id.type, "status" fills
			// R.id.name, "notes" fills R.id.gnumber and "last-modified" fills R.id.menumber.
			setListAdapter(adapter);

			nodata.setText("No Allergies");
		}

	}

	/**
	 * Appears because onViewCreated calls setHasOptionsMenu(true).
	 */
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.logout, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		// Confirmation dialog: dialogButtonca performs the logout, and dialogButtonOK only closes
		// the prompt.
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

						// In order: cookies are removed, "Code" is set to "1" in the activity
						// preferences, and the record id and token are removed from "MyPref". An
						// exception part way through leaves the earlier steps in effect and skips
						// the rest.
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

						// Shadows the confirmation dialog dismissed just above; this one only
						// reports the logout.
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

						// Replaces the content with FragmentOne. The back stack is emptied and the
						// transaction stays off it, so Back can't return here.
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

		// The superclass result is returned whichever item was chosen.
		return super.onOptionsItemSelected(item);
	}

}
