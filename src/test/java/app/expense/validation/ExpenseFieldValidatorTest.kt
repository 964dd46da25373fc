/*
 * Tests ExpenseFieldValidator.validateFields. It takes the form's values and a map of required
 * fields to their error ids, and returns isAllValid with the errors per field.
 */
package app.expense.validation

import com.zoho.erp.retail.R
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.util.ExpenseField
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The expense form's checks before saving. */
class ExpenseFieldValidatorTest {
    /**
     * For an empty required field, the validator reports the id mapped here.
     */
    private val required = linkedMapOf(ExpenseField.EXPENSE_ACCOUNT to 11, ExpenseField.AMOUNT to 22)

    @Test
    fun emptyRequiredFieldsGetTheirErrorAndANonNumericAmountTheAmountError() {
        // A blank " " counts as empty. "12x" gets the invalid-amount error instead of the field's
        // own id. TAX_CATEGORY is not required, so its null raises nothing.
        val result = ExpenseFieldValidator.validateFields(
            mapOf(ExpenseField.EXPENSE_ACCOUNT to " ", ExpenseField.AMOUNT to "12x", ExpenseField.TAX_CATEGORY to null),
            required)

        assertEquals(false, result.isAllValid)
        assertEquals(mapOf(ExpenseField.EXPENSE_ACCOUNT to 11, ExpenseField.AMOUNT to R.string.zb_invalid_amount_error), result.fieldErrors)
    }

    @Test
    fun filledFieldsAndANumericAmountPass() {
        val result = ExpenseFieldValidator.validateFields(
            mapOf(ExpenseField.EXPENSE_ACCOUNT to "acc1", ExpenseField.AMOUNT to "12.50"), required)

        assertEquals(true, result.isAllValid)
        // With no errors, fieldErrors is null rather than an empty map.
        assertNull(result.fieldErrors)
    }
}
