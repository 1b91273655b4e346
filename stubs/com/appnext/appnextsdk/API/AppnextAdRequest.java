// Stand-in for the Appnext native API: how many ads a load asks for.
package com.appnext.appnextsdk.API;

public class AppnextAdRequest {

	int count = 1;

	public AppnextAdRequest setCount(int count) {
		this.count = count;
		return this;
	}
}
