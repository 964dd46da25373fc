/*
 * Function2 that captures two flags, two callbacks and a changed mask. When invoked with a
 * Composer, it calls SettingsCommonComponents.GroupContent again with them.
 */
package com.zoho.invoice.modules.settings.common;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsGroupContent implements Function2 {

    public final boolean firstFlag;

    public final boolean secondFlag;

    public final Function1 firstCallback;

    public final Function1 secondCallback;

    /**
     * Mask from the first call. It tells Compose which of the four arguments changed.
     */
    public final int changed;

    public SettingsGroupContent(boolean z, boolean z2, Function1 function1, Function1 function12, int i) {
        this.firstFlag = z;
        this.secondFlag = z2;
        this.firstCallback = function1;
        this.secondCallback = function12;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The arguments go back in their stored order. The mask gets bit 0 set and passes through
        // updateChangedFlags, and the unboxed second argument is ignored.
        SettingsCommonComponents.GroupContent(this.firstFlag, this.secondFlag, this.firstCallback, this.secondCallback, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
