// Stand-in for the Avocarrot SDK: an ad's star rating.
package com.avocarrot.sdk.nativeassets.model;

public class Rating {

	private final double value;

	Rating(double value) {
		this.value = value;
	}

	public double getValue() {
		return value;
	}
}
