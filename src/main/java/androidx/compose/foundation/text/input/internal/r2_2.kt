/*
 * Runs one of several no-argument actions on two values held at construction, chosen by selector.
 * The spinner branch works out the spinner id and hides the keyboard. It takes the pre-selected
 * entry and selected ids from the line item view model's state and shows the spinner selector with
 * them. The other branches report a search-header change, call a string callback, append a
 * prefetch entity to a list, or run a callback and then mark an attachment upload as failed. Any
 * unmatched selector sets a Boolean state to false before running its callback.
 */
package androidx.compose.foundation.text.input.internal

import androidx.compose.runtime.MutableState
import androidx.core.os.bundleOf
import com.finance.attachments.ui.AttachmentEvent
import com.finance.attachments.ui.AttachmentsState
import com.zoho.finance.core.custommodules.model.FieldOption
import com.zoho.invoice.modules.newExpense.kotlin.data.network.model.ExpenseLineItemData
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerListItem
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerProps
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseLineItemFragment
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.ExpenseLineItemViewModel
import customtable.model.FieldSelectionEvent
import expense.navigation.ExpenseNavigator
import expense.navigation.ExpenseScreen
import expense.navigation.getExpenseNavigator
import prefetch.PrefetchEntity

public class r2_2(
  public val selector: Int,
  public val first: Any?,
  public val second: Any?,
) : () -> Any? {
  public override fun invoke(): Any? = when (selector) {
    1 -> {
           (first as (FieldSelectionEvent) -> Unit).invoke(FieldSelectionEvent.OnSearchHeaderChanged((second as FieldOption).value))
           Unit
         }
    2 -> {
          run {
           val target: ExpenseLineItemFragment = first as ExpenseLineItemFragment
           val currentSpinnerId: String = second as String
           // Only "taxes" is mapped to a computed id from tax treatment, tax preference and
           // billable flag; other ids are sent unchanged, while the pre-selection below still uses
           // the original id.
           val tempCurrentSpinnerId = if (currentSpinnerId == "taxes") {
               val taxViewModel: ExpenseLineItemViewModel = target.viewModel
               val uiState = taxViewModel.uiState
               val taxTreatment = uiState.value.taxTreatment
               val isBillable: Boolean = taxViewModel.isBillable()
               taxViewModel.getTaxSpinnerId(taxTreatment, uiState.value.taxPreference, isBillable)
           } else {
               currentSpinnerId
           }
           target.hideKeyboard()
           val viewModel: ExpenseLineItemViewModel = target.viewModel
           val value: ExpenseLineItemData = viewModel.uiState.value.expenseLineItemData
           // Pre-selected (id, name) of the spinner, if it has one
           val selection = when (currentSpinnerId) {
              "exemptionSpinner" -> value.taxExemptionCode to value.taxExemptionCode
              "taxesWithNonTaxable", "taxes" -> {
                 // Billable items pre-select the reverse-charge tax; others pre-select the regular
                 // tax.
                 if (viewModel.isBillable()) {
                    value.reverseChargeTaxId to value.reverseChargeTaxNameFormatted
                 } else {
                    value.taxId to value.taxNameFormatted
                 }
              }
              "expenseAccounts" -> value.expenseAccountId to value.expenseAccountName
              else -> null
           }
           // An entry is built only when both id and name are non-blank, e.g. id "" with name
           // "GST" gives none, as does any spinner id not listed above.
           val selectedEntry: SpinnerListItem.Entry? = if (selection != null && !selection.first.isBlank() && !selection.second.isBlank()) {
               SpinnerListItem.Entry(selection.first, selection.second)
           } else null
           // Only "expenseAccounts" gets a selected-id set, holding at most one id; a blank
           // account id yields an empty set.
           val selectedFieldIds: Set<String> = if (currentSpinnerId == "expenseAccounts") {
               val expenseAccountId: String = target.viewModel.uiState.value.expenseLineItemData.expenseAccountId
               setOfNotNull(if (!expenseAccountId.isBlank()) expenseAccountId else null)
           } else {
               emptySet()
           }
           val props = SpinnerProps(tempCurrentSpinnerId, selectedEntry, selectedFieldIds)
           // The props travel in the bundle under "expenseSpinnerProps", so the spinner screen
           // must read that key.
           ExpenseNavigator.showScreen(target.getExpenseNavigator(), ExpenseScreen.Selector.Spinner, bundleOf("expenseSpinnerProps" to props))
           Unit
          }
         }
    3 -> {
          (first as (String?) -> Any?).invoke(second as String?)
          Unit
         }
    4 -> {
          (first as MutableList<Any?>).add(second as PrefetchEntity)
          Unit
         }
    5 -> {
          (first as () -> Any?).invoke()
          (second as AttachmentsState).uploadState.value = AttachmentEvent.ShowError
          Unit
         }
    else -> {
              (first as MutableState<Boolean>).value = false
              (second as () -> Unit).invoke()
              Unit
             }
  }
}
