/*
 * Runs the activity's one-time injection step when its context becomes available. The injected
 * flag lives on the activity and is set before the component is fetched.
 */
package com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityContextListener implements OnContextAvailableListener {
    public final Hilt_CreateAccountActivity activity;

    public ActivityContextListener(Hilt_CreateAccountActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        // Any later call sees the flag already true and skips the casts below.
        if (this.activity.injected) {
            return;
        }
        this.activity.injected = true;
        // Checks the component's and activity's types and that the injector is present.
        CreateAccountActivity_GeneratedInjector injector = (CreateAccountActivity_GeneratedInjector) this.activity.generatedComponent();
        CreateAccountActivity createAccountActivity = (CreateAccountActivity) this.activity;
        injector.getClass();
    }
}
