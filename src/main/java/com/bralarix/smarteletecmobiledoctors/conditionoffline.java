/*
 * Lists rows read from the local database, loading them on a background task each time the
 * fragment resumes. Subclasses set title, row, from, to and query() in their constructors, which
 * run before onCreateView and onViewCreated read those fields. The adapter starts with no cursor,
 * GetNotes hands it one in onPostExecute, and onStop detaches it again.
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
import android.widget.SimpleCursorAdapter;

/**
 * Lists stored conditions, as weightoffline does for weight. The other offline record lists
 * extend it, naming their title, row layout, columns and query.
 */
public class conditionoffline extends ListFragment {
	String title = "Conditions";
	int row = R.layout.insuranceitem;
	// from and to pair by index
	String[] from = new String[] { "name", "status", "notes", "dateaded" };
	int[] to = new int[] { R.id.type, R.id.name, R.id.gnumber, R.id.menumber };

	private CursorAdapter noteAdapter;

	/**
	 * Called from doInBackground after open(), so it runs off the main thread. Each subclass picks
	 * its own table here.
	 */
	Cursor query(DatabaseConnector dbConnector) {
		return dbConnector.ListAllcond();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.recinsurance, container, false);
		((MainActivity) getActivity()).setActionBarTitle(title);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// "record" is marked current and the other section flags are cleared.
		SharedPreferences pr = getActivity().getSharedPreferences("back", Context.MODE_PRIVATE);
		pr.edit().putInt("home", 0).commit();
		pr.edit().putInt("appo", 0).commit();
		pr.edit().putInt("record", 1).commit();
		pr.edit().putInt("alerts", 0).commit();
		pr.edit().putInt("resources", 0).commit();
		pr.edit().putInt("deals", 0).commit();
		pr.edit().putInt("about", 0).commit();
		// The adapter has no cursor yet, so the list stays empty until GetNotes delivers one.
		noteAdapter = new SimpleCursorAdapter(getActivity(), row, null, from, to);
		setListAdapter(noteAdapter);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The query is redone on every resume, so rows stored while another screen was shown
		// appear on return.
		new GetNotes().execute((Object[]) null);
	}

	@Override
	public void onStop() {
		// changeCursor closes the cursor it replaces, so the cursor is released while stopped and
		// onResume queries again.
		noteAdapter.changeCursor(null);
		super.onStop();
	}

	private class GetNotes extends AsyncTask<Object, Object, Cursor> {
		/**
		 * The task is built in onResume on the main thread, so getActivity() is attached when this
		 * initializer runs.
		 */
		DatabaseConnector dbConnector = new DatabaseConnector(getActivity());

		@Override
		protected Cursor doInBackground(Object... params) {
			dbConnector.open();
			return query(dbConnector);
		}

		@Override
		protected void onPostExecute(Cursor result) {
			noteAdapter.changeCursor(result);
			dbConnector.close();
		}
	}
}
