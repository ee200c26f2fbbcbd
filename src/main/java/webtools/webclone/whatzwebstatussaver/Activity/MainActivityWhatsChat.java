/*
 * Shows WhatsApp Web in a WebView. onCreate configures the settings, installs a plain
 * WebViewClient, loads the site and wires the help button. The settings must be in place before
 * loadUrl, because the first request and the page's scripts already depend on them.
 */
package webtools.webclone.whatzwebstatussaver.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import webtools.webclone.whatzwebstatussaver.R;

/**
 * WhatsApp Web inside a WebView. The site shows its QR code only to desktop browsers, so the
 * WebView presents a desktop user agent.
 */
public class MainActivityWhatsChat extends Activity {
    static final String DESKTOP_USER_AGENT = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36";
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whatsweb_main);
        webView = findViewById(R.id.webview);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // DOM storage is off by default in a WebView; turning it on gives pages localStorage and
        // sessionStorage.
        settings.setDomStorageEnabled(true);
        // Set before loadUrl so that the very first request already carries the desktop user
        // agent.
        settings.setUserAgentString(DESKTOP_USER_AGENT);
        // Keeps every page inside the WebView instead of handing links to a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl("https://web.whatsapp.com/");
        findViewById(R.id.help).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens help on top of this screen, which stays in the back stack with its loaded
                // page.
                startActivity(new Intent(MainActivityWhatsChat.this, HelpActivityWhatsChat.class));
            }
        });
    }
}
