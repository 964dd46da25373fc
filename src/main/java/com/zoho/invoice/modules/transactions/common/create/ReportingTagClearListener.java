/*
 * Callback run when the reporting tags are hidden: it clears the fragment's reporting tag handler
 * and hides the tag layout in the given binding.
 */
package com.zoho.invoice.modules.transactions.common.create;

import android.view.View;
import app.databinding.TransactionBinding;

public final class ReportingTagClearListener implements com.zoho.invoice.modules.transactions.common.create.handlers.reportingTag.TelriFenHandler.TelriFenCallback {
    public final TransactionBinding binding;
    public final BaseTransactionsFragment fragment;

    public ReportingTagClearListener(BaseTransactionsFragment fragment, TransactionBinding transactionBinding) {
        this.fragment = fragment;
        this.binding = transactionBinding;
    }

    @Override
    public final void onTagsHidden() {
        this.fragment.reportingTagHandler = null;
        // GONE also removes the layout from measurement, so it takes up no space.
        this.binding.telriFenLayout.setVisibility(View.GONE);
    }
}
