/*
 * Recomposition callback that calls StyledText.styledTextWithLineHeight again with the text,
 * modifier, color, style, font size and line height captured from the first call, plus the stored
 * defaults.
 */
package com.zoho.invoice.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeStyledTextLambda implements Function2 {
    public final String text;

    public final Modifier modifier;

    public final long color;

    public final TextStyle style;

    /**
     * fontSize and lineHeight are packed TextUnit values stored as longs and forwarded unchanged,
     * like the color.
     */
    public final long fontSize;

    public final long lineHeight;

    public final int changed;

    public final int defaults;

    public ComposeStyledTextLambda(String str, Modifier modifier, long j, TextStyle textStyle, long j2, long j3, int i, int i2) {
        this.text = str;
        this.modifier = modifier;
        this.color = j;
        this.style = textStyle;
        this.fontSize = j2;
        this.lineHeight = j3;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The Composer arrives as the first invoke argument. The second argument is ignored, and
        // the stored changed flags with the lowest bit set are used instead.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        StyledText.styledTextWithLineHeight(this.text, this.modifier, this.color, this.style, this.fontSize, this.lineHeight, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
