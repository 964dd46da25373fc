package com.zoho.invoice.settings;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Builds the settings activity's component the first time its context becomes available; the
 * activity has no members to inject.
 */
public final class BaseSettingsActivityContextListener implements OnContextAvailableListener {
    public final Hilt_BaseSettingsActivity host;

    public BaseSettingsActivityContextListener(Hilt_BaseSettingsActivity host) {
        this.host = host;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!this.host.injected) {
            this.host.injected = true;
            this.host.generatedComponent();
        }
    }
}
