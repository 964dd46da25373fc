/*
 * Supplies a placeholder slot for an edit text field. When the slot runs, it draws placeHolderText
 * with the captured text and its two colours, and the call is wrapped in optional trace events.
 */
package com.zoho.invoice.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CustomEditTextFieldContent implements Function2 {
    public final long $color;
    public final String $text;
    public final long $textColor;

    public CustomEditTextFieldContent(String text, long textColor, long color) {
        this.$text = text;
        this.$textColor = textColor;
        this.$color = color;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = (Integer) changedObject;
        // The first argument is true unless the low two bits of changed equal 2; the composer uses
        // it and bit 0 to decide whether to run. For example, changed 0 or 3 makes the argument
        // true, while changed 2 lets the composer skip. On skip, skipToGroupEnd keeps the content
        // emitted earlier.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1607757544, changed, -1, "com.zoho.invoice.compose.components.CustomEditTextField.<anonymous>.<anonymous> (CustomEditText.kt:381)");
            }
            // The 0 after the composer is the changed mask handed to placeHolderText.
            CustomEditTextKt2.placeHolderText(this.$text, this.$textColor, this.$color, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
