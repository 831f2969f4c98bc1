/*
 * Displays a web page whose address comes from the "urllink" intent extra, in a WebView with
 * JavaScript and zoom controls enabled. A progress dialog opens before loading and is closed by
 * the WebViewClient when a page finishes. The action bar gets a coloured background and an up
 * button. Its menu either closes the screen or dials the number stored under "cophone".
 */
package com.bralarix.smarteletecmobiledoctors;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;

public class dealsadvertisment extends Activity {

	
	private static String url = "http://clinic-app.example/admin/web_services/get_call_centers";

	// JSON Node names
	private static final String TAG_CONTACTS = "oResult";
	private static final String TAG_ID = "id";
	private static final String TAG_NAME = "name";
	private static final String TAG_NUMBER = "number";
	private static final String TAG_TIME = "time";
	private static String TAG_FLAG = "flag";
	String phone="";
	// contacts JSONArray
	JSONArray contacts = null;

	// Hashmap for ListView
	ArrayList<HashMap<String, String>> contactList;
	
	
	ListView lv;
	WebView browser;
	AlertDialog.Builder builder;
	AlertDialog dialog;

	ProgressDialog mProgress;
	
	String link = "";
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.videochannel);
		 
	        contactList = new ArrayList<HashMap<String, String>>();
	    	browser = (WebView) findViewById(R.id.webView1);
	        WebSettings webSettings = browser.getSettings();
	        webSettings.setBuiltInZoomControls(true);
	        webSettings.setJavaScriptEnabled(true);
			getActionBar().setIcon(R.drawable.bb);
			getActionBar().setTitle("Advertisment");
			mProgress =  ProgressDialog.show(this, "Loading","Please wait for a moment...");
			
			link = getIntent().getStringExtra("urllink");
			
			ColorDrawable colorDrawable = new ColorDrawable();
			ActionBar actionBar = getActionBar();
			colorDrawable.setColor(0xff234a8d);
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setHomeButtonEnabled(true);
			actionBar.setBackgroundDrawable(colorDrawable);
			 SharedPreferences pr=getSharedPreferences("cophone", Context.MODE_PRIVATE);
		        // getString returns null when no number was saved, and the dial action then does
		        // nothing.
		        phone=pr.getString("cophone", null);
	       

			
	   	 // Loading the URL here and returning true keeps every followed link inside this WebView
	   	 // instead of handing it to another app.
	   	 browser.setWebViewClient(new WebViewClient() {
		        @Override
		        public boolean shouldOverrideUrlLoading(WebView view, String url) {
		            view.loadUrl(url);
		            return true;
		        }
		         
		        @Override
		        public void onPageFinished(WebView view, String url) {
		            // onPageFinished can fire more than once, for redirects and later links, so
		            // the isShowing check limits the dismiss to the first finish.
		            if(mProgress.isShowing()) {
		                mProgress.dismiss();
		            }
		        }
		     });
	        browser.loadUrl(link);
		
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.globals, menu);
		return true;

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		case android.R.id.home:
			
			finish();
			break;
		case R.id.backb:
			// ACTION_CALL places the call directly rather than opening the dialler, using the
			// number read in onCreate.
			Intent pp = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
			if (phone != null)
				startActivity(pp);
		
break;
		
		}
		// Both handled cases still go on to the superclass, and its result is what gets returned.
		return super.onOptionsItemSelected(item);
	}
}
