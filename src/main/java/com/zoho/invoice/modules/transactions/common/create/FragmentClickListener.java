/*
 * Handles two kinds of click on the transaction fragment. Kind 0 closes the keyboard and then runs
 * the fragment's back handling. Any other kind switches the add mode to "manual".
 */
package com.zoho.invoice.modules.transactions.common.create;

import android.view.View;

public final class FragmentClickListener implements View.OnClickListener {
    public final int $kind;
    public final BaseTransactionsFragment this$0;

    public FragmentClickListener(BaseTransactionsFragment baseTransactionsFragment, int kind) {
        this.$kind = kind;
        this.this$0 = baseTransactionsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.$kind) {
            case 0:
                BaseTransactionsFragment baseTransactionsFragment = this.this$0;
                // Kind 0 does the same back handling as the system back callback, but it first
                // hides any open keyboard.
                baseTransactionsFragment.hideKeyboardIfShown();
                baseTransactionsFragment.handleBackPress();
                break;
            default:
                this.this$0.selectAddMode("manual");
                break;
        }
    }
}
