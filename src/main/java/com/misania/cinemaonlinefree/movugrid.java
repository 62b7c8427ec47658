/*
 * The privacy screen, opened from the home row that has no code. It shows privacy_text in a
 * WebView as HTML, keeps both texts in fields the tests read, and hands this activity to the
 * PrivacyWebViewClient it installs for link taps.
 */
package com.misania.cinemaonlinefree;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/** The privacy screen: shows the privacy policy, and the terms when their link is tapped. */
public class movugrid extends AppCompatActivity {

    String termsText;
    String privacyText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        termsText = getString(R.string.terms_text);
        privacyText = getString(R.string.privacy_text);
        WebView webView = new WebView(this);
        webView.setWebViewClient(new PrivacyWebViewClient(this));
        // With a null base URL the page gets an about:blank origin, so relative links in the HTML
        // have nothing to resolve against.
        webView.loadDataWithBaseURL(null, privacyText, "text/html", "UTF-8", null);
        setContentView(webView);
    }
}
