/*
 * Replays a customTextButton call on the composer given to invoke. It passes the captured text,
 * outer modifier, colour, font size, text modifier, style and click action. The changed mask goes
 * with bit 0 set, and the defaults mask goes as stored.
 */
package com.zoho.invoice.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.TextUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StyledTextComposable implements Function2 {
    public final long $color;
    public final int $$changed;
    public final int $$default;
    public final TextUnit $fontSize;
    public final Function0<Unit> $onClick;
    public final TextStyle $style;
    public final String $text;
    public final Modifier $textModifier;
    /**
     * Holds the constructor's modifier parameter, the outer modifier. It is separate from
     * textModifier, and the two are passed as the second and fifth arguments.
     */
    public final Modifier $this_CustomTextButton;

    public StyledTextComposable(String text, Modifier modifier, long color, TextUnit fontSize, Modifier textModifier, TextStyle style, Function0<Unit> onClick, int changed, int defaults) {
        this.$text = text;
        this.$this_CustomTextButton = modifier;
        this.$color = color;
        this.$fontSize = fontSize;
        this.$textModifier = textModifier;
        this.$style = style;
        this.$onClick = onClick;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // Bit 0 is ORed into the changed mask before updateChangedFlags, so 16 becomes 17. The
        // click action is passed on, not run.
        CustomButtonKt.customTextButton(this.$text, this.$this_CustomTextButton, this.$color, this.$fontSize, this.$textModifier, this.$style, this.$onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
