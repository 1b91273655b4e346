// Stand-in for the AppBrain SDK: the app only declares a field of this type.
package com.appbrain;

public class AppBrainBanner {
}
