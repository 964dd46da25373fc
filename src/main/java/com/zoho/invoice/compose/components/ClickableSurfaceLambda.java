/*
 * Replays CustomRadioButtonKt.CustomRadioButton. The constructor stores a modifier, the selection
 * state, a click callback and the selected and unselected colors, and invoke passes them, together
 * with the Composer it receives, to that function.
 */
package com.zoho.invoice.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ClickableSurfaceLambda implements Function2 {
    public final Modifier modifier;
    public final boolean selected;
    public final Function0 onClick;
    public final long selectedColor;
    public final long unselectedColor;
    public final int changed;
    public final int defaults;

    public ClickableSurfaceLambda(Modifier modifier, boolean selected, Function0 onClick, long selectedColor, long unselectedColor, int changed, int defaults) {
        this.modifier = modifier;
        this.selected = selected;
        this.onClick = onClick;
        this.selectedColor = selectedColor;
        this.unselectedColor = unselectedColor;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The int argument is unboxed only, and its value does not reach the call.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The flags sent on are updateChangedFlags(changed | 1). For example, a stored 2 goes in
        // as 3.
        CustomRadioButtonKt.CustomRadioButton(this.modifier, this.selected, this.onClick, this.selectedColor, this.unselectedColor, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
