/*
 * Shows a menu screen whose three rows each open another status screen, with interstitial ads
 * placed before the navigation. onCreate sets the layout, then starts a Facebook native ad and a
 * Facebook banner, each with a StartApp fallback, and routes the row taps through onClick. If the
 * interstitial stored statically in MyApplication reports loaded, the code calls the application's
 * dialog helper and sets a close listener. That listener reloads the interstitial and only then
 * starts the target screen. Otherwise the screen starts at once and a StartApp ad is shown. The
 * banner view is kept in a field so onDestroy can release it.
 */
package webtools.webclone.whatzwebstatussaver.StatusSaver;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;

import webtools.webclone.whatzwebstatussaver.CheckInternet;
import webtools.webclone.whatzwebstatussaver.MyApplication;
import webtools.webclone.whatzwebstatussaver.R;

public class MainSubActivityWhatsChat extends AppCompatActivity implements View.OnClickListener {
    /**
     * The three menu rows are assigned in onCreate after the layout is set. onClick tells them
     * apart by view id, not through these fields.
     */
    LinearLayout recent_stories, saved_stories, use_stories;
    /**
     * Stays null when the network check in AdLoadBanner2 fails, which is why onDestroy checks it
     * first.
     */
    com.facebook.ads.AdView adView;


    @SuppressLint("WrongViewCast")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set the layout first, because both ad loaders and the row lookups below find their views
        // by id in it.
        setContentView(R.layout.activity_sub_main);
        AdLoadNative();
        AdLoadBanner2();

        recent_stories = findViewById(R.id.recent_story);
        saved_stories = findViewById(R.id.saved_stories);
        use_stories = findViewById(R.id.use_stories);

