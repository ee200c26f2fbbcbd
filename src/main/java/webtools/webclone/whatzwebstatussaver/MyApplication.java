/*
 * Creates the Facebook and Google interstitials once, when the application starts, and begins
 * loading both. Both are kept in static fields that every screen reads. Screens call FBADSDialog
 * or ADSDialog; each shows a loading dialog on the calling activity, dismisses it after one second
 * and then calls show on the shared ad.
 */
package webtools.webclone.whatzwebstatussaver;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.os.Handler;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;

/**
 * Holds the two interstitials that the screens share, loaded once at start.
 */
public class MyApplication extends Application {
    /**
     * Public and static so that tests can replace either ad with their own subclass. onCreate
     * reassigns both fields whenever the application is created.
     */
    public static InterstitialAd interstitialAd;
    public static com.google.android.gms.ads.InterstitialAd mInterstitialAd;

    @Override
    public void onCreate() {
        super.onCreate();
        interstitialAd = new InterstitialAd(this, getString(R.string.fb_interstitial));
        interstitialAd.loadAd();
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.admob_interstitial));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public static void FBADSDialog(Activity activity) {
        showAfterDialog(activity, new Runnable() {
            @Override
            public void run() {
                interstitialAd.show();
            }
        });
    }

    public static void ADSDialog(Activity activity) {
        showAfterDialog(activity, new Runnable() {
            @Override
            public void run() {
                mInterstitialAd.show();
            }
        });
    }

    // The callers set the ad's listener right after this call, so the ad is shown a second later.
    private static void showAfterDialog(Activity activity, final Runnable show) {
        final ProgressDialog dialog = ProgressDialog.show(activity, null, activity.getString(R.string.loading_ad));
        // new Handler() binds to the calling thread's looper, so these methods must be called from
        // a thread that has one, normally the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The dialog is dismissed before show so that it is not left open behind the ad.
                dialog.dismiss();
                show.run();
            }
        }, 1000);
    }
}
