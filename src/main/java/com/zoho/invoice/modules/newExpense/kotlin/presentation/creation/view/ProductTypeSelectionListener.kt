/*
 * Turns a product type choice into a boolean that is true only for index 0, stores it in the
 * shared productTypeFlag and sends it as the "productType" toggle.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import expense.intent.ExpenseIntent
import kotlin.jvm.internal.Ref

class ProductTypeSelectionListener(val productTypeFlag:Ref.BooleanRef, val fragment: ExpenseLineItemFragment): Function2<Int, String, Unit> {
    override fun invoke(selectedIndex: Int, selectedValue: String) {
        productTypeFlag.element = selectedIndex == 0
        fragment.viewModel.onIntent(
            ExpenseIntent.SetToggleValue(
                "productType",
                productTypeFlag.element
            )
        )
    }
}
