/*
 * Resolves a view from the transaction fragment at the moment it is invoked, not when it is
 * created. Kind 0 returns the form's attachmentField, and any other kind returns the view helper's
 * vatBasis.
 */
package com.zoho.invoice.modules.transactions.common.create;

import app.databinding.FormBinding4;
import app.databinding.LineItemBinding3;
import app.databinding.TransactionBinding;

import kotlin.jvm.functions.Function0;

public final class FragmentListSupplier implements Function0 {
    public final int $kind;
    public final BaseTransactionsFragment this$0;

    public FragmentListSupplier(BaseTransactionsFragment baseTransactionsFragment, int kind) {
        this.$kind = kind;
        this.this$0 = baseTransactionsFragment;
    }

    @Override
    public final Object invoke() {
        FormBinding4 formBinding;
        switch (this.$kind) {
            case 0:
                BaseTransactionsFragment baseTransactionsFragment = this.this$0;
                TransactionBinding transactionBinding = baseTransactionsFragment.binding;
                // Returns null while the fragment's binding or its formBinding is null, so callers
                // must accept a missing view.
                return (transactionBinding == null || (formBinding = transactionBinding.formBinding) == null) ? null : formBinding.attachmentField;
            default:
                BaseTransactionsFragment baseTransactionsFragment2 = this.this$0;
                LineItemBinding3 mViewHelper = baseTransactionsFragment2.getViewHelper();
                // This branch goes through getViewHelper instead of the binding field, and returns
                // null when that helper is null.
                return mViewHelper != null ? mViewHelper.vatBasis : null;
        }
    }
}
