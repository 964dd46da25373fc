/*
 * Pairs the activity with a fragment reference that the constructor leaves null, so code built
 * before the fragment exists can reach it once the field is assigned.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers;

import androidx.compose.runtime.internal.StabilityInferred;

import app.listeners3.TransactionFragmentHolder;

import com.zoho.invoice.base.BaseActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class FragmentRefHolder {
    @NotNull
    public final BaseActivity activity;

    @Nullable
    public TransactionFragmentHolder fragmentRef;

    public FragmentRefHolder(@NotNull BaseActivity activity) {
        this.activity = activity;
    }
}
