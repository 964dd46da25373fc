/*
 * Holds the arguments of one AppBarKt2.AlignedContent call so the Compose runtime can run that
 * call again with the same text, alignment, colours and click handler. The runtime calls invoke
 * with its Composer, and invoke forwards every captured field plus the adjusted change flags.
 */
package com.zoho.finance.core.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AlignedContentLambda implements Function2 {
    public final Function0 onClick;
    public final String text;
    public final Alignment alignment;
    public final long containerColor;
    public final long contentColor;
    public final int changed;

    public AlignedContentLambda( String text, Alignment alignment, long containerColor, long contentColor, Function0 onClick, int changed) {
        
        this.text = text;
        this.alignment = alignment;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Setting bit 0 (changed | 1) forces the restart, so AlignedContent runs its body again
        // instead of skipping. For example, changed 4 becomes 5 before updateChangedFlags is
        // applied.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        AppBarKt2.AlignedContent(this.text, this.alignment, this.containerColor, this.contentColor, this.onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
