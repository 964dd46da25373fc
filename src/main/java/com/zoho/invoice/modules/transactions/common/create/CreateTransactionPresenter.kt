package com.zoho.invoice.modules.transactions.common.create

import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.text.TextUtils
import androidx.compose.foundation.layout.n1_2
import com.zoho.core.database.CommonRoomDatabase
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.billsPms.PmsDetailsObj
import com.zoho.invoice.model.common.Account
import com.zoho.invoice.model.common.BankAccount
import com.zoho.invoice.model.common.CommonDetails
import com.zoho.invoice.model.common.CommonSpinnerObj
import com.zoho.invoice.model.common.Emirates
import com.zoho.invoice.model.contact.ContactDetails
import com.zoho.invoice.model.indirectTds.IndirectTDSDetails
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.model.items.PriceBook
import com.zoho.invoice.model.list.transaction.InvoiceList
import com.zoho.invoice.model.organization.BranchTaxSettings
import com.zoho.invoice.model.organization.metaparams.internal.ReverseChargeConfiguration
import com.zoho.invoice.model.payments.PaymentMode
import com.zoho.invoice.model.settings.misc.Currency
import com.zoho.invoice.model.settings.misc.Merchant
import com.zoho.invoice.model.settings.misc.PaymentGateway
import com.zoho.invoice.model.settings.misc.PaymentTerm
import com.zoho.invoice.model.settings.misc.SalesPerson
import com.zoho.invoice.model.transaction.Details
import com.zoho.invoice.model.transaction.EntityFields
import com.zoho.invoice.model.transaction.PurchaseOrderDetail
import com.zoho.invoice.model.transaction.ReferenceInvoiceDetails
import com.zoho.invoice.model.transaction.TransactionSettings
import com.zoho.invoice.modules.taxInfo.TaxInfoHandler
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import database.DatabaseAccessor
import tm.TaxItem
import unnamed.LazyFactory
import unnamed.LazyInitializer
import unnamed.LazySupplier
import java.io.Serializable
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.reflect.KClass

/**
 * Presenter for creating, editing or cloning a transaction. All launch options are read once from
 * the intent here, and a null intent leaves every flag false and every string null.
 */
class CreateTransactionPresenter(intent: Intent?, controller: ZIApiController, accessor: DatabaseAccessor, sharedPreferences: SharedPreferences, database: CommonRoomDatabase) : BasePresenter<CreateTransactionView>(), CreateTransactionContract, ApiResponseListener {

    var transactionSettings: TransactionSettings? = null
    var priceBooks: ArrayList<PriceBook>? = null
    var isCreditCheckPending: Boolean = false
    var taxList: ArrayList<com.zoho.invoice.modules.taxes.model.Tax>? = null
    var isRecurringDraft: Boolean = false
    var transactionIndex: Int = 0
    var hasInvoices: Boolean = false
    var invoiceList: ArrayList<InvoiceList>? = null
    var indirectTdsList: ArrayList<IndirectTDSDetails>? = null
    var defaultTaxId: String? = null
    var paymentGateways: ArrayList<PaymentGateway>? = null
    var salesPersons: ArrayList<SalesPerson>? = null
    var merchants: ArrayList<Merchant>? = null
    var paymentTerms: ArrayList<PaymentTerm>? = null
    var commonDetails: ArrayList<CommonDetails>? = null
    var bankAccounts: ArrayList<BankAccount>? = null
    var emirates: ArrayList<Emirates>? = null
    var autocompleteItems: ArrayList<CommonSpinnerObj>? = null
    var alternateEmiratesList: ArrayList<Emirates>? = null
    var reverseChargeConfiguration: ReverseChargeConfiguration? = null
    var gccCountries: ArrayList<Emirates>? = null
    var isInterStateSupply: Boolean = false
    var rowCount: Int = 0
    var canShowTds: Boolean = false
    var canShowIndirectTds: Boolean = false
    var taxes: ArrayList<Tax>? = null
    var taxInfoHandler: TaxInfoHandler? = null
    var taxes2: ArrayList<Tax>? = null
    var defaultTdsId: String? = null
    var isPendingUpdate: Boolean = false
    var isNewTransaction: Boolean = false
    var inclusiveTax: Boolean = false
    var dateFormat: String? = null
    var referenceInvoiceDetails: ReferenceInvoiceDetails? = null
    var gstTreatments: ArrayList<String>? = null
    var appliedBillIds: ArrayList<String>? = null
    var entityFieldList: ArrayList<EntityFields>? = null
    var currencies: ArrayList<Currency>? = null
    var notes: String? = null
    var pendingFilter: String? = null
    var attachments: ArrayList<AttachmentDetails>? = null
    var paymentModes: ArrayList<PaymentMode>? = null
    var accounts: ArrayList<Account>? = null
    var transactionDetails: Details? = null
    var pmsDetails: PmsDetailsObj? = null
    var contactDetails: ContactDetails? = null
    var isDraft: Boolean = false
    var cachedFlag: Boolean? = null
    var lastSelectedId: String? = null
    var taxSelections: ArrayList<TaxItem>? = null
    var roundingIncrement: Double? = null
    var roundingMode: String? = null

