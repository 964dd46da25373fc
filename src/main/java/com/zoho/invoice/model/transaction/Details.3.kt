package com.zoho.invoice.model.transaction

import android.content.Context
import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.model.transaction.common.ApproverListDetails
import com.zoho.invoice.model.transaction.common.BaseAssociatedContactPerson
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.util.PreferenceUtil
import util.InvoiceFeatureAccess
import java.io.Serializable
import org.json.JSONArray
import org.json.JSONObject

class Details : Serializable, ApproverListDetails, BaseAssociatedContactPerson {

    /**
     * Gson reads either customer_id or vendor_id into this field, so sales and purchase documents
     * share it. When writing, Gson always uses customer_id.
     */
    @SerializedName(value = "customer_id", alternate = arrayOf("vendor_id"))
    private var contact_id: String? = ""

    /**
     * A start_date value is read into date as well, so both names end up as journal_date in the
     * journal JSON.
     */
    @SerializedName(value = "date", alternate = arrayOf("start_date"))
    private var date: String? = ""

    @SerializedName("reference_number")
    private var reference_number: String? = ""

    @SerializedName("journal_type")
    private var journal_type: String? = ""

    @SerializedName("journal_number_prefix")
    private var journal_number_prefix: String? = null

    @SerializedName("journal_number_suffix")
    private var journal_number_suffix: String? = null

    @SerializedName("payment_mode")
    private var payment_mode: String? = ""

    @SerializedName("bank_account_id")
    private var bankAccountID: String? = ""

    @SerializedName("notes")
    private val notes: String? = ""

    @SerializedName("status")
    private var status: String? = ""

    @SerializedName("einvoice_status")
    private val eInvoiceStatus: String? = ""

    @SerializedName("exchange_rate")
    private var exchange_rate: Double = 0.0

    @SerializedName("currency_id")
    private var currency_id: String? = ""

    @SerializedName("include_in_vat_return")
    private var include_in_vat_return: Boolean = false

    @SerializedName("qr_code")
    val qrCodeDetails: QRCodeDetails? = null

    @SerializedName("line_items")
    private var line_items: ArrayList<LineItem>? = null

    /**
     * The module checks below compare this key. If it is null, every one of them returns false.
     */
    private var mModule: String? = null

    private var taxOverrideList: ArrayList<Tax>? = null

    private var manualJournalType: String? = null

    /**
     * This is sent only when manualJournalType is period_end_journal.
     */
    private var manualJournalFiscalYear: Int = 0

    /**
     * Builds one {tax_id, tax_amount} entry per override. A null list gives an empty array, not
     * null.
     */
    private fun constructTaxOverrideObj(): JSONArray {

        val taxOverrideArray = JSONArray()
        taxOverrideList?.let {taxList ->
            for (taxOverrideObj in taxList) {
                val taxObj = JSONObject()
                taxObj.put("tax_id", taxOverrideObj.tax_id)
                taxObj.put("tax_amount", taxOverrideObj.tax_amount)
                taxOverrideArray.put(taxObj)
            }
        }
        return taxOverrideArray
    }

    /**
     * Only bills and vendor_credits are mapped to singular names. Any other value, including null,
     * is returned unchanged.
     */
    private fun getModuleSingularName(module: String?): String? {
        if (module == "bills") {
            return "bill"
        }
        return if (module == "vendor_credits") "vendor_credit" else module
    }

    private fun JSONObject.insertPaymentModeNode() {
        put("payment_mode", payment_mode)
        put("bank_account_id", bankAccountID)
    }

    private fun isTaxOverrideSupportedModule(module: String?): Boolean {
        return module == "estimates" || module == "salesorder" || module == "invoices" ||
                module == "recurring_invoices" || module == "credit_notes"
    }

    fun canShowAcceptTransactionLayout(context: Context): Boolean {
        // Only bills or vendor credits whose e-invoice is pending approval qualify, and only while
        // the e-invoice preference is on. The equals on a null status returns false.
        return (mModule == "bills" || mModule == "vendor_credits") &&
                eInvoiceStatus.equals("einvoice_pending_approval") &&
                PreferenceUtil.isEInvoiceEnabled(PreferenceUtil.getSharedPreferences(context))
    }

    fun canShowBalanceAmount(): Boolean {
        return mModule == "invoices" || mModule == "bills" || mModule == "retainer_invoices" || mModule == "credit_notes"
                || mModule == "vendor_credits"
    }

    /**
     * A null status is returned as "" so callers can compare it without null checks.
     */
    fun getStatus(): String{
        return status ?: ""
    }

    /**
     * Both the module and status comparisons ignore case.
     */
    fun canShowCancelInvoiceStatusLayout(): Boolean =
        mModule.equals("invoices", ignoreCase = true) && InvoiceFeatureAccess.isFeatureEnabled("correction_invoice") &&
                status.equals("cancelled", ignoreCase = true)


