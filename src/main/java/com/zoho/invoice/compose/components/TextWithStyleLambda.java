/*
 * Calls StyledText.TextWithStyle again with stored text, alignment, colour, font size and weight,
 * spacing, line height, line limit, a TextStyle and a soft-wrap flag whenever Compose invokes this
 * object. Two changed words and one defaults word are kept from the first call. Both changed words
 * go through updateChangedFlags, with bit 0 set on the first only, and the defaults word is passed
 * unchanged.
 */
package com.zoho.invoice.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.TextUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextWithStyleLambda implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final TextAlign textAlign;
    public final long textColor;
    public final TextUnit fontSize;
    /**
     * Passed alongside style. How the two are combined is decided by TextWithStyle.
     */
    public final FontWeight fontWeight;
    public final long letterSpacing;
    public final long lineHeight;
    public final int maxLines;
    public final TextStyle style;
    public final boolean softWrap;
    public final int changed;
    public final int changedHigh;
    /**
     * One word covers all eleven parameters and is never adjusted here, so any parameter left at
     * its default on the first call stays defaulted.
     */
    public final int defaults;

    public TextWithStyleLambda(String text, Modifier modifier, TextAlign textAlign, long textColor, TextUnit fontSize, FontWeight fontWeight, long letterSpacing, long lineHeight, int maxLines, TextStyle style, boolean softWrap, int changed, int changedHigh, int defaults) {
        this.text = text;
        this.modifier = modifier;
        this.textAlign = textAlign;
        this.textColor = textColor;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.letterSpacing = letterSpacing;
        this.lineHeight = lineHeight;
        this.maxLines = maxLines;
        this.style = style;
        this.softWrap = softWrap;
        this.changed = changed;
        this.changedHigh = changedHigh;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object flagsObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) flagsObject).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The high word covers the later parameters and gets no bit 0. Example: changed 2 and
        // changedHigh 0 go in as 3 and 0.
        int updateChangedFlagsHigh = RecomposeScopeImplKt.updateChangedFlags(this.changedHigh);
        StyledText.TextWithStyle(this.text, this.modifier, this.textAlign, this.textColor, this.fontSize, this.fontWeight, this.letterSpacing, this.lineHeight, this.maxLines, this.style, this.softWrap, composer, updateChangedFlags, updateChangedFlagsHigh, this.defaults);
        return Unit.INSTANCE;
    }
}
