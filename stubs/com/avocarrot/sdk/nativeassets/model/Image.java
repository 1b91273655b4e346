// Stand-in for the Avocarrot SDK: an ad's icon, a plain coloured square.
package com.avocarrot.sdk.nativeassets.model;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public class Image {

	public int getWidth() {
		return 48;
	}

	public int getHeight() {
		return 48;
	}

	public Drawable getDrawable() {
		return new ColorDrawable(Color.rgb(40, 160, 70));
	}
}
