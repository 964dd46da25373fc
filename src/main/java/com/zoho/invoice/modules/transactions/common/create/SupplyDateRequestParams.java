/*
 * Immutable pair of flags telling whether a supply date and a service period may be sent; equals,
 * hashCode and toString are all built from both flags.
 */
package com.zoho.invoice.modules.transactions.common.create;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class SupplyDateRequestParams {
    public final boolean canSendServicePeriod;
    public final boolean canSendSupplyDate;

    public SupplyDateRequestParams(boolean canSendSupplyDate, boolean canSendServicePeriod) {
        this.canSendSupplyDate = canSendSupplyDate;
        this.canSendServicePeriod = canSendServicePeriod;
    }

    public final boolean getCanSendServicePeriod() {
        return this.canSendServicePeriod;
    }

    public final boolean getCanSendSupplyDate() {
        return this.canSendSupplyDate;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SupplyDateRequestParams)) {
            return false;
        }
        SupplyDateRequestParams supplyDateRequestParams = (SupplyDateRequestParams) obj;
        // Two instances are equal only when both flags match.
        if (this.canSendSupplyDate != supplyDateRequestParams.canSendSupplyDate || this.canSendServicePeriod != supplyDateRequestParams.canSendServicePeriod) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: canSendSupplyDate true and canSendServicePeriod false give 1231 * 31 + 1237 =
        // 39398, since Boolean.hashCode returns 1231 for true and 1237 for false.
        return Boolean.hashCode(this.canSendServicePeriod) + Boolean.hashCode(this.canSendSupplyDate) * 31;
    }

    @Override
    @NotNull
    public final String toString() {
        return "SupplyDateRequestParams(canSendSupplyDate=" + this.canSendSupplyDate + ", canSendServicePeriod=" + this.canSendServicePeriod + ")";
    }
}
