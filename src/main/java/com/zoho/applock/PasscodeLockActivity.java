package com.zoho.applock;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.zoho.erp.retail.R;
import com.zoho.finance.common.BaseAppDelegate;


import applock.AppLockManager;

/**
 * The lock screen shown when the app comes back after the lock timeout. It asks the 4-digit
 * passcode and compares its SHA-256 with PASSCODE as {@link PasscodeSettingsActivity} stores it;
 * a match unlocks the app and closes the screen, a mismatch shows the error. "Forgot passcode"
 * opens {@link ForgotPasscodeDialog}, which sets this screen's result and finishes it.
 */
public class PasscodeLockActivity extends AppCompatActivity
        implements ForgotPasscodeDialog.ForgotPasscodeListener {

    private static final int PASSCODE_LENGTH = 4;

    private EditText passcodeInput;
    private TextView errorText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.passcode_lock_activity);
        passcodeInput = findViewById(R.id.passcode_lock_input);
        errorText = findViewById(R.id.passcode_lock_error);

        passcodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == PASSCODE_LENGTH) {
                    checkPasscode(s.toString());
                } else if (s.length() > 0) {
                    errorText.setVisibility(View.GONE);
                }
            }
        });
        findViewById(R.id.passcode_lock_forgot).setOnClickListener(v -> {
            ForgotPasscodeDialog dialog = new ForgotPasscodeDialog();
            dialog.host = this;
            dialog.show(getSupportFragmentManager(), "forgot_passcode_dialog");
        });
        // Back does not get past the lock: it leaves the app instead.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                moveTaskToBack(true);
            }
        });
    }

    private void checkPasscode(String passcode) {
        String stored = BaseAppDelegate.instance.getAppPreferences().getString("PASSCODE", null);
        if (stored != null && stored.equals(PasscodeSettingsActivity.hash(passcode))) {
            AppLockManager.getInstance().onUnlocked();
            finish();
        } else {
            errorText.setVisibility(View.VISIBLE);
            passcodeInput.setText("");
        }
    }
}
