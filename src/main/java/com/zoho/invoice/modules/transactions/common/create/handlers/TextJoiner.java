package com.zoho.invoice.modules.transactions.common.create.handlers;

import androidx.compose.runtime.internal.StabilityInferred;

import app.listeners3.CreateTransactionFragment;

import com.zoho.invoice.util.StringUtils;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class TextJoiner {

    /**
     * Static, so one value is shared by every caller for the life of the process. It stays null
     * until something assigns it.
     */
    @Nullable
    public static CreateTransactionFragment sharedFragment;

    // Appends str2 after a space when it has a value, otherwise returns str unchanged.
    public static String appendIfNotEmpty(String str, String str2) {
        // When str2 has no value, str is returned exactly as passed, including null.
        return StringUtils.isNotEmpty(str2) ? str + " " + str2 : str;
    }

    // A quantity followed by its unit, for example "12 box"; a missing quantity reads as "" and a
    // missing unit leaves the quantity alone.
    public static String withUnit(String quantity, String unit) {
        return appendIfNotEmpty(quantity == null ? "" : quantity, unit);
    }
}
