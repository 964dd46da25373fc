/*
 * Captures one AddressLineItem call, with its address, two flags and handler, so Compose can
 * restart only that item. invoke replays the call with the same stored values and a forced changed
 * mask, and returns Unit as Function2 requires.
 */
package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zoho.invoice.model.settings.misc.Address;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AddressDetailsLambda implements Function2 {
    public final Address address;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final kotlin.jvm.functions.Function1 handler;
    public final int changed;

    public AddressDetailsLambda(Address address, boolean firstFlag, boolean secondFlag, kotlin.jvm.functions.Function1 handler, int changed) {
        this.address = address;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.handler = handler;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 added to the stored mask makes the restarted item run instead of skipping. The
        // incoming changed argument is only cast and its value is not read.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Address address = this.address;
        boolean firstFlag = this.firstFlag;
        boolean secondFlag = this.secondFlag;
        AddressListKt.AddressLineItem(address, firstFlag, secondFlag, this.handler, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
