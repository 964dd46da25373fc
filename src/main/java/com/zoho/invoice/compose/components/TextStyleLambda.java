/*
 * Recomposition callback that reruns StyledText.styledText with the captured text, color,
 * modifier, font size, style and defaults, using the stored changed flags with the lowest bit set.
 */
package com.zoho.invoice.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.TextUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextStyleLambda implements Function2 {
    public final String text;

    public final long color;

    public final Modifier modifier;

    /**
     * Unlike the other text callbacks, this one keeps the font size as a TextUnit object rather
     * than a packed long.
     */
    public final TextUnit fontSize;

    public final TextStyle style;

    public final int changed;

    public final int defaults;

    public TextStyleLambda(String text, long color, Modifier modifier, TextUnit fontSize, TextStyle style, int changed, int defaults) {
        this.text = text;
        this.color = color;
        this.modifier = modifier;
        this.fontSize = fontSize;
        this.style = style;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The second invoke argument is ignored; the Composer is the only value taken from the
        // caller.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        StyledText.styledText(this.text, this.color, this.modifier, this.fontSize, this.style, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
