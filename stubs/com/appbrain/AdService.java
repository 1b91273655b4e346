// Stand-in for the AppBrain SDK: showing an interstitial is only logged under "AppBrain".
package com.appbrain;

import android.content.Context;
import android.util.Log;

public class AdService {

	/**
	 * Only logs and always returns true; AppBrain's call shows an ad or returns false.
	 */
	public boolean showInterstitial(Context context) {
		Log.i("AppBrain", "interstitial shown");
		return true;
	}
}
