/*
 * Handles the contact autocomplete field on the transaction screen. A selection sets the CRM
 * potential and asks the presenter for that contact's details. A reset clears contact-derived
 * state across the form, and dismissing the field closes the search.
 */
package com.zoho.invoice.modules.transactions.common.create

import com.zoho.finance.model.autocomplete.AutocompleteObject
import com.zoho.invoice.handler.common.AutocompleteFieldController
import com.zoho.erp.retail.R
import android.widget.EditText

class TransactionContactCallback(private val fragment: BaseTransactionsFragment) : AutocompleteFieldController.AutocompleteListener {
    override fun onItemSelected(selectedObject: AutocompleteObject) {
        fragment.setCrmPotential(selectedObject.text, selectedObject.id)
        fragment.presenter.getContactDetails(selectedObject.id)
    }

    override fun onReset() {
        fragment.presenter.applyContactDetails(null)
        fragment.refreshLoadingState(false, false)
        fragment.utilHandler?.run {
            val moduleName = if (fragment.presenter.isSales) "customer" else "vendor"
            // customFields is read with the same index as rootView's children, so it needs at
            // least as many entries as there are child views, in the same order.
            for (i in 0 until rootView.childCount) {
                val customFields = customFields[i]
                if (customFields.isInheritedValue) {
                    val defaultValue = customFields.default_value ?: ""
                    // Only inherited fields whose default value refers to the current party are
                    // blanked, such as "{customer.name}" on a sales transaction. Other inherited
                    // defaults keep their values.
                    if (Regex("""\{$moduleName\.[^}]+\}""", RegexOption.IGNORE_CASE)
                            .containsMatchIn(defaultValue)
                    ) {
                        rootView.getChildAt(i).findViewById<EditText>(R.id.value).setText("")
                    }
                }
            }
        }
        fragment.paymentDateBinding?.dateLayout?.visibility = android.view.View.GONE
        fragment.exchangeRateEnabled = false
        // Source of supply is reset only when Mexico tax is enabled and that layout is showing.
        if (fragment.presenter.isMexicoTaxEnabled() && fragment.sourceOfSupplyBinding?.sourceOfSupplyLayout?.visibility == android.view.View.VISIBLE)
            fragment.resetSourceOfSupply()
        if (fragment.sourceOfSupplyBinding?.crmPotentialView?.visibility == android.view.View.VISIBLE) {
            fragment.commonHandler?.clearSelection()
            fragment.presenter.transactionDetails?.crmPotentialID = ""
            fragment.presenter.transactionDetails?.crmPotentialName = ""
            fragment.sourceOfSupplyBinding?.crmPotentialView?.visibility = android.view.View.GONE
        }

        // onTdsSelected is called with null arguments only when indirect TDS can be shown.
        if (fragment.presenter.canShowIndirectTds)
            fragment.onTdsSelected(null, null)

        fragment.bindingLazy.value?.crmContainer?.visibility = android.view.View.GONE
        fragment.sourceOfSupplyBinding?.crmSectionBinding?.root?.visibility = android.view.View.GONE
        fragment.reportingTagHandler?.apply {
            resetTagOptions(1)
        }
    }

    override fun onDismiss() {
        fragment.closeSearch()
    }
}
