/*
 * Calls SettingsGroupContent.Text again with the stored text, modifier, alignment, colour, font
 * size, letter spacing, line height and line limit whenever Compose invokes this object. The flags
 * argument is only type-checked, and the saved changed word is reused with bit 0 set.
 */
package com.zoho.invoice.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.TextUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsGroupTextLambda implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final TextAlign textAlign;
    public final long textColor;
    /**
     * Kept as a boxed TextUnit, while the spacing and line height below are raw long values. All
     * three go to Text in field order.
     */
    public final TextUnit fontSize;
    public final long letterSpacing;
    public final long lineHeight;
    /**
     * Passed as stored, with no lower bound applied by this class.
     */
    public final int maxLines;
    public final int changed;

    public SettingsGroupTextLambda(String text, Modifier modifier, TextAlign textAlign, long textColor, TextUnit fontSize, long letterSpacing, long lineHeight, int maxLines, int changed) {
        this.text = text;
        this.modifier = modifier;
        this.textAlign = textAlign;
        this.textColor = textColor;
        this.fontSize = fontSize;
        this.letterSpacing = letterSpacing;
        this.lineHeight = lineHeight;
        this.maxLines = maxLines;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object flagsObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) flagsObject).getClass();
        // Text takes one changed word and no defaults word, so all eight stored values are passed
        // on every run.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        SettingsGroupContent.Text(this.text, this.modifier, this.textAlign, this.textColor, this.fontSize, this.letterSpacing, this.lineHeight, this.maxLines, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
