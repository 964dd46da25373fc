package com.zoho.invoice.database

import com.zoho.invoice.common.ZIAppDelegate
import com.zoho.invoice.model.organization.metaparams.einvoice.EInvoiceMeta
import datastore.EInvoiceLabelsHolder

/**
 * DataStore's updateData returns the value written, so callers need not read the store again.
 */
suspend fun updateEInvoiceLabels(eInvoiceMeta: EInvoiceMeta): EInvoiceLabelsHolder {
    // Replaces the stored value with one holding only the new labels
    return ZIAppDelegate.instance!!.dataStore.updateData { _ ->
        EInvoiceLabelsHolder(eInvoiceMeta.eInvoiceLabelsMeta)
    }
}
