/*
 * Re-runs VerticalSpacer.ColorRow with the modifier, label, colours and border width captured at
 * construction, so the row can be recomposed on its own with the same arguments.
 */
package com.zoho.invoice.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ColorRowLambda implements Function2 {
    public final Color $borderColor;
    public final float $borderWidth;
    public final int $$changed;
    public final Color $fillColor;
    public final String $label;
    public final Modifier $modifier;

    public ColorRowLambda(Modifier modifier, String label, Color fillColor, float borderWidth, Color borderColor, int changed) {
        this.$modifier = modifier;
        this.$label = label;
        this.$fillColor = fillColor;
        this.$borderWidth = borderWidth;
        this.$borderColor = borderColor;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object obj) {
        // Setting bit 0 of the saved changed flags forces the re-run call to execute instead of
        // skipping itself. The int passed in as obj is ignored.
        VerticalSpacer.ColorRow(this.$modifier, this.$label, this.$fillColor, this.$borderWidth, this.$borderColor, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
