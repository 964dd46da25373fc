/*
 * GSTIN lookup listener that only reflects the lookup's busy state on the tax bottom sheet's
 * progress bar; lookup results are ignored.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers;

import android.view.View;

import com.zoho.invoice.handler.common.GstinLookup;

import app.databinding.ContactFormBinding2;

public final class ProgressListener implements GstinLookup.GstinLookupListener {
    public final TaxUpdateBottomSheet fragment;

    public ProgressListener(TaxUpdateBottomSheet fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGstinLookupResult(String data) {
    }

    @Override
    public final void showProgressBar(boolean show) {
        ContactFormBinding2 gstInfoBinding = fragment.getGstInfoBinding();
        // A null binding makes this call do nothing.
        if (gstInfoBinding != null) {
            gstInfoBinding.progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}
