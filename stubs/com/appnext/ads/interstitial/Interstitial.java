// Stand-in for the Appnext interstitial SDK: no network; a load completes at once and showing
// the ad is only logged under "Appnext".
package com.appnext.ads.interstitial;

import android.content.Context;
import android.util.Log;

public class Interstitial {

	private boolean loaded;

	public Interstitial(Context context, String placementId) {
	}

	/**
	 * Loads at once here, while Appnext loads over the network.
	 */
	public void loadAd() {
		loaded = true;
	}

	public boolean isAdLoaded() {
		return loaded;
	}

	public void showAd() {
		Log.i("Appnext", "interstitial shown");
	}
}
