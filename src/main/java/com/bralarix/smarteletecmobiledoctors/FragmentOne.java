package com.bralarix.smarteletecmobiledoctors;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Login screen. The Cerner sign-in service is not part of the app; the record id and access token
 * it would hand over are typed in here, saved in "MyPref", and the host's records screen opens.
 */
public class FragmentOne extends Fragment {
	EditText recordid, accesstoken;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragmentone, container, false);
		((MainActivity) getActivity()).setActionBarTitle("Sign In");
		recordid = (EditText) view.findViewById(R.id.recordid);
		accesstoken = (EditText) view.findViewById(R.id.accesstoken);
		Button signin = (Button) view.findViewById(R.id.signin);
		signin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String record = recordid.getText().toString().trim();
				String token = accesstoken.getText().toString().trim();
				if (record.isEmpty() || token.isEmpty()) {
					Toast.makeText(getActivity(), "Please enter your record id and access token",
							Toast.LENGTH_SHORT).show();
					return;
				}
				SharedPreferences pref = getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
				pref.edit().putString("Record_id", record).putString("Access_tok", token).commit();
				// The host's own preferences hold the logged-in state that logout sets to "1".
				getActivity().getPreferences(Context.MODE_PRIVATE).edit().putString("Code", "0").commit();

				Fragment newFragment = ((MainActivity) getActivity()).recordsScreen();
				FragmentTransaction transaction = getFragmentManager().beginTransaction();
				transaction.setCustomAnimations(R.anim.slide_left, R.anim.slide_right);
				transaction.replace(R.id.content_frame, newFragment);
				transaction.addToBackStack(null);
				transaction.commit();
			}
		});
		return view;
	}
}
