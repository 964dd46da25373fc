/*
 * Connects the tax rule autocomplete field to the fragment: a selection passes its text and id to
 * setTaxRule, a reset sets the tax rule id and name to empty strings, and dismissal does nothing.
 */
package com.zoho.invoice.modules.contact.create.contact

import com.zoho.finance.model.autocomplete.AutocompleteObject
import com.zoho.invoice.handler.common.AutocompleteFieldController

class TaxRuleSelectListener(val fragment:ContactCreateFragment):AutocompleteFieldController.AutocompleteListener{
    override fun onReset() {
        fragment.mPresenter.contactDetails?.tax_rule_id = ""
        fragment.mPresenter.contactDetails?.tax_rule_name = ""
    }

    override fun onDismiss() {

    }

    override fun onItemSelected(obj: AutocompleteObject) {
        fragment.setTaxRule(obj!!.text, obj.id)
    }
}
