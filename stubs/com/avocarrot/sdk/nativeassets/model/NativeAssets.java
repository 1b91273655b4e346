// Stand-in for the Avocarrot SDK: what one ad shows.
package com.avocarrot.sdk.nativeassets.model;

/**
 * Wraps one ad's text and fixed-value star rating.
 */
public class NativeAssets {

	private final String text;
	private final Rating rating;

	public NativeAssets(String text, double rating) {
		this.text = text;
		this.rating = new Rating(rating);
	}

	public String getText() {
		return text;
	}

	public Rating getRating() {
		return rating;
	}

	public String getCallToAction() {
		return "Install";
	}

	public Image getIcon() {
		return new Image();
	}
}
