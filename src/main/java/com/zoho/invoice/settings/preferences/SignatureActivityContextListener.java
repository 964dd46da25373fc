/*
 * Handles the host activity's first context availability. Setting injected before doing the work
 * blocks any repeat. It then fetches the host's component, which creates the component manager if
 * needed, and casts it to SignatureComponent.
 */
package com.zoho.invoice.settings.preferences;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class SignatureActivityContextListener implements OnContextAvailableListener {
    public final Hilt_SignatureActivity host;

    public SignatureActivityContextListener(Hilt_SignatureActivity host) {
        this.host = host;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!this.host.injected) {
            this.host.injected = true;
            ((SignatureComponent) this.host.generatedComponent()).getClass();
        }
    }
}
