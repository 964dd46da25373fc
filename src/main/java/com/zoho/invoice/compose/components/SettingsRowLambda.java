/*
 * Replays StyledText.SettingsRow from thirteen stored arguments and three flag words. invoke uses
 * only the Composer from its arguments and passes the rest in constructor order. The two changed
 * words follow the Composer, and defaults comes last. Unlike OutlinedCardLambda, it has no
 * modifier, enabled flag or helper text, and it places textStyle after the two icon blocks.
 */
package com.zoho.invoice.compose.components;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SettingsRowLambda implements Function2 {
    public final String title;
    public final String text;
    public final Shape shape;
    /**
     * Both colors are held as long values rather than Color objects.
     */
    public final long backgroundColor;
    public final long textColor;
    public final Function0 onClick;
    public final String hint;
    public final PaddingValues contentPadding;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final TextStyle textStyle;
    public final boolean isMandatory;
    public final boolean isReadOnly;
    /**
     * This covers the first flag word. It gets bit 1 set on replay, while changed1 is sent on
     * without that bit.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public SettingsRowLambda(String title, String text, Shape shape, long backgroundColor, long textColor, Function0 onClick, String hint, PaddingValues contentPadding, Function2 leadingIcon, Function2 trailingIcon, TextStyle textStyle, boolean isMandatory, boolean isReadOnly, int changed, int changed1, int defaults) {
        this.title = title;
        this.text = text;
        this.shape = shape;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.onClick = onClick;
        this.hint = hint;
        this.contentPadding = contentPadding;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.textStyle = textStyle;
        this.isMandatory = isMandatory;
        this.isReadOnly = isReadOnly;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second invoke argument is unboxed and ignored.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // For example, with changed = 0 and changed1 = 0, the call receives updateChangedFlags(1)
        // and updateChangedFlags(0).
        StyledText.SettingsRow(this.title, this.text, this.shape, this.backgroundColor, this.textColor, this.onClick, this.hint, this.contentPadding, this.leadingIcon, this.trailingIcon, this.textStyle, this.isMandatory, this.isReadOnly, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaults);
        return Unit.INSTANCE;
    }
}
