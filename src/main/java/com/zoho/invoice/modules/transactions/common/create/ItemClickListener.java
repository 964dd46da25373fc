/*
 * Click listener shared by two fragments; mode decides how fragment and data are cast. Mode 0
 * starts editing a line item on a transaction fragment, keyed by the clicked view's id. Any other
 * mode passes a plan's product details to a plan details fragment.
 */
package com.zoho.invoice.modules.transactions.common.create;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.zoho.invoice.model.items.LineItem;

import java.io.Serializable;

import model.PlanDetails;
import util.PlanDetailsFragment;

public final class ItemClickListener implements View.OnClickListener {
    public final int mode;
    public final Fragment fragment;
    public final Serializable data;

    public ItemClickListener(Fragment fragment, Serializable serializable, int i) {
        this.mode = i;
        this.fragment = fragment;
        this.data = serializable;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                BaseTransactionsFragment baseTransactionsFragment = (BaseTransactionsFragment) this.fragment;
                LineItem lineItem = (LineItem) this.data;
                // The fragment receives the clicked view's id together with the line item bound to
                // this listener.
                baseTransactionsFragment.inflateLineItemEdit(view.getId(), lineItem);
                return;
            default:
                PlanDetailsFragment planDetailsFragment = (PlanDetailsFragment) this.fragment;
                PlanDetails planDetails = (PlanDetails) this.data;
                planDetailsFragment.onProductSelected(planDetails.getProductDetails());
                return;
        }
    }
}
