/*
 * Dispatches one-argument callbacks by kind to comments, address, exchange rate, item image, tax
 * spinner, address callback and contact preference targets. Most kinds cast their argument,
 * forward it as an event or state update and return Unit. Kind 3 instead returns a
 * ViewModelDisposer, and every unlisted kind falls through to the last branch, which returns a new
 * AttachmentPreviewer. A wrong target or argument type fails with a cast exception.
 */
package androidx.compose.runtime

import events.ChangeEvents
import android.content.Context
import attachments.AttachmentPreviewer
import com.finance.commentsandhistory.ui.ViewModelDisposer
import com.finance.commentsandhistory.ui.viewmodel.CommentsAndHistoryViewModel
import com.zoho.finance.imageLoader.ImageLoadState
import com.zoho.invoice.address.fragment.AddOrEditAddressFragment
import com.zoho.invoice.address.viewmodel.AddressViewModel
import com.zoho.invoice.model.settings.misc.Address
import com.zoho.invoice.modules.currency.kotlin.viewModel.ExchangeRateCreationViewModel
import com.zoho.invoice.modules.item.details.ItemDetailsFragment
import com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.viewmodel.ExpenseSpinnerViewModel
import com.zoho.invoice.modules.newTax.kotlin.data.network.model.TaxData
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerListItem
import com.zoho.modules.settings.preference.contacts.presentation.ContactPreferenceAction
import com.zoho.modules.settings.preference.contacts.viewmodel.ContactsPreferenceViewModel
import exchangerate.ExchangeRateEvent
import app.sort.SortUtils

class DispatchingFunction1(@JvmField val target: Any?, @JvmField val kind: Int) : Function1<Any?, Any?> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?): Any? {
    return when (kind) {
      3 -> {
        val viewModel = target as CommentsAndHistoryViewModel
        p1 as DisposableEffectScope
        // The effect scope is only cast, and the disposer built for the view model is returned to
        // the caller instead of Unit.
        ViewModelDisposer(viewModel)
      }
      7 -> {
        val fragment = target as AddOrEditAddressFragment
        val text = p1 as String
        val model: AddressViewModel = fragment.viewModel
        val event = ChangeEvents.Input()
        event.text = text
        model.onEvent(event)
        Unit
      }
      8 -> {
        val viewModel = target as ExchangeRateCreationViewModel
        val rate = p1 as String
        // A comma counts as '.' when the input has no '.'. Digits are kept, plus the first '.'.
        val normalized = if ('.' in rate) rate else rate.replace(',', '.')
        // indexOf always finds the first '.', so any later dot fails the index check and is
        // dropped, for example "1.2.3" gives "1.23".
        val sanitized = normalized.filterIndexed { index, ch ->
          ch.isDigit() || ch == '.' && normalized.indexOf('.') == index
        }
        // For example, "1,234.5" gives "1234.5" and "2,5" gives "2.5". Commas are dropped when the
        // input has a '.'.
        viewModel.onEvent(ExchangeRateEvent.RateChanged(sanitized))
        Unit
      }
      9 -> {
        val fragment = target as ItemDetailsFragment
        when (p1 as ImageLoadState) {
          ImageLoadState.Loaded -> fragment.setProgressVisible(false)
          ImageLoadState.Failed -> fragment.setProgressVisible(false)
          else -> throw NoWhenBranchMatchedException()
        }
        Unit
      }
      10 -> {
          val vm = target as ExpenseSpinnerViewModel
          val taxList = p1 as List<*>
          val selectedTaxId = vm.uiState.value.spinnerProps?.selectedEntry?.id
          // A deleted tax stays in the list only when its id matches the entry currently selected
          // in the spinner.
          val activeTaxes = taxList.filter {
              val tax = (it as TaxData)
              !tax.isDeleted || tax.taxId == selectedTaxId
          }
          // The filtered taxes are copied into an ArrayList before sorting, and the sorted result
          // is cast unchecked to spinner items.
          vm.updateItems(SortUtils.sortSecondary(ArrayList(activeTaxes)) as List<SpinnerListItem>)
          Unit
      }
      11 -> {
        (target as Function1<Address, Any?>).invoke(p1 as Address)
        Unit
      }
      12 -> {
        (target as ContactsPreferenceViewModel).actionProducer(ContactPreferenceAction.CustomerTypeChanged(p1 as String))
        Unit
      }
      else -> {
        val context = target as Context
        p1 as String
        // Every kind not matched above reaches this branch, and the string argument is cast but
        // not used.
        AttachmentPreviewer(context)
      }
    }
  }
}
