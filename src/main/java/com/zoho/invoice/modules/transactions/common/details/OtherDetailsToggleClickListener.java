/*
 * Click listener for an e-invoice section header. It hands the binding's sectionTitle and
 * expandIcon views to the fragment's toggleSectionVisibility.
 */
package com.zoho.invoice.modules.transactions.common.details;

import android.view.View;
import android.widget.ImageView;

import app.databinding.EInvoiceBinding;

import com.zoho.finance.views.RobotoRegularTextView;

public final class OtherDetailsToggleClickListener implements View.OnClickListener {
    public final OtherDetailsFragment fragment;
    public final EInvoiceBinding views;

    public OtherDetailsToggleClickListener(OtherDetailsFragment otherDetailsFragment, EInvoiceBinding eInvoiceBinding) {
        this.fragment = otherDetailsFragment;
        this.views = eInvoiceBinding;
    }

    @Override
    public final void onClick(View view) {
        // Both views are read from the binding on each click rather than stored, so the listener
        // follows whatever views the binding holds at that point.
        RobotoRegularTextView robotoRegularTextView = this.views.sectionTitle;
        ImageView imageView = this.views.expandIcon;
        this.fragment.toggleSectionVisibility(robotoRegularTextView, imageView);
    }
}
