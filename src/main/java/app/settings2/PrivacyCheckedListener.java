/*
 * Reacts to the push-notification switch: turning it on while the system blocks notifications on
 * Android 13 or later opens the app's notification settings, otherwise the new state is applied
 * directly.
 */
package app.settings2;

import android.content.Intent;
import android.os.Build;
import android.widget.CompoundButton;

import androidx.core.app.NotificationManagerCompat;

import com.zoho.finance.activities.PrivacySettingsActivity;

public final class PrivacyCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final PrivacySettingsActivity activity;

    public PrivacyCheckedListener(PrivacySettingsActivity privacySettingsActivity) {
        this.activity = privacySettingsActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        PrivacySettingsActivity privacySettingsActivity = this.activity;
        // Notifications are blocked: send the user to the system settings first
        if (isChecked && !NotificationManagerCompat.from(privacySettingsActivity).areNotificationsEnabled() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", privacySettingsActivity.getPackageName());
            // updatePushNotification is skipped on this path and the switch stays checked until
            // the launcher's result callback reconciles it.
            privacySettingsActivity.activityResultLauncher.launch(intent);
            return;
        }
        // Reached when unchecking, when notifications are allowed, or below API 33, where the
        // checked state is applied even if notifications are blocked.
        privacySettingsActivity.updatePushNotification(isChecked);
    }
}
