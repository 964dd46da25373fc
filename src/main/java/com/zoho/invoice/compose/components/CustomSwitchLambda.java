/*
 * Calls CustomCheckBoxKt.CustomCheckBox again with a stored modifier, checked flag, Color and
 * change callback whenever Compose invokes this object. The changed word gets bit 0 and passes
 * through updateChangedFlags, while the defaults word goes through untouched.
 */
package com.zoho.invoice.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CustomSwitchLambda implements Function2 {
    public final Modifier modifier;
    public final boolean checked;
    /**
     * Kept as a boxed Color rather than a packed long and handed on as is.
     */
    public final Color color;
    /**
     * Handed to CustomCheckBox unchanged. This object never calls it itself.
     */
    public final Function1 onCheckedChange;
    public final int changed;
    public final int defaults;

    public CustomSwitchLambda(Modifier modifier, boolean checked, Color color, Function1 onCheckedChange, int changed, int defaults) {
        this.modifier = modifier;
        this.checked = checked;
        this.color = color;
        this.onCheckedChange = onCheckedChange;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object flagsObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) flagsObject).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        CustomCheckBoxKt.CustomCheckBox(this.modifier, this.checked, this.color, this.onCheckedChange, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
