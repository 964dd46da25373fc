/*
 * Serves two uses chosen by $kind. Kind 0 only hides the voice walkthrough sheet and returns Unit.
 * Any other kind looks up the line item binding's discountLayout through the fragment's binding.
 */
package com.zoho.invoice.modules.transactions.common.create;

import app.databinding.LineItemBinding3;
import app.databinding.TransactionBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FragmentValueAction implements Function0 {
    public final int $kind;
    public final BaseTransactionsFragment this$0;

    public FragmentValueAction(BaseTransactionsFragment baseTransactionsFragment, int kind) {
        this.$kind = kind;
        this.this$0 = baseTransactionsFragment;
    }

    @Override
    public final Object invoke() {
        LineItemBinding3 lineItemBinding;
        switch (this.$kind) {
            case 0:
                // Unlike kind 0 of FragmentResetAction, this branch only dismisses the sheet and
                // does not start voice input.
                this.this$0.getShowVoiceWalkthroughSheet().setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                BaseTransactionsFragment baseTransactionsFragment = this.this$0;
                TransactionBinding transactionBinding = baseTransactionsFragment.binding;
                // Returns null if the binding or lineItemBinding is null.
                return (transactionBinding == null || (lineItemBinding = transactionBinding.lineItemBinding) == null) ? null : lineItemBinding.discountLayout;
        }
    }
}
