/*
 * Keeps all fifteen constructor arguments of one ActionButton.Button call so the Compose runtime
 * can run it again. invoke does not use the integer the runtime supplies and rebuilds the call
 * from the fields. These are the button text, modifier, three colours, padding, enabled state,
 * shape, line limit, font size, icon slot and click handler, followed by the Composer and three
 * flag words.
 */
package com.zoho.finance.core.ui.components;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.unit.TextUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonContentLambda implements Function2 {
    public final Function0 onClick;
    public final String text;
    public final Modifier modifier;
    public final long color;
    public final long contentColor;
    public final long borderColor;
    public final PaddingValues contentPadding;
    public final boolean enabled;
    public final Shape shape;
    public final int maxLines;
    public final TextUnit fontSize;
    public final Function2 icon;
    /**
     * changed and changed1 are two flag words. Both go through updateChangedFlags in invoke, but
     * only changed also gets bit 0 set.
     */
    public final int changed;
    public final int changed1;
    public final int default1;

    public ButtonContentLambda( String text, Modifier modifier, long color, long contentColor, long borderColor, PaddingValues contentPadding, boolean enabled, Shape shape, int maxLines, TextUnit fontSize, Function2 icon, Function0 onClick, int changed, int changed1, int default1) {
        
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.contentColor = contentColor;
        this.borderColor = borderColor;
        this.contentPadding = contentPadding;
        this.enabled = enabled;
        this.shape = shape;
        this.maxLines = maxLines;
        this.fontSize = fontSize;
        this.icon = icon;
        this.onClick = onClick;
        this.changed = changed;
        this.changed1 = changed1;
        this.default1 = default1;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 is ORed only into the first word. For example, changed 0 yields 1 before
        // updateChangedFlags, while changed1 0 is updated as 0.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // default1 is forwarded untouched after the two updated words. Button reads these ints by
        // position, so their order must match its parameters.
        ActionButton.Button(this.text, this.modifier, this.color, this.contentColor, this.borderColor, this.contentPadding, this.enabled, this.shape, this.maxLines, this.fontSize, this.icon, this.onClick, composer, updateChangedFlags, updateChangedFlags2, this.default1);
        return Unit.INSTANCE;
    }
}
