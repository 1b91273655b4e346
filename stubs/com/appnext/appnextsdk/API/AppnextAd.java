// Stand-in for the Appnext native API: one delivered ad.
package com.appnext.appnextsdk.API;

/**
 * Holds one delivered ad; its button text is always "Install".
 */
public class AppnextAd {

	private final String description;
	private final String storeRating;
	private final String imageURL;

	AppnextAd(String description, String storeRating, String imageURL) {
		this.description = description;
		this.storeRating = storeRating;
		this.imageURL = imageURL;
	}

	public String getAdDescription() {
		return description;
	}

	public String getStoreRating() {
		return storeRating;
	}

	public String getButtonText() {
		return "Install";
	}

	public String getImageURL() {
		return imageURL;
	}
}
