/*
 * WebView fragment that loads url under title, keeps link navigation inside itself and hides the
 * progress bar when a page finishes. After the view is built it checks connectivity; when offline,
 * the browser is hidden and the offline views are shown. The retry button swaps in a fresh
 * instance of the same class if a network is back, or shows the offline views again. Subclasses
 * only reset url and title in their constructors.
 */
package com.bralarix.smarteletecmobiledoctors;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The wellness sign-in page in a WebView, built like twittar on the English host. Without a
 * network it shows the offline message and a retry button instead.
 */
public class wellnes extends Fragment {
	String url = "http://clinic-app.example/wellness/signin";
	String title = "Wellness Sign In";
	WebView browser;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		((MainActivity) getActivity()).setActionBarTitle(title);
		View view = inflater.inflate(R.layout.wellnessar, container, false);
		browser = (WebView) view.findViewById(R.id.webView1);
		WebSettings webSettings = browser.getSettings();
		webSettings.setBuiltInZoomControls(true);
		webSettings.setJavaScriptEnabled(true);
		final View load = view.findViewById(R.id.progressBar1);
		browser.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// every link stays in this WebView
				view.loadUrl(url);
				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				load.setVisibility(View.GONE);
			}
		});
		// The load starts before onViewCreated checks the network; showOffline later only hides
		// the WebView.
		browser.loadUrl(url);
		return view;
	}

	@Override
	public void onViewCreated(final View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		view.findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// getClass() keeps the subclass: Fragment.instantiate calls its no-argument
				// constructor, so an activeyourwellness page reloads with its own url and title.
				if (connected()) {
					// a new instance of this same page starts the load over
					Fragment newFragment = Fragment.instantiate(getActivity(), wellnes.this.getClass().getName());
					FragmentTransaction transaction = getFragmentManager().beginTransaction();
					transaction.setCustomAnimations(R.anim.slide_up, R.anim.slide_down);
					transaction.replace(R.id.content_frame, newFragment);
					transaction.addToBackStack(null);
					transaction.commit();
				} else {
					showOffline(view);
				}
			}
		});
		if (!connected()) {
			showOffline(view);
		}
	}

	/**
	 * Reports a connection only when an active network exists and is connected; a null active
	 * network counts as offline.
	 */
	boolean connected() {
		ConnectivityManager conMgr = (ConnectivityManager) getActivity()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
		return activeNetwork != null && activeNetwork.isConnected();
	}

	void showOffline(View view) {
		browser.setVisibility(View.GONE);
		for (int id : new int[] { R.id.textView1, R.id.textView2, R.id.button1, R.id.imageView1 }) {
			view.findViewById(id).setVisibility(View.VISIBLE);
		}
	}
}
