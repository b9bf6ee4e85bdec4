// Stand-in for the Chartboost SDK: each call logs itself; an interstitial, once shown, stays until back closes it.
package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

public class Chartboost {
	private static final String TAG = "Chartboost";
	private static boolean sInterstitialShowing = false;

	/**
	 * Only logs the app ID and ignores the signature the Chartboost SDK needs to start.
	 */
	public static void startWithAppId(Activity activity, String appId, String appSignature) {
		Log.i(TAG, "startWithAppId " + appId);
	}

	public static void onCreate(Activity activity) {
		Log.i(TAG, "onCreate");
	}

	public static void onStart(Activity activity) {
		Log.i(TAG, "onStart");
	}

	public static void onResume(Activity activity) {
		Log.i(TAG, "onResume");
	}

	public static void onPause(Activity activity) {
		Log.i(TAG, "onPause");
	}

	public static void onStop(Activity activity) {
		Log.i(TAG, "onStop");
	}

	public static void onDestroy(Activity activity) {
		Log.i(TAG, "onDestroy");
	}

	public static void showInterstitial(String location) {
		Log.i(TAG, "showInterstitial " + location);
		sInterstitialShowing = true;
	}

	public static boolean onBackPressed() {
		Log.i(TAG, "onBackPressed");
		boolean closed = sInterstitialShowing;
		sInterstitialShowing = false;
		return closed;
	}
}
