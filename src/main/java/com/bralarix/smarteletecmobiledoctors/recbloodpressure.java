/*
 * Loads a record's blood-pressure measurements from a remote endpoint on a background task, stores
 * each one in the local database and lists them on screen. onCreateView reads the record id and
 * token and starts GetRecords. onPreExecute shows a blocking progress dialog. doInBackground
 * fetches the response, parses it, clears and refills the table, and fills measurementsList;
 * onPostExecute then binds that list to the ListView. A refused request shows a permission dialog
 * instead, and the options menu adds a logout flow that clears the stored credentials and cookies
 * and swaps in FragmentOne.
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

/**
 * Shows the blood-pressure measurements for the record id and access token stored in "MyPref".
 * Each load that gets the measurements clears the local blood-pressure table and refills it.
 */
public class recbloodpressure extends ListFragment {

    /**
     * Activity-private preferences from getPreferences, not "MyPref"; set in onViewCreated and
     * used by the logout flow to write "Code".
     */
    SharedPreferences pref;
    /**
     * Created in onViewCreated and used from the worker thread to clear and insert blood-pressure
     * rows.
     */
    DatabaseConnector dbConnector;
    /**
     * Created in onPreExecute and dismissed by onPostExecute or onDestroyView, whichever runs
     * first.
     */
    private ProgressDialog pDialog;
    /**
     * Keys read from each measurement in the response; the five read in the loop also key each row
     * map that the adapter binds by.
     */
    private static final String TAG_MEASUREMENTS = "measurements";
    private static final String TAG_MMHG = "mmHg";
    private static final String TAG_LASTMODIFIED = "last-modified";
    private static final String TAG_DATE = "date";
    private static final String TAG_ID = "id";
    private static final String TAG_SOURCE = "source";
    private static final String TAG_VALUES = "values";
    private static final String TAG_VALUES_TYPE = "type";
    private static final String TAG_VALUES_VALUE = "value";
    private static final String TAG_VALUES_UNIT = "unit";
    /**
     * The list's empty view, whose text onPostExecute sets.
     */
    TextView nodata;
    /**
     * Holds the array parsed on the latest successful load; replaced each time one succeeds.
     */
    JSONArray measurements = null;
    /**
     * Adapter rows, one map per measurement: made new in each onCreateView, filled on the worker
     * thread, and read in onPostExecute once the task is done.
     */
    ArrayList<HashMap<String, String>> measurementsList;
    /**
     * Static, so shared by every instance of this class; each onCreateView overwrites both with
     * what "MyPref" holds, or null when a key is missing.
     */
    static String recordId="";
    static String accessToken="";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.recbloodpressure, container, false);

        // This local pref reads "MyPref" and shadows the field, which onViewCreated sets to a
        // different preferences file.
        SharedPreferences pref = getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        recordId = pref.getString("Record_id", null);
        accessToken = pref.getString("Access_tok", null);

        measurementsList = new ArrayList<HashMap<String, String>>();

        ((MainActivity) getActivity()).setActionBarTitle("Blood Pressure");
        // execute runs onPreExecute right here on the main thread, so the progress dialog appears
        // before the view is returned; the fetch itself runs later on a worker thread.
        new GetRecords().execute();

        return view
                ;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ListView lv = getListView();
        setHasOptionsMenu(true);
        nodata = (TextView) getView().findViewById(R.id.empty);
        // The list shows R.id.empty whenever the adapter has no rows or none is set yet.
        lv.setEmptyView(getView().findViewById(R.id.empty));
        dbConnector = new DatabaseConnector(getActivity());
        pref = getActivity().getPreferences(Context.MODE_PRIVATE);
        // Marks "record" with 1 and the six other keys with 0 in "back"; each put uses its own
        // editor and commit, so these are seven separate synchronous writes.
        SharedPreferences pr = getActivity().getSharedPreferences("back", Context.MODE_PRIVATE);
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
     * Called only because onViewCreated calls setHasOptionsMenu(true).
     */
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.logout, menu);

    }

    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Asks for confirmation first; nothing is cleared unless the confirm button is
            // pressed.
            case R.id.log:
                final Dialog dialog = new Dialog(getActivity());

                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.customalert);

                dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;

                TextView ptext = (TextView) dialog.findViewById(R.id.text);
                ptext.setText("Are you sure you want to logout?");

                // Here dialogButtonca confirms the logout and dialogButtonOK cancels it.
                Button yes_button = (Button) dialog.findViewById(R.id.dialogButtonca);
                Button cancel_button = (Button) dialog.findViewById(R.id.dialogButtonOK);

                yes_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any exception silently ends the remaining steps, and steps already done
                        // stay done.
                        try {
                            // Sets "Code" to "1" in the activity-private preferences, removes
                            // every cookie, then drops the record id and token from "MyPref" so a
                            // later load has neither.
                            SharedPreferences.Editor edit = pref.edit();
                            CookieManager.getInstance().removeAllCookie();
                            edit.putString("Code", "1");
                            edit.commit();
                            getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit()
                                    .remove("Record_id").remove("Access_tok").commit();

                            dialog.dismiss();
                            // From here, dialog names the new logged-out notice; the confirmation
                            // prompt was dismissed just above.
                            final Dialog dialog = new Dialog(getActivity());

                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(R.layout.customdialogealert);

                            dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;

                            TextView ptext = (TextView) dialog.findViewById(R.id.text);
                            ptext.setText("You have been successfully logged out.");

                            final Button okButton = (Button) dialog.findViewById(R.id.dialogButtonOK);

                            okButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                            // Replaces the content with FragmentOne. The back stack is emptied and
                            // this step stays off it, so Back can't return to this list.
                            Fragment newFragment = new FragmentOne();
                            getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                            FragmentTransaction transaction = getFragmentManager().beginTransaction();
                            transaction.setCustomAnimations(R.anim.slide_left, R.anim.slide_right);
                            transaction.replace(R.id.content_frame, newFragment);
                            transaction.commit();
                        } catch (Exception ignored) {
                        }
                    }
                });

                cancel_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
        }
        // The superclass result is returned for every item, the logout item included.
        return super.onOptionsItemSelected(item);
    }

    /**
     * One fetch per execute: onPreExecute and onPostExecute run on the main thread, doInBackground
     * on a worker.
     */
    private class GetRecords extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Showing progress dialog
            pDialog = new ProgressDialog(getActivity());
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();

        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // Creating service handler class instance

            ServiceHandler sh = new ServiceHandler();

            // Making a request to url and getting response
            String url = "https://api.cernerhealth.com/records/"+recordId+"/measurements/blood-pressure?access_token=" + accessToken+"";

            // The code treats a null result as no data: the table is kept, nothing is parsed and
            // only an error is logged.
            String jsonStr = sh.makeServiceCall(url, ServiceHandler.GET);

            Log.d("Response: ", "> " + jsonStr);
            // Only a body exactly equal to "401" or "UNAUTHORIZED" counts as refused; any other
            // non-null text goes on to the parser.
            final boolean unauthorized = "401".equals(jsonStr) || "UNAUTHORIZED".equals(jsonStr);
            try {
                // The table is cleared only when data came back, so a failed or refused request
                // keeps the rows stored last time. A failing delete is ignored.
                if (jsonStr != null && !unauthorized)
                    dbConnector.Deletebloodpres();
            } catch (Exception e) {

            }
            if (jsonStr != null && !unauthorized) {
                try {
                    // Text that is not a JSON object, or one without "measurements", throws here
                    // and is caught below; the table was already cleared, so it stays empty and
                    // the list shows no rows.
                    JSONObject jsonObj = new JSONObject(jsonStr);

                    // Getting JSON Array node
                    measurements = jsonObj.getJSONArray(TAG_MEASUREMENTS);

                    // looping through all measurements
                    for (int i = 0; i < measurements.length(); i++) {
                        JSONObject c = measurements.getJSONObject(i);

                        // getString throws if any of these five keys is missing, which stops the
                        // loop at that entry; entries before it stay in both the table and the
                        // list.
                        String mmHg = c.getString(TAG_MMHG);
                        String last_modified = c.getString(TAG_LASTMODIFIED);
                        String date = c.getString(TAG_DATE);
                        String id = c.getString(TAG_ID);
                        String source = c.getString(TAG_SOURCE);


                        // tmp hash map for single measurement
                        HashMap<String, String> measurement = new HashMap<String, String>();

                        // adding each child node to HashMap key => value
                        measurement.put(TAG_MMHG, mmHg);
                        measurement.put(TAG_LASTMODIFIED, last_modified);
                        measurement.put(TAG_DATE, date);
                        measurement.put(TAG_ID, id);
                        measurement.put(TAG_SOURCE, source);
                        // Stored in the order mmHg, last-modified, date, id; source goes only into
                        // the row map and is neither stored nor shown.
                        dbConnector.Insertbloodpres(mmHg, last_modified, date, id);
                        // adding measurement to list
                        measurementsList.add(measurement);
                    }
                } catch (JSONException e) {
                    // The exception is only printed; onPostExecute still runs and lists whatever
                    // rows were added before it.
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

                            TextView ptext = (TextView) dialog.findViewById(R.id.text);
                            ptext.setText("There is no permission configured at your Cerner Health account,You can enable a permission from your Cerner Patient Portal through" +
                                    "the connection tab!");

                            Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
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
                    Log.e("ServiceHandler", "Couldn't get any data from the url");
                }
            }

            return null;
        }

        /**
         * Updating parsed JSON data into ListView
         */
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Dismiss the progress dialog
            if (pDialog.isShowing())
                pDialog.dismiss();
            // The screen was left while the request ran.
            if (getActivity() == null)
                return;
            // Binds by position: mmHg→type, last-modified→name, id→gnumber and date→menumber.
            ListAdapter adapter = new SimpleAdapter(
                    getActivity(), measurementsList,
                    R.layout.insuranceitem, new String[] { TAG_MMHG,TAG_LASTMODIFIED, TAG_ID, TAG_DATE
            }, new int[] { R.id.type, R.id.name,
                    R.id.gnumber, R.id.menumber });

            setListAdapter(adapter);

            // Set only here, so this text shows once a load has ended with no rows, whether the
            // request failed, was refused or returned no measurements.
            nodata.setText("No Blood Pressure");
        }

    }
}
