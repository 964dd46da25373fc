/*
 * Replays StyledText.ClickableText with the stored text, link text and click callback. The
 * constructor takes onClick before linkText, but the call passes linkText before onClick.
 */
package com.zoho.invoice.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ClickableTextLambda implements Function2 {
    public final String text;
    public final Function0 onClick;
    public final String linkText;
    public final int changed;

    public ClickableTextLambda(String text, Function0 onClick, String linkText, int changed) {
        this.text = text;
        this.onClick = onClick;
        this.linkText = linkText;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The flags are updateChangedFlags(changed | 1). The int argument of invoke plays no part.
        StyledText.ClickableText(this.text, this.linkText, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
