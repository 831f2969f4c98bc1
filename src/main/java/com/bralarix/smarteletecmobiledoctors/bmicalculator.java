/*
 * Fragment that reads height and weight on each button press and writes either the BMI or an input
 * hint into the result view.
 */
package com.bralarix.smarteletecmobiledoctors;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Locale;

/**
 * BMI calculator: weight in kg divided by the square of the height in metres, to one decimal.
 */
public class bmicalculator extends Fragment {
	EditText height, weight;
	TextView result;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.bmicalculator, container, false);
		((MainActivity) getActivity()).setActionBarTitle("BMI Calculator");
		height = (EditText) view.findViewById(R.id.height);
		weight = (EditText) view.findViewById(R.id.weight);
		result = (TextView) view.findViewById(R.id.result);
		Button calculate = (Button) view.findViewById(R.id.calculate);
		calculate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// Height is typed in centimetres: 180 cm and 81 kg give 81 / (1.8 × 1.8) =
					// 25.0. Empty or non-numeric input throws and shows the hint, but a height of
					// 0 does not throw, since double division gives Infinity or NaN.
					double metres = Double.parseDouble(height.getText().toString()) / 100;
					double kg = Double.parseDouble(weight.getText().toString());
					// Locale.US keeps a dot as the decimal separator whatever the device locale
					// is.
					result.setText(String.format(Locale.US, "%.1f", kg / (metres * metres)));
				} catch (NumberFormatException e) {
					result.setText("Please enter your height in cm and weight in kg");
				}
			}
		});
		return view;
	}
}
