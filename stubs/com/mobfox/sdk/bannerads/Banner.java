// Stand-in for the Mobfox SDK: the app only declares a field of this type.
package com.mobfox.sdk.bannerads;

public class Banner {
}
