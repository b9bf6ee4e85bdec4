// Stand-in for the AdMob banner: a plain blue view; a load is filled when the device has a connected network,
// and a click opens the ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View {
	private AdListener mListener;

	public AdView(Context context) {
		super(context);
		setBackgroundColor(0xFF4285F4);
		setOnClickListener(v -> mListener.onAdOpened());
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdSize(AdSize adSize) {
	}

	public void setAdListener(AdListener listener) {
		mListener = listener;
	}

	/**
	 * Fills on connectivity alone and posts the result to the main looper, where AdMob fetches an
	 * ad over the network.
	 */
	public void loadAd(AdRequest request) {
		NetworkInfo network = ((ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		final boolean filled = network != null && network.isConnected();
		new Handler(Looper.getMainLooper()).post(() -> {
			if (filled) mListener.onAdLoaded();
			else mListener.onAdFailedToLoad(2);
		});
	}
}