    fun canShowUPIQrCodeLayout(context: Context): Boolean {
        if ("com.zoho.erp.retail" != "com.zoho.inventory") {
            if (PreferenceUtil.isQrCodeEnabled(PreferenceUtil.getSharedPreferences(context)) && PreferenceUtil.isPaymentsEnabled(context)
                && PreferenceUtil.isUpiEnabled(context) && PreferenceUtil.getVersion(context) == com.zoho.finance.util.Version.india) {
                // A missing QR block counts as an empty source, so the layout can still show. A
                // upi_id source hides it.
                val qrCodeSource = qrCodeDetails?.qrSource ?: ""
                // The layout is also hidden once a payment gateway flag is stored. It shows only
                // for overdue, sent or unpaid documents.
                return qrCodeSource != "upi_id" &&
                        PreferenceUtil.getSharedPreferences(context).getBoolean("is_payment_gateway_integrated", false).not() &&
                        (status == "overdue" || status == "sent" || status == "unpaid")
            }
        }
        return false
    }

    /**
     * A null line_items list sends an empty line_items array.
     */
    fun constructCouponRequestJSON(): String {
        val jsonBody = JSONObject()
        jsonBody.put("customer_id", contact_id)
        val itemArray = JSONArray()
        line_items?.let {items ->
            for (item in items) {
                val itemObj = JSONObject()
                itemObj.put("item_id", item.item_id)
                itemObj.put("quantity", item.quantity)
                itemObj.put("rate", item.rate)
                itemArray.put(itemObj)
            }
        }
        jsonBody.put("line_items", itemArray)
        return jsonBody.toString()
    }

    fun constructJournalsJsonString(version: com.zoho.finance.util.Version): String {
        val jsonObject = JSONObject()
        jsonObject.put("journal_date", date)
        jsonObject.put("reference_number", reference_number)
        jsonObject.put("currency_id", currency_id)
        jsonObject.put("notes", notes)
        jsonObject.put("journal_type", journal_type)
        jsonObject.put("exchange_rate", exchange_rate)
        jsonObject.put("status", status)

        // entity_type is sent only when a manual journal type is set.
        if (!TextUtils.isEmpty(manualJournalType)) {
            jsonObject.put("entity_type", manualJournalType)

            if (manualJournalType == "period_end_journal") {
                jsonObject.put("fiscal_year", manualJournalFiscalYear)
            }
        }

        if (version == com.zoho.finance.util.Version.uk)
            jsonObject.put("include_in_vat_return", include_in_vat_return)

        // The prefix and suffix default to null, and JSONObject.put with a null value removes the
        // key. So they are sent only when set.
        if (version == com.zoho.finance.util.Version.india) {
            jsonObject.put("journal_number_prefix", journal_number_prefix)
            jsonObject.put("journal_number_suffix", journal_number_suffix)
        }
        val jsonArray = JSONArray()
        line_items?.let {item ->
            for (lineItem in item) {
                val lineObject = JSONObject()
                // Only lines that already have an id carry line_id.
                if (lineItem.line_item_id != null) {
                    lineObject.put("line_id", lineItem.line_item_id)
                }
                lineObject.put("account_id", lineItem.account_id)
                // Optional text fields are sent as "" when blank instead of being left out.
                if (!TextUtils.isEmpty(lineItem.description))
                    lineObject.put("description", lineItem.description)
                else
                    lineObject.put("description", "")
                if (!TextUtils.isEmpty(lineItem.tax_id))
                    lineObject.put("tax_id", lineItem.tax_id)
                else
                    lineObject.put("tax_id", "")
                // Each line carries a single amount. That is debitPrice for debit lines and
                // creditPrice otherwise, so the other price is never sent.
                if (lineItem.isDebit) {
                    lineObject.put("debit_or_credit", "debit")
                    lineObject.put("amount", lineItem.debitPrice)
                } else {
                    lineObject.put("debit_or_credit", "credit")
                    lineObject.put("amount", lineItem.creditPrice)
                }
                if (!TextUtils.isEmpty(lineItem.contactId)) {
                    lineObject.put("customer_id", lineItem.contactId)
                } else {
                    lineObject.put("customer_id", "")
                }
                if (!TextUtils.isEmpty(lineItem.tax_exemption_code)) {
                    lineObject.put("tax_exemption_code", lineItem.tax_exemption_code)
                } else {
                    lineObject.put("tax_exemption_code", "")
                }
                if (!TextUtils.isEmpty(lineItem.cylaRel)) {
                    lineObject.put("tax_authority_name", lineItem.cylaRel)
                } else {
                    lineObject.put("tax_authority_name", "")
                }
                if (!TextUtils.isEmpty(lineItem.taxExemptionType)) {
                    lineObject.put("tax_exemption_type", lineItem.taxExemptionType)
                } else {
                    lineObject.put("tax_exemption_type", "")
                }
                jsonArray.put(lineObject)
            }
        }
        jsonObject.put("line_items", jsonArray)
        jsonObject.put("documents", constructAttachmentArray())
        return jsonObject.toString()
    }
}
