/*
 * Re-invokes one of four composables with the two captured arguments when it is called with a
 * Composer and an Integer. The kind picks the target: 0 is a lookup table row, 1 a bottom-sheet
 * close button, 2 a part-A display update, and any other value a detail item built from two
 * strings. Each branch casts $arg1 and $arg2 back to the parameter types of its target, so the
 * kind and the argument types must match at construction or a ClassCastException is thrown.
 */
package com.zoho.finance.module.custommodule.creation.ui;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zoho.finance.module.custommodule.common.paging.LookupEntityItem;
import com.zoho.invoice.compose.components.CustomBottomSheetKt;
import com.zoho.invoice.modules.newEWayBills.kotlin.screens.EWayBillPartAScreenKt;
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillViewModel;
import com.zoho.invoice.ui.TaxPayerDetailsKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import unnamed.EWayBillPartAArgs;

public final class ComposableDelegate implements Function2 {
    // Selects which merged lambda body runs.
    public final int $kind;
    /**
     * Holds a LookupEntityItem, BoxScope, EWayBillViewModel or String, depending on the kind.
     */
    public final Object $arg1;
    /**
     * Holds a List, Function0, EWayBillPartAArgs or String, paired with $arg1 by kind.
     */
    public final Object $arg2;
    /**
     * Change bits from the original call, passed on through updateChangedFlags.
     */
    public final int $$changed;

    public ComposableDelegate(Object obj, Object obj2, int i, int i2) {
        this.$kind = i2;
        this.$arg1 = obj;
        this.$arg2 = obj2;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$kind) {
            case 0: {
                LookupEntityItem lookupEntityItem = (LookupEntityItem) this.$arg1;
                List list = (List) this.$arg2;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Or-ing with 1 sets bit 0, the force flag, so the restarted call counts as
                // forced; updateChangedFlags remaps the other bits.
                CustomModuleCreationScreens.LookupEntityTableRow(lookupEntityItem, list, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                BoxScope boxScope = (BoxScope) this.$arg1;
                Function0 function0 = (Function0) this.$arg2;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                CustomBottomSheetKt.BottomSheetCloseButton(boxScope, function0, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                EWayBillViewModel eWayBillViewModel = (EWayBillViewModel) this.$arg1;
                EWayBillPartAArgs partAArgs = (EWayBillPartAArgs) this.$arg2;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                EWayBillPartAScreenKt.updatePartADisplay(eWayBillViewModel, partAArgs, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                String str = (String) this.$arg1;
                String str2 = (String) this.$arg2;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                TaxPayerDetailsKt.DetailItem(str, str2, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
