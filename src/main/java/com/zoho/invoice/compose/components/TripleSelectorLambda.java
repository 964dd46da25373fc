/*
 * Replays ItemComponentsKt.TripleSelector with a stored modifier, options triple, selection
 * callback, title, value, enabled flag and content block, using the Composer passed to invoke.
 */
package com.zoho.invoice.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TripleSelectorLambda implements Function2 {
    public final Modifier modifier;
    /**
     * This is passed on unchanged, and its element types are not fixed by this class.
     */
    public final Triple options;
    public final Function1 onSelect;
    public final String title;
    public final String value;
    public final boolean enabled;
    public final Function3 content;
    public final int changed;

    public TripleSelectorLambda(Modifier modifier, Triple options, Function1 onSelect, String title, String value, boolean enabled, Function3 content, int changed) {
        this.modifier = modifier;
        this.options = options;
        this.onSelect = onSelect;
        this.title = title;
        this.value = value;
        this.enabled = enabled;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The flags are updateChangedFlags(changed | 1), so a stored 0 goes in as 1. The int
        // argument to invoke is not used.
        ItemComponentsKt.TripleSelector(this.modifier, this.options, this.onSelect, this.title, this.value, this.enabled, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
