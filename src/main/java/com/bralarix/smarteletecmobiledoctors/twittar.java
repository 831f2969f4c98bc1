/*
 * Shows a fixed social web page in a WebView, or an offline panel when there is no network.
 * onCreateView turns on zoom controls and JavaScript, reads the saved contact phone, marks
 * "social" as current in the "back" preferences and starts the page load. onViewCreated then binds
 * the offline panel views, applies a font from assets, and swaps the browser for the panel if no
 * connection is active. The retry button reloads by replacing this fragment with a new instance,
 * and the call menu item dials the saved number. The host activity must be a MainActivityar.
 */
package com.bralarix.smarteletecmobiledoctors;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class twittar extends Fragment {
	WebView browser;
	ProgressDialog mProgress;
	ProgressBar load;
	TextView tit, msg;
	Button again;
	ImageView img;
	String phone = "";


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		((MainActivityar) getActivity()).setActionBarIcon(R.drawable.titsocial);
		((MainActivityar) getActivity()).setActionBarTitle("");
		// Needed for onCreateOptionsMenu to be called, which adds the menu holding the call item.
		setHasOptionsMenu(true);

		View view = inflater.inflate(R.layout.wellnessar, container, false);

		browser = (WebView) view.findViewById(R.id.webView1);

		WebSettings webSettings = browser.getSettings();
		webSettings.setBuiltInZoomControls(true);

		webSettings.setJavaScriptEnabled(true);
		SharedPreferences av = this.getActivity().getSharedPreferences(
				"cophone", Context.MODE_PRIVATE);
		// phone is null when nothing is stored under "cophone", and the call item then does
		// nothing.
		phone = av.getString("cophone", null);

		SharedPreferences pr = this.getActivity().getSharedPreferences("back",
				Context.MODE_PRIVATE);
		// Every listed section is set to 0 and only "social" is set to 1.
		pr.edit().putInt("home", 0).commit();
		pr.edit().putInt("appo", 0).commit();
		pr.edit().putInt("record", 0).commit();
		pr.edit().putInt("alerts", 0).commit();
		pr.edit().putInt("resources", 0).commit();
		pr.edit().putInt("deals", 0).commit();
		pr.edit().putInt("about", 0).commit();
		pr.edit().putInt("social", 1).commit();
		browser.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);

				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				// load is assigned in onViewCreated, which runs right after onCreateView returns
				// and before any page callback can arrive on the main thread.
				load.setVisibility(View.GONE);

			}

		});

		browser.loadUrl("https://twitter.com/ExampleAccount");
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		load = (ProgressBar) getView().findViewById(R.id.progressBar1);
		tit = (TextView) getView().findViewById(R.id.textView1);
		msg = (TextView) getView().findViewById(R.id.textView2);
		again = (Button) getView().findViewById(R.id.button1);
		img = (ImageView) getView().findViewById(R.id.imageView1);
		Typeface tf = Typeface.createFromAsset(getActivity().getAssets(),
				"GE.Thameen.Book.otf");
		tit.setTypeface(tf);
		msg.setTypeface(tf);
		again.setTypeface(tf);
		again.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				ConnectivityManager conMgr = (ConnectivityManager) getActivity()
						.getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();

				// A new twittar reruns the whole setup and page load. The old instance stays on
				// the back stack, so Back returns to it.
				if (activeNetwork != null && activeNetwork.isConnected()) {
					Fragment newFragment = new twittar();
					FragmentTransaction transaction = getFragmentManager()
							.beginTransaction();

					transaction.setCustomAnimations(R.anim.slide_up,
							R.anim.slide_down);

					// Replace whatever is in the content frame with
					// this fragment,
					// and add the transaction to the back stack

					transaction.replace(R.id.content_frame, newFragment);
					transaction.addToBackStack(null);

					// Commit the transaction
					transaction.commit();
				} else {
					// Still offline: keep the browser hidden and the panel with its retry button
					// shown.
					browser.setVisibility(View.GONE);
					tit.setVisibility(View.VISIBLE);
					msg.setVisibility(View.VISIBLE);
					again.setVisibility(View.VISIBLE);
					img.setVisibility(View.VISIBLE);
				}

			}
		});
		// check internet connection
		// get Connectivity Manager object to check connection
		ConnectivityManager conMgr = (ConnectivityManager) getActivity()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();

		// Checked once at creation. The page load started in onCreateView still runs; only the
		// browser is hidden.
		if (activeNetwork == null || !activeNetwork.isConnected()) {
			browser.setVisibility(View.GONE);
			tit.setVisibility(View.VISIBLE);
			msg.setVisibility(View.VISIBLE);
			again.setVisibility(View.VISIBLE);
			img.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.global, menu);

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {

		case R.id.backb:

			// ACTION_CALL places the call directly rather than opening the dialer with the number
			// filled in.
			Intent pp = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
					+ phone));

			if (phone != null)
				startActivity(pp);
			break;

		}

		// Every item, including the call item, ends by returning the superclass result.
		return super.onOptionsItemSelected(item);
	}

}
