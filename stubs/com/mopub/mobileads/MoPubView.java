// Stand-in for the MoPub banner: a plain grey view; with no listener to tell, a load only logs itself.
package com.mopub.mobileads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class MoPubView extends View {
	public MoPubView(Context context) {
		super(context);
		setBackgroundColor(0xFF607D8B);
	}

	public void setAdUnitId(String adUnitId) {
	}

	/**
	 * Only logs here, where MoPub's loadAd fetches and shows an ad.
	 */
	public void loadAd() {
		Log.i("MoPubView", "loadAd");
	}
}
