// Stand-in for the Avocarrot SDK: impressions and clicks are only logged under "Avocarrot".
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
		Log.i("Avocarrot", "click: " + name);
	}
}
