package com.zoho.applock;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.zoho.erp.retail.R;
import com.zoho.finance.common.BaseAppDelegate;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The app lock's settings screen: turns the passcode lock on or off, changes the passcode and
 * picks how long the app may stay in the background before the passcode is asked again. The
 * choices are kept in the app preferences as PASSCODE_STATUS (1 = lock on, 0 = off),
 * WHICH_LOCK_STATUS (0 = immediately, 1, 5 or 10 minutes, as in {@link PasscodeTimeoutDialog})
 * and PASSCODE (the SHA-256 of the 4-digit passcode, never the digits themselves); every change
 * is handed to the app lock manager at once. Callers say where they start it from in
 * INTENT_STARTED_FROM.
 */
public class PasscodeSettingsActivity extends AppCompatActivity
        implements PasscodeTimeoutDialog.TimeoutSelectionListener {

    private static final int PASSCODE_LENGTH = 4;

    private SwitchCompat passcodeSwitch;
    private TextView changePasscode;
    private TextView timeoutValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.passcode_settings_activity);
        setTitle(R.string.passcode_settings_title);
        passcodeSwitch = findViewById(R.id.passcode_switch);
        changePasscode = findViewById(R.id.change_passcode);
        timeoutValue = findViewById(R.id.lock_timeout_value);

        passcodeSwitch.setOnClickListener(v -> {
            if (passcodeSwitch.isChecked()) {
                // The lock goes on only once a passcode has been entered twice alike.
                passcodeSwitch.setChecked(false);
                askPasscode();
            } else {
                preferences().edit().putInt("PASSCODE_STATUS", 0).remove("PASSCODE").apply();
                onSettingsChanged();
            }
        });
        changePasscode.setOnClickListener(v -> askPasscode());
        findViewById(R.id.lock_timeout_layout).setOnClickListener(v -> {
            PasscodeTimeoutDialog dialog = new PasscodeTimeoutDialog();
            Bundle args = new Bundle();
            args.putInt("checkMessageData", preferences().getInt("WHICH_LOCK_STATUS", 0));
            dialog.setArguments(args);
            dialog.show(getSupportFragmentManager(), "passcode_timeout_dialog");
        });
        updateViews();
    }

    @Override
    public void onTimeoutSelected(int selectedIndex) {
        preferences().edit().putInt("WHICH_LOCK_STATUS", selectedIndex).apply();
        onSettingsChanged();
    }

    private SharedPreferences preferences() {
        return BaseAppDelegate.instance.getAppPreferences();
    }

    private boolean isLockOn() {
        return preferences().getInt("PASSCODE_STATUS", -1) == 1;
    }

    private void onSettingsChanged() {
        BaseAppDelegate.instance.updateAppLock();
        updateViews();
    }

    private void updateViews() {
        boolean lockOn = isLockOn();
        passcodeSwitch.setChecked(lockOn);
        changePasscode.setEnabled(lockOn);
        findViewById(R.id.lock_timeout_layout).setEnabled(lockOn);
        int which = preferences().getInt("WHICH_LOCK_STATUS", 0);
        int[] labels = {R.string.app_lock_immediately, R.string.app_lock_after_1_minutes,
                R.string.app_lock_after_5_minutes, R.string.app_lock_after_10_minutes};
        timeoutValue.setText(labels[which >= 0 && which < labels.length ? which : 0]);
    }

    /** Asks for the new passcode, then for it again; only a matching pair turns the lock on. */
    private void askPasscode() {
        showPasscodeDialog(R.string.passcode_settings_enter, first ->
                showPasscodeDialog(R.string.passcode_settings_confirm, second -> {
                    if (!first.equals(second)) {
                        Toast.makeText(this, R.string.passcode_settings_mismatch, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    preferences().edit()
                            .putString("PASSCODE", hash(first))
                            .putInt("PASSCODE_STATUS", 1)
                            // The timeout shown (immediately until one is picked) is kept with it:
                            // the privacy screen's lock status reads a missing one as no timeout.
                            .putInt("WHICH_LOCK_STATUS", preferences().getInt("WHICH_LOCK_STATUS", 0))
                            .apply();
                    onSettingsChanged();
                }));
    }

    private interface PasscodeEntered {
        void onEntered(String passcode);
    }

    private void showPasscodeDialog(int titleRes, PasscodeEntered onEntered) {
        EditText input = new EditText(this);
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSCODE_LENGTH)});
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(titleRes)
                .setView(input)
                .setPositiveButton(R.string.generalsettings_applock_ok, null)
                .setNegativeButton(R.string.generalsettings_applock_cancel, null)
                .create();
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            String passcode = input.getText().toString();
            // Only a full-length passcode closes the dialog.
            if (passcode.length() != PASSCODE_LENGTH) {
                input.setError(getString(R.string.passcode_settings_enter));
                return;
            }
            dialog.dismiss();
            onEntered.onEntered(passcode);
        }));
        dialog.show();
    }

    /** The stored form of a passcode: its SHA-256 as lowercase hex; the lock screen compares with it. */
    static String hash(String passcode) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(passcode.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
