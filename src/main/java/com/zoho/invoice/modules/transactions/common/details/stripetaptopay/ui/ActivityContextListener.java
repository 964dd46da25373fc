/*
 * Performs the one-time injection step for the tap-to-pay activity once its context becomes
 * available. The Hilt_StripeTapToPayActivity constructor registers this listener, and the injected
 * flag on that activity, which both classes share, keeps the step from running twice.
 */
package com.zoho.invoice.modules.transactions.common.details.stripetaptopay.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityContextListener implements OnContextAvailableListener {
    public final Hilt_StripeTapToPayActivity activity;

    public ActivityContextListener(Hilt_StripeTapToPayActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        Hilt_StripeTapToPayActivity hiltActivity = this.activity;
        // A second context-available dispatch returns here, because the first one already set the
        // flag.
        if (hiltActivity.injected) {
            return;
        }
        hiltActivity.injected = true;
        // The component is resolved once; the activity has no members to inject
        StripeTapToPayComponent component = (StripeTapToPayComponent) hiltActivity.generatedComponent();
        StripeTapToPayActivity stripeTapToPayActivity = (StripeTapToPayActivity) hiltActivity;
        component.getClass();
    }
}
