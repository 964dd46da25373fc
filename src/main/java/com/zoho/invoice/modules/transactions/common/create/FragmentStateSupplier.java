/*
 * Resolves part of the transaction fragment's binding at call time. Kind 0 returns the form's
 * noteField. Any other kind returns the whole lineItemBinding rather than a view inside it.
 */
package com.zoho.invoice.modules.transactions.common.create;

import app.databinding.FormBinding4;
import app.databinding.TransactionBinding;

import kotlin.jvm.functions.Function0;

public final class FragmentStateSupplier implements Function0 {
    public final int $kind;
    public final BaseTransactionsFragment this$0;

    public FragmentStateSupplier(BaseTransactionsFragment baseTransactionsFragment, int kind) {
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
                // Returns null if the binding or formBinding is missing.
                return (transactionBinding == null || (formBinding = transactionBinding.formBinding) == null) ? null : formBinding.noteField;
            default:
                BaseTransactionsFragment baseTransactionsFragment2 = this.this$0;
                TransactionBinding transactionBinding2 = baseTransactionsFragment2.binding;
                // Returns the nested binding object itself, or null when the fragment's binding is
                // null.
                return transactionBinding2 != null ? transactionBinding2.lineItemBinding : null;
        }
    }
}
