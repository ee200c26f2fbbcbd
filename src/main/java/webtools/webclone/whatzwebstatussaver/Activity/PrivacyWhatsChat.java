/*
 * Displays the privacy layout and closes itself when that layout's back button is tapped.
 */
package webtools.webclone.whatzwebstatussaver.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import webtools.webclone.whatzwebstatussaver.R;

/**
 * Shows the app's privacy policy, with a back button that closes it.
 */
public class PrivacyWhatsChat extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        findViewById(R.id.backbtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() removes this screen, which returns the user to whichever activity
                // started it.
                finish();
            }
        });
    }
}
