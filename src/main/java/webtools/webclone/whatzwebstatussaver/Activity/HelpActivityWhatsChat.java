/*
 * Shows a help screen whose only control is a back arrow, with a banner strip below it. When
 * CheckInternet reports a network, a Facebook Audience Network banner is added to the ads2
 * container. If that ad reports an error, a StartApp banner is added to the same container.
 * Without a network, the btm1 banner area is hidden instead. The AdView is kept in a field so
 * onDestroy can release it.
 */
package webtools.webclone.whatzwebstatussaver.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.startapp.android.publish.ads.banner.Banner;

import webtools.webclone.whatzwebstatussaver.CheckInternet;
import webtools.webclone.whatzwebstatussaver.R;

public class HelpActivityWhatsChat extends Activity {
    ImageView backarrow;
    /**
     * Stays null unless AdLoadBanner2 found a network, which is why onDestroy checks it before
     * destroying.
     */
    com.facebook.ads.AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whatsweb_help);
        AdLoadBanner2();
        backarrow = findViewById(R.id.backbtn);
        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routed through onBackPressed so the arrow and the system back key both end in
                // the same finish call.
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Ends this screen directly instead of deferring to the superclass handler.
        finish();
    }

    @Override
    protected void onDestroy() {
        // The banner is only created when a network was available, so there may be nothing to
        // release.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    private void AdLoadBanner2() {
        if (CheckInternet.isNetworkAvailable(HelpActivityWhatsChat.this))
        {
            // Uses the fb_banner1 placement string at the fixed 50dp banner height.
            adView = new com.facebook.ads.AdView(HelpActivityWhatsChat.this, getResources().getString(R.string.fb_banner1), AdSize.BANNER_HEIGHT_50);

            ((RelativeLayout) findViewById(R.id.ads2)).addView(adView);
            adView.loadAd();
            adView.setAdListener(new AbstractAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    super.onError(ad, adError);
                    // Fall back to a StartApp banner when the Facebook banner fails
                    RelativeLayout d_banner_liner = findViewById(R.id.ads2);
                    Banner banner = new Banner(HelpActivityWhatsChat.this);
                    RelativeLayout.LayoutParams bannerParameters =
                            new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                                    RelativeLayout.LayoutParams.WRAP_CONTENT);
                    // Pins the fallback banner to the bottom of the ads2 container.
                    bannerParameters.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    d_banner_liner.addView(banner, bannerParameters);
                }
            });
        } else {
            RelativeLayout btmbnr= findViewById(R.id.btm1);
            // GONE rather than INVISIBLE, so the empty banner area takes no layout space.
            btmbnr.setVisibility(View.GONE);
        }
    }
}
