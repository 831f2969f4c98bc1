package com.bralarix.smarteletecmobiledoctors;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Profile screen showing the chosen country and its dialling code: those handed in by countrylistt
 * as COUNTR and CODE, or else the ones the country search saved in "countryy".
 */
public class myprofile extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.myprofile, container, false);
		((MainActivity) getActivity()).setActionBarTitle("My Profile");
		String country, code;
		if (getArguments() != null) {
			country = getArguments().getString("COUNTR");
			code = getArguments().getString("CODE");
		} else {
			SharedPreferences saved = getActivity().getSharedPreferences("countryy", Context.MODE_PRIVATE);
			country = saved.getString("countryy", "");
			code = saved.getString("codeee", "");
		}
		((TextView) view.findViewById(R.id.country)).setText(country);
		((TextView) view.findViewById(R.id.code)).setText(code);
		return view;
	}
}
