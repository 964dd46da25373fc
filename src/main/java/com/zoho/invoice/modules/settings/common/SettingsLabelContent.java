/*
 * Function2 that stores a title, a change callback and a changed mask. When Compose invokes it
 * with a Composer, it calls SettingsCommonComponents.LabelContent again with them.
 */
package com.zoho.invoice.modules.settings.common;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsLabelContent implements Function2 {

    public final String title;

    public final Function1 onChange;

    public final int changed;

    /**
     * The mask is the first constructor parameter even though it is the last field, so callers
     * must pass it first.
     */
    public SettingsLabelContent(int i, String str, Function1 function1) {
        this.title = str;
        this.onChange = function1;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The second argument is unboxed but unused. The mask gets bit 0 set before
        // updateChangedFlags.
        SettingsCommonComponents.LabelContent(this.title, this.onChange, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
