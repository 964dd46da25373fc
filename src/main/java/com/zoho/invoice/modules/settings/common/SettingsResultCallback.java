/*
 * Activity-result callback that refreshes the settings fragment's optional views. It acts when a
 * launched screen returns OK with a flag saying either that the Stripe configuration changed or
 * that the settings list needs refreshing.
 */
package com.zoho.invoice.modules.settings.common;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class SettingsResultCallback implements ActivityResultCallback<ActivityResult> {

    public final SettingsFragment fragment;

    public SettingsResultCallback(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(ActivityResult activityResult) {
        // -1 is Activity.RESULT_OK. A cancelled result, or an OK result with no data, leaves the
        // views unchanged.
        if (activityResult.getResultCode() == -1) {
            Intent data = activityResult.getData();
            if (data != null) {
                if (data.getBooleanExtra("is_stripe_configuration_changed", false)) {
                    this.fragment.updateOptionalViewVisibility();
                }
                // Each flag is checked on its own, so a result with both flags set calls
                // updateOptionalViewVisibility twice.
                if (data.getBooleanExtra("refresh_settings_list", false)) {
                    this.fragment.updateOptionalViewVisibility();
                }
            }
        }
    }
}
