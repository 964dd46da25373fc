/*
 * When the activity's context first becomes available, this calls the activity's
 * generatedComponent. It sets the activity's injected flag before that call, so any later callback
 * for the same activity finds the flag set and does nothing.
 */
package app.invoice.prefs;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.zoho.invoice.ui.preferences.Hilt_ContactPreferencesActivity;

/**
 * Injects the contact preferences screen once its context becomes available, one time per activity.
 */
public final class ActivityContextListener implements OnContextAvailableListener {
    public final Hilt_ContactPreferencesActivity activity;

    public ActivityContextListener(Hilt_ContactPreferencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!this.activity.injected) {
            this.activity.injected = true;
            this.activity.generatedComponent();
        }
    }
}
