/*
 * Stores the arguments of a loader save button and passes them again to
 * CustomButtonKt.loaderSaveButton each time Compose invokes this object with a Composer. The flags
 * argument is only type-checked. The changed and defaults words both come from fields saved at
 * construction, and the window-insets argument is always true.
 */
package com.zoho.invoice.compose.components;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CustomOutlinedButtonLambda implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final boolean isLoading;
    public final long color;
    public final Shape shape;
    public final boolean enabled;
    public final PaddingValues contentPadding;
    public final Function0 onClick;
    public final int changed;
    /**
     * The caller's mask of parameters left at their defaults. Examples: a stored 0 is passed as
     * 64, and a stored 3 as 67.
     */
    public final int defaults;

    public CustomOutlinedButtonLambda(Modifier modifier, String text, boolean isLoading, long color, Shape shape, boolean enabled, PaddingValues contentPadding, Function0 onClick, int changed, int defaults) {
        this.modifier = modifier;
        this.text = text;
        this.isLoading = isLoading;
        this.color = color;
        this.shape = shape;
        this.enabled = enabled;
        this.contentPadding = contentPadding;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object flagsObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) flagsObject).getClass();
        // Example: a changed word of 0x30 becomes 0x31 before updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // defaults gets bit 64 with true for applyWindowInsets: the form this restarts has no such
        // parameter and always draws with its default. Only the changed word gets bit 0 and adjustment.
        CustomButtonKt.loaderSaveButton(this.modifier, this.text, this.isLoading, this.color, this.shape, this.enabled, true, this.contentPadding, this.onClick, composer, updateChangedFlags, this.defaults | 64);
        return Unit.INSTANCE;
    }
}
