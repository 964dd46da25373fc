/*
 * Intercepts back presses from construction on, because it starts enabled. Instead of leaving, it
 * asks the fragment's activity to show an exit confirmation dialog and hands the dialog a
 * ClickActionListener built from the fragment with the value 3.
 */
package com.zoho.invoice.modules.transactions.common.create.lineItem;

import androidx.activity.OnBackPressedCallback;

import cart.moreAction.ClickActionListener;

import com.zoho.invoice.base.BaseFragment;

public final class ExitConfirmationBackCallback extends OnBackPressedCallback {
    public final AddLineItemFragment fragment;

    public ExitConfirmationBackCallback(AddLineItemFragment addLineItemFragment) {
        super(true);
        this.fragment = addLineItemFragment;
    }

    @Override // androidx.activity.OnBackPressedCallback
    public final void handleOnBackPressed() {
        BaseFragment baseFragment = this.fragment;
        baseFragment.getMActivity().showExitConfirmationDialog(new ClickActionListener(baseFragment, 3));
    }
}
