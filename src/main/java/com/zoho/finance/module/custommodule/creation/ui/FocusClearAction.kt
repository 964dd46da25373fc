/*
 * Implements () -> Unit, so one class can act as two different callbacks, chosen by which public
 * constructor builds it. Each constructor fixes mode and stores its two dependencies in the
 * untyped target and argument fields. invoke casts them back according to mode: mode 0 clears
 * focus and submits, and any other mode hides the keyboard, clears focus and opens the currency
 * sheet.
 */
package com.zoho.finance.module.custommodule.creation.ui

import android.content.Context
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel
import com.zoho.invoice.modules.currency.kotlin.viewModel.BottomSheetType
import com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyCreationViewModel

/**
 * Clears focus and then runs one of two actions: mode 0 submits the custom field form,
 * mode 1 hides the keyboard and opens the supported currency bottom sheet.
 */
class FocusClearAction private constructor(
    val mode: Int,
    val focusManager: FocusManager,
    val target: Any?,
    val argument: Any?,
) : () -> Unit {

    /**
     * Mode 0: target holds the custom field view model and argument holds the Context.
     */
    constructor(focusManager: FocusManager, viewModel: CustomFieldCreationViewModel, context: Context) :
        this(0, focusManager, viewModel, context)

    /**
     * Mode 1 swaps the roles: target holds the possibly null keyboard controller and argument
     * holds the currency view model.
     */
    constructor(
        keyboardController: SoftwareKeyboardController?,
        focusManager: FocusManager,
        viewModel: CurrencyCreationViewModel,
    ) : this(1, focusManager, keyboardController, viewModel)

    override fun invoke() {
        when (mode) {
            0 -> {
                val viewModel = target as CustomFieldCreationViewModel
                val context = argument as Context
                focusManager.clearFocus()
                // onSubmitComplete is passed as the completion callback, so it runs whenever
                // submit chooses to call it.
                viewModel.submit(context) { viewModel.onSubmitComplete() }
            }
            else -> {
                val keyboardController = target as SoftwareKeyboardController?
                val viewModel = argument as CurrencyCreationViewModel
                // A null controller is skipped; the keyboard is hidden before focus is cleared and
                // the sheet is requested.
                keyboardController?.hide()
                focusManager.clearFocus()
                viewModel.showBottomSheet(BottomSheetType.SUPPORTED_CURRENCY)
            }
        }
    }
}
