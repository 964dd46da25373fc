/*
 * Keeps the arguments of a ContainerSurface call, which takes two modifiers, two colours and a
 * click action among others. It redraws the surface from them whenever the runtime invokes it
 * during recomposition.
 */
package com.zoho.finance.core.ui.components;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SurfaceLambda implements Function2 {
    public final Modifier modifier;
    /**
     * A second modifier, passed in the second position right after modifier; both go through
     * unchanged.
     */
    public final Modifier contentModifier;
    public final Shape shape;
    public final long containerColor;
    /**
     * Colours are kept as raw long values and passed to ContainerSurface as such, with no
     * conversion here.
     */
    public final long contentColor;
    public final PaddingValues contentPadding;
    public final ColorFilter contentColorFilter;
    public final Function0 onClick;
    /**
     * A single changed word; the call has no default mask, and the rerun sets the lowest bit
     * before updateChangedFlags.
     */
    public final int flags;

    public SurfaceLambda(Modifier modifier, Modifier contentModifier, Shape shape, long containerColor, long contentColor, PaddingValues contentPadding, ColorFilter contentColorFilter, Function0 onClick, int flags) {
        this.modifier = modifier;
        this.contentModifier = contentModifier;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.contentPadding = contentPadding;
        this.contentColorFilter = contentColorFilter;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        ContainerComponentsKt.ContainerSurface(this.modifier, this.contentModifier, this.shape, this.containerColor, this.contentColor, this.contentPadding, this.contentColorFilter, this.onClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
