package com.zoho.invoice.modules.transactions.common.create

import android.text.TextUtils
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.model.settings.misc.Currency
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.StringUtils
import inventory.InventoryUtil

class CreateTransactionPresenter :
    BasePresenter<CreateTransactionView>(),
    CreateTransactionContract,
    ApiResponseListener {

    var defaultTaxId: String? = null

    var canShowTds = false

    var currencies: ArrayList<Currency>? = null

    var roundingMode: String? = null

    var selectedTaxId: String? = null

    var isSales = false

    val versionLazy: Lazy<*>

    val moduleName: String?

    val sourceModule: String?

    val documentSubType: String?

    val isClone: Boolean

    val referenceId: String?

    val salesReturnId: String?

    val customerId: String?

    val referenceId2: String?

    val contactId: String?

    val billCustomerId: String?

    val requestedItemIds: String?

    val allowsMultiSelect: Boolean

    var projectQueryParam: String? = null

    var isInclusiveTax = false

    val sourceType: String?

    val documentIds: String?

    val sourceEntityId: String?

    val progressBillingValue: Double

    val progressBillingType: String?

    val isProgressBilling: Boolean

    val isKitPartialReturn: Boolean

    var isCreditNoteFlow = false

    fun buildQueryParams(): String {
        var query = "&formatneeded=true"
        if (StringUtils.hasValue(referenceId)) {
            // When cloning, both ids are sent under the same module key, referenceId first.
            query += "&${getModuleIdKey()}=$referenceId"
        }
        if (isClone && StringUtils.hasValue(referenceId2)) {
            query += "&${getModuleIdKey()}=$referenceId2"
        }
        if (StringUtils.hasValue(contactId)) {
            query += "&contact_id=$contactId"
        }
        if (documentSubType == "late_fee") {
            query += "&type=late_fee"
        }
        val typeQueryParam = getTypeQueryParam()
        if (StringUtils.hasValue(typeQueryParam)) {
            query += typeQueryParam
        }
        if (!TextUtils.isEmpty(salesReturnId)) {
            query += when (sourceModule) {
                "invoices" -> {
                    // A debit note links to its invoice as a reference rather than as the source
                    // invoice.
                    var invoiceQuery = if (isDebitNote()) "&reference_invoice_id=$salesReturnId" else "&invoice_id=$salesReturnId"
                    if (moduleName == "credit_notes" && isKitPartialReturn) {
                        invoiceQuery += "&is_kit_partial_return=true"
                    }
                    invoiceQuery
                }
                "salesorder" -> "&salesorder_id=$salesReturnId"
                "recurring_invoices" -> "&recurring_invoice_id=$salesReturnId"
                "projects" -> if (!projectQueryParam.isNullOrBlank()) projectQueryParam ?: "" else "&project_id=$salesReturnId"
                "delivery_challan" -> "&raltatra_id=$salesReturnId"
                "purchase_receives" -> {
                    var receiveQuery = "&receive_ids=$salesReturnId"
                    if (moduleName == "bills") {
                        receiveQuery += "&is_inclusive_tax=$isInclusiveTax"
                    }
                    receiveQuery
                }
                "estimates" -> {
                    var estimateQuery = "&estimate_id=$salesReturnId"
                    if (isProgressBilling) {
                        estimateQuery += "&progress_billing_type=$progressBillingType"
                        // progressBillingValue is a Double, so it is sent with a decimal part,
                        // e.g. 50 becomes "50.0".
                        estimateQuery += "&progress_billing_value=$progressBillingValue"
                    }
                    estimateQuery
                }
                "bills" -> {
                    // A vendor credit links to a single bill; other modules accept a list of bill
                    // ids.
                    val linkedId = if (moduleName == "vendor_credits") "&bill_id=" else "&bill_ids="
                    var billQuery = "$linkedId$salesReturnId"
                    if (moduleName == "invoices") {
                        billQuery += "&bill_customer_id=$billCustomerId&is_from_bill_details=true"
                    }
                    billQuery
                }
                "expenses" -> "&expense_ids=$salesReturnId"
                "purchase_order" -> {
                    var purchaseOrderQuery = "&purchaseorder_ids=$salesReturnId"
                    if (moduleName == "bills") {
                        purchaseOrderQuery += "&is_inclusive_tax=$isInclusiveTax"
                    }
                    purchaseOrderQuery
                }
                else -> ""
            }
        }
        if (!TextUtils.isEmpty(documentIds)) {
            query += "&document_ids=$documentIds"
        }
        if (isClone && moduleName == "sales_receipt") {
            query += "&is_clone=$isClone"
        }
        // For a multi-select purchase order, the project parameter is appended after all
        // source-specific parameters.
        if (moduleName == "purchase_order" && allowsMultiSelect && !projectQueryParam.isNullOrBlank()) {
            query += projectQueryParam ?: ""
        }
        return query
    }

    fun isContractorTaxApplicable(): Boolean {
        // The UK stores the CIS role, other regions store the construction tax rule
        val role: String = if (getVersion() == Version.uk) {
            // A null from getString, even with a default given, is turned into an exception here
            // rather than treated as an empty role.
            mSharedPreference.getString("cis_role", "")
                ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String")
        } else {
            mSharedPreference.getString("construction_tax_rule", "")
                ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String")
        }

        // "both" applies to either side; otherwise a sales document needs the "subcontractor" role
        // and a purchase document the "contractor" role. An empty stored value never applies.
        val isRoleApplicable = role.isNotEmpty() &&
                (role == "both" || isSales && role == "subcontractor" || !isSales && role == "contractor")
        // The role alone is not enough: only UK and Germany editions qualify, and only while
        // canShowTds is set.
        return (getVersion() == Version.uk || getVersion() == Version.germany) && canShowTds && isRoleApplicable
    }

    /**
     * Replaces storages, serial numbers and batches with new empty lists, dropping any existing
     * entries. This happens only for outgoing-storage modules in the list; other line items are
     * left as they are.
     */
    fun initializeLineItemCollections(lineItem: LineItem) {
        if (InventoryUtil.isOutgoingStorage(moduleName, null)) {
            when {
                moduleName == "invoices" -> {
                    lineItem.storages = ArrayList()
                    lineItem.serial_numbers = ArrayList()
                    lineItem.batches = ArrayList()
                }

                moduleName == "bills" -> {
                    lineItem.storages = ArrayList()
                    lineItem.serial_numbers = ArrayList()
                    lineItem.batches = ArrayList()
                }

                moduleName == "credit_notes" -> {
                    lineItem.storages = ArrayList()
                    lineItem.serial_numbers = ArrayList()
                    lineItem.batches = ArrayList()
                }

                moduleName == "vendor_credits" -> {
                    lineItem.storages = ArrayList()
                    lineItem.serial_numbers = ArrayList()
                    lineItem.batches = ArrayList()
                }

                moduleName == "sales_receipt" -> {
                    lineItem.storages = ArrayList()
                    lineItem.serial_numbers = ArrayList()
                    lineItem.batches = ArrayList()
                }

            }
        }
    }

    fun getContactDetails(contactID: String) {
        val params = HashMap<String, Any?>()
        params["module"] = moduleName
        val url = "&contact_id=$contactID&formatneeded=true"
        // The module name goes in params, and it also selects the request path.
        mAPIRequestController.sendRequest(414, null, url, null, null, null, params, APIUtil.getModulePath(moduleName), 0)
        // Edit mode is set as soon as the request is sent, without waiting for its response.
        mView?.setEditMode(true, true)
    }

    fun buildFromSourceParam(): String {
        // Tokens are joined with no separator. For example, a clone of an invoice from an estimate
        // gives "forclonefromestimate".
        return buildString {
            val currentModuleName = moduleName
            if (isClone && currentModuleName != "sales_receipt") {
                append("forclone")
            }
            if (currentModuleName == "purchase_order" && allowsMultiSelect && !requestedItemIds.isNullOrBlank()) {
                append("fromrequesteditems")
            }
            if (StringUtils.hasValue(contactId)) {
                // A sales receipt opened from contact details adds no token, though a contact is
                // set.
                if (currentModuleName == "sales_receipt" && sourceType == "from_contact_details") {
                    append("")
                } else {
                    append("fromcontacts")
                }
            }
            when (sourceModule) {
                "invoices" -> if (!isDebitNote()) {
                    append("frominvoice")
                }

                "salesorder" -> {
                    append("fromsalesorder")
                }

                "recurring_invoices" -> {
                    append("fromprofile")
                }

                "purchase_receives" -> {
                    append("frompurchaseorders")
                }

                "purchase_order" -> {
                    append("frompurchaseorders")
                }

                "delivery_challan" -> {
                    append("fromdeliverychallan")
                }

                "projects" -> {
                    if (currentModuleName == "retainer_invoices") {
                        append("fromprojects")
                    } else {
                        append("fromtimesheet")
                    }
                }

                "estimates" -> {
                    if (currentModuleName == "retainer_invoices") {
                        append("fromestimates")
                    } else {
                        append("fromestimate")
                    }
                }

                "bills" -> {
                    if (currentModuleName == "vendor_credits") {
                        append("frombill")
                    } else {
                        append("frombills")
                    }
                }

                "expenses" -> {
                    append("fromexpenses")
                }

                "sales_return" -> {
                    append("fromsalesreturn")
                }
            }
        }
    }

    fun isTaxAmountEditable(): Boolean = when (getVersion()) {
        // && binds tighter than ||, so debit notes are always editable and credit notes only in
        // the credit-note flow.
        Version.india -> isDebitNote() || moduleName == "credit_notes" && isCreditNoteFlow
        // All three conditions must hold, so the preference flag gates debit notes too.
        Version.saudiarabia -> isPreferenceFlagSet() && (isDebitNote() || moduleName == "credit_notes") && isCreditNoteFlow
        else -> false
    }

}
