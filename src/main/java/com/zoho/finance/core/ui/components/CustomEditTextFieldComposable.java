/*
 * Stores the twenty-one constructor arguments of one CustomEditTextKt.CustomEditTextField call so
 * the Compose runtime can replay it through invoke. From the runtime, invoke reads only the
 * Composer. It sets bit 0 in changed and runs both flag words through updateChangedFlags. It then
 * rebuilds the call from the fields, fills two argument slots with null and sets the matching bits
 * in the defaults mask.
 */
package com.zoho.finance.core.ui.components;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Restart lambda that re-invokes CustomEditTextField with updated change flags.
public final class CustomEditTextFieldComposable implements Function2 {
    public final Function1 onValueChange;

    public final int changed;
    public final int changed1;
    public final int default1;
    public final KeyboardActions keyboardActions;
    public final int keyboardType;
    public final int imeAction;
    public final FocusRequester focusRequester;
    public final Modifier modifier;
    public final String text;
    public final boolean enabled;
    public final int maxLines;
    public final Shape shape;
    public final long contentColor;
    public final TextFieldColors colors;
    /**
     * Forwarded in the nineteenth argument slot (zero-based 18), right after onValueChange, not
     * next to trailingIcon.
     */
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final boolean singleLine;
    public final boolean readOnly;
    public final String placeholder;
    public final PaddingValues contentPadding;

    /**
     * The argument order follows CustomEditTextField, except that keyboardType comes before
     * imeAction and the leading icon takes the placeholder's place; invoke forwards each by name.
     */
    public CustomEditTextFieldComposable( Modifier modifier, String text, boolean enabled, int maxLines, Shape shape, long contentColor, TextFieldColors colors, Function2 leadingIcon, Function2 trailingIcon, boolean singleLine, boolean readOnly, String placeholder, PaddingValues contentPadding, int keyboardType, int imeAction, KeyboardActions keyboardActions, FocusRequester focusRequester, Function1 onValueChange, int changed, int changed1, int default1) {
        
        this.modifier = modifier;
        this.text = text;
        this.enabled = enabled;
        this.maxLines = maxLines;
        this.shape = shape;
        this.contentColor = contentColor;
        this.colors = colors;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.singleLine = singleLine;
        this.readOnly = readOnly;
        this.placeholder = placeholder;
        this.contentPadding = contentPadding;
        this.keyboardType = keyboardType;
        this.imeAction = imeAction;
        this.keyboardActions = keyboardActions;
        this.focusRequester = focusRequester;
        this.onValueChange = onValueChange;
        this.changed = changed;
        this.changed1 = changed1;
        this.default1 = default1;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 is set in changed only, and changed1 is updated without it. For example, changed 6
        // becomes 7 before updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // default1 is passed on, so the same parameters fall back to their defaults again; the
        // field's placeholder and container colour are never captured here, so they always take
        // their defaults.
        CustomEditTextKt.CustomEditTextField(this.modifier, this.text, this.enabled, this.maxLines, this.shape, this.contentColor, this.colors, null, this.trailingIcon, this.singleLine, this.readOnly, this.placeholder, this.contentPadding, this.imeAction, this.keyboardType, this.keyboardActions, this.focusRequester, this.onValueChange, this.leadingIcon, null, composer, updateChangedFlags, updateChangedFlags2, this.default1 | (1 << 7) | (1 << 19));
        return Unit.INSTANCE;
    }
}
