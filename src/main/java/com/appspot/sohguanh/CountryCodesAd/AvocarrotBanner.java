/*
 * Requests numAd native ads from Avocarrot, keeps each ad that loads paired with its assets, and
 * shows them one at a time in the avocarrot_* views of the activity, wrapping to the first after
 * the last. The constructor calls showAd right after issuing the requests. It shows something only
 * if a callback has already added an ad, and later showAd calls pick up ads added since. Each
 * display sets the icon, text, rating and call to action, hides the privacy view, and registers
 * the click area for impressions and all banner views for clicks.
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

import com.avocarrot.sdk.mediation.ResponseStatus;
import com.avocarrot.sdk.nativeassets.NativeAssetsAd;
import com.avocarrot.sdk.nativeassets.NativeAssetsAdPool;
import com.avocarrot.sdk.nativeassets.NativeAssetsConfig;
import com.avocarrot.sdk.nativeassets.listeners.NativeAssetsAdCallback;
import com.avocarrot.sdk.nativeassets.model.Image;
import com.avocarrot.sdk.nativeassets.model.NativeAssets;
import com.avocarrot.sdk.nativeassets.model.Rating;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class AvocarrotBanner {

	private final Activity activity;
	/**
	 * The pair shown now. The click handlers read this field when tapped, so they use the current
	 * ad.
	 */
	private NativeInfo nativeInfo;
	private ArrayList<NativeInfo> arrayList;
	/**
	 * Overwritten on each pass of the constructor loop, so it holds the last load's result. showAd
	 * uses the ad stored in NativeInfo instead.
	 */
	private NativeAssetsAd nativeAssetsAd;
	private int currAdNumber;

	public void showAd() {

		if (arrayList != null && !arrayList.isEmpty()) {

			// With 2 loaded ads, successive calls show index 0, 1, 0, 1.
			if (currAdNumber >= arrayList.size()) {
				currAdNumber = 0;
			}

			nativeInfo = arrayList.get(currAdNumber++);

			// Every view here is handed to the SDK, so a tap on any of them counts as a click on
			// this ad.
			final List<View> clickableViews = new ArrayList<>();

			clickableViews.add(activity.findViewById(R.id.avocarrot_banner_icon));
			clickableViews.add(activity.findViewById(R.id.avocarrot_banner_title));
			clickableViews.add(activity.findViewById(R.id.avocarrot_banner_rating));
			clickableViews.add(activity.findViewById(R.id.avocarrot_banner_install));
			clickableViews.add(activity.findViewById(R.id.avocarrot_banner_click));

			final ImageView imgView =  (ImageView) activity.findViewById(R.id.avocarrot_banner_icon);
			
			Image image = nativeInfo.nativeAssets.getIcon();
			// The icon is shown only when both the image and the view exist; otherwise the view is
			// cleared and hidden.
			if (image != null && imgView != null) {
				imgView.setAdjustViewBounds(true);

				int width = image.getWidth();
				int height = image.getHeight();

				// The size limits are set only when the SDK reports positive dimensions, so a 0 x
				// 0 icon leaves the ImageView's limits unchanged.
				if (width > 0 && height > 0) {
					imgView.setMaxWidth(width);
					imgView.setMaxHeight(height);
				}

				imgView.setImageDrawable(image.getDrawable());
				imgView.setVisibility(View.VISIBLE);
			} else {
				imgView.setImageDrawable(null);
				imgView.setVisibility(View.GONE);
			}			
			
			((TextView) activity.findViewById(R.id.avocarrot_banner_title)).setText(nativeInfo.nativeAssets.getText());
			
			final TextView rbar = (TextView) activity.findViewById(R.id.avocarrot_banner_rating);
			final Rating starRating = nativeInfo.nativeAssets.getRating();
			if (rbar != null && starRating != null) {
				// The rating is shown as float text, for example a value of 4 becomes "4.0".
				rbar.setText(String.valueOf((float) starRating.getValue()));
				rbar.setVisibility(View.VISIBLE);
			}
			else
			{
				rbar.setVisibility(View.GONE);
			}

			Button b = ((Button) activity.findViewById(R.id.avocarrot_banner_install));
			b.setText(nativeInfo.nativeAssets.getCallToAction());
			b.setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							// Tapping the button registers the views again with the ad shown at
							// that moment.
							nativeInfo.nativeAssetsAd.registerViewsForClick(clickableViews);
						}

					});

			activity.findViewById(R.id.avocarrot_banner_click).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					nativeInfo.nativeAssetsAd.registerViewsForClick(clickableViews);
				}

			});

			// The privacy view is hidden for this ad source.
			activity.findViewById(R.id.avocarrot_banner_privacy).setVisibility(View.GONE);

			// Impression must be called to correctly count impressions for this banner
			nativeInfo.nativeAssetsAd.registerViewForImpression(activity.findViewById(R.id.avocarrot_banner_click));
			// The views are registered with the ad now shown, so the first tap already opens it.
			nativeInfo.nativeAssetsAd.registerViewsForClick(clickableViews);

		}

	}

	public AvocarrotBanner(String adUnitId, Activity activity, int numAd) {

		this.activity = activity;

		final NativeAssetsConfig.Builder config = new NativeAssetsConfig.Builder().prefetchIcon(true)
				.prefetchImage(true)
				.prefetchAdChoiceIcon(true);
		
		arrayList = new ArrayList<>();

		// One load call is made per requested ad. Only successful callbacks append, so the list
		// can hold fewer than numAd entries, in callback order.
		for (int i=0;i<numAd;i++) {
			nativeAssetsAd = NativeAssetsAdPool.load(activity, adUnitId, config, new NativeAssetsAdCallback() {
				@Override
				public void onAdLoaded(NativeAssetsAd nativeAssetsAd, NativeAssets nativeAssets) {
					// Callbacks missing either the ad or its assets are skipped, so every stored
					// pair has both.
					if (nativeAssetsAd!=null && nativeAssets!=null)
					{
						arrayList.add(new NativeInfo(nativeAssetsAd, nativeAssets));					
					}
				}

				@Override
				public void onAdFailed(NativeAssetsAd nativeAssetsAd, ResponseStatus responseStatus) {
					
				}

				@Override
				public void onAdOpened(NativeAssetsAd nativeAssetsAd) {
					
				}

				@Override
				public void onAdClicked(NativeAssetsAd nativeAssetsAd) {
					
				}
			});
		}
		
		// Runs right after the requests are issued, before any further callbacks; with an empty
		// list it changes nothing.
		showAd();

	}

	/**
	 * Downloads the first URL on a background thread and sets the bitmap in onPostExecute. If any
	 * exception occurs, the result is null and the ImageView keeps its current image.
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

	/**
	 * Pairs the ad object, used for impression and click registration, with its assets, used to
	 * fill the views.
	 */
	class NativeInfo {

		public NativeAssetsAd nativeAssetsAd;
		public NativeAssets nativeAssets;

		public NativeInfo(NativeAssetsAd nativeAssetsAd, NativeAssets nativeAssets) {
			this.nativeAssetsAd = nativeAssetsAd;
			this.nativeAssets = nativeAssets;
		}
	}

}
