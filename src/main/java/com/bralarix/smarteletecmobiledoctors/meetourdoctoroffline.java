/*
 * Shows the doctors stored in the local database, binding name, text, email and image columns into
 * each row. The view setup marks the about section in the "back" preferences and installs an
 * adapter with no cursor. onResume runs GetNotes to query ListAllmeetourdoct off the UI thread and
 * hand the result to the adapter. onStop detaches and closes that cursor, so the list reloads on
 * every return to the foreground.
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

public class meetourdoctoroffline extends ListFragment {


    private CursorAdapter noteAdapter;
    private ListView noteListView;
    public static final String ROW_ID = "row_id";

    public static final String TAG_NAME13="name";
    public static final String TAG_TEXT13="textt";
    public static final String TAG_EMAIL13="email";
    public static final String TAG_IMAGE13="image";




    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ListFragment needs a ListView with id android:id/list in this layout, or getListView()
        // in onViewCreated throws.
        View view = inflater.inflate(R.layout.recinsurance, container, false);

        ((MainActivity) getActivity()).setActionBarTitle("Meet Our Doctors");

        return view;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        SharedPreferences pr = getActivity().getSharedPreferences("back", Context.MODE_PRIVATE);
        pr.edit().putInt("home", 0).commit();
        pr.edit().putInt("appo", 0).commit();
        pr.edit().putInt("record", 0).commit();
        pr.edit().putInt("alerts", 0).commit();
        pr.edit().putInt("resources", 0).commit();
        pr.edit().putInt("deals", 0).commit();
        pr.edit().putInt("about", 1).commit();

        noteListView = getListView();

        String[] from = new String[] {TAG_NAME13,TAG_TEXT13,TAG_EMAIL13,TAG_IMAGE13 };
        // Paired by position with from. The image column goes to an ImageView, which
        // SimpleCursorAdapter fills by reading the value as a resource id, or else as a URI.
        int[] to = new int[] { R.id.textView1, R.id.textView2, R.id.email,R.id.imageView1 };
        noteAdapter = new SimpleCursorAdapter(getActivity(),R.layout.meetourdoctorcustomitemnew,null,from,to);
        setListAdapter(noteAdapter);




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
            return dbConnector.ListAllmeetourdoct();
        }

        @Override
        protected void onPostExecute(Cursor result) {
            // changeCursor closes the previous cursor; the connector is closed only after the
            // adapter holds the new one.
            noteAdapter.changeCursor(result);
            dbConnector.close();
        }

    }

    @Override
    public void onStop() {
        Cursor cursor = noteAdapter.getCursor();

        if (cursor != null)
            cursor.deactivate();
        noteAdapter.changeCursor(null);
        super.onStop();
    }






}
