// Stand-in for the Amazon ads SDK registration: no ad service is reached, so the key is not used.
package com.amazon.device.ads;

public class AdRegistration {
	/**
	 * The key is ignored here; the Amazon SDK needs it to serve ads.
	 */
	public static void setAppKey(String appKey) {
	}
}
