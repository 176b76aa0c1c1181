// Stand-in for the ads SDK's interstitial: loadAd loads an ad at once and tells the listener;
// show() uses it up and logs it.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

	private String adUnitId;
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/**
	 * Loads at once; the SDK loads asynchronously, and its show() displays the ad.
	 */
	public void loadAd(AdRequest request) {
		loaded = true;
		if (listener != null) {
			listener.onAdLoaded();
		}
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		loaded = false;
		Log.i("InterstitialAd", "Interstitial shown for " + adUnitId);
	}
}
