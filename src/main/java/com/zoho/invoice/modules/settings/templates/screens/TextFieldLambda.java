/*
 * Replays TemplateFieldsKt.TextFieldItem with the captured color, title, value, hint, modifier and
 * change callback whenever it is invoked with a Composer.
 */
package com.zoho.invoice.modules.settings.templates.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldLambda implements Function2 {
    /**
     * Kept as a raw long and passed through unchanged as the first argument of TextFieldItem.
     */
    public final long color;
    public final String title;
    public final String value;
    public final String hint;
    public final Modifier modifier;
    public final Function1 onValueChange;
    public final int changed;

    public TextFieldLambda(long color, String title, String value, String hint, Modifier modifier, Function1 onValueChange, int changed) {
        this.color = color;
        this.title = title;
        this.value = value;
        this.hint = hint;
        this.modifier = modifier;
        this.onValueChange = onValueChange;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // The incoming int must be a non-null Integer but is not forwarded. The stored flags are
        // sent with bit 0 set, so a stored 2 becomes updateChangedFlags(3).
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        TemplateFieldsKt.TextFieldItem(this.color, this.title, this.value, this.hint, this.modifier, this.onValueChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
