/*
 * Replays a CustomTabRows call on the composer given to invoke. It passes the captured modifier,
 * selected index, item list, scroll flag, zoom factor and selection callback.
 */
package com.zoho.invoice.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OptionListComposable implements Function2 {
    public final Modifier $modifier;
    public final int $$changed;
    /**
     * The constructor keeps the reference the caller passed and makes no copy, so later changes to
     * that list are seen on replay.
     */
    public final List $items;
    public final Function1 $onSelect;
    public final int $selectedIndex;
    public final boolean $wrapInScroll;
    public final float $zoom;

    public OptionListComposable(Modifier modifier, int selectedIndex, List items, boolean wrapInScroll, float zoom, Function1 onSelect, int changed) {
        this.$modifier = modifier;
        this.$selectedIndex = selectedIndex;
        this.$items = items;
        this.$wrapInScroll = wrapInScroll;
        this.$zoom = zoom;
        this.$onSelect = onSelect;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // Bit 0 is set on the stored flags before updateChangedFlags, so 0 becomes 1. The trailing
        // 0 is the defaults mask.
        CustomTabRowsKt.CustomTabRows(this.$modifier, this.$selectedIndex, this.$items, this.$wrapInScroll, this.$zoom, this.$onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), 0);
        return Unit.INSTANCE;
    }
}
