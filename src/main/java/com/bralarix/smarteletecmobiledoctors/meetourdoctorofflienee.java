/*
 * Lists the practice's doctors from data held in the fragment itself, with no database access.
 * Each doctor has a name, a profile text and a drawable, and all three arrays are handed together
 * to CustomList, which is set on listView1 once the view exists. Creating the view also marks the
 * about section in the "back" preferences.
 */
package com.bralarix.smarteletecmobiledoctors;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

public class meetourdoctorofflienee extends Fragment {
    /**
     * The three arrays hold two entries each, in the same order; adding a doctor means adding to
     * all three at the same position.
     */
    String[] tit = {
            "Dr Sara Malik",
            "Dr Omar Haddad"
    };
    String[] tex = {
            "Dr Malik is a member of the Royal Board of Dutch Physicians with full General Medical Council registration in the United Kingdom. She has experience in general medicine with special expertise in minor surgical procedures, social medicine and pediatrics.",
            "Dr Haddad is a UK trained physician, registered with the General Medical Council in the United Kingdom and DHCC in Dubai. He has worked in various UK hospitals until finishing his GP training in 2008..."
    };
    Integer[] imageId = {
            R.drawable.yousra,
            R.drawable.ziad
    };

    ListView lv;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.meetourdoctor, container, false);

        ((MainActivity) getActivity()).setActionBarTitle("Meet Our Doctors");

        // Sets "about" to 1 and every other section key to 0, committing each write separately.
        SharedPreferences pr = getActivity().getSharedPreferences("back", Context.MODE_PRIVATE);
        pr.edit().putInt("home", 0).commit();
        pr.edit().putInt("appo", 0).commit();
        pr.edit().putInt("record", 0).commit();
        pr.edit().putInt("alerts", 0).commit();
        pr.edit().putInt("resources", 0).commit();
        pr.edit().putInt("deals", 0).commit();
        pr.edit().putInt("about", 1).commit();

        return view;


    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        lv = (ListView) getView().findViewById(R.id.listView1);

        CustomList adapter = new CustomList(
                getActivity(), tit, tex, imageId);
        lv.setAdapter(adapter);

    }
}
