/*
 * Fetches one JSON array for its kind in the background, using the record id and token saved in
 * MyPref, while a progress dialog shows. Each entry's keys fill up to four fields of a row. After
 * a successful response the table is emptied by clearTable and refilled through store as entries
 * are parsed. A refused token shows a permission dialog instead. The options menu offers logout,
 * which removes the saved credentials, marks the host signed out and returns to sign-in with the
 * back stack emptied. Subclasses change only the fields above and the two table hooks.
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
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the conditions of the record stored in "MyPref", fetched as recallergies fetches the
 * allergies, and mirrors them into the condition table. recheight, recdoctoradvice and
 * recscanneddocument extend it, naming their title, address, JSON keys and table.
 */
public class recconditions extends ListFragment {
	String title = "Conditions";
	// the part of the address after the record id, and the JSON array it answers with
	String kind = "conditions";
	String arrayName = "conditions";
	// keys of each entry, in the order they fill type, name, gnumber and menumber
	String[] keys = { "name", "status", "notes", "date-added" };
	String nodataText = "No Conditions";

	TextView nodata;
	SharedPreferences pref;
	DatabaseConnector dbConnector;
	ArrayList<HashMap<String, String>> entryList;
	private ProgressDialog pDialog;
	/**
	 * Written in doInBackground and read in onPostExecute, which AsyncTask runs after the
	 * background step has finished.
	 */
	boolean unauthorized;
	String recordId = "";
	String accessToken = "";

	// empties this screen's table before the fetched entries are stored
	void clearTable() {
		dbConnector.Deletecond();
	}