        //onclick
        recent_stories.setOnClickListener(this);
        saved_stories.setOnClickListener(this);
        use_stories.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The recent row goes through the Facebook interstitial, while the saved and use rows go
        // through the Google one. For example, tapping use_stories while the Google ad is loaded
        // opens nothing until that ad is closed.
        if (id == R.id.recent_story) {
            OpenRecentImages();

        } else if (id == R.id.saved_stories) {
            OpenSavedImages();

        } else if (id == R.id.use_stories) {

            if (MyApplication.mInterstitialAd.isLoaded()) {
                MyApplication.ADSDialog(this);
                // The listener is set on the shared static interstitial, so the screen started on
                // close is the one chosen by the most recent tap that set it.
                MyApplication.mInterstitialAd.setAdListener(new AdListener() {

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        // Requests the next interstitial as soon as this one closes, so a later
                        // tap can find it loaded again.
                        MyApplication.mInterstitialAd.loadAd(new AdRequest.Builder().build());

                        Intent intent = new Intent(MainSubActivityWhatsChat.this, UseAppActivityWhatsChat.class);
                        // CLEAR_TOP reuses an existing instance of the target screen in the task
                        // by clearing the activities above it, instead of stacking a duplicate.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                });

            } else {
                Intent intent = new Intent(MainSubActivityWhatsChat.this, UseAppActivityWhatsChat.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                // With no interstitial ready, the StartApp ad is shown right after the target
                // screen is started.
                StartAppAd.showAd(this);
            }
        }
    }

    private void OpenSavedImages() {
        if (MyApplication.mInterstitialAd.isLoaded()) {
            MyApplication.ADSDialog(this);
            MyApplication.mInterstitialAd.setAdListener(new AdListener() {

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    MyApplication.mInterstitialAd.loadAd(new AdRequest.Builder().build());

                    Intent intent = new Intent(MainSubActivityWhatsChat.this, SavedStoriesActivityWhatsChat.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Tags the launch with the value maincall under the key callingactivity, so
                    // the saved-stories screen can tell it was opened from this menu.
                    intent.putExtra("callingactivity", "maincall");
                    startActivity(intent);
                }
            });

        } else {
            Intent intent = new Intent(MainSubActivityWhatsChat.this, SavedStoriesActivityWhatsChat.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("callingactivity", "maincall");
            startActivity(intent);
            StartAppAd.showAd(this);
        }
    }

    private void OpenRecentImages() {
        // Uses the Facebook interstitial API here (isAdLoaded and a dismissal callback) instead of
        // the Google one used by the other two rows.
        if (MyApplication.interstitialAd.isAdLoaded()) {
            MyApplication.FBADSDialog(this);
            MyApplication.interstitialAd.setAdListener(new AbstractAdListener() {

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    super.onInterstitialDismissed(ad);
                    // Starts loading a fresh Facebook interstitial after dismissal, so the next
                    // tap on the recent row can use it.
                    MyApplication.interstitialAd.loadAd();

                    Intent intent = new Intent(MainSubActivityWhatsChat.this, RecentStoriesActivityWhatsChat.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            });

        } else {
            Intent intent = new Intent(MainSubActivityWhatsChat.this, RecentStoriesActivityWhatsChat.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            StartAppAd.showAd(this);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // adView is null when the device was offline at creation, since no banner was built then.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
    //==========================NativeAd======================


    private void AdLoadNative() {
        // The placement id comes from string resources, and the final reference lets the listener
        // render this same ad.
        final NativeAd nativeAd = new NativeAd(this, getResources().getString(R.string.fb_native1));
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // When loading fails, the layout switches to the StartApp container.
                NativeStart();

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Renders a template view 300 dp tall and adds it to the nativeAds container. This
                // runs only after a successful load.
                View adView = NativeAdView.render(MainSubActivityWhatsChat.this, nativeAd, NativeAdView.Type.HEIGHT_300);
                RelativeLayout nativeAdContainer = findViewById(R.id.nativeAds);
                nativeAdContainer.addView(adView);
            }

            // These callbacks are empty but must exist to satisfy the NativeAdListener interface.
            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onMediaDownloaded(Ad ad) {

            }
        });
        // Loading is asynchronous; the result arrives later through the listener above.
        nativeAd.loadAd();

    }

    // Falls back to the StartApp native container when the Facebook native ad fails
    private void NativeStart() {
        RelativeLayout nativeAds = findViewById(R.id.nativeAds);
        // This method requests no ad itself; it only switches which of the two containers is
        // visible.
        nativeAds.setVisibility(View.GONE);
        RelativeLayout snativeAds = findViewById(R.id.sNativeAds);
        snativeAds.setVisibility(View.VISIBLE);
    }

    private void AdLoadBanner2() {

        // When offline, no banner is created and the whole btm1 bar is hidden, so adView stays
        // null.
        if (CheckInternet.isNetworkAvailable(this)) {
            adView = new com.facebook.ads.AdView(this,
                    getResources().getString(R.string.fb_banner1),
                    com.facebook.ads.AdSize.BANNER_HEIGHT_50);

            // Find the Ad Container
            RelativeLayout adContainer = findViewById(R.id.ads2);

            // Add the ad view to your activity layout
            adContainer.addView(adView);

            // Request an ad
            adView.loadAd();
            // If the Facebook banner fails, a StartApp banner is added to the same ads2 container,
            // aligned to its bottom edge.
            adView.setAdListener(new AbstractAdListener() {
                @Override
                public void onError(Ad ad, AdError error) {
                    super.onError(ad, error);
                    RelativeLayout adContainer = findViewById(R.id.ads2);

                    Banner startAppBanner = new Banner(MainSubActivityWhatsChat.this);
                    RelativeLayout.LayoutParams bannerParameters =
                            new RelativeLayout.LayoutParams(
                                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                                    RelativeLayout.LayoutParams.WRAP_CONTENT);
                    bannerParameters.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    adContainer.addView(startAppBanner, bannerParameters);
                }
            });

        } else {
            RelativeLayout btmbnr = findViewById(R.id.btm1);
            btmbnr.setVisibility(View.GONE);
        }

    }
}
