/*
 * Keeps the arguments of a ContainerIconButton call, an icon given by a resource id along with its
 * shape, padding, colour filter and click action. It reruns that call with them when the runtime
 * invokes it for recomposition.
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

public final class IconButtonLambda implements Function2 {
    public final Modifier modifier;
    public final Modifier contentModifier;
    /**
     * The resource id is passed straight to ContainerIconButton; no lookup happens here.
     */
    public final int resId;
    public final Shape shape;
    public final PaddingValues contentPadding;
    public final ColorFilter colorFilter;
    public final Function0 onClick;
    public final int flags;
    /**
     * flags gets the lowest bit ORed in before updateChangedFlags, and flags1 is passed as the
     * last argument without change.
     */
    public final int flags1;

    public IconButtonLambda(Modifier modifier, Modifier contentModifier, int resId, Shape shape, PaddingValues contentPadding, ColorFilter colorFilter, Function0 onClick, int flags, int flags1) {
        this.modifier = modifier;
        this.contentModifier = contentModifier;
        this.resId = resId;
        this.shape = shape;
        this.contentPadding = contentPadding;
        this.colorFilter = colorFilter;
        this.onClick = onClick;
        this.flags = flags;
        this.flags1 = flags1;
    }

    /**
     * The runtime's changed argument is cast and dropped, and the stored flags replace it.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        ContainerComponentsKt.ContainerIconButton(this.modifier, this.contentModifier, this.resId, this.shape, this.contentPadding, this.colorFilter, this.onClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.flags1);
        return Unit.INSTANCE;
    }
}
