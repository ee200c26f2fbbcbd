/*
 * Robolectric tests of the screens opened from home: the WhatsApp Web view, privacy, direct chat
 * and the cleaner. Each is checked through its views, toasts and started intents. write() is
 * shared with StatusSaverTest for building files under Robolectric's external storage directory.
 */
package webtools.webclone.whatzwebstatussaver.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import webtools.webclone.whatzwebstatussaver.DirectChat.DirectHomeMainActivity;
import webtools.webclone.whatzwebstatussaver.R;
import webtools.webclone.whatzwebstatussaver.whatscleaner.CleanerMainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static webtools.webclone.whatzwebstatussaver.Activity.HomeMainActivityWhatsChatTest.click;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Creates the parent folders first. With no bytes given it makes an empty file, as used for
     * .nomedia.
     */
    public static void write(File file, byte... bytes) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
    }

    @Test
    public void scanScreenLoadsWhatsAppWebAsDesktopAndOpensHelp() {
        Activity web = Robolectric.setupActivity(MainActivityWhatsChat.class);
        WebView webView = web.findViewById(R.id.webview);
        assertEquals("https://web.whatsapp.com/", shadowOf(webView).getLastLoadedUrl());
        // Only the desktop platform token is checked, so any other desktop user agent string would
        // also pass.
        assertTrue(webView.getSettings().getUserAgentString().contains("Windows NT"));
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertEquals(HelpActivityWhatsChat.class.getName(), click(web, R.id.help).getComponent().getClassName());
    }

    @Test
    public void privacyShowsPolicyAndBackCloses() {
        Activity privacy = Robolectric.setupActivity(PrivacyWhatsChat.class);
        // The policy text is expected as the second child of the layout's root view.
        ViewGroup root = (ViewGroup) ((ViewGroup) privacy.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(privacy.getString(R.string.privacy_text), ((TextView) root.getChildAt(1)).getText().toString());
        privacy.findViewById(R.id.backbtn).performClick();
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void directChatEncodesMessageOrAsksForNumber() {
        Activity direct = Robolectric.setupActivity(DirectHomeMainActivity.class);
        ((EditText) direct.findViewById(R.id.message)).setText("Hi there & bye");
        // The number field is still empty, so nothing starts and the enter-number toast shows.
        assertNull(click(direct, R.id.send));
        assertEquals("Enter a phone number", ShadowToast.getTextOfLatestToast());
        ((EditText) direct.findViewById(R.id.number)).setText("15551234567");
        // Spaces become %20 and the message's & becomes %26, so the & stays inside the text
        // parameter.
        assertEquals("https://api.whatsapp.com/send?phone=15551234567&text=Hi%20there%20%26%20bye",
                click(direct, R.id.send).getDataString());
    }

    @Test
    public void cleanerCountsFoldersAndDeletesConfirmedOne() throws IOException {
        File media = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media");
        // Images holds two files of 10 and 20 bytes, one of them in a subfolder; Video holds one
        // 5-byte file.
        write(new File(media, "Images/a.jpg"), new byte[10]);
        write(new File(media, "Images/Sent/b.jpg"), new byte[20]);
        write(new File(media, "Video/c.mp4"), new byte[5]);
        Activity cleaner = Robolectric.setupActivity(CleanerMainActivity.class);
        ListView list = cleaner.findViewById(R.id.list);
        // Rows come in sorted order, Images then Video, each made of the name, a newline, the
        // count and the formatted size.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Images\n2 files, " + Formatter.formatFileSize(cleaner, 30), list.getAdapter().getItem(0));
        assertEquals("Video\n1 files, " + Formatter.formatFileSize(cleaner, 5), list.getAdapter().getItem(1));

        list.performItemClick(null, 0, 0);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs any work that the click posted to the main looper before the files are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new File(media, "Images/a.jpg").exists());
        // The subfolder's file is deleted too, while Video is untouched and the emptied Images row
        // stays with 0 files.
        assertFalse(new File(media, "Images/Sent/b.jpg").exists());
        assertTrue(new File(media, "Video/c.mp4").exists());
        assertEquals("Images\n0 files, " + Formatter.formatFileSize(cleaner, 0), list.getAdapter().getItem(0));
    }
}
