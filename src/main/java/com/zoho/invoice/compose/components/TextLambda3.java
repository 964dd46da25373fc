/*
 * Calls StyledText.Text again with the stored text, layout and colour settings, a highlight Color,
 * a weight and a soft-wrap flag whenever Compose invokes this object. It carries two changed words
 * because the call has more parameters than one word covers. Both words pass through
 * updateChangedFlags, but only the first gets bit 0.
 */
package com.zoho.invoice.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.TextUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextLambda3 implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final TextAlign textAlign;
    public final long textColor;
    public final TextUnit fontSize;
    public final long letterSpacing;
    public final long lineHeight;
    public final int maxLines;
    /**
     * Kept as a boxed Color and passed to Text as is.
     */
    public final Color highlightColor;
    /**
     * A float handed straight to Text without any check.
     */
    public final float weight;
    public final boolean softWrap;
    public final int changed;
    /**
     * Holds the change bits for the parameters that do not fit into the first word.
     */
    public final int changedHigh;

    public TextLambda3(String text, Modifier modifier, TextAlign textAlign, long textColor, TextUnit fontSize, long letterSpacing, long lineHeight, int maxLines, Color highlightColor, float weight, boolean softWrap, int changed, int changedHigh) {
        this.text = text;
        this.modifier = modifier;
        this.textAlign = textAlign;
        this.textColor = textColor;
        this.fontSize = fontSize;
        this.letterSpacing = letterSpacing;
        this.lineHeight = lineHeight;
        this.maxLines = maxLines;
        this.highlightColor = highlightColor;
        this.weight = weight;
        this.softWrap = softWrap;
        this.changed = changed;
        this.changedHigh = changedHigh;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object flagsObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) flagsObject).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The second word is not ORed with 1, because bit 0 is set only in the first. Example:
        // changed 0 and changedHigh 0 go in as 1 and 0.
        int updateChangedFlagsHigh = RecomposeScopeImplKt.updateChangedFlags(this.changedHigh);
        StyledText.Text(this.text, this.modifier, this.textAlign, this.textColor, this.fontSize, this.letterSpacing, this.lineHeight, this.maxLines, this.highlightColor, this.weight, this.softWrap, composer, updateChangedFlags, updateChangedFlagsHigh);
        return Unit.INSTANCE;
    }
}
