/*
 * Restart lambda for AppText.CustomText. The constructor stores the text, modifier, alignment,
 * colour, font size, weight, the two long values, a TextStyle, a click handler, an int spacing
 * value and three flag words. invoke hands them back to CustomText in constructor order, along
 * with the Composer the runtime supplies.
 */
package com.zoho.finance.core.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.TextUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CustomTextLambda implements Function2 {
    /**
     * Click handler that takes one argument, unlike the Function0 handlers in the other lambdas
     * here. It is passed through and never called in this class.
     */
    public final Function1 onClick;

    public final int changed;
    public final int changed1;
    public final int default1;
    public final String text;
    public final Modifier modifier;
    public final TextAlign textAlign;
    public final long fontColor;
    public final TextUnit fontSize;
    public final FontWeight fontWeight;
    /**
     * fontStyle and fontSynthesis are held as raw long values, and fontFamily holds a TextStyle.
     * Each is forwarded to CustomText in the same slot it arrived in.
     */
    public final long fontStyle;
    public final long fontSynthesis;
    public final TextStyle fontFamily;
    public final int letterSpacing;

    public CustomTextLambda( String text, Modifier modifier, TextAlign textAlign, long fontColor, TextUnit fontSize, FontWeight fontWeight, long fontStyle, long fontSynthesis, TextStyle fontFamily, Function1 onClick, int letterSpacing, int changed, int changed1, int default1) {

        this.text = text;
        this.modifier = modifier;
        this.textAlign = textAlign;
        this.fontColor = fontColor;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
        this.fontSynthesis = fontSynthesis;
        this.fontFamily = fontFamily;
        this.onClick = onClick;
        this.letterSpacing = letterSpacing;
        this.changed = changed;
        this.changed1 = changed1;
        this.default1 = default1;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // changed receives bit 0, and both words pass through updateChangedFlags. default1 is
        // forwarded unchanged after them.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        AppText.CustomText(this.text, this.modifier, this.textAlign, this.fontColor, this.fontSize, this.fontWeight, this.fontStyle, this.fontSynthesis, this.fontFamily, this.onClick, this.letterSpacing, composer, updateChangedFlags, updateChangedFlags2, this.default1);
        return Unit.INSTANCE;
    }
}
