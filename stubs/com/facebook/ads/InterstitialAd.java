// Stand-in for the Facebook Audience Network SDK's interstitial: with no ad network it never loads,
// and show() reports it dismissed at once. Only a test's subclass answers loaded.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private AbstractAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(AbstractAdListener listener) {
        this.listener = listener;
    }

    /**
     * Does nothing here; the SDK's loadAd fetches an ad over the network.
     */
    public void loadAd() {
    }

    public boolean isAdLoaded() {
        return false;
    }

    public void show() {
        if (listener != null) {
            listener.onInterstitialDismissed(this);
        }
    }
}
