/*
 * Recomposition callback that replays one CustomActionBar call with the stored title, color,
 * modifier and click handler. It always passes 0 as the last argument, whatever the original call
 * used.
 */
package com.zoho.invoice.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonLambda implements Function2 {
    public final String title;

    /**
     * A packed Compose Color value held as a long and passed through unchanged.
     */
    public final long color;

    public final Modifier modifier;

    public final Function0 onClick;

    public final int changed;

    public ButtonLambda(String title, long color, Modifier modifier, Function0 onClick, int changed) {
        this.title = title;
        this.color = color;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Uses the same flag step as the other replay callbacks: the lowest bit is set before
        // updateChangedFlags runs.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        CustomActionBarKt.CustomActionBar(this.title, this.color, this.modifier, this.onClick, composer, updateChangedFlags, 0);
        return Unit.INSTANCE;
    }
}
