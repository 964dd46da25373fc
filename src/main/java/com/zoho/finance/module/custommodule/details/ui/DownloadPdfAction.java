/*
 * Two behaviours are chosen by variant: 0 only closes the bottom sheet, and every other value asks
 * the view model to run the "download_pdf" action.
 */
package com.zoho.finance.module.custommodule.details.ui;

import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DownloadPdfAction implements Function0 {
    public final int variant;
    public final CustomModuleDetailViewModel $viewModel;

    public DownloadPdfAction(CustomModuleDetailViewModel viewModel, int variant) {
        this.variant = variant;
        this.$viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.$viewModel.dismissBottomSheet();
                return Unit.INSTANCE;
            // Any variant other than 0, such as 1 or -1, lands here.
            default:
                this.$viewModel.performPdfAction("download_pdf");
                return Unit.INSTANCE;
        }
    }
}
