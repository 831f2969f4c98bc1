/*
 * Shows a non-cancellable dialog holding a 12-hour time picker. The views are looked up in
 * onResume from the view kept by onCreateView, and the Set button dismisses the dialog.
 */
package com.bralarix.smarteletecmobiledoctors;

import android.app.Activity;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TimePicker;

public class dateDialog extends DialogFragment {
Communicator communicator;

Button btnSet,btnCancel;
TimePicker tp;
View V;
@Override
public View onCreateView(LayoutInflater inflater,
		@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
	getDialog().setTitle("Set Time Of Medicine");
	// With cancelable set to false, Back and outside taps leave the dialog open.
	setCancelable(false);
	V= inflater.inflate(R.layout.time2_layout, container, false);
	return V;
	
  
}


@Override
public void onAttach(Activity activity) {
	super.onAttach(activity);
}

@Override
public void onResume() {
	super.onResume();
	// Runs on every resume and depends on V having been set by onCreateView.
	tp=(TimePicker)V.findViewById(R.id.tPtrip);
	tp.setIs24HourView(false);
	

	btnSet=(Button)V.findViewById(R.id.btnSet);

	btnSet.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			dismiss();
			
		}
	});
	
}


}
