// Stand-in for the Avocarrot SDK: impressions, and taps on the views registered for click, are only
// logged under "Avocarrot".
package com.avocarrot.sdk.nativeassets;

import android.util.Log;
import android.view.View;

import java.util.List;

public class NativeAssetsAd {

	final String name;

	NativeAssetsAd(String name) {
		this.name = name;
	}

	public void registerViewForImpression(View view) {
		Log.i("Avocarrot", "impression: " + name);
	}

	public void registerViewsForClick(List<View> views) {
		for (View view : views) {
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Log.i("Avocarrot", "click: " + name);
				}
			});
		}
	}
}
