/*
 * Handles cancellation of the unsupported-version update alert by recording a preference flag and
 * reporting an ignored-alert statistic tied to the alert's update id.
 */
package com.zoho.apptics.appupdates;

import android.content.DialogInterface;
import android.content.SharedPreferences;

public final class c_2 implements DialogInterface.OnCancelListener {
    public final AppticsAppUpdateAlertData a;

    public c_2(AppticsAppUpdateAlertData alertData){
        this.a = alertData;
    }
    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // Remember that the user dismissed the alert about an unsupported version
        SharedPreferences userPreferences = AppticsInAppUpdates.module.getPreferences();
        // apply writes the flag asynchronously, so the cancel callback does not block on disk.
        userPreferences.edit().putBoolean("nonSupportedUpdateAlertCancelled", true).apply();
        AppticsInAppUpdates.sendStats(a.getUpdateId(), AppticsInAppUpdates.AppticsInAppUpdateStats.NON_SUPPORTED_UPDATED_ALERT_IGNORED);

    }
}
