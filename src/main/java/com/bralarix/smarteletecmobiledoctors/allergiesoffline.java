/*
 * Lists allergy records from the local database. onViewCreated attaches an adapter with no cursor,
 * and every onResume starts a GetNotes task that queries ListAllallg off the UI thread and gives
 * the Cursor to the adapter on the UI thread. onStop deactivates and detaches that cursor, so each
 * return to the screen queries again.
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

public class allergiesoffline extends ListFragment {

	public static final String ROW_ID = "row_id";
	public static final String TAG_STATUS = "status";
	public static final String TAG_NAME2 = "name";
	public static final String TAG_LMODIFIED = "lmodified";
	public static final String TAG_NOTES = "notes";

	private ListView noteListView;
	private CursorAdapter noteAdapter;

	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.recinsurance, container, false);
		((MainActivity) getActivity()).setActionBarTitle("Allergies");
		return view;

	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// A ListFragment with its own layout needs a ListView with id android.R.id.list in it, or
		// getListView throws.
		noteListView = getListView(); // get reference to enclosed ListView

		// Columns pair with views by position: name to R.id.type, status to R.id.name, notes to
		// R.id.gnumber and lmodified to R.id.menumber.
		String[] from = new String[] { TAG_NAME2, TAG_STATUS , TAG_NOTES,TAG_LMODIFIED }; 
		int[] to = new int[] { R.id.type, R.id.name, R.id.gnumber, R.id.menumber }; 
		noteAdapter = new SimpleCursorAdapter(
				getActivity(), R.layout.insuranceitem, null, from, to);
		setListAdapter(noteAdapter); // set this fragment's ListAdapter
		// Sets "record" to 1 and six other keys to 0, one synchronous commit per key.
		SharedPreferences pr=getActivity().getSharedPreferences("back", Context.MODE_PRIVATE);
		pr.edit().putInt("home",0 ).commit();
		pr.edit().putInt("appo",0 ).commit();
		pr.edit().putInt("record",1 ).commit();
		pr.edit().putInt("alerts",0 ).commit();
		pr.edit().putInt("resources",0 ).commit();
		pr.edit().putInt("deals",0 ).commit();
		pr.edit().putInt("about",0 ).commit();

	}

	@Override
	public void onResume() {
		super.onResume();

		// create new GetNotes task and execute it
		new GetNotes().execute((Object[]) null);
	}

	@Override
	public void onStop() {
		Cursor cursor = noteAdapter.getCursor(); // get current Cursor

		if (cursor != null)
			cursor.deactivate(); // deactivate it

		// changeCursor(null) also closes the old cursor, so the adapter holds none until the next
		// onResume query.
		noteAdapter.changeCursor(null); // adapter now has no Cursor

		super.onStop();
	}

	// performs database query outside GUI thread
	private class GetNotes extends AsyncTask<Object, Object, Cursor> {
		/**
		 * Created with the task in onResume, on the UI thread, while getActivity() still returns
		 * the host.
		 */
		DatabaseConnector dbConnector = new DatabaseConnector(getActivity());

		// perform the database access
		@Override
		protected Cursor doInBackground(Object... params) {
			dbConnector.open();

			return dbConnector.ListAllallg(); 
		} 

		// use the Cursor returned from the doInBackground method
		@Override
		protected void onPostExecute(Cursor result) {
			// Swapping in the new cursor closes any previous one before the connector is closed.
			noteAdapter.changeCursor(result);
			dbConnector.close();
		}
	}
	



}
