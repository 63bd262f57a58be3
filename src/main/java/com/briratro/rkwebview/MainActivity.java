/*
 * Shows web pages in one WebView, loading the http or https URL carried by the launching intent,
 * or a fixed default address otherwise. onCreate configures the view and installs a client that
 * keeps web links inside it and hands other schemes to the system before closing. show() then
 * picks the URL. onNewIntent replaces the stored intent and calls show() again, so a later link
 * reuses the same view. The back key walks the view's page history before falling back to default
 * handling.
 */
package com.briratro.rkwebview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class MainActivity extends Activity{

    private static final String SCHEME_HTTPS = "https";
    private static final String SCHEME_HTTP = "http";

    /**
     * Loaded whenever there is no intent or its scheme is neither http nor https.
     */
    private static final String DEFAULT_URL = "http://space.example";
    private WebView mWebView = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if(mWebView == null) {
            mWebView = findViewById(R.id.default_web_view);
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.getSettings().setSupportMultipleWindows(false);
            mWebView.getSettings().setSaveFormData(false);
            mWebView.getSettings().setAllowFileAccess(false);
            mWebView.getSettings().setDatabaseEnabled(false);
            mWebView.getSettings().setNeedInitialFocus(false);
            mWebView.getSettings().setUseWideViewPort(false);
            mWebView.getSettings().setSupportZoom(false);
            mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);

            // Non-web links are handed to the system, web links stay in this view
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    Uri uri = Uri.parse(url);
                    if(!uri.getScheme().equals(SCHEME_HTTP) && !uri.getScheme().equals(SCHEME_HTTPS)) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setData(uri);
                        startActivity(intent);
                        // Closes this screen once another app has been asked to open the link.
                        finish();
                    } else {
                        view.loadUrl(url);
                    }
                    // Returning true in both branches stops the WebView from loading the URL by
                    // itself; http and https pages load only through the explicit loadUrl call
                    // above.
                    return true;
                }
            });
        }
        show();
    }

    private void showDefault() {
        if(mWebView != null) {
            mWebView.loadUrl(DEFAULT_URL);
        }
    }

    private void show() {
        Intent intent = getIntent();
        if(intent != null) {
            String scheme = intent.getScheme();
            // TextUtils.isEmpty covers a missing scheme before the equals calls, so a plain
            // launcher start with no data goes to the default address.
            if(!TextUtils.isEmpty(scheme) && (scheme.equals(SCHEME_HTTPS) || scheme.equals(SCHEME_HTTP))) {
                mWebView.loadUrl(intent.getData().toString());
            } else {
                showDefault();
            }
        } else {
            showDefault();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent() calls return it, then shows its URL.
        setIntent(intent);
        show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mWebView != null && keyCode == KeyEvent.KEYCODE_BACK) {
            // Only a visible view with history consumes the key; otherwise the activity's default
            // back handling runs.
            if (mWebView.canGoBack() && mWebView.getVisibility() == View.VISIBLE) {
                mWebView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
