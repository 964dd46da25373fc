package com.zoho.invoice.modules.transactions.common.create

import android.text.TextUtils
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.util.BackgroundTasks
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.model.common.Account
import com.zoho.invoice.model.contact.ContactDetails
import com.zoho.invoice.model.items.WarehouseLocation
import com.zoho.invoice.model.projects.Project
import com.zoho.invoice.model.settings.misc.PaymentGateway
import com.zoho.invoice.model.transaction.Details
import com.zoho.invoice.model.transaction.ReferenceInvoiceDetails
import com.zoho.invoice.model.transaction.TransactionEditPage
import com.zoho.invoice.modules.transactions.common.create.handlers.discountAccount.DiscountAccountSource
import com.zoho.invoice.util.PreferenceUtil
import kotlin.Lazy

class CreateTransactionPresenter : BasePresenter<CreateTransactionView>(), CreateTransactionContract,
    ApiResponseListener {

    private var transactionDetails: Details? = null
    private var contactDetails: ContactDetails? = null
    private var paymentGateways: ArrayList<PaymentGateway>? = null
    private var hasInvoices: Boolean = false
    private var gstTreatments: ArrayList<String>? = null
    private var lastSelectedId: String? = null
    private var isSales: Boolean = false
    private var canShowIndirectTds: Boolean = false
    private var entityType: String? = null
    private var moduleName: String? = null
    private var referenceId2: String? = null
    private var referenceInvoiceDetails: ReferenceInvoiceDetails? = null
    private var notes: String? = null
    private var attachments: ArrayList<AttachmentDetails>? = null
    private var isMessageHidden: Boolean = false
    private var billingAddress: String? = null
    private var shippingAddress: String? = null
    private var isCreditNoteFlow: Boolean = false
    private lateinit var dateFormat: String
    private val discountAccountHandler: Lazy<DiscountAccountSource> = inject()
    private val versionLazy: Lazy<Version> = inject()
    private var accounts: ArrayList<Account>? = null
    private var roundingIncrement: Double? = null
    private var inclusiveTax: Boolean = false
    private var roundingMode: String? = null

    fun refreshGoodsAvailability(runValidation: Boolean) {
        transactionDetails?.apply {
            val oldGoodsAvailable = isGoodsAvailable
            // Availability is recomputed only under reverse charge. Otherwise it keeps its earlier
            // value, so old and new match and no reset happens.
            if (isReverseChargeApplicable()) {
                isGoodsAvailable = when (getOrgVersion()) {
                    // South Africa also counts capital_goods lines as goods; other versions count
                    // only goods lines.
                    Version.southafrica -> {
                        productLineItems?.find { it.product_type == "goods" || it.product_type == "capital_goods" } != null
                    }
                    else -> productLineItems?.find { it.product_type == "goods" } != null
                }
            }
            val newGoodsAvailable = isGoodsAvailable
            // Taxes are reset only when goods availability flips from false to true, for a UK or
            // EU purchase with non_eu treatment, and only when runValidation is set.
            if ((getOrgVersion() == Version.uk || getOrgVersion() == Version.eu) && runValidation && !oldGoodsAvailable && newGoodsAvailable && !isSales && tax_treatment == "non_eu") {
                resetLineItemTaxes()
            }
        }
    }

    fun isTransactionDateMandatory(): Boolean {
        // Bills check txn_value_date and other modules check txn_posting_date. A missing field
        // counts as not mandatory.
        val fieldName = if (moduleName == "bills") "txn_value_date" else "txn_posting_date"
        return getEntityFields()?.firstOrNull { it.field_name == fieldName }.run {
            this?.is_mandatory ?: false
        }
    }

    fun getProjects(): ArrayList<Project>?{
        // Retainer invoices use the contact's active projects, then unbilled projects, then an
        // empty list. Other modules read projects for the contact from the database.
        return if (moduleName == "retainer_invoices") {
            if (contactDetails?.active_projects.isNullOrEmpty()) {
                (contactDetails?.unbilled_projects)
            } else {
                (contactDetails?.active_projects)
            } ?: ArrayList()
        } else mDataBaseAccessor.getObjectArrayFromDB("customer_projects", entityId = contactDetails?.contact_id)
    }

    fun updateRcmApplicability(runValidation: Boolean) {
        transactionDetails?.apply {
            val isRCMApplicableOldValue = isRCMApplicableForItemType
            val reverseChargeConfiguration = getReverseChargeConfiguration(false)
            if (!reverseChargeConfiguration?.supportedItemTypes.isNullOrEmpty()) {
                isRCMApplicableForItemType = isRcmApplicableForLineItems()
                // Line taxes are reset only when RCM goes from applicable to not applicable. If
                // the configuration lists no supported item types, the flag keeps its old value.
                if (runValidation && isRCMApplicableOldValue && !isRCMApplicableForItemType) {
                    resetLineItemTaxes()
                }
            }
        }
    }

    fun isSezTransaction() = getOrgVersion() == Version.india && isCreditNoteFlow && isSales && (transactionDetails?.tax_treatment == "overseas" || transactionDetails?.tax_treatment == "business_sez" || transactionDetails?.tax_treatment == "sez_developer")

    fun getDateFormat(): String = dateFormat

    fun initializeDetails() {
        transactionDetails = Details().also {
            it.transaction_rounding_type = lastSelectedId
            it.roundingIncrement = roundingIncrement
            it.roundingMode = roundingMode
            it.mModule = moduleName
            it.documents = attachments
            it.discount_account_id = discountAccountHandler.value.getAccountName()
        }
        // Shared properties are applied only after the new Details is assigned.
        applyPropertyToDetails()
    }

    fun isSalesOrReceipt() = isVellaTor() || moduleName == "sales_receipt"

    fun getDefaultWarehouseLocation(): WarehouseLocation? {
        val warehouseLocations = getWarehouseLocations()
        // Prefers the user's default line-item location and falls back to the first one. Returns
        // null when the list is null or empty.
        var warehouse = warehouseLocations?.firstOrNull { it.isUserDefaultLineItemLocation }
        if(warehouse == null)
            warehouse = warehouseLocations?.getOrNull(0)
        return warehouse
    }

    /**
     * Without module-wise approval, the global sales or purchase flag decides. Otherwise the
     * per-module setting decides.
     */
    fun isApprovalEnabled() = if (!PreferenceUtil.isModuleWiseApprovalEnabled(mSharedPreference)) if (isSales) mSharedPreference.getBoolean("is_sales_approval_enabled", false) else mSharedPreference.getBoolean("is_purchase_approval_enabled", false) else PreferenceUtil.isApprovalEnabledForModule(mSharedPreference, moduleName)

    fun applyEditPage(editPage: TransactionEditPage, invalidateCache: Boolean) {
        editPage.apply {
            // Default gateways apply only when paymentGateways is already loaded. Every gateway's
            // default flag is cleared first, then set by the first preferred match.
            this.default_payment_gateways?.let { list ->
                paymentGateways?.let {
                    val payGateways = ArrayList<PaymentGateway>()
                    it.forEach { paymentGateway ->
                        paymentGateway.isDefault = false
                        for (detailsPaymentGateway in list) {
                            if (paymentGateway.gateway_name == detailsPaymentGateway.gateway_name && detailsPaymentGateway.is_prefered_gateway) {
                                paymentGateway.isDefault = true
                                // For paypal, the matched entry's additional_field1 is copied onto
                                // the loaded gateway.
                                if (paymentGateway.gateway_name == "paypal") {
                                    paymentGateway.additional_field1 = detailsPaymentGateway.additional_field1
                                }
                                break
                            }
                        }
                        payGateways.add(paymentGateway)
                    }
                    // The new list holds the same gateway objects, changed in place.
                    paymentGateways = payGateways
                }
            }
            this@CreateTransactionPresenter.hasInvoices = !this.invoices.isNullOrEmpty()
            this@CreateTransactionPresenter.contactDetails = this.contact
            this@CreateTransactionPresenter.canShowIndirectTds = this.canShowIndirectTDS
            // With invalidateCache the view is refreshed. Otherwise reporting tags update in the
            // background, associated contact persons are cleared and the shipping address is
            // updated.
            if (invalidateCache) {
                mView?.setAmountText(contactDetails?.contact_name, contactDetails?.contact_id)
                mView?.setDiscountVisible(true,true)
            } else {
                val tags = contactDetails?.tags
                if (PreferenceUtil.isTelriFenEnabled(mSharedPreference)) {
                    BackgroundTasks.runInBackground { updateItemTelriFen(true, tags) }
                }
                transactionDetails?.apply {
                    contactPersonsAssociated = null
                }
                updateShippingAddressPreference(true)
            }
            // Progress is hidden on both paths.
            mView?.hideProgress()
        }
    }

    fun getDepositAccounts(): ArrayList<Account>? {
        // Loaded once and cached. A null result is fetched again on the next call.
        if (accounts == null) {
            accounts = mDataBaseAccessor.getObjectArrayFromDB("deposit_accounts", orderBy = "_id")
        }
        return accounts
    }

    /**
     * True only when the message is hidden and at least one address is non-empty.
     */
    fun hasAddresses() = isMessageHidden && (!TextUtils.isEmpty(billingAddress) || !TextUtils.isEmpty(shippingAddress))
}
