/*
 * Gson deserializer for transaction list responses. When the response code is 0 it edits entries
 * of the array chosen by listType in place, stripping e-invoice details from invoices and credit
 * notes or adding display-formatted copies of date fields. It then binds the edited tree to
 * targetClass through the app's shared Gson. Other listType values, and nonzero codes, pass the
 * JSON through unchanged.
 */
package com.zoho.invoice.common.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.util.DateUtil
import app.einvoice.EInvoiceHelper
import java.lang.reflect.Type

class TransactionListJsonDeserializer<T>(
    private val targetClass: Class<T>,
    private val listType: String?
) : JsonDeserializer<T> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): T {
        // A non-object element fails this cast, and a missing "code" member fails at asInt, so
        // both throw instead of returning.
        val jsonObject = json as JsonObject
        if (jsonObject["code"].asInt == 0) {
            when (listType) {
                "invoices" -> jsonObject.getAsJsonArray("invoices")?.forEach {
                    it?.asJsonObject?.let { obj -> EInvoiceHelper.stripEInvoiceDetailsIfDisabled(obj) }
                }
                "recurring_invoices" -> jsonObject.getAsJsonArray("recurring_invoices")?.let { jsonArray ->
                    for (index in 0 until jsonArray.size()) {
                        if (jsonArray[index].asJsonObject.has("next_invoice_date")) {
                            val nextInvoiceDate = DateUtil.formatDisplayDate(jsonArray[index].asJsonObject["next_invoice_date"].asString)
                            // Any formatted value sent by the server is replaced by the locally
                            // formatted one. The source date field itself is left as it was. For
                            // example, an entry with next_invoice_date but no last_sent_date gets
                            // only next_invoice_date_formatted.
                            jsonArray[index].asJsonObject.remove("next_invoice_date_formatted")
                            jsonArray[index].asJsonObject.addProperty("next_invoice_date_formatted", nextInvoiceDate)
                        }
                        if (jsonArray[index].asJsonObject.has("last_sent_date")) {
                            val lastSentDate = DateUtil.formatDisplayDate(jsonArray[index].asJsonObject["last_sent_date"].asString)
                            jsonArray[index].asJsonObject.remove("last_sent_date_formatted")
                            jsonArray[index].asJsonObject.addProperty("last_sent_date_formatted", lastSentDate)
                        }
                    }
                }

                "time_entries" -> jsonObject.getAsJsonArray("time_entries")?.let { jsonArray ->
                    for (index in 0 until jsonArray.size()) {
                        if (jsonArray[index].asJsonObject.has("log_date")) {
                            val logDate = DateUtil.formatDisplayDate(jsonArray[index].asJsonObject["log_date"].asString)
                            jsonArray[index].asJsonObject.remove("log_date_formatted")
                            jsonArray[index].asJsonObject.addProperty("log_date_formatted", logDate)
                        }
                    }
                }

                "subscription" -> jsonObject.getAsJsonArray("subscriptions")?.let { jsonArray ->
                    for (index in 0 until jsonArray.size()) {
                        if (jsonArray[index].asJsonObject.has("next_billing_at")) {
                            val nextBilledDate = DateUtil.formatDisplayDate(jsonArray[index].asJsonObject["next_billing_at"].asString)
                            jsonArray[index].asJsonObject.remove("next_billing_at_formatted")
                            jsonArray[index].asJsonObject.addProperty("next_billing_at_formatted", nextBilledDate)
                        }
                    }
                }

                "credit_notes" -> jsonObject.getAsJsonArray("creditnotes")?.forEach { it?.asJsonObject?.let { obj -> EInvoiceHelper.stripEInvoiceDetailsIfDisabled(obj) } }
            }
        }
        // Binding always happens, even for nonzero codes, and uses the same tree edited above.
        // typeOfT and context are ignored, so targetClass alone decides the result type.
        return BaseAppDelegate.gson.fromJson<T>(json, targetClass)
    }
}
