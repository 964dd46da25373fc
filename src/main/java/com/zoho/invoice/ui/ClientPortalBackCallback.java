/*
 * Ends the client portal screen on system back and plays a reverse push-up animation in place of
 * the default exit transition.
 */
package com.zoho.invoice.ui;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

import com.zoho.erp.retail.R;

/**
 * Handles back navigation from the client portal.
 */
public final class ClientPortalBackCallback extends OnBackPressedCallback {

    public final ClientPortalActivity activity;

    public ClientPortalBackCallback(ClientPortalActivity activity) {
        // Passing true enables the callback as soon as it is registered.
        super(true);
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        Activity portalActivity = this.activity;
        portalActivity.finish();
        // Called right after finish so the override applies to this exit.
        portalActivity.overridePendingTransition(R.anim.reverse_push_up_in, R.anim.reverse_push_up_out);
    }
}
