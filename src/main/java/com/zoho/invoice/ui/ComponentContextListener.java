/*
 * Performs the activity's one-time member injection as soon as a context is available, by casting
 * the generated component to BaseListActivityInjector and passing in the activity.
 */
package com.zoho.invoice.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ComponentContextListener implements OnContextAvailableListener {
    public final ComponentDefaultActivity owner;

    public ComponentContextListener(ComponentDefaultActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onContextAvailable(Context context) {
        ComponentDefaultActivity componentDefaultActivity = this.owner;
        if (componentDefaultActivity.injected) {
            return;
        }
        // The flag is set before injecting, so a repeat callback returns early.
        componentDefaultActivity.injected = true;
        ((BaseListActivityInjector) componentDefaultActivity.generatedComponent())
                .injectActivity((BaseListActivity) componentDefaultActivity);
    }
}
