// Stand-in for the StartApp SDK: the app only declares fields of this type.
package com.startapp.android.publish.ads.banner;

public class Banner {
}
