/*
 * Each call reads the fragment's current binding, so the result follows whatever binding is set at
 * that moment. Kind 0 gives the form's customerSelector, and any other kind gives the line item
 * binding's shippingCharges.
 */
package com.zoho.invoice.modules.transactions.common.create;

import app.databinding.FormBinding4;
import app.databinding.LineItemBinding3;
import app.databinding.TransactionBinding;

import kotlin.jvm.functions.Function0;

// Resolves a view from the fragment's binding; $kind picks which one.
public final class FragmentNestedValueProvider implements Function0 {
    public final int $kind;
    public final BaseTransactionsFragment this$0;

    public FragmentNestedValueProvider(BaseTransactionsFragment baseTransactionsFragment, int kind) {
        this.$kind = kind;
        this.this$0 = baseTransactionsFragment;
    }

    @Override
    public final Object invoke() {
        FormBinding4 formBinding;
        LineItemBinding3 lineItemBinding;
        switch (this.$kind) {
            case 0:
                BaseTransactionsFragment baseTransactionsFragment = this.this$0;
                TransactionBinding transactionBinding = baseTransactionsFragment.binding;
                // Returns null when either the binding or its formBinding is null.
                return (transactionBinding == null || (formBinding = transactionBinding.formBinding) == null) ? null : formBinding.customerSelector;
            default:
                TransactionBinding transactionBinding2 = this.this$0.binding;
                // Returns null when either the binding or its lineItemBinding is null.
                return (transactionBinding2 == null || (lineItemBinding = transactionBinding2.lineItemBinding) == null) ? null : lineItemBinding.shippingCharges;
        }
    }
}
