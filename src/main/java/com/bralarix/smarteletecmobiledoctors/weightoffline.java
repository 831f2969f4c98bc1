/*
 * Lists stored weight records. onViewCreated builds a SimpleCursorAdapter with no cursor. onResume
 * starts GetNotes, which opens a DatabaseConnector off the UI thread and fetches all weight rows;
 * its onPostExecute hands that Cursor to the adapter and closes the connector. onStop detaches the
 * cursor, so every return to the screen queries again. onViewCreated also marks the record section
 * as current in the "back" preferences.
 */
package com.bralarix.smarteletecmobiledoctors;

import android.app.ListFragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

public class weightoffline extends ListFragment {
	public static final String TAG_LB = "lb";
	public static final String TAG_LASTMODIFIED7 = "lastmodified";
	public static final String TAG_ID7 = "idw";
	public static final String TAG_DATE7 = "date";
	
	public static final String ROW_ID = "row_id";

	private ListView noteListView;
	private CursorAdapter noteAdapter;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	View view = inflater.inflate(R.layout.recinsurance, container, false);
	((MainActivity)getActivity()).setActionBarTitle("Weight");
	return view;
	}

	@Override
	 public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Each flag gets its own editor and a synchronous commit: "record" is 1 and every other
		// listed section is 0.
		SharedPreferences pr =this.getActivity().getSharedPreferences("back", Context.MODE_PRIVATE);
		pr.edit().putInt("home", 0).commit();
		pr.edit().putInt("appo", 0).commit();
		pr.edit().putInt("record", 1).commit();
		pr.edit().putInt("alerts", 0).commit();
		pr.edit().putInt("resources", 0).commit();
		pr.edit().putInt("deals", 0).commit();
		pr.edit().putInt("about", 0).commit();
		// get the ListFragment's ListView
		noteListView = getListView();

		// map each note's columns to a TextView in the ListView layout

		String[] from = new String[] {TAG_LB,TAG_LASTMODIFIED7,TAG_ID7,TAG_DATE7 };
		// Matched to from by position: lb fills R.id.type, lastmodified fills R.id.name, idw fills
		// R.id.gnumber and date fills R.id.menumber.
		int[] to = new int[] { R.id.type, R.id.name ,R.id.gnumber,R.id.menumber};
		// Starts with a null cursor, so the list stays empty until GetNotes delivers rows.
		noteAdapter = new SimpleCursorAdapter(getActivity(),
				R.layout.insuranceitem, null, from, to);
		setListAdapter(noteAdapter); // display noteAdapter in the list

	}

	@Override
	public void onResume() {
		super.onResume();
		new GetNotes().execute((Object[]) null);
	}

	@Override
	public void onStop() {
		Cursor cursor = noteAdapter.getCursor(); // get current Cursor

		 // if there is one
		if (cursor != null)
			cursor.deactivate(); // deactivate it
		noteAdapter.changeCursor(null); // adapter now has no Cursor
		super.onStop();

	}

	private class GetNotes extends AsyncTask<Object, Object, Cursor> {
		/**
		 * Created along with the task on the UI thread, using the activity current at resume time.
		 */
		DatabaseConnector dbConnector = new DatabaseConnector(getActivity());

		@Override
		protected Cursor doInBackground(Object... params) {
			dbConnector.open();
			return dbConnector.ListAllweight();
			
		}
		@Override
		protected void onPostExecute(Cursor result) {
			// Runs on the UI thread. changeCursor also closes any cursor the adapter held before.
			noteAdapter.changeCursor(result);
			dbConnector.close();
		}
	}

}
