/*
 * Replays ItemComponentsKt.ItemSelector with the stored title, value and selection callback, using
 * the Composer that is passed to invoke.
 */
package com.zoho.invoice.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ItemSelectorLambda implements Function2 {
    public final String title;
    public final String value;
    public final Function1 onSelect;
    public final int changed;

    /**
     * changed is the first constructor parameter, but it is sent last, as the flags.
     */
    public ItemSelectorLambda(int changed, String title, String value, Function1 onSelect) {
        this.title = title;
        this.value = value;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The flags are changed with bit 1 added, then passed through updateChangedFlags. For
        // example, 2 becomes 3. invoke's own int is not used.
        ItemComponentsKt.ItemSelector(this.title, this.value, this.onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
