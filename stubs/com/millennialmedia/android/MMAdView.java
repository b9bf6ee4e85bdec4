// Stand-in for the Millennial Media banner: a plain purple view; a request is filled when the device has a connected
// network, and a click is a single tap on the ad.
package com.millennialmedia.android;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class MMAdView extends View implements MMAd {
	private RequestListener mListener;

	public MMAdView(Context context) {
		super(context);
		setBackgroundColor(0xFF8E24AA);
		setOnClickListener(v -> mListener.onSingleTap(this));
	}

	public void setApid(String apid) {
	}

	public void setMMRequest(MMRequest request) {
	}

	public void setListener(RequestListener listener) {
		mListener = listener;
	}

	/**
	 * Fills on connectivity alone and posts the result to the main looper, instead of fetching an
	 * ad from Millennial Media.
	 */
	public void getAd() {
		NetworkInfo network = ((ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		final boolean filled = network != null && network.isConnected();
		new Handler(Looper.getMainLooper()).post(() -> {
			if (filled) mListener.requestCompleted(this);
			else mListener.requestFailed(this, new MMException());
		});
	}
}
