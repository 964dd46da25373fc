package app.ui.listeners

import com.zoho.finance.model.autocomplete.AutocompleteObject
import com.zoho.invoice.handler.common.AutocompleteFieldController

/**
 * Keeps the credit note's linked invoice in step with the invoice autocomplete: a selection stores
 * the invoice's id and number, a reset clears them, dismissing changes nothing.
 */
class AutocompleteListener(val fragment: CreateCreditNoteFragment) : AutocompleteFieldController.AutocompleteListener {
    override fun onItemSelected(autoCompleteObject: AutocompleteObject) {
        fragment.presenter.transactionDetails?.let { details ->
            details.invoice_id = autoCompleteObject.entity_id
            details.invoice_number = autoCompleteObject.entity_number
        }
    }

    override fun onReset() {
        fragment.presenter.transactionDetails?.let { details ->
            details.invoice_id = null
            details.invoice_number = null
        }
    }

    override fun onDismiss() {
    }
}
