package expense.visibility

import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.util.ExpenseField

/**
 * Outcome of checking the expense form: [fieldErrors] maps each failing field to its message
 * resource, in the order the fields were checked, and is null when every field passed.
 */
data class ExpenseFieldValidationResult(
    val isAllValid: Boolean,
    val fieldErrors: Map<ExpenseField, Int>?,
)
