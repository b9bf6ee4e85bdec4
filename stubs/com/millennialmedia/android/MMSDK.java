// Stand-in for the Millennial Media SDK entry point: nothing to set up, as no ad service is reached.
package com.millennialmedia.android;

import android.content.Context;

public class MMSDK {
	private static final int DEFAULT_AD_ID = 1897;

	public static void initialize(Context context) {
	}

	public static int getDefaultAdId() {
		return DEFAULT_AD_ID;
	}
}
