/*
 * Keeps the text, modifier, text colour, style, background colour and border colour of an AppText
 * call. It reruns that call with them when the runtime invokes it for recomposition.
 */
package com.zoho.finance.core.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextUpdateLambda implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final long color;
    public final TextStyle style;
    public final long backgroundColor;
    /**
     * All three colours are raw longs passed straight to AppText.
     */
    public final long borderColor;
    public final int flags;

    public TextUpdateLambda(String text, Modifier modifier, long color, TextStyle style, long backgroundColor, long borderColor, int flags) {
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.style = style;
        this.backgroundColor = backgroundColor;
        this.borderColor = borderColor;
        this.flags = flags;
    }

    /**
     * The changed argument from the runtime is cast and ignored; the rerun uses the stored flags
     * with the lowest bit ORed in.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        AppText.AppText(this.text, this.modifier, this.color, this.style, this.backgroundColor, this.borderColor, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
