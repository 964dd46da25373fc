/*
 * Holds the inputs of one AppText.TextField call, which takes a click handler and no value-change
 * callback, so the Compose runtime can restart it. invoke forwards the modifier, text, label,
 * shape, colour, handler, placeholder, padding, icon slots, text style, error state and
 * supporting-text slot in constructor order. It then passes the Composer and two updated flag
 * words.
 */
package com.zoho.finance.core.ui.components;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextFieldLambda implements Function2 {
    public final Function0 onClick;
    public final Modifier modifier;
    public final String text;
    public final String label;
    public final Shape shape;
    public final long containerColor;
    public final PaddingValues contentPadding;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final TextStyle textStyle;
    public final boolean isError;
    public final Function2 supportingText;
    public final int changed;
    /**
     * No defaults word is captured, so TextField receives only these two flag words.
     */
    public final int changed1;
    /**
     * Declared last among the fields, but passed seventh, right after onClick.
     */
    public final String placeholder;

    public TextFieldLambda( Modifier modifier, String text, String label, Shape shape, long containerColor, Function0 onClick, String placeholder, PaddingValues contentPadding, Function2 leadingIcon, Function2 trailingIcon, TextStyle textStyle, boolean isError, Function2 supportingText, int changed, int changed1) {
        
        this.modifier = modifier;
        this.text = text;
        this.label = label;
        this.shape = shape;
        this.containerColor = containerColor;
        this.onClick = onClick;
        this.placeholder = placeholder;
        this.contentPadding = contentPadding;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.textStyle = textStyle;
        this.isError = isError;
        this.supportingText = supportingText;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // changed gets bit 0 before updateChangedFlags, while changed1 is updated without it.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        AppText.TextField(this.modifier, this.text, this.label, this.shape, this.containerColor, this.onClick, this.placeholder, this.contentPadding, this.leadingIcon, this.trailingIcon, this.textStyle, this.isError, this.supportingText, composer, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
