/*
 * Shows the stored medicine reminders as a list with name, dose and frequency per row.
 * onViewCreated marks the alerts section in the "back" preferences and installs an adapter with no
 * cursor. Each onResume runs GetNotes, which queries ListAllreminder off the UI thread and hands
 * the cursor to the adapter. onStop detaches that cursor, so the list reloads whenever the
 * fragment comes back to the foreground.
 */
package com.bralarix.smarteletecmobiledoctors;

import android.app.ListFragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

public class medicinereminder extends ListFragment {




    public static final String TAG_DOSE="dose";
    public static final String TAG_START="start";
    public static final String TAG_ONEREPEAT="onrerepeat";
    public static final String ROW_ID = "row_id";
    public static final String TAG_FREQUENCY="freq";
    public static final String TAG_MEDICINENAME="medicine";
    TextView nodata;
    private CursorAdapter noteAdapter;
    private ListView noteListView;


    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.medicinereminder, container, false);

        // Without this, onCreateOptionsMenu is never called; the cast that follows requires the
        // host activity to be MainActivity.
        setHasOptionsMenu(true);
        ((MainActivity) getActivity()).setActionBarTitle("Medicine Reminder");
        return view;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // Sets "alerts" to 1 and every other section key to 0, committing each write separately.
        SharedPreferences pr = getActivity().getSharedPreferences("back", Context.MODE_PRIVATE);
        pr.edit().putInt("home", 0).commit();
        pr.edit().putInt("appo", 0).commit();
        pr.edit().putInt("record", 0).commit();
        pr.edit().putInt("alerts", 1).commit();
        pr.edit().putInt("resources", 0).commit();
        pr.edit().putInt("deals", 0).commit();
        pr.edit().putInt("about", 0).commit();


        noteListView = getListView();
        nodata=(TextView)getView().findViewById(R.id.empty);
        // This view shows, with the text set below, until GetNotes delivers rows, and again
        // whenever the query returns none.
        noteListView.setEmptyView(getView().findViewById(R.id.empty));
        // Paired by position with to: medicine goes to textView2, dose to textView4 and freq to
        // textView6. The cursor needs these columns plus an _id column, which CursorAdapter
        // requires.
        String[] from = new String[] { TAG_MEDICINENAME,TAG_DOSE,TAG_FREQUENCY};
        int[] to = new int[] { R.id.textView2, R.id.textView4, R.id.textView6 };
        noteAdapter = new SimpleCursorAdapter(getActivity(),R.layout.medicinereminderitem,null,from,to);
        setListAdapter(noteAdapter);


        nodata.setText("No Medicine Reminder");

    }

    @Override
    public void onResume() {
        super.onResume();
        new GetNotes().execute((Object[]) null);
    }

    // performs database query outside GUI thread
    private class GetNotes extends AsyncTask< Object,Object, Cursor> {
        DatabaseConnector dbConnector = new DatabaseConnector(getActivity());

        @Override
        protected Cursor doInBackground(Object... params) {
            dbConnector.open();
            return dbConnector.ListAllreminder();
        }

        @Override
        protected void onPostExecute(Cursor result) {
            // changeCursor closes any previous cursor; the connector is closed only after the
            // adapter holds the new one.
            noteAdapter.changeCursor(result);
            dbConnector.close();
        }

    }

    @Override
    public void onStop() {
        // Releases the cursor while the fragment is stopped; changeCursor(null) also closes it,
        // and onResume queries again.
        Cursor cursor = noteAdapter.getCursor();

        if (cursor != null)
            cursor.deactivate();
        noteAdapter.changeCursor(null);
        super.onStop();
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
         inflater.inflate(R.menu.medicinereminder, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        return super.onOptionsItemSelected(item);
    }
}
