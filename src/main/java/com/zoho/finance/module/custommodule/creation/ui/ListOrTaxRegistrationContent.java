/*
 * Re-invokes one of two composables, fixed by the constructor used. The selection-state
 * constructor sets kind 0, which shows the lookup entity table bottom sheet; the TaxRegistration
 * constructor sets kind 1, which shows a tax registration item. The same fields carry different
 * types per kind, and each branch casts them back.
 */
package com.zoho.finance.module.custommodule.creation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.paging.compose.LazyPagingItems;

import com.zoho.invoice.modules.taxRegistration.kotlin.model.TaxRegistration;
import com.zoho.invoice.modules.taxRegistration.kotlin.screen.TaxRegistrationScreen;

import customtable.model.FieldSelectionState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListOrTaxRegistrationContent implements Function2 {
    // Selects which merged lambda body runs.
    public final int $kind;
    public final Object $arg1;
    public final Object $arg2;
    /**
     * A Function1 in both kinds, passed in a different position: fourth argument to the bottom
     * sheet, third to the tax registration item.
     */
    public final Function1 $onEvent;
    /**
     * Holds the paging items for kind 0 and a second Function1 for kind 1.
     */
    public final Object $arg3;
    public final int $$changed;

    /**
     * function0 goes to $arg2, function1 to $onEvent and function12 to $arg3, which invoke passes
     * as the second, third and fourth arguments.
     */
    public ListOrTaxRegistrationContent(TaxRegistration taxRegistration, Function0 function0, Function1 function1, Function1 function12, int i) {
        this.$kind = 1;
        this.$arg1 = taxRegistration;
        this.$arg2 = function0;
        this.$onEvent = function1;
        this.$arg3 = function12;
        this.$$changed = i;
    }

    public ListOrTaxRegistrationContent(FieldSelectionState fieldSelectionState, List list, LazyPagingItems lazyPagingItems, Function1 function1, int i) {
        this.$kind = 0;
        this.$arg1 = fieldSelectionState;
        this.$arg2 = list;
        this.$arg3 = lazyPagingItems;
        this.$onEvent = function1;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$kind) {
            case 0: {
                FieldSelectionState fieldSelectionState = (FieldSelectionState) this.$arg1;
                List list = (List) this.$arg2;
                LazyPagingItems lazyPagingItems = (LazyPagingItems) this.$arg3;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 0 is set as the force flag before the other change bits are remapped.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                CustomModuleCreationScreens.LookupEntityTableBottomSheet(fieldSelectionState, list, lazyPagingItems, this.$onEvent, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            // Reached only for kind 1, because neither constructor sets any other value.
            default: {
                TaxRegistration taxRegistration = (TaxRegistration) this.$arg1;
                Function0 function0 = (Function0) this.$arg2;
                Function1 function1 = (Function1) this.$arg3;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                TaxRegistrationScreen.TaxRegistrationItem(taxRegistration, function0, this.$onEvent, function1, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
