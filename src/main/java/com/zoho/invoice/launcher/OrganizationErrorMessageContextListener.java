/*
 * Performs the one-time injection step for a Hilt_OrganizationErrorMessageActivity when its
 * context becomes available, using the activity's injected flag as shared state.
 */
package com.zoho.invoice.launcher;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class OrganizationErrorMessageContextListener implements OnContextAvailableListener {
    public final Hilt_OrganizationErrorMessageActivity owner;

    public OrganizationErrorMessageContextListener(Hilt_OrganizationErrorMessageActivity hiltActivity) {
        this.owner = hiltActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        Hilt_OrganizationErrorMessageActivity owner = this.owner;
        // Injects the activity once, the first time a context is available.
        if (!owner.injected) {
            owner.injected = true;
            // The casts check the component and activity types, and getClass throws on a null
            // injector; no inject call follows, as OrganizationErrorMessageInjector declares no
            // methods.
            OrganizationErrorMessageInjector injector = (OrganizationErrorMessageInjector) owner.generatedComponent();
            OrganizationErrorMessageActivity activity = (OrganizationErrorMessageActivity) owner;
            injector.getClass();
        }
    }
}
