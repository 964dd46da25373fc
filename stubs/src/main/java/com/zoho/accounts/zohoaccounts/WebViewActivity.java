// Stand-in for the sign-in SDK's in-app browser of accounts pages (opened by ChromeTabUtil with
// the page in "com.zoho.accounts.url"): a plain WebView showing that page.
package com.zoho.accounts.zohoaccounts;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

public class WebViewActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String url = getIntent().getStringExtra("com.zoho.accounts.url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
