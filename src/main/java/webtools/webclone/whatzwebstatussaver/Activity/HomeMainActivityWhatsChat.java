/*
 * Home menu that sends taps on its tiles and buttons to other screens, often gating navigation
 * behind one of two interstitial ads held in static fields of MyApplication. Direct, Scan and
 * Privacy check the Facebook interstitial, while Status and Cleaner check the Google Mobile Ads
 * one. If the ad is loaded, MyApplication's dialog helper is called and a listener reloads the ad
 * and opens the target screen once the ad is dismissed or closed. Otherwise the screen opens at
 * once and a StartApp ad is requested. Rate, share and more apps open store pages with no ad gate,
 * and a bottom banner is set up as on the help screen.
 */
package webtools.webclone.whatzwebstatussaver.Activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdRequest;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;

import webtools.webclone.whatzwebstatussaver.CheckInternet;
import webtools.webclone.whatzwebstatussaver.DirectChat.DirectHomeMainActivity;
import webtools.webclone.whatzwebstatussaver.MainAds;
import webtools.webclone.whatzwebstatussaver.MyApplication;
import webtools.webclone.whatzwebstatussaver.R;
import webtools.webclone.whatzwebstatussaver.StatusSaver.MainSubActivityWhatsChat;
import webtools.webclone.whatzwebstatussaver.whatscleaner.CleanerMainActivity;

