/*
 * Draws the check box icon inside a composition lambda. It reads the flags and lets the composer
 * skip when nothing changed. Otherwise it calls CheckBoxIconKt.checkBoxIcon with the stored icon
 * resource, background colour and colour filter.
 */
package com.zoho.invoice.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.ColorFilter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CustomCheckBoxLambda implements Function2 {
    public final int iconRes;
    public final long backgroundColor;
    public final ColorFilter colorFilter;

    /**
     * The icon is an Android resource id held as an int and only passed on.
     */
    public CustomCheckBoxLambda(int iconRes, long backgroundColor, ColorFilter colorFilter) {
        this.iconRes = iconRes;
        this.backgroundColor = backgroundColor;
        this.colorFilter = colorFilter;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object flagsObject) {
        Composer composer = (Composer) composerObject;
        int intValue = ((Integer) flagsObject).intValue();
        // A value of 2 in the low two bits lets the composer skip, and the earlier drawing then
        // stays in place.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1888123783, intValue, -1, "com.zoho.invoice.compose.components.CustomCheckBox.<anonymous> (CustomCheckBox.kt:33)");
            }
            // The icon on its circle, the content scale left at its default.
            CheckBoxIconKt.checkBoxIcon(this.iconRes, this.backgroundColor, this.colorFilter, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
