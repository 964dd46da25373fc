package app.dispatch

import androidx.compose.runtime.MutableIntState

import com.zoho.finance.model.customfields.CustomField
import com.zoho.invoice.modules.currency.kotlin.data.network.model.CurrencyData
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillViewModel
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerListItem
import com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.viewmodel.ExpenseSpinnerViewModel
import com.zoho.invoice.modules.transactions.common.create.handlers.ShippingPartyInformationUI
import com.zoho.invoice.modules.transactions.common.create.TransactionSortComparator
import com.zoho.invoice.handler.common.RemoteConfigHandler
import com.zoho.modules.settings.preference.general.presentation.GeneralPreferenceViewHandler
import com.zoho.modules.settings.preference.general.presentation.GeneralPreferenceEvent

import register.closeRegister.ui.viewmodel.CloseRegisterViewModel
import register.closeRegister.ui.viewmodel.CloseRegisterUiState
import transaction.event.TransactionEvent

/**
 * This mapper carries a receiver fixed at construction. Each branch casts both receiver and p1,
 * and any _kind outside 0 to 11 runs the else branch.
 * Kinds 0, 1, 2, 4 were library-internal lambdas (the Stripe Terminal SDK's SQLDelight queries, Compose,
 * Stripe and other libraries' own) merged into this class; the libraries keep their own and nothing
 * in the app builds this class with them, so they are dropped.
 * Kinds 3 were likewise library-internal lambdas (Compose/Stripe file-facade *Kt helpers, not
 * callable from the app); nothing in the app builds this class with them, so they are dropped.
 */
class BoundMapper(
    @JvmField val receiver: Any?,
    @JvmField val _kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (_kind) {
            5 -> {
                val handler = receiver as RemoteConfigHandler
                val map = p1 as HashMap<*, *>
                // An empty map is treated as a failed fetch rather than as an empty config.
                if (map.isNotEmpty()) {
                    handler.applyRemoteConfig(map as HashMap<String, String>)
                } else {
                    handler.onFetchFailure()
                }
                Unit
            }
            6 -> {
                (receiver as EWayBillViewModel).onEvent(
                    TransactionEvent.ShippingGSTNumber(p1 as ShippingPartyInformationUI),
                    false,
                )
                Unit
            }
            7 -> {
                // Sorted before mapping so the spinner keeps the comparator's order. A null id or
                // name becomes an empty string.
                val items = (p1 as List<CurrencyData>)
                    .sortedWith(TransactionSortComparator(1))
                    .map { SpinnerListItem.Entry(it.currencyId ?: "", it.currencyNameFormatted ?: "") }
                (receiver as ExpenseSpinnerViewModel).updateItems(items)
                Unit
            }
            // Forwards p1 unchanged and returns whatever the wrapped function returns.
            8 -> (receiver as Function1<Any?, Any?>).invoke(p1)
            9 -> {
                (receiver as MutableIntState).intValue = p1 as Int
                Unit
            }
            // p1 is an index into receiver. Outside 0 until size it throws
            // IndexOutOfBoundsException.
            10 -> (receiver as List<CustomField>)[p1 as Int].customfield_id.toString()
            11 -> {
                (receiver as GeneralPreferenceViewHandler).mViewModel
                    .onEvent(GeneralPreferenceEvent.IsDiscountBeforeTaxChanged((p1 as Int) == 0))
                Unit
            }
            else -> {
                updateNotes(receiver as CloseRegisterViewModel, p1 as String)
                Unit
            }
        }
    }

    /**
     * Retries until compareAndSet succeeds, rereading the current value on each pass. A change
     * another writer makes between the read and the write is kept, and only notes is replaced.
     */
    private fun updateNotes(
        p1: CloseRegisterViewModel,
        p2: String,
    ) {
        val stateFlow = p1.uiState
        var current: CloseRegisterUiState
        do {
            current = stateFlow.value
        } while (!stateFlow.compareAndSet(current, current.copy(registerObj = current.registerObj.copy(notes = p2))))
    }
}
