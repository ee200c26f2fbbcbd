/*
 * Robolectric tests of the home screen. They cover the launcher entry, the bottom banner with and
 * without a network, the tiles with and without a loaded interstitial, and the store links.
 * click() is shared with the other test classes. The ad tests replace the static interstitials on
 * MyApplication with subclasses that report themselves loaded.
 */
package webtools.webclone.whatzwebstatussaver.Activity;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.startapp.android.publish.ads.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import webtools.webclone.whatzwebstatussaver.DirectChat.DirectHomeMainActivity;
import webtools.webclone.whatzwebstatussaver.MainAds;
import webtools.webclone.whatzwebstatussaver.MyApplication;
import webtools.webclone.whatzwebstatussaver.R;
import webtools.webclone.whatzwebstatussaver.StatusSaver.MainSubActivityWhatsChat;
import webtools.webclone.whatzwebstatussaver.whatscleaner.CleanerMainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeMainActivityWhatsChatTest {
    /**
     * The store page of this package; both rate and share must point here.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=webtools.webclone.whatzwebstatussaver";
    Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns null when the click started nothing. getNextStartedActivity also takes the intent
     * off the recorded queue, so each click sees only what it started.
     */
    public static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void launcherOpensHomeWithBannerAndFallback() {
        assertTrue(app instanceof MyApplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(HomeMainActivityWhatsChat.class.getName(), launch.getComponent().getClassName());
        // Idling lets the Facebook banner's load error, which is posted to the main thread, run.
        // The test expects a startapp Banner to be added after the failed AdView.
        Activity home = Robolectric.buildActivity(HomeMainActivityWhatsChat.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup ads = home.findViewById(R.id.ads2);
        assertEquals(2, ads.getChildCount());
        assertTrue(ads.getChildAt(0) instanceof AdView);
        assertTrue(ads.getChildAt(1) instanceof Banner);
    }

    @Test
    public void offlineHidesBottomBanner() {
        // With no active network CheckInternet answers false, so the bottom area is expected to be
        // gone and no ad view added.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Activity home = Robolectric.setupActivity(HomeMainActivityWhatsChat.class);
        assertEquals(View.GONE, home.findViewById(R.id.btm1).getVisibility());
        assertEquals(0, ((ViewGroup) home.findViewById(R.id.ads2)).getChildCount());
    }

    @Test
    public void tilesOpenTheirScreensAtOnceWithNoAdLoaded() {
        // Neither interstitial reports itself loaded here, so each tile must start its screen
        // directly on click.
        Activity home = Robolectric.setupActivity(HomeMainActivityWhatsChat.class);
        int[] tiles = {R.id.ivScan, R.id.ivStatus, R.id.ivDirect, R.id.ivCleaner, R.id.privacy};
        Class<?>[] screens = {MainActivityWhatsChat.class, MainSubActivityWhatsChat.class,
                DirectHomeMainActivity.class, CleanerMainActivity.class, PrivacyWhatsChat.class};
        for (int i = 0; i < tiles.length; i++) {
            assertEquals(screens[i].getName(), click(home, tiles[i]).getComponent().getClassName());
        }
    }

    /**
     * The click starts nothing at first; it shows the loading dialog. One second later the dialog
     * is gone and the screen is expected to have started once the ad closed.
     */
    private void assertOpensAfterAd(int tile, Class<?> screen) {
        Activity home = Robolectric.setupActivity(HomeMainActivityWhatsChat.class);
        assertNull(click(home, tile));
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // One second matches the 1000 ms postDelayed in MyApplication.showAfterDialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(loading.isShowing());
        assertEquals(screen.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void facebookInterstitialOpensScreenWhenDismissed() {
        // isAdLoaded is forced to true, and the inherited show() reports the ad dismissed at once.
        MyApplication.interstitialAd = new InterstitialAd(app, "test") {
            @Override
            public boolean isAdLoaded() {
                return true;
            }
        };
        assertOpensAfterAd(R.id.ivDirect, DirectHomeMainActivity.class);
    }

    @Test
    public void googleInterstitialOpensScreenWhenClosed() {
        // isLoaded is forced to true so that the tile takes the Google ad path.
        MyApplication.mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(app) {
            @Override
            public boolean isLoaded() {
                return true;
            }
        };
        assertOpensAfterAd(R.id.ivCleaner, CleanerMainActivity.class);
    }

    @Test
    public void rateShareAndMoreSendStorePages() {
        Activity home = Robolectric.setupActivity(HomeMainActivityWhatsChat.class);
        assertEquals(STORE, click(home, R.id.rate).getDataString());
        Intent share = click(home, R.id.share);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text is the app title, a newline, " : " and then the store link.
        assertEquals("Whats Web Status Saver \n : " + STORE, share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("https://play.google.com/store/apps/developer?id=" + MainAds.MoreApps,
                click(home, R.id.more).getDataString());
    }
}
