package com.zoho.core.sharedpreference

import androidx.datastore.core.DataStore
import com.zoho.invoice.model.organization.metaparams.einvoice.EInvoiceLabelsMeta
import datastore.EInvoiceLabelsHolder
import datastore.EInvoiceLabelsSerializer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * Reads the settings kept in the app's DataStore.
 */
class PreferenceDataStore(private val dataStore: DataStore<EInvoiceLabelsHolder>) {
    /** The organization's e-invoice labels; null when none are stored. */
    suspend fun getEInvoiceLabelsMeta(): EInvoiceLabelsMeta? = dataStore.data.first().eInvoiceLabelsMeta

    /** Forgets what is stored (the organization being left's settings); returns once written. */
    fun clear() {
        runBlocking { dataStore.updateData { EInvoiceLabelsSerializer.defaultValue } }
    }
}
