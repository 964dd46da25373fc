package com.zoho.invoice.modules.currency.kotlin.viewModel

/** The sheet open over the add-currency form and whether it is shown. */
data class BottomSheetState(
    val type: BottomSheetType = BottomSheetType.NONE,
    val isVisible: Boolean = false,
)
