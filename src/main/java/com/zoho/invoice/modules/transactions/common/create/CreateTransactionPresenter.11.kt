package com.zoho.invoice.modules.transactions.common.create

import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.model.common.Account
import com.zoho.invoice.model.contact.ContactDetails
import com.zoho.invoice.model.organization.metaparams.internal.ReverseChargeConfiguration
import com.zoho.invoice.model.payments.PaymentMode
import com.zoho.invoice.model.settings.misc.GSTReason
import com.zoho.invoice.model.settings.misc.PaymentGateway
import com.zoho.invoice.model.transaction.Details
import com.zoho.invoice.util.PreferenceUtil
import kotlin.reflect.KClass
import app.telvevan.TransactionTaxHelper
import util.InvoiceFeatureAccess

class CreateTransactionPresenter : BasePresenter<CreateTransactionView>(), CreateTransactionContract, ApiResponseListener {
    val moduleName: String?

    val documentSubType: String?

    var appliedBillIds: ArrayList<String>? = null
    var paymentGateways:ArrayList<PaymentGateway>? = null
    var transactionDetails: Details? = null
    var paymentModes: ArrayList<PaymentMode>? = null
    var accounts: ArrayList<Account>? = null
    val referenceId2: String?
    var gstTreatments: ArrayList<String>? = null
    var editMode: Boolean = false
    var reverseChargeConfiguration: ReverseChargeConfiguration? = null
    var contactDetails: ContactDetails? = null
    val contactType: String?

    val versionLazy: Lazy<Boolean>

    /**
     * Read from preferences on every access, not cached.
     */
    val defaultTaxType: String
        get() = run {
            PreferenceUtil.getDefaultTaxType(mSharedPreference)
        }

    fun getGstReasons(): ArrayList<GSTReason>? {
        @Suppress("UNCHECKED_CAST")
        return mDataBaseAccessor.getObjectArrayFromDB("gst_reasons") as ArrayList<GSTReason>?
    }

    fun isEarlyPaymentDiscountEnabled(): Boolean {
        if (InvoiceFeatureAccess.enabledFeatures.contains("early_payment_discount")) {
            val sharedPreferences = mSharedPreference
            // The flag is read through a lookup that dispatches on the requested value type
            val valueClass: KClass<*> = Boolean::class
            val isEnabled: Boolean = when (valueClass) {
                String::class -> sharedPreferences.getString("is_early_payment_discount_enabled", "") as Boolean
                Int::class -> sharedPreferences.getInt("is_early_payment_discount_enabled", -1) as Boolean
                // valueClass is always Boolean here, so only this branch runs; a missing key reads
                // as false.
                Boolean::class -> sharedPreferences.getBoolean("is_early_payment_discount_enabled", false)
                Float::class -> sharedPreferences.getFloat("is_early_payment_discount_enabled", -1.0f) as Boolean
                Long::class -> sharedPreferences.getLong("is_early_payment_discount_enabled", -1L) as Boolean
                Set::class -> sharedPreferences.getStringSet("is_early_payment_discount_enabled", emptySet()) as Boolean
                else -> throw UnsupportedOperationException("Not yet implemented")
            }
            // Also requires the feature to be enabled, and it applies only to invoices.
            if (isEnabled && moduleName == "invoices") {
                return true
            }
        }
        return false
    }

