/*
 * Forwards system back presses to the transaction fragment's handleBackPress.
 */
package com.zoho.invoice.modules.transactions.common.create;

import androidx.activity.OnBackPressedCallback;

public final class FragmentBackPressedCallback extends OnBackPressedCallback {
    public final BaseTransactionsFragment fragment;

    public FragmentBackPressedCallback(BaseTransactionsFragment baseTransactionsFragment) {
        // Passing true makes the callback enabled from construction, so it intercepts back presses
        // as soon as it is registered.
        super(true);
        this.fragment = baseTransactionsFragment;
    }

    @Override // androidx.activity.OnBackPressedCallback
    public final void handleOnBackPressed() {
        this.fragment.handleBackPress();
    }
}
