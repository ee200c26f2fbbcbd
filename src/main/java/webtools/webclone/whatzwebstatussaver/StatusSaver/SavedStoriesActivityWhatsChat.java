/*
 * Reuses the recent-status list on the saved folder, and taps on a row do nothing.
 */
package webtools.webclone.whatzwebstatussaver.StatusSaver;

import android.view.View;
import android.widget.AdapterView;

import java.io.File;

/**
 * Lists the statuses saved into the app's folder, with the same list as the recent screen.
 */
public class SavedStoriesActivityWhatsChat extends RecentStoriesActivityWhatsChat {

    @Override
    File folder() {
        return savedFolder();
    }

    // These are already saved: a tap copies nothing.
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
