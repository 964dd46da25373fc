/*
 * Recomposition callback for CustomCard. It stores the arguments of one CustomCard call and, when
 * Compose invokes it with a Composer, calls CustomCard again with the same modifier, corner
 * radius, border, content and defaults.
 */
package com.zoho.invoice.compose.components;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BorderedBoxLambda implements Function2 {
    public final Modifier modifier;

    public final float cornerRadius;

    public final BorderStroke border;

    public final Function2 content;

    public final int changed;

    public final int defaults;

    public BorderedBoxLambda(Modifier modifier, float f, BorderStroke borderStroke, Function2 function2, int i, int i2) {
        this.modifier = modifier;
        this.cornerRadius = f;
        this.border = borderStroke;
        this.content = function2;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Sets the lowest bit of the stored changed flags before updateChangedFlags adjusts them
        // for the restarted call. The second invoke argument is not read.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        CustomCardKt.CustomCard(this.modifier, this.cornerRadius, this.border, this.content, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
