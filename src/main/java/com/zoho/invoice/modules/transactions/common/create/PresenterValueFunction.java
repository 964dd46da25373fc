/*
 * Zero-argument function that returns the fragment's footer layout from its binding, read at call
 * time, or null when the binding is not set.
 */
package com.zoho.invoice.modules.transactions.common.create;

import app.databinding.TransactionBinding;

import kotlin.jvm.functions.Function0;

public final class PresenterValueFunction implements Function0 {
    public final BaseTransactionsFragment fragment;

    public PresenterValueFunction(BaseTransactionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        TransactionBinding transactionBinding = this.fragment.binding;
        if (transactionBinding != null) {
            return transactionBinding.footerLayout;
        }
        return null;
    }
}
