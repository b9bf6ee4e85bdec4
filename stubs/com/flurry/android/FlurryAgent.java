// Stand-in for the Flurry analytics SDK: each call logs itself, and nothing is sent.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public class FlurryAgent {
	private static final String TAG = "FlurryAgent";

	public static void setLogEnabled(boolean enabled) {
		Log.i(TAG, "setLogEnabled " + enabled);
	}

	/**
	 * Only logs here; Flurry's init starts its analytics.
	 */
	public static void init(Context context, String apiKey) {
		Log.i(TAG, "init " + apiKey);
	}

	public static void onStartSession(Context context) {
		Log.i(TAG, "onStartSession");
	}

	public static void onEndSession(Context context) {
		Log.i(TAG, "onEndSession");
	}
}
