package com.zoho.invoice.modules.telriFen.kotlin.presentation.view;

import android.content.DialogInterface;

/**
 * Dismisses the reporting tags fragment when its dialog is dismissed.
 */
public final class TelriFenDismissListener implements DialogInterface.OnDismissListener {

    public final TelriFenFragment fragment;

    public TelriFenDismissListener(TelriFenFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Runs on every dismissal of the dialog, whatever caused it, and closes the fragment too.
     */
    @Override
    public final void onDismiss(DialogInterface dialog) {
        fragment.dismiss();
    }
}
