/*
 * Immutable holder of a single distance flag with value equality, so two instances are equal
 * exactly when their flags match.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel;

import androidx.camera.camera2.internal.p2_2;
import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class MandatedPartBFields {
    public final boolean distance;

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof MandatedPartBFields) && this.distance == ((MandatedPartBFields) obj).distance;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, which agrees with equals
        // comparing only distance.
        return Boolean.hashCode(this.distance);
    }

    @Override
    @NotNull
    public final String toString() {
        return p2_2.g("MandatedPartBFields(distance=", ")", this.distance);
    }

    public MandatedPartBFields(boolean distance) {
        this.distance = distance;
    }
}
