/*
 * Keeps one reporting tag's chosen option in step with its autocomplete field. When the field is
 * reset or an item is picked, it writes the option ID and name into the tag.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers.reportingTag

import com.zoho.finance.model.autocomplete.AutocompleteObject
import com.zoho.invoice.handler.common.AutocompleteFieldController
import com.zoho.invoice.modules.transactions.common.create.handlers.reportingTag.model.ReportingTag

class ReportingTagAutocompleteListener(
    private val handler: TelriFenHandler,
    private val reportingTag: ReportingTag
) : AutocompleteFieldController.AutocompleteListener {
    override fun onReset() {
        reportingTag.tagOptionID = null
        reportingTag.tagOptionName = null
        updateDependentTags()
    }

    override fun onDismiss() {}

    override fun onItemSelected(autocompleteObject: AutocompleteObject) {
        reportingTag.tagOptionID = autocompleteObject.id
        reportingTag.tagOptionName = autocompleteObject.text
        updateDependentTags()
    }

    /**
     * Scans every loaded tag for a dependency on this tag, copies the new option ID (null after
     * reset) into it, and rebuilds that tag's autocomplete query so its options are filtered by
     * this choice.
     */
    private fun updateDependentTags() {
        with(handler) {
            telriFen.forEach { tag ->
                tag.dependentTags?.forEach {
                    if (it.tagID == reportingTag.tagId) {
                        it.optionID = reportingTag.tagOptionID
                        autoCompletes[tag.tagId]?.apply { setParam(buildDependentOptionsParam(tag)) }
                    }
                }
            }
        }
    }
}