    val moduleName: String?
    val sourceModule: String?
    val propertyId: String?
    val propertyName: String?
    val documentSubType: String?
    val isClone: Boolean
    val referenceId: String?
    val salesReturnId: String?
    val referenceId2: String?
    val contactType: String?
    val contactId: String?
    val billCustomerId: String?
    val isFromExternalApp: Boolean
    val purchaseRequestItemIds: String?
    val allowsMultiSelect: Boolean
    val source: String?
    val documentIds: String?
    val customParams: String?
    val isRecurring: Boolean
    val progressBillingValue: Double
    val progressBillingType: String?
    val isProgressInvoiceEnabled: Boolean
    val isKitPartialReturn: Boolean
    val version: Version
    val entityType: String
    val isBulkCreate: Boolean
    val database: CommonRoomDatabase

    var isSales: Boolean = true
    var downloadMode: String = "download"
    var shouldLoadDefaults: Boolean = true
    var purchaseOrderDetails: ArrayList<PurchaseOrderDetail> = ArrayList()
    var syncMode: String = "automated"
    val lazyInitializerValue: Lazy<Any?> = lazy(LazyInitializer(this, 14))
    val layoutLazyValue: Lazy<Any?> = lazy(n1_2(this, 9))
    val lazyFactoryValue: Lazy<Any?> = lazy(LazyFactory(this, 16))
    val lazySupplierValue: Lazy<Any?> = lazy(LazySupplier(this, 13))
    var isFromVoice: Boolean = false
    var voiceInvoiceType: String? = null
    var projectQuery: String? = null
    var lineItems: ArrayList<LineItem>? = null
    var editMode: Boolean = false
    var biginContactRefId: String? = null
    var biginCompanyRefId: String? = null
    var isCreditNoteFlow: Boolean = false
    var isAvalaraTaxSource: Boolean = false

