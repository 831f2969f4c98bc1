/*
 * Builds a "My Records" screen: a list of ten record categories in which a tap replaces the
 * activity's content frame with that category's fragment. On creating the view it also writes the
 * "back" preferences, setting "home" to 1 and six other flags to 0. onViewCreated then samples
 * connectivity once into networkstate, and SelectItem reads that value to pick an online or an
 * offline fragment for five of the entries. The options menu adds a logout item that asks for
 * confirmation. On confirmation it clears cookies and stored credentials, shows a notice, empties
 * the back stack and shows FragmentOne.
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.CookieManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class myrecords extends Fragment {
    /**
     * Entries in display order; an entry's index here is the position that SelectItem switches on.
     */
    List<DrawerItem> dataList;
    CustomDrawerAdapter adapter;
	public static final String ITEM_NAME = "itemName";
	public static final String IMAGE_RESOURCE_ID = "iconResourceID";
	/**
	 * The list view from the inflated layout; SelectItem also uses it to mark the tapped row as
	 * checked.
	 */
	private ListView mDrawerList;		
	/**
	 * Activity-private preferences from getPreferences; logout writes "Code" here, while the
	 * credential keys live in the separate "MyPref" file.
	 */
	SharedPreferences pref;
	String nounce="";
	/**
	 * 0 until onViewCreated runs, 1 when a network is connected, 2 otherwise; SelectItem treats
	 * any value other than 1 as offline.
	 */
	int networkstate=0;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) 
    {
    	 ((MainActivity)getActivity()).setActionBarTitle("My Records");
		View view= inflater.inflate(R.layout.myrecords, container, false);
     
		dataList=new ArrayList<>();
		mDrawerList=(ListView)view.findViewById(R.id.left_drawer);
		 // Without this call the fragment never receives onCreateOptionsMenu, so the logout item
		 // would not appear.
		 setHasOptionsMenu(true);
		 pref= getActivity().getPreferences(Context.MODE_PRIVATE);
		 
		// The order of these adds must match the case numbers in SelectItem; inserting or moving
		// an entry shifts which fragment a tap opens.
		dataList.add(new DrawerItem("Doctor’s Advice", R.drawable.dev));
		dataList.add(new DrawerItem("  Medications", R.drawable.medc));
		dataList.add(new DrawerItem("Conditions", R.drawable.conditionsicon));
		dataList.add(new DrawerItem("Scanned Documents", R.drawable.scan));
		dataList.add(new DrawerItem("Allergies", R.drawable.allergiesicon));
		dataList.add(new DrawerItem("Blood Pressure", R.drawable.bloodpressureicon));
		dataList.add(new DrawerItem("Blood Sugar", R.drawable.bloodsugaricon));
		dataList.add(new DrawerItem("Height", R.drawable.heighticon));
		dataList.add(new DrawerItem("Weight", R.drawable.wighticon));
		dataList.add(new DrawerItem("BMI Calculator", R.drawable.bmicalculator));
		 
        // The adapter renders each DrawerItem with the custom_drawer_item row layout.
        adapter=new CustomDrawerAdapter(getActivity(),R.layout.custom_drawer_item,dataList);
        
        mDrawerList.setAdapter(adapter);
        mDrawerList.setOnItemClickListener(new DrawerItemClickListener());
        // Each put is committed through its own editor, so this runs seven synchronous disk writes
        // on the UI thread; the end state is "home" = 1 and every other listed key = 0.
        SharedPreferences pr= getActivity().getSharedPreferences("back",Context.MODE_PRIVATE);
    	pr.edit().putInt("home",1).commit();
    	pr.edit().putInt("appo",0).commit();
    	pr.edit().putInt("record",0).commit();
    	pr.edit().putInt("alerts",0).commit();
    	pr.edit().putInt("resources",0).commit();
    	pr.edit().putInt("deals",0).commit();
    	pr.edit().putInt("about",0).commit();
		return view;
    }
    /**
     * Forwards only the tapped position to SelectItem; the parent, view and id arguments are
     * ignored.
     */
    private class DrawerItemClickListener implements ListView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView parent, View view, int position, long id) {
            SelectItem(position);
          
        }
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    	super.onViewCreated(view, savedInstanceState);
    	 // Connectivity is read once per view creation and not refreshed on each tap, so a network
    	 // change after this point is not seen until the view is rebuilt.
    	 ConnectivityManager conMgr = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);

         // getActiveNetworkInfo returns null when no network is active, and the null check routes
         // that case to state 2.
         NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();



         if (activeNetwork != null && activeNetwork.isConnected()) {
         	networkstate=1;
         }
         else
         {
         	networkstate=2;
         	
         }
    	
    	
  }
    /**
     * Every case replaces content_frame with a new fragment using slide animations and adds the
     * change to the back stack, so Back returns to this list. Positions 1, 2, 4, 5, 6, 7 and 8
     * branch on networkstate. For example, position 2 with networkstate 2 commits conditionoffline
     * instead of recconditions. Positions 0, 3 and 9 ignore connectivity. A position outside 0–9
     * commits nothing, but the row is still marked checked.
     */
    public void SelectItem(int position) {
    
		 // args is never filled or passed to the new fragments.
		 Bundle args=new Bundle();
        switch (position){
            
		
      case 0:
			Fragment newFragment =new recdoctoradvice();
		    FragmentTransaction transaction= getFragmentManager().beginTransaction();
		    transaction.setCustomAnimations(R.anim.slide_left, R.anim.slide_right);
		    transaction.replace(R.id.content_frame, newFragment); 
		    transaction.addToBackStack(null);
		    transaction.commit();
		    
		    break;
		    
      case 1:
    	  if(networkstate==1)
    	  {
			Fragment newFragmentm =new recMedications();
		    FragmentTransaction transactionm= getFragmentManager().beginTransaction();
		    transactionm.setCustomAnimations(R.anim.slide_left, R.anim.slide_right);
		    transactionm.replace(R.id.content_frame, newFragmentm); 
		    transactionm.addToBackStack(null);
		    transactionm.commit();
    	  }
    	  else
    	  {
    		  Fragment newFragmentm =new recmedicationoffline();
  		    FragmentTransaction transactionm= getFragmentManager().beginTransaction();
  		    transactionm.setCustomAnimations(R.anim.slide_left, R.anim.slide_right);
  		    transactionm.replace(R.id.content_frame, newFragmentm); 
  		    transactionm.addToBackStack(null);
  		    transactionm.commit();
    		  
    		  
    	  }
		    
		    break;
        case 2:
        	
        	if(networkstate==1)
        	{
    			Fragment newFragmentna =new recconditions();
    		    FragmentTransaction transactionna= getFragmentManager().beginTransaction();
    		    transactionna.setCustomAnimations(R.anim.slide_left, R.anim.slide_right);
    		    transactionna.replace(R.id.content_frame, newFragmentna); 
    		    transactionna.addToBackStack(null);
    		    transactionna.commit();
        	}
        	else
        	{
			Fragment newFragmentna =new conditionoffline();
		    FragmentTransaction transactionna= getFragmentManager().beginTransaction();
		    transactionna.setCustomAnimations(R.anim.slide_left, R.anim.slide_right);
		    transactionna.replace(R.id.content_frame, newFragmentna); 
		    transactionna.addToBackStack(null);
		    transactionna.commit();
        		
        	}
		    
		    break;
        case 3:
			Fragment newFragmentsc =new recscanneddocument();
		    FragmentTransaction transactionsc= getFragmentManager().beginTransaction();
		    transactionsc.setCustomAnimations(R.anim.slide_left, R.anim.slide_right);
		    transactionsc.replace(R.id.content_frame, newFragmentsc); 
		    transactionsc.addToBackStack(null);
		    transactionsc.commit();
		    
		    break;
        case 4:
        	if(networkstate==1)
        	{
			Fragment newFragmentnb =new recallergies();
		    FragmentTransaction transactionnb= getFragmentManager().beginTransaction();
		    transactionnb.setCustomAnimations(R.anim.slide_left, R.anim.slide_right);
		    transactionnb.replace(R.id.content_frame, newFragmentnb); 
		    transactionnb.addToBackStack(null);
		    transactionnb.commit();
        	}
        	else
        	{
        		Fragment newFragmentnb =new allergiesoffline();
    		    FragmentTransaction transactionnb= getFragmentManager().beginTransaction();
    		    transactionnb.setCustomAnimations(R.anim.slide_left, R.anim.slide_right);
    		    transactionnb.replace(R.id.content_frame, newFragmentnb); 
    		    transactionnb.addToBackStack(null);
    		    transactionnb.commit();
        		
        	}
		    
		    break;
       case 5:
    	   if(networkstate==1)
     	  {
		   Fragment newFragmentns =new recbloodpressure();
		    FragmentTransaction transactionns= getFragmentManager().beginTransaction();
		    transactionns.setCustomAnimations(R.anim.slide_left, R.anim.slide_right);
		    transactionns.replace(R.id.content_frame, newFragmentns); 
		    transactionns.addToBackStack(null);
		    transactionns.commit();
     	  }
    	  else
    	  {
    		  Fragment newFragmentns =new bloodpressureoffline();
 		    FragmentTransaction transactionns= getFragmentManager().beginTransaction();
 		    transactionns.setCustomAnimations(R.anim.slide_left, R.anim.slide_right);
 		    transactionns.replace(R.id.content_frame, newFragmentns); 
 		    transactionns.addToBackStack(null);
 		    transactionns.commit();
    		  
    	  }
		    
		    break;
		    
		    
       case 6:
     	  if(networkstate==1)
       	  {
			Fragment newFragmentnsh =new recbloodsugar();
		    FragmentTransaction transactionnsh= getFragmentManager().beginTransaction();
		    transactionnsh.setCustomAnimations(R.anim.slide_left, R.anim.slide_right);
		    transactionnsh.replace(R.id.content_frame, newFragmentnsh); 
		    transactionnsh.addToBackStack(null);
		    transactionnsh.commit();
       	  }
     	  else
     	  {
     		  Fragment newFragmentnsh =new bloodsugaroffline();
 		    FragmentTransaction transactionnsh= getFragmentManager().beginTransaction();
 		    transactionnsh.setCustomAnimations(R.anim.slide_left, R.anim.slide_right);
 		    transactionnsh.replace(R.id.content_frame, newFragmentnsh); 
 		    transactionnsh.addToBackStack(null);
 		    transactionnsh.commit();
     		  
     	  }
		    
		    break;
       case 7:
    	   if(networkstate==1)
    	  {    		
			Fragment newFragmentnsw =new recheight();
		    FragmentTransaction transactionnsw= getFragmentManager().beginTransaction();
		    transactionnsw.setCustomAnimations(R.anim.slide_left, R.anim.slide_right);
		    transactionnsw.replace(R.id.content_frame, newFragmentnsw); 
		    transactionnsw.addToBackStack(null);
		    transactionnsw.commit();
    	  }
    	  else
    	  {
    		  Fragment newFragmentnsw =new heightoffline();
 		    FragmentTransaction transactionnsw= getFragmentManager().beginTransaction();
 		    transactionnsw.setCustomAnimations(R.anim.slide_left, R.anim.slide_right);
 		    transactionnsw.replace(R.id.content_frame, newFragmentnsw); 
 		    transactionnsw.addToBackStack(null);
 		    transactionnsw.commit();
    		  
    	  }
		    
		    break;
       case 8:
    	   if(networkstate==1)
     	  {    		
			Fragment newFragmentnso =new recweight();
		    FragmentTransaction transactionnso= getFragmentManager().beginTransaction();
		    transactionnso.setCustomAnimations(R.anim.slide_left, R.anim.slide_right);
		    transactionnso.replace(R.id.content_frame, newFragmentnso); 
		    transactionnso.addToBackStack(null);
		    transactionnso.commit();
     	  }
     	  else
     	  {
     		  Fragment newFragmentnso =new weightoffline();
  		    FragmentTransaction transactionnso= getFragmentManager().beginTransaction();
  		    transactionnso.setCustomAnimations(R.anim.slide_left, R.anim.slide_right);
  		    transactionnso.replace(R.id.content_frame, newFragmentnso); 
  		    transactionnso.addToBackStack(null);
  		    transactionnso.commit();
     		  
     	  }
		    
		    break;
   
       case 9:
			Fragment newFragmentph =new bmicalculator();
		    FragmentTransaction transactionph= getFragmentManager().beginTransaction();
		    transactionph.setCustomAnimations(R.anim.slide_left, R.anim.slide_right);
		    transactionph.replace(R.id.content_frame, newFragmentph); 
		    transactionph.addToBackStack(null);
		    transactionph.commit();
		    
		    break;
		   
        }
        // Runs after any case, including a position no case matched, so the tapped row is
        // highlighted.
        mDrawerList.setItemChecked(position,true);
       
    }
    @Override
	public void onCreateOptionsMenu(Menu menu,MenuInflater inflater) {
		// Inflates the logout menu, whose R.id.log item is handled in onOptionsItemSelected.
		inflater.inflate(R.menu.logout, menu);
	}
    @Override
    
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.log:
			// The confirmation dialog uses the custom alert layout with no title bar and the
			// dialog_animation style for its window transitions.
			final Dialog dialog = new Dialog(myrecords.this.getActivity());
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.customalert);
			dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
			TextView text = (TextView) dialog.findViewById(R.id.text);
			text.setText("Are you sure you want to logout?");
			// The confirm action is wired to dialogButtonca (held in yes), and dismissal to
			// dialogButtonOK (held in cancel).
			Button cancel = (Button) dialog.findViewById(R.id.dialogButtonOK);
			Button yes = (Button) dialog.findViewById(R.id.dialogButtonca);
			yes.setOnClickListener(new OnClickListener() {
				@Override	
				public void onClick(View v) {
					try {
						// Logout order: drop WebView cookies, set "Code" to "1" in the activity
						// preferences, remove Record_id and Access_tok from "MyPref", then swap
						// the dialogs and reset navigation. Any exception along the way is
						// swallowed by the catch below, leaving the steps after it undone.
						SharedPreferences.Editor edit = pref.edit();

						CookieManager.getInstance().removeAllCookie();
						edit.putString("Code", "1");
						edit.commit();
						getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit()
								.remove("Record_id").remove("Access_tok").commit();
						dialog.dismiss();
						// A second, information-only dialog whose single button just dismisses it;
						// the navigation below runs without waiting for that tap.
						final Dialog dialog1 = new Dialog(myrecords.this.getActivity());
						dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog1.setContentView(R.layout.customdialogealert);
						dialog1.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
						TextView text = (TextView) dialog1.findViewById(R.id.text);
						text.setText("You have been successfully logged out.");
						Button yes = (Button) dialog1.findViewById(R.id.dialogButtonOK);
						yes.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								dialog1.dismiss();
								

							}
						});
					
						dialog1.show();
						
						// After logout the content frame shows FragmentOne. Unlike the other
						// navigation here, the back stack is emptied and the change stays off it.
						Fragment newFragment = new FragmentOne();
						// popBackStack is queued, and the transaction committed next is queued
						// after it, so the pop runs first and the new FragmentOne is not removed
						// by it.
						getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
						FragmentTransaction transaction = getFragmentManager().beginTransaction();
						transaction.setCustomAnimations(R.anim.slide_left,
								R.anim.slide_right);
						transaction.replace(R.id.content_frame, newFragment);
						transaction.commit();
						
						
					} catch (Exception e) {
					};
				}
			});
			cancel.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			// Shows the confirmation; nothing is logged out until the user presses the confirm
			// button.
			dialog.show();
			
			
			break;
		
	 }
// Reached for every item, including log after its break, so the framework's default result is
// always returned.
return super.onOptionsItemSelected(item);
}
}
