/*
 * Holds the modifier and colour of a ScreenBackgroundContainer call and reruns that call with them
 * when the runtime invokes it for recomposition.
 */
package com.zoho.finance.core.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ColorModifierLambda implements Function2 {
    public final Modifier modifier;
    public final long color;
    public final int flags;
    /**
     * Passed to the call unchanged, unlike flags, which gets the lowest bit ORed in and then goes
     * through updateChangedFlags.
     */
    public final int flags1;

    public ColorModifierLambda(Modifier modifier, long color, int flags, int flags1) {
        this.modifier = modifier;
        this.color = color;
        this.flags = flags;
        this.flags1 = flags1;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        ScreenBackgroundContainer.ScreenBackgroundContainer(this.modifier, this.color, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.flags1);
        return Unit.INSTANCE;
    }
}
