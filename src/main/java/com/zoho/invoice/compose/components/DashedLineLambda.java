/*
 * Restart callback registered by DashedLine. When Compose invokes it with a Composer, it calls
 * DashedLine again with the captured stroke width, color and modifier, and the stored changed
 * flags with the lowest bit set.
 */
package com.zoho.invoice.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DashedLineLambda implements Function2 {
    public final Modifier modifier;
    public final long color;
    public final float strokeWidth;
    public final int changed;

    public DashedLineLambda(float strokeWidth, int changed, long color, Modifier modifier) {
        this.modifier = modifier;
        this.color = color;
        this.strokeWidth = strokeWidth;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The argument order follows the DashedLine signature, which puts changed second and the
        // Composer before the modifier.
        CustomCanvasKt.DashedLine(this.strokeWidth, updateChangedFlags, this.color, composer, this.modifier);
        return Unit.INSTANCE;
    }
}
