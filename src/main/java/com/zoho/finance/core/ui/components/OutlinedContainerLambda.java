package com.zoho.finance.core.ui.components;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.OutlinedTextFieldDefaults;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.res.PrimitiveResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Draws the outlined container (border) of CustomEditTextField.
public final class OutlinedContainerLambda implements Function2 {
    public final boolean enabled;
    public final boolean isError;
    public final MutableInteractionSource interactionSource;
    public final TextFieldColors colors;
    public final Shape shape;

    public OutlinedContainerLambda(boolean enabled, boolean isError, MutableInteractionSource interactionSource, TextFieldColors colors, Shape shape) {
        
        this.enabled = enabled;
        this.isError = isError;
        this.interactionSource = interactionSource;
        this.colors = colors;
        this.shape = shape;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // If the low two bits equal 2, no parameter changed and no re-run was forced, so the group
        // is skipped. Any other value draws the container.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // Both start and end are gated on isTraceInProgress, so every traceEventStart has a
            // matching traceEventEnd.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(409063879, intValue, -1, "com.zoho.finance.core.ui.components.CustomEditTextField.<anonymous>.<anonymous> (CustomEditText.kt:217)");
            }
            OutlinedTextFieldDefaults outlinedTextFieldDefaults = OutlinedTextFieldDefaults.INSTANCE;
            // The null modifier goes with default mask 8 (bit 3, the fourth parameter), so the
            // container uses its default modifier. The focused border width comes from a dimension
            // resource and the unfocused width from the library default.
            outlinedTextFieldDefaults.Container_4EFweAY(this.enabled, this.isError, this.interactionSource, null, this.colors, this.shape, PrimitiveResources_androidKt.dimensionResource(com.zoho.erp.retail.R.dimen.zf_core_1_5dp, composer, 0), outlinedTextFieldDefaults.getUnfocusedBorderThickness_D9Ej5fM(), composer, 100663680, 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
