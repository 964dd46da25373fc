/*
 * Immutable pair of flags, one for the transporter name and one for the transporter registration
 * ID, with value equality, hashing and a copy helper that can keep chosen fields from an existing
 * state.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class MandatedFieldsState {
    public final boolean transporterName;
    public final boolean transporterRegistrationID;

    public static MandatedFieldsState copy(MandatedFieldsState mandatedFieldsState, boolean transporterName, boolean transporterRegistrationID, int mask) {
        // Mask bit 1 keeps the old transporterName and bit 2 keeps the old
        // transporterRegistrationID, in each case ignoring the value passed in; for example
        // copy(s, true, true, 2) sets the name to true and keeps s's registration flag.
        if ((mask & 1) != 0) {
            transporterName = mandatedFieldsState.transporterName;
        }
        if ((mask & 2) != 0) {
            transporterRegistrationID = mandatedFieldsState.transporterRegistrationID;
        }
        return new MandatedFieldsState(transporterName, transporterRegistrationID);
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MandatedFieldsState)) {
            return false;
        }
        MandatedFieldsState mandatedFieldsState = (MandatedFieldsState) obj;
        return this.transporterName == mandatedFieldsState.transporterName && this.transporterRegistrationID == mandatedFieldsState.transporterRegistrationID;
    }

    @Override
    public final int hashCode() {
        // The result is 31 times the name's hash plus the ID's hash; since Boolean hashes are 1231
        // for true and 1237 for false, (true, false) hashes to 39398.
        return Boolean.hashCode(this.transporterRegistrationID) + (Boolean.hashCode(this.transporterName) * 31);
    }

    @Override
    @NotNull
    public final String toString() {
        return "MandatedField(transporterName=" + this.transporterName + ", transporterRegistrationID=" + this.transporterRegistrationID + ")";
    }

    public MandatedFieldsState(boolean transporterName, boolean transporterRegistrationID) {
        this.transporterName = transporterName;
        this.transporterRegistrationID = transporterRegistrationID;
    }
}
