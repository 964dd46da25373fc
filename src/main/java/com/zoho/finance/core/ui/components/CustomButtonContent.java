/*
 * Draws the inner content of a button by calling ActionButton.ButtonContent with the stored text,
 * colour and font size. It passes null for ButtonContent's other two inputs and 0 as its flags.
 */
package com.zoho.finance.core.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.unit.TextUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Content slot of CustomButton.
public final class CustomButtonContent implements Function2 {
    public final String text;
    public final long color;
    public final TextUnit fontSize;

    public CustomButtonContent( String text, long color, TextUnit fontSize) {
        this.text = text;
        this.color = color;
        this.fontSize = fontSize;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The body runs unless the low two bits of the flags equal 2 and the composer chooses to
        // skip. Flags 3 give 3 & 3 = 3, so the body runs. Flags 2 leave the choice to the
        // composer, which may take skipToGroupEnd.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // Tracing runs only while a trace is active, and the end call below pairs with this
            // start.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1403901202, intValue, -1, "com.zoho.finance.core.ui.components.CustomButton.<anonymous> (CustomButton.kt:38)");
            }
            ActionButton.ButtonContent(this.text, this.color, null, this.fontSize, null, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
