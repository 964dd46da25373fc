/*
 * Runs AppText.StyledText again for the Compose runtime, using captured values. StyledText takes
 * its arguments in an unusual order. The int style, the updated change flags and default1 come
 * first, then three long values, then the Composer, and the object arguments last. The constructor
 * uses the same order without the Composer.
 */
package com.zoho.finance.core.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.TextUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StyledTextLambda implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final TextAlign textAlign;
    public final long lineHeight;
    public final TextUnit letterSpacing;
    public final long color;
    public final long fontSize;
    /**
     * An int kept separate from textStyle; it goes in the first argument slot.
     */
    public final int style;
    public final TextStyle textStyle;
    public final int changed;
    public final int default1;

    public StyledTextLambda( int style, int changed, int default1, long lineHeight, long color, long fontSize, Modifier modifier, TextStyle textStyle, TextAlign textAlign, TextUnit letterSpacing, String text) {
        
        this.text = text;
        this.modifier = modifier;
        this.textAlign = textAlign;
        this.lineHeight = lineHeight;
        this.letterSpacing = letterSpacing;
        this.color = color;
        this.fontSize = fontSize;
        this.style = style;
        this.textStyle = textStyle;
        this.changed = changed;
        this.default1 = default1;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The updated flags go in the second slot, not after the Composer. style, the flags and
        // default1 are all ints, so the types would not catch a swap between them.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        AppText.StyledText(this.style, updateChangedFlags, this.default1, this.lineHeight, this.color, this.fontSize, composer, this.modifier, this.textStyle, this.textAlign, this.letterSpacing, this.text);
        return Unit.INSTANCE;
    }
}
