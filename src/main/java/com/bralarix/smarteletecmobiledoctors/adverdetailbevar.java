/*
 * Shows one offer's details for a MainActivityar host: onCreateView inflates advertismentdetails,
 * puts the tittafselorod icon in the action bar with an empty title, and marks "bevre" active in
 * the "back" preferences. onViewCreated, which runs after onCreateView on the view it returned,
 * then shows the "Text" argument and loads the picture whose path is in the "Image" argument. Both
 * arguments must be present.
 */
package com.bralarix.smarteletecmobiledoctors;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

public class adverdetailbevar  extends Fragment{
/**
 * Looked up in onViewCreated through getView(), which is the view onCreateView returned.
 */
TextView detail;
ImageView imageadv;
	@Override	
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) 
	{
		
		// Inflate the fragment layout
				View view = inflater.inflate(R.layout.advertismentdetails, container, false);
			    ((MainActivityar) getActivity()).setActionBarIcon(R.drawable.tittafselorod);
	  			((MainActivityar) getActivity()).setActionBarTitle("");		   
	 			// Seven shared keys are cleared to 0 and only "bevre" gets 1, each written with a
	 			// separate synchronous commit.
	 			SharedPreferences pr=getActivity().getSharedPreferences("back", Context.MODE_PRIVATE);
	 			pr.edit().putInt("home",0 ).commit();
	 			pr.edit().putInt("appo",0 ).commit();
	 			pr.edit().putInt("record",0 ).commit();
	 			pr.edit().putInt("alerts",0 ).commit();
	 			pr.edit().putInt("resources",0 ).commit();
	 			pr.edit().putInt("deals",0 ).commit();
	 			pr.edit().putInt("about",0 ).commit();
	 			pr.edit().putInt("bevre",1 ).commit();
		  
		    return view;
	}
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		String detailtxt=this.getArguments().getString("Text");
	    String imgLoc=this.getArguments().getString("Image");
	    detail=(TextView) getView().findViewById(R.id.textView1);
	    imageadv=(ImageView) getView().findViewById(R.id.imageView1);
	    detail.setText(detailtxt);
	      File imgFile = new File(imgLoc);
			
	 			// The image is decoded only when the path exists; otherwise the ImageView keeps
	 			// whatever the layout gives it.
	 			if (imgFile.exists()) {
	 			 
	 			    Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
	 			    imageadv.setImageBitmap(myBitmap);
	 			 
	 			}
	}


}
