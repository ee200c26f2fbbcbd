/*
 * Builds a WhatsApp click-to-chat link from the typed number and message and hands it through
 * ACTION_VIEW to whatever app handles it. An empty number shows a toast and starts nothing.
 */
package webtools.webclone.whatzwebstatussaver.DirectChat;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import webtools.webclone.whatzwebstatussaver.R;

/**
 * Opens a WhatsApp chat with a number that is not saved as a contact, with a message ready.
 */
public class DirectHomeMainActivity extends Activity {
    EditText number, message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_direct);
        number = findViewById(R.id.number);
        message = findViewById(R.id.message);
        findViewById(R.id.send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = number.getText().toString();
                // Only the empty string stops here; any other text, spaces included, goes on into
                // the link.
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(DirectHomeMainActivity.this, R.string.enter_number, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Uri.encode escapes the message so that its own & cannot end the text parameter:
                // "Hi there & bye" becomes Hi%20there%20%26%20bye. The number is inserted exactly
                // as typed.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone="
                        + phone + "&text=" + Uri.encode(message.getText().toString()))));
            }
        });
    }
}
