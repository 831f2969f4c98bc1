/*
 * Shows a record's weight measurements in a list. When the view is created, a background task
 * reads the record id and access token saved under "MyPref", requests that record's weight
 * measurements over HTTPS, and turns each entry of the returned "measurements" array into a map
 * for the list and a row in the local weight table. A progress dialog covers the request, and a
 * reply of "401" or "UNAUTHORIZED" shows a permission dialog instead. The options menu offers
 * logout, which clears cookies and the stored credentials, writes "Code" into the activity's own
 * preferences and replaces the screen with FragmentOne.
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

public class recweight extends ListFragment {



    /**
     * This is the activity's own preference file from getPreferences, not "MyPref". Logout
     * writes "Code" here.
     */
    SharedPreferences pref;

    /**
     * Created in GetRecords.onPreExecute and dismissed either in onPostExecute or, if the screen
     * goes first, in onDestroyView.
     */
    private ProgressDialog pDialog;

    /**
     * Rows for the list: the background task appends one map per measurement, and onPostExecute
     * hands the finished list to the adapter.
     */
    ArrayList<HashMap<String, String>> measurementsList;


    // measurements JSONArray
    JSONArray measurements = null;


    // Keys used in JSON
    private static final String TAG_LB = "lb";
    /**
     * These keys serve both as the JSON field names read from each measurement and as the map keys
     * the SimpleAdapter binds to views.
     */
    private static final String TAG_LASTMODIFIED = "last-modified";
    private static final String TAG_DATE = "date";
    private static final String TAG_KG = "kg";
    private static final String TAG_ID = "id";
    private static final String TAG_MEASUREMENTS = "measurements";

    /**
     * Static, so they hold the last values read by any instance; GetRecords reads them when it
     * builds the URL.
     */
    static String recordId = "";
    static String accessToken = "";
    /**
     * Assigned in onViewCreated; the background task uses it to clear and refill the weight table.
     */
    DatabaseConnector dbConnector;
    /**
     * Empty-view text; its text is set to "No Weight" only after the request finishes.
     */
    TextView nodata;
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.recweight, container, false);


        // A fresh list on every view creation, so a rebuilt view does not keep rows from an
        // earlier fetch.
        measurementsList = new ArrayList<HashMap<String, String>>();



        // This local shadows the field pref: credentials come from "MyPref", while the field holds
        // the activity's own preferences.
        SharedPreferences pref = getActivity().getSharedPreferences(
                "MyPref", Context.MODE_PRIVATE);

        recordId = pref.getString("Record_id", null);
        accessToken = pref.getString("Access_tok", null);




        // execute runs onPreExecute at once on the main thread, so the progress dialog appears
        // before this view is returned.
        new GetRecords().execute();

        ((MainActivity) getActivity()).setActionBarTitle("Weight");


        return view;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // ListFragment requires the inflated layout to contain a ListView with the id
        // android:id/list, otherwise getListView throws.
        ListView lv = getListView();

        // Without this call onCreateOptionsMenu is never invoked and the logout item does not
        // appear.
        setHasOptionsMenu(true);
        nodata = (TextView)getView().findViewById(R.id.empty);
        // The empty view is shown while the list has no adapter or an empty one, so it stays
        // visible until onPostExecute sets an adapter with rows.
        lv.setEmptyView(getView().findViewById(R.id.empty));

        dbConnector = new DatabaseConnector(getActivity());

        pref = getActivity().getPreferences(Context.MODE_PRIVATE);

        SharedPreferences pr = getActivity()
                .getSharedPreferences("back", Context.MODE_PRIVATE);

        // Every key in the "back" file is written as 0 except "record", which is set to 1; each
        // commit writes synchronously.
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

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.logout, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Only the logout item is handled; any other id goes straight to the super call.
            case R.id.log:
                final Dialog dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.customalert);
                dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
                TextView text = (TextView) dialog.findViewById(R.id.text);
                text.setText("Are you sure you want to logout?");
                // In this layout dialogButtonOK acts as cancel and dialogButtonca as the
                // confirming button.
                Button cancel = (Button) dialog.findViewById(R.id.dialogButtonOK);


                Button yes = (Button) dialog.findViewById(R.id.dialogButtonca);
                yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        // Any exception here is swallowed, and every step after the failing one is
                        // skipped, with no message to the user.
                        try {
                            SharedPreferences.Editor edit = pref.edit();
                            // Clears all WebView cookies for the app, not only those of this
                            // service.
                            CookieManager.getInstance().removeAllCookie();



                            edit.putString("Code","1");
                            edit.commit();
                            // Removing both keys means a later fetch reads null for the record id
                            // and token.
                            getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit()
                                    .remove("Record_id").remove("Access_tok").commit();

                            dialog.dismiss();
                            // This second dialog shadows the confirmation dialog just dismissed;
                            // the inner click listener closes only this one.
                            final Dialog dialog = new Dialog(getActivity());
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(R.layout.customdialogealert);
                            dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
                            TextView text = (TextView) dialog.findViewById(R.id.text);
                            text.setText("You have been successfully logged out.");
                            Button yes = (Button) dialog.findViewById(R.id.dialogButtonOK);
                            yes.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    dialog.dismiss();

                                }
                            });

                            dialog.show();
                            // The login fragment replaces content_frame. The back stack is emptied
                            // and this step stays off it, so Back can't return to this screen.
                            Fragment newFragment = new FragmentOne();

                            // The pop is queued and runs before the replace transaction committed
                            // next, so FragmentOne ends up with no earlier entries behind it.
                            getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                            FragmentTransaction transaction = getFragmentManager().beginTransaction();
                            transaction.setCustomAnimations(R.anim.slide_left,
                                    R.anim.slide_right);

                            // Replace whatever is in the fragment_container view with this fragment
                            transaction.replace(R.id.content_frame, newFragment);

                            // Commit the transaction
                            transaction.commit();
                        } catch (Exception e) {


                        }

                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        dialog.dismiss();

                    }
                });

                dialog.show();
                break;


        }
        // The super result (false for a plain Fragment) is returned even after logout is handled,
        // so the event is not reported as consumed.
        return super.onOptionsItemSelected(item);
    }


    // GetRecords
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

            // Record id and token are joined into the path and query as they are, with no
            // encoding.
            String url="https://api.cernerhealth.com/records/" + recordId +"/measurements/weight?access_token=" + accessToken;

            // Making a request to url and getting response
            String jsonStr = sh.makeServiceCall(url, ServiceHandler.GET);

            Log.d("Response: ", "> " + jsonStr);
            // The whole response text is compared, so only a body of exactly "401" or
            // "UNAUTHORIZED" counts as refused.
            final boolean unauthorized = "401".equals(jsonStr) || "UNAUTHORIZED".equals(jsonStr);
            try {
                // The local weight table is emptied only when data came back, so a failed or
                // refused request keeps it, and errors from the delete are ignored.
                if (jsonStr != null && !unauthorized)
                    dbConnector.Deleteweight();
            }
            catch(Exception e)
            {

            }

            // Example:
            // {"measurements":[{"lb":"150","last-modified":"x","date":"y","kg":"68","id":"7"}]}
            // yields one map with five keys, one table row and one list row.
            if (jsonStr != null && !unauthorized) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);

                    // Getting JSON Array node


                    measurements = jsonObj.getJSONArray(TAG_MEASUREMENTS);

                    // looping through all measurements
                    for (int i = 0; i < measurements.length(); i++) {
                        // A missing key in any entry makes getString throw JSONException, which
                        // ends the loop; entries already parsed stay in the list and in the table.
                        JSONObject c = measurements.getJSONObject(i);

                        String lb = c.getString(TAG_LB);
                        String last_modified = c.getString(TAG_LASTMODIFIED);
                        String date = c.getString(TAG_DATE);
                        String kg = c.getString(TAG_KG);
                        String id = c.getString(TAG_ID);

                        // tmp hash map for single measurement
                        HashMap<String, String> measurement = new HashMap<String, String>();

                        // adding each child node to HashMap key => value
                        measurement.put(TAG_LB, lb);
                        measurement.put(TAG_LASTMODIFIED, last_modified);
                        measurement.put(TAG_DATE, date);
                        measurement.put(TAG_KG, kg);
                        measurement.put(TAG_ID, id);
                        // kg is kept in the map but not passed to Insertweight, which receives
                        // only lb, last-modified, date and id.
                        dbConnector.Insertweight(lb,last_modified,date,id);

                        // adding measurement to measurement list
                        measurementsList.add(measurement);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {


                if (unauthorized)
                {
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

                            TextView text = (TextView) dialog.findViewById(R.id.text);
                            text.setText("There is no permission configured at your Cerner Health account," +
                                    "You can enable a permission from your Cerner Patient Portal through" +
                                    "the connection tab!");
                            Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
                            // if button is clicked, close the custom dialog
                            dialogButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });

                            dialog.show();
                        }
                    });
                }
                else {

                    // Reached only when jsonStr is null; the list then stays empty and the empty
                    // view shows "No Weight".
                    Log.e("ServiceHandler", "Couldn't get any data from the url");
                }

            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Runs on the main thread after doInBackground returns, whatever branch it took.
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
            ListAdapter adapter = new SimpleAdapter(
                    getActivity(), measurementsList,
                    R.layout.insuranceitem, new String[] { TAG_LB, TAG_LASTMODIFIED,
                    TAG_ID, TAG_DATE }, new int[] { R.id.type,
                    R.id.name, R.id.gnumber,R.id.menumber });

            // Setting an adapter even for an empty list lets the empty view take over.
            setListAdapter(adapter);
            // Set after the adapter, so "No Weight" appears only once the request has finished.
            nodata.setText("No Weight");
        }

    }

}
