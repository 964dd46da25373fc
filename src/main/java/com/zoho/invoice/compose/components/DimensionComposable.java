/*
 * Replays a dimensionBox call on the composer passed to invoke, using the captured size, colour
 * and modifier. The boxed flag argument is only cast.
 */
package com.zoho.invoice.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DimensionComposable implements Function2 {
    public final long $color;
    public final int $$changed;
    public final Modifier $modifier;
    public final float $size;

    public DimensionComposable(float size, int changed, long color, Modifier modifier) {
        this.$modifier = modifier;
        this.$size = size;
        this.$color = color;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // Bit 0 is set on the stored flags before they go to updateChangedFlags, so 6 becomes 7
        // and 7 stays 7. The constructor takes size first, but dimensionBox receives size, then
        // colour, then modifier.
        VerticalSpacer.dimensionBox(this.$size, this.$color, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
