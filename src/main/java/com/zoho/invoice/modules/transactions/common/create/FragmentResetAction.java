/*
 * Acts on the transaction fragment in one of two ways, chosen by $kind. Kind 0 closes the voice
 * walkthrough sheet, starts voice input and returns Unit. Any other kind returns the binding's
 * bottomBar, or null when the binding is null.
 */
package com.zoho.invoice.modules.transactions.common.create;

import app.databinding.TransactionBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FragmentResetAction implements Function0 {
    public final int $kind;
    public final BaseTransactionsFragment this$0;

    public FragmentResetAction(BaseTransactionsFragment baseTransactionsFragment, int kind) {
        this.$kind = kind;
        this.this$0 = baseTransactionsFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.$kind) {
            case 0:
                BaseTransactionsFragment baseTransactionsFragment = this.this$0;
                // The sheet flag is cleared before startVoiceInput(true) is called, so the sheet
                // is already marked hidden when voice input begins.
                baseTransactionsFragment.getShowVoiceWalkthroughSheet().setValue(Boolean.FALSE);
                baseTransactionsFragment.startVoiceInput(true);
                return Unit.INSTANCE;
            default:
                BaseTransactionsFragment baseTransactionsFragment2 = this.this$0;
                TransactionBinding transactionBinding = baseTransactionsFragment2.binding;
                // Returns null while the fragment has no binding.
                return transactionBinding != null ? transactionBinding.bottomBar : null;
        }
    }
}