	/**
	 * Writes one entry into the condition table; Insertcondition takes date-added first, unlike
	 * the order of keys.
	 */
	void store(JSONObject c) throws JSONException {
		dbConnector.Insertcondition(c.getString("date-added"), c.getString("name"),
				c.getString("notes"), c.getString("status"));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.recinsurance, container, false);
		SharedPreferences credentials = getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
		recordId = credentials.getString("Record_id", null);
		accessToken = credentials.getString("Access_tok", null);
		// Built afresh with each view, so a returning screen lists only its new fetch.
		entryList = new ArrayList<HashMap<String, String>>();
		((MainActivity) getActivity()).setActionBarTitle(title);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Needed for onCreateOptionsMenu to add the logout item.
		setHasOptionsMenu(true);
		nodata = (TextView) getView().findViewById(R.id.empty);
		getListView().setEmptyView(nodata);
		dbConnector = new DatabaseConnector(getActivity());
		// the activity's own preferences, where logout writes "Code"
		pref = getActivity().getPreferences(Context.MODE_PRIVATE);
		// Section flags in back: record is set to 1 and the six others to 0, each in its own
		// committed edit.
		SharedPreferences pr = getActivity().getSharedPreferences("back", Context.MODE_PRIVATE);
		pr.edit().putInt("home", 0).commit();
		pr.edit().putInt("appo", 0).commit();
		pr.edit().putInt("record", 1).commit();
		pr.edit().putInt("alerts", 0).commit();
		pr.edit().putInt("resources", 0).commit();
		pr.edit().putInt("deals", 0).commit();
		pr.edit().putInt("about", 0).commit();
		new GetRecords().execute();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The progress dialog belongs to the activity's window: it goes with the screen.
		if (pDialog != null && pDialog.isShowing())
			pDialog.dismiss();
	}

	private class GetRecords extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(getActivity());
			pDialog.setMessage("Please wait...");
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			// The address is the records base, the record id, a slash and kind, then the token as
			// access_token; for recheight with record id 123 the path ends in
			// /123/measurements/height.
			String jsonStr = new ServiceHandler().makeServiceCall("https://api.cernerhealth.com/records/"
					+ recordId + "/" + kind + "?access_token=" + accessToken, ServiceHandler.GET);
			Log.d("Response: ", "> " + jsonStr);
			// ServiceHandler reports a 401 as the string "401"; a successful body that is exactly
			// UNAUTHORIZED is treated the same way.
			unauthorized = "401".equals(jsonStr) || "UNAUTHORIZED".equals(jsonStr);
			// A failed or refused fetch keeps what the table holds.
			if (jsonStr == null || unauthorized) {
				Log.e("ServiceHandler", "Couldn't get any data from the url");
				return null;
			}
			// Reached only with a body in hand, so the table is emptied just before the new
			// entries are parsed and stored.
			clearTable();
			try {
				// A body that is not JSON, or lacks this array, throws here and leaves both the
				// list and the now empty table without entries.
				JSONArray entries = new JSONObject(jsonStr).getJSONArray(arrayName);
				for (int i = 0; i < entries.length(); i++) {
					JSONObject c = entries.getJSONObject(i);
					HashMap<String, String> entry = new HashMap<String, String>();
					for (String key : keys) {
						// getString throws when an entry lacks a key, which ends the loop: entries
						// before it stay in both the list and the table, and the failing entry is
						// in neither.
						entry.put(key, c.getString(key));
					}
					store(c);
					entryList.add(entry);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			if (pDialog.isShowing())
				pDialog.dismiss();
			// the screen was left while the request ran
			if (getActivity() == null)
				return;
			// The permission dialog does not stop the adapter being set below; with no entries,
			// the empty view shows nodataText.
			if (unauthorized) {
				final Dialog dialog = new Dialog(getActivity());
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.customdialoge);
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
				((TextView) dialog.findViewById(R.id.text)).setText("There is no permission configured at your Cerner Health account,"
						+ "You can enable a permission from your Cerner Patient Portal through"
						+ "the connection tab!");
				dialog.findViewById(R.id.dialogButtonOK).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
				dialog.show();
			}
			// Arrays.copyOf trims the view ids to the number of keys: recscanneddocument's three
			// keys fill type, name and gnumber, and menumber is left unset.
			int[] to = { R.id.type, R.id.name, R.id.gnumber, R.id.menumber };
			setListAdapter(new SimpleAdapter(getActivity(), entryList, R.layout.insuranceitem, keys,
					Arrays.copyOf(to, keys.length)));
			// Set only now, so the empty view's text becomes nodataText once the fetch has
			// finished.
			nodata.setText(nodataText);
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.logout, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.log) {
			final Dialog dialog = new Dialog(getActivity());
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.customalert);
			dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
			((TextView) dialog.findViewById(R.id.text)).setText("Are you sure you want to logout?");
			// dialogButtonca confirms, dialogButtonOK cancels
			dialog.findViewById(R.id.dialogButtonca).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Cookies of WebView pages are removed. Code 1 and the removed record id each
					// make the host open the sign-in screen when it is next created without saved
					// state.
					CookieManager.getInstance().removeAllCookie();
					pref.edit().putString("Code", "1").commit();
					getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit()
							.remove("Record_id").remove("Access_tok").commit();
					dialog.dismiss();

					final Dialog done = new Dialog(getActivity());
					done.requestWindowFeature(Window.FEATURE_NO_TITLE);
					done.setContentView(R.layout.customdialogealert);
					done.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
					((TextView) done.findViewById(R.id.text)).setText("You have been successfully logged out.");
					done.findViewById(R.id.dialogButtonOK).setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							done.dismiss();
						}
					});
					done.show();

					Fragment newFragment = new FragmentOne();
					// The whole back stack is emptied first, and the replace is not added to it,
					// so the back key cannot return to the record screens.
					getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
					FragmentTransaction transaction = getFragmentManager().beginTransaction();
					transaction.setCustomAnimations(R.anim.slide_left, R.anim.slide_right);
					transaction.replace(R.id.content_frame, newFragment);
					transaction.commit();
				}
			});
			dialog.findViewById(R.id.dialogButtonOK).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			dialog.show();
		}
		return super.onOptionsItemSelected(item);
	}
}
