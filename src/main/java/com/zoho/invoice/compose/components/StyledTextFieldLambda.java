/*
 * Replays CustomRadioButtonKt.CustomRadioButtonWithText with the stored modifier, selection state,
 * label, font size, text color, selected and unselected colors and click callback. invoke supplies
 * the Composer it receives and builds the flags from the stored changed word.
 */
package com.zoho.invoice.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.TextUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StyledTextFieldLambda implements Function2 {
    public final Modifier modifier;
    public final boolean selected;
    public final String text;
    public final TextUnit fontSize;
    public final long textColor;
    public final long selectedColor;
    public final long unselectedColor;
    public final Function0 onClick;
    public final int changed;
    public final int defaults;

    public StyledTextFieldLambda(Modifier modifier, boolean selected, String text, TextUnit fontSize, long textColor, long selectedColor, long unselectedColor, Function0 onClick, int changed, int defaults) {
        this.modifier = modifier;
        this.selected = selected;
        this.text = text;
        this.fontSize = fontSize;
        this.textColor = textColor;
        this.selectedColor = selectedColor;
        this.unselectedColor = unselectedColor;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is unboxed and ignored.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // changed | 1 is passed to updateChangedFlags, so a stored 8 goes in as 9.
        CustomRadioButtonKt.CustomRadioButtonWithText(this.modifier, this.selected, this.text, this.fontSize, this.textColor, this.selectedColor, this.unselectedColor, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
