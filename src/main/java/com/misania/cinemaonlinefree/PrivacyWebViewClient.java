/*
 * Intercepts every link tapped in the host's web view. Terms and privacy page URLs, and any
 * YouTube URL, are replaced by the host's stored terms or privacy text wrapped in an inline
 * dark-themed HTML page. Any other URL is handed to the system as a view intent.
 */
package com.misania.cinemaonlinefree;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class PrivacyWebViewClient extends WebViewClient {

    final movugrid host;

    PrivacyWebViewClient(movugrid host) {
        this.host = host;
    }

    // terms, privacy and youtube links show the preloaded text in place; other links open externally
    @Override
    @SuppressLint("NewApi")
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The style block loads a font from the app's assets and draws white, justified text on a
        // dark background with gold, bold, undecorated links.
        if (url.contains("/mvlite/privacy/term.html")) {
            view.loadDataWithBaseURL(null, "<html><head>" + "<style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///android_asset/fonts/DesIcMat.ttf\")}body{font-family: MyFont;color: #ffffff;text-align:justify;background: #181818} a{color:#dfba19; text-decoration:none; font-weight:bold;}</style>" + "</head><body>" + host.termsText + "</body></html>", null, null, null);
        } else if (url.contains("/mvlite/privacy/index.html")) {
            view.loadDataWithBaseURL(null, "<html><head>" + "<style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///android_asset/fonts/DesIcMat.ttf\")}body{font-family: MyFont;color: #ffffff;text-align:justify;background: #181818} a{color:#dfba19; text-decoration:none; font-weight:bold;}</style>" + "</head><body>" + host.privacyText + "</body></html>", null, null, null);
        } else if (url.contains("youtube.com")) {
            // YouTube links get the same privacy text as the privacy page, not the video.
            view.loadDataWithBaseURL(null, "<html><head>" + "<style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///android_asset/fonts/DesIcMat.ttf\")}body{font-family: MyFont;color: #ffffff;text-align:justify;background: #181818} a{color:#dfba19; text-decoration:none; font-weight:bold;}</style>" + "</head><body>" + host.privacyText + "</body></html>", null, null, null);
        } else {
            // A link that no installed app handles is ignored.
            try {
                view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
            }
        }
        // Returning true for every URL means the web view itself never navigates; only the
        // branches above decide what is shown.
        return true;
    }
}
