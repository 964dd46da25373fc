/*
 * Two view-model actions are chosen by variant: 0 emits a delete-record event on the view model's
 * event stream, and any other value resets the detail state to Idle.
 */
package com.zoho.finance.module.custommodule.details.ui;

import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailEvent;
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailState;
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewModelUpdateAction implements Function0 {
    public final int variant;
    public final CustomModuleDetailViewModel $viewModel;

    public ViewModelUpdateAction(CustomModuleDetailViewModel viewModel, int variant) {
        this.variant = variant;
        this.$viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // tryEmit does not suspend, which lets this plain callback post the event
                // directly.
                this.$viewModel.detailEvents.tryEmit(CustomModuleDetailEvent.DeleteRecord.INSTANCE);
                return Unit.INSTANCE;
            default:
                // Setting Idle replaces whatever state was current, so observers of detailState
                // see the reset right away.
                this.$viewModel.detailState.setValue(CustomModuleDetailState.Idle.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
