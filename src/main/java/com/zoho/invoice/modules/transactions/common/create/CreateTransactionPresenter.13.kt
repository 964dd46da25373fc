package com.zoho.invoice.modules.transactions.common.create

import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.model.payments.PaymentForm
import com.zoho.invoice.model.payments.PaymentMode
import com.zoho.invoice.model.transaction.Details
import com.zoho.invoice.model.transaction.PaymentMethods
import com.zoho.invoice.model.transaction.TransactionEditPage
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import app.telvevan.TransactionTaxHelper

class CreateTransactionPresenter :
    BasePresenter<CreateTransactionView>(), CreateTransactionContract, ApiResponseListener {

    var isRecurringDraft = false
    var transactionDetails: Details? = null
    var paymentModes: ArrayList<PaymentMode>? = null
    var attachments: ArrayList<AttachmentDetails>? = null
    var editMode = false
    var isCreditNoteFlow = false
    var isSales = false
    val moduleName: String?
    val isClone: Boolean

    fun getSecondaryOrgSettingString(): String = PreferenceUtil.getSecondaryOrgSettingString(mSharedPreference)

    fun getOrgSettingString(): String = PreferenceUtil.getOrgSettingString(mSharedPreference)

    fun isOrgFeatureEnabled(): Boolean = PreferenceUtil.isOrgFeatureEnabled(mSharedPreference)

    /**
     * Reminders apply only to invoices and bills, and only when reminders are on and a reminder
     * setting is stored.
     */
    fun canSendReminder(): Boolean = PreferenceUtil.isReminderEnabled(mSharedPreference) &&
            StringUtils.hasValue(PreferenceUtil.getReminderSetting(mSharedPreference)) &&
            (moduleName == "invoices" || moduleName == "bills")

    fun updateTaxSupport(taxSpecification: String) {
        // Gulf versions decide per tax specification; every other version uses the org-wide flag.
        // The result lands in isCreditNoteFlow, which isTaxInclusiveEnabled reads for
        // vendor_credits.
        isCreditNoteFlow = when (getVersion()) {
            Version.uae, Version.saudiarabia, Version.bahrain,
            Version.oman, Version.qatar, Version.kuwait ->
                TransactionTaxHelper.isTaxSupportedForSpecification(mSharedPreference, mDataBaseAccessor, taxSpecification)
            else -> PreferenceUtil.isTaxSupportEnabled(mSharedPreference)
        }
    }

    fun isInEditMode(): Boolean = editMode

    /**
     * A clone counts as editable even when editMode is false.
     */
    fun isEditableOrConverted(): Boolean = editMode || isClone

    fun updateAttachments(editPage: TransactionEditPage) {
        // With no loaded transaction the documents become the attachment list itself. Otherwise
        // they replace transactionDetails.documents only when non-null, so existing documents are
        // not wiped by a null.
        if (transactionDetails == null) {
            val documents = editPage.documents
            attachments = documents
            documents?.forEach { it.isAttachmentFromDocuments = true }
        } else if (editPage.documents != null) {
            transactionDetails?.documents = editPage.documents
            transactionDetails?.documents?.forEach { it.isAttachmentFromDocuments = true }
        }
    }

    /**
     * as? yields null if the stored object is not an ArrayList; the element type is not checked.
     */
    fun getPaymentForms() = mDataBaseAccessor.getObjectArrayFromDB("payment_form") as? ArrayList<PaymentForm>

    fun getPaymentMethods() = mDataBaseAccessor.getObjectArrayFromDB("payment_methods") as? ArrayList<PaymentMethods>

    fun getPaymentModes(): ArrayList<PaymentMode>? {
        // The cache is re-read when null or empty, so an empty table hits the database on every
        // call.
        if (paymentModes.isNullOrEmpty()) {
            paymentModes = mDataBaseAccessor.getObjectArrayFromDB("payment_mode") as? ArrayList<PaymentMode>
        }
        return paymentModes
    }

    fun fetchTdsTaxInfo(taxSpecification: String) {
        // Only India adds the tax_specification filter.
        val url = if (getVersion() == Version.india)
            "&tax_type=gst_tds_tax&can_concat_tax_name=true&tax_specification=$taxSpecification"
        else
            "&tax_type=gst_tds_tax&can_concat_tax_name=true"
        mAPIRequestController.sendGETRequest(638, additionalParams = url)
    }

    /**
     * Sends nothing unless the module is credit_notes, the fetch is enabled and at least one line
     * item id exists.
     */
    fun fetchCreditNoteItems(date: String?, locationId: String?, isBranchOrDateChange: Boolean) {
        if (moduleName == "credit_notes" && PreferenceUtil.isCreditNoteItemFetchEnabled(mSharedPreference)) {
            val itemIds = getLineItemIds()
            if (StringUtils.hasValue(itemIds)) {
                val creditNoteProductURL = StringBuilder("&item_ids=").append(itemIds)
                // A blank date falls back to the view's date; if that is also empty, the date
                // parameter is omitted.
                val formattedDate = if (date.isNullOrBlank()) mView?.getFormattedDate(true) else date
                if (StringUtils.hasValue(formattedDate)) {
                    creditNoteProductURL.append("&date=").append(formattedDate)
                }
                if (isLocationSupported()) {
                    // A blank location id falls back to the view's selected location; the
                    // parameter is omitted if neither has a value.
                    val formattedLocationId = if (locationId.isNullOrBlank()) mView?.getLocationDetails()?.location_id else locationId
                    if (StringUtils.hasValue(formattedLocationId)) {
                        creditNoteProductURL.append("&location_id=").append(formattedLocationId)
                    }
                }
                creditNoteProductURL.append("&formatneeded=true")
                mAPIRequestController.sendGETRequest(
                    501,
                    additionalParams = creditNoteProductURL.toString(),
                    requestParams = hashMapOf("is_branch_or_date_change" to isBranchOrDateChange)
                )
            }
        }
    }

    /**
     * Debit notes always report true, whatever the module.
     */
    fun isTaxInclusiveEnabled() =
        if (isDebitNote()) true
        else when (moduleName) {
            "credit_notes" -> mSharedPreference.getBoolean("is_invoice_number_supported_in_cn", false) || isTaxInclusiveSupported()
            "vendor_credits" -> (getVersion() == Version.india || getVersion() == Version.uae ||
                    getVersion() == Version.saudiarabia || getVersion() == Version.bahrain || getVersion() == Version.oman ||
                    getVersion() == Version.qatar || getVersion() == Version.kuwait || getVersion() == Version.kenya ||
                    getVersion() == Version.southafrica) && isCreditNoteFlow
            "invoices" -> isMexicoTaxEnabled()
            else -> false
        }

    fun isStandardInvoice(): Boolean =
        moduleName == "invoices" && !isVellaTor() && !isBillOfSupply() && !isDebitNote()

    fun resetLineItemTaxes2() {
        // Branches on the ordinal of the organization's Version constant
        when (getVersion().ordinal) {
            // Items flagged taxable take the tax from the item preference whose tax_specification
            // matches the transaction's. When the form is valid it is parked in tempTaxId with
            // tax_id blank; otherwise it goes straight into tax_id. Items that are not taxable
            // lose both ids and take the product's own exemption code.
            6 -> {
                transactionDetails?.productLineItems?.forEach {
                    if (it.is_taxable == true) {
                        it.tax_exemption_code = ""
                        it.gst_treatment_code = ""
                        // If no preference matches, or transactionDetails is null, taxId is null
                        // and both ids are cleared below.
                        val taxes = it.item_tax_preferences?.firstOrNull { it2 -> it2.tax_specification == transactionDetails?.tax_specification }
                        val taxId = taxes?.tax_id
                        if (StringUtils.hasValue(taxId)) {
                            if (mView?.isFormValid() == true) {
                                it.tempTaxId = taxId
                                it.tax_id = ""
                            } else {
                                it.tax_id = taxId
                                it.tempTaxId = ""
                            }
                        } else {
                            it.tax_id = ""
                            it.tempTaxId = ""
                        }
                    } else {
                        it.tax_id = ""
                        it.tempTaxId = ""
                        it.tax_exemption_code = it.product_exemption_code
                        it.gst_treatment_code = ""
                    }
                }
            }
            // Items whose product_tax_id is null keep their current tax_id and tempTaxId; only the
            // exemption code is cleared.
            8, 9, 10, 11, 12, 13 -> {
                if (mView?.isFormValid() == true) {
                    transactionDetails?.productLineItems?.forEach {
                        it.tax_exemption_code = ""
                        if (it.product_tax_id != null) {
                            it.tempTaxId = it.product_tax_id
                            it.tax_id = ""
                        }
                    }
                } else
                    transactionDetails?.productLineItems?.forEach {
                        it.tax_exemption_code = ""
                        if (it.product_tax_id != null) {
                            it.tax_id = it.product_tax_id
                            it.tempTaxId = ""
                        }
                    }
            }
            else -> {}
        }
    }

    /** Updates the line item taxes for the transaction's VAT tax treatment. */
    fun applyTaxTreatment(forceChange: Boolean, isFromCustomer: Boolean) {
        // A forced change skips all treatment-specific rules below.
        if (forceChange) {
            refreshLineItemTaxes(isFromCustomer)
            return
        }
        if (isSales) {
            when (transactionDetails?.tax_treatment) {
                "vat_not_registered", "vat_registered", "dz_vat_not_registered", "dz_vat_registered" -> resetLineItemTaxes2()
                "out_of_scope" -> resetLineItemTaxes()
                "gcc_vat_registered", "gcc_vat_not_registered", "non_gcc" -> {
                    // non_gcc never takes this early return. For the two gcc treatments, an
                    // exceeded state skips the default tax and falls back to resetLineItemTaxes2.
                    if (isUaeEmiratesExceeded() && transactionDetails?.tax_treatment != "non_gcc") {
                        resetLineItemTaxes2()
                        return
                    }
                    val defaultTaxId = getDefaultTaxId()
                    transactionDetails?.productLineItems?.forEach {
                        it.tax_exemption_code = ""
                        // Excise goods keep their product tax even when a default exists. Other
                        // items take the default only when it is non-empty; otherwise their tax_id
                        // is left as is.
                        if (it.product_type == "excise_goods") {
                            if (it.product_tax_id != null) {
                                it.tax_id = it.product_tax_id
                            }
                        } else if (StringUtils.hasValue(defaultTaxId)) {
                            it.tax_id = defaultTaxId
                        }
                    }
                }
                else -> {}
            }
        } else {
            when (transactionDetails?.tax_treatment) {
                "vat_not_registered" -> {
                    // With an invalid form the tax ids are cleared instead of reset.
                    if (mView?.isFormValid() == true) {
                        resetLineItemTaxes2()
                    } else
                        clearLineItemTaxIds()
                }
                "vat_registered" -> resetLineItemTaxes2()
                "out_of_scope" -> resetLineItemTaxes()
                "dz_vat_not_registered" -> {
                    if (mView?.isFormValid() == true) {
                        resetLineItemTaxes()
                    } else
                        clearLineItemTaxIds()
                }
                "dz_vat_registered" -> {
                    transactionDetails?.productLineItems?.forEach {
                        it.tax_exemption_code = ""
                        if (it.product_type == "goods") {
                            // Goods lose both tax ids. Other items take their product tax when one
                            // exists and otherwise keep their current tax_id.
                            it.tax_id = ""; it.tempTaxId = ""
                        } else if (it.product_tax_id != null) {
                            it.tax_id = it.product_tax_id
                        }
                    }
                }
                "gcc_vat_registered", "gcc_vat_not_registered" -> {
                    if (isUaeEmiratesExceeded() && mView?.isFormValid() == true) {
                        resetLineItemTaxes()
                    } else
                        clearLineItemTaxIds()
                }
                "non_gcc" -> resetLineItemTaxes()
                else -> {}
            }
        }
    }

    /** Updates the line item taxes for the transaction's GST tax treatment. */
    fun applyGstTaxTreatment(forceChange: Boolean, isFromCustomer: Boolean, checkBillOfSupply: Boolean) {
        if (forceChange) {
            // On the purchase side, a forced change not coming from the contact resets
            // business_none and overseas transactions instead of refreshing.
            if (!isFromCustomer && !isSales) {
                if (transactionDetails?.tax_treatment == "business_none") {
                    resetLineItemTaxes()
                    return
                }
                if (transactionDetails?.tax_treatment == "overseas") {
                    resetLineItemTaxes()
                    return
                }
            }
            refreshLineItemTaxes(isFromCustomer)
            return
        }
        if (!isSales) {
            when (transactionDetails?.tax_treatment) {
                "consumer" -> {
                    if (mView?.isFormValid() == true) {
                        resetLineItemTaxes()
                    } else
                        resetLineItemTaxes2()
                }
                "overseas", "business_none", "business_registered_composition" -> resetLineItemTaxes()
                "out_of_scope", "non_gst_supply" -> {
                    (transactionDetails?.productLineItems ?: emptyList()).forEach {
                        // The treatment itself is copied to each line's gst_treatment_code, and
                        // all tax ids are blanked.
                        it.tax_id = ""; it.tempTaxId = ""; it.tax_exemption_code = ""
                        it.gst_treatment_code = transactionDetails?.tax_treatment
                    }
                }
                else -> resetLineItemTaxes2()
            }
            // The purchase side returns here, so only sales transactions reach
            // refreshLineItemTaxDetails.
            return
        }
        // && binds tighter than ||, so this reads is_taxable == false || (checkBillOfSupply &&
        // isBillOfSupply()). A null is_taxable does not count as false.
        if (transactionDetails?.is_taxable == false || checkBillOfSupply && isBillOfSupply()) {
            resetLineItemTaxes()
        } else {
            when (transactionDetails?.tax_treatment) {
                "sez_developer", "business_sez", "overseas" -> resetLineItemTaxes()
                "out_of_scope", "non_gst_supply" -> {
                    (transactionDetails?.productLineItems ?: emptyList()).forEach {
                        it.tax_id = ""; it.tempTaxId = ""; it.tax_exemption_code = ""
                        it.gst_treatment_code = transactionDetails?.tax_treatment
                    }
                }
                else -> resetLineItemTaxes2()
            }
        }
        if (shouldRefreshLineItemTaxDetails()) {
            refreshLineItemTaxDetails()
        }
    }

}
