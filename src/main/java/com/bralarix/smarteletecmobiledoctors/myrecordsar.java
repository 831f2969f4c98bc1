/*
 * Shows the health-record menu as a list of ten sections, and a tap on a row swaps the shared
 * content frame for that section's screen. For most sections there is an online and an offline
 * screen, chosen by a connectivity check taken once, in onViewCreated, and stored in networkstate
 * for SelectItem to read. The options menu offers logout: after a confirm dialog it clears cookies
 * and saved session values, shows a notice, empties the back stack and puts FragmentOne in the
 * frame. The order of rows added in onCreateView must match the case numbers in SelectItem.
 */
package com.bralarix.smarteletecmobiledoctors;

import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.CookieManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Needs to be hosted by MainActivityar, because onCreateView casts getActivity() to it; any other
 * host activity throws a ClassCastException there.
 */
public class myrecordsar extends Fragment
{
    /**
     * Row list from the inflated layout; SelectItem marks the tapped row on it.
     */
    private ListView mDrawerList;
    CustomDrawerAdapter adapter;
    List<DrawerItem> dataList;
    /**
     * The activity's own preferences file from getPreferences, which is separate from the "MyPref"
     * file; logout writes "Code" into this one.
     */
    SharedPreferences pref;
    String nounce = "";
    // 1 = online, 2 = offline
    int networkstate = 0;
    public static final String ITEM_NAME = "itemName";
    public static final String IMAGE_RESOURCE_ID = "iconResourceID";

