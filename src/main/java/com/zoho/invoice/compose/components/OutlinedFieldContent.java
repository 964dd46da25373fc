/*
 * Supplies the container slot of an outlined edit text field. When it runs, it draws
 * outlinedFieldContainer with the captured enabled and error flags, interaction source, colours
 * and shape, between optional trace events.
 */
package com.zoho.invoice.compose.components;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OutlinedFieldContent implements Function2 {
    public final TextFieldColors $colors;
    public final boolean $enabled;
    /**
     * Stored by reference, so the same source object reaches the container on every run.
     */
    public final MutableInteractionSource $interactionSource;
    public final boolean $isError;
    public final Shape $shape;

    public OutlinedFieldContent(boolean enabled, boolean isError, MutableInteractionSource interactionSource, TextFieldColors colors, Shape shape) {
        this.$enabled = enabled;
        this.$isError = isError;
        this.$interactionSource = interactionSource;
        this.$colors = colors;
        this.$shape = shape;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = (Integer) changedObject;
        // The first argument is true unless the low two bits of changed equal 2. For example,
        // changed 2 lets the composer skip, while changed 1 makes the argument true. A skip leaves
        // the container drawn earlier in place.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1464396867, changed, -1, "com.zoho.invoice.compose.components.CustomEditTextField.<anonymous>.<anonymous> (CustomEditText.kt:393)");
            }
            // The argument order differs from the constructor's only in name; enabled, isError,
            // interactionSource, colors and shape are passed in the order they were captured. The
            // 0 is the changed mask for this call.
            CustomEditTextKt2.outlinedFieldContainer(this.$enabled, this.$isError, this.$interactionSource, this.$colors, this.$shape, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
