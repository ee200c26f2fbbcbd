// Stand-in for the Facebook Audience Network SDK's banner: an empty view whose load, as with no ad
// network, reports an error to its listener on the main thread unless it was destroyed first.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View implements Ad {
    private AbstractAdListener listener;

    /**
     * placementId and adSize are ignored here; the SDK uses them to request and size the banner.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void setAdListener(AbstractAdListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        listener = null;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(AdView.this, new AdError());
                }
            }
        });
    }
}
