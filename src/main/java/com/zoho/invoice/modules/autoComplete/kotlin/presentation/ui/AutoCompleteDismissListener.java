/*
 * Dialog dismiss listener that also dismisses the owning AutoCompleteFragment, so closing the
 * dialog by any route closes the fragment.
 */
package com.zoho.invoice.modules.autoComplete.kotlin.presentation.ui;

import android.content.DialogInterface;

public final class AutoCompleteDismissListener implements DialogInterface.OnDismissListener {
    public final AutoCompleteFragment fragment;

    public AutoCompleteDismissListener(AutoCompleteFragment autoCompleteFragment) {
        this.fragment = autoCompleteFragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        this.fragment.dismiss();
    }
}
