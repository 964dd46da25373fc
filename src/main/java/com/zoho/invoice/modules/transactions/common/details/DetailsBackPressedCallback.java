/*
 * Sends the system back press to the fragment's closeWithResult. The constructor flag sets whether
 * the callback starts out enabled.
 */
package com.zoho.invoice.modules.transactions.common.details;

import androidx.activity.OnBackPressedCallback;

public final class DetailsBackPressedCallback extends OnBackPressedCallback {
    public final DetailsFragment fragment;

    public DetailsBackPressedCallback(DetailsFragment detailsFragment, boolean z) {
        super(z);
        this.fragment = detailsFragment;
    }

    @Override
    public final void handleOnBackPressed() {
        this.fragment.closeWithResult();
    }
}
