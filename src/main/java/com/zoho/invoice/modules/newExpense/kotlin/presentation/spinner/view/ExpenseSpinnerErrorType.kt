package com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.view

/** The kinds of error a picker sheet keeps: Fetch is the loading of its entries. */
enum class ExpenseSpinnerErrorType {
    Fetch
}

/** A picker sheet's current errors, one message per kind. */
data class ExpenseSpinnerErrorList(private val errors: Map<ExpenseSpinnerErrorType, String> = emptyMap()) {

    fun getError(type: ExpenseSpinnerErrorType): String? = errors[type]

    fun withError(type: ExpenseSpinnerErrorType, message: String?): ExpenseSpinnerErrorList =
        ExpenseSpinnerErrorList(if (message == null) errors - type else errors + (type to message))
}
