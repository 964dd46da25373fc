package com.zoho.invoice.clientapi.core

import android.content.Context
import com.google.gson.GsonBuilder
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.common.deserializer.TransactionListJsonDeserializer
import com.zoho.invoice.database.CommonPersistHelper
import com.zoho.invoice.model.transaction.TransactionEditPage
import com.zoho.invoice.model.transaction.TransactionSettings
import database.DatabaseAccessor

/**
 * Parses an API answer and stores what it carries. Each handler stores the url types it knows and
 * passes the rest to this default, which stores the invoice edit page's discount settings (413)
 * and nothing else, reporting the rest as not handled.
 */
interface CommonAPIResponseHandler {

    fun handleResponse(
        mContext: Context,
        urlType: Int,
        jsonResponse: String,
        headers: HashMap<String, Any>?,
        requestType: Int,
        companyID: String,
        databaseAccessor: DatabaseAccessor,
    ): Boolean = when (urlType) {
        // The edit page of the module in [headers] ("module"): the discount type and whether the
        // discount comes before tax, as its new invoice carries them, kept as the module's
        // transaction settings (read back by getObjectFromDB("transaction_settings", entityId = module):
        // the sale and the module's form).
        413 -> {
            val module = headers?.get("module") as? String
            val invoice = module?.let { parseResponse(TransactionEditPage::class.java, it, jsonResponse).invoice }
            if (module != null && invoice?.discount_type != null) {
                val settings = TransactionSettings().apply {
                    discount_type = invoice.discount_type
                    set_discount_before_tax(invoice.is_discount_before_tax == true)
                    // Numbers stay generated, as the edit page numbered the new invoice (the form
                    // asks for a number of its own only where auto_generate is false).
                    auto_generate = !invoice.invoice_number.isNullOrEmpty()
                }
                CommonPersistHelper.saveTransactionSettings(settings, mContext.contentResolver, companyID, module)
            }
            module != null
        }
        else -> false
    }

    companion object {

        /** [json] read as a [cls] with the app's Gson. */
        @JvmStatic
        fun <T> parseJson(cls: Class<T>, json: String): T = BaseAppDelegate.gson.fromJson(json, cls)

        /**
         * [json] read as a [cls], its [listType] entries first prepared as transaction lists are
         * (see TransactionListJsonDeserializer).
         */
        @JvmStatic
        fun <T> parseResponse(cls: Class<T>, listType: String?, json: String): T =
            GsonBuilder()
                .registerTypeAdapter(cls, TransactionListJsonDeserializer(cls, listType))
                .create()
                .fromJson(json, cls)
    }
}
