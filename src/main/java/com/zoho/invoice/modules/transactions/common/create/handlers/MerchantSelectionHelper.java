/*
 * Holds the activity used for error message strings and the FragmentHolder whose fragment's
 * presenter sends a new merchant in the merchant save action.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers;

import androidx.compose.runtime.internal.StabilityInferred;

import com.zoho.invoice.base.BaseActivity;
import com.zoho.invoice.modules.transactions.common.create.FragmentHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class MerchantSelectionHelper {

    @NotNull
    public final BaseActivity activity;
    @Nullable
    public FragmentHolder listener;

    public MerchantSelectionHelper(@NotNull BaseActivity activity) {
        this.activity = activity;
    }
}
