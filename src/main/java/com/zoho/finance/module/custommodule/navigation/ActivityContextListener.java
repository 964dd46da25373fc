/*
 * Bridges the activity's context-available callback to Hilt field injection of
 * CustomModuleActivity. Hilt_CustomModuleActivity registers it in its constructor, and the
 * injected flag they share makes the injection run at most once.
 */
package com.zoho.finance.module.custommodule.navigation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityContextListener implements OnContextAvailableListener {
    /**
     * The activity that registered this listener; its injected flag is read and set here.
     */
    public final Hilt_CustomModuleActivity activity;

    public ActivityContextListener(Hilt_CustomModuleActivity hilt_CustomModuleActivity) {
        this.activity = hilt_CustomModuleActivity;
    }

    // Injects the activity once, as soon as a context is available.
    @Override
    public final void onContextAvailable(Context context) {
        Hilt_CustomModuleActivity hilt_CustomModuleActivity = this.activity;
        // The flag is set before the injector runs, so a later context-available callback skips
        // the injection.
        if (!hilt_CustomModuleActivity.injected) {
            hilt_CustomModuleActivity.injected = true;
            ((CustomModuleActivityInjector) hilt_CustomModuleActivity.generatedComponent()).injectCustomModuleActivity((CustomModuleActivity) hilt_CustomModuleActivity);
        }
    }
}
