/*
 * Restart callback shared by three composables, picked by mode: 0 re-runs the lookup selection
 * sheet, 1 re-runs the e-way bill description update, and any other value re-runs the table
 * content. Each path casts the three stored objects to the types its target expects and passes the
 * stored change flags with the force bit set.
 */
package com.zoho.finance.module.custommodule.creation.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.paging.compose.LazyPagingItems;

import com.zoho.invoice.modules.newEWayBills.kotlin.screens.EWayBillPartAScreenKt;
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillDetailState;
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillViewModel;
import com.zoho.invoice.ui.table.TableKt;
import com.zoho.invoice.ui.table.TableUtil;

import customtable.model.FieldSelectionState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MultiContentRenderer implements Function2 {
    public final int mode;
    /**
     * The three objects carry no type of their own; their meaning and order depend on mode, and a
     * mismatch fails with a ClassCastException when invoked.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final int changed;

    /**
     * The first int is the change flags and the second is the mode, the reverse of the field
     * order, so callers must pass them in this order.
     */
    public MultiContentRenderer(int i, int i2, Object obj, Object obj2, Object obj3) {
        this.mode = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                LookupSelectionBottomSheetKt.LookupSelectionBottomSheet((FieldSelectionState) this.first, (LazyPagingItems) this.second, (Function1) this.third, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // This target takes the flags first and the composer third, so the stored objects
                // are passed around it in the order context, state, view model.
                EWayBillPartAScreenKt.updateDescription(iUpdateChangedFlags2, (Context) this.first, composer2, (EWayBillDetailState) this.second, (EWayBillViewModel) this.third);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TableKt.TableContent((ColumnScope) this.first, (TableUtil.TableType) this.second, (Bundle) this.third, composer3, iUpdateChangedFlags3);
                return Unit.INSTANCE;
        }
    }
}
