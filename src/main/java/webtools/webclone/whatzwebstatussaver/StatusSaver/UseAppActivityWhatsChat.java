/*
 * Shows the activity_use_app layout with a back arrow that closes the screen, plus a bottom
 * banner. When the network check passes, a Facebook banner loads into ads2 and is replaced by a
 * StartApp banner if it reports an error. When offline, the btm1 bar is hidden instead. The banner
 * view is kept in a field so onDestroy can destroy it.
 */
package webtools.webclone.whatzwebstatussaver.StatusSaver;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.startapp.android.publish.ads.banner.Banner;

import webtools.webclone.whatzwebstatussaver.CheckInternet;
import webtools.webclone.whatzwebstatussaver.R;

public class UseAppActivityWhatsChat extends Activity {
    ImageView backarrow;
    /**
     * Null when the device was offline in onCreate, because no banner is built then.
     */
    com.facebook.ads.AdView adView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_use_app);
        // Runs after setContentView because it looks up the ads2 and btm1 containers in that
        // layout.
        AdLoadBanner2();
        //ini
        backarrow = findViewById(R.id.backbtn);
        //OnClick
        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes through onBackPressed so the arrow and the system back key behave the
                // same way and both just finish the screen.
                onBackPressed();
            }
        });

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    //=================Banner ad============
    private void AdLoadBanner2() {
        if (CheckInternet.isNetworkAvailable(this)) {
            // Uses the fb_banner2 placement, unlike the menu screen, which uses fb_banner1.
            adView = new com.facebook.ads.AdView(this,
                    getResources().getString(R.string.fb_banner2),
                    com.facebook.ads.AdSize.BANNER_HEIGHT_50);

            // Find the Ad Container
            RelativeLayout adContainer = findViewById(R.id.ads2);

            // Add the ad view to your activity layout
            adContainer.addView(adView);

            // Request an ad
            adView.loadAd();
            // On a load error, a StartApp banner is added to ads2 and aligned to the bottom of
            // that container.
            adView.setAdListener(new AbstractAdListener() {
                @Override
                public void onError(Ad ad, AdError error) {
                    super.onError(ad, error);
                    RelativeLayout adContainer = findViewById(R.id.ads2);

                    Banner startAppBanner = new Banner(UseAppActivityWhatsChat.this);
                    RelativeLayout.LayoutParams bannerParameters =
                            new RelativeLayout.LayoutParams(
                                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                                    RelativeLayout.LayoutParams.WRAP_CONTENT);
                    bannerParameters.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    adContainer.addView(startAppBanner, bannerParameters);
                }
            });

        } else {
            // When offline, the entire bottom bar is hidden rather than left empty.
            RelativeLayout btmbnr = findViewById(R.id.btm1);
            btmbnr.setVisibility(View.GONE);
        }

    }
}
