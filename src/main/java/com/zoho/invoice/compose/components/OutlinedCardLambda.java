/*
 * Replays StyledText.OutlinedCard from sixteen stored arguments and three flag words. invoke takes
 * the Composer from its first argument and passes everything on in the order the constructor
 * received it. Only the first changed word has its low bit forced on. Both changed words then pass
 * through updateChangedFlags, and defaults goes last, unchanged.
 */
package com.zoho.invoice.compose.components;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OutlinedCardLambda implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final boolean enabled;
    public final String text;
    public final String hint;
    public final Shape shape;
    public final Function0 onClick;
    public final String helperText;
    public final PaddingValues contentPadding;
    public final long backgroundColor;
    public final long textColor;
    public final TextStyle textStyle;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final boolean isMandatory;
    public final boolean isReadOnly;
    /**
     * This is the first flag word, and its bit 1 is set when the call is replayed.
     */
    public final int changed;
    /**
     * This is the second flag word, which is sent through updateChangedFlags without any bit
     * added.
     */
    public final int changed1;
    public final int defaults;

    public OutlinedCardLambda(Modifier modifier, String title, boolean enabled, String text, String hint, Shape shape, Function0 onClick, String helperText, PaddingValues contentPadding, long backgroundColor, long textColor, TextStyle textStyle, Function2 leadingIcon, Function2 trailingIcon, boolean isMandatory, boolean isReadOnly, int changed, int changed1, int defaults) {
        this.modifier = modifier;
        this.title = title;
        this.enabled = enabled;
        this.text = text;
        this.hint = hint;
        this.shape = shape;
        this.onClick = onClick;
        this.helperText = helperText;
        this.contentPadding = contentPadding;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.textStyle = textStyle;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.isMandatory = isMandatory;
        this.isReadOnly = isReadOnly;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the Composer argument matters. The int argument is unboxed and dropped.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // For example, with changed = 4 and changed1 = 4, the call receives updateChangedFlags(5)
        // and updateChangedFlags(4).
        StyledText.OutlinedCard(this.modifier, this.title, this.enabled, this.text, this.hint, this.shape, this.onClick, this.helperText, this.contentPadding, this.backgroundColor, this.textColor, this.textStyle, this.leadingIcon, this.trailingIcon, this.isMandatory, this.isReadOnly, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaults);
        return Unit.INSTANCE;
    }
}