    fun applyContactDetails(contactDetails: ContactDetails?) {
        transactionDetails?.apply {
            tax_id = contactDetails?.tax_id
            tax_name = contactDetails?.tax_name
            tax_exemption_code = contactDetails?.tax_exemption_code
            // A missing contact or flag counts as not taxable, never null.
            is_taxable = contactDetails?.is_taxable ?: false
            tax_authority_name = contactDetails?.tax_authority_name
            price_precision = contactDetails?.price_precision
            contact_name = contactDetails?.contact_name
            contact_id = contactDetails?.contact_id
            tax_treatment = contactDetails?.tax_treatment
            tax_treatment_formatted = contactDetails?.tax_treatment_formatted
            // Outside India the GST treatment fields are not overwritten, so they keep whatever
            // they held before.
            if (getOrgVersion() == Version.india) {
                gst_treatment = contactDetails?.gst_treatment
                gst_treatment_formatted = contactDetails?.gst_treatment_formatted
            }
            currency_code = contactDetails?.currency_code
            currency_id = contactDetails?.currency_id
            gst_no = contactDetails?.gst_no
            avatax_use_code = contactDetails?.avatax_use_code
            avatax_exempt_no = contactDetails?.avatax_exempt_no
            billing_address = contactDetails?.billing_address
            shipping_address = contactDetails?.shipping_address
            vat_treatment = contactDetails?.vat_treatment
            currency_symbol = contactDetails?.currency_symbol
            // A blank tax_reg_no falls back to the "indirect_tax_no" registration entry, but only
            // when versionLazy is true; a non-blank value is kept as is.
            tax_reg_no = contactDetails?.tax_reg_no.let { if(it.isNullOrBlank() && versionLazy.value) contactDetails?.registrationDetails?.get("indirect_tax_no") else it }
            // Place of supply source depends on the organization's edition
            when (getOrgVersion().ordinal) {
                // Editions not matched here leave place_of_supply with its previous value.
                6 -> place_of_supply = contactDetails?.place_of_contact
                8, 9, 10, 12 -> place_of_supply = contactDetails?.country_code
            }
            // Clearing a contact also forgets the cached contact, but only when transactionDetails
            // exists, because this runs inside its apply block.
            if (contactDetails == null) {
                this@CreateTransactionPresenter.contactDetails = null
            }
        }
        // Per-contact data is dropped on a null contact even when transactionDetails is null.
        if (contactDetails == null) {
            gstTreatments = null
            paymentGateways = null
            appliedBillIds = null
            reverseChargeConfiguration = null
        }
    }

    fun isDebitNote(): Boolean {
        // A debit note is an invoice told apart only by its document subtype.
        return moduleName == "invoices" && documentSubType == "debit_note"
    }

    fun isStatusLocked(): Boolean {
        val isLockEnabled = if (moduleName == "invoices") {
            PreferenceUtil.isInvoiceStatusLockEnabled(mSharedPreference)
        } else if (moduleName == "credit_notes") {
            PreferenceUtil.isCreditNoteStatusLockEnabled(mSharedPreference)
        } else
            false
        if (isLockEnabled) {
            val status = transactionDetails?.status
            return status == "signed" || status == "pending"
                    || status == "rejected" || status == "draft"
                    || status == "pending_approval"
                    || status == "approval_overdue" || status == "approved"
                    || !editMode
        }
        return false
    }

    fun isStatusActionable(): Boolean {
        // Every condition must hold to return true; an empty date or status, or a module other
        // than invoices or credit notes, gives false.
        if (isPreferenceFlagSet() && editMode) {
            if (!transactionDetails?.date.isNullOrEmpty() && TransactionTaxHelper.isTaxRegistrationValid(mSharedPreference, mDataBaseAccessor, transactionDetails?.date!!)) {
                if (isCreatedAfterCutoff(transactionDetails?.date!!)) {
                    if (!transactionDetails?.status.isNullOrEmpty()) {
                        return if (moduleName == "invoices") {
                            transactionDetails?.status == "overdue" || transactionDetails?.status == "sent"
                                    || transactionDetails?.status == "paid" || transactionDetails?.status == "partially_paid"
                        } else if (moduleName == "credit_notes") {
                            transactionDetails?.status == "closed" || transactionDetails?.status == "open"
                        } else {
                            false
                        }
                    }
                }
            }
        }
        return false
    }

    override fun notifyErrorResponse(symbol: Int?, responseObj: Any?, requestTag: String) {
        val responseHolder = responseObj as ResponseHolder
        var errorMessage = ""
        errorMessage = responseHolder.message
        var errorCodeInt = 0
        errorCodeInt = responseHolder.errorCode
        // Edit mode and any pending tax update are reset before branching, so every error path
        // leaves them cleared.
        mView?.setEditMode(false, true)
        clearPendingTaxUpdate()

        // These checks run in order and each returns early, so a matched case never reaches
        // handleNetworkError.
        if (symbol == 413 && isCreditNoteFromSalesReturn()){
            mView?.setTitle(errorMessage)
            return
        }
        if (symbol == 15 && errorCodeInt == 4110){
            mView?.showMessage(errorMessage)
            return
        }
        // On invoices this error code is handled as a success, not as a failure.
        if (errorCodeInt == 110701 && moduleName == "invoices"){
            mView?.onSuccess()
            return
        }
        if (symbol == 134){
            mView?.setCustomerEditable(false)
            return
        }
        mView?.handleNetworkError(errorCodeInt, errorMessage)
    }


}
