/*
 * Connects the owner autocomplete field to the fragment: a selection hands its text and id to
 * setOwner, a reset blanks the owner id and name, and dismissal does nothing.
 */
package com.zoho.invoice.modules.contact.create.contact

import com.zoho.finance.model.autocomplete.AutocompleteObject
import com.zoho.invoice.handler.common.AutocompleteFieldController

class OwnerSelectListener(val fragment:ContactCreateFragment): AutocompleteFieldController.AutocompleteListener{
    override fun onReset() {
        fragment.mPresenter.contactDetails?.ownerID = ""
        fragment.mPresenter.contactDetails?.ownerName = ""
    }

    override fun onDismiss() {

    }

    override fun onItemSelected(obj: AutocompleteObject) {
        fragment.setOwner(obj!!.text, obj.id)
    }
}
