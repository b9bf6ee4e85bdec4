// Stand-in for the Amazon banner: a plain orange view; a load is filled when the device has a connected network.
package com.amazon.device.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdLayout extends View implements Ad {
	private AdListener mListener;

	public AdLayout(Context context) {
		super(context);
		setBackgroundColor(0xFFFF9900);
	}

	public void setListener(AdListener listener) {
		mListener = listener;
	}

	/**
	 * Fills on connectivity alone and posts the result to the main looper, where the Amazon SDK
	 * fetches an ad over the network.
	 */
	public void loadAd() {
		NetworkInfo network = ((ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		final boolean filled = network != null && network.isConnected();
		new Handler(Looper.getMainLooper()).post(() -> {
			if (filled) mListener.onAdLoaded(this, new AdProperties());
			else mListener.onAdFailedToLoad(this, new AdError());
		});
	}
}
