/*
 * Lets the composition restart TaxRegistrationScreen.ItemsContent with the item list and the three
 * click callbacks (item, edit and delete) it was first given. Each recomposition of this scope
 * repeats the call with the same captured values.
 */
package com.zoho.invoice.modules.taxRegistration.kotlin.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TaxRegistrationItemsContent implements Function2 {
    public final int $$changed;
    public final Function1 $onDeleteClick;
    public final Function1 $onEditClick;
    public final Function1 $onItemClick;
    public final List $this_ItemsContent;

    public TaxRegistrationItemsContent(List items, Function1 onItemClick, Function1 onEditClick, Function1 onDeleteClick, int changed) {
        this.$this_ItemsContent = items;
        this.$onItemClick = onItemClick;
        this.$onEditClick = onEditClick;
        this.$onDeleteClick = onDeleteClick;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming change argument is ignored. The saved $$changed gets bit 0 set and goes
        // through updateChangedFlags, so the restarted ItemsContent runs rather than skips.
        TaxRegistrationScreen.ItemsContent(this.$this_ItemsContent, this.$onItemClick, this.$onEditClick, this.$onDeleteClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