    init {
        mDataBaseAccessor = accessor
        mSharedPreference = sharedPreferences
        mAPIRequestController = controller
        // Registers this presenter as the callback, so API responses are delivered to it as the
        // ApiResponseListener.
        mAPIRequestController.setNetworkCallback(this)
        this.database = database
        moduleName = intent?.getStringExtra("entity")
        sourceModule = intent?.getStringExtra("parent_module")
        propertyId = intent?.getStringExtra("property_id")
        propertyName = intent?.getStringExtra("property_name")
        documentSubType = intent?.getStringExtra("sub_module")
        isClone = intent?.getBooleanExtra("is_clone", false) ?: false
        referenceId = intent?.getStringExtra("entity_id")
        salesReturnId = intent?.getStringExtra("parent_transaction_id")
        referenceId2 = intent?.getStringExtra("parent_transaction_status")
        contactType = intent?.getStringExtra("clone_transaction_id")
        contactId = intent?.getStringExtra("contact_id")
        billCustomerId = intent?.getStringExtra("bill_contact_id")
        isFromExternalApp = intent?.getBooleanExtra("isFromExternalAppAction", false) ?: false
        purchaseRequestItemIds = intent?.getStringExtra("purchase_request_item_ids")
        allowsMultiSelect = intent?.getBooleanExtra("from_requested_items", false) ?: false
        // The purchase request filter is set only when ids are present and multi-select is on. The
        // "projects" branch below runs later and replaces projectQuery, so order matters.
        if (StringUtils.hasValue(purchaseRequestItemIds) && allowsMultiSelect) {
            projectQuery = "&purchase_request_item_ids=$purchaseRequestItemIds"
        }
        lineItems = if (intent != null) {
            // API 33 added a typed getSerializableExtra. Older releases need the untyped call with
            // a safe cast.
            val serializable: Serializable? = if (Build.VERSION.SDK_INT >= 33) {
                intent.getSerializableExtra("transaction_line_items", ArrayList::class.java)
            } else {
                intent.getSerializableExtra("transaction_line_items") as? ArrayList<*>
            }
            var list = serializable as ArrayList<LineItem>?
            if (list.isNullOrEmpty()) {
                list = null
            }
            list
        } else {
            null
        }
        // Voice launches always start as a full invoice.
        if (intent != null && intent.getBooleanExtra("is_from_voice", false)) {
            isFromVoice = true
            voiceInvoiceType = "full_invoice"
        }
        // Bigin reference ids are read only for external-app launches. Otherwise they stay null.
        if (isFromExternalApp) {
            biginContactRefId = intent?.getStringExtra("bigin_contact_ref_id")
            biginCompanyRefId = intent?.getStringExtra("bigin_company_ref_id")
        }
        // A clone also carries entity_id but must create a new record, so only a non-clone with an
        // id is an edit.
        if (!TextUtils.isEmpty(referenceId) && !isClone) {
            editMode = true
        }
        // Inclusive tax is taken from the intent only for a bill converted from a purchase order
        // or receive that has a parent id. Otherwise it stays false.
        if (moduleName == "bills"
            && (sourceModule == "purchase_order" || sourceModule == "purchase_receives")
            && !TextUtils.isEmpty(salesReturnId)
        ) {
            inclusiveTax = intent?.getBooleanExtra("is_inclusive_tax", false) ?: false
        }
        if (sourceModule == "projects") {
            projectQuery = intent?.getStringExtra("additional_param")
        }
        source = intent?.getStringExtra("source")
        documentIds = intent?.getStringExtra("document_id")
        customParams = intent?.getStringExtra("sub_source")
        isRecurring = intent?.getBooleanExtra("is_correction_invoice", false) ?: false
        progressBillingValue = intent?.getDoubleExtra("progress_billing_value", 0.0) ?: 0.0
        progressBillingType = intent?.getStringExtra("progress_billing_type")
        isProgressInvoiceEnabled = intent?.getBooleanExtra("is_progress_invoice_enabled", false) ?: false
        isKitPartialReturn = intent?.getBooleanExtra("is_partial_return", false) ?: false
        version = PreferenceUtil.getVersion(mSharedPreference)
        isCreditNoteFlow = PreferenceUtil.isCreditNoteFlowEnabled(mSharedPreference)
        // Reads the stored date format, resolved by the requested value type
        val prefs = mSharedPreference
        val prefClass: KClass<*> = String::class
        entityType = when (prefClass) {
            // Falls back to MM/dd/yyyy when no date format is stored.
            String::class -> prefs.getString("date_format", "MM/dd/yyyy")
                ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String")
            Int::class -> prefs.getInt("date_format", -1) as Any as String
            Boolean::class -> prefs.getBoolean("date_format", false) as Any as String
            Float::class -> prefs.getFloat("date_format", -1.0f) as Any as String
            Long::class -> prefs.getLong("date_format", -1L) as Any as String
            Set::class -> {
                val defaultSet = ("MM/dd/yyyy" as Any) as? Set<String>
                val stringSet = prefs.getStringSet("date_format", defaultSet ?: emptySet())
                    ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String")
                stringSet as Any as String
            }
            else -> throw UnsupportedOperationException("Not yet implemented")
        }
        // Only purchase orders, bills and vendor credits count as purchases. Any other module,
        // including a null one, is treated as sales.
        isSales = moduleName != "purchase_order" && moduleName != "bills" && moduleName != "vendor_credits"
        // Avalara is used only when the preference is on and the module is a sales one.
        isAvalaraTaxSource = if (!mSharedPreference.getBoolean("is_avalara_enabled", false) || !isSales) false else true
        isBulkCreate = PreferenceUtil.isBulkCreateEnabled(mSharedPreference)
    }

    fun isSaudiArabiaApplicable(): Boolean {
        // Tax amounts must be editable, and either the version is saudiarabia or tax treatment
        // applies.
        return isTaxAmountEditable() && (resolveVersion() == Version.saudiarabia || isTaxTreatmentApplicable())
    }

    fun getBranchTaxSettings(): BranchTaxSettings? {
        // With no location or tax settings id, the lookup uses an empty id.
        val taxSettingsId = mView?.getLocationDetails()?.tax_settings_id ?: ""
        return mDataBaseAccessor.getObjectFromDB("branch_tax_settings", entityId = taxSettingsId) as? BranchTaxSettings
    }

