/*
 * Persists a single EInvoiceLabelsHolder as a JSON file through Jetpack DataStore. The serializer
 * converts between the file's bytes and the holder using the app's shared Gson instance.
 * createDataStore binds that serializer to einvoice_labels.json in the context's DataStore
 * directory.
 */
package datastore

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.dataStoreFile
import com.google.gson.JsonParseException
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.model.organization.metaparams.einvoice.EInvoiceLabelsMeta
import java.io.InputStream
import java.io.OutputStream

/**
 * The organization's e-invoice labels, kept in a DataStore file so screens can read them without
 * the organization database.
 */
data class EInvoiceLabelsHolder(val eInvoiceLabelsMeta: EInvoiceLabelsMeta?)

/** Stores the holder as JSON. */
object EInvoiceLabelsSerializer : Serializer<EInvoiceLabelsHolder> {
    /**
     * Used when there is no stored value, so readers see a holder with null meta rather than an
     * error.
     */
    override val defaultValue: EInvoiceLabelsHolder = EInvoiceLabelsHolder(null)

    override suspend fun readFrom(input: InputStream): EInvoiceLabelsHolder {
        val text = input.readBytes().toString(Charsets.UTF_8)
        // An empty file yields the default instead of being handed to Gson.
        if (text.isEmpty()) return defaultValue
        try {
            // Gson returns null for input such as a bare JSON null, and that case also falls back
            // to the default.
            return BaseAppDelegate.gson.fromJson(text, EInvoiceLabelsHolder::class.java) ?: defaultValue
        } catch (e: JsonParseException) {
            // Wrapping the error as CorruptionException lets DataStore route it to a corruption
            // handler. None is installed by createDataStore, so the error reaches whoever reads
            // the data.
            throw CorruptionException("Unreadable e-invoice labels", e)
        }
    }

    override suspend fun writeTo(t: EInvoiceLabelsHolder, output: OutputStream) {
        output.write(BaseAppDelegate.gson.toJson(t).toByteArray(Charsets.UTF_8))
    }

    /**
     * DataStore allows only one active instance per file in a process, so this should be called
     * once and the result shared. A second instance on the same file fails when used.
     */
    @JvmStatic
    fun createDataStore(context: Context): DataStore<EInvoiceLabelsHolder> =
        DataStoreFactory.create(EInvoiceLabelsSerializer) { context.dataStoreFile("einvoice_labels.json") }
}
