/*
 * Defines the closed set of actions an expense form can send, as data classes: field edits keyed
 * by an entity string, save requests, tax category, reporting tag and ITC eligibility updates, and
 * the initial arguments Bundle. Because the interface is sealed, a when over ExpenseIntent can be
 * checked as exhaustive by the compiler.
 */
package expense.intent

import android.os.Bundle

import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerListItem
import com.zoho.invoice.modules.telriFen.kotlin.data.network.model.SelectedReportingTag

sealed interface ExpenseIntent {
    data class SetSpinnerValue(
        val entity: String,
        val value: SpinnerListItem.Entry?,
    ) : ExpenseIntent

    data class SetTextFieldValue(
        val entity: String,
        val value: String?,
    ) : ExpenseIntent

    data class SetToggleValue(
        val entity: String,
        val value: Boolean,
    ) : ExpenseIntent

    data class SaveExpense(
        val isSaveAndNew: Boolean,
    ) : ExpenseIntent

    data class SetTaxCategoryValue(
        val taxCategoryCode: String?,
        val taxCategoryName: String?,
    ) : ExpenseIntent

    data class UpdateTelriFen(val telriFen: List<SelectedReportingTag>): ExpenseIntent

    data class UpdateItcEligibilityState(val itcEligibility: String?) : ExpenseIntent
    data class SetInitialValues(val arguments: Bundle) : ExpenseIntent
}
