// Stand-in for the Google Mobile Ads SDK's listener with an empty callback.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
