package com.bralarix.smarteletecmobiledoctors;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

/**
 * Wellness landing screen. Two buttons open activeyourwellness and wellnes, and a menu item places
 * a call.
 */
public class wellnesscomp extends Fragment {
	String phone = "";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.wellnescomp, container, false);
		((MainActivity) getActivity()).setActionBarTitle("Wellness");
		((MainActivity) getActivity()).setActionBarIcon(R.drawable.bb);
		// Without this, onCreateOptionsMenu is not called for this fragment.
		setHasOptionsMenu(true);
		SharedPreferences pr = this.getActivity().getSharedPreferences("back",
				Context.MODE_PRIVATE);
		// Marks "home" as the current section and clears the others, including "wellnes".
		pr.edit().putInt("home", 1).commit();
		pr.edit().putInt("appo", 0).commit();
		pr.edit().putInt("record", 0).commit();
		pr.edit().putInt("alerts", 0).commit();
		pr.edit().putInt("resources", 0).commit();
		pr.edit().putInt("deals", 0).commit();
		pr.edit().putInt("about", 0).commit();
		pr.edit().putInt("wellnes", 0).commit();
		SharedPreferences av = this.getActivity().getSharedPreferences(
				"cophone", Context.MODE_PRIVATE);
		// phone is null when nothing is stored under "cophone", and the call item then does
		// nothing.
		phone = av.getString("cophone", null);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		final Button active = (Button) getView().findViewById(R.id.button2);

		final Button login = (Button) getView().findViewById(R.id.button1);

		active.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				{
					// Create new fragment and transaction
					Fragment newFragment = new activeyourwellness();

					// This transaction sets no custom animation, unlike the one for the login
					// button.
					FragmentTransaction transaction = getFragmentManager()
							.beginTransaction();

					// Replace whatever is in the content frame with
					// this fragment,
					// and add the transaction to the back stack
					transaction.replace(R.id.content_frame, newFragment);
					// Back pops this transaction and restores this screen.
					transaction.addToBackStack(null);

					// Commit the transaction
					transaction.commit();
				}

			}
		});

		login.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				{
					// Create new fragment and transaction
					Fragment newFragment = new wellnes();

					FragmentTransaction transaction = getFragmentManager()
							.beginTransaction();

					// Replace whatever is in the content frame with
					// this fragment,
					// and add the transaction to the back stack
					transaction.setCustomAnimations(R.anim.slide_up,
							R.anim.slide_down);
					// replace removes the current fragment from content_frame. addToBackStack lets
					// Back bring it back.
					transaction.replace(R.id.content_frame, newFragment);
					transaction.addToBackStack(null);

					// Commit the transaction
					transaction.commit();
				}

			}
		});

	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.global, menu);

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {

		case R.id.backb:

			// Calls the stored number directly. ACTION_CALL needs the CALL_PHONE permission.
			Intent pp = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
					+ phone));

			if (phone != null)
				startActivity(pp);
			break;

		}

		// The call item also returns whatever the superclass returns.
		return super.onOptionsItemSelected(item);
	}

}
