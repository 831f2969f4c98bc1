package com.bralarix.smarteletecmobiledoctors;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * English host. Its fragments are shown in content_frame; the left_drawer list, shown and hidden
 * by the action bar's home button, holds every screen that nothing else opens.
 */
public class MainActivity extends Activity {
	ListView mDrawerList;
	List<DrawerItem> dataList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		// Kept now: the myrecords screens put a list with the same id into content_frame.
		mDrawerList = (ListView) findViewById(R.id.left_drawer);
		dataList = new ArrayList<DrawerItem>();
		addDrawerItems(dataList);
		mDrawerList.setAdapter(new CustomDrawerAdapter(this, R.layout.custom_drawer_item, dataList));
		mDrawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				SelectItem(position);
			}
		});
		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setHomeButtonEnabled(true);

		if (savedInstanceState == null) {
			// Signed out when no record id was ever saved, or when logout wrote "Code"="1".
			SharedPreferences pref = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
			boolean signedOut = pref.getString("Record_id", null) == null
					|| "1".equals(getPreferences(Context.MODE_PRIVATE).getString("Code", null));
			getFragmentManager().beginTransaction()
					.replace(R.id.content_frame, signedOut ? new FragmentOne() : recordsScreen())
					.commit();
		}
	}

	/**
	 * The records screen of this host, opened first when signed in and after sign-in.
	 */
	Fragment recordsScreen() {
		return new myrecords();
	}

	// Row positions are the case numbers in SelectItem.
	void addDrawerItems(List<DrawerItem> items) {
		items.add(new DrawerItem("My Records", R.drawable.dev));
		items.add(new DrawerItem("Medicine Reminder", R.drawable.medc));
		items.add(new DrawerItem("Insurance", R.drawable.scan));
		items.add(new DrawerItem("Steps", R.drawable.heighticon));
		items.add(new DrawerItem("Meet Our Doctors", R.drawable.yousra));
		items.add(new DrawerItem("Saved Doctors", R.drawable.ziad));
		items.add(new DrawerItem("Wellness", R.drawable.bb));
		items.add(new DrawerItem("My Profile", R.drawable.conditionsicon));
		items.add(new DrawerItem("Select Country", R.drawable.allergiesicon));
		items.add(new DrawerItem("Country Codes", R.drawable.bloodpressureicon));
		items.add(new DrawerItem("Country Search", R.drawable.bloodsugaricon));
		items.add(new DrawerItem("Sign In", R.drawable.wighticon));
	}

	public void SelectItem(int position) {
		Fragment newFragment = null;
		switch (position) {
		case 0:
			newFragment = new myrecords();
			break;
		case 1:
			newFragment = new medicinereminder();
			break;
		case 2:
			newFragment = new testinsurance();
			break;
		case 3:
			newFragment = new stepsoffline();
			break;
		case 4:
			newFragment = new meetourdoctorofflienee();
			break;
		case 5:
			newFragment = new meetourdoctoroffline();
			break;
		case 6:
			newFragment = new wellnesscomp();
			break;
		case 7:
			newFragment = new myprofile();
			break;
		case 8:
			newFragment = new countrylistt();
			break;
		case 9:
			newFragment = new countrylist();
			break;
		case 10:
			startActivity(new Intent(this, countrylistsearch.class));
			break;
		case 11:
			newFragment = new FragmentOne();
			break;
		}
		showScreen(newFragment);
	}

	/**
	 * Replaces content_frame with the chosen screen, on the back stack, and hides the drawer.
	 */
	void showScreen(Fragment newFragment) {
		if (newFragment != null) {
			FragmentTransaction transaction = getFragmentManager().beginTransaction();
			transaction.setCustomAnimations(R.anim.slide_left, R.anim.slide_right);
			transaction.replace(R.id.content_frame, newFragment);
			transaction.addToBackStack(null);
			transaction.commit();
		}
		mDrawerList.setVisibility(View.GONE);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			mDrawerList.setVisibility(mDrawerList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	public void setActionBarTitle(String title) {
		getActionBar().setTitle(title);
	}

	/**
	 * Shows the given drawable as the action bar's icon; the Arabic screens pass their title
	 * image here, with an empty title.
	 */
	public void setActionBarIcon(int icon) {
		getActionBar().setDisplayShowHomeEnabled(true);
		getActionBar().setIcon(icon);
	}
}
