// Stand-in for the StartApp SDK: no network; showing an ad is only logged under "StartApp".
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

public class StartAppAd {

	/**
	 * This is empty here, whereas StartApp uses it to turn off the splash ad it shows at launch.
	 */
	public static void disableSplash() {
	}

	public static void showAd(Context context) {
		Log.i("StartApp", "interstitial shown");
	}
}
