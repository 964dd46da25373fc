/*
 * Function2 adapter that redraws one TaxPayerDetailsKt.IconRow with the stored index, label and
 * icon resource each time Compose invokes it.
 */
package com.zoho.invoice.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeRecomposeLambda implements Function2 {
    public final int changedBits;
    public final int index;
    public final String label;
    public final int iconRes;

    /**
     * The argument order differs from the field order: changedBits comes last.
     */
    public ComposeRecomposeLambda(int index, String str, int i, int changedBits) {
        this.index = index;
        this.label = str;
        this.iconRes = i;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        Composer composer2 = (Composer) composer;
        ((Integer) num).getClass();
        // Bit 0 is forced on before updateChangedFlags, so a stored changedBits of 0 passes 1 and
        // a stored 4 passes 5.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        TaxPayerDetailsKt.IconRow(this.index, this.label, this.iconRes,
                composer2, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
