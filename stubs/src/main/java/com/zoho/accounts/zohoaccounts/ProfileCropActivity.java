// Stand-in for the sign-in SDK's profile-photo crop screen: there is no accounts server to send a
// photo to, so it crops nothing and answers cancelled, with its launching intent as the data, as
// its cancel does.
package com.zoho.accounts.zohoaccounts;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class ProfileCropActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(Activity.RESULT_CANCELED, getIntent());
        finish();
    }
}
