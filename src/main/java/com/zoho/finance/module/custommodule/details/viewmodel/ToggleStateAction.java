/*
 * Runs as a no-argument callback that moves the view model's detailState to the loading state when
 * isSelected is true, or to Idle when it is false, and then returns Unit.
 */
package com.zoho.finance.module.custommodule.details.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleStateAction implements Function0 {
    public final CustomModuleDetailViewModel viewModel;
    public final boolean isSelected;

    public ToggleStateAction(CustomModuleDetailViewModel viewModel, boolean isSelected) {
        this.viewModel = viewModel;
        this.isSelected = isSelected;
    }

    @Override
    public final Object invoke() {
        CustomModuleDetailState value = isSelected ? CustomModuleDetailState.CustomModuleViewStateLoading.INSTANCE : CustomModuleDetailState.Idle.INSTANCE;
        // Each call overwrites detailState, whatever state it held before.
        viewModel.detailState.setValue(value);
        return Unit.INSTANCE;
    }
}
