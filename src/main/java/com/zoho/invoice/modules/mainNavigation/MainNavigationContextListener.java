package com.zoho.invoice.modules.mainNavigation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects the navigation shell once its context becomes available.
 */
public final class MainNavigationContextListener implements OnContextAvailableListener {
    public final Hilt_MainNavigationActivity owner;

    public MainNavigationContextListener(Hilt_MainNavigationActivity owner) {
        this.owner = owner;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        // The flag is set first, so later context callbacks skip this block.
        if (!this.owner.injected) {
            this.owner.injected = true;
            // Throws ClassCastException if the component is not a MainNavigationActivityInjector
            // or the activity is not a MainNavigationActivity.
            ((MainNavigationActivityInjector) this.owner.generatedComponent()).injectMainNavigationActivity((MainNavigationActivity) this.owner);
        }
    }
}
