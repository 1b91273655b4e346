// Stand-in for the Avocarrot SDK: the callback the app hands to NativeAssetsAdPool.load.
package com.avocarrot.sdk.nativeassets.listeners;

import com.avocarrot.sdk.mediation.ResponseStatus;
import com.avocarrot.sdk.nativeassets.NativeAssetsAd;
import com.avocarrot.sdk.nativeassets.model.NativeAssets;

public interface NativeAssetsAdCallback {

	void onAdLoaded(NativeAssetsAd nativeAssetsAd, NativeAssets nativeAssets);

	void onAdFailed(NativeAssetsAd nativeAssetsAd, ResponseStatus responseStatus);

	void onAdOpened(NativeAssetsAd nativeAssetsAd);

	void onAdClicked(NativeAssetsAd nativeAssetsAd);
}