    fun isSharingEnabled(): Boolean {
        return PreferenceUtil.isSharingEnabled(mSharedPreference)
    }

    /**
     * Moving a tax out of the way and back. Passing true moves tax_id into tempTaxId, keeping any
     * value already stashed, and blanks tax_id. Passing false puts the stash back only where
     * tax_id is still empty, then clears the stash. So tax "t1" → hide → show returns "t1".
     */
    fun toggleTempTaxIds(show: Boolean) {
        val items = transactionDetails?.productLineItems
        if (items != null) {
            if (show) {
                items.forEach { lineItem ->
                    lineItem.tempTaxId = if (TextUtils.isEmpty(lineItem.tempTaxId)) lineItem.tax_id else lineItem.tempTaxId
                    lineItem.tax_id = ""
                }
            } else {
                items.forEach { lineItem ->
                    lineItem.tax_id = if (TextUtils.isEmpty(lineItem.tax_id)) lineItem.tempTaxId else lineItem.tax_id
                    lineItem.tempTaxId = ""
                }
            }
        }
    }

    fun canCreateTransaction(): Boolean {
        return !isVellaTor() && moduleName != "bills" && moduleName != "vendor_credits" && moduleName != "delivery_challan"
    }

    fun getCountryCode(): String? {
        // The view's decimal-place count is used as a 1-based index. A count of 0, a missing view
        // or a count past the list end gives a null code, because getOrNull does not throw.
        return alternateEmiratesList?.getOrNull((mView?.getDecimalPlaces() ?: 0) - 1)?.country_code
    }

    fun isTdsApplicable(): Boolean {
        // All three conditions must hold. A missing contact counts as not TDS registered.
        return (contactDetails?.isTdsRegistered ?: false) && PreferenceUtil.isTdsEnabled(mSharedPreference) && isMexicoTaxEnabled()
    }

    fun loadTransactionSettings() {
        // A null module name is looked up as an empty id.
        transactionSettings = mDataBaseAccessor.getObjectFromDB("transaction_settings", entityId = moduleName ?: "") as? TransactionSettings
    }

    fun canShowItems(isBusiness: Boolean): Boolean {
        // Sales receipts show items for businesses or in edit mode. Retainer invoices and retail
        // invoices never show items. Every other module does.
        return !(if (moduleName == "sales_receipt") !isBusiness && !editMode
        else moduleName == "retainer_invoices" || isVellaTor())
    }

    /**
     * Joins the non-blank item ids with commas, dropping the trailing comma. For example, ids "a",
     * "", "b" give "a,b", and no items give "".
     */
    fun getItemIdsCsv(): String {
        val sb = StringBuilder()
        transactionDetails?.productLineItems?.forEach { item ->
            if (StringUtils.hasValue(item.item_id)) {
                sb.append(item.item_id).append(",")
            }
        }
        return sb.toString().removeSuffix(",")
    }

    fun isUkVersionEnabled(): Boolean {
        return resolveVersion() == Version.uk && PreferenceUtil.isUkTaxEnabled(mSharedPreference)
    }

    companion object {

        /**
         * Divides baseRate by rate to 6 places with HALF_UP, then formats the result. For example,
         * baseRate 100 and rate 8 give 12.500000 before formatting. If rate fails the
         * isValidNumber check, baseRate is only formatted. Building the BigDecimal from
         * baseRate.toString() keeps the decimal as written, so 0.1 stays 0.1 rather than its
         * binary expansion.
         */
        @JvmStatic
        fun convertRate(rate: BigDecimal, baseRate: Double): Double =
            StringUtils.formatAmount(
                if (StringUtils.isValidNumber(rate.toString(), true))
                    BigDecimal(baseRate.toString()).divide(rate, 6, RoundingMode.HALF_UP).toDouble()
                else baseRate
            ).toDouble()

        @JvmStatic
        fun scaleLineItemRates(lineItems: ArrayList<LineItem>, currencyConfig: BigDecimal, exchangeRate: Double?) {
            lineItems.forEach { item ->
                val rate = if (exchangeRate != null && StringUtils.isValidNumber(exchangeRate.toString(), true)) {
                    BigDecimal(item.rate ?: 0.0).multiply(BigDecimal(exchangeRate)).toDouble()
                } else item.rate
                item.rate = convertRate(currencyConfig, rate ?: 0.0)
            }
        }
    }
}
