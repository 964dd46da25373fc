// Stand-in for the sign-in SDK's sign-in tab activity. The real one opens the accounts server's
// sign-in (url_for 0) or sign-up (url_for 1) page in a custom tab; with no accounts server here it
// runs the SDK's sign-in step (ChromeTabUtil.startSignIn) for the chosen data centre and closes.
package com.zoho.accounts.zohoaccounts;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class ChromeTabActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ChromeTabUtil tab = new ChromeTabUtil();
        tab.setUrlFor(getIntent().getIntExtra("com.zoho.accounts.url_for", 0));
        tab.setActivity(this);
        tab.startSignIn(this, Boolean.FALSE);
        finish();
    }
}
