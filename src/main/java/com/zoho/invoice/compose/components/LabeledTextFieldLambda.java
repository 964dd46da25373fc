/*
 * Replays CustomCheckBoxKt.CustomCheckBoxWithText with a stored modifier, checked state, label
 * text, font size, text color, checkbox color and check-change callback, plus the changed and
 * defaults words. invoke supplies the Composer it receives. textColor is held as a long value,
 * while checkboxColor is a boxed Color object.
 */
package com.zoho.invoice.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.unit.TextUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LabeledTextFieldLambda implements Function2 {
    public final Modifier modifier;
    public final boolean checked;
    public final String text;
    public final TextUnit fontSize;
    public final long textColor;
    public final Color checkboxColor;
    public final Function1 onCheckedChange;
    public final int changed;
    public final int defaults;

    public LabeledTextFieldLambda(Modifier modifier, boolean checked, String text, TextUnit fontSize, long textColor, Color checkboxColor, Function1 onCheckedChange, int changed, int defaults) {
        this.modifier = modifier;
        this.checked = checked;
        this.text = text;
        this.fontSize = fontSize;
        this.textColor = textColor;
        this.checkboxColor = checkboxColor;
        this.onCheckedChange = onCheckedChange;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The int given to invoke is unboxed and then discarded.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // changed is made odd before updateChangedFlags, so 6 is sent as 7. defaults follows
        // without any change.
        CustomCheckBoxKt.CustomCheckBoxWithText(this.modifier, this.checked, this.text, this.fontSize, this.textColor, this.checkboxColor, this.onCheckedChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
