/*
 * Applies one value to a captured target b, with the code a choosing the action. Codes 7 to 13
 * handle search text, focus, currency symbol, business type, transporter document number, proof of
 * purchase and template name. Any other code writes an Int into a MutableIntState. Note that the
 * constructor takes b before a, and every branch returns Unit.
 */
@file:Suppress("UNCHECKED_CAST")

package androidx.compose.foundation.layout

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.focus.FocusRequester
import com.zoho.invoice.model.organization.BusinessTypeDetails
import com.zoho.invoice.model.templates.model.Template
import com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyCreationViewModel
import com.zoho.invoice.modules.home.ukBusinessType.viewmodel.BusinessTypeViewModel
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillViewModel
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.ExpenseViewModel
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateCustomisationViewModel
import customtable.model.FieldSelectionEvent
import transaction.event.TransporterEvent

// One-argument callback; [a] selects which of the bundled behaviours runs.
class n0_2(
    @JvmField val b: Any?,
    @JvmField val a: Int,
) : Function1<Any?, Any?> {

    /**
     * The type of value depends on a: a String, a BusinessTypeDetails, a Pair or an Int. For code
     * 8 it is ignored.
     */
    override fun invoke(value: Any?): Any? {
        return when (this.a) {
            7 -> {
                val onEvent = b as Function1<Any?, Any?>
                val query = value as String
                onEvent.invoke(FieldSelectionEvent.OnSearchQueryChanged(query))
                // An empty query also fires OnSearchTriggered after the query change, so clearing
                // the field reruns the search. Non-empty text only updates the query.
                if (query.length == 0) {
                    onEvent.invoke(FieldSelectionEvent.OnSearchTriggered)
                }
                Unit
            }
            8 -> {
                val requester = b as FocusRequester
                requester.requestFocus()
                Unit
            }
            9 -> {
                val viewModel = b as CurrencyCreationViewModel
                val text = value as String
                viewModel.updateCurrencySymbol(text)
                Unit
            }
            10 -> {
                val viewModel = b as BusinessTypeViewModel
                val details = value as BusinessTypeDetails
                val businessTypeName = details.businessTypeName
                val businessType = details.businessType
                val stateFlow = viewModel.uiState
                // compareAndSet succeeds only if nobody replaced the state after it was read.
                // Otherwise the copy is rebuilt from the newer value, so concurrent changes to
                // other fields are kept.
                while (true) {
                    val current = stateFlow.value
                    // Both loading flags are cleared. selectedOthersBusinessType is true only for
                    // the exact string "others", so "Others" gives false.
                    val updated = current.copy(
                        businessTypeName = businessTypeName,
                        businessType = businessType,
                        isLoadingBusinessTypes = false,
                        isSaving = false,
                        selectedOthersBusinessType = businessType == "others",
                    )
                    if (stateFlow.compareAndSet(current, updated)) {
                        break
                    }
                }
                Unit
            }
            11 -> {
                val viewModel = b as EWayBillViewModel
                val documentNumber = value as String
                // The event starts with an empty number that is then overwritten, so the view
                // model receives only the typed value.
                val event = TransporterEvent.TransporterDocumentNumber("")
                event.transporterDocumentNumber = documentNumber
                viewModel.onEvent(event)
                Unit
            }
            12 -> {
                val viewModel = b as ExpenseViewModel
                val (fileName, filePath) = value as Pair<String?, String?>
                // A pair with either part null is dropped without any call.
                if (fileName != null && filePath != null) {
                    viewModel.setProofOfPurchase(fileName, filePath)
                }
                Unit
            }
            13 -> {
                val viewModel = b as TemplateCustomisationViewModel
                val name = value as String
                // If there is no template in the current UI state, nothing changes. Otherwise the
                // name is set on that object directly rather than through a new state value.
                val template: Template? = viewModel.uiState.value.template
                if (template != null) {
                    template.setTemplateName(name)
                }
                Unit
            }
            else -> {
                (b as MutableIntState).intValue = value as Int
                // For codes outside 7 to 13, b must be a MutableIntState and value an Int.
                Unit
            }
        }
    }
}
