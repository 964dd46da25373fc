/*
 * Replays a commonButtonTextView call with the captured text, colour, font size and style on the
 * composer passed in. Both the changed mask and the defaults mask are handed back.
 */
package com.zoho.invoice.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.TextUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StyledLabelComposable implements Function2 {
    public final long $color;
    public final int $$changed;
    /**
     * Defaults mask, passed unchanged as the last argument.
     */
    public final int $$default;
    public final TextUnit $fontSize;
    public final TextStyle $style;
    public final String $text;

    public StyledLabelComposable(String text, long color, TextUnit fontSize, TextStyle style, int changed, int defaults) {
        this.$text = text;
        this.$color = color;
        this.$fontSize = fontSize;
        this.$style = style;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // Only the changed mask gets bit 0 ORed in before updateChangedFlags, so 12 becomes 13.
        // The defaults mask, for example 4, reaches the call as 4.
        CustomButtonKt.commonButtonTextView(this.$text, this.$color, this.$fontSize, this.$style, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
