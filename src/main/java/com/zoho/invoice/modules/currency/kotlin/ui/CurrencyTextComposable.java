/*
 * Stores the text, colour, modifier and change flags of a SectionHeader call. On invoke it replays
 * that call on the given Composer, so Compose can redraw the header alone when its scope
 * recomposes.
 */
package com.zoho.invoice.modules.currency.kotlin.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CurrencyTextComposable implements Function2 {
    public final String text;
    /**
     * Packed Compose colour value, passed to SectionHeader unchanged.
     */
    public final long color;
    public final Modifier modifier;
    public final int changed;

    public CurrencyTextComposable(String text, long color, Modifier modifier, int changed) {
        this.text = text;
        this.color = color;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Forces execution through the lowest bit and adapts the stored flags for a restart before
        // calling SectionHeader.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        CurrencyListScreenKt.SectionHeader(this.text, this.color, this.modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
