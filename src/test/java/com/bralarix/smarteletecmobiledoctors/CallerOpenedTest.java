/*
 * Checks three screens that are opened directly through the Driver instead of by taps: an activity
 * started with an intent extra, a fragment put into the MainActivityar host with an argument
 * bundle, and a dialog fragment. Each test reads back what the screen shows, through
 * Driver.texts() or by finding a view by its id.
 */
package com.bralarix.smarteletecmobiledoctors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TimePicker;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 16, 17 and 19: the screens opened by callers outside the project. */
@RunWith(RobolectricTestRunner.class)
public class CallerOpenedTest {

	@Test
	public void advertisementLoadsTheHandedInAddress() {
		Driver d = new Driver().start(new Intent(RuntimeEnvironment.getApplication(), dealsadvertisment.class)
				.putExtra("urllink", "http://clinic-app.example/deal"));
		assertEquals("Advertisment", d.title());
		// texts() renders a WebView as its loaded address in brackets, so this checks that the
		// extra reached the web view.
		assertTrue(d.texts().contains("[web http://clinic-app.example/deal]"));
	}

	@Test
	public void offerDetailsShowTheHandedInTextAndImage() throws Exception {
		File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "offer.png");
		try (FileOutputStream out = new FileOutputStream(image)) {
			// A 7 by 5 PNG is written to the cache so the fragment has a real file to decode; its
			// width is checked below.
			Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		Bundle args = new Bundle();
		args.putString("Text", "Half price this week");
		args.putString("Image", image.getPath());
		Driver d = new Driver().launch(MainActivityar.class).open(new adverdetailhomemedar(), args);
		assertTrue(d.texts().contains("Half price this week"));
		ImageView shown = (ImageView) d.activity.findViewById(R.id.imageView1);
		// A width of 7 shows that the image was decoded from the file named by the Image argument.
		assertEquals(7, ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth());
	}

	@Test
	public void medicineTimeDialogIsTwelveHourAndSetClosesIt() {
		Driver d = new Driver().launch(MainActivity.class).open(new dateDialog(), null);
		assertTrue(d.texts().contains("Set Time Of Medicine"));
		TimePicker picker = (TimePicker) ShadowDialog.getLatestDialog().findViewById(R.id.tPtrip);
		assertNotNull(picker);
		assertFalse(picker.is24HourView());
		// getLatestDialog still returns the dialog after it is dismissed, so isShowing is what
		// shows that Set closed it.
		d.tap("Set");
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}
}
