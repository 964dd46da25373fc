/*
 * Recomposes CustomEditTextKt2.outlinedEditText with every argument captured when the lambda was
 * built. These include the label, placeholder, styles, colours, keyboard settings, the
 * MutableState holding the text, the trailing icon, the value-change callback and the flags.
 * Nothing is computed here: invoke only forwards the fields in the constructor's parameter order,
 * then adds the composer and the four saved flag words.
 */
package com.zoho.invoice.compose.components;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldLambda implements Function2 {
    public final Modifier $contentModifier;
    public final boolean $enabled;
    public final boolean $isError;
    public final boolean $readOnly;
    public final boolean $singleLine;
    public final int $$changed;
    public final int $$changed1;
    public final int $$changed2;
    public final int $$defaultsChanged;
    public final float $borderWidth;
    public final Shape $shape;
    /**
     * Colours are held as raw long values and forwarded as they are, matching the long parameters
     * of outlinedEditText.
     */
    public final long $backgroundColor;
    public final long $contentColor;
    public final Function1<? super String, Unit> $onValueChange;
    public final Function2<? super Composer, ? super Integer, Unit> $trailingIcon;
    public final String $label;
    public final String $placeholder;
    public final int $imeAction;
    public final int $maxLines;
    public final TextStyle $textStyle;
    public final TextFieldColors $colors;
    /**
     * The text is held in a MutableState shared with whoever built this lambda, so a re-run reads
     * the current value rather than a copy taken at construction.
     */
    public final MutableState<String> $textState;
    public final KeyboardActions $keyboardActions;
    public final int $keyboardType;
    public final Modifier $modifier;
    public final long $cursorColor;

    /**
     * Parameter order here is the order the values are forwarded in invoke, not the order the
     * fields are declared in. Keep the constructor and the call in step when adding a parameter.
     */
    public TextFieldLambda(String label, Modifier modifier, TextStyle textStyle, long backgroundColor, long contentColor, int maxLines, String placeholder, boolean enabled, long cursorColor, Modifier contentModifier, float borderWidth, int keyboardType, KeyboardActions keyboardActions, MutableState<String> textState, Function2<? super Composer, ? super Integer, Unit> trailingIcon, boolean singleLine, boolean readOnly, Shape shape, int imeAction, TextFieldColors colors, boolean isError, Function1<? super String, Unit> onValueChange, int changed, int changed1, int changed2, int defaultsChanged) {
        this.$label = label;
        this.$modifier = modifier;
        this.$textStyle = textStyle;
        this.$backgroundColor = backgroundColor;
        this.$contentColor = contentColor;
        this.$maxLines = maxLines;
        this.$placeholder = placeholder;
        this.$enabled = enabled;
        this.$cursorColor = cursorColor;
        this.$contentModifier = contentModifier;
        this.$borderWidth = borderWidth;
        this.$keyboardType = keyboardType;
        this.$keyboardActions = keyboardActions;
        this.$textState = textState;
        this.$trailingIcon = trailingIcon;
        this.$singleLine = singleLine;
        this.$readOnly = readOnly;
        this.$shape = shape;
        this.$imeAction = imeAction;
        this.$colors = colors;
        this.$isError = isError;
        this.$onValueChange = onValueChange;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$changed2 = changed2;
        this.$$defaultsChanged = defaultsChanged;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object obj) {
        // Only the first flag word gets bit 0 set to force the re-run. $$changed1 and $$changed2
        // pass through updateChangedFlags without it, and $$defaultsChanged is passed as saved,
        // without updateChangedFlags. The changed int in obj is ignored.
        CustomEditTextKt2.outlinedEditText(this.$label, this.$modifier, this.$textStyle, this.$backgroundColor, this.$contentColor, this.$maxLines, this.$placeholder, this.$enabled, this.$cursorColor, this.$contentModifier, this.$borderWidth, this.$keyboardType, this.$keyboardActions, this.$textState, this.$trailingIcon, this.$singleLine, this.$readOnly, this.$shape, this.$imeAction, this.$colors, this.$isError, this.$onValueChange, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$changed1), RecomposeScopeImplKt.updateChangedFlags(this.$$changed2), this.$$defaultsChanged);
        return Unit.INSTANCE;
    }
}
