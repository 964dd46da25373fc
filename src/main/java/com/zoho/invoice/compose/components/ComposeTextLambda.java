/*
 * Recomposition callback for basicEditText. It keeps every argument of one call, including the
 * value-change callback, and redraws the edit text with them when Compose invokes it with a
 * Composer. No defaults mask is stored, so the call passes only the updated changed flags.
 */
package com.zoho.invoice.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeTextLambda implements Function2 {
    public final Modifier modifier;

    public final String value;

    /**
     * Forwarded unchanged. The stored value is final, so a replay always shows the text captured
     * when this object was built.
     */
    public final Function1 onValueChange;

    public final long textColor;

    public final long borderColor;

    public final String placeholder;

    public final int maxLines;

    public final int changed;

    public ComposeTextLambda(Modifier modifier, String value, Function1 onValueChange, long textColor, long borderColor, String placeholder, int maxLines, int changed) {
        this.modifier = modifier;
        this.value = value;
        this.onValueChange = onValueChange;
        this.textColor = textColor;
        this.borderColor = borderColor;
        this.placeholder = placeholder;
        this.maxLines = maxLines;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        CustomEditTextKt2.basicEditText(this.modifier, this.value, this.onValueChange, this.textColor, this.borderColor, this.placeholder, this.maxLines, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
