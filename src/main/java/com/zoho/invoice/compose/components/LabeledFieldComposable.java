/*
 * Replays a labeledField call on the composer handed to invoke, passing the captured modifier,
 * primary and secondary texts, and change callback.
 */
package com.zoho.invoice.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LabeledFieldComposable implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final Modifier $modifier;
    /**
     * Stored and passed on to labeledField as is; it is not called here.
     */
    public final Function1 $onChange;
    public final String $primaryText;
    public final String $secondaryText;

    public LabeledFieldComposable(Modifier modifier, String primaryText, String secondaryText, Function1 onChange, int changed, int defaults) {
        this.$modifier = modifier;
        this.$primaryText = primaryText;
        this.$secondaryText = secondaryText;
        this.$onChange = onChange;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // Bit 0 is set on the stored mask before updateChangedFlags, so 2 becomes 3 and 3 stays 3.
        VerticalSpacer.labeledField(this.$modifier, this.$primaryText, this.$secondaryText, this.$onChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