    /**
     * Builds the view in a fixed order: action bar, layout, rows, adapter and click listener, and
     * last the "back" flags, which are written again each time the view is recreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((MainActivityar) getActivity()).setActionBarIcon(R.drawable.titsejeli);
        ((MainActivityar) getActivity()).setActionBarTitle("");
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.myrecords, container, false);
        dataList = new ArrayList<DrawerItem>();
        mDrawerList = view.findViewById(R.id.left_drawer);
        // Without this call the framework never calls onCreateOptionsMenu, so the logout item
        // would not appear.
        setHasOptionsMenu(true);
        pref = getActivity().getPreferences(Context.MODE_PRIVATE);
        // Each row's index is the position handed to SelectItem, so adding, removing or reordering
        // a row means changing the switch as well. For example, "Allergies" is the fifth add,
        // position 4, which is case 4.
        dataList.add(new DrawerItem("Doctor’s Advice", R.drawable.dev));

        // The two leading spaces are part of the label and are shown as they are.
        dataList.add(new DrawerItem("  Medications", R.drawable.medc));

        dataList.add(new DrawerItem("Conditions", R.drawable.conditionsicon));

        dataList.add(new DrawerItem("Scanned Documents", R.drawable.scan));

        dataList.add(new DrawerItem("Allergies", R.drawable.allergiesicon));

        dataList.add(new DrawerItem("Blood Pressure", R.drawable.bloodpressureicon));
        dataList.add(new DrawerItem("Blood Sugar", R.drawable.bloodsugaricon));
        dataList.add(new DrawerItem("Height", R.drawable.heighticon));
        dataList.add(new DrawerItem("Weight", R.drawable.wighticon));
        dataList.add(new DrawerItem("BMI Calculator", R.drawable.bmicalculator));

        // Each DrawerItem is drawn with the custom_drawer_item row layout.
        adapter = new CustomDrawerAdapter(getActivity(), R.layout.custom_drawer_item,
                dataList);

        mDrawerList.setAdapter(adapter);
        // The listener only forwards the tapped position to SelectItem.
        mDrawerList.setOnItemClickListener(new myrecordsar.DrawerItemClickListener());
        // In the "back" file, "home" is set to 1 and six other keys to 0. Each key goes through
        // its own editor and synchronous commit, so there are seven disk writes.
        SharedPreferences pr= getActivity().getSharedPreferences("back",Context.MODE_PRIVATE);
        pr.edit().putInt("home", 1).commit();
        pr.edit().putInt("appo", 0).commit();
        pr.edit().putInt("record", 0).commit();
        pr.edit().putInt("alerts", 0).commit();
        pr.edit().putInt("resources", 0).commit();
        pr.edit().putInt("deals", 0).commit();
        pr.edit().putInt("about", 0).commit();
        return view;
    }
    /**
     * Reads connectivity once per view creation. If the device is offline when the list opens,
     * networkstate is 2 and every network-dependent row opens its offline screen, even after the
     * network returns, until the view is created again.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ConnectivityManager conMgr = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
        // getActiveNetworkInfo can return null when no network is active. The null check runs
        // first, so null counts as offline rather than throwing.
        if (activeNetwork != null && activeNetwork.isConnected()) {
            // online
            networkstate = 1;
        }
        else {
            // offline
           networkstate = 2;
        }

    }

    /**
     * A non-static inner class, so it holds the enclosing fragment and can call its SelectItem.
     */
    private class DrawerItemClickListener implements ListView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            SelectItem(position);

        }

    }

    /**
     * Each case builds its own transaction: slide animations, a replace of content_frame, then a
     * back-stack entry and a commit. Positions 0, 3 and 9 ignore connectivity. The others pick the
     * online screen only when networkstate is 1. A position outside 0 to 9 matches no case and
     * only sets the checked row.
     */
    public void SelectItem(int position) {

        new Bundle();
        switch (position) {

            case 0:
                Fragment newFragment = new recdoctoradvice();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                // Custom animations apply only to operations added after them, so this call has to
                // come before replace.
                transaction.setCustomAnimations(R.anim.slide_left,
                        R.anim.slide_right);
                transaction.replace(R.id.content_frame, newFragment);

                // The unnamed back-stack entry makes Back undo the replace and bring this list
                // back.
                transaction.addToBackStack(null);
                transaction.commit();
                break;
            case 1:
                // Any value other than 1, including the initial 0, goes to the offline branch.
                if (networkstate == 1) {
                    Fragment newFragmentm = new recMedications();
                    FragmentTransaction transactionm = getFragmentManager().beginTransaction();
                    transactionm.setCustomAnimations(R.anim.slide_left,
                            R.anim.slide_right);
                    transactionm.replace(R.id.content_frame, newFragmentm);

                    transactionm.addToBackStack(null);
                    transactionm.commit();
                }
                else
                {
                    Fragment newFragmentm = new recmedicationoffline();
                    FragmentTransaction transactionm = getFragmentManager().beginTransaction();
                    transactionm.setCustomAnimations(R.anim.slide_left,
                            R.anim.slide_right);
                    transactionm.replace(R.id.content_frame, newFragmentm);

                    transactionm.addToBackStack(null);
                    transactionm.commit();
                }
                break;
            case 2:
                if (networkstate == 1) {
                    Fragment newFragmentna = new recconditions();
                    FragmentTransaction transactionna = getFragmentManager().beginTransaction();
                    transactionna.setCustomAnimations(R.anim.slide_left,
                            R.anim.slide_right);
                    transactionna.replace(R.id.content_frame, newFragmentna);

                    transactionna.addToBackStack(null);
                    transactionna.commit();
                }
                else
                {
                    Fragment newFragmentna = new conditionoffline();
                    FragmentTransaction transactionna = getFragmentManager().beginTransaction();
                    transactionna.setCustomAnimations(R.anim.slide_left,
                            R.anim.slide_right);
                    transactionna.replace(R.id.content_frame, newFragmentna);

                    transactionna.addToBackStack(null);
                    transactionna.commit();
                }
                break;

            case 3:
                Fragment newFragmentsc = new recscanneddocument();
                FragmentTransaction transactionsc = getFragmentManager().beginTransaction();
                transactionsc.setCustomAnimations(R.anim.slide_left,
                        R.anim.slide_right);
                transactionsc.replace(R.id.content_frame, newFragmentsc);

                transactionsc.addToBackStack(null);
                transactionsc.commit();
                break;
            case 4:
                if (networkstate == 1) {
                    Fragment newFragmentnb = new recallergies();
                    FragmentTransaction transactionnb = getFragmentManager().beginTransaction();
                    transactionnb.setCustomAnimations(R.anim.slide_left,
                            R.anim.slide_right);
                    transactionnb.replace(R.id.content_frame, newFragmentnb);

                    transactionnb.addToBackStack(null);
                    transactionnb.commit();
                }
                else
                {
                    Fragment newFragmentnb = new allergiesoffline();
                    FragmentTransaction transactionnb = getFragmentManager().beginTransaction();
                    transactionnb.setCustomAnimations(R.anim.slide_left,
                            R.anim.slide_right);
                    transactionnb.replace(R.id.content_frame, newFragmentnb);

                    transactionnb.addToBackStack(null);
                    transactionnb.commit();
                }
                break;
            case 5:
                if (networkstate == 1) {
                    Fragment newFragmentns = new recbloodpressure();
                    FragmentTransaction transactionns = getFragmentManager().beginTransaction();
                    transactionns.setCustomAnimations(R.anim.slide_left,
                            R.anim.slide_right);
                    transactionns.replace(R.id.content_frame, newFragmentns);

                    transactionns.addToBackStack(null);
                    transactionns.commit();
                }
                else
                {
                    Fragment newFragmentns = new bloodpressureoffline();
                    FragmentTransaction transactionns = getFragmentManager().beginTransaction();
                    transactionns.setCustomAnimations(R.anim.slide_left,
                            R.anim.slide_right);
                    transactionns.replace(R.id.content_frame, newFragmentns);

                    transactionns.addToBackStack(null);
                    transactionns.commit();
                }
                break;
            case 6:
                if (networkstate == 1) {
                    Fragment newFragmentnsh = new recbloodsugar();
                    FragmentTransaction transactionnsh = getFragmentManager().beginTransaction();
                    transactionnsh.setCustomAnimations(R.anim.slide_left,
                            R.anim.slide_right);
                    transactionnsh.replace(R.id.content_frame, newFragmentnsh);

                    transactionnsh.addToBackStack(null);
                    transactionnsh.commit();
                }
                else
                {
                    Fragment newFragmentnsh = new bloodsugaroffline();
                    FragmentTransaction transactionnsh = getFragmentManager().beginTransaction();
                    transactionnsh.setCustomAnimations(R.anim.slide_left,
                            R.anim.slide_right);
                    transactionnsh.replace(R.id.content_frame, newFragmentnsh);

                    transactionnsh.addToBackStack(null);
                    transactionnsh.commit();
                }
                break;
            case 7:
                if (networkstate == 1) {
                    Fragment newFragmentnsw = new recheight();
                    FragmentTransaction transactionnsw = getFragmentManager().beginTransaction();
                    transactionnsw.setCustomAnimations(R.anim.slide_left,
                            R.anim.slide_right);
                    transactionnsw.replace(R.id.content_frame, newFragmentnsw);

                    transactionnsw.addToBackStack(null);
                    transactionnsw.commit();
                }
                else
                {
                    Fragment newFragmentnsw = new heightoffline();
                    FragmentTransaction transactionnsw = getFragmentManager().beginTransaction();
                    transactionnsw.setCustomAnimations(R.anim.slide_left,
                            R.anim.slide_right);
                    transactionnsw.replace(R.id.content_frame, newFragmentnsw);

                    transactionnsw.addToBackStack(null);
                    transactionnsw.commit();
                }
                break;
            case 8:
                if (networkstate == 1) {
                    Fragment newFragmentnso = new recweight();
                    FragmentTransaction transactionnso = getFragmentManager().beginTransaction();
                    transactionnso.setCustomAnimations(R.anim.slide_left,
                            R.anim.slide_right);
                    transactionnso.replace(R.id.content_frame, newFragmentnso);

                    transactionnso.addToBackStack(null);
                    transactionnso.commit();
                }
                else
                {
                    Fragment newFragmentnso = new weightoffline();
                    FragmentTransaction transactionnso = getFragmentManager().beginTransaction();
                    transactionnso.setCustomAnimations(R.anim.slide_left,
                            R.anim.slide_right);
                    transactionnso.replace(R.id.content_frame, newFragmentnso);

                    transactionnso.addToBackStack(null);
                    transactionnso.commit();
                }
                break;
            case 9:
                Fragment newFragmentph = new bmicalculator();
                FragmentTransaction transactionph = getFragmentManager().beginTransaction();
                transactionph.setCustomAnimations(R.anim.slide_left,
                        R.anim.slide_right);
                transactionph.replace(R.id.content_frame, newFragmentph);

                transactionph.addToBackStack(null);
                transactionph.commit();
                break;
        }

        // Runs after commit, which only schedules the transaction, so the row is marked checked
        // before the new screen is actually shown.
        mDrawerList.setItemChecked(position, true);

    }
    /**
     * Adds the items from the logout menu resource to the host's options menu.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu,
                                    MenuInflater inflater) {
        inflater.inflate(R.menu.logout, menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handle item selection
        switch (item.getItemId()) {
            // Logout is a two-step flow: this confirm dialog, then a notice dialog created inside
            // the confirming click handler.
            case R.id.log:
                final Dialog dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.customalert);
                // The window animation style is set before show() so that it applies when the
                // dialog appears.
                dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
                TextView tv=(TextView) dialog.findViewById(R.id.text);
                tv.setText("Are you sure you want to logout?");
                // The view with id dialogButtonOK is wired to dismiss only, and the one with id
                // dialogButtonca is wired to run the logout.
                Button cancel = (Button) dialog.findViewById(R.id.dialogButtonOK);

                Button yes = (Button) dialog.findViewById(R.id.dialogButtonca);
                yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any exception thrown in these steps ends the handler without a message,
                        // and the steps already done stay done.
                        try {

                            // "Code" is written as "1" to this fragment's pref file and committed
                            // synchronously before the "MyPref" keys are removed.
                            SharedPreferences.Editor edit = pref.edit();

                            // Clears every cookie held by the app's WebView cookie store, not only
                            // cookies for one site.
                            CookieManager.getInstance().removeAllCookie();
                            edit.putString("Code", "1");
                            edit.commit();
                            // Both keys are removed in one editor and one synchronous commit.
                            getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit()
                                    .remove("Record_id").remove("Access_tok").commit();
                            // The confirm dialog is closed first, so only the notice dialog stays
                            // on screen.
                            dialog.dismiss();
                            // This local dialog shadows the outer one, so the inner OK handler
                            // below dismisses the notice and not the confirm dialog.
                            final Dialog dialog = new Dialog(getActivity());
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(R.layout.customdialogealert);
                            dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
                            TextView tv=(TextView) dialog.findViewById(R.id.text);
                            tv.setText("You have been successfully logged out.");
                            Button yes = (Button) dialog.findViewById(R.id.dialogButtonOK);

                            yes.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Close dialog

                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                            // After logout the content frame is replaced with FragmentOne. The back
                            // stack is emptied and that step stays off it, so the back key can't
                            // return to this list.
                            Fragment newFragment = new FragmentOne();
                            // The pop and the following replace are queued on the same
                            // FragmentManager and run in that order, so the replace lands on an
                            // empty back stack.
                            getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                            FragmentTransaction transaction = getFragmentManager().beginTransaction();
                            transaction.setCustomAnimations(R.anim.slide_left,
                                    R.anim.slide_right);
                            transaction.replace(R.id.content_frame, newFragment);
                            transaction.commit();
                        }
                        catch (Exception e)
                        {
                        }


                    }
                });
                // if decline button is clicked, close the custom dialog
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Close dialog
                        dialog.dismiss();
                    }
                });
                // Nothing is cleared until the logout button is tapped; dismissing by the other
                // button leaves all stored values as they were.
                dialog.show();

                break;




        }
        // The base result is returned for every item, including the logout item, which does not
        // return true itself.
        return super.onOptionsItemSelected(item);
    }
}
