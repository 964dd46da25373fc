/*
 * Replays one setAddressTitle call each time it is invoked with a Composer. It passes the captured
 * enabled flag, modifier, and label and hint resource ids.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierScreenContent implements Function2 {
    public final int hintResId;
    public final boolean isEnabled;
    public final int labelResId;
    public final Modifier modifier;
    public final int changed;

    public ModifierScreenContent(boolean isEnabled, int labelResId, int hintResId, Modifier modifier, int changed) {
        this.isEnabled = isEnabled;
        this.labelResId = labelResId;
        this.hintResId = hintResId;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The modifier moves from fourth place in the constructor to second in setAddressTitle,
        // ahead of the two resource ids. The changed mask gets its lowest bit set.
        EWayBillPartAScreenKt.setAddressTitle(this.isEnabled, this.modifier, this.labelResId, this.hintResId, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
