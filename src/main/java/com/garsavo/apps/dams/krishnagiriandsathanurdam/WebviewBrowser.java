/*
 * Loads the address passed in EXTRA_WEBSITE_ADDRESS into a WebView with JavaScript enabled, and
 * shows a loading dialog until a page finishes loading. Links followed inside the page open in the
 * same WebView, and the screen closes at once when no address is given.
 */
package com.garsavo.apps.dams.krishnagiriandsathanurdam;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebviewBrowser extends AppCompatActivity {
    /**
     * Intent extra key that callers must fill with the address to open.
     */
    public static final String EXTRA_WEBSITE_ADDRESS =
            "website_address";
    WebView webView;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_browser);
        String address = getIntent().getStringExtra(EXTRA_WEBSITE_ADDRESS);
        // Returns right after finish(), so no WebView load or dialog is started for a missing or
        // empty address.
        if (address == null || address.isEmpty()) {
            finish();
            return;
        }

        webView = (WebView) findViewById(R.id.nyc_poi_webview);
        webView.loadUrl(address);


        // The dialog is shown after loading has started, and a touch outside it dismisses it
        // early.
        progressDialog = new ProgressDialog(WebviewBrowser.this,
                R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
        progressDialog.setCanceledOnTouchOutside(true);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {

            public void onPageFinished(WebView view, String url) {
                // The dialog is shown only once, so this check turns later calls, such as
                // redirects or pages opened from links, into no-ops.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

        });

    }

    @Override
    protected void onDestroy() {
        // A page still loading leaves the dialog showing; it goes with the screen.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}
