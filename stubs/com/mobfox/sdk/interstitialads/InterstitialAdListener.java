// Stand-in for the Mobfox SDK: the listener the app hands to InterstitialAd.
package com.mobfox.sdk.interstitialads;

public interface InterstitialAdListener {

	void onInterstitialLoaded(InterstitialAd interstitialAd);

	void onInterstitialFailed(InterstitialAd interstitialAd, Exception e);

	void onInterstitialClosed(InterstitialAd interstitialAd);

	void onInterstitialFinished();

	void onInterstitialClicked(InterstitialAd interstitialAd);

	void onInterstitialShown(InterstitialAd interstitialAd);
}
