/*
 * Lets Compose call EWayBillScreen again, as a function of a Composer and an Integer, with the
 * view model and enabled flag captured when the first call ran.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EWayBillScreenRestartLambda implements Function2 {
    public final EWayBillViewModel $viewModel;
    public final boolean $enabled;
    public final int $$changed;

    public EWayBillScreenRestartLambda(EWayBillViewModel eWayBillViewModel, boolean enabled, int changed) {
        this.$viewModel = eWayBillViewModel;
        this.$enabled = enabled;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The Integer argument is discarded; the saved changed flags, with bit 1 ORed in and
        // passed through updateChangedFlags, are used instead.
        EWayBillScreensKt.EWayBillScreen(this.$viewModel, this.$enabled, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
