/*
 * Shared state for the payment-term sheet. It holds the activity, plus the fragment and the term's
 * view binding, which are both null until assigned after construction. PaymentTermSaveListener
 * reads all three when the user saves.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers;

import androidx.compose.runtime.internal.StabilityInferred;

import app.databinding.NotesBinding2;

import com.zoho.invoice.base.BaseActivity;
import com.zoho.invoice.modules.transactions.common.create.ProfitAndLossParser;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class PaymentTermHolder {
    @NotNull
    public final BaseActivity activity;

    @Nullable
    public ProfitAndLossParser fragment;

    @Nullable
    public NotesBinding2 termViews;

    public PaymentTermHolder(@NotNull BaseActivity activity) {
        this.activity = activity;
    }
}
