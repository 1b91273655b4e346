// Stand-in for the AppBrain SDK: no network; only the members the app calls.
package com.appbrain;

import android.content.Context;

public class AppBrain {

	private static final AdService ADS = new AdService();

	/**
	 * Empty here, while AppBrain's init sets up the SDK.
	 */
	public static void init(Context context) {
	}

	public static AdService getAds() {
		return ADS;
	}
}
