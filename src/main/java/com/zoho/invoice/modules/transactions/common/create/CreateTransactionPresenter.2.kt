package com.zoho.invoice.modules.transactions.common.create

import android.text.TextUtils
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.model.common.UnitConversions
import com.zoho.invoice.model.indirectTds.IndirectTDSDetails
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.model.list.transaction.InvoiceList
import com.zoho.invoice.model.settings.misc.PaymentGateway
import com.zoho.invoice.model.transaction.Details
import com.zoho.invoice.util.DateUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class CreateTransactionPresenter(val moduleName: String?, val sourceModule: String?, val documentSubType: String?, val salesReturnId: String?, val referenceId2: String?, val contactType: String?) : BasePresenter<CreateTransactionContract.View>(), CreateTransactionContract.Presenter, ApiResponseListener {

    var editMode: Boolean = false

    var isCreditNoteFlow: Boolean = false
    var isCreditCheckPending: Boolean = false

    val entityType: String? = ""

    val versionLazy = lazy {
        // The stored version is lowercased to match the enum names, and falls back to india when
        // no version is stored. An unknown name makes valueOf throw IllegalArgumentException.
        Version.valueOf(PreferenceUtil.getOrganizationDetails(mSharedPreference)?.org_preferences?.version?.toLowerCase() ?: Version.india.name)
    }

    val progressBillingValue = 0.0
    val currencyCode: String? = null
    val isCreditEnabled = false
    var transactionIndex = 0

    var transactionDetails: Details? = null

    var hasInvoices = false

    var invoiceList: ArrayList<InvoiceList>? = null

    var indirectTdsList: ArrayList<IndirectTDSDetails>? = null

    var defaultTaxId: String? = null

    var paymentGateways: ArrayList<PaymentGateway>? = null

    var notes: String? = null

    var cachedFlag: Boolean? = null

    var isPriceBookLoaded: Boolean = false

    // True when the credit limit is on and its error may not be shown yet
    val isCreditLimitEnabled: Boolean
        get() {
            return when (moduleName) {
                "salesorder" -> mSharedPreference.getBoolean("is_customer_credit_limit_enabled", false) && !mSharedPreference.getBoolean("can_show_customer_credit_limit_error", false) && mSharedPreference.getBoolean("is_credit_limit_enabled_for_sales_order", false)
                "invoices" -> mSharedPreference.getBoolean("is_customer_credit_limit_enabled", false) && !mSharedPreference.getBoolean("can_show_customer_credit_limit_error", false)
                else -> false
            }
        }

    @Throws(JSONException::class)
    fun buildLineItemsJson(): JSONArray {
        val jsonArray = JSONArray()
        var jsonObject: JSONObject
        var cnt = 0
        // A null line-item list yields an empty array rather than an error.
        for (productLineItems in transactionDetails?.productLineItems ?: arrayListOf()) {
            jsonObject = JSONObject()
            // A missing amount is sent as the string "0.0", so every entry carries an amount.
            jsonObject.put("amount", (productLineItems.amount ?: 0.0).toString())
            jsonObject.put("tax_category_code", productLineItems.productTaxCategory?.code)
            // Post-increment numbers entries 0, 1, 2… in list order.
            jsonObject.put("order", cnt++)

            jsonArray.put(jsonObject)
        }
        return jsonArray
    }

    val isUaeEmiratesExceeded: Boolean
        get() {
            return if (version == Version.uae) {
                return (mView?.decimalPlaces ?: 0) < (mDataBaseAccessor.getObjectArrayFromDB("uae_emirates")?.size ?: 0) + 1
            } else creditCheckKey == PreferenceUtil.getOrgTaxRegion(mSharedPreference)
        }

    val isIndiaTdsEnabled: Boolean
        get() {
            return PreferenceUtil.isTdsEnabled(mSharedPreference) && version == Version.india &&
                    (moduleName == "invoices" || moduleName == "estimates" || moduleName == "recurring_invoices" || moduleName == "credit_notes")
        }

    fun getPriceBookType(pricebookId: String): String {
        // Returns an empty string both when no price books are loaded and when none matches the
        // id.
        return priceBooks?.find { it.pricebook_id == pricebookId }?.pricebook_type
                ?: ""
    }

    val isDocumentModule: Boolean
        get() {
            val documentModuleList = arrayListOf("invoices", "bills", "salesorder", "purchase_order", "recurring_invoices")
            return !isSalesOrReceipt && moduleName in documentModuleList
        }

    fun isMerchantActive(): Boolean {
        // Applies only to India. True when no merchant is set on the transaction, or when the
        // "merchant" entity field is active.
        return version == Version.india && !isSalesOrReceipt && (StringUtils.isEmptyValue(transactionDetails?.merchant_id) || (entityFields?.find { it.field_name == "merchant" }?.is_active
                ?: false))
    }


    fun getUnitConversion(item: LineItem): UnitConversions? {
        val unitConversionHashMap = HashMap<String, Any?>()
        unitConversionHashMap["unit_id"] = item.base_unit_id
        unitConversionHashMap["unit_group_id"] = item.unit_group_id
        unitConversionHashMap["unit_conversion_id"] = item.unit_conversion_id
        // The lookup is keyed on base unit, unit group and conversion id together. Returns null
        // when no row matches or the row is not a UnitConversions.
        return mDataBaseAccessor.getObjectFromDB("item_unit_conversions", null, null, null, null, unitConversionHashMap) as? UnitConversions
    }

    fun isCreatedAfterCutoffDate(date: String): Boolean {
        // True if either the given date or the stored creation date is on or after the cutoff. The
        // emptiness check keeps the non-null assertion from throwing.
        return DateUtil.isDateOnOrAfter("yyyy-MM-dd", date, "2021-12-04") || !TextUtils.isEmpty(transactionDetails?.created_date) && DateUtil.isDateOnOrAfter("yyyy-MM-dd", transactionDetails?.created_date!!, "2021-12-04")
    }

    fun isReadyToSubmit(): Boolean {
        return isIndiaCreditNoteTaxApplicable && isTaxTreatmentApplicable
    }

    val typeQueryParam: String
        get() {
            // The first match wins, and bill of supply counts only for invoices. Each value starts
            // with "&" so it can be appended to an existing query string.
            return if (moduleName == "invoices" && isBillOfSupply)
                "&type=bill_of_supply"
            else if (isDebitNote) "&type=debit_note"
            else if (isVellaTor) "&is_quick_create=true"
            else ""
        }

    val isVellaTor: Boolean
        get() = moduleName == "invoices" && documentSubType == "retail_invoice"

    /**
     * Only new invoices qualify: not in edit mode, not under approval, and not bill of supply or
     * debit note. A contact must be unset unless the invoice is retail.
     */
    val isEligibleForCreation: Boolean
        get() = (version != Version.mx || !isCreditNoteFlow || cachedFlag != true) && moduleName == "invoices" &&
                (StringUtils.isEmptyValue(transactionDetails?.contact_id) || isVellaTor) &&
                (salesReturnId.isNullOrEmpty() || listOf("salesorder", "estimates", "bills", "projects", "expenses").contains(sourceModule)) && !editMode && !isApprovalEnabled && !isBillOfSupply && !isDebitNote

}
