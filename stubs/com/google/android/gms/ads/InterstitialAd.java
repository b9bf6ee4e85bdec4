// Stand-in for the AdMob interstitial: a load is filled when the device has a connected network;
// having nothing to show, show() uses the ad up and closes at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {
	private final Context mContext;
	private AdListener mListener;
	private boolean mLoaded;

	public InterstitialAd(Context context) {
		mContext = context;
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		mListener = listener;
	}

	public void loadAd(AdRequest request) {
		Log.i("InterstitialAd", "loadAd");
		NetworkInfo network = ((ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		final boolean filled = network != null && network.isConnected();
		new Handler(Looper.getMainLooper()).post(() -> {
			mLoaded = filled;
			if (filled) mListener.onAdLoaded();
			else mListener.onAdFailedToLoad(2);
		});
	}

	public boolean isLoaded() {
		return mLoaded;
	}

	/**
	 * Closes at once without onAdOpened, where AdMob shows a full-screen ad until the user closes
	 * it.
	 */
	public void show() {
		Log.i("InterstitialAd", "show");
		mLoaded = false;
		mListener.onAdClosed();
	}
}
