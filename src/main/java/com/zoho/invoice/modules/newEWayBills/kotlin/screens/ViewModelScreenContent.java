/*
 * Replays one EWayBillFormFields call with the captured view model and detail state each time it
 * is invoked with a Composer.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillDetailState;
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ViewModelScreenContent implements Function2 {
    public final EWayBillViewModel viewModel;
    public final EWayBillDetailState viewModelState;
    public final int changed;

    public ViewModelScreenContent(EWayBillViewModel eWayBillViewModel, EWayBillDetailState eWayBillDetailState, int changed) {
        this.viewModel = eWayBillViewModel;
        this.viewModelState = eWayBillDetailState;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        EWayBillFormScreensKt.EWayBillFormFields(this.viewModel, this.viewModelState, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
