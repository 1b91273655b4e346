// Stand-in for the Appnext native API: no network. A load delivers at once as many ads as the
// request asks for, whose icon is a plain image file in the app's cache; impressions and clicks
// are only logged under "Appnext".
package com.appnext.appnextsdk.API;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class AppnextAPI {

	public interface AppnextAdListener {
		void onAdsLoaded(ArrayList<AppnextAd> ads);

		void onError(String error);
	}

	private final Context context;
	private final String placementId;
	private AppnextAdListener listener;

	public AppnextAPI(Context context, String placementId) {
		this.context = context;
		this.placementId = placementId;
	}

	public void setAdListener(AppnextAdListener listener) {
		this.listener = listener;
	}

	public void loadAds(AppnextAdRequest request) {
		File icon = new File(context.getCacheDir(), "appnext_icon.png");
		try (FileOutputStream out = new FileOutputStream(icon)) {
			Bitmap bitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
			bitmap.eraseColor(Color.rgb(230, 120, 20));
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (IOException e) {
			listener.onError(e.toString());
			return;
		}
		ArrayList<AppnextAd> ads = new ArrayList<>();
		for (int i = 1; i <= request.count; i++) {
			ads.add(new AppnextAd(placementId + " ad " + i, String.valueOf(5 - i % 5), icon.toURI().toString()));
		}
		listener.onAdsLoaded(ads);
	}

	public void adImpression(AppnextAd ad) {
		Log.i("Appnext", "impression: " + ad.getAdDescription());
	}

	public void adClicked(AppnextAd ad) {
		Log.i("Appnext", "click: " + ad.getAdDescription());
	}

	public void privacyClicked(AppnextAd ad) {
		Log.i("Appnext", "privacy: " + ad.getAdDescription());
	}
}
