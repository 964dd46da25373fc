/*
 * Mutable slot for a DetailsFragmentRef. fragmentRef starts out null and may be reassigned at any
 * time.
 */
package com.zoho.invoice.modules.transactions.common.details;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class DetailsFragmentRefHolder {
    @Nullable
    public DetailsFragmentRef fragmentRef;
}
