/*
 * Captures the full argument set of a CustomTopBar call, including its leading and trailing
 * composable slots and its navigation click. On invoke it redraws the top bar from those stored
 * values so the runtime can recompose it.
 */
package com.zoho.finance.core.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HorizontalAlignLambda implements Function2 {
    public final Modifier modifier;
    public final long color;
    public final String title;
    public final boolean enabled;
    public final Alignment.Horizontal horizontalAlignment;
    /**
     * Composable slots stored as Function2 and passed through unchanged; invoke does not call them
     * itself.
     */
    public final Function2 leading;
    public final Function2 trailing;
    public final Function0 onNavigationClick;
    public final int flags;
    /**
     * flags goes through updateChangedFlags with the lowest bit set, while flags1 is handed to
     * CustomTopBar unchanged as its final argument.
     */
    public final int flags1;

    public HorizontalAlignLambda(Modifier modifier, long color, String title, boolean enabled, Alignment.Horizontal horizontalAlignment, Function2 leading, Function2 trailing, Function0 onNavigationClick, int flags, int flags1) {
        this.modifier = modifier;
        this.color = color;
        this.title = title;
        this.enabled = enabled;
        this.horizontalAlignment = horizontalAlignment;
        this.leading = leading;
        this.trailing = trailing;
        this.onNavigationClick = onNavigationClick;
        this.flags = flags;
        this.flags1 = flags1;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        CustomLayoutKt.CustomTopBar(this.modifier, this.color, this.title, this.enabled, this.horizontalAlignment, this.leading, this.trailing, this.onNavigationClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.flags1);
        return Unit.INSTANCE;
    }
}
