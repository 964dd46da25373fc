/*
 * Looks up a view through the transaction fragment's binding at call time. Kind 0 returns the
 * form's dateField, and any other kind returns the reverse charge binding's reverseChargeSwitch.
 * The result is null whenever a link in the chain is missing.
 */
package com.zoho.invoice.modules.transactions.common.create;

import app.databinding.FormBinding4;
import app.databinding.ReverseChargeBinding;
import app.databinding.TransactionBinding;

import kotlin.jvm.functions.Function0;

public final class FragmentNestedValueSupplier implements Function0 {
    public final int $kind;
    public final BaseTransactionsFragment this$0;

    public FragmentNestedValueSupplier(BaseTransactionsFragment baseTransactionsFragment, int kind) {
        this.$kind = kind;
        this.this$0 = baseTransactionsFragment;
    }

    @Override
    public final Object invoke() {
        FormBinding4 formBinding;
        ReverseChargeBinding reverseChargeBinding;
        switch (this.$kind) {
            case 0:
                BaseTransactionsFragment baseTransactionsFragment = this.this$0;
                TransactionBinding transactionBinding = baseTransactionsFragment.binding;
                // Returns null if the binding or formBinding is null.
                return (transactionBinding == null || (formBinding = transactionBinding.formBinding) == null) ? null : formBinding.dateField;
            default:
                BaseTransactionsFragment baseTransactionsFragment2 = this.this$0;
                TransactionBinding transactionBinding2 = baseTransactionsFragment2.binding;
                // Returns null if the binding or reverseChargeBinding is null. For example, a form
                // without a reverse charge binding yields null.
                return (transactionBinding2 == null || (reverseChargeBinding = transactionBinding2.reverseChargeBinding) == null) ? null : reverseChargeBinding.reverseChargeSwitch;
        }
    }
}
