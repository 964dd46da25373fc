/*
 * Replays a TemplateFieldsKt.FlagFieldItem call with the captured index, checked state, change
 * callback and label each time it is invoked with a Composer.
 */
package com.zoho.invoice.modules.settings.templates.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FlagFieldLambda implements Function2 {
    public final int index;
    public final boolean checked;
    public final Function1 onCheckedChange;
    public final String label;
    public final int changed;

    public FlagFieldLambda(int index, boolean checked, Function1 onCheckedChange, String label, int changed) {
        this.index = index;
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.label = label;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        // The stored flags get bit 0 set before updateChangedFlags. For example, a stored 4 is
        // sent as updateChangedFlags(5), while a value that is already odd, such as 5, stays 5.
        TemplateFieldsKt.FlagFieldItem(this.index, this.checked, this.onCheckedChange, this.label, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
