/*
 * Checks a map of expense field values against required-field rules and collects one
 * string-resource error id per failing field, with an extra amount check that can override the
 * required-field error.
 */
package app.expense.validation

import com.zoho.erp.retail.R
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.util.ExpenseField
import com.zoho.invoice.util.StringUtils
import expense.visibility.ExpenseFieldValidationResult

object ExpenseFieldValidator {
    /**
     * Only keys of fieldValues are checked, so a required field absent from that map gets no
     * error. Null, a blank string and an empty collection count as empty; any other value, such as
     * 0, does not. fieldErrors keeps fieldValues' iteration order and is returned as null rather
     * than empty when every field passes.
     */
    fun validateFields(
        fieldValues: Map<ExpenseField, Any?>,
        requiredFieldErrors: LinkedHashMap<ExpenseField, Int>,
    ): ExpenseFieldValidationResult {
        val fieldErrors = linkedMapOf<ExpenseField, Int>()

        for ((field, value) in fieldValues) {
            val requiredErrorRes = requiredFieldErrors[field]
            val isEmptyOrBlank =
                when (value) {
                    null -> true
                    is String -> value.isBlank()
                    is Collection<*> -> value.isEmpty()
                    else -> false
                }

            val validationError = if (requiredErrorRes != null && isEmptyOrBlank) requiredErrorRes else null

            if (validationError != null) {
                fieldErrors[field] =
                    validationError
            }
            // An invalid amount replaces any required-field error for the amount
            if (field == ExpenseField.AMOUNT && !StringUtils.isValidAmount(value, false)) {
                fieldErrors[field] = R.string.zb_invalid_amount_error
            }
        }

        return ExpenseFieldValidationResult(
            isAllValid = fieldErrors.isEmpty(),
            fieldErrors =
                fieldErrors.takeIf {
                    it.isNotEmpty()
                },
        )
    }
}
