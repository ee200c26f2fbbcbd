/*
 * Robolectric tests of the status saver. They cover the menu screen's buttons and ad containers,
 * the back buttons of the use and help screens, and the recent and saved lists. The lists are
 * built from files written under Robolectric's external storage. The recent test writes files into
 * the WhatsApp status folder, taps one, and then reads the saved list back.
 */
package webtools.webclone.whatzwebstatussaver.StatusSaver;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import webtools.webclone.whatzwebstatussaver.Activity.HelpActivityWhatsChat;
import webtools.webclone.whatzwebstatussaver.R;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static webtools.webclone.whatzwebstatussaver.Activity.HomeMainActivityWhatsChatTest.click;
import static webtools.webclone.whatzwebstatussaver.Activity.ScreensTest.write;

@RunWith(RobolectricTestRunner.class)
public class StatusSaverTest {
    /**
     * The same path that RecentStoriesActivityWhatsChat.folder() lists.
     */
    File statuses = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");

    @Test
    public void menuOpensItsScreensAndNativeErrorSwapsContainers() {
        Activity menu = Robolectric.setupActivity(MainSubActivityWhatsChat.class);
        // After the native ad reports its load error, nativeAds is expected to be hidden and
        // sNativeAds shown.
        assertEquals(View.GONE, menu.findViewById(R.id.nativeAds).getVisibility());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.sNativeAds).getVisibility());
        assertEquals(RecentStoriesActivityWhatsChat.class.getName(), click(menu, R.id.recent_story).getComponent().getClassName());
        Intent saved = click(menu, R.id.saved_stories);
        assertEquals(SavedStoriesActivityWhatsChat.class.getName(), saved.getComponent().getClassName());
        // The saved screen is opened with callingactivity set to maincall.
        assertEquals("maincall", saved.getStringExtra("callingactivity"));
        assertEquals(UseAppActivityWhatsChat.class.getName(), click(menu, R.id.use_stories).getComponent().getClassName());
    }

    @Test
    public void backButtonsCloseUseAndHelpScreens() {
        // Both screens must have a backbtn that finishes them.
        for (Class<? extends Activity> screen : new Class[]{UseAppActivityWhatsChat.class, HelpActivityWhatsChat.class}) {
            Activity activity = Robolectric.setupActivity(screen);
            activity.findViewById(R.id.backbtn).performClick();
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void recentListsStatusesAndTapSavesACopy() throws IOException {
        // The .nomedia file is empty and filtered out, which leaves two rows; sorting puts a.jpg
        // at 0 and b.mp4 at 1.
        write(new File(statuses, ".nomedia"));
        write(new File(statuses, "a.jpg"), (byte) 9);
        write(new File(statuses, "b.mp4"), (byte) 1, (byte) 2, (byte) 3, (byte) 4);
        ListView recent = Robolectric.setupActivity(RecentStoriesActivityWhatsChat.class).findViewById(R.id.list);
        assertEquals(2, recent.getAdapter().getCount());
        assertEquals("b.mp4", recent.getAdapter().getItem(1));

        // Tapping row 1 copies b.mp4 byte for byte into StatusSaver, and the saved screen then
        // lists it as its only row.
        recent.performItemClick(null, 1, 1);
        File copy = new File(Environment.getExternalStorageDirectory(), "StatusSaver/b.mp4");
        assertArrayEquals(new byte[]{1, 2, 3, 4}, Files.readAllBytes(copy.toPath()));
        ListView saved = Robolectric.setupActivity(SavedStoriesActivityWhatsChat.class).findViewById(R.id.list);
        assertEquals(1, saved.getAdapter().getCount());
        assertEquals("b.mp4", saved.getAdapter().getItem(0));
    }

    @Test
    public void missingWhatsAppFolderGivesEmptyList() {
        // Expects an empty list when no status files exist, which is the case where listFiles
        // returns null.
        ListView recent = Robolectric.setupActivity(RecentStoriesActivityWhatsChat.class).findViewById(R.id.list);
        assertEquals(0, recent.getAdapter().getCount());
    }
}
