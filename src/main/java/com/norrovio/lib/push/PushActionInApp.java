/*
 * Shows the page at the push's url extra in a web view with JavaScript and DOM storage enabled. A
 * close button finishes the activity. Navigations that start from a tapped element open in an
 * external app, and the rest load inside the view.
 */
package com.norrovio.lib.push;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.norrovio.lib.R;

/**
 * Shows a simple in-app message in a web view; started by {@link InAppCreator}.
 */
public class PushActionInApp extends Activity {

    private WebView webView;

    private Button closeButton;

    private void setWebClient() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A hit-test type above 0 (UNKNOWN_TYPE) is taken as a tap on an element such as a
                // link. The URL then goes to an external ACTION_VIEW app.
                if (view.getHitTestResult().getType() > 0) {
                    Intent tempIntent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        view.getContext().startActivity(tempIntent);
                    } catch (android.content.ActivityNotFoundException e) {
                        // no installed app handles this link; stay on the message
                    }
                    // Returning true stops the web view from also loading the URL itself, even
                    // when no app could open it.
                    return true;
                } else {
                    view.loadUrl(url);
                    return false;
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.am_inapp);
        Bundle extras = getIntent().getExtras();
        String url = extras.getString("url");

        closeButton = findViewById(R.id.am_inapp_close_button);
        webView = findViewById(R.id.am_inapp_webview);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setWebClient();
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // Wide viewport combined with overview mode zooms the page out to fit the screen width.
        webView.getSettings().setUseWideViewPort(true);
        webView.loadUrl(url);
    }

}
