/*
 * Answers in one call whether a network is connected right now, by asking the system
 * ConnectivityManager for its active network.
 */
package webtools.webclone.whatzwebstatussaver;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected network, so screens request banners only when online.
 */
public class CheckInternet {
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network, as in airplane mode, the info is null and the answer is false.
        return info != null && info.isConnected();
    }
}
