/*
 * Small holder for the activity and an optional Callback that receives a selected address string,
 * which may be null.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers;

import androidx.compose.runtime.internal.StabilityInferred;

import com.zoho.invoice.base.BaseActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class AddressPickerHelper {
    @NotNull
    public final BaseActivity activity;
    @Nullable
    public Callback listener;

    public interface Callback {
        void onAddressSelected(@Nullable String address);
    }

    public AddressPickerHelper(@NotNull BaseActivity activity, @Nullable String countryCode) {
        this.activity = activity;
    }
}
