/*
 * Loads a batch of Appnext ads once and shows them one at a time in fixed views of the given
 * activity, moving to the next ad on each showAd call and wrapping at the end. The constructor
 * attaches a listener and then requests numAd ads. When they arrive, the list replaces any earlier
 * one, the index resets and the first ad is shown at once. Each showAd fills the icon, title,
 * rating and button text, binds the click handlers and reports an impression.
 */
package com.appspot.sohguanh.CountryCodesAd;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.appnext.appnextsdk.API.AppnextAPI;
import com.appnext.appnextsdk.API.AppnextAd;
import com.appnext.appnextsdk.API.AppnextAdRequest;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

public class AppnextBanner {

	private final Activity activity;
	private AppnextAPI bannerAppnextAPI;
	private AppnextAd banner_ad;
	private ArrayList<AppnextAd> arrayList;
	/**
	 * Index of the next ad to show. With 3 ads, successive showAd calls show ads 0, 1, 2, then 0
	 * again.
	 */
	private int currAdNumber;

	/**
	 * Does nothing before the first load or when the loaded list is empty.
	 */
	public void showAd() {

		if (arrayList != null && !arrayList.isEmpty()) {

			if (currAdNumber >= arrayList.size()) {
				currAdNumber = 0;
			}

			banner_ad = arrayList.get(currAdNumber++);

			// The icon is fetched off the main thread, so it can appear after the title and rating
			// are already set.
			new DownloadImage((ImageView) activity.findViewById(R.id.banner_icon)).execute(banner_ad.getImageURL());

			((TextView) activity.findViewById(R.id.banner_title)).setText(banner_ad.getAdDescription());
			((TextView) activity.findViewById(R.id.banner_rating)).setText(banner_ad.getStoreRating());

			Button b = ((Button) activity.findViewById(R.id.banner_install));
			b.setText(banner_ad.getButtonText());
			// The handlers read the banner_ad field when the tap happens, so after a later showAd
			// they report the ad shown at that moment.
			b.setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							bannerAppnextAPI.adClicked(banner_ad);
						}

					});

			activity.findViewById(R.id.banner_click).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					bannerAppnextAPI.adClicked(banner_ad);
				}

			});

			activity.findViewById(R.id.banner_privacy).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					bannerAppnextAPI.privacyClicked(banner_ad);
				}

			});

			// Impression must be called to correctly count impressions for this banner
			bannerAppnextAPI.adImpression(banner_ad);

		}

	}

	public AppnextBanner(String placementId, Activity activity, int numAd) {

		this.activity = activity;

		bannerAppnextAPI = new AppnextAPI(activity, placementId);

		// The listener is attached before loadAds so the results of that request reach
		// onAdsLoaded.
		bannerAppnextAPI.setAdListener(new AppnextAPI.AppnextAdListener() {

			// Load errors are ignored, and the banner views keep whatever they already show.
			@Override
			public void onError(String error) {

			}

			@Override
			public void onAdsLoaded(ArrayList<AppnextAd> apiAds) {
				arrayList = apiAds;

				currAdNumber = 0;

				showAd();

			}

		});

		bannerAppnextAPI.loadAds(new AppnextAdRequest().setCount(numAd));

	}

	/**
	 * Downloads the first URL on a background thread and sets the bitmap in onPostExecute. If any
	 * exception occurs, the result is null and the ImageView is left as it was.
	 */
	private class DownloadImage extends AsyncTask<String, Void, Bitmap> {
		private ImageView image;

		public DownloadImage(ImageView image) {
			this.image = image;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Bitmap doInBackground(String... urls) {
			String imageURL = urls[0];
			Bitmap bitmap = null;
			try {
				// Download Image from URL
				InputStream input = new URL(imageURL).openStream();
				// Decode Bitmap
				bitmap = BitmapFactory.decodeStream(input);
				input.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return bitmap;
		}

		@Override
		protected void onPostExecute(Bitmap result) {
			// Set the bitmap into ImageView
			if (result != null && image != null) {
				image.setImageBitmap(result);
			}
		}
	}

}
