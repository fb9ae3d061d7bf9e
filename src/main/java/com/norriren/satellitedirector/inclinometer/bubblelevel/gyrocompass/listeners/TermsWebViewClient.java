/*
 * Routes every link the terms page follows back into the same WebView, so the page stays inside
 * the dialog.
 */
package com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.listeners;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.activities.Home_Activity;

/**
 * Keeps the links of the terms page inside the terms dialog's WebView.
 */
public final class TermsWebViewClient extends WebViewClient {
    public final Home_Activity activity;

    public TermsWebViewClient(Home_Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading the URL in this view and returning true tells the WebView that the app handled
        // the link, so no other app is asked to open it.
        view.loadUrl(url);
        return true;
    }
}
