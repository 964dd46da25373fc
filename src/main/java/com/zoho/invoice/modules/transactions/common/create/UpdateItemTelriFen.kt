/*
 * Aligns the reporting tags on each product line item of the transaction with the contact's tags.
 * If the contact changed, each tag's preference at index 1 is cleared and its selection falls back
 * to the option at index 0. Contact tags are then matched to item tags by tagId, and their option
 * id and name are written into that preference.
 */
package com.zoho.invoice.modules.transactions.common.create

import com.zoho.invoice.modules.telriFen.kotlin.data.network.model.SelectedReportingTag
import com.zoho.invoice.modules.transactions.common.create.handlers.reportingTag.TelriFenHandler
import com.zoho.invoice.modules.transactions.common.create.handlers.reportingTag.model.ReportingTagPreference

suspend fun CreateTransactionPresenter.updateItemTelriFen(
    isContactChanged: Boolean, contactDetailTag: ArrayList<SelectedReportingTag>?
) {
    // TelriFenHandler.loadTelriFen runs only when the contact is unchanged. On a contact
    // change the existing tag lists are reset below instead.
    if (!isContactChanged) {
        TelriFenHandler.loadTelriFen(transactionDetails?.tags, transactionDetails?.productLineItems, moduleName, database)
    }
    transactionDetails?.productLineItems?.let { lineItems ->
        lineItems.forEach { item ->
            val tags = item.tags
            if (isContactChanged) {
                tags?.forEach { reportingTag ->
                    (reportingTag.preferenceOptionID[1] as ReportingTagPreference).apply {
                        resetValues()
                    }
                    // If there is no option at index 0, the id and name become empty strings.
                    reportingTag.tagOptionId = reportingTag.preferenceOptionID.getOrNull(0)?.tagOptionID ?: ""
                    reportingTag.tagOptionName = reportingTag.preferenceOptionID.getOrNull(0)?.tagOptionName ?: ""
                }
            }
            // Contact tags whose tagId matches no tag on the item are skipped.
            contactDetailTag?.forEach { contactTag ->
                val itemTag = tags?.find { it.tagId == contactTag.tagId }
                itemTag?.let {
                    (it.preferenceOptionID[1] as ReportingTagPreference?)?.apply {
                        setValues(contactTag.tagOptionId, contactTag.tagOptionName)
                    }
                }
                if (isContactChanged) {
                    // Matched tags are marked as selected only after a contact change; with an
                    // unchanged contact, only the preference values are updated.
                    itemTag?.setPreferenceTagsAsSelected()
                }
            }
            item.tags = tags
        }
    }
}
