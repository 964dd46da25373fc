/*
 * Restarts VerifiedAddressesSectionHeader, which takes no arguments of its own, so only the saved
 * changed mask is kept.
 */
package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SingleIntContentLambda implements Function2 {
    public final int changed;

    public SingleIntContentLambda(int changed) {
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Setting bit 0 of the mask makes the header re-run rather than skip.
        ReviewVerifiedAddressesContentKt.VerifiedAddressesSectionHeader(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
