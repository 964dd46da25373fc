/*
 * Runs once per host activity when its context becomes available. The injected flag is set first
 * so the step never repeats. The host's component is then fetched, which creates the component
 * manager if needed, and cast to NewSubscriptionComponent.
 */
package com.zoho.invoice.settings.subscription2.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class NewSubscriptionContextListener implements OnContextAvailableListener {
    public final Hilt_NewSubscriptionActivity host;

    public NewSubscriptionContextListener(Hilt_NewSubscriptionActivity host) {
        this.host = host;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!this.host.injected) {
            this.host.injected = true;
            ((NewSubscriptionComponent) this.host.generatedComponent()).getClass();
        }
    }
}
