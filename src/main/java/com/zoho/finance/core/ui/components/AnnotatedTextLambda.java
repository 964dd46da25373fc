/*
 * Captures the arguments of an AppText.AnnotatedText call so the Compose runtime can invoke that
 * call again. From the runtime, invoke reads only the Composer. Text, modifier, colour, style,
 * line limit, spacing, line height and overflow all come from the captured fields, and the two
 * flag words are forwarded at the end.
 */
package com.zoho.finance.core.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AnnotatedTextLambda implements Function2 {
    public final AnnotatedString text;
    public final Modifier modifier;
    public final long color;
    public final TextStyle style;
    public final int maxLines;
    public final long letterSpacing;
    public final long lineHeight;
    public final int overflow;
    public final int changed;
    /**
     * Second flag word. invoke hands it to AnnotatedText as it is, without the bit-0 update that
     * changed gets.
     */
    public final int changed1;

    public AnnotatedTextLambda( AnnotatedString text, Modifier modifier, long color, TextStyle style, int maxLines, long letterSpacing, long lineHeight, int overflow, int changed, int changed1) {
        

        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.style = style;
        this.maxLines = maxLines;
        this.letterSpacing = letterSpacing;
        this.lineHeight = lineHeight;
        this.overflow = overflow;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Only changed gets bit 0 set and passes through updateChangedFlags. AnnotatedText reads
        // the last two ints by position, so swapping them would give it the wrong flag word.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        AppText.AnnotatedText(this.text, this.modifier, this.color, this.style, this.maxLines, this.letterSpacing, this.lineHeight, this.overflow, composer, updateChangedFlags, this.changed1);
        return Unit.INSTANCE;
    }
}
