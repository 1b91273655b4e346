// Stand-in for the Avocarrot SDK: no network; each load delivers one ad at once.
package com.avocarrot.sdk.nativeassets;

import android.app.Activity;

import com.avocarrot.sdk.nativeassets.listeners.NativeAssetsAdCallback;
import com.avocarrot.sdk.nativeassets.model.NativeAssets;

public class NativeAssetsAdPool {

	private static int loads;

	public static NativeAssetsAd load(Activity activity, String adUnitId, NativeAssetsConfig.Builder config, NativeAssetsAdCallback callback) {
		NativeAssetsAd ad = new NativeAssetsAd(adUnitId + " ad " + ++loads);
		callback.onAdLoaded(ad, new NativeAssets(ad.name, loads % 5 + 1));
		return ad;
	}
}
