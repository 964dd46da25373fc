/*
 * Captures the twenty-three constructor arguments of a CustomEditTextKt.EditTextFieldWithLabel
 * call so the Compose runtime can run that labelled text field again. invoke takes the Composer
 * from the runtime and leaves the integer argument unused. It prepares the two change-flag words
 * and forwards every captured field in constructor order, ending with the defaults mask. Unlike
 * the other edit-text lambda, it fills no argument slot with null and adds no bits to the mask.
 */
package com.zoho.finance.core.ui.components;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OutlinedEditTextLambda implements Function2 {
    public final Function1 onValueChange;

    public final int changed;
    public final int changed1;
    public final int default1;
    public final KeyboardActions keyboardActions;
    public final int keyboardType;
    public final int imeAction;
    public final Modifier modifier;
    public final String text;
    public final String label;
    public final boolean enabled;
    public final boolean singleLine;
    public final int maxLines;
    public final Shape shape;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    /**
     * supportingText is a composable slot while supportingText2 is a String. They go to different
     * positions: supportingText2 right after placeholder, and supportingText after
     * keyboardActions.
     */
    public final Function2 supportingText;
    public final boolean isError;
    public final boolean readOnly;
    public final String placeholder;
    public final String supportingText2;
    public final PaddingValues contentPadding;
    /**
     * Colour value passed as the last regular argument, just before the Composer.
     */
    public final long color;

    public OutlinedEditTextLambda( Modifier modifier, String text, String label, boolean enabled, boolean singleLine, int maxLines, Shape shape, Function2 leadingIcon, Function2 trailingIcon, boolean isError, boolean readOnly, String placeholder, String supportingText2, PaddingValues contentPadding, int keyboardType, int imeAction, KeyboardActions keyboardActions, Function2 supportingText, Function1 onValueChange, long color, int changed, int changed1, int default1) {
        
        this.modifier = modifier;
        this.text = text;
        this.label = label;
        this.enabled = enabled;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        this.shape = shape;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.isError = isError;
        this.readOnly = readOnly;
        this.placeholder = placeholder;
        this.supportingText2 = supportingText2;
        this.contentPadding = contentPadding;
        this.keyboardType = keyboardType;
        this.imeAction = imeAction;
        this.keyboardActions = keyboardActions;
        this.supportingText = supportingText;
        this.onValueChange = onValueChange;
        this.color = color;
        this.changed = changed;
        this.changed1 = changed1;
        this.default1 = default1;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Only changed gets bit 0, then both words go through updateChangedFlags. For example,
        // changed 0 becomes 1 before the update, while changed1 0 is updated as 0.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // default1 is forwarded as captured, so the same parameters take their defaults on every
        // restart.
        CustomEditTextKt.EditTextFieldWithLabel(this.modifier, this.text, this.label, this.enabled, this.singleLine, this.maxLines, this.shape, this.leadingIcon, this.trailingIcon, this.isError, this.readOnly, this.placeholder, this.supportingText2, this.contentPadding, this.keyboardType, this.imeAction, this.keyboardActions, this.supportingText, this.onValueChange, this.color, composer, updateChangedFlags, updateChangedFlags2, this.default1);
        return Unit.INSTANCE;
    }
}
