/*
 * View click listener for a transaction fragment: mode 0 reruns tax automation with the argument
 * 3, and any other mode starts voice input with false. The clicked view is not read.
 */
package com.zoho.invoice.modules.transactions.common.create;

import android.view.View;

public final class FragmentClickListener2 implements View.OnClickListener {
    public final int mode;
    public final BaseTransactionsFragment fragment;

    public FragmentClickListener2(BaseTransactionsFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        BaseTransactionsFragment baseTransactionsFragment = this.fragment;
        switch (this.mode) {
            case 0:
                baseTransactionsFragment.refreshTaxAutomation(3);
                return;
            default:
                baseTransactionsFragment.startVoiceInput(false);
                return;
        }
    }
}
