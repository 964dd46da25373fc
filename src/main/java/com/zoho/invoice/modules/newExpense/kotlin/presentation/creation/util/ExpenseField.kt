package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.util

/** The expense form fields that are validated (keys of the field error maps). */
enum class ExpenseField {
    AMOUNT,
    EXPENSE_ACCOUNT,
    REVERSE_CHARGE_TAX,
    TAX_CATEGORY,
}
