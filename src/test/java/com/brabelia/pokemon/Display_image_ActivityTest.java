/*
 * Robolectric tests of the full-size wallpaper viewer, each driving it through its buttons. open()
 * stores the index in GlobalVariables before starting the activity, and shown() reads back which
 * resource the large image was loaded from. The tests cover stepping through the list and stopping
 * at both ends with an alert, interstitials counted through the stub's log lines, and save, share
 * and Facebook, each writing a file that must begin with the JPEG marker. The failure test blocks
 * the output paths in advance, so that save and share must report the failure and start nothing.
 */
package com.brabelia.pokemon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;

@RunWith(RobolectricTestRunner.class)
public class Display_image_ActivityTest {

	/**
	 * Same order as the viewer's list, so list[i] is the resource expected at index i.
	 */
	private final Integer[] list = new Constants_imgeName().str_LargeimgName;

	/** Opens the viewer as MainActivity does: the index set, then the activity started. */
	private Display_image_Activity open(int index) {
		// Must be set before setupActivity, since the steps that follow start from it: opened at
		// 4, one right click must show list[5].
		GlobalVariables.setImgno(index);
		return Robolectric.setupActivity(Display_image_Activity.class);
	}

	private static int shown(Display_image_Activity viewer) {
		ImageView large = viewer.findViewById(R.id.Large_image);
		// Compares resource ids rather than pixels; the shadow records which id the drawable was
		// made from.
		return shadowOf(large.getDrawable()).getCreatedFromResId();
	}

	/**
	 * FF D8 is the start-of-image marker of every JPEG file, so a match shows real JPEG data was
	 * written, not only a file name.
	 */
	private static void assertJpeg(File f) throws Exception {
		FileInputStream in = new FileInputStream(f);
		assertEquals(0xFF, in.read());
		assertEquals(0xD8, in.read());
		in.close();
	}

	@Test
	public void nextAndPreviousStepThroughTheList() {
		// Trace: start at 4, right goes to 5, then two lefts go back to 3.
		Display_image_Activity viewer = open(4);
		viewer.findViewById(R.id.img_right).performClick();
		assertEquals(list[5].intValue(), shown(viewer));
		viewer.findViewById(R.id.img_left).performClick();
		viewer.findViewById(R.id.img_left).performClick();
		assertEquals(list[3].intValue(), shown(viewer));
	}

	@Test
	public void bothEndsStayAndAlert() {
		// Index 32 is the last of the 33 rows, paired with the right arrow; index 0 is the first,
		// paired with the left. Each click must leave the image in place and raise an alert.
		int[][] cases = { { 32, R.id.img_right }, { 0, R.id.img_left } };
		String[] messages = { "Last Wallpaper", "First Wallpaper" };
		for (int c = 0; c < 2; c++) {
			Display_image_Activity viewer = open(cases[c][0]);
			int before = shown(viewer);
			viewer.findViewById(cases[c][1]).performClick();
			assertEquals(before, shown(viewer));
			AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestDialog();
			// Uses endsWith because only the end of the alert message is fixed here.
			assertTrue(shadowOf(alert).getMessage().toString().endsWith(messages[c]));
			alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			// Lets the main looper run the dismissal before isShowing is checked.
			shadowOf(Looper.getMainLooper()).idle();
			assertFalse(alert.isShowing());
		}
	}

	@Test
	public void interstitialShowsOnOpenEvenStepsAndBack() {
		Display_image_Activity viewer = open(2);
		// Counts are cumulative within this test: one log line from opening. After that, leaving
		// an even index adds one and leaving an odd index adds none (2 → 2, 3 → still 2, 4 → 3).
		// Back adds one more, giving 4.
		assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
		viewer.findViewById(R.id.img_right).performClick(); // leaves 2
		assertEquals(2, ShadowLog.getLogsForTag("InterstitialAd").size());
		viewer.findViewById(R.id.img_right).performClick(); // leaves 3
		assertEquals(2, ShadowLog.getLogsForTag("InterstitialAd").size());
		viewer.findViewById(R.id.img_left).performClick(); // leaves 4
		assertEquals(3, ShadowLog.getLogsForTag("InterstitialAd").size());
		viewer.onBackPressed();
		assertEquals(4, ShadowLog.getLogsForTag("InterstitialAd").size());
	}

	@Test
	public void saveWritesAJpegUnderPicturesAndScansIt() throws Exception {
		Display_image_Activity viewer = open(7);
		viewer.findViewById(R.id.img_download).performClick();

		// Saving goes to an "HD Wallpaper" folder under the public Pictures directory. Exactly one
		// Image-<digits>.jpg must appear there, and its path must have been passed to the media
		// scanner.
		File[] saved = new File(Environment.getExternalStoragePublicDirectory(
				Environment.DIRECTORY_PICTURES), "HD Wallpaper").listFiles();
		assertEquals(1, saved.length);
		assertTrue(saved[0].getName().matches("Image-\\d+\\.jpg"));
		assertJpeg(saved[0]);
		assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].toString()));
		assertEquals("HD WallpaperSave Successfully.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aFailedWriteIsToldAndNotSaved() throws Exception {
		Display_image_Activity viewer = open(7);
		File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		pictures.mkdirs();
		// A plain file at the folder's path keeps the folder from being made, so the save must
		// fail, show a toast and scan nothing.
		new File(pictures, "HD Wallpaper").createNewFile(); // a file where the folder should be
		viewer.findViewById(R.id.img_download).performClick();
		assertEquals("Save failed.", ShadowToast.getTextOfLatestToast());
		assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty());

		// A directory at the share file's path keeps that file from being written, so sharing must
		// fail and start no chooser.
		new File(Environment.getExternalStorageDirectory(), "Pokemon HD Wallpaper.jpg").mkdirs();
		viewer.findViewById(R.id.img_share).performClick();
		assertEquals("Share failed.", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(viewer).getNextStartedActivity());
	}

	@Test
	public void shareHandsTheJpegToAChooser() throws Exception {
		Display_image_Activity viewer = open(7);
		viewer.findViewById(R.id.img_share).performClick();

		Intent chooser = shadowOf(viewer).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share Image", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("image/jpeg", share.getType());
		Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
		// The stream Uri's last segment names the shared file in the root of external storage.
		assertJpeg(new File(Environment.getExternalStorageDirectory(), stream.getLastPathSegment()));
	}

	@Test
	public void facebookWritesTheShareFileAndSharesTheStoreLink() throws Exception {
		Display_image_Activity viewer = open(7);
		viewer.findViewById(R.id.img_facebook).performClick();

		// Only the root of external storage is searched, and exactly one .jpg must be there.
		File[] written = Environment.getExternalStorageDirectory().listFiles(
				(dir, name) -> name.endsWith(".jpg"));
		assertEquals(1, written.length);
		assertJpeg(written[0]);
		// The ShareDialog stub turns the link into a plain-text send, so the store link is checked
		// in EXTRA_TEXT.
		Intent send = shadowOf(viewer).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.brabelia.pokemon"));
	}
}
