package com.bralarix.smarteletecmobiledoctors;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import cerner.CernerStandIn;

/**
 * Drives the app as a user would, through the real activities: used by the tests and by the
 * start. Every step ends with the app idle: background tasks run, the main looper drained, and an
 * activity started inside the app followed.
 */
class Driver {
	final PausedExecutorService background = new PausedExecutorService();
	final List<Intent> outside = new ArrayList<Intent>();
	Activity activity;
	ActivityController<? extends Activity> controller;
	NetworkInfo connected;

	Driver() {
		CernerStandIn.start();
		ShadowPausedAsyncTask.overrideExecutor(background);
	}

	Driver launch(Class<? extends Activity> host) {
		return start(new Intent(Intent.ACTION_MAIN).setClassName(
				"com.bralarix.smarteletecmobiledoctors", host.getName()));
	}

	Driver start(Intent intent) {
		controller = Robolectric.buildActivity(classOf(intent), intent).setup();
		activity = controller.get();
		return idle();
	}

	/** Turns the device: the activity is made anew, its fragments restored from their saved state. */
	Driver rotate() {
		activity = controller.recreate().get();
		return idle();
	}

	@SuppressWarnings("unchecked")
	private static Class<? extends Activity> classOf(Intent intent) {
		try {
			return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new IllegalArgumentException(e);
		}
	}

	Driver idle() {
		do {
			background.runAll();
			// other loopers (a list filter's) run on their own threads: wait for them too
			for (Looper looper : ShadowLooper.getAllLoopers()) {
				if (looper != Looper.getMainLooper() && looper.getThread().isAlive()) {
					shadowOf(looper).idle();
				}
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		} while (background.hasQueuedTasks());
		Intent next = shadowOf(activity).getNextStartedActivity();
		if (next != null) {
			if (next.getComponent() != null
					&& next.getComponent().getPackageName().equals(activity.getPackageName())) {
				return start(next);
			}
			outside.add(next);
		}
		return this;
	}

	/** The action bar title of the current activity. */
	String title() {
		CharSequence title = activity.getActionBar().getTitle();
		return title == null ? "" : title.toString();
	}

	List<Window> windows() {
		List<Window> windows = new ArrayList<Window>();
		windows.add(activity.getWindow());
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog.isShowing()) {
				windows.add(dialog.getWindow());
			}
		}
		return windows;
	}

	/** The texts of every shown view, dialogs last; a WebView shows as its address. */
	List<String> texts() {
		List<String> texts = new ArrayList<String>();
		for (Window window : windows()) {
			collect(window.getDecorView(), texts);
		}
		return texts;
	}

	private static void collect(View view, List<String> texts) {
		if (view.isShown()) {
			collectAll(view, texts);
		}
	}

	private static void collectAll(View view, List<String> texts) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof WebView) {
			texts.add("[web " + ((WebView) view).getUrl() + "]");
		} else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		} else if (view instanceof EditText && ((EditText) view).getHint() != null) {
			texts.add("(" + ((EditText) view).getHint() + ")");
		} else if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collectAll(group.getChildAt(i), texts);
			}
		}
	}

	/** Taps the shown view, list row or dialog button with this text, the topmost window first. */
	Driver tap(String text) {
		List<Window> windows = windows();
		for (int i = windows.size() - 1; i >= 0; i--) {
			if (tap(windows.get(i).getDecorView(), text)) {
				return idle();
			}
		}
		// a list row further down is scrolled to first
		for (int i = windows.size() - 1; i >= 0; i--) {
			if (scrollTo(windows.get(i).getDecorView(), text)) {
				idle();
				return tap(text);
			}
		}
		throw new AssertionError("nothing shows \"" + text + "\" in " + texts());
	}

	private static boolean scrollTo(View view, String text) {
		if (view instanceof ListView && view.isShown()) {
			ListView list = (ListView) view;
			for (int position = list.getLastVisiblePosition() + 1; position < list.getCount(); position++) {
				if (shows(list.getAdapter().getView(position, null, list), text)) {
					list.setSelection(position);
					return true;
				}
			}
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				if (scrollTo(((ViewGroup) view).getChildAt(i), text)) {
					return true;
				}
			}
		}
		return false;
	}

	private static boolean shows(View view, String text) {
		List<String> texts = new ArrayList<String>();
		collectAll(view, texts);
		for (String shown : texts) {
			if (shown.trim().equals(text)) {
				return true;
			}
		}
		return false;
	}

	private static boolean tap(View view, String text) {
		if (!view.isShown()) {
			return false;
		}
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
			for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
				if (v.getParent() instanceof AdapterView) {
					AdapterView<?> list = (AdapterView<?>) v.getParent();
					int position = list.getPositionForView(v);
					return list.performItemClick(v, position, list.getItemIdAtPosition(position));
				}
			}
			return view.performClick();
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				if (tap(group.getChildAt(i), text)) {
					return true;
				}
			}
		}
		return false;
	}

	/** Types into the shown EditText whose hint is this. */
	Driver type(String hint, String text) {
		EditText field = find(activity.getWindow().getDecorView(), hint);
		if (field == null) {
			throw new AssertionError("no field with hint \"" + hint + "\"");
		}
		field.setText(text);
		return idle();
	}

	private static EditText find(View view, String hint) {
		if (view instanceof EditText && view.isShown() && hint.equals(String.valueOf(((EditText) view).getHint()))) {
			return (EditText) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				EditText found = find(((ViewGroup) view).getChildAt(i), hint);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Chooses the options menu item with this title, as the action bar would. */
	Driver menu(String title) {
		Menu menu = new RoboMenu(activity);
		activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
		for (int i = 0; i < menu.size(); i++) {
			if (title.equals(String.valueOf(menu.getItem(i).getTitle()))) {
				return select(menu.getItem(i));
			}
		}
		throw new AssertionError("no menu item \"" + title + "\"");
	}

	/** The action bar's home button. */
	Driver home() {
		return select(new RoboMenuItem(android.R.id.home));
	}

	private Driver select(MenuItem item) {
		activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
		return idle();
	}

	/** Back pops the fragment back stack, or else goes to the activity (Robolectric's own back only finishes it). */
	Driver back() {
		if (!activity.getFragmentManager().popBackStackImmediate()) {
			activity.onBackPressed();
		}
		return idle();
	}

	/** Takes the network away (or gives it back) for the screens opened next. */
	Driver network(boolean on) {
		ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connected == null) {
			connected = manager.getActiveNetworkInfo();
		}
		shadowOf(manager).setActiveNetworkInfo(on ? connected : null);
		return this;
	}

	/** Puts a fragment with these arguments into content_frame, or shows it if it is a dialog. */
	Driver open(Fragment fragment, Bundle args) {
		fragment.setArguments(args);
		if (fragment instanceof DialogFragment) {
			((DialogFragment) fragment).show(activity.getFragmentManager(), "dialog");
		} else {
			activity.getFragmentManager().beginTransaction().replace(R.id.content_frame, fragment)
					.addToBackStack(null).commit();
		}
		return idle();
	}

	/** Draws the screen, dialogs on top, into a PNG file. */
	void png(String file) throws IOException {
		View decor = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(Color.WHITE);
		for (Window window : windows()) {
			View view = window.getDecorView();
			canvas.save();
			canvas.translate((bitmap.getWidth() - view.getWidth()) / 2f, (bitmap.getHeight() - view.getHeight()) / 2f);
			view.draw(canvas);
			canvas.restore();
		}
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
