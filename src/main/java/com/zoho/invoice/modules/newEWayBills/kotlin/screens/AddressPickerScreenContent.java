/*
 * Replays one updateAddressDetails call each time it is invoked with a Composer. It passes four
 * captured AddressCache values, the enabled flag and the label function.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zoho.invoice.address.dataclass.AddressCache;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AddressPickerScreenContent implements Function2 {
    public final AddressCache address;
    public final AddressCache address2;
    public final AddressCache address3;
    public final AddressCache address4;
    public final boolean enabled;
    /**
     * A Function2 passed through untouched as the last content argument.
     */
    public final Function2 label;
    public final int changed;

    public AddressPickerScreenContent(AddressCache addressCache, AddressCache addressCache2, AddressCache addressCache3, AddressCache addressCache4, boolean enabled, Function2 function2, int changed) {
        this.address = addressCache;
        this.address2 = addressCache2;
        this.address3 = addressCache3;
        this.address4 = addressCache4;
        this.enabled = enabled;
        this.label = function2;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        EWayBillPartAScreenKt.updateAddressDetails(this.address, this.address2, this.address3, this.address4, this.enabled, this.label, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
