/*
 * Replays AppText.TextLabel with the stored text, colour, modifier, letter spacing and alignment
 * when the Compose runtime restarts it. invoke adds the Composer and the two flag words.
 */
package com.zoho.finance.core.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextLabelLambda implements Function2 {
    public final String text;
    public final long color;
    public final Modifier modifier;
    public final long letterSpacing;
    /**
     * Alignment held as a plain int and passed on as it is.
     */
    public final int textAlign;
    public final int changed;
    public final int changed1;

    public TextLabelLambda( String text, long color, Modifier modifier, long letterSpacing, int textAlign, int changed, int changed1) {
        
        this.text = text;
        this.color = color;
        this.modifier = modifier;
        this.letterSpacing = letterSpacing;
        this.textAlign = textAlign;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // changed gets bit 0 and goes through updateChangedFlags, while changed1 is forwarded raw
        // as the last argument.
        AppText.TextLabel(this.text, this.color, this.modifier, this.letterSpacing, this.textAlign, composer, updateChangedFlags, this.changed1);
        return Unit.INSTANCE;
    }
}
