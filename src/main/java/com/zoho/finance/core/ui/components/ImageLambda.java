/*
 * Keeps the resource id, modifier, scaling, colour filter and content description of a
 * ContainerImage call. It reruns the call with them when the runtime invokes it.
 */
package com.zoho.finance.core.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.layout.ContentScale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImageLambda implements Function2 {
    public final int resId;
    public final Modifier modifier;
    public final ContentScale contentScale;
    public final ColorFilter colorFilter;
    public final String contentDescription;
    public final int flags;
    /**
     * flags1 reaches ContainerImage unchanged as its last int, while flags gets the lowest bit
     * ORed in and goes through updateChangedFlags.
     */
    public final int flags1;

    public ImageLambda(int resId, Modifier modifier, ContentScale contentScale, ColorFilter colorFilter, String contentDescription, int flags, int flags1) {
        this.resId = resId;
        this.modifier = modifier;
        this.contentScale = contentScale;
        this.colorFilter = colorFilter;
        this.contentDescription = contentDescription;
        this.flags = flags;
        this.flags1 = flags1;
    }

    /**
     * The integer the runtime passes is cast and not used; the rerun always uses the stored flags.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        ContainerComponentsKt.ContainerImage(this.resId, this.modifier, this.contentScale, this.colorFilter, this.contentDescription, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.flags1);
        return Unit.INSTANCE;
    }
}
