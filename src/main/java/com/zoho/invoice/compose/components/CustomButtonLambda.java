/*
 * Stores the arguments of a text action button and, when invoked with a Composer, calls
 * CustomButtonKt.CustomTextActionButton again with them unchanged. The boxed flags argument is
 * only checked to be an Integer. The changed word comes from the saved field with bit 0 set, and
 * the defaults word is fixed at 0.
 */
package com.zoho.invoice.compose.components;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class CustomButtonLambda implements Function2 {
    public final Function0 onClick;
    public final Modifier modifier;
    public final Shape shape;
    public final ButtonElevation elevation;
    /**
     * A packed long colour value, passed through without change.
     */
    public final long containerColor;
    public final PaddingValues contentPadding;
    public final Function3 content;
    public final int changed;

    public CustomButtonLambda(Function0 onClick, Modifier modifier, Shape shape, ButtonElevation elevation, long containerColor, PaddingValues contentPadding, Function3 content, int changed) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.shape = shape;
        this.elevation = elevation;
        this.containerColor = containerColor;
        this.contentPadding = contentPadding;
        this.content = content;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object flagsObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) flagsObject).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The local holds the same reference as the field, so passing it changes nothing about the
        // call.
        Function3 function3 = this.content;
        // The final argument is 0, so no parameter is marked as left at its default, and modifier,
        // shape, elevation and contentPadding all come from this object.
        CustomButtonKt.CustomTextActionButton(this.onClick, this.modifier, this.shape, this.elevation, this.containerColor, this.contentPadding, function3, composer, updateChangedFlags, 0);
        return Unit.INSTANCE;
    }
}
