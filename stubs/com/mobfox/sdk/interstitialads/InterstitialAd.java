// Stand-in for the Mobfox SDK: no network; a load completes at once and showing the ad is only
// logged under "Mobfox".
package com.mobfox.sdk.interstitialads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

	private InterstitialAdListener listener;

	public InterstitialAd(Context context) {
	}

	public void setListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	/**
	 * The hash is ignored here, whereas Mobfox uses it to pick the publisher's ad inventory to
	 * load from.
	 */
	public void setInventoryHash(String inventoryHash) {
	}

	public void load() {
		listener.onInterstitialLoaded(this);
	}

	public void show() {
		Log.i("Mobfox", "interstitial shown");
		listener.onInterstitialShown(this);
	}
}
