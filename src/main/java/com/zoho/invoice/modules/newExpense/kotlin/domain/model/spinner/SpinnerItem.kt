package com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner

import expense.visibility.ExpenseItemBase

/**
 * One picker row for a list whose own model is not an [ExpenseItemBase] (employees, currencies,
 * locations, taxes): the first label is the record's id, the second the name shown.
 */
class SpinnerItem(id: String?, name: String?) : ExpenseItemBase() {
    init {
        firstLabel = id
        secondLabel = name
    }

    override fun getFirstLabel(): String = firstLabel.orEmpty()

    override fun getSecondLabel(): String = secondLabel.orEmpty()
}
