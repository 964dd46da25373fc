package com.zoho.finance.module.custommodule.details.ui

import app.response.AdditionalParam
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleViewOption
import components.BottomSheetState2
import components.SheetValue

/**
 * The additional-params dialog's execute callback: the detail view is reloaded for [viewOption]
 * with the entered params once the sheet has closed, as [SheetListCallback] does for a list.
 */
class ApplyAdditionalParamsLambda(
    private val sheetState: BottomSheetState2,
    private val viewModel: CustomModuleDetailViewModel,
    private val viewOption: CustomModuleViewOption,
) : (List<AdditionalParam>) -> Unit {

    override fun invoke(params: List<AdditionalParam>) {
        // The refresh action keeps the params exactly as given. It is stored before the sheet is
        // set to Hidden.
        @Suppress("UNCHECKED_CAST")
        sheetState.swipeToCloseLambda = ResetAndRefreshAction(viewModel, viewOption, 0, params) as () -> Unit
        sheetState.valueState.value = SheetValue.Hidden
    }
}
