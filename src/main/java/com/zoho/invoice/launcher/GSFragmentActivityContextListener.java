/*
 * Runs member injection for a Hilt_GSFragmentActivity once its context is ready: the activity's
 * generated component is cast to GSFragmentActivityInjector and handed the activity as a
 * GSFragmentActivity.
 */
package com.zoho.invoice.launcher;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class GSFragmentActivityContextListener implements OnContextAvailableListener {
    public final Hilt_GSFragmentActivity owner;

    public GSFragmentActivityContextListener(Hilt_GSFragmentActivity hiltActivity) {
        this.owner = hiltActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        Hilt_GSFragmentActivity owner = this.owner;
        // Injects the activity once, the first time a context is available.
        if (!owner.injected) {
            // Set before injecting, so a repeat callback skips injection even if this call throws.
            owner.injected = true;
            ((GSFragmentActivityInjector) owner.generatedComponent()).injectGSFragmentActivity((GSFragmentActivity) owner);
        }
    }
}
