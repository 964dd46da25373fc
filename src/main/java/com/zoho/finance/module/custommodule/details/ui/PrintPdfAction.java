/*
 * Two behaviours are chosen by variant: 0 closes the bottom sheet and then opens printing, and any
 * other value runs the "print_pdf" action on the view model.
 */
package com.zoho.finance.module.custommodule.details.ui;

import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PrintPdfAction implements Function0 {
    public final int variant;
    public final CustomModuleDetailViewModel $viewModel;

    public PrintPdfAction(CustomModuleDetailViewModel viewModel, int variant) {
        this.variant = variant;
        this.$viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                CustomModuleDetailViewModel customModuleDetailViewModel = this.$viewModel;
                // The dismiss call runs first and printing opens after it, both on the same view
                // model instance.
                customModuleDetailViewModel.dismissBottomSheet();
                customModuleDetailViewModel.openPrint();
                return Unit.INSTANCE;
            // Any variant other than 0, such as 1 or -1, takes this path.
            default:
                this.$viewModel.performPdfAction("print_pdf");
                return Unit.INSTANCE;
        }
    }
}
