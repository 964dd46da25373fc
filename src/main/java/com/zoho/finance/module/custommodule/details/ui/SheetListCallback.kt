/*
 * On receiving a list, stores a new ResetAndRefreshAction built from the view model, the listener,
 * 0 and that list as the sheet's swipe-to-close callback, then hides the sheet by setting its
 * value state to Hidden.
 */
package com.zoho.finance.module.custommodule.details.ui

import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleViewOption

import components.BottomSheetState2
import components.SheetValue

class SheetListCallback(
    private val sheetState: BottomSheetState2,
    private val viewModel: CustomModuleDetailViewModel,
    private val listener: CustomModuleViewOption
) : (List<*>) -> Unit {

    override fun invoke(list: List<*>) {
        sheetState.swipeToCloseLambda = ResetAndRefreshAction(viewModel, listener, 0, list) as () -> Unit
        sheetState.valueState.value = SheetValue.Hidden
    }
}
