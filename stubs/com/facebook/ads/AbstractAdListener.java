// Stand-in for the Facebook Audience Network SDK's listener with empty callbacks.
package com.facebook.ads;

/**
 * The SDK's listener also has callbacks such as onAdLoaded and onAdClicked.
 */
public abstract class AbstractAdListener {
    public void onError(Ad ad, AdError adError) {
    }

    public void onInterstitialDismissed(Ad ad) {
    }
}
