/*
 * Handles an activity result for the privacy settings activity: it checks whether the system now
 * allows notifications, then either applies the toggle's current state or forces the toggle off,
 * and finally logs the permission state.
 */
package app.settings2;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.app.NotificationManagerCompat;

import com.zoho.finance.activities.PrivacySettingsActivity;
import com.zoho.finance.util.TrackingUtils;

import databinding.PrivacySettingsBinding;

import java.util.HashMap;

public final class NotificationSettingsResultCallback implements ActivityResultCallback<ActivityResult> {
    public final PrivacySettingsActivity activity;

    public NotificationSettingsResultCallback(PrivacySettingsActivity privacySettingsActivity) {
        this.activity = privacySettingsActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(ActivityResult result) {
        PrivacySettingsActivity privacySettingsActivity = this.activity;
        // The ActivityResult is ignored; the system's current notification permission alone
        // decides which branch runs.
        if (NotificationManagerCompat.from(privacySettingsActivity).areNotificationsEnabled()) {
            PrivacySettingsBinding privacySettingsBinding = privacySettingsActivity.binding;
            // With a null binding nothing in the UI is updated, but the event below is still
            // logged.
            if (privacySettingsBinding != null) {
                // When notifications are allowed, the toggle's checked state is handed to
                // updatePushNotification, so a switch left on is applied now.
                privacySettingsActivity.updatePushNotification(privacySettingsBinding.notificationToggle.isChecked());
            }
        } else {
            PrivacySettingsBinding privacySettingsBinding = privacySettingsActivity.binding;
            if (privacySettingsBinding != null) {
                // When notifications are still blocked, the toggle is only unchecked;
                // updatePushNotification is not called on this path.
                privacySettingsBinding.notificationToggle.setChecked(false);
            }
        }
        HashMap hashMap = new HashMap();
        // The permission is queried again and stored as the text "true" or "false" under the key
        // notification.
        hashMap.put("notification", String.valueOf(NotificationManagerCompat.from(privacySettingsActivity).areNotificationsEnabled()));
        TrackingUtils.trackEventWithProperties("open_app_info_notification", "notification", hashMap);
    }
}
