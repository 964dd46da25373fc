/*
 * Recomposition callback for StyledText.backgroundText. It keeps the text, colors, modifier,
 * enabled state and flags from one call, and passes them back in backgroundText's own parameter
 * order when invoked with a Composer.
 */
package com.zoho.invoice.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextLambda implements Function2 {
    public final String text;

    public final long color;

    public final Modifier modifier;

    public final long backgroundColor;

    public final boolean enabled;

    public final int changed;

    public final int defaults;

    /**
     * The constructor's parameters are ordered differently from the fields: changed and defaults
     * come first, and text and enabled come last. Callers must match this order.
     */
    public TextLambda(int changed, int defaults, long color, long backgroundColor, Modifier modifier, String text, boolean enabled) {
        this.text = text;
        this.color = color;
        this.modifier = modifier;
        this.backgroundColor = backgroundColor;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        StyledText.backgroundText(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults, this.color, this.backgroundColor, composer, this.modifier, this.text, this.enabled);
        return Unit.INSTANCE;
    }
}
