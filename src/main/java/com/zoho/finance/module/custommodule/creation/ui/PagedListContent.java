/*
 * Re-invokes the lookup entity table bottom sheet with the captured selection state, item list,
 * paging items and item callback; this is the same call as kind 0 of ListOrTaxRegistrationContent.
 */
package com.zoho.finance.module.custommodule.creation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.paging.compose.LazyPagingItems;

import customtable.model.FieldSelectionState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PagedListContent implements Function2 {
    public final int $$changed;
    public final FieldSelectionState $section;
    public final Function1 $onItemClick;
    public final List $items;
    public final LazyPagingItems $pagingItems;

    /**
     * Arguments are kept in call order so invoke can pass them straight through; the list and
     * paging items are stored as the same references.
     */
    public PagedListContent(FieldSelectionState fieldSelectionState, List list, LazyPagingItems lazyPagingItems, Function1 function1, int i) {
        this.$section = fieldSelectionState;
        this.$items = list;
        this.$pagingItems = lazyPagingItems;
        this.$onItemClick = function1;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set as the force flag, and updateChangedFlags remaps the rest.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        FieldSelectionState fieldSelectionState = this.$section;
        CustomModuleCreationScreens.LookupEntityTableBottomSheet(fieldSelectionState, this.$items, this.$pagingItems, this.$onItemClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
