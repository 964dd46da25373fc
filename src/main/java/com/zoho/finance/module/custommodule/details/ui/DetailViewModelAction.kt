package com.zoho.finance.module.custommodule.details.ui

import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel

/**
 * No-argument callbacks of the details screen into its [viewModel]; [kind] selects the body
 * (0: the bottom bar's "more" opens the actions sheet).
 */
class DetailViewModelAction(@JvmField val viewModel: CustomModuleDetailViewModel, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> viewModel.isBottomSheetVisible.value = true
            else -> throw IllegalArgumentException("No view model action of kind $kind")
        }
    }
}
