/*
 * Zero-argument function bound to a transaction fragment, with mode choosing the result. Mode 0
 * refreshes the Compose content with false and returns Unit; any other mode returns the binding's
 * content layout.
 */
package com.zoho.invoice.modules.transactions.common.create;

import app.databinding.TransactionBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FragmentActionFunction implements Function0 {
    public final int mode;
    public final BaseTransactionsFragment fragment;

    public FragmentActionFunction(BaseTransactionsFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.fragment.updateComposeContent(false);
                return Unit.INSTANCE;
            default:
                TransactionBinding transactionBinding = this.fragment.binding;
                // Returns null when the binding is not set, so callers must handle a missing view.
                if (transactionBinding != null) {
                    return transactionBinding.contentLayout;
                }
                return null;
        }
    }
}
