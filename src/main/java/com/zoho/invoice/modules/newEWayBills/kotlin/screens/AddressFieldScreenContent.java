/*
 * Replays one addAddress call each time it is invoked with a Composer. It passes the same captured
 * enabled flag, label and hint resource ids, address, required flag and text on every call.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zoho.invoice.address.dataclass.AddressCache;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AddressFieldScreenContent implements Function2 {
    public final AddressCache address;
    public final int hintResId;
    public final boolean isEnabled;
    public final boolean isRequired;
    public final int labelResId;
    public final String text;
    public final int changed;

    public AddressFieldScreenContent(boolean isEnabled, int labelResId, int hintResId, AddressCache addressCache, boolean isRequired, String text, int changed) {
        this.isEnabled = isEnabled;
        this.labelResId = labelResId;
        this.hintResId = hintResId;
        this.address = addressCache;
        this.isRequired = isRequired;
        this.text = text;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        EWayBillPartAScreenKt.addAddress(this.isEnabled, this.labelResId, this.hintResId, this.address, this.isRequired, this.text, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
