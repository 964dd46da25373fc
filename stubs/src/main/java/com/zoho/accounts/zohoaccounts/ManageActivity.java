// Stand-in for the sign-in SDK's account-management screen (switching and removing signed-in
// accounts on the accounts server): with no accounts server here it only says so and closes.
package com.zoho.accounts.zohoaccounts;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class ManageActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toast.makeText(this, "Accounts can't be managed here", Toast.LENGTH_SHORT).show();
        finish();
    }
}
