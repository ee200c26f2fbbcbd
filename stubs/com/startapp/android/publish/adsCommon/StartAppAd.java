// Stand-in for the StartApp SDK's full-screen ad: with no ad network it shows nothing.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {
    public static void showAd(Context context) {
    }
}