public class HomeMainActivityWhatsChat extends Activity implements View.OnClickListener {
    /**
     * The four feature tiles; each is wired to this activity's onClick in Find_Views.
     */
    LinearLayout ivScan, ivStatus, ivDirect, ivCleaner;
    LinearLayout share, rate;
    String Developer = "";
    /**
     * Null unless AdLoadBanner2 found a network; onDestroy relies on that check.
     */
    com.facebook.ads.AdView adView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whatsweb_home_main);
        AdLoadBanner2();
        Find_Views();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The banner only exists when a network was available at creation.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Registers this activity as the click listener for the four feature tiles, the rate and share
     * buttons, and the privacy and more entries.
     */
    private void Find_Views() {
        ivScan = findViewById(R.id.ivScan);
        // Every view registers this activity as its listener, so all taps funnel into onClick and
        // are told apart by view id.
        ivScan.setOnClickListener(this);
        ivStatus = findViewById(R.id.ivStatus);
        ivStatus.setOnClickListener(this);
        ivDirect = findViewById(R.id.ivDirect);
        ivDirect.setOnClickListener(this);
        ivCleaner = findViewById(R.id.ivCleaner);
        ivCleaner.setOnClickListener(this);
        rate = findViewById(R.id.rate);
        rate.setOnClickListener(this);
        share = findViewById(R.id.share);
        share.setOnClickListener(this);
        // Privacy and more are not kept in fields; they are looked up only to attach the listener.
        findViewById(R.id.privacy).setOnClickListener(this);
        findViewById(R.id.more).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ids not listed below fall through the switch with no action.
        switch (v.getId()) {
            case R.id.ivDirect:
                // The interstitial is shared app-wide through MyApplication, so the listener set
                // here replaces any listener set by an earlier tap or another screen.
                if (MyApplication.interstitialAd.isAdLoaded()) {
                    MyApplication.FBADSDialog(HomeMainActivityWhatsChat.this);
                    MyApplication.interstitialAd.setAdListener(new AbstractAdListener() {
                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            super.onInterstitialDismissed(ad);
                            // The ad is reloaded before navigating, so a later gated tap can find
                            // it ready again.
                            MyApplication.interstitialAd.loadAd();
                            Intent intent = new Intent(HomeMainActivityWhatsChat.this, DirectHomeMainActivity.class);
                            // With CLEAR_TOP, any activities above an existing instance of the
                            // target are cleared rather than another copy being stacked on top.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    });
                } else {
                    // With no loaded interstitial the user is not kept waiting: the screen opens
                    // first and StartApp then shows its own ad.
                    Intent i = new Intent(HomeMainActivityWhatsChat.this, DirectHomeMainActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                    StartAppAd.showAd(this);
                }
                break;
            case R.id.ivCleaner:
                // Status and Cleaner use the Google interstitial, which is checked with isLoaded
                // rather than isAdLoaded.
                if (MyApplication.mInterstitialAd.isLoaded()) {
                    MyApplication.ADSDialog(HomeMainActivityWhatsChat.this);
                    MyApplication.mInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            // Each reload of the Google interstitial is given a fresh AdRequest.
                            MyApplication.mInterstitialAd.loadAd(new AdRequest.Builder().build());
                            Intent intent = new Intent(HomeMainActivityWhatsChat.this, CleanerMainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    });
                } else {
                    Intent intent = new Intent(HomeMainActivityWhatsChat.this, CleanerMainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    StartAppAd.showAd(this);
                }
                break;
            // Same ad gate as Cleaner, but it opens the status saver screen
            // MainSubActivityWhatsChat.
            case R.id.ivStatus:
                if (MyApplication.mInterstitialAd.isLoaded()) {
                    MyApplication.ADSDialog(HomeMainActivityWhatsChat.this);
                    MyApplication.mInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            MyApplication.mInterstitialAd.loadAd(new AdRequest.Builder().build());
                            Intent intent = new Intent(HomeMainActivityWhatsChat.this, MainSubActivityWhatsChat.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    });
                } else {
                    Intent intent = new Intent(HomeMainActivityWhatsChat.this, MainSubActivityWhatsChat.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    StartAppAd.showAd(this);
                }
                break;
            // Mirrors the Direct case with the Facebook interstitial, but opens
            // MainActivityWhatsChat.
            case R.id.ivScan:
                if (MyApplication.interstitialAd.isAdLoaded()) {
                    MyApplication.FBADSDialog(HomeMainActivityWhatsChat.this);
                    MyApplication.interstitialAd.setAdListener(new AbstractAdListener() {
                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            super.onInterstitialDismissed(ad);
                            MyApplication.interstitialAd.loadAd();
                            Intent intent = new Intent(HomeMainActivityWhatsChat.this, MainActivityWhatsChat.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    });
                } else {
                    Intent i = new Intent(HomeMainActivityWhatsChat.this, MainActivityWhatsChat.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                    StartAppAd.showAd(this);
                }
                break;

            case R.id.rate:
                // The store listing is built from this app's own package name; for example,
                // package a.b gives details?id=a.b.
                Intent rate = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(rate);
                break;
            case R.id.share:
                String appName = getResources().getString(R.string.app_name);
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                // The shared text is the app name, a line break and a colon, followed by the same
                // store listing address used by rate.
                shareIntent.putExtra(Intent.EXTRA_TEXT, appName+" \n : "+"https://play.google.com/store/apps/details?id=" + getPackageName());
                // Plain text type lets any app that accepts text handle the share; no chooser is
                // built, so the system resolves the target.
                shareIntent.setType("text/plain");
                startActivity(shareIntent);
                break;
            case R.id.privacy:
                if (MyApplication.interstitialAd.isAdLoaded()) {
                    MyApplication.FBADSDialog(HomeMainActivityWhatsChat.this);
                    MyApplication.interstitialAd.setAdListener(new AbstractAdListener() {
                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            super.onInterstitialDismissed(ad);
                            MyApplication.interstitialAd.loadAd();
                            // Unlike the feature tiles, Privacy is started without extra flags, so
                            // it stacks normally above home.
                            startActivity(new Intent(HomeMainActivityWhatsChat.this, PrivacyWhatsChat.class));
                        }
                    });
                } else {
                    startActivity(new Intent(HomeMainActivityWhatsChat.this, PrivacyWhatsChat.class));
                    StartAppAd.showAd(this);

                }
            break;
            case R.id.more:
                // The developer page id comes from MainAds.MoreApps rather than from the package
                // name.
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=" + MainAds.MoreApps));
                startActivity(i);
                break;



        }
    }

    private void AdLoadBanner2() {
        if (CheckInternet.isNetworkAvailable(HomeMainActivityWhatsChat.this))
        {
            // Uses the fb_banner2 placement, distinct from the fb_banner1 placement used by the
            // help screen.
            adView = new com.facebook.ads.AdView(HomeMainActivityWhatsChat.this, getResources().getString(R.string.fb_banner2), AdSize.BANNER_HEIGHT_50);

            ((RelativeLayout) findViewById(R.id.ads2)).addView(adView);
            adView.loadAd();
            adView.setAdListener(new AbstractAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    super.onError(ad, adError);
                    // Fall back to a StartApp banner when the Facebook banner fails
                    RelativeLayout d_banner_liner = findViewById(R.id.ads2);
                    Banner banner = new Banner(HomeMainActivityWhatsChat.this);
                    RelativeLayout.LayoutParams bannerParameters =
                            new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                                    RelativeLayout.LayoutParams.WRAP_CONTENT);
                    // Pins the fallback StartApp banner to the bottom of the ads2 container.
                    bannerParameters.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    d_banner_liner.addView(banner, bannerParameters);
                }
            });
        } else {
            RelativeLayout btmbnr= findViewById(R.id.btm1);
            // Hidden with GONE when offline, so the banner area takes no layout space.
            btmbnr.setVisibility(View.GONE);
        }
    }
}
