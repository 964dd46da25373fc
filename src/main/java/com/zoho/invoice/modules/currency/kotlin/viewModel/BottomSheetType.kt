package com.zoho.invoice.modules.currency.kotlin.viewModel

/** The sheet shown over the add-currency screen, or NONE. */
enum class BottomSheetType {
    NONE,
    SUPPORTED_CURRENCY,
    DECIMAL_PLACES,
    FORMAT,
}
