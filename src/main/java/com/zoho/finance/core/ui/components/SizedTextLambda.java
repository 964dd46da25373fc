/*
 * Holds the label, colour, modifier, font size and text style of an ActionButton call. It reruns
 * that call with them when the runtime invokes it for recomposition.
 */
package com.zoho.finance.core.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.TextUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SizedTextLambda implements Function2 {
    public final String label;
    public final long color;
    public final Modifier modifier;
    public final TextUnit fontSize;
    public final TextStyle style;
    /**
     * Original changed bits; the rerun ORs in the lowest bit, then passes the result through
     * updateChangedFlags.
     */
    public final int flags;

    public SizedTextLambda(String label, long color, Modifier modifier, TextUnit fontSize, TextStyle style, int flags) {
        this.label = label;
        this.color = color;
        this.modifier = modifier;
        this.fontSize = fontSize;
        this.style = style;
        this.flags = flags;
    }

    /**
     * The runtime's changed argument is cast and dropped.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        ActionButton.ActionButton(this.label, this.color, this.modifier, this.fontSize, this.style, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
