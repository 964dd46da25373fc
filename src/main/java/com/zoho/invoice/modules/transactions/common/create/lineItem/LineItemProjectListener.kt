/*
 * Reacts to the project autocomplete field for a line item. A selection passes the chosen text and
 * id to the fragment, and a reset clears the project on the presenter's line item. Dismissal does
 * nothing.
 */
package com.zoho.invoice.modules.transactions.common.create.lineItem

import com.zoho.finance.model.autocomplete.AutocompleteObject
import com.zoho.invoice.handler.common.AutocompleteFieldController

class LineItemProjectListener(private val fragment: AddLineItemFragment) : AutocompleteFieldController.AutocompleteListener {

    override fun onReset() {
        fragment.mPresenter.run {
            lineItem?.project_id = null
            // The id is cleared to null but the name to an empty string.
            lineItem?.project_name = ""
        }
    }

    override fun onDismiss() {}

    override fun onItemSelected(autocompleteObject: AutocompleteObject) {
        fragment.setProjectDetails(autocompleteObject.text, autocompleteObject.id)
    }
}
