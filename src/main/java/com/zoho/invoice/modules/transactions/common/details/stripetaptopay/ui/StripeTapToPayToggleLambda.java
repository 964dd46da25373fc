/*
 * Restart callback that re-invokes ToggleRow with the checked value and change callback captured
 * at construction.
 */
package com.zoho.invoice.modules.transactions.common.details.stripetaptopay.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StripeTapToPayToggleLambda implements Function2 {
    public final boolean checked;
    public final Function1 onCheckedChange;
    public final int changedFlags;

    /**
     * checked is captured once, so each re-invocation shows the value from the original call until
     * a new instance is built.
     */
    public StripeTapToPayToggleLambda(int changedFlags, boolean checked, Function1 onCheckedChange) {
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // ORing in 1 sets the lowest bit, which forces the re-invoked ToggleRow to run; for
        // example, changedFlags 0 becomes 1.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        StripeTapToPayScreenKt.ToggleRow(this.checked, this.onCheckedChange, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
