// Stand-in for the Google Mobile Ads SDK's interstitial: with no ad network it never loads, and
// show() reports it closed at once. Only a test's subclass answers loaded.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    /**
     * The unit id is ignored here, while the SDK throws when it is set twice.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
