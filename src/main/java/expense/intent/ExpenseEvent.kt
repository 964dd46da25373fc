package expense.intent

import android.os.Bundle
import com.zoho.finance.model.customfields.CustomField
import com.zoho.invoice.modules.autoComplete.kotlin.domain.constants.AutoCompleteEntity
import com.zoho.invoice.modules.autoComplete.kotlin.domain.model.AutoCompleteResult
import com.zoho.invoice.modules.currency.kotlin.data.network.model.ExchangeRateData
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerListItem
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState
import com.zoho.invoice.modules.telriFen.kotlin.data.network.model.SelectedReportingTag

/**
 * What the expense creation screen tells its view model: field edits, toggles, selections coming
 * back from the pickers, and the screen's own lifecycle steps. Keyed events name the field they
 * change the way the screen's listeners do ("billable", "isCapitalAsset", ...).
 */
sealed interface ExpenseEvent {

    // Lifecycle of the screen
    data class Initialize(val arguments: Bundle) : ExpenseEvent
    data object LoadInitialData : ExpenseEvent
    data object Reset : ExpenseEvent
    data class Retry(val networkSource: ExpenseUIState.NetworkSource?) : ExpenseEvent
    data object PopUpHandled : ExpenseEvent

    /** The part of the state named by [key] is reset ("errorState": the last request's error, once its dialog is dismissed). */
    data class SetState(val key: String) : ExpenseEvent
    data object Save : ExpenseEvent

    /** Save tapped with the form's attachments and custom field values, and whether every mandatory field is filled. */
    data class OnSaveClick(val attachments: ArrayList<*>, val values: ArrayList<CustomField>, val allValid: Boolean) : ExpenseEvent

    // Results handed back by other screens
    data class FragmentResult(val requestKey: String, val bundle: Bundle) : ExpenseEvent
    data class CommonSpinnerResult(val bundle: Bundle) : ExpenseEvent
    data class SpinnerSelected(val selectedEntry: SpinnerListItem.Entry?, val entity: String) : ExpenseEvent
    data class AutoCompleteSelected(val entity: AutoCompleteEntity, val selectedResult: AutoCompleteResult?) : ExpenseEvent
    data class TelriFenChanged(val selectedTelriFen: List<SelectedReportingTag>?) : ExpenseEvent
    data class ExchangeRateChanged(val exchangeRate: ExchangeRateData) : ExpenseEvent
    data class InputTaxCreditChanged(val itcEligibility: String) : ExpenseEvent
    data class TaxOverrideChanged(val taxBreakdown: java.util.ArrayList<*>) : ExpenseEvent
    data class CategorySelected(val taxCategoryCode: String?, val taxCategoryName: String?) : ExpenseEvent
    data object LineItemOpened : ExpenseEvent

    // Text fields
    data class AmountChanged(val amount: String) : ExpenseEvent
    data class ReferenceChanged(val reference: String) : ExpenseEvent
    data class NotesChanged(val notes: String) : ExpenseEvent
    data class MarkupPercentChanged(val markupPercent: String) : ExpenseEvent
    data class VatRegNumberChanged(val taxRegNo: String) : ExpenseEvent
    data class HsnSacChanged(val hsnOrSac: String) : ExpenseEvent
    data class DateSelected(val date: String) : ExpenseEvent

    /** A text value for [entity]; a null entity means the field the screen is editing. */
    data class UpdateValue(val entity: String?, val value: String?) : ExpenseEvent

    // Toggles
    data class ReverseChargeChanged(val isChecked: Boolean) : ExpenseEvent
    data class BillableChanged(val isChecked: Boolean) : ExpenseEvent
    data class CapitalAssetChanged(val isChecked: Boolean) : ExpenseEvent
    data class ItemizeToggled(val isChecked: Boolean) : ExpenseEvent

    /** Index of the chosen option: 0 tax inclusive, 1 tax exclusive. */
    data class TaxInclusiveChanged(val selectedIndex: Int) : ExpenseEvent

    /** A boolean field named by [key] set to [value]. */
    data class BooleanValueEvent(val key: String, val value: Boolean) : ExpenseEvent

    // Spinners and pickers
    data class ClearSpinner(val entity: String) : ExpenseEvent
    data class OpenAutoComplete(val entity: AutoCompleteEntity) : ExpenseEvent
    data class ClearAutoComplete(val entity: AutoCompleteEntity) : ExpenseEvent
    data object OpenTaxCategories : ExpenseEvent
    data object OpenTaxOverride : ExpenseEvent
    data object OpenAttachments : ExpenseEvent
    data object OpenInputTaxCredit : ExpenseEvent

    // Itemized line items
    /** The selection check of line item [lineItemId] changed. */
    data class SwitchChanged(val lineItemId: Long, val isChecked: Boolean) : ExpenseEvent
    data class DeleteLineItems(val lineItemIds: Collection<Long>) : ExpenseEvent
    data object StartLineItemRemoval : ExpenseEvent
    data object RemoveSelectedLineItems : ExpenseEvent
    data object CancelLineItemRemoval : ExpenseEvent
}
