/*
 * Function2 adapter that re-invokes one of two composables with a stored argument when Compose
 * calls it with a composer and an Integer. Index 0 renders TaxPayerDetailsKt.SummaryCard with obj
 * cast to GSTINDetails; any other index renders WarningAlertDialog with obj cast to
 * AlertDialogState.
 */
package com.zoho.invoice.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zoho.invoice.model.settings.misc.GSTINDetails;

import components.dialogs.AlertDialogKt2;
import components.dialogs.AlertDialogState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaWrapper implements Function2 {
    public final int index;
    public final Object obj;
    public final int changedBits;

    public ComposeLambdaWrapper(Object obj, int changedBits, int index) {
        this.index = index;
        this.obj = obj;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        int changed = this.index;
        Composer composer2 = (Composer) composer;
        switch(changed) {
            case 0:
                ((Integer) num).intValue();
                // changedBits is OR-ed with 1 before updateChangedFlags, so a stored 6 becomes 7;
                // the Integer argument is unboxed but its value is not used.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                TaxPayerDetailsKt.SummaryCard((GSTINDetails) this.obj,
                        composer2, updateChangedFlags);
                // Both branches return Unit.INSTANCE, the Kotlin no-value result.
                return Unit.INSTANCE;
            default:
                ((Integer) num).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                AlertDialogKt2.WarningAlertDialog((AlertDialogState) this.obj,
                        composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
