/*
 * Shows one wallpaper full screen, starting at the index stored in GlobalVariables. The user can
 * step to neighbouring images, save the image to the Pictures folder, share it through the system
 * chooser, or post a store link through the Facebook share dialog. The field imgno is the cursor
 * that the previous and next handlers read and move. A banner ad loads in onCreate. The
 * interstitial request ad is built once there and reused by check_ad and onBackPressed, so both
 * rely on onCreate having run. Each time an interstitial finishes loading, the listener shows it.
 */
package com.brabelia.pokemon;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

public class Display_image_Activity extends AppCompatActivity implements
		DialogInterface.OnClickListener {

	/**
	 * Current index into the image arrays, kept within 0 to 32 by the navigation checks; onCreate
	 * replaces this initial value.
	 */
	int imgno = 1;
	ImageView img_large, img_Facebook, btn_save, btn_share, img_btn_next,
			img_btn_previous;
	TextView tv;
	File sdCardDirectory;
	Constants_imgeName cimg;
	Typeface typeface;
	ShareDialog shareDialog;
	CallbackManager callbackManager;
	AdRequest ad;

	private AdView mAdView;

	InterstitialAd interstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_display_image);
		// The SDK is initialized before the CallbackManager and ShareDialog that depend on it are
		// created.
		FacebookSdk.sdkInitialize(getApplicationContext());
		callbackManager = CallbackManager.Factory.create();
		shareDialog = new ShareDialog(this);

		mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		// The device ID is registered below as a test device for the interstitial request.
		String androidId = Settings.Secure.getString(getContentResolver(),
				Settings.Secure.ANDROID_ID);

		// Prepare the Interstitial Ad
		interstitial = new InterstitialAd(Display_image_Activity.this);
		// Insert the Ad Unit ID
		interstitial.setAdUnitId(getResources().getString(
				R.string.home_ad_unit_id));
		// Shows the interstitial as soon as any loadAd call finishes, so each reload triggered by
		// check_ad or back leads to an ad being shown.
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				// Call displayInterstitial() function
				displayInterstitial();
				super.onAdLoaded();
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
			}

		});

		// Build Ad Request
		ad = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice(androidId).build();
		interstitial.loadAd(ad);
		// Loading runs asynchronously, so this check only finds an ad that is already loaded; a
		// fresh ad is shown through onAdLoaded instead.
		if (interstitial.isLoaded()) {
			interstitial.show();
		}

		sdCardDirectory = Environment.getExternalStorageDirectory();
		img_large = findViewById(R.id.Large_image);
		img_Facebook = findViewById(R.id.img_facebook);
		btn_save = findViewById(R.id.img_download);
		btn_share = findViewById(R.id.img_share);
		img_btn_next = findViewById(R.id.img_right);
		img_btn_previous = findViewById(R.id.img_left);

		cimg = new Constants_imgeName();

		// GlobalVariables.setImgno must have been called before this activity starts; a null value
		// would throw NullPointerException when unboxed.
		imgno = GlobalVariables.getImgno();
		// The first image comes from str_SLargeimgName, but every later step reads
		// str_LargeimgName at the same index.
		img_large.setImageResource(cimg.str_SLargeimgName[GlobalVariables
				.getImgno()]);

		img_Facebook.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Facebookshare();
			}
		});
		img_btn_previous.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Stops at index 0 so imgno - 1 never goes below the array start.
				if (imgno == 0) {

					alertbox("Pokemon HD Wallpaper",
							"You are Currently Viewing First Wallpaper");
				} else {
					// check_ad receives the index before the step: stepping back from 4 reloads
					// the ad, but stepping back from 3 does not.
					check_ad(imgno);
					img_large
							.setImageResource(cimg.str_LargeimgName[imgno - 1]);
					// imgno is decremented only after the image is set, so the cursor always
					// matches the image shown.
					imgno--;
				}
			}
		});
		img_btn_next.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The last valid index is length - 1, 32 for 33 entries, so imgno + 1 stays in range.
				if (imgno == cimg.str_LargeimgName.length - 1) {

					alertbox("Pokemon HD Wallpaper",
							"You are Currently Viewing Last Wallpaper");
				} else {
					check_ad(imgno);
					img_large
							.setImageResource(cimg.str_LargeimgName[imgno + 1]);
					// Incremented after the image changes, matching the order in the previous
					// handler.
					imgno++;
				}

			}
		});

		btn_save.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View v) {
				save_Image();
			}

		});
		btn_share.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View v) {

				// The cast requires the ImageView to hold a BitmapDrawable; any other drawable
				// type throws ClassCastException.
				BitmapDrawable bitmapDra = (BitmapDrawable) img_large
						.getDrawable();
				Bitmap bf = bitmapDra.getBitmap();

				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("image/jpeg");

				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				bf.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
				// The file name is fixed and the same one Facebookshare uses, so each share
				// overwrites the previous copy.
				File f = new File(Environment.getExternalStorageDirectory()
						+ File.separator + "Pokemon HD Wallpaper.jpg");
				try {
					f.createNewFile();
					FileOutputStream fo = new FileOutputStream(f);
					fo.write(bytes.toByteArray());
					fo.close();
				} catch (IOException e) {
					e.printStackTrace();
					Toast.makeText(getApplicationContext(), "Share failed.",
							Toast.LENGTH_SHORT).show();
					// Returning here keeps the chooser from opening when the JPEG could not be
					// written.
					return;
				}

				// The stream extra is a fixed file URI string and is not built from f.
				share.putExtra(Intent.EXTRA_STREAM,
						Uri.parse("file:///sdcard/Pokemon HD Wallpaper.jpg"));
				startActivity(Intent.createChooser(share, "Share Image"));
			}
		});
	}

	/**
	 * The OK button sends its click to this activity's onClick, which dismisses the dialog.
	 */
	protected void alertbox(String title, String mymessage) {
		AlertDialog dlg = new AlertDialog.Builder(this).setTitle(title)
				.setPositiveButton(android.R.string.ok, this)
				.setMessage(mymessage).show();

		// Set after show(), so the back key can also close the dialog.
		dlg.setCancelable(true);
	}

	/**
	 * Writes the JPEG the same way the share button does, but the dialog posts only a link to the
	 * app's store page, not the image. On IOException it logs the error and still opens the
	 * dialog.
	 */
	public void Facebookshare() {
		BitmapDrawable bitmapDra = (BitmapDrawable) img_large.getDrawable();
		Bitmap bitmap = bitmapDra.getBitmap();

		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("image/jpeg");

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
		File f = new File(Environment.getExternalStorageDirectory()
				+ File.separator + "Pokemon HD Wallpaper.jpg");
		try {
			f.createNewFile();
			FileOutputStream fo = new FileOutputStream(f);
			fo.write(bytes.toByteArray());
			fo.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		ShareLinkContent content = new ShareLinkContent.Builder()
				.setContentUrl(
						Uri.parse("https://play.google.com/store/apps/details?id="
								+ "com.brabelia.pokemon" + "&hl=en")).build();
		shareDialog.show(content);

	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

	/**
	 * Saves the shown image as Pictures/<app_name>/Image-n.jpg, creating the folder when it is
	 * missing. It then asks the media scanner to index the file and reports success in a toast.
	 */
	private void save_Image() {
		String root = Environment
				.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
				.toString();

		BitmapDrawable bitmapDra = (BitmapDrawable) img_large.getDrawable();
		Bitmap bf = bitmapDra.getBitmap();
		String appName = getResources().getString(R.string.app_name);

		System.out.println(root + " Root value in saveImage Function");
		File myDir = new File(root + File.separator + appName);

		if (!myDir.exists()) {
			myDir.mkdirs();
		}

		Random generator = new Random();
		// nextInt(10000) gives 0 to 9999, so n = 42 produces Image-42.jpg; a clash with an older
		// save deletes that file first.
		int n = generator.nextInt(10000);
		String iname = "Image-" + n + ".jpg";
		File file = new File(myDir, iname);
		if (file.exists())
			file.delete();

		try {
			FileOutputStream out = new FileOutputStream(file);

			// Saves at quality 90, while the share paths compress at 100.
			bf.compress(Bitmap.CompressFormat.JPEG, 90, out);

			out.flush();
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(getApplicationContext(), "Save failed.",
					Toast.LENGTH_SHORT).show();
			return;
		}

		// The scan runs asynchronously; the callback only logs the path and the content URI.
		MediaScannerConnection.scanFile(this, new String[] { file.toString() },
				null, new MediaScannerConnection.OnScanCompletedListener() {
					public void onScanCompleted(String path, Uri uri) {
						Log.i("ExternalStorage", "Scanned " + path + ":");
						Log.i("ExternalStorage", "-> uri=" + uri);
					}
				});

		// Counts the entries in the save folder for the log line below.
		int numberOfImages = myDir.listFiles().length;

		Toast.makeText(getApplicationContext(), appName + "Save Successfully.",
				Toast.LENGTH_SHORT).show();
		System.out.println("Total images in Folder " + numberOfImages);
	}

	/**
	 * Reloads the interstitial only for even indexes (0, 2, 4…), so about every second navigation
	 * step can show an ad.
	 */
	public void check_ad(int i) {
		if (i % 2 == 0) {
			System.out.println("called..");
			interstitial.loadAd(ad);
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

		// The reload starts after super.onBackPressed; the listener shows the ad whenever it
		// arrives.
		interstitial.loadAd(ad);

	}

	/**
	 * Called from onAdLoaded as well as directly; isLoaded guards against showing an ad that has
	 * not loaded yet.
	 */
	public void displayInterstitial() {
		// If Ads are loaded, show Interstitial else show nothing.
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}
}
