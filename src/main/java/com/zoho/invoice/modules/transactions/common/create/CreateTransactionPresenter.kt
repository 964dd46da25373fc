package com.zoho.invoice.modules.transactions.common.create

import com.zoho.invoice.modules.transactions.common.create.updateShippingPartyTaxInfo as applyShippingPartyTaxInfo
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
import tax.TaxItem
import unnamed.TaskDispatcher
import unnamed.SwitchAction
import unnamed.CallbackDispatcher
import java.io.Serializable
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.reflect.KClass
import com.zoho.invoice.model.common.UnitConversions
import com.zoho.invoice.util.DateUtil
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import com.zoho.erp.retail.R
import com.zoho.invoice.util.InvoiceUtil
import util.InvoiceFeatureAccess
import com.zoho.invoice.model.settings.misc.TaxTreatments
import java.util.HashMap
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.model.customfields.CustomField
import com.zoho.invoice.model.items.WarehouseLocation
import com.zoho.invoice.model.organization.metaparams.LocationDetails
import com.zoho.invoice.model.settings.misc.AutoNumberGenerationGroup
import com.zoho.invoice.model.transaction.CFDIUsageAndReferenceType
import com.zoho.invoice.util.APIUtil
import com.zoho.finance.util.BackgroundTasks
import com.zoho.invoice.model.projects.Project
import com.zoho.invoice.model.transaction.TransactionEditPage
import com.zoho.invoice.modules.transactions.common.create.handlers.discountAccount.DiscountAccountSource
import kotlin.Lazy
import androidx.camera.camera2.internal.f4_2
import androidx.compose.animation.c_2
import com.zoho.finance.util.DensityUtils
import com.zoho.invoice.model.settings.misc.Address
import java.util.Calendar
import com.zoho.invoice.model.items.TaxInformation
import com.zoho.invoice.model.transaction.ItemTaxDetails
import kotlin.Pair
import app.einvoice.TrackingHelper
import androidx.compose.runtime.internal.StabilityInferred
import com.zoho.invoice.util.TaxPreferenceUtil
import app.telvevan.TransactionTaxHelper
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.model.settings.misc.GSTReason
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.autocomplete.AutocompleteList
import com.zoho.invoice.common.deserializer.TransactionListJsonDeserializer
import com.zoho.invoice.model.common.AutoCompleteBankAccountList
import com.zoho.invoice.model.common.CurrencyList
import com.zoho.invoice.model.common.EuCountryObj
import com.zoho.invoice.model.common.ExchangeRate
import com.zoho.invoice.model.common.ExchangeRateArrayList
import com.zoho.invoice.model.common.States
import com.zoho.invoice.model.contact.ContactDetailsObj
import com.zoho.invoice.model.creditNote.SalesReturnItemObj
import com.zoho.invoice.model.creditNote.SalesReturnItems
import com.zoho.invoice.model.indirectTds.IndirectTDS
import com.zoho.invoice.model.items.FIFOPriceDetails
import com.zoho.invoice.model.items.FIFOPriceList
import com.zoho.invoice.model.items.ItemDetails
import com.zoho.invoice.model.list.transaction.InvoiceListObject
import com.zoho.invoice.model.priceList.ItemPriceLists
import com.zoho.invoice.model.settings.misc.MerchantObj
import com.zoho.invoice.model.settings.misc.PaymentTermObject
import com.zoho.invoice.model.settings.misc.SalesPersonObj
import com.zoho.invoice.model.transaction.ItemTaxDetailsObj
import com.zoho.invoice.model.transaction.TransactionObj
import com.zoho.invoice.model.transaction.UnBilledItems
import com.zoho.invoice.modules.taxInfo.TaxInfoListResponse
import com.zoho.invoice.util.FeatureGates
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.modules.taxInfo.TaxInfoAction
import java.util.ArrayList
import kotlinx.coroutines.launch
import com.zoho.invoice.model.payments.PaymentForm
import com.zoho.invoice.model.transaction.PaymentMethods
import com.zoho.invoice.model.settings.misc.ReferenceInvoiceType
import com.zoho.invoice.modules.transactions.common.create.lineItem.domain.LineItemDomainChange
import com.zoho.invoice.modules.transactions.common.create.lineItem.domain.LineItemDomainItem

/**
 * Acts as the view's presenter and as the controller's response listener: the init block hands
 * this object to setNetworkCallback, and the two override methods near the end sort answers by
 * request code, so a request code sent from here needs a matching branch there.
 */
class CreateTransactionPresenter(intent: Intent?, controller: ZIApiController, accessor: DatabaseAccessor, sharedPreferences: SharedPreferences, database: CommonRoomDatabase) : BasePresenter<TransactionView>(), CreateTransactionContract, ApiResponseListener {

    /**
     * Filled on demand from the transaction_settings table under the module name;
     * getTransactionSettings loads it on first read, and answers to requests 50 and 559 load it
     * again.
     */
    private var transactionSettings: TransactionSettings? = null
    /**
     * The renamed getter keeps the JVM name free for the getPriceBooks function. The field is set
     * only by the 387 answer; while it is null, getPriceBooks reads a price book table on every
     * call instead.
     */
    @get:JvmName("getPriceBooksValue")
    var priceBooks: ArrayList<PriceBook>? = null
    var isCreditCheckPending: Boolean = false
    var taxList: ArrayList<com.zoho.invoice.modules.taxes.model.Tax>? = null
    var isRecurringDraft: Boolean = false
    var transactionIndex: Int = 0
    /**
     * True when the loaded page listed invoices; set for invoices and sales orders by
     * loadTransactionPageJson, and by applyEditPage.
     */
    var hasInvoices: Boolean = false
    /**
     * Filled by the 558 answer, parsed with a TransactionListJsonDeserializer registered for the
     * invoices key; the view is then told to refresh its invoice list.
     */
    var invoiceList: ArrayList<InvoiceList>? = null
    /**
     * The results of request 638, which fetchIndirectTdsResponse sends; the view is told to
     * refresh after each answer.
     */
    var indirectTdsList: ArrayList<IndirectTDSDetails>? = null
    /**
     * Set only for Oman, from the page's default tax; applyTaxTreatment gives it to sales lines
     * that are not excise goods under the GCC treatments, and only when it is not empty.
     */
    var defaultTaxId: String? = null
    /**
     * applyEditPage marks the preferred gateways in this list as default;
     * applyContactDetails(null) sets it to null.
     */
    var paymentGateways: ArrayList<PaymentGateway>? = null
    /**
     * Read again from the sales_persons table after request 329 creates a salesperson, so the new
     * one appears in the list.
     */
    var salesPersons: ArrayList<SalesPerson>? = null
    var merchants: ArrayList<Merchant>? = null
    /**
     * The renamed getter leaves getPaymentTerms free; loadPaymentTerms fills the field from the
     * database, using the current term label and value as lookup values.
     */
    @get:JvmName("getPaymentTermsValue")
    var paymentTerms: ArrayList<PaymentTerm>? = null
    /**
     * The states from the 386 answer; it is replaced only when the answer holds a list.
     */
    var commonDetails: ArrayList<CommonDetails>? = null
    var bankAccounts: ArrayList<BankAccount>? = null
    var emirates: ArrayList<Emirates>? = null
    /**
     * Set by the 696 answer. loadProperties sends 696 only while this is null, so an empty list
     * stops further requests, while an answer with no results sets null and allows a new one.
     */
    var autocompleteItems: ArrayList<CommonSpinnerObj>? = null
    /**
     * getCountryCode indexes this list with the view's decimal places minus one.
     */
    var alternateEmiratesList: ArrayList<Emirates>? = null
    /**
     * Cached by getReverseChargeConfiguration; applyContactDetails(null) drops it so the next read
     * queries again.
     */
    @get:JvmName("getReverseChargeConfigurationValue")
    var reverseChargeConfiguration: ReverseChargeConfiguration? = null
    /**
     * The renamed getter leaves getGccCountries free; that function fills the field once from
     * gcc_countries.
     */
    @get:JvmName("getGccCountriesValue")
    var gccCountries: ArrayList<Emirates>? = null
    var isInterStateSupply: Boolean = false
    var rowCount: Int = 0
    /**
     * Copied from the page's can_show_tds; isContractorTaxApplicable returns false unless it is
     * true.
     */
    var canShowTds: Boolean = false
    /**
     * Copied from the page's indirect TDS flag, both in applyEditPage and at the end of
     * loadTransactionPageJson.
     */
    var canShowIndirectTds: Boolean = false
    /**
     * Despite the general name, getTdsTaxes fills this from the tds_taxes table the first time it
     * is called and returns the same list after that.
     */
    @get:JvmName("getTaxesValue")
    var taxes: ArrayList<Tax>? = null
    /**
     * Created on first use by requireTaxInfoHandler; its scope runs the tax info storing and the
     * shipping party update launched from the 362 answer and updateShippingPartyTaxInfo.
     */
    var taxInfoHandler: TaxInfoHandler? = null

    /** The tax info handler, made on first use from the tax info table of the database. */
    fun requireTaxInfoHandler(): TaxInfoHandler =
        taxInfoHandler ?: TaxInfoHandler(database.getTaxInfoDao()).also { taxInfoHandler = it }
    var taxes2: ArrayList<Tax>? = null
    /**
     * Copied from the page's default_tds_id each time a page loads.
     */
    var defaultTdsId: String? = null
    var isPendingUpdate: Boolean = false
    var isNewTransaction: Boolean = false

    /** An invoice being created, not edited. */
    fun isNewInvoice(): Boolean = moduleName == "invoices" && !editMode

    /** A status other than draft chosen from the save menu; cleared before each menu action. */
    var otherStatus: String = ""

    // Warnings shown once per form: the out of stock warning and the credit limit warning.
    var outOfStockWarningShown: Boolean = false
    var creditLimitWarningShown: Boolean = false

    /** Unbilled expenses, bills and projects of the contact can be pulled into a new transaction. */
    fun canShowUnbilledItems(): Boolean = contactDetails != null && !editMode && !isVellaTor

    /** The GST reason of a credit or debit note, asked for in India. */
    fun isReasonApplicable(): Boolean = version == Version.india && (isDebitNote() || moduleName == "credit_notes")

    /**
     * Reads the gst_reasons table on every call; true only when the table returns at least one
     * reason.
     */
    fun isReasonSelectable(): Boolean = !getGstReasons().isNullOrEmpty()

    /** A debit note names the invoice it adjusts, and the kind of reference. */
    fun isReferenceInvoiceTypeApplicable(): Boolean = isDebitNote()

    /**
     * Reads the reference_invoice_types table on every call; true only when it returns at least
     * one type.
     */
    fun isReferenceInvoiceTypeSelectable(): Boolean = !getReferenceInvoiceTypes().isNullOrEmpty()

    /**
     * Uses the same test as isReferenceInvoiceTypeApplicable: only an invoice whose sub module is
     * debit_note.
     */
    fun isReferenceInvoiceMandatory(): Boolean = isDebitNote()

    /**
     * Needs both the Saudi Arabia edition and the stored flag; the flag counts as false when it is
     * absent.
     */
    fun isKsaEInvoicingEnabled(): Boolean =
        version == Version.saudiarabia && mSharedPreference.getBoolean("is_ksa_einvoicing_enabled", false)

    /** The contact's currency symbol, else the organisation's. */
    fun getCurrencySymbol(): String? =
        contactDetails?.currency_symbol ?: mSharedPreference.getString("currency_symbol", "")

    /** Early payment discount is offered on sales invoices only. */
    fun canApplyEarlyPaymentDiscount(): Boolean = isSales && moduleName == "invoices" && !isVellaTor

    /**
     * A tax treatment that differs from the contact's is confirmed before it is kept, so the
     * contact can be updated too.
     */
    fun isTaxTreatmentConfirmationNeeded(): Boolean =
        contactDetails != null && transactionDetails?.tax_treatment != contactDetails?.tax_treatment

    /** A draft being edited shows the draft label instead of its number. */
    fun showsDraftNumber(): Boolean = editMode && transactionDetails?.status == "draft"

    /** Details kept across recreation are shown again without a fetch. */
    fun onDetailsRestored() {
        // updateLineItemsView pushes lines only when details and a non-empty lineItems list both
        // exist; otherwise it just calls clearPendingTaxUpdate.
        updateLineItemsView()
    }
    /**
     * Read from the intent only for a bill made from a purchase order or purchase receive with a
     * parent id. buildQueryParams reads the separate isInclusiveTax field, not this one.
     */
    var inclusiveTax: Boolean = false
    /**
     * The renamed getter leaves getDateFormat free; that function returns an empty string while
     * this is null.
     */
    @get:JvmName("getDateFormatValue")
    var dateFormat: String? = null
    /**
     * Set from the page's reference invoice only for a debit note made from an invoice.
     */
    var referenceInvoiceDetails: ReferenceInvoiceDetails? = null
    /**
     * Despite its name, getUnbilledBillIds caches the contact's unbilled bill ids here. Ids are
     * removed as bills are added to an invoice, and applyContactDetails(null) drops the list.
     */
    var gstTreatments: ArrayList<String>? = null
    @get:JvmName("getAppliedBillIdsValue")
    var appliedBillIds: ArrayList<String>? = null
    /**
     * Entity field settings of the module, cached once by getEntityFields; every active or
     * mandatory check on the form reads this cache.
     */
    var entityFieldList: ArrayList<EntityFields>? = null
    var currencies: ArrayList<Currency>? = null
    /**
     * In edit mode this holds the transaction's TDS tax id, which getTdsTaxes passes as the last
     * lookup argument.
     */
    var notes: String? = null
    /**
     * In edit mode this holds the transaction's TCS tax id, copied when the page loads.
     */
    var pendingFilter: String? = null
    /**
     * Page documents kept while transactionDetails is still null; initializeDetails hands them to
     * the new details object.
     */
    var attachments: ArrayList<AttachmentDetails>? = null
    @get:JvmName("getPaymentModesValue")
    var paymentModes: ArrayList<PaymentMode>? = null
    /**
     * Deposit accounts ordered by _id, loaded once by getDepositAccounts.
     */
    var accounts: ArrayList<Account>? = null
    /**
     * The working transaction of the form. loadTransactionPageJson replaces the whole object with
     * the module's object from the page, and initializeDetails replaces it with an empty one.
     */
    @get:JvmName("getTransactionDetailsValue")
    var transactionDetails: Details? = null
    var pmsDetails: PmsDetailsObj? = null
    /**
     * The selected contact, set from the page or by applyEditPage; applyContactDetails(null)
     * clears it only while transactionDetails exists.
     */
    @get:JvmName("getContactDetailsValue")
    var contactDetails: ContactDetails? = null
    var isDraft: Boolean = false
    /**
     * The page's is_partial_payment_allowed for invoices and recurring invoices.
     * isEligibleForCreation fails for a Mexico organisation with tax flow only when this is
     * exactly true.
     */
    var cachedFlag: Boolean? = null
    /**
     * The page's transaction_rounding_type, which initializeDetails copies into fresh details so a
     * reset keeps the rounding choice.
     */
    var lastSelectedId: String? = null
    var taxSelections: ArrayList<TaxItem>? = null
    /**
     * Rounding increment and mode of the last loaded page; initializeDetails copies both into
     * fresh details.
     */
    var roundingIncrement: Double? = null
    var roundingMode: String? = null

    /**
     * moduleName comes from the entity extra and picks the tables, URL paths, id key and tax rules
     * used throughout; a null module matches none of the module branches.
     */
    val moduleName: String?
    val sourceModule: String?
    val propertyId: String?
    val propertyName: String?
    val documentSubType: String?
    val isClone: Boolean
    /**
     * referenceId (entity_id) puts the form in edit mode unless it is a clone. salesReturnId
     * (parent_transaction_id) is the source record that buildQueryParams sends under a
     * source-specific key such as invoice_id or purchaseorder_ids.
     */
    val referenceId: String?
    val salesReturnId: String?
    val referenceId2: String?
    val contactType: String?
    val contactId: String?
    val billCustomerId: String?
    val isFromExternalApp: Boolean
    /**
     * Comma-separated request item ids. With allowsMultiSelect they add a query to projectQuery
     * and a fromrequesteditems path part, and saveTransaction splits them for purchase orders.
     */
    val purchaseRequestItemIds: String?
    val allowsMultiSelect: Boolean
    val source: String?
    val documentIds: String?
    val customParams: String?
    val isRecurring: Boolean
    /**
     * Defaults to 0.0. It is sent with progressBillingType only for an estimate source when
     * progress invoicing is on; for example, 25.0 is appended as &progress_billing_value=25.0.
     */
    val progressBillingValue: Double
    val progressBillingType: String?
    val isProgressInvoiceEnabled: Boolean
    /**
     * Adds &is_kit_partial_return=true only for a credit note made from an invoice.
     */
    val isKitPartialReturn: Boolean
    /**
     * The organisation's edition, read from preferences. Nearly every tax rule branches on it, and
     * resetLineItemTaxes, applyItemDefaultTaxes and applyContactDetails branch on its ordinal.
     */
    val version: Version
    /**
     * Holds the stored date_format text despite its name.
     */
    val entityType: String
    /**
     * Bulk create turns on the base unit lookup in getUnitAndConversionRate and the unit
     * conversion request after a page load.
     */
    val isBulkCreate: Boolean
    /**
     * Supplies the tax info DAO that requireTaxInfoHandler wraps.
     */
    val database: CommonRoomDatabase

    /**
     * Set in init: false only for purchase_order, bills and vendor_credits, so every other module,
     * including a null one, counts as sales.
     */
    var isSales: Boolean = true
    var downloadMode: String = "download"
    var shouldLoadDefaults: Boolean = true
    /**
     * Filled from a bill's page; bill lines are linked to these records by purchase order id.
     */
    var purchaseOrderDetails: ArrayList<PurchaseOrderDetail> = ArrayList()
    var syncMode: String = "automated"
    /**
     * discountAccountHandler casts this value to DiscountAccountSource on first use.
     */
    val lazyInitializerValue: Lazy<Any?> = lazy(SwitchAction(this, 14))
    val layoutLazyValue: Lazy<Any?> = lazy(n1_2(this, 9))
    val lazyFactoryValue: Lazy<Any?> = lazy(TaskDispatcher(this, 16))
    val lazySupplierValue: Lazy<Any?> = lazy(CallbackDispatcher(this, 13))
    /**
     * Set together with voiceInvoiceType full_invoice when the intent came from voice input.
     */
    var isFromVoice: Boolean = false
    var voiceInvoiceType: String? = null
    /**
     * Set from the purchase request item ids first; for a projects source the additional_param
     * extra then replaces it.
     */
    var projectQuery: String? = null
    /**
     * Line items handed in by the intent. An empty list is stored as null, so updateLineItemsView
     * and shouldRefreshLineItemTaxDetails see a single "no lines" case.
     */
    @JvmField var lineItems: ArrayList<LineItem>? = null
    /**
     * True when an entity id arrived without is_clone. It skips property defaults, locks statuses
     * and loads stored override taxes.
     */
    var editMode: Boolean = false
    /**
     * The bigin reference ids are read only when the intent came from an external app.
     */
    var biginContactRefId: String? = null
    var biginCompanyRefId: String? = null
    /**
     * Starts as the organisation's tax registered preference. updateTaxSupport replaces it: the
     * Gulf editions check support for a date string, other editions read the support preference.
     * Most tax checks require it to be true.
     */
    var isCreditNoteFlow: Boolean = false
    /**
     * Starts from the Avalara preference, for sales modules only; an edited transaction later
     * takes the value from its own tax_source.
     */
    var isAvalaraTaxSource: Boolean = false

    /**
     * The base fields must be set first, because version, isCreditNoteFlow, isAvalaraTaxSource and
     * isBulkCreate are read through mSharedPreference, and isSales needs moduleName.
     */
    init {
        mDataBaseAccessor = accessor
        mSharedPreference = sharedPreferences
        mAPIRequestController = controller
        // Registers this presenter so that answers to the requests below come back to
        // notifySuccessResponse and notifyErrorResponse.
        mAPIRequestController.setNetworkCallback(this)
        this.database = database
        moduleName = intent?.getStringExtra("entity")
        sourceModule = intent?.getStringExtra("parent_module")
        propertyId = intent?.getStringExtra("property_id")
        propertyName = intent?.getStringExtra("property_name")
        documentSubType = intent?.getStringExtra("sub_module")
        // A missing intent counts as not a clone; the other Boolean extras use the same ?: false
        // fallback.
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
        // The request item query is built only when the ids and the from_requested_items flag are
        // both present.
        if (StringUtils.isNotEmpty(purchaseRequestItemIds) && allowsMultiSelect) {
            projectQuery = "&purchase_request_item_ids=$purchaseRequestItemIds"
        }
        lineItems = if (intent != null) {
            // API 33 added the typed getSerializableExtra. Older releases use the untyped call
            // with a safe cast, so an extra that is not a list gives null.
            val serializable: Serializable? = if (Build.VERSION.SDK_INT >= 33) {
                intent.getSerializableExtra("transaction_line_items", ArrayList::class.java)
            } else {
                intent.getSerializableExtra("transaction_line_items") as? ArrayList<*>
            }
            // The elements are not checked here. An empty or missing list becomes null.
            var list = serializable as ArrayList<LineItem>?
            if (list.isNullOrEmpty()) {
                list = null
            }
            list
        } else {
            null
        }
        if (intent != null && intent.getBooleanExtra("is_from_voice", false)) {
            isFromVoice = true
            voiceInvoiceType = "full_invoice"
        }
        if (isFromExternalApp) {
            biginContactRefId = intent?.getStringExtra("bigin_contact_ref_id")
            biginCompanyRefId = intent?.getStringExtra("bigin_company_ref_id")
        }
        // For example, entity_id 12 without is_clone gives edit mode; with is_clone the id only
        // names the record to copy.
        if (!TextUtils.isEmpty(referenceId) && !isClone) {
            editMode = true
        }
        // Only bills built from a purchase order or a purchase receive with a parent id read the
        // inclusive tax extra.
        if (moduleName == "bills"
            && (sourceModule == "purchase_order" || sourceModule == "purchase_receives")
            && !TextUtils.isEmpty(salesReturnId)
        ) {
            inclusiveTax = intent?.getBooleanExtra("is_inclusive_tax", false) ?: false
        }
        // A projects source replaces any request item query set above with the intent's
        // additional_param.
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
        // Taken from the preferences before any page loads; loadTransactionPageJson may later
        // change it through updateTaxSupport for the Gulf editions.
        isCreditNoteFlow = PreferenceUtil.isTaxRegistered(mSharedPreference)
        // Reads the stored date format, resolved by the requested value type
        val prefs = mSharedPreference
        val prefClass: KClass<*> = String::class
        // With prefClass set to String::class, the String branch applies: the stored date_format,
        // or MM/dd/yyyy when the key is absent.
        entityType = when (prefClass) {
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
        // For example, credit_notes and retainer_invoices count as sales, while vendor_credits
        // does not.
        isSales = moduleName != "purchase_order" && moduleName != "bills" && moduleName != "vendor_credits"
        // Avalara applies only to sales modules: a purchase module gets false even when the
        // preference is on.
        isAvalaraTaxSource = if (!mSharedPreference.getBoolean("is_avalara_enabled", false) || !isSales) false else true
        isBulkCreate = PreferenceUtil.isBulkCreateEnabled(mSharedPreference)
    }

    /**
     * Requires isTaxAmountEditable, which is true only for Indian or Saudi debit and credit notes.
     * After that, either the Saudi edition or, for India, a treatment other than out_of_scope and
     * non_gst_supply.
     */
    fun isSaudiArabiaApplicable(): Boolean {
        return isTaxAmountEditable() && (version == Version.saudiarabia || isTaxTreatmentApplicable())
    }

    /**
     * Reads branch_tax_settings under the tax settings id of the view's location; without a view
     * or location, the key is an empty string.
     */
    fun getBranchTaxSettings(): BranchTaxSettings? {
        val taxSettingsId = mView?.getLocationDetails()?.tax_settings_id ?: ""
        return mDataBaseAccessor.getObjectFromDB("branch_tax_settings", entityId = taxSettingsId) as? BranchTaxSettings
    }

    /**
     * Branch tax settings apply when locations are on and the transaction's location carries its
     * own tax settings.
     */
    fun isBranchTaxEnabled(): Boolean =
        PreferenceUtil.isLocationEnabled(mSharedPreference) && !mView?.getLocationDetails()?.tax_settings_id.isNullOrBlank()

    /** Bahrain's reverse charge, an organisation preference like the US one. */
    fun isBahrainReverseChargeEnabled(): Boolean =
        mSharedPreference.getBoolean("is_bahrain_reverse_charge_enabled", false)

    /** Bahrain's VAT: the organisation's tax setting, as the Bahrain purchase defaults read it. */
    fun isBahrainVatEnabled(): Boolean = version == Version.bahrain && isTaxSettingEnabled

    /** Line item taxes follow a tax change only where the transaction carries tax at all. */
    val isTaxUpdateRequired: Boolean
        get() = isTaxApplicable()

    /**
     * India's line item taxes: a changed tax value moves the taxes out of the way (enabling) or
     * back; a changed tax id on a bill of supply, which carries no tax, clears them.
     */
    fun updateLineItemTaxes(isTaxValueChanged: Boolean, isEnable: Boolean, isTaxIdUpdated: Boolean) {
        if (isTaxValueChanged) {
            // toggleTempTaxIds(true) parks each line's tax_id in tempTaxId, and false puts it
            // back.
            toggleTempTaxIds(isEnable)
        }
        if (isTaxIdUpdated && isBillOfSupply()) {
            clearLineItemTaxIds()
        }
    }

    fun isSharingEnabled(): Boolean {
        return PreferenceUtil.isSharingEnabled(mSharedPreference)
    }

    /**
     * Moves each line's tax between tax_id and tempTaxId without losing it. Example: tax_id A and
     * tempTaxId empty; hiding gives an empty tax_id and tempTaxId A, and showing restores A and
     * empty. Hiding twice in a row keeps A, because an existing tempTaxId is not overwritten.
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

    /**
     * False for the quick create (isVellaTor) invoice and for bills, vendor credits and delivery
     * challans.
     */
    fun canCreateTransaction(): Boolean {
        return !isVellaTor && moduleName != "bills" && moduleName != "vendor_credits" && moduleName != "delivery_challan"
    }

    /**
     * The index is the view's decimal places minus one. Without a view that is -1, and getOrNull
     * returns null for it and for any index past the end.
     */
    fun getCountryCode(): String? {
        return alternateEmiratesList?.getOrNull((mView?.getDecimalPlaces() ?: 0) - 1)?.country_code
    }

    /**
     * Needs all three: a TDS-registered contact (a null contact counts as not registered), TDS on,
     * and Mexico with tax flow.
     */
    fun isTdsApplicable(): Boolean {
        return (contactDetails?.isTdsRegistered ?: false) && PreferenceUtil.isTdsEnabled(mSharedPreference) && isMexicoTaxEnabled()
    }

    /**
     * A null module is looked up under an empty key. A missing row leaves the settings null, so
     * getTransactionSettings queries again on the next call.
     */
    fun loadTransactionSettings() {
        transactionSettings = mDataBaseAccessor.getObjectFromDB("transaction_settings", entityId = moduleName ?: "") as? TransactionSettings
    }

    /**
     * For sales receipts, items are hidden only on a new form when isBusiness is false. For other
     * modules they are hidden for retainer invoices and the quick create invoice. Example: new
     * sales receipt, isBusiness false → false.
     */
    fun canShowItems(isBusiness: Boolean): Boolean {
        return !(if (moduleName == "sales_receipt") !isBusiness && !editMode
        else moduleName == "retainer_invoices" || isVellaTor)
    }

    /**
     * Joins the item ids of product lines into "a,b", skipping lines without one, then removes the
     * trailing comma. With no ids the result is an empty string, which fetchCreditNoteItems treats
     * as nothing to fetch.
     */
    fun getItemIdsCsv(): String {
        val sb = StringBuilder()
        transactionDetails?.productLineItems?.forEach { item ->
            if (StringUtils.isNotEmpty(item.item_id)) {
                sb.append(item.item_id).append(",")
            }
        }
        return sb.toString().removeSuffix(",")
    }

    fun isUkVersionEnabled(): Boolean {
        return version == Version.uk && PreferenceUtil.isUkTaxEnabled(mSharedPreference)
    }

    companion object {

        /**
         * Divides baseRate by rate to six decimals, rounding half up, then formats the amount;
         * when rate fails the isValidNumber check, baseRate passes through unchanged. Example:
         * baseRate 100.0 and rate 3.75 give 26.666667 before formatting. Building the BigDecimal
         * from baseRate's text keeps the decimal as printed.
         */
        @JvmStatic
        fun convertRate(rate: BigDecimal, baseRate: Double): Double =
            StringUtils.formatAmount(
                if (StringUtils.isValidNumber(rate.toString(), true))
                    BigDecimal(baseRate.toString()).divide(rate, 6, RoundingMode.HALF_UP).toDouble()
                else baseRate
            ).toDouble()

        /**
         * For each line, the rate is first multiplied by exchangeRate when that is a valid number,
         * then divided by currencyConfig through convertRate; a null rate counts as 0.0. Example:
         * rate 10.0, exchangeRate 3.0 and currencyConfig 2 give 30.0, then 15.0.
         */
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

    /**
     * Whether the organisation is registered for tax (read once): the transaction keeps its own
     * tax registration number and a contact without one falls back to its indirect tax number.
     */
    val versionLazy: Lazy<Boolean> = lazy {
        // Read once per presenter, so getTaxRegistrationNumber and applyContactDetails do not see
        // a later change to the preference.
        PreferenceUtil.isTaxRegistered(mSharedPreference)
    }

    /** The region the transaction's place of supply is checked against (its place of supply). */
    val creditCheckKey: String?
        get() = transactionDetails?.place_of_supply

    /** The shipping party tax info feature: tax automation applicable to the organisation. */
    val featureEnabled: Boolean
        get() = PreferenceUtil.isTaxAutomationApplicable(mSharedPreference)

    /** The organisation preference: tax enabled. */
    val isTaxSettingEnabled: Boolean
        get() = PreferenceUtil.isTaxEnabled(mSharedPreference)

    /** Editions whose contacts carry a tax treatment the tax lookup sends with the contact. */
    fun isTaxTreatmentRelevant(): Boolean =
        version == Version.kenya || version == Version.bahrain || version == Version.southafrica ||
                version == Version.germany || version == Version.uk

    /** The editions whose purchase tax treatments need the discard warning: South Africa and Bahrain. */
    fun shouldShowTaxTreatmentWarning(): Boolean =
        version == Version.southafrica || version == Version.bahrain

    /** The line items shown carry taxes to redraw only when there are line items. */
    fun shouldRefreshLineItemTaxDetails(): Boolean = !lineItems.isNullOrEmpty()

    /** Redraws the line items with their new taxes. */
    fun refreshLineItemTaxDetails() {
        // Goes through updateLineItemsView, so nothing is redrawn without details; with no lines
        // it only clears a pending tax update.
        updateLineItemsView()
    }

    /** The location whose stock the line items show: the transaction's, when locations are on. */
    fun getStockOn(): String? =
        if (PreferenceUtil.isLocationEnabled(mSharedPreference)) transactionDetails?.location_id else null

    /** Line item taxes are chosen by tax automation (automated mode where it is supported). */
    fun isIncludeTaxAutomated(): Boolean = calculationMode == "automated" && isTaxAutomationSupported()

    /** Line items show their warehouse location when location tracking is on. */
    fun shouldShowWarehouseLocation(): Boolean = isMultiLocationEnabled()

    val currencyCode: String? = null

    /**
     * Constant false here, so loadPaymentTerms reads the payment_terms table.
     */
    val isCreditEnabled = false

    var isPriceBookLoaded: Boolean = false

    // True when the credit limit is on and its error may not be shown yet
    val isCreditLimitEnabled: Boolean
        get() {
            // Sales orders need their own credit limit flag on top of the customer credit limit
            // flag, and invoices need only the latter. Both also need
            // can_show_customer_credit_limit_error to be false. Every other module gets false.
            return when (moduleName) {
                "salesorder" -> mSharedPreference.getBoolean("is_customer_credit_limit_enabled", false) && !mSharedPreference.getBoolean("can_show_customer_credit_limit_error", false) && mSharedPreference.getBoolean("is_credit_limit_enabled_for_sales_order", false)
                "invoices" -> mSharedPreference.getBoolean("is_customer_credit_limit_enabled", false) && !mSharedPreference.getBoolean("can_show_customer_credit_limit_error", false)
                else -> false
            }
        }

    /**
     * Builds one object per product line with the amount as text (null counts as 0.0), the tax
     * category code and an order counter starting at 0. Example: lines of 50.0 and 12.5 give
     * orders 0 and 1 with amounts "50.0" and "12.5". With no details the array is empty.
     */
    @Throws(JSONException::class)
    fun buildLineItemsJson(): JSONArray {
        val jsonArray = JSONArray()
        var jsonObject: JSONObject
        var cnt = 0
        for (productLineItems in transactionDetails?.productLineItems ?: arrayListOf()) {
            jsonObject = JSONObject()
            jsonObject.put("amount", (productLineItems.amount ?: 0.0).toString())
            jsonObject.put("tax_category_code", productLineItems.productTaxCategory?.code)
            jsonObject.put("order", cnt++)

            jsonArray.put(jsonObject)
        }
        return jsonArray
    }

    /**
     * For the UAE, true when the view's decimal places are fewer than the uae_emirates row count
     * plus one; for example, 3 against 7 rows gives 3 < 8, so true. Other editions compare the
     * transaction's place of supply with the organisation's tax region and return true on a match.
     */
    val isUaeEmiratesExceeded: Boolean
        get() {
            return if (version == Version.uae) {
                return (mView?.decimalPlaces ?: 0) < (mDataBaseAccessor.getObjectArrayFromDB("uae_emirates")?.size ?: 0) + 1
            } else creditCheckKey == PreferenceUtil.getOrgTaxRegion(mSharedPreference)
        }

    /**
     * India with TDS on, only for invoices, estimates, recurring invoices and credit notes;
     * saveTransaction sends this value as isDispatchAddressSupported.
     */
    val isIndiaTdsEnabled: Boolean
        get() {
            return PreferenceUtil.isTdsEnabled(mSharedPreference) && version == Version.india &&
                    (moduleName == "invoices" || moduleName == "estimates" || moduleName == "recurring_invoices" || moduleName == "credit_notes")
        }

    /**
     * Searches only the price books already fetched into the field. An unknown id, or no books,
     * gives an empty string, so the multiple-date test in updateLineItemsView is false.
     */
    fun getPriceBookType(pricebookId: String): String {
        return priceBooks?.find { it.pricebook_id == pricebookId }?.pricebook_type
                ?: ""
    }

    /**
     * False for the quick create invoice and sales receipts, even though invoices is in the list.
     */
    val isDocumentModule: Boolean
        get() {
            val documentModuleList = arrayListOf("invoices", "bills", "salesorder", "purchase_order", "recurring_invoices")
            return !isSalesOrReceipt() && moduleName in documentModuleList
        }

    /**
     * India outside the quick create invoice and sales receipts: true when no merchant is set yet
     * or when the merchant entity field is active. A set merchant with an inactive or missing
     * field gives false.
     */
    fun isMerchantActive(): Boolean {
        return version == Version.india && !isSalesOrReceipt() && (StringUtils.isEmptyValue(transactionDetails?.merchant_id) || (getEntityFields()?.find { it.field_name == "merchant" }?.is_active
                ?: false))
    }

    /**
     * The line's base unit first and the factor converting its unit into the base unit second;
     * a line without a stored conversion is already in its base unit (its own unit, factor 1).
     */
    fun getBaseUnitConversion(item: LineItem): Pair<String?, Double> {
        // A stored conversion without a base unit or a rate falls back to the line's unit and 1.0;
        // for example, base unit pcs with rate 12.0 gives (pcs, 12.0).
        val conversion = getUnitConversion(item) ?: return Pair(item.unit, 1.0)
        return Pair(conversion.mBaseUnit ?: item.unit, conversion.conversion_rate ?: 1.0)
    }

    /**
     * Looks up item_unit_conversions by the line's base unit id, unit group id and unit conversion
     * id; any of them may be null and is passed on as null.
     */
    fun getUnitConversion(item: LineItem): UnitConversions? {
        val unitConversionHashMap = HashMap<String, Any?>()
        unitConversionHashMap["unit_id"] = item.base_unit_id
        unitConversionHashMap["unit_group_id"] = item.unit_group_id
        unitConversionHashMap["unit_conversion_id"] = item.unit_conversion_id
        return mDataBaseAccessor.getObjectFromDB("item_unit_conversions", null, null, null, null, unitConversionHashMap) as? UnitConversions
    }

    /**
     * True when the given yyyy-MM-dd date, or else the transaction's non-empty created date, falls
     * on or after the fixed cutoff date in the code.
     */
    fun isCreatedAfterCutoffDate(date: String): Boolean {
        return DateUtil.isDateOnOrAfter("yyyy-MM-dd", date, "2021-12-04") || !TextUtils.isEmpty(transactionDetails?.created_date) && DateUtil.isDateOnOrAfter("yyyy-MM-dd", transactionDetails?.created_date!!, "2021-12-04")
    }

    /**
     * India invoices, bills, credit notes and vendor credits with tax flow, whose treatment is
     * neither out_of_scope nor non_gst_supply.
     */
    fun isReadyToSubmit(): Boolean {
        return isCreditNoteSalesFlowEnabled() && isTaxTreatmentApplicable()
    }

    /**
     * Only one type is sent, tested in this order: bill of supply, then debit note, then the quick
     * create flag. buildQueryParams appends the result to the page request.
     */
    val typeQueryParam: String
        get() {
            return if (moduleName == "invoices" && isBillOfSupply())
                "&type=bill_of_supply"
            else if (isDebitNote()) "&type=debit_note"
            else if (isVellaTor) "&is_quick_create=true"
            else ""
        }

    /**
     * True only for an invoice whose sub module is retail_invoice; many checks use it to narrow
     * the form.
     */
    val isVellaTor: Boolean
        get() = moduleName == "invoices" && documentSubType == "retail_invoice"

    /**
     * Every clause must hold: not a Mexico organisation with tax flow and partial payments
     * allowed; an invoice; no contact yet, unless isVellaTor; no parent id, unless the source is a
     * sales order, estimate, bill, project or expense; a new form; approvals off; and neither a
     * bill of supply nor a debit note.
     */
    val isEligibleForCreation: Boolean
        get() = (version != Version.mx || !isCreditNoteFlow || cachedFlag != true) && moduleName == "invoices" &&
                (StringUtils.isEmptyValue(transactionDetails?.contact_id) || isVellaTor) &&
                (salesReturnId.isNullOrEmpty() || listOf("salesorder", "estimates", "bills", "projects", "expenses").contains(sourceModule)) && !editMode && !isApprovalEnabled() && !isBillOfSupply() && !isDebitNote()

    /**
     * When true, the save success message is skipped; together with an address extra it makes
     * hasAddresses true, which posts the reference edit page request 15.
     */
    val isMessageHidden = intent?.getBooleanExtra("isMessageHidden", false) ?: false

    var billingAddress: String? = intent?.getStringExtra(TransactionUtil.BILLING_ADDRESS)

    var shippingAddress: String? = intent?.getStringExtra(TransactionUtil.SHIPPING_ADDRESS)

    /**
     * With exactly one mode, that mode wins. Otherwise a stored supply_date_mode is kept; without
     * one, both service dates give service_period, a supply date gives supply_date, and anything
     * else gives none. With no modes at all the same fallback applies.
     */
    fun getDefaultSupplyDateMode() : String? {
        val arrayList = getSupplyDateModes()

        return if (arrayList.size == 1) {
            arrayList[0].second
        } else {
            if (transactionDetails?.supply_date_mode.isNullOrBlank()) {
                if (StringUtils.isNotEmpty(transactionDetails?.service_start_date) && StringUtils.isNotEmpty(transactionDetails?.service_end_date)) {
                    "service_period"
                } else if (StringUtils.isNotEmpty(transactionDetails?.supply_date)) {
                    "supply_date"
                } else {
                    "none"
                }
            } else {
                transactionDetails?.supply_date_mode
            }
        }
    }

    /**
     * The first argument reaches getReverseChargeConfiguration as forceReload, so true reads the
     * configuration again. With shouldReverse the configuration must require reverse charge,
     * otherwise it must not; it must be supported either way. Sales receipts, the quick create
     * invoice and retainer invoices get false, and so does a missing configuration.
     */
    fun isReverseChargeApplicable(isSales: Boolean, shouldReverse: Boolean): Boolean {
        val config = getReverseChargeConfiguration(isSales)
        return config?.let {
            (if (shouldReverse) it.isReverseChargeRequired else !it.isReverseChargeRequired)
                    && it.isReverseChargeSupported && !isSalesOrReceipt() && moduleName != "retainer_invoices"
        } ?: false
    }

    /**
     * The tax the transaction tax sheet picked: [taxId] and [taxName] (both empty when it is
     * exempt), with the exemption code chosen in the sheet and the reason typed for it.
     */
    fun updateTaxExemption(taxId: String?, taxName: String?, exemptionCode: String?, exemptionReason: String?) {
        // Nothing is stored while there are no details; the exemption reason goes through its
        // setter.
        transactionDetails?.let { details ->
            details.tax_id = taxId
            details.tax_name = taxName
            details.tax_exemption_code = exemptionCode
            details.setTaxExemptionReason(exemptionReason)
        }
    }

    /**
     * The flag is read as a Boolean preference that defaults to false. The module check runs when
     * either the flag is on or this transaction already has partial exemption applied, so an
     * edited document can still qualify after the flag is turned off.
     */
    fun isPartialExemptionApplicable(): Boolean {
        val sharedPreferences = mSharedPreference
        val defaultValue = false
        // The preference is read according to the type it is stored as
        val preferenceType: KClass<*> = Boolean::class
        val isPartialExemptionEnabled: Boolean = when (preferenceType) {
            String::class -> sharedPreferences.getString("is_partial_exemption_enabled", "") as Boolean
            Int::class -> sharedPreferences.getInt("is_partial_exemption_enabled", -1) as Boolean
            Boolean::class -> sharedPreferences.getBoolean("is_partial_exemption_enabled", false)
            Float::class -> sharedPreferences.getFloat("is_partial_exemption_enabled", -1.0f) as Boolean
            Long::class -> sharedPreferences.getLong("is_partial_exemption_enabled", -1L) as Boolean
            Set::class -> sharedPreferences.getStringSet("is_partial_exemption_enabled", (defaultValue as? Set<String>) ?: emptySet()) as Boolean
            else -> throw UnsupportedOperationException("Not yet implemented")
        }
        val isPartialExemptionApplied = transactionDetails?.isPartialExemptionApplied ?: false

        return if (isPartialExemptionEnabled || isPartialExemptionApplied) {
            // Support is tested by membership in supported_entities: credit notes need creditnote,
            // and invoices need invoice plus a new invoice. Bills and vendor credits also need the
            // contact's treatment in their restricted treatment set.
            val entitySupportPartialExempt =
                when (moduleName) {
                    "credit_notes" -> mSharedPreference.getStringSet("supported_entities", setOf())?.contains("creditnote") ?: false
                    "bills" -> {
                        val treatmentSupport = mSharedPreference.getStringSet("bill_restricted_treatment", setOf())?.contains(contactDetails?.tax_treatment) ?: false
                        (mSharedPreference.getStringSet("supported_entities", setOf())?.contains("bill") ?: false) && treatmentSupport
                    }
                    "invoices" -> (mSharedPreference.getStringSet("supported_entities", setOf())?.contains("invoice") ?: false) && isNewInvoice()
                    "vendor_credits" -> {
                        val treatmentSupport = mSharedPreference.getStringSet("vendor_credit_restricted_treatment", setOf())?.contains(contactDetails?.tax_treatment) ?: false
                        (mSharedPreference.getStringSet("supported_entities", setOf())?.contains("vendor_credit") ?: false) && treatmentSupport
                    }
                    else -> false
                }

            isSales && entitySupportPartialExempt
        } else {
            false
        }
    }

    /**
     * Returns (label resource, mode) pairs: all three, with none first, when both fields are
     * active; only the active mode when one is; and an empty list when neither is.
     */
    fun getSupplyDateModes(): List<Pair<Int, String>> {
        val label1 = R.string.zb_service_period
        val label2 = R.string.zohoinvoice_android_invoice_supply_date_label
        val isSupplyDateEnabled = isSupplyDateActive
        val isServicePeriodEnabled = isServicePeriodEnabled()
        return mutableListOf<Pair<Int, String>>().apply {
            if (isSupplyDateEnabled && isServicePeriodEnabled) {
                add(R.string.zohoinvoice_android_common_none to "none")
                add(label2 to "supply_date")
                add(label1 to "service_period")
            } else if (isSupplyDateEnabled) {
                add(label2 to "supply_date")
            } else if (isServicePeriodEnabled) {
                add(label1 to "service_period")
            }
        }.toList()
    }

    /**
     * Takes the first field named either sales_person_id or salesperson_id; it must be both active
     * and mandatory, and a missing field gives false.
     */
    fun isSalesPersonMandatory(): Boolean {
        val salesPersonField = getEntityFields()?.firstOrNull { it.field_name == "sales_person_id" || it.field_name == "salesperson_id" }
        return salesPersonField?.is_active == true && salesPersonField.is_mandatory
    }

    /**
     * Only invoices, credit notes and bills, and only when InvoiceFeatureAccess reports the delete
     * permission for property.
     */
    fun canShowProperty(): Boolean {
        return if (moduleName in listOf("invoices", "credit_notes", "bills")) {
            InvoiceFeatureAccess.hasDeletePermission(InvoiceUtil.getAppContext(), "property")
        } else {
            false
        }
    }

    /**
     * Filled once from tds_taxes with notes as the lookup value; after that the cached list is
     * returned, even if notes changes.
     */
    fun getTdsTaxes(): ArrayList<Tax>? {
        if (taxes == null) {
            taxes = mDataBaseAccessor.getObjectArrayFromDB("tds_taxes", null, null, null, null, notes) as? ArrayList<Tax>
        }
        return taxes
    }

    /**
     * Reloads the reverse charge configuration (forceReload true) and requires every line's
     * product type to be among its supported item types. No details or no lines count as
     * supported; a missing configuration or list makes any line unsupported.
     */
    fun areLineItemsReverseChargeSupported(): Boolean {
        return this.transactionDetails?.line_items?.let {
            if (it.isNotEmpty()) {
                val supportedItemTypes = getReverseChargeConfiguration(true)?.supportedItemTypes
                it.all { lineItem -> supportedItemTypes?.contains(lineItem.product_type) ?: false }
            } else {
                true
            }
        } ?: true
    }

    /**
     * A transaction that already has a salesperson shows the field; otherwise the entity field
     * must exist and be active. Late fee invoices hide the field in both cases.
     */
    fun canShowSalesPerson(): Boolean {
        return if (StringUtils.isNotEmpty(transactionDetails?.salesperson_id).not()) {
            val salesPersonField = getEntityFields()?.firstOrNull { it.field_name == "sales_person_id" || it.field_name == "salesperson_id" } ?: return false
            salesPersonField.is_active
        } else {
            true
        }.let {
            if (it) documentSubType != "late_fee" else false
        }
    }

    /**
     * UK sales to or from an EU VAT treatment get the VAT notice: the transaction's treatment, or
     * the contact's when the transaction has none, is an EU one.
     */
    fun shouldShowVatWarning(): Boolean {
        if (version != Version.uk || !isSales) return false
        val euTreatments = setOf("eu_vat_registered", "eu_vat_not_registered")
        return transactionDetails?.tax_treatment in euTreatments ||
            (transactionDetails?.tax_treatment.isNullOrEmpty() && contactDetails?.getTax_treatment() in euTreatments)
    }

    /** A UK transaction supplied from Northern Ireland (place of supply "XI", its VAT prefix). */
    fun isNorthernIrelandSupply(): Boolean =
        version == Version.uk && transactionDetails?.place_of_supply.equals("XI", ignoreCase = true)

    /** The transaction carries its own tax treatment, other than the contact's: the contact's is not consulted. */
    val ignoreContactTaxTreatment: Boolean
        get() {
            val own = transactionDetails?.tax_treatment
            return !own.isNullOrEmpty() && own != contactDetails?.getTax_treatment()
        }

    /** Tax automation verifies the contact's addresses (organisation setting). */
    fun isAddressVerificationEnabled(): Boolean =
        PreferenceUtil.isAddressVerificationEnabled(mSharedPreference) && isTaxAutomationSupported()

    /** US sales tax follows the customer's address (shipping first, else billing): an address change asks for the taxes again. */
    fun isAddressTaxRecalculationEnabled(): Boolean = version == Version.us && isSales

    /**
     * The transaction's own non-empty preference wins; otherwise the organisation's stored one.
     * isTaxBasedOnShippingAddress compares the result with shipping.
     */
    fun getTaxAutomationAddressPreference(): String {
        return transactionDetails?.taxAutomationAddressPreference?.takeIf { StringUtils.isNotEmpty(it) }
            ?: PreferenceUtil.getTaxAutomationAddressPreference(mSharedPreference)
    }

    /**
     * Uses whichever of the start and end fields comes first in the list, and only its mandatory
     * flag, whether or not it is active.
     */
    fun isServicePeriodMandatory(): Boolean {
        val serviceStartDateField = getEntityFields()?.firstOrNull { it.field_name == "service_start_date" || it.field_name == "service_end_date" }
        return serviceStartDateField?.is_mandatory == true
    }

    /**
     * Only new invoices and credit notes, and both the start and end fields must be active; a
     * missing field gives false.
     */
    fun isServicePeriodEnabled() : Boolean {
        if (isNewInvoice() || moduleName == "credit_notes") {
            val serviceStartDateField = getEntityFields()?.firstOrNull { it.field_name == "service_start_date" }
            if (serviceStartDateField?.is_active == true) {
                val serviceEndDateField = getEntityFields()?.firstOrNull { it.field_name == "service_end_date" }
                return serviceEndDateField?.is_active == true
            }
        }
        return false
    }

    /**
     * With preferenceType set to Set::class, the stored string set is returned, or an empty set
     * when the key is absent.
     */
    fun getTaxAutomationModes(): Set<String> {
        val sharedPreferences = mSharedPreference
        val defaultValue: Set<String> = emptySet()
        // The preference is read according to the type it is stored as
        val preferenceType: KClass<*> = Set::class
        return when (preferenceType) {
            String::class -> sharedPreferences.getString("tax_automation_modes", (defaultValue as? String) ?: "") as Set<String>
            Int::class -> sharedPreferences.getInt("tax_automation_modes", (defaultValue as? Int) ?: -1) as Set<String>
            Boolean::class -> sharedPreferences.getBoolean("tax_automation_modes", (defaultValue as? Boolean) ?: false) as Set<String>
            Float::class -> sharedPreferences.getFloat("tax_automation_modes", (defaultValue as? Float) ?: -1.0f) as Set<String>
            Long::class -> sharedPreferences.getLong("tax_automation_modes", (defaultValue as? Long) ?: -1L) as Set<String>
            Set::class -> sharedPreferences.getStringSet("tax_automation_modes", (defaultValue as? Set<String>) ?: emptySet()) as Set<String>
            else -> throw UnsupportedOperationException("Not yet implemented")
        }
    }

    /**
     * Sales only. It needs the stored flag, an edition from the list (UK, global, global MOSS,
     * Australia, Germany, or India when shipping charge tax is supported there), an active
     * shipping charge field, tax flow, and a module other than delivery challan.
     */
    fun isShippingChargeTaxApplicable(): Boolean {
        val isIndianOrg = version == Version.india
        if (isSales) {
            val sharedPreferences = mSharedPreference
            // The preference is read according to the type it is stored as
            val preferenceType: KClass<*> = Boolean::class
            val isShippingChargeTaxEnabled: Boolean = when (preferenceType) {
                String::class -> sharedPreferences.getString("is_shipping_charge_tax_enabled", "") as Boolean
                Int::class -> sharedPreferences.getInt("is_shipping_charge_tax_enabled", -1) as Boolean
                Boolean::class -> sharedPreferences.getBoolean("is_shipping_charge_tax_enabled", false)
                Float::class -> sharedPreferences.getFloat("is_shipping_charge_tax_enabled", -1.0f) as Boolean
                Long::class -> sharedPreferences.getLong("is_shipping_charge_tax_enabled", -1L) as Boolean
                Set::class -> sharedPreferences.getStringSet("is_shipping_charge_tax_enabled", emptySet()) as Boolean
                else -> throw UnsupportedOperationException("Not yet implemented")
            }
            return isShippingChargeTaxEnabled
                    && (version == Version.uk || version == Version.global || version == Version.global_moss || version == Version.australia
                    || isIndianOrg && PreferenceUtil.isIndiaShippingChargeTaxSupported(mSharedPreference) || version == Version.germany) &&
                    (isShippingChargeApplicable() && isCreditNoteFlow && moduleName != "delivery_challan")
        }
        return false
    }

    /** The module's shipping charge field is active; false when the field is absent. */
    fun isShippingChargeApplicable(): Boolean =
        getEntityFields()?.find { it.field_name == "shipping_charge" }?.is_active ?: false

    /**
     * Only new invoices and credit notes, and the supply_date entity field must be active.
     */
    val isSupplyDateActive: Boolean
        get() {
            return (isNewInvoice() || moduleName == "credit_notes") && (getEntityFields()?.find { it.field_name == "supply_date" }?.is_active
                ?: false)
        }

    /**
     * True only when isShippingChargeTaxApplicable is true, since that method makes the same sales
     * and preference checks.
     */
    val isShippingChargeTaxEnabled: Boolean
        get() {
            return isSales && mSharedPreference.getBoolean(
                "is_shipping_charge_tax_enabled",
                false
            ) && isShippingChargeTaxApplicable()
        }

    /**
     * Bills use the txn_value_date field and every other module txn_posting_date; a missing field
     * gives false.
     */
    val isTransactionDateActive: Boolean
        get() {
            return (getEntityFields()?.find { it.field_name == if (moduleName == "bills") "txn_value_date" else "txn_posting_date" }?.is_active
                ?: false)
        }

    /**
     * Builds the tax lookup parameters in one of three modes: tax automation (with a contact, or
     * for sales receipts), editions whose contacts carry a treatment, or global editions with tax
     * flow, which send only the contact id. Some values may be null.
     */
    fun buildRequestParams(
        isEntityDateRequired: Boolean,
        isReverseChargeApplied: Boolean
    ): HashMap<String, String?> {
        val requestParams = HashMap<String, String?>()

        // The automation branch needs automation support and a contact id; sales receipts qualify
        // without a contact.
        if (isTaxAutomationSupported() && (StringUtils.isNotEmpty(
                transactionDetails?.contact_id
            ) || moduleName == "sales_receipt")
        ) {
            transactionDetails?.let {
                it.contact_id?.let {
                    requestParams["contact_id"] = it
                }

                // The address follows the tax address preference: shipping for sales set to
                // shipping, billing otherwise. Its id, country and state are each sent only when
                // present.
                val address =
                    if (isTaxBasedOnShippingAddress()) it.shipping_address else it.billing_address
                address?.let {
                    it.address_id?.let {
                        requestParams["address_id"] = it
                    }

                    it.countryId?.let {
                        requestParams["country_code"] = it
                    }

                    it.stateCode?.let {
                        requestParams["state_code"] = it
                    }
                }

                if (isEntityDateRequired)
                    requestParams["entity_date"] = it.date

                // sales_or_purchase_type is added when the tax address is domestic and a place of
                // supply is set, when reverse charge is supported for the contact's treatment, or
                // for sales receipts; an existing key is not overwritten.
                if ((isDomesticAddress(false) && StringUtils.isNotEmpty(getPlaceOfSupplyValue())) || getReverseChargeConfiguration(
                        false
                    )?.isReverseChargeSupported == true || moduleName == "sales_receipt"
                ) {
                    if (!requestParams.containsKey("sales_or_purchase_type"))
                        requestParams["sales_or_purchase_type"] =
                            if (isSales) "sales" else "purchases"
                }

                if (isReverseChargeApplied)
                    requestParams["is_reverse_charge_applied"] = "true"

                // A location id is added only with automation enabled and a non-empty location
                // from the view.
                if (PreferenceUtil.isTaxAutomationEnabled(mSharedPreference) && isTaxAutomationSupported()) {
                    val locationId = mView?.getLocationDetails()?.location_id
                    if (locationId != null && StringUtils.isNotEmpty(locationId)) {
                        requestParams["location_id"] = mView?.getLocationDetails()?.location_id
                    }
                }
                // Credit notes with tax inclusive on also send their source invoice id.
                if (isTaxInclusiveEnabled() && moduleName == "credit_notes") {
                    it.invoice_id?.let {
                        requestParams["invoice_id"] = it
                    }

                }
            }
        } else if (isTaxTreatmentRelevant() && StringUtils.isNotEmpty(transactionDetails?.contact_id)) {

            // Treatment editions always send the contact id. Kenya and Bahrain with tax flow send
            // the tax treatment even when it is null, and South Africa sends it only when it is
            // not empty.
            requestParams["contact_id"] = transactionDetails?.contact_id

            if ((version == Version.kenya || version == Version.bahrain) && isCreditNoteFlow) {
                requestParams["tax_treatment"] = transactionDetails?.tax_treatment
            } else if (version == Version.southafrica && isCreditNoteFlow) {
                if (StringUtils.isNotEmpty(transactionDetails?.tax_treatment))
                    requestParams["tax_treatment"] = transactionDetails?.tax_treatment
            }

            // Germany sends the contact's place of contact as country_code only for sales under
            // eu_vat_not_registered with tax flow; otherwise it sends an empty string.
            if (version == Version.germany) {
                val countryCode: String? =
                    if (isCreditNoteFlow && isSales && transactionDetails?.tax_treatment == "eu_vat_not_registered") contactDetails?.place_of_contact
                    else ""
                requestParams["country_code"] = countryCode
            } else if (version == Version.bahrain) {
                if (!isSales) {
                    // For Bahrain purchases, the stored default place of supply replaces the
                    // transaction's value when isUaeEmiratesExceeded is true.
                    val defaultPOS =
                        if (isUaeEmiratesExceeded) PreferenceUtil.getDefaultPlaceOfSupply(
                            mSharedPreference
                        ) else transactionDetails?.place_of_supply
                    requestParams["place_of_supply"] = defaultPOS
                } else if (transactionDetails?.tax_treatment != "non_gcc") {
                    // Bahrain sales send the place of supply unless the treatment is non_gcc.
                    requestParams["place_of_supply"] = transactionDetails?.place_of_supply
                }
            } else {
                // Other treatment editions send the shipping country, and its state when present,
                // if a shipping country exists and the module is not a retainer invoice. Otherwise
                // they send the billing country and state, each only when present.
                if (moduleName != "retainer_invoices" && !transactionDetails?.shipping_address?.countryId.isNullOrBlank()) {
                    val countryCode: String? = transactionDetails?.shipping_address?.countryId
                    requestParams["country_code"] = countryCode
                    if (StringUtils.isNotEmpty(transactionDetails?.shipping_address?.stateCode)) {
                        val stateCode: String? = transactionDetails?.shipping_address?.stateCode
                        requestParams["state_code"] = stateCode
                    }
                } else {
                    if (StringUtils.isNotEmpty(transactionDetails?.billing_address?.countryId)) {
                        val countryCode = transactionDetails?.billing_address?.countryId
                        requestParams["country_code"] = countryCode
                    }
                    if (StringUtils.isNotEmpty(transactionDetails?.billing_address?.stateCode)) {
                        val stateCode = transactionDetails?.billing_address?.stateCode
                        requestParams["state_code"] = stateCode
                    }
                }
            }
        } else if ((version == Version.global_moss || version == Version.global) && isCreditNoteFlow && StringUtils.isNotEmpty(
                transactionDetails?.contact_id
            )
        ) {
            // The global editions send only the contact id, and only with tax flow.
            requestParams["contact_id"] = transactionDetails?.contact_id
        }
        return requestParams
    }

    /**
     * Tax automation applicable to the organisation, a sales module, and not a retainer invoice;
     * updateShippingPartyTaxInfo and updateShippingAddressPreference do nothing without it.
     */
    val isSalesFeatureEnabled: Boolean
        get() {
            return (featureEnabled && isSales && moduleName != "retainer_invoices")
        }

    /**
     * False for documents made from recurring invoices, expenses or bills, and for the quick
     * create invoice.
     */
    val isNotRecurringOrExpenseOrBill: Boolean
        get() {
            return sourceModule != "recurring_invoices" && sourceModule != "expenses" && sourceModule != "bills" && !isVellaTor
        }

    /**
     * Writes buildRequestParams, without entity date or reverse charge, as "&key=value" pairs in
     * the map's iteration order. Example: contact_id 7 and country_code IN give
     * "&contact_id=7&country_code=IN", in either order.
     */
    fun getRequestParamsString(): String {
        var requestParamsString = ""
        for ((key, value) in buildRequestParams(false, false)) {
            requestParamsString += "&$key=$value"
        }
        return requestParamsString
    }

    /**
     * Reads only the mandatory flag of the supply_date field, whether or not it is active.
     */
    val isSupplyDateMandatory: Boolean
        get() {
            return getEntityFields()?.find { it.field_name == "supply_date" }?.is_mandatory
                ?: false
        }

    /**
     * Sets the indirect tds tax of the first line item that has one on the transaction.
     * @return tax name.
     */
    fun applyIndirectTdsTax(): String {
        // Only the first line with an indirect TDS tax id counts. When no line has one, the
        // transaction's id is left unchanged and an empty name is returned.
        val lineItem = transactionDetails?.productLineItems?.firstOrNull { StringUtils.isNotEmpty(it.indirectTDSTaxId) }
        val taxId = if (lineItem != null) "${lineItem.indirectTDSTaxId}" else ""
        val taxName = if (lineItem != null) "${lineItem.indirectTDSTaxName}" else ""
        if (StringUtils.isNotEmpty(taxId))
            transactionDetails?.indirectTDSTaxId = taxId
        return if (StringUtils.isNotEmpty(taxId)) taxName else ""
    }

    /**
     * @param taxTreatment tax treatment value
     * @return formatted tax treatment
     */
    fun getTaxTreatmentFormatted(taxTreatment: String): String? {
        // Reads the whole tax_treatments table on each call and returns the formatted label of the
        // first matching value, or null when none matches.
        val taxTreatments = (mDataBaseAccessor.getObjectArrayFromDB("tax_treatments") as? ArrayList<TaxTreatments>)?.firstOrNull { it.value == taxTreatment }
        return taxTreatments?.value_formatted
    }

    /**
     * India with TCS on, for bills, invoices, estimates, credit notes and purchase orders only.
     */
    val isTcsEnabledForEntity: Boolean
        get() {
            val isTcsEnabled = version == Version.india && mSharedPreference.getBoolean("is_tcs_enabled", false) &&
                    (moduleName == "bills" || moduleName == "invoices" || moduleName == "estimates" || moduleName == "credit_notes" || moduleName == "purchase_order")
            return isTcsEnabled
        }

    var saveMode: String = ""

    var selectedValue: String? = null

    var currentIndex = 0

    /**
     * Cached by getTaxes on its first call, whatever filter that call used; later calls return the
     * same list.
     */
    var cachedTaxes: ArrayList<Tax>? = null

    var taxesWithAllItems: ArrayList<Tax>? = null

    var isReadOnly = false

    /**
     * Sent with the reference edit page request when hasAddresses is true; customerReferenceId is
     * sent only when this is empty.
     */
    var contactReferenceId: String? = null

    var customerReferenceId: String? = null

    /**
     * Set once by fetchEditPageDetails when the intent brought line items.
     */
    var isLineItemsUpdated = false

    /**
     * Sends request 696 only while autocompleteItems is null and properties can be shown; the
     * answer fills autocompleteItems.
     */
    fun loadProperties() {
        if (canShowProperty() && autocompleteItems == null) {
            ApiRequestHelper.sendRequest(mAPIRequestController, 696)
        }
    }

    /**
     * A non-blank filter reads active_taxes with that value, otherwise all taxes. The first result
     * is cached and returned for every later filter; for example, getTaxes("x") after
     * getTaxes(null) returns the unfiltered list.
     */
    fun getTaxes(filterBy: String?): ArrayList<Tax>? {
        if (cachedTaxes == null) {
            val tableName = if (!filterBy.isNullOrBlank()) {
                "active_taxes"
            } else {
                "taxes"
            }
            cachedTaxes = mDataBaseAccessor.getObjectArrayFromDB(tableName, entityID = filterBy) as ArrayList<Tax>?
        }
        return cachedTaxes
    }

    /**
     * India only. Bills always qualify; other modules need the invoice income TDS preference and a
     * new invoice, a bill of supply or a debit note.
     */
    fun isIncomeTdsEnabled(): Boolean {
        return if(version == Version.india){
            if(moduleName == "bills"){
                true
            } else {
                mSharedPreference.getBoolean("is_income_tds_enabled_in_invoice",false) &&
                        (isNewInvoice() || isBillOfSupply() || isDebitNote())
            }
        } else {
            false
        }
    }

    /**
     * Without module-wise approval, compares with the sales or purchase approval type preference
     * (default "default"); with it, compares with the module's own type.
     */
    fun isApprovalType(approvalType: String): Boolean {
        if (!PreferenceUtil.isModuleWiseApprovalEnabled(mSharedPreference)) {
            val approvalTypeKey = if (isSales) {
                "sales_approval_type"
            } else {
                "purchase_approval_type"
            }
            return approvalType == mSharedPreference.getString(approvalTypeKey, "default")
        }
        return approvalType == PreferenceUtil.getModuleApprovalType(mSharedPreference, moduleName)
    }

    /**
     * Picks one page request. A credit note from a sales return posts the sales return id, plus
     * any json, as 413. hasAddresses posts the contact or customer reference id as 15 to a
     * module-specific edit page path. Anything else sends a plain 413. The 413 and 15 answers go
     * to loadTransactionPageJson unless sales return items are offered.
     */
    fun fetchEditPageDetails(json: String?) {
        val params = HashMap<String, Any?>()
        params["module"] = moduleName
        if (isCreditNoteFromSalesReturn()) {
            params["form_data"] = hashMapOf("salesreturn_id" to salesReturnId)
            if (StringUtils.isNotEmpty(json)) {
                params["json"] = json
            }
            ApiRequestHelper.sendPostRequest(
                mAPIRequestController,
                413,
                additionalParams = buildQueryParams(),
                module = APIUtil.getModulePath(moduleName),
                urlPath = buildFromSourceParam(),
                dataHash = params
            )
        } else if (hasAddresses()) {
            // The contact reference id is preferred; the customer reference id is sent only when
            // it is empty, even if that one is null too.
            val referenceId = contactReferenceId
            val referenceParams = if (!TextUtils.isEmpty(referenceId)) {
                hashMapOf("contact_reference_id" to referenceId)
            } else {
                hashMapOf("customer_reference_id" to customerReferenceId)
            }
            params["json"] = JSONObject(referenceParams as Map<*, *>).toString()
            ApiRequestHelper.sendPostRequest(
                mAPIRequestController,
                15,
                additionalParams = buildQueryParams(),
                urlPath = when (moduleName) {
                    "salesorder" -> "salesordereditpage"
                    "estimates" -> "estimateeditpage"
                    else -> "invoiceeditpage"
                },
                dataHash = params
            )
        } else {
            ApiRequestHelper.sendRequest(
                mAPIRequestController,
                413,
                additionalParams = buildQueryParams(),
                module = APIUtil.getModulePath(moduleName),
                urlPath = buildFromSourceParam(),
                dataHash = params
            )
        }
        // The progress bar is shown on every path; intent line items are marked as taken only
        // once.
        mView?.showProgressBar(true, true)
        if (!isLineItemsUpdated) {
            if (StringUtils.hasItems(lineItems)) {
                isLineItemsUpdated = true
                mView?.showProgressBar(true, true)
            }
        }
    }

    /**
     * Retainer invoices follow the retainer tax gate. Otherwise a bill of supply carries no tax,
     * and neither do Indian sales under the composition scheme.
     */
    fun isTaxApplicable(): Boolean {
        if (moduleName == "retainer_invoices") {
            return FeatureGates.isRetainerTaxSupported(mSharedPreference)
        }
        return !isBillOfSupply() && (version != Version.india || !isSales || !isCompositionSchemeEnabled() ||
                version == Version.canada || version == Version.southafrica)
    }

    /**
     * Reads branches with the transaction's location id passed as the lookup's entity id.
     */
    fun getBranches(): ArrayList<LocationDetails>? {
        return mDataBaseAccessor.getObjectArrayFromDB(
            "branches",
            entityID = transactionDetails?.location_id
        ) as ArrayList<LocationDetails>?
    }

    fun getTransactionNumberSeries(): ArrayList<AutoNumberGenerationGroup>? {
        return mDataBaseAccessor.getObjectArrayFromDB("transaction_number_series") as ArrayList<AutoNumberGenerationGroup>?
    }

    /**
     * Retainers use the same gate as isTaxApplicable; otherwise no bill of supply and no
     * composition scheme in any edition. Tax automation must also be supported.
     */
    fun isTaxAutomationApplicable(): Boolean {
        val isApplicable = if (moduleName == "retainer_invoices") {
            FeatureGates.isRetainerTaxSupported(mSharedPreference)
        } else {
            !isBillOfSupply() && !isCompositionSchemeEnabled()
        }
        return isApplicable && isTaxAutomationSupported()
    }

    /** The Mexico CFDI relation (reference) types, stored beside the CFDI usages. */
    @Suppress("UNCHECKED_CAST")
    fun getCFDIReferenceTypes(): ArrayList<CFDIUsageAndReferenceType>? =
        mDataBaseAccessor.getObjectArrayFromDB("cfdi_reference_type") as? ArrayList<CFDIUsageAndReferenceType>

    /** The payment status of the invoice a credit note is raised from (its status, e.g. "paid"). */
    val paymentStatus: String?
        get() = transactionDetails?.status

    /** Whether the India organisation has GST configured (the same flag PreferenceUtil.isGstConfigured reads). */
    val gstEnabled: Boolean
        get() = mSharedPreference.getBoolean("is_gst_configured", false)

    /**
     * Reads cfdi_usage on each call. When the contact has a tax regime, only usages listing that
     * regime remain, and a usage without a supported list is dropped.
     */
    fun getCFDIUsageList(): ArrayList<CFDIUsageAndReferenceType>? {
        val cfdiUsages = mDataBaseAccessor.getObjectArrayFromDB("cfdi_usage") as ArrayList<CFDIUsageAndReferenceType>?
        // Only the usages that support the contact's tax regime are offered
        return if (StringUtils.isNotEmpty(contactDetails?.tax_regime)) {
            cfdiUsages?.filter {
                it.supported_tax_regimes?.contains(contactDetails?.tax_regime) == true
            }?.toCollection(ArrayList())
        } else {
            cfdiUsages
        }
    }

    /**
     * Loads on demand; while the result stays null, each call queries again.
     */
    fun getTransactionSettings(): TransactionSettings? {
        if (transactionSettings == null) {
            loadTransactionSettings()
        }
        return transactionSettings
    }

    /**
     * Purchases always use the billing address, whatever the preference says.
     */
    fun isTaxBasedOnShippingAddress(): Boolean {
        return getTaxAutomationAddressPreference() == "shipping" && isSales
    }

    /**
     * Combines where the tax address is with whether a registration number is known: domestic
     * gives home_reg or home_unreg, otherwise overseas_reg or overseas_unreg. Purchases pass true
     * to isDomesticAddress, so the billing country decides; a blank country counts as domestic.
     */
    fun getTaxRegistrationType(): String {
        val hasTaxRegistrationNumber = StringUtils.isNotEmpty(getTaxRegistrationNumber())
        return if (isDomesticAddress(!isSales)) {
            if (hasTaxRegistrationNumber) "home_reg" else "home_unreg"
        } else {
            if (hasTaxRegistrationNumber) "overseas_reg" else "overseas_unreg"
        }
    }

    /**
     * Cached per presenter from contact_unbilled_bills_ids for the current contact; the 561 answer
     * and page loading remove ids already billed.
     */
    fun getUnbilledBillIds(): ArrayList<String>? {
        if (gstTreatments == null) {
            gstTreatments = mDataBaseAccessor.getObjectArrayFromDB(
                "contact_unbilled_bills_ids",
                entityID = contactDetails?.contact_id
            ) as ArrayList<String>?
        }
        return gstTreatments
    }

    fun isTaxAutomationSuspended(): Boolean {
        return mSharedPreference.getBoolean("is_tax_automation_suspended", false)
    }

    /**
     * A non-blank contact number wins. Otherwise a tax-registered organisation falls back to the
     * transaction's number, and an unregistered one returns the contact's blank or null value.
     */
    fun getTaxRegistrationNumber(): String? {
        return contactDetails?.tax_reg_no?.takeIf(String::isNotBlank) ?: if (versionLazy.value){
            transactionDetails?.tax_reg_no
        } else {
            contactDetails?.tax_reg_no
        }
    }

    /**
     * True when module settings prefer entity-level override and the sales or purchase preference
     * allows it, or when an edited transaction already carries entity-level override.
     */
    fun isEntityTaxOverride(): Boolean {
        val transactionSettings = getTransactionSettings()
        val taxOverridePreference = transactionSettings?.taxOverridePreference ?: ""
        val isTaxOverride =
            if (taxOverridePreference == "entity_level") {
                if (isSales) {
                    PreferenceUtil.isEntityTaxOverrideEnabled(mSharedPreference)
                } else {
                    PreferenceUtil.isEntityTaxOverrideSet(mSharedPreference)
                }
            } else {
                false
            }
        return isTaxOverride
                || editMode && transactionDetails?.taxOverridePreference == "entity_level"
    }

    /**
     * Cached once; the 8 answer replaces it.
     */
    fun getCurrencyList(): ArrayList<Currency>? {
        if (currencies == null) {
            currencies = mDataBaseAccessor.getObjectArrayFromDB("currencies") as ArrayList<Currency>?
        }
        return currencies
    }

    /**
     * The view's location wins over the transaction's; all active line item locations for it are
     * read on each call.
     */
    fun getLineItemLocations(): ArrayList<WarehouseLocation>? {
        val locationId = mView?.getLocationDetails()?.location_id ?: transactionDetails?.location_id

        return mDataBaseAccessor.getObjectArrayFromDB(
            "all_active_line_item_locations",
            entityID = locationId
        ) as ArrayList<WarehouseLocation>?
    }

    fun isMultiLocationEnabled(): Boolean {
        return PreferenceUtil.isLocationTrackingEnabled(mSharedPreference)
    }

    /**
     * The index must be inside the list; without a list the result is null.
     */
    fun getCurrency(index: Int): Currency? {
        return getCurrencyList()?.get(index)
    }

    /**
     * Matches the exact tax name Zero Rate and returns the first match's id, or null.
     */
    fun getZeroRateTaxId(): String? {
        return getTaxes(null)?.firstOrNull {
            it.tax_name == "Zero Rate"
        }?.tax_id
    }

    /**
     * The quick create invoice does not count as an invoice here.
     */
    fun isInvoiceOrBill(): Boolean {
        return !isVellaTor && (moduleName == "invoices" || moduleName == "bills")
    }

    /**
     * The quick create invoice keeps only mandatory custom fields.
     */
    fun getCustomFields(): ArrayList<CustomField>? {
        var customFields = mDataBaseAccessor.getObjectArrayFromDB("custom_fields", entityID = moduleName) as ArrayList<CustomField>?
        if (isVellaTor) {
            customFields = customFields?.filterTo(ArrayList()) { it.is_mandatory }
        }
        return customFields
    }

    /**
     * Cast on first use; initializeDetails, loadTransactionPageJson and updateLineItemsView read
     * the discount account name from it.
     */
    private val discountAccountHandler: Lazy<DiscountAccountSource> = lazy { lazyInitializerValue.value as DiscountAccountSource }

    /**
     * Recomputes isGoodsAvailable only where reverse charge applies: South Africa counts goods or
     * capital goods, other editions only goods.
     */
    fun refreshGoodsAvailability(runValidation: Boolean) {
        transactionDetails?.apply {
            val oldGoodsAvailable = isGoodsAvailable
            if (isReverseChargeApplicable()) {
                isGoodsAvailable = when (version) {
                    Version.southafrica -> {
                        productLineItems?.find { it.product_type == "goods" || it.product_type == "capital_goods" } != null
                    }
                    else -> productLineItems?.find { it.product_type == "goods" } != null
                }
            }
            val newGoodsAvailable = isGoodsAvailable
            // With validation, a UK or EU purchase under non_eu that has just gained goods has its
            // line taxes reset.
            if ((version == Version.uk || version == Version.eu) && runValidation && !oldGoodsAvailable && newGoodsAvailable && !isSales && tax_treatment == "non_eu") {
                resetLineItemTaxes()
            }
        }
    }

    /**
     * Uses the same field choice as isTransactionDateActive but reads the mandatory flag; a
     * missing field gives false.
     */
    fun isTransactionDateMandatory(): Boolean {
        val fieldName = if (moduleName == "bills") "txn_value_date" else "txn_posting_date"
        return getEntityFields()?.firstOrNull { it.field_name == fieldName }.run {
            this?.is_mandatory ?: false
        }
    }

    /**
     * Retainer invoices use the contact's active projects, or its unbilled ones when there are
     * none, or an empty list. Other modules read customer_projects for the contact.
     */
    fun getProjects(): ArrayList<Project>?{
        return if (moduleName == "retainer_invoices") {
            if (contactDetails?.active_projects.isNullOrEmpty()) {
                (contactDetails?.unbilled_projects)
            } else {
                (contactDetails?.active_projects)
            } ?: ArrayList()
        } else mDataBaseAccessor.getObjectArrayFromDB("customer_projects", entityID = contactDetails?.contact_id) as ArrayList<Project>?
    }

    /**
     * Runs only when the configuration lists supported item types. It recomputes whether every
     * line is supported; with runValidation, a change from supported to unsupported resets the
     * line taxes.
     */
    fun updateRcmApplicability(runValidation: Boolean) {
        transactionDetails?.apply {
            val isRCMApplicableOldValue = isRCMApplicableForItemType
            val reverseChargeConfiguration = getReverseChargeConfiguration(false)
            if (!reverseChargeConfiguration?.supportedItemTypes.isNullOrEmpty()) {
                isRCMApplicableForItemType = areLineItemsReverseChargeSupported()
                if (runValidation && isRCMApplicableOldValue && !isRCMApplicableForItemType) {
                    resetLineItemTaxes()
                }
            }
        }
    }

    /**
     * India sales with tax flow whose treatment is overseas, business_sez or sez_developer.
     */
    fun isSezTransaction() = version == Version.india && isCreditNoteFlow && isSales && (transactionDetails?.tax_treatment == "overseas" || transactionDetails?.tax_treatment == "business_sez" || transactionDetails?.tax_treatment == "sez_developer")

    @JvmName("getDateFormatOrEmpty")
    fun getDateFormat(): String = dateFormat.orEmpty()

    /**
     * Replaces any existing details with an empty object that carries the last page's rounding,
     * the module, kept attachments and the discount account, then applies the intent's property
     * where allowed.
     */
    fun initializeDetails() {
        transactionDetails = Details().also {
            it.transaction_rounding_type = lastSelectedId
            it.roundingIncrement = roundingIncrement
            it.roundingMode = roundingMode
            it.mModule = moduleName
            it.documents = attachments
            it.discount_account_id = discountAccountHandler.value.getAccountName()
        }
        applyPropertyToDetails()
    }

    /**
     * True only for the quick create invoice and sales receipts.
     */
    fun isSalesOrReceipt() = isVellaTor || moduleName == "sales_receipt"

    /**
     * Returns the user's default line item location, else the first one, else null.
     */
    fun getDefaultWarehouseLocation(): WarehouseLocation? {
        val warehouseLocations = getLineItemLocations()
        var warehouse = warehouseLocations?.firstOrNull { it.isUserDefaultLineItemLocation }
        if(warehouse == null)
            warehouse = warehouseLocations?.getOrNull(0)
        return warehouse
    }

    /**
     * Without module-wise approval, reads the sales or purchase approval flag; with it, reads the
     * module's own setting.
     */
    fun isApprovalEnabled() = if (!PreferenceUtil.isModuleWiseApprovalEnabled(mSharedPreference)) if (isSales) mSharedPreference.getBoolean("is_sales_approval_enabled", false) else mSharedPreference.getBoolean("is_purchase_approval_enabled", false) else PreferenceUtil.isApprovalEnabledForModule(mSharedPreference, moduleName)

    /**
     * Copies a contact or reference page into the form: it marks preferred gateways, and sets
     * hasInvoices, the contact and the indirect TDS flag. invalidateCache chooses the follow-up.
     * True refreshes the contact text and discount visibility. False runs the TelriFen update in
     * the background, clears associated contact persons and asks for shipping party tax info. A
     * null page does nothing.
     */
    fun applyEditPage(editPage: TransactionEditPage?, invalidateCache: Boolean) {
        editPage?.apply {
            this.default_payment_gateways?.let { list ->
                paymentGateways?.let {
                    val payGateways = ArrayList<PaymentGateway>()
                    it.forEach { paymentGateway ->
                        paymentGateway.isDefault = false
                        // Each gateway takes the first preferred match by name; gateways the page
                        // does not list stay non-default, and PayPal also takes additional_field1.
                        for (detailsPaymentGateway in list) {
                            if (paymentGateway.gateway_name == detailsPaymentGateway.gateway_name && detailsPaymentGateway.is_prefered_gateway) {
                                paymentGateway.isDefault = true
                                if (paymentGateway.gateway_name == "paypal") {
                                    paymentGateway.additional_field1 = detailsPaymentGateway.additional_field1
                                }
                                break
                            }
                        }
                        payGateways.add(paymentGateway)
                    }
                    paymentGateways = payGateways
                }
            }
            this@CreateTransactionPresenter.hasInvoices = !this.invoices.isNullOrEmpty()
            this@CreateTransactionPresenter.contactDetails = this.contact
            this@CreateTransactionPresenter.canShowIndirectTds = this.canShowIndirectTDS
            // Path used after a page load with a source, a debit note from an invoice, or an
            // address entry.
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
            mView?.hideProgress()
        }
    }

    /**
     * Cached once, ordered by _id.
     */
    fun getDepositAccounts(): ArrayList<Account>? {
        if (accounts == null) {
            accounts = mDataBaseAccessor.getObjectArrayFromDB("deposit_accounts", orderBy = "_id") as? ArrayList<Account>
        }
        return accounts
    }

    /**
     * Needs the isMessageHidden extra plus a billing or shipping address extra.
     */
    fun hasAddresses() = isMessageHidden && (!TextUtils.isEmpty(billingAddress) || !TextUtils.isEmpty(shippingAddress))

    var selectedId: String? = null

    /**
     * Parses the edit page and copies the module's object into transactionDetails, usually with
     * the contact and its addresses, then adjusts taxes for the edition. The details must be set
     * before goods availability, reverse charge and property are applied, and applyEditPage,
     * fetchCreditNoteItems and updateLineItemsView run last. A null page skips the module step,
     * but the view is still refreshed.
     */
    fun loadTransactionPageJson(json: String) {
        val gsonBuilder = c_2.a(json, "json")
        val moduleName = moduleName
        val transactionPage: TransactionEditPage? =
            f4_2.b(moduleName, TransactionEditPage::class.java, gsonBuilder, TransactionEditPage::class.java)
                .fromJson(json, TransactionEditPage::class.java)
        // When item codes are supported but none are stored, request 695 asks for them; its answer
        // only hides the progress bar.
        if (PreferenceUtil.getItemCode(mSharedPreference).isSupported) {
            val itemCodeValues = mDataBaseAccessor.getObjectArrayFromDB("item_code_values") as? ArrayList<*>
            if (itemCodeValues.isNullOrEmpty()) {
                mAPIRequestController.sendRequest(695)
                mView?.setEditMode(true, true)
            }
        }
        val editMode = editMode
        val sourceModule = sourceModule
        if (transactionPage != null) {
            when (moduleName) {
                "delivery_challan" -> {
                    // Delivery challans take the page's raltatra object and only the contact's
                    // shipping address.
                    transactionDetails = transactionPage.raltatra
                    transactionPage.contact?.let { contact ->
                        contactDetails = contact
                        transactionDetails?.shipping_address = contact.shipping_address
                    }
                }
                "invoices" -> {
                    // An invoice takes its details, attachments, the partial payment flag and the
                    // contact's two addresses.
                    transactionDetails = transactionPage.invoice
                    updateAttachments(transactionPage)
                    cachedFlag = transactionPage.is_partial_payment_allowed
                    transactionPage.contact?.let { contact ->
                        contactDetails = contact
                        transactionDetails?.billing_address = contact.billing_address
                        transactionDetails?.shipping_address = contact.shipping_address
                    }
                    hasInvoices = !transactionPage.invoices.isNullOrEmpty()
                    // An invoice made from an estimate keeps the id of the estimate it was
                    // invoiced from, when the page names one.
                    when (sourceModule) {
                        "estimates" -> {
                            if (StringUtils.isNotEmpty(transactionPage.invoiced_estimate_id)) this@CreateTransactionPresenter.transactionDetails?.invoiced_estimate_id = transactionPage.invoiced_estimate_id
                        }
                    }
                    // Only a debit note made from an invoice keeps the reference invoice of the
                    // page.
                    if (isDebitNote()) {
                        if (sourceModule == "invoices") {
                            referenceInvoiceDetails = transactionPage.reference_invoice
                        }
                    }
                    // Invoices made from expenses, projects or bills copy the contact's tax,
                    // currency and addresses through applyContactDetails.
                    when (sourceModule) {
                        "expenses", "projects", "bills" -> {
                            contactDetails?.let {
                                applyContactDetails(contactDetails)
                            }
                        }
                    }
                    transactionPage.invoice?.bankAccountDetails?.bankAccountID?.let {
                        transactionDetails?.bankAccountID = it
                    }
                    // Lines already on the invoice are removed from the contact's unbilled
                    // expenses and the cached unbilled bill ids, so they are not offered again.
                    transactionDetails?.productLineItems?.forEach { productItem ->
                        if (StringUtils.isNotEmpty(productItem.expense_id)) {
                            contactDetails?.unbilled_expense_ids?.remove(productItem.expense_id)
                        }
                        if (StringUtils.isNotEmpty(productItem.bill_id)) {
                            getUnbilledBillIds()?.remove(productItem.bill_id)
                        }
                    }
                }
                "purchase_order" -> {
                    // Purchase orders take only the contact's billing address.
                    transactionDetails = transactionPage.purchaseorder
                    updateAttachments(transactionPage)
                    transactionPage.contact?.let { contact ->
                        transactionDetails?.billing_address = contact.billing_address
                        contactDetails = contact
                        // Contact's tax treatment is applied only when the transaction carries none of its own
                        if (transactionDetails?.gst_treatment.isNullOrBlank() && transactionDetails?.tax_treatment.isNullOrBlank()) {
                            applyContactDetails(contactDetails)
                        }
                    }
                    // With a delivery customer, the current delivery address is kept as
                    // customerDeliveryAddress and a company address is chosen: the one matching
                    // the default warehouse location when locations are on, otherwise the primary
                    // one, otherwise the first. No stored addresses leave null.
                    if (!TextUtils.isEmpty(transactionDetails?.delivery_customer_id)) {
                        transactionDetails?.let { it.customerDeliveryAddress = it.delivery_address }
                        val deliveryAddresses = mDataBaseAccessor.getObjectArrayFromDB(
                            "delivery_address",
                            "companyID=?",
                            arrayOf(DensityUtils.getCompanyId()),
                            null,
                            "_id ASC"
                        ) as? ArrayList<Address>
                        val selectedLocationId = if (PreferenceUtil.isLocationEnabled(mSharedPreference)) {
                            getDefaultWarehouseLocation()?.locationId
                        } else ""
                        if (!selectedLocationId.isNullOrBlank()) {
                            transactionDetails?.delivery_address = deliveryAddresses?.find { it.address_id == selectedLocationId || it.location_id == selectedLocationId }
                        } else {
                            transactionDetails?.delivery_address = deliveryAddresses?.find { it.is_primary } ?: deliveryAddresses?.elementAtOrNull(0)
                        }
                    }
                }

                "bills" -> {
                    // Bills take their details, attachments, contact and linked purchase orders.
                    transactionDetails = transactionPage.bill
                    transactionPage.isBillReconciliationViolated
                    updateAttachments(transactionPage)
                    transactionPage.contact?.let { contact ->
                        contactDetails = contact
                    }
                    // A missing purchase order list becomes an empty one, so the matching below
                    // never meets null.
                    transactionPage.purchaseorder_details.let {
                        purchaseOrderDetails = it ?: arrayListOf()
                    }
                    // Links each line item to its purchase order, PO line item and receive
                    transactionDetails?.productLineItems?.forEach { lineItem ->
                        val purchaseorderId = lineItem.purchaseorder_id
                        val purchaseorderItemId = lineItem.purchaseorder_item_id
                        val receiveId = lineItem.receive_id

                        // Only lines with a purchase order id are matched; a missing PO line or
                        // receive match leaves that field null.
                        if (!purchaseorderId.isNullOrEmpty()) {
                            val poObject = purchaseOrderDetails.find { it.purchaseorderId == purchaseorderId }

                            if (poObject != null) {
                                lineItem.matchedPO = poObject

                                val poItem = poObject.lineItems?.find { it.lineItemId == purchaseorderItemId }
                                lineItem.matchedPOLineItem = poItem

                                lineItem.matchedReceive = poObject.receives?.find { it.receive_id == receiveId }
                            }
                        }
                    }

                    // Inventory lines receive the page's warehouse list when it has at least one
                    // entry.
                    if (transactionDetails != null) {
                        val warehouseArrayList = transactionPage.warehouses
                        if ((warehouseArrayList?.size ?: 0) > 0) {
                            transactionDetails?.productLineItems?.forEach {
                                if (it.item_type == "inventory") {
                                    it.warehouses = warehouseArrayList
                                }
                            }
                        }
                    }
                    // Bills set the contact again here, together with its billing and shipping
                    // addresses.
                    transactionPage.contact?.let { contact ->
                        contactDetails = contact
                        transactionDetails?.billing_address = contact.billing_address
                        transactionDetails?.shipping_address = contact.shipping_address
                    }
                }

                "estimates" -> {
                    transactionDetails = transactionPage.estimate
                    updateAttachments(transactionPage)
                    transactionPage.contact?.let { contact ->
                        contactDetails = contact
                        transactionDetails?.billing_address = contact.billing_address
                        transactionDetails?.shipping_address = contact.shipping_address
                    }
                }

                "credit_notes" -> {
                    transactionDetails = transactionPage.creditnote
                    transactionPage.contact?.let { contact ->
                        contactDetails = contact
                        transactionDetails?.billing_address = contact.billing_address
                        transactionDetails?.shipping_address = contact.shipping_address
                    }
                    // For a credit note made from an invoice, each batch's returned quantity
                    // starts at the invoiced quantity, on lines that track batches.
                    if (moduleName == "credit_notes" && sourceModule == "invoices") {
                        transactionDetails?.productLineItems?.forEach {
                            if (it.track_batch_number) {
                                it.batches?.forEach { batch ->
                                    batch.in_quantity = batch.invoiced_quantity
                                }
                            }
                        }
                    }
                }
                "vendor_credits" -> {
                    // Vendor credits take the contact but none of its addresses.
                    transactionDetails = transactionPage.vendor_credit
                    transactionPage.contact?.let { contact ->
                        contactDetails = contact
                    }
                }
                "sales_receipt" -> {
                    transactionDetails = transactionPage.sales_receipt_details
                    transactionPage.contact?.let { contact ->
                        contactDetails = contact
                        transactionDetails?.billing_address = contact.billing_address
                        transactionDetails?.shipping_address = contact.shipping_address
                    }
                }

                "recurring_invoices" -> {
                    // Recurring invoices also keep the partial payment flag and the bank account
                    // of the page.
                    transactionDetails = transactionPage.recurring_invoice
                    cachedFlag = transactionPage.is_partial_payment_allowed
                    transactionPage.recurring_invoice?.let {
                        it.bankAccountDetails?.bankAccountID?.let { bankId ->
                            transactionDetails?.bankAccountID = bankId
                        }
                    }
                    transactionPage.contact?.let { contact ->
                        contactDetails = contact
                        transactionDetails?.billing_address = contact.billing_address
                        transactionDetails?.shipping_address = contact.shipping_address
                    }
                }

                "salesorder" -> {
                    transactionDetails = transactionPage.salesorder
                    updateAttachments(transactionPage)
                    transactionPage.contact?.let { contact ->
                        contactDetails = contact
                        transactionDetails?.billing_address = contact.billing_address
                        transactionDetails?.shipping_address = contact.shipping_address
                    }
                    hasInvoices = !transactionPage.invoices.isNullOrEmpty()
                }

                "retainer_invoices" -> {
                    // Retainer invoices take only the contact's billing address.
                    transactionDetails = transactionPage.retainerinvoice
                    transactionPage.contact?.let { contact ->
                        contactDetails = contact
                        transactionDetails?.billing_address = contact.billing_address
                    }
                    when (sourceModule) {
                        "estimates" -> {
                            // From an estimate, the retainer is linked to the estimate and takes
                            // the contact's values.
                            transactionDetails?.estimate_id = transactionPage.estimate?.estimate_id
                            contactDetails?.let {
                                applyContactDetails(contactDetails)
                            }
                        }
                        "projects" -> {
                            // A retainer made from a project may arrive without details, so empty
                            // ones are created before the project id is set.
                            if (transactionDetails == null) {
                                initializeDetails()
                            }
                            transactionDetails?.project_id = transactionPage.project?.project_id
                            contactDetails?.let {
                                applyContactDetails(contactDetails)
                            }
                        }
                    }
                }

            }

            // The stored tax_override list is loaded only when editing or cloning, Avalara is off,
            // override is allowed, the details prefer entity level, and no list is present yet.
            if (!isAvalaraTaxSource && isTaxOverrideSupported() == true) {
                if (editMode || isClone) {
                    if (transactionDetails?.taxOverrideList == null) {
                        if (transactionDetails?.taxOverridePreference == "entity_level") {
                            transactionDetails?.taxOverrideList = mDataBaseAccessor.getObjectArrayFromDB("tax_override") as? ArrayList<Tax>
                        }
                    }
                }
            }

            // Gulf editions decide tax support by date: the transaction date, or today built in
            // the form's format and converted to the standard form when none is set.
            if (version == Version.uae || version == Version.saudiarabia || version == Version.bahrain || version == Version.oman || version == Version.qatar || version == Version.kuwait) {
                val date = transactionDetails?.date
                // Falls back to today's date when the transaction has none
                val taxDate = if (date.isNullOrBlank()) {
                    val calendar = Calendar.getInstance()
                    DateUtil.convertToStandardDate(
                        DensityUtils.buildDate(
                            calendar.get(Calendar.YEAR),
                            calendar.get(Calendar.MONTH),
                            calendar.get(Calendar.DATE),
                            dateFormat
                        ), getDateFormat()
                    )
                } else {
                    transactionDetails?.date ?: ""
                }
                updateTaxSupport(taxDate)
            }

            if (version == Version.oman) {
                defaultTaxId = transactionPage.defaultTaxId

            }

            // With tax automation, the first line whose one-time tax info has an id supplies that
            // info to the details.
            if (isTaxAutomationSupported()) {
                transactionDetails?.apply {
                    oneTimeLineItemTaxInfo = productLineItems?.firstOrNull { StringUtils.isNotEmpty(it.oneTimeLineItemTaxInfo?.id) }?.oneTimeLineItemTaxInfo
                }
            }
            // Both run without validation, so loading a page never resets line taxes.
            refreshGoodsAvailability(false)
            updateRcmApplicability(false)
            applyPropertyToDetails()
            val isSales = isSales
            // Purchases under the South African overseas treatment, or the Bahrain GCC and non_gcc
            // treatments, open the discard dialog.
            if (shouldShowTaxTreatmentWarning() && !isSales) {
                when (version) {
                    Version.southafrica -> {
                        if (transactionDetails?.tax_treatment.equals("overseas"))
                            mView?.showDiscardDialog()
                    }
                    Version.bahrain -> {
                        if (transactionDetails?.tax_treatment.equals("gcc_vat_registered") || transactionDetails?.tax_treatment.equals("gcc_vat_not_registered")
                            || transactionDetails?.tax_treatment.equals("non_gcc")
                        )
                            mView?.showDiscardDialog()
                    }
                    else -> {}
                }
            }

            // When reverse charge is required and supported (checked after a reload) and the
            // document has it applied, each line's reverse charge tax goes into tempTaxId. In the
            // other branch, purchases with tax flow in the listed editions put it directly in
            // tax_id, with the UK using its VAT variant.
            if (isReverseChargeApplicable(true, true)) {
                if (transactionDetails?.is_reverse_charge_applied == true) {
                    transactionDetails?.productLineItems?.forEachIndexed { _, item ->
                        item.tempTaxId = item.reverse_charge_tax_id
                        item.tax_name = item.reverse_charge_tax_name
                    }
                }
            } else if (!isSales && isCreditNoteFlow) {
                if (version == Version.india || version == Version.uk || version == Version.uae || version == Version.saudiarabia ||
                    version == Version.bahrain || version == Version.southafrica || version == Version.us || version == Version.oman
                ) {
                    if (transactionDetails?.is_reverse_charge_applied == true) {
                        if (version == Version.uk) {
                            transactionDetails?.productLineItems?.forEachIndexed { _, item ->
                                item.tax_id = item.reverse_charge_vat_id
                                item.tax_name = item.reverse_charge_vat_name
                            }
                        } else {
                            transactionDetails?.productLineItems?.forEachIndexed { _, item ->
                                item.tax_id = item.reverse_charge_tax_id
                                item.tax_name = item.reverse_charge_tax_name
                            }
                        }
                    }
                }
                // India purchases use the source of supply as the place of supply. UK and EU
                // purchases under a treatment other than uk or home_country park the acquisition
                // VAT (with goods) or the reverse charge VAT in tempTaxId and clear tax_id.
                when (version) {
                    Version.india -> transactionDetails?.let {
                        it.place_of_supply = it.source_of_supply
                    }

                    Version.uk, Version.eu -> {
                        if (StringUtils.isNotEmpty(transactionDetails?.tax_treatment) && !transactionDetails?.tax_treatment.equals("uk") &&
                            !transactionDetails?.tax_treatment.equals("home_country")
                        ) {
                            transactionDetails?.productLineItems?.forEachIndexed { _, item ->
                                if (transactionDetails?.isGoodsAvailable() == true) {
                                    item.tempTaxId = item.acquisition_vat_id
                                    item.tax_name = item.acquisition_vat_name

                                } else {
                                    item.tempTaxId = item.reverse_charge_vat_id
                                    item.tax_name = item.reverse_charge_vat_name

                                }
                                item.tax_id = ""
                            }
                        }
                    }
                    else -> {}
                }
            }

            // An edited transaction takes Avalara from its own tax_source and keeps its TDS and
            // TCS ids in notes and pendingFilter.
            if (editMode) {
                transactionDetails?.let { details ->
                    isAvalaraTaxSource = details.tax_source == "avalara" && isSales
                    if (StringUtils.isNotEmpty(transactionDetails?.tds_tax_id)) {
                        notes = transactionDetails?.tds_tax_id
                    }
                    if (StringUtils.isNotEmpty(transactionDetails?.tcs_tax_id)) {
                        pendingFilter = transactionDetails?.tcs_tax_id
                    }
                }
            }
            val contactDetails = contactDetails
            // Kenya copies the contact's taxable flag and formatted treatment onto the details.
            if (contactDetails != null && version == Version.kenya) {
                transactionDetails?.apply {
                    is_taxable = contactDetails.is_taxable ?: false
                    tax_treatment_formatted = contactDetails.tax_treatment_formatted
                }
            }
            this.transactionDetails?.mModule = moduleName
            // Rounding and TDS values are kept on the presenter so initializeDetails can reuse
            // them after a reset.
            lastSelectedId = transactionPage.transaction_rounding_type
            roundingIncrement = transactionPage.roundingIncrement
            roundingMode = transactionPage.roundingMode
            canShowTds = transactionPage.can_show_tds
            canShowIndirectTds = transactionPage.canShowIndirectTDS
            defaultTdsId = transactionPage.default_tds_id
            // A page without a discount account takes the handler's account name.
            if (transactionDetails?.discount_account_id.isNullOrBlank()) {
                transactionDetails?.discount_account_id = discountAccountHandler.value.getAccountName()
            }
        }
        mView?.onRefreshRequested()
        val source = source
        // applyEditPage runs with invalidateCache true for entries with a source extra, for debit
        // notes made from invoices, and for address entries.
        if (StringUtils.isNotEmpty(source) || (isDebitNote() && sourceModule == "invoices") || hasAddresses()) {
            applyEditPage(transactionPage, true)
        }
        // Editing fetches credit note item prices, for credit notes only, and runs the item
        // TelriFen update in the background.
        if (editMode) {
            fetchCreditNoteItems(transactionDetails?.date, transactionDetails?.location_id, false)
            val contactTags = contactDetails?.tags
            if (PreferenceUtil.isItemTelriFenEnabled(mSharedPreference)) {
                BackgroundTasks.runInBackground {
                    updateItemTelriFen(false, contactTags)
                }
            }
            mView?.showEmptyState()
        }
        // Asks for shipping party tax info whenever a contact is set; the address is updated only
        // when the entry has a source.
        if (contactDetails != null) {
            updateShippingAddressPreference(source != null)
        }
        // Bulk create without stored unit conversions requests them (416); the answer only hides
        // the progress bar.
        if (isBulkCreate) {
            val unitConversionsList = mDataBaseAccessor.getObjectArrayFromDB("item_unit_conversions") as? ArrayList<*>
            if (unitConversionsList.isNullOrEmpty()) {
                mAPIRequestController.sendRequest(416, null, "&include_unit_conversions=true")
                mView?.setEditMode(true, true)
            }
        }
        mView?.resetFields()
        if (hasAddresses()) mView?.showSupplyDate()
        updateLineItemsView()
    }

    /**
     * A second details object, separate from transactionDetails; getTransactionDetails,
     * applyTaxDetails, getDiscountType, hasBillItemIds and resetLineItemTaxes work on this one.
     */
    var mTransactionDetails: Details? = null

    /**
     * clearPendingTaxUpdate turns this off and calls setEditMode(false, true) on the view.
     */
    var mIsDraft: Boolean = false

    var mEntityFieldList: ArrayList<EntityFields>? = null

    var mAppliedBillIds: ArrayList<String>? = null

    fun getTransactionDetails(): Details? {
        return mTransactionDetails
    }

    /**
     * Invoices and recurring invoices whose sub module is bill_of_supply.
     */
    fun isBillOfSupply(): Boolean {
        return (moduleName == "invoices" || moduleName == "recurring_invoices") && documentSubType == "bill_of_supply"
    }

    /**
     * Copies a tax lookup answer into mTransactionDetails: default purchase taxes per edition,
     * then, when modifyAllItems is set and lines exist, each line's taxes. The 529 handler passes
     * the reverse charge applied, reverse charge changed and shipping details required flags as
     * the last three arguments.
     */
    fun applyTaxDetails(
        itemTaxDetails: ItemTaxDetails,
        modifyAllItems: Boolean,
        cacheSelectedGccTaxType: Boolean,
        onTaxFetchSuccess: Boolean,
        rewriteShippingDetails: Boolean
    ) {
        mTransactionDetails?.defaultTaxID = itemTaxDetails.default_tax_id
        // Kenya purchases, and Bahrain purchases with tax on, store the default purchase tax and
        // prefer its exemption code over the sales one.
        if ((version == Version.kenya || (version == Version.bahrain) && isTaxSettingEnabled) && !isSales) {
            mTransactionDetails?.defaultPurchaseTaxID =
                itemTaxDetails.default_purchase_tax_id
            mTransactionDetails?.defaultPurchaseTaxExemptionCode =
                if (StringUtils.isNotEmpty(itemTaxDetails.default_purchase_tax_exemption_code)) itemTaxDetails.default_purchase_tax_exemption_code else itemTaxDetails.default_tax_exemption_code
        } else if (version == Version.canada) {
            // Canada stores the sales exemption code for sales; for purchases it stores the
            // purchase code and, in also, the default purchase tax id.
            mTransactionDetails?.defaultPurchaseTaxExemptionCode =
                if (isSales) itemTaxDetails.default_tax_exemption_code else itemTaxDetails.default_purchase_tax_exemption_code.also {
                    mTransactionDetails?.defaultPurchaseTaxID = itemTaxDetails.default_purchase_tax_id
                }
        } else if (version == Version.southafrica && !isSales) {
            mTransactionDetails?.defaultPurchaseTaxID = itemTaxDetails.default_purchase_tax_id
        }
        mTransactionDetails?.productLineItems?.let {
            // Lines change only when all items are to be modified and at least one exists;
            // onDataLoaded is sent only on this path.
            if (modifyAllItems && it.isNotEmpty()) {
                if (isTaxAutomationSupported()) {
                    it.forEachIndexed { index, lineItem ->
                        val lineItemDetails =
                            itemTaxDetails.item_taxes?.find { itemDetails -> itemDetails.order == index }
                        if (lineItemDetails == null) {
                            val taxInfo = TaxInformation()
                            taxInfo.id = ""
                            taxInfo.defaultTaxExemptionId = ""
                            taxInfo.defaultTaxExemptionCode = ""
                            taxInfo.type = itemTaxDetails.default_tax_type
                            taxInfo.percentage = itemTaxDetails.default_tax_percentage
                            taxInfo.isTaxFetchSuccess = itemTaxDetails.isTaxFetchSuccess
                            taxInfo.taxFetchErrorMessages = itemTaxDetails.taxFetchErrorMessages
                            lineItem.taxInformation = taxInfo
                            lineItem.tax_id = ""
                            lineItem.tax_exemption_code = ""
                            lineItem.tax_type = itemTaxDetails.default_tax_type
                            lineItem.tax_percentage = itemTaxDetails.default_tax_percentage
                        } else {
                            lineItemDetails.taxInformation?.let {
                                val taxInformation = TaxInformation()
                                taxInformation.id = lineItemDetails.tax_id
                                taxInformation.defaultTaxExemptionId = lineItemDetails.tax_exemption_id
                                taxInformation.defaultTaxExemptionCode = lineItemDetails.tax_exemption_code
                                taxInformation.type = lineItemDetails.tax_type
                                taxInformation.percentage = lineItemDetails.tax_percentage
                                taxInformation.isTaxFetchSuccess = itemTaxDetails.isTaxFetchSuccess
                                taxInformation.taxFetchErrorMessages = itemTaxDetails.taxFetchErrorMessages
                                lineItem.taxInformation = taxInformation
                            }
                            // Purchases take the purchase tax id; the exemption code prefers the
                            // entry's own code.
                            lineItem.tax_id = if (isSales.not()) lineItemDetails.purchase_tax_id else lineItemDetails.tax_id
                            lineItem.tax_exemption_code = lineItemDetails.tax_exemption_code ?: if (isSales.not()) lineItemDetails.default_purchase_tax_exemption_code else lineItemDetails.tax_exemption_code
                            lineItem.tax_type = lineItemDetails.tax_type
                            lineItem.tax_percentage = lineItemDetails.tax_percentage
                            lineItem.taxExemptionCertificateNo = lineItemDetails.taxExemptionCertificateNo
                            val reverseCharge = getReverseChargeConfiguration(true)
                            // When reverse charge is required on a purchase, the entry's purchase
                            // tax fields are blanked after the line has copied them, so only the
                            // answer object changes.
                            if (reverseCharge?.isReverseChargeRequired == true && isSales.not()) {
                                lineItemDetails.purchase_tax_id = ""
                                lineItemDetails.default_purchase_tax_exemption_id = ""
                                lineItemDetails.default_purchase_tax_exemption_code = ""
                            }
                        }
                    }
                    // Shipping charge tax fields are rewritten only when the request asked for
                    // shipping details.
                    if (rewriteShippingDetails) {
                        mTransactionDetails?.shipping_charge_tax_id = itemTaxDetails.shippingChargeTaxId
                        mTransactionDetails?.shipping_charge_tax_name = itemTaxDetails.shippingChargeTaxName
                        mTransactionDetails?.shipping_charge_tax_exemption_code = itemTaxDetails.shippingChargeTaxExemptionCode
                    }
                } else {
                    // Without automation, entries match by item id. A line with an item id and a
                    // match takes the sales or purchase fields and stops. Other lines take the
                    // answer's defaults: Kenya purchases the purchase defaults, all others the
                    // sales defaults.
                    it.forEach { lineItem ->
                        val lineItemDetails =
                            itemTaxDetails.item_taxes?.find { itemDetails -> itemDetails.item_id == lineItem.item_id }
                        lineItemDetails?.also {
                            if (!lineItem.item_id.isNullOrBlank()) {
                                if (isSales) {
                                    lineItem.tax_id = it.tax_id
                                    lineItem.tax_name = it.tax_name
                                    lineItem.tax_percentage = it.tax_percentage
                                    lineItem.tax_type = it.tax_type
                                    lineItem.tax_exemption_code = it.tax_exemption_code
                                    lineItem.isReverseChargeApplied = it.isReverseChargeApplicable
                                    return@forEach
                                }
                                lineItem.tax_id = it.purchase_tax_id
                                lineItem.tax_name = it.purchase_tax_name
                                lineItem.tax_percentage = it.purchase_tax_percentage
                                lineItem.tax_type = it.purchase_tax_type
                                lineItem.tax_exemption_id = it.default_purchase_tax_exemption_id
                                lineItem.tax_exemption_code = it.default_purchase_tax_exemption_code
                                lineItem.isReverseChargeApplicable = it.isReverseChargeApplicable

                                return@forEach
                            }
                        }
                        if (version == Version.kenya && !isSales) {
                            lineItem.tax_exemption_id = itemTaxDetails.default_purchase_tax_exemption_id
                            lineItem.tax_name = itemTaxDetails.default_purchase_tax_name
                            lineItem.tax_percentage = itemTaxDetails.default_purchase_tax_percentage
                            lineItem.tax_id = itemTaxDetails.default_purchase_tax_id
                        } else {
                            lineItem.tax_exemption_id = itemTaxDetails.default_tax_exemption_id
                            lineItem.tax_name = itemTaxDetails.default_tax_name
                            lineItem.tax_percentage = itemTaxDetails.default_tax_percentage
                            lineItem.tax_id = itemTaxDetails.default_tax_id
                        }
                        lineItem.tax_type = itemTaxDetails.default_tax_type
                    }

                }

                // After a fetch flagged as successful, taxes are either parked in tempTaxId
                // (keeping one already parked) or moved back. Moving back clears tax_id under the
                // GCC treatments.
                if (onTaxFetchSuccess) {
                    mTransactionDetails
                        ?.productLineItems?.forEach {
                        if (cacheSelectedGccTaxType) {
                            it.tempTaxId = if(TextUtils.isEmpty(it.tempTaxId)) it.tax_id else it.tempTaxId
                            it.tax_id = ""
                        } else {
                            it.tempTaxId = ""
                            it.tax_id = if (mTransactionDetails?.tax_treatment == "gcc_vat_registered" ||
                                mTransactionDetails?.tax_treatment == "gcc_vat_not_registered" ||
                                mTransactionDetails?.tax_treatment == "non_gcc"
                            ) "" else it.tax_id
                        }
                    }
                }

                mView?.onDataLoaded()
            }
        }
    }

    /**
     * The transaction's own discount type wins over the module setting. For purchases a blank
     * value becomes entity_level, while sales may return null.
     */
    fun getDiscountType(): String? {
        val discountType = if (mTransactionDetails?.discount_type.isNullOrEmpty()) {
            getTransactionSettings()?.discount_type
        } else {
            mTransactionDetails?.discount_type
        }

        return if (isSales) {
            discountType
        } else {
            discountType.takeIf { it.isNullOrBlank().not() } ?: "entity_level"
        }
    }

    /**
     * Invoices with bill linking only; returns true at the first product line that carries a bill
     * item id.
     */
    fun hasBillItemIds(): Boolean {
        if (moduleName == "invoices" && PreferenceUtil.isBillLinkingEnabled(
                mSharedPreference
            )
        ) {
            mTransactionDetails?.productLineItems?.forEach {
                if (StringUtils.isNotEmpty(it.bill_item_id)) {
                    return true
                }
            }
        }
        return false
    }

    fun clearPendingTaxUpdate() {
        if (mIsDraft) {
            mIsDraft = false
            mView?.setEditMode(false, true)
        }
    }

    /** Returns list of options for discount types. */
    fun getDiscountTypeOptions(): List<Pair<Int, String>> {
        val discountTypeOptions = ArrayList<Pair<Int, String>>()
        // Sales get no options. Purchases get transaction and line level, plus multi discount when
        // that preference is on.
        if (isSales.not()) {
            discountTypeOptions.add(
                Pair(
                    R.string.discount_type_transaction_level,
                    "entity_level"
                )
            )
            discountTypeOptions.add(
                Pair(
                    R.string.discount_type_line_item_level,
                    "item_level"
                )
            )
            if (mSharedPreference.getBoolean("is_multi_discount_enabled", false)) {
                discountTypeOptions.add(
                    Pair(
                        R.string.zb_multi_discount,
                        "multi_discount"
                    )
                )
            }
        }
        return discountTypeOptions
    }

    fun isUkTaxEnabled(): Boolean {
        return (version == Version.uk && PreferenceUtil.isUkTaxPrefEnabled(mSharedPreference))
    }

    /**
     * Clears tax_id and tempTaxId on every line of mTransactionDetails; what else is cleared
     * depends on the edition's ordinal.
     */
    fun resetLineItemTaxes() {
        // Branches on the ordinal of the Version constant
        when (version.ordinal) {
            // This ordinal also clears the exemption and GST treatment codes.
            6 -> {
                mTransactionDetails?.productLineItems?.forEach {
                    it.tax_id = ""
                    it.tempTaxId = ""
                    it.tax_exemption_code = ""
                    it.gst_treatment_code = ""
                }
            }
            // This ordinal also clears the exemption id, for purchases only.
            3 -> {
                mTransactionDetails?.productLineItems?.forEach {
                    it.tax_id = ""
                    it.tempTaxId = ""
                    if (!isSales) {
                        it.tax_exemption_id = ""
                    }
                }
            }
            // These ordinals also clear the exemption code.
            8, 9, 10, 11, 12, 13 -> {
                mTransactionDetails?.productLineItems?.forEach {
                    it.tax_id = ""
                    it.tempTaxId = ""
                    it.tax_exemption_code = ""
                }
            }

            else -> {
                // Every other edition also clears exemption fields for purchases under automation,
                // and turns reverse charge off.
                mTransactionDetails?.productLineItems?.forEach {
                    it.tax_id = ""
                    it.tempTaxId = ""
                    if (!isSales && isTaxAutomationSupported()) {
                        it.tax_exemption_id = ""
                        it.tax_exemption_code = ""
                    }
                    it.isReverseChargeApplied = false
                }
            }
        }
    }

    var selectedTaxId: String? = null

    /**
     * For a projects source this text replaces project_id in the page query; purchase orders with
     * multi select also append it.
     */
    var projectQueryParam: String? = null

    /**
     * Sent as is_inclusive_tax for bills made from purchase receives or purchase orders; the
     * setter's JVM name is renamed.
     */
    @set:JvmName("setIsInclusiveTaxValue")
    var isInclusiveTax = false

    /**
     * Builds the page query, always starting with formatneeded=true, followed by the edited id,
     * clone source, contact, late fee, type, source parent id, document ids and clone flag.
     * Example: a new credit note from invoice 55 with a kit partial return gives
     * "&formatneeded=true&invoice_id=55&is_kit_partial_return=true".
     */
    fun buildQueryParams(): String {
        var query = "&formatneeded=true"
        if (StringUtils.isNotEmpty(referenceId)) {
            query += "&${getModuleIdKey()}=$referenceId"
        }
        // A clone also sends referenceId2 under the module's id key.
        if (isClone && StringUtils.isNotEmpty(referenceId2)) {
            query += "&${getModuleIdKey()}=$referenceId2"
        }
        if (StringUtils.isNotEmpty(contactId)) {
            query += "&contact_id=$contactId"
        }
        if (documentSubType == "late_fee") {
            query += "&type=late_fee"
        }
        val typeQueryParam = this.typeQueryParam
        if (StringUtils.isNotEmpty(typeQueryParam)) {
            query += typeQueryParam
        }
        // The key of the parent id depends on the source module; a source that is not listed adds
        // nothing.
        if (!TextUtils.isEmpty(salesReturnId)) {
            query += when (sourceModule) {
                "invoices" -> {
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
                    if (isProgressInvoiceEnabled) {
                        estimateQuery += "&progress_billing_type=$progressBillingType"
                        estimateQuery += "&progress_billing_value=$progressBillingValue"
                    }
                    estimateQuery
                }
                "bills" -> {
                    // A vendor credit made from a bill uses the single bill_id key; others use
                    // bill_ids, and invoices also add the bill customer and a from-bill flag.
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
        // Purchase orders with multi select append the project query text when it is not blank.
        if (moduleName == "purchase_order" && allowsMultiSelect && !projectQueryParam.isNullOrBlank()) {
            query += projectQueryParam ?: ""
        }
        return query
    }

    /**
     * The UK reads the CIS role, other editions the construction tax rule. "both" covers sales and
     * purchases, "subcontractor" covers sales and "contractor" covers purchases. Only the UK and
     * Germany qualify, and the page must allow TDS. Example: UK, subcontractor, a bill → false.
     */
    fun isContractorTaxApplicable(): Boolean {
        // The UK stores the CIS role, other regions store the construction tax rule
        val role: String = if (version == Version.uk) {
            mSharedPreference.getString("cis_role", "")
                ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String")
        } else {
            mSharedPreference.getString("construction_tax_rule", "")
                ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String")
        }

        val isRoleApplicable = role.isNotEmpty() &&
                (role == "both" || isSales && role == "subcontractor" || !isSales && role == "contractor")
        return (version == Version.uk || version == Version.germany) && canShowTds && isRoleApplicable
    }

    /**
     * For the five listed modules, when TrackingHelper reports outgoing storage, gives the line
     * new empty storage, serial number and batch lists, replacing any it had.
     */
    fun initializeLineItemCollections(lineItem: LineItem) {
        if (TrackingHelper.isOutgoingStorage(moduleName, null)) {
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

    /**
     * Requests the contact's page (414) with the module in the data hash; the answer goes to
     * applyEditPage without invalidating the cache.
     */
    fun getContactDetails(contactID: String) {
        val params = HashMap<String, Any?>()
        params["module"] = moduleName
        val url = "&contact_id=$contactID&formatneeded=true"
        mAPIRequestController.sendRequest(414, null, url, null, null, null, params, APIUtil.getModulePath(moduleName), 0)
        mView?.setEditMode(true, true)
    }

    /**
     * Joins path parts without separators: clone, request items, contact, then source. Example: a
     * cloned invoice made from a sales order gives "forclonefromsalesorder"; a debit note made
     * from an invoice adds nothing for its source.
     */
    fun buildFromSourceParam(): String {
        return buildString {
            val currentModuleName = moduleName
            if (isClone && currentModuleName != "sales_receipt") {
                append("forclone")
            }
            if (currentModuleName == "purchase_order" && allowsMultiSelect && !purchaseRequestItemIds.isNullOrBlank()) {
                append("fromrequesteditems")
            }
            if (StringUtils.isNotEmpty(contactId)) {
                if (currentModuleName == "sales_receipt" && source == "from_contact_details") {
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

    /**
     * India: debit notes, or credit notes with tax flow. Saudi Arabia: the preference flag plus a
     * debit or credit note and tax flow. Every other edition: false.
     */
    fun isTaxAmountEditable(): Boolean = when (version) {
        Version.india -> isDebitNote() || moduleName == "credit_notes" && isCreditNoteFlow
        Version.saudiarabia -> isPreferenceFlagSet() && (isDebitNote() || moduleName == "credit_notes") && isCreditNoteFlow
        else -> false
    }

    private var salesPersonList: ArrayList<CommonDetails>? = null

    /**
     * The tax selection mode. isIncludeTaxAutomated needs it to be "automated", and
     * saveTransaction sends it as the tax mode.
     */
    var calculationMode: String? = null

    /**
     * Posts the form as request 560: the query carries mail, numbering, quick create, batch
     * payment and parent id flags, and the body comes from constructJsonString plus edit and
     * source values. Without details nothing is sent.
     */
    fun saveTransaction() {
        val detail = transactionDetails ?: return
        val updateQuery = StringBuilder("&formatneeded=true")

        if (moduleName == "salesorder" ||
            moduleName == "invoices" ||
            moduleName == "estimates" ||
            moduleName == "purchase_order" ||
            moduleName == "customer_advance" ||
            moduleName == "payments_received" ||
            moduleName == "invoice_payment" ||
            moduleName == "retainer_payment") {
            // The can_send_in_mail flag goes only with the listed modules.
            updateQuery.append("&can_send_in_mail=").append(detail.can_send_in_mail)
        }
        if (detail.isIgnoreAutoNumberGeneration && moduleName != "sales_receipt") {
            updateQuery.append("&ignore_auto_number_generation=true")
        }
        val shouldShowLockedFeature = mView?.shouldShowLockedFeature() ?: false
        // The quick create flag is sent for invoices when locked features are shown and a payment
        // form or mode is set, and always for the quick create invoice.
        if ((shouldShowLockedFeature && (StringUtils.isNotEmpty(detail.payment_form) || StringUtils.isNotEmpty(detail.payment_mode))) || isVellaTor) {
            if (moduleName == "invoices") {
                updateQuery.append("&is_quick_create=true")
            }
        }
        if (moduleName == "invoices" || isVellaTor) {
            if (StringUtils.isEnabledValue(detail.batchPayments) && version != Version.mx) {
                updateQuery.append("&batch_payments=" + detail.isBatchPayments)
            }
        }
        // Parent invoice and bill ids are sent only when isApprovalRequired is true, which holds
        // whenever approvals are off.
        if (moduleName == "credit_notes" && sourceModule == "invoices") {
            if (StringUtils.isNotEmpty(detail.invoice_id) && isApprovalRequired()
            ) {
                updateQuery.append("&invoice_id=").append(detail.invoice_id)
            }
        }
        if (moduleName == "vendor_credits" && sourceModule == "bills") {
            if (StringUtils.isNotEmpty(detail.bill_id) && isApprovalRequired()
            ) {
                updateQuery.append("&bill_id=").append(detail.bill_id)
            }
        }

        // Request item ids count only for purchase orders with multi select; the parent id is then
        // sent as the purchase request id. Example: " a1, ,b2" splits into [a1, b2].
        var currentOriginId = if (moduleName == "purchase_order" && allowsMultiSelect && StringUtils.isNotEmpty(purchaseRequestItemIds)) {
            purchaseRequestItemIds
        } else {
            null;
        }

        var currentReturnId = if (currentOriginId != null && StringUtils.isNotEmpty(salesReturnId)) {
            salesReturnId
        } else {
            null
        }

        val parsedOriginIds = currentOriginId?.split(",")?.map { it.trim() }?.filter { it.isNotBlank() }

        // Retainers show tax only when supported and the organisation's edition allows it
        val isRetainerTaxSupported = mSharedPreference.getBoolean("is_retainer_tax_supported", false)
        val isRetainersShowTax = isRetainerTaxSupported && when (PreferenceUtil.getVersion(mSharedPreference)) {
            Version.global, Version.global_moss -> true
            Version.india -> PreferenceUtil.isTaxRegistered(mSharedPreference) && !PreferenceUtil.isCompositeSchemeOrg(mSharedPreference)
            Version.uk -> TaxPreferenceUtil.isVatRegistered(mSharedPreference)
            Version.germany -> PreferenceUtil.isTaxRegistered(mSharedPreference)
            Version.saudiarabia -> TaxPreferenceUtil.isVatRegistered(mSharedPreference)
            Version.mx -> PreferenceUtil.isTaxRegistered(mSharedPreference)
            else -> false
        }

        val transactionJson: HashMap<String, Any?> = HashMap(detail.constructJsonString(
            version = version,
            isTaxRegistered = isCreditNoteFlow,
            isAvalaraEnabled = isAvalaraTaxSource,
            module = moduleName,
            isShipmentChargeTaxApplicable = isTaxApplicable() || isShippingChargeTaxApplicable(),
            prefs = mSharedPreference,
            isRetainerTaxTreatmentSupported = isRetainersShowTax,
            isRCMSupported = getReverseChargeConfiguration(false)?.isReverseChargeSupported ?: false,
            isCustomerAccountingSupported = getReverseChargeConfiguration(false)?.isReverseChargeRequired ?: false,
            canSendContactPersons = isTaxEnabled(),
            taxMode = calculationMode,
            isTaxAutomationSupported = isTaxAutomationSupported(),
            isDispatchAddressSupported = isIndiaTdsEnabled,
            purchaseRequestId = currentReturnId,
            purchaseRequestItemIdsByOrder = parsedOriginIds,
            supplyDateRequestParams = SupplyDateRequestParams(isSupplyDateActive, isServicePeriodEnabled()),
            isPropertySupported = canShowProperty()
        ))

        // isEdit needs both edit mode and a non-blank transaction id.
        transactionJson["isEdit"] = editMode && !detail.transactionID.isBlank()
        transactionJson["module"] = moduleName
        transactionJson["source"] = source
        transactionJson["contact_id"] = detail.contact_id
        transactionJson["sub_source"] = customParams

        // A credit note made from a sales return also sends the sales return id as form data.
        if (isCreditNoteFromSalesReturn()) {
            transactionJson["form_data"] = mapOf("salesreturn_id" to salesReturnId)
        }

        ApiRequestHelper.sendPostRequest(
            mAPIRequestController,
            560,
            detail.transactionID,
            updateQuery.toString(),
            null,
            null,
            null,
            transactionJson,
            APIUtil.getModulePath(moduleName)
        )
        mView?.setEditMode(true, true)
    }

    /**
     * Loaded once per presenter, so every active or mandatory check sees the same field settings
     * until a new presenter is made.
     */
    fun getEntityFields(): ArrayList<EntityFields>? {
        if (entityFieldList == null) {
            entityFieldList = mDataBaseAccessor.getObjectArrayFromDB(
                "entity_fields",
                null,
                null,
                null,
                null,
                "$moduleName"
            ) as? ArrayList<EntityFields>
        }
        return entityFieldList
    }

    /**
     * A credit note from the sales_return source with a parent id. It changes the page request,
     * the 413 error path, the 413 answer and the save body.
     */
    fun isCreditNoteFromSalesReturn(): Boolean {
        return moduleName == "credit_notes" && sourceModule == "sales_return" && StringUtils.isNotEmpty(salesReturnId)
    }

    /**
     * Works the line item taxes out again through the contract's per-version tax step; a change
     * coming from the customer counts as a changed tax value.
     */
    fun refreshLineItemTaxes(isFromCustomer: Boolean) {
        applyTaxTreatment(this, isFromCustomer)
    }

    /** Returnable items are offered only for a credit note made from a sales return. */
    fun canShowSalesReturnItems(): Boolean = isCreditNoteFromSalesReturn()

    /**
     * Only the automated mode is pushed to the lines; other modes leave each line's own mode as it
     * was.
     */
    fun setTaxSelectionMode(mode: String) {
        calculationMode = mode
        if (calculationMode == "automated") {
            transactionDetails?.productLineItems?.forEach { it.taxSelectionMode = "automated" }
        }
    }

    /**
     * The tax source setting is a comma-separated list that must contain sales or purchase for
     * this side, and tax flow and automation must be on. Example: "sales,purchase" with a bill →
     * true; "sales" with a bill → false.
     */
    fun isTaxAutomationSupported(): Boolean {
        val module = if (isSales) "sales" else "purchase"
        val taxSources = PreferenceUtil.getTaxSourceSetting(mSharedPreference).split(",")
        return taxSources.contains(module) && isCreditNoteFlow && PreferenceUtil.isTaxAutomationEnabled(mSharedPreference)
    }

    /**
     * A null module returns an empty key at once, and unknown modules also get an empty key.
     */
    fun getModuleIdKey(): String {
        return when (moduleName ?: return "") {
            "bills" -> "bill_id"
            "invoices" -> "invoice_id"
            "credit_notes" -> "creditnote_id"
            "estimates" -> "estimate_id"
            "delivery_challan" -> "raltatra_id"
            "purchase_order" -> "purchaseorder_id"
            "sales_receipt" -> "sales_receipt_id"
            "salesorder" -> "salesorder_id"
            "vendor_credits" -> "vendor_credit_id"
            "retainer_invoices" -> "retainerinvoice_id"
            "recurring_invoices" -> "recurring_invoice_id"
            else -> ""
        }
    }

    /**
     * Branch tax settings decide when they are in use; otherwise the organisation preference does.
     */
    fun isCompositionSchemeEnabled(): Boolean {
        return if (isBranchTaxEnabled()) {
            getBranchTaxSettings()?.is_registered_for_composite_scheme == true
        } else {
            mSharedPreference.getBoolean("is_composition_scheme_enabled", false)
        }
    }

    /**
     * India excludes out_of_scope and non_gst_supply; other editions always apply.
     */
    fun isTaxTreatmentApplicable(): Boolean {
        return if (version == Version.india) {
            transactionDetails?.tax_treatment != "out_of_scope" && transactionDetails?.tax_treatment != "non_gst_supply"
        } else true
    }

    /**
     * Sends request 147 with the two flags in the data hash; the 147 handler reads them back, with
     * defaults of recalculate true and manual change false.
     */
    fun fetchItemRates(
        itemId: String?,
        fromDate: String?,
        shouldRecalculate: Boolean,
        isCurrencyChanged: Boolean
    ) {
        val postBodyParams: HashMap<String, Any> = java.util.HashMap()
        postBodyParams["should_recalculate_item_rates"] = shouldRecalculate
        postBodyParams["is_currency_changed_manually"] = isCurrencyChanged
        ApiRequestHelper.sendRequest(
            mAPIRequestController,
            147,
            itemId,
            "&from_date=$fromDate&formatneeded=true",
            dataHash = postBodyParams
        )
        mView?.setEditMode(true, true)
    }

    /**
     * Reloads the exchange rate of [currencyId] for [date] (as the currency spinner does on a new
     * currency); the answer comes back on request 147 and is set on the form.
     */
    fun refreshTransaction(currencyId: String, date: String?, shouldRecalculate: Boolean, isCurrencyChanged: Boolean = false) {
        fetchItemRates(currencyId, date, shouldRecalculate, isCurrencyChanged)
    }

    /**
     * Uses the shipping country only when tax follows the shipping address and isShipping is
     * false; otherwise the billing country. A blank country counts as domestic.
     */
    fun isDomesticAddress(isShipping: Boolean): Boolean {
        val orgCountryId = PreferenceUtil.getOrganizationCountryId(mSharedPreference)
        val countryId = if (isTaxBasedOnShippingAddress() && !isShipping) {
            transactionDetails?.shipping_address?.countryId
        } else {
            transactionDetails?.billing_address?.countryId
        }

        return orgCountryId == countryId || countryId.isNullOrBlank()
    }

    /**
     * Checks the view's formatted date: the preference flag, the cutoff date, and a valid tax
     * registration on that date.
     */
    fun isValidForSubmit(): Boolean {
        val dateStr = mView?.getFormattedDate(true) ?: ""
        return isPreferenceFlagSet()
                && isCreatedAfterCutoffDate(dateStr)
                && TransactionTaxHelper.isTaxRegistrationValid(mSharedPreference, mDataBaseAccessor, dateStr)
    }

    /**
     * Loaded once from gcc_countries.
     */
    fun getGccCountries(): ArrayList<Emirates>? {
        if (gccCountries == null) {
            gccCountries = mDataBaseAccessor.getObjectArrayFromDB("gcc_countries") as? ArrayList<Emirates>
        }
        return gccCountries
    }

    /**
     * UK: all purchases, and sales when UK tax is on. South Africa: purchases under overseas with
     * the organisation feature. Bahrain: purchases with its reverse charge. EU: purchases. Every
     * other edition: false.
     */
    fun isReverseChargeApplicable(): Boolean {
        return when (version) {

            Version.uk -> {
                !isSales || isUkTaxEnabled()
            }

            Version.southafrica -> {
                isOrgFeatureEnabled() && !isSales && transactionDetails?.tax_treatment == "overseas"
            }

            Version.bahrain -> {
                isBahrainReverseChargeEnabled() && !isSales
            }

            Version.eu -> !isSales

            else -> false
        }
    }

    val defaultTaxType: String
        get() = run {
            PreferenceUtil.getDefaultTaxType(mSharedPreference)
        }

    /**
     * Reads the table on every call, without caching.
     */
    fun getGstReasons(): ArrayList<GSTReason>? {
        @Suppress("UNCHECKED_CAST")
        return mDataBaseAccessor.getObjectArrayFromDB("gst_reasons") as ArrayList<GSTReason>?
    }

    /**
     * Needs the feature in InvoiceFeatureAccess, the stored flag (false when absent) and an
     * invoice.
     */
    fun isEarlyPaymentDiscountEnabled(): Boolean {
        if (InvoiceFeatureAccess.enabledFeatures.contains("early_payment_discount")) {
            val sharedPreferences = mSharedPreference
            // The flag is read through a lookup that dispatches on the requested value type
            val valueClass: KClass<*> = Boolean::class
            val isEnabled: Boolean = when (valueClass) {
                String::class -> sharedPreferences.getString("is_early_payment_discount_enabled", "") as Boolean
                Int::class -> sharedPreferences.getInt("is_early_payment_discount_enabled", -1) as Boolean
                Boolean::class -> sharedPreferences.getBoolean("is_early_payment_discount_enabled", false)
                Float::class -> sharedPreferences.getFloat("is_early_payment_discount_enabled", -1.0f) as Boolean
                Long::class -> sharedPreferences.getLong("is_early_payment_discount_enabled", -1L) as Boolean
                Set::class -> sharedPreferences.getStringSet("is_early_payment_discount_enabled", emptySet()) as Boolean
                else -> throw UnsupportedOperationException("Not yet implemented")
            }
            if (isEnabled && moduleName == "invoices") {
                return true
            }
        }
        return false
    }

    /**
     * Copies the contact's tax, currency, registration and address values into the details, or
     * nulls them all when contact is null. Clearing the contact also drops the cached unbilled
     * bill ids, gateways, applied bill ids and reverse charge configuration.
     */
    fun applyContactDetails(contactDetails: ContactDetails?) {
        transactionDetails?.apply {
            tax_id = contactDetails?.tax_id
            tax_name = contactDetails?.tax_name
            tax_exemption_code = contactDetails?.tax_exemption_code
            is_taxable = contactDetails?.is_taxable ?: false
            tax_authority_name = contactDetails?.tax_authority_name
            price_precision = contactDetails?.price_precision
            contact_name = contactDetails?.contact_name
            contact_id = contactDetails?.contact_id
            tax_treatment = contactDetails?.tax_treatment
            tax_treatment_formatted = contactDetails?.tax_treatment_formatted
            if (version == Version.india) {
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
            // A blank registration number is replaced by the indirect_tax_no registration detail
            // for tax registered organisations.
            tax_reg_no = contactDetails?.tax_reg_no.let { if(it.isNullOrBlank() && versionLazy.value) contactDetails?.registrationDetails?.get("indirect_tax_no") else it }
            // Place of supply source depends on the organization's edition
            when (version.ordinal) {
                6 -> place_of_supply = contactDetails?.place_of_contact
                8, 9, 10, 12 -> place_of_supply = contactDetails?.country_code
            }
            // The presenter's contact is cleared only while details exist.
            if (contactDetails == null) {
                this@CreateTransactionPresenter.contactDetails = null
            }
        }
        if (contactDetails == null) {
            gstTreatments = null
            paymentGateways = null
            appliedBillIds = null
            reverseChargeConfiguration = null
        }
    }

    fun isDebitNote(): Boolean {
        return moduleName == "invoices" && documentSubType == "debit_note"
    }

    /**
     * Locks apply only to invoices and credit notes with their lock preference. Then a new form is
     * locked, and so is an edited one whose status is among those listed.
     */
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

    /**
     * Editing with the preference flag, a date with valid tax registration on or after the cutoff,
     * and a status: invoices overdue, sent, paid or partially paid; credit notes closed or open.
     */
    fun isStatusActionable(): Boolean {
        if (isPreferenceFlagSet() && editMode) {
            if (!transactionDetails?.date.isNullOrEmpty() && TransactionTaxHelper.isTaxRegistrationValid(mSharedPreference, mDataBaseAccessor, transactionDetails?.date!!)) {
                if (isCreatedAfterCutoffDate(transactionDetails?.date!!)) {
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

    /**
     * Every error ends the view's edit state and clears a pending tax update first. Then: a sales
     * return credit note page error goes to the title, code 4110 on request 15 to showError, code
     * 110701 on an invoice to onSuccess, and request 134 makes the customer uneditable. Everything
     * else goes to handleNetworkError.
     */
    override fun notifyErrorResponse(symbol: Int?, responseObj: Any?, requestTag: String) {
        val responseHolder = responseObj as ResponseHolder
        var errorMessage = ""
        errorMessage = responseHolder.message
        var errorCodeInt = 0
        errorCodeInt = responseHolder.errorCode
        mView?.setEditMode(false, true)
        clearPendingTaxUpdate()

        if (symbol == 413 && isCreditNoteFromSalesReturn()){
            mView?.setTitle(errorMessage)
            return
        }
        if (symbol == 15 && errorCodeInt == 4110){
            mView?.showError(errorMessage)
            return
        }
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

    /**
     * Sent as the parent_module attribute when a save is tracked.
     */
    var parentModule: String? = null

    @JvmField var pendingStatus: String? = null

    @JvmField var isLoaded = false

    /** Whether the line action offers reordering (its label then reads "Reorder"; else "Remove"). */
    @JvmField var reorderEnabled = false

    /**
     * After a new save, this adds the voice invoice event; a null voiceInputMode is tracked as
     * full_invoice.
     */
    var isVoiceInvoice = false

    var voiceInputMode: String? = null

    /**
     * Handles each answer by request code. Most branches parse the JSON, update a cached list or
     * the details, and then notify the view.
     */
    override fun notifySuccessResponse(requestCode: Int?, obj: Any?) {
        val responseHolder = obj as ResponseHolder
        val jsonString = responseHolder.jsonString
        when (requestCode) {
            // Passes the first exchange rate and the flags sent with the request to the view.
            147 -> {
                // Only the first rate is used. A null or empty list gives a null rate to the view.
                val exchangeRates: ExchangeRate? = BaseAppDelegate.gson.fromJson<ExchangeRateArrayList>(
                    jsonString,
                    ExchangeRateArrayList::class.java
                ).exchangeRates?.getOrNull(0)
                val dataHash = responseHolder.dataHash
                val shouldRecalculateItemRates = (dataHash?.get("should_recalculate_item_rates") as? Boolean) ?: true
                val isCurrencyChangedManually = (dataHash?.get("is_currency_changed_manually") as? Boolean) ?: false
                mView?.setExchangeRate(exchangeRates, shouldRecalculateItemRates, isCurrencyChangedManually)
                mView?.showProgressBar(false, true)
                return
            }

            // Reloads the module settings from the database and refreshes the details;
            // non-recurring modules refresh their extra views too.
            50, 559 -> {
                loadTransactionSettings()
                mView?.refreshDetails()
                if (!moduleName.equals("recurring_invoices"))
                    mView?.updateNonRecurringViews()
                mView?.showProgressBar(false, true)
            }

            // Passes the downloaded file's path and uri from the data hash to the view.
            324, 482, 481, 480 -> {
                val dataHash = responseHolder.dataHash
                mView?.onFileReady(
                    dataHash?.get("filePath") as? String,
                    dataHash?.get("fileUri") as? String
                )
                return
            }

            // Results become spinner entries, with empty text for a missing label. No results
            // leave autocompleteItems null, so loadProperties may ask again.
            696 -> {
                val autocompleteList = BaseAppDelegate.gson.fromJson(jsonString, AutocompleteList::class.java)
                val results = autocompleteList.results
                var spinnerItems: ArrayList<CommonSpinnerObj>? = null
                if (results != null) {
                    val convertedItems = ArrayList<CommonSpinnerObj>()
                    for (autocompleteObj in results) {
                        val commonSpinnerObj = CommonSpinnerObj()
                        commonSpinnerObj.id = autocompleteObj.id
                        commonSpinnerObj.primaryText = autocompleteObj.text ?: ""
                        convertedItems.add(commonSpinnerObj)
                    }
                    spinnerItems = ArrayList()
                    spinnerItems.addAll(convertedItems)
                }
                autocompleteItems = spinnerItems
            }

            // The tax info is stored, then applied to the transaction, one after the other in the
            // handler's scope; an empty answer changes nothing.
            362 -> {
                val taxInfoResponse = BaseAppDelegate.gson.fromJson(jsonString, TaxInfoListResponse::class.java)
                val taxInfoList = taxInfoResponse.taxInfoList
                if (taxInfoList != null) {
                    // Store the tax info first, then apply it to the transaction
                    requireTaxInfoHandler().scope.launch {
                        requireTaxInfoHandler().persistTaxInfo(taxInfoList)
                        val dataHash = responseHolder.dataHash
                        updateShippingPartyTaxInfo(
                            if ((dataHash?.get("update_shipping_address") as? Boolean) == true) TaxInfoAction.UpdateDetails() else null
                        )
                    }
                }
            }

            // Without sales return items the answer is the edit page. Otherwise only items still
            // holding invoice line items are offered, and when none remain the JSON is read as a
            // page.
            413, 15 -> {
                if (!canShowSalesReturnItems()) {
                    loadTransactionPageJson(jsonString)
                    return
                }
                val salesreturnItems = BaseAppDelegate.gson.fromJson(
                    jsonString,
                    SalesReturnItemObj::class.java
                ).salesreturn_items
                // Only items that still have invoice line items can be returned
                var returnableItems: ArrayList<SalesReturnItems>? = null
                if (salesreturnItems != null) {
                    val filteredItems = ArrayList<SalesReturnItems>()
                    for (salesReturnItems in salesreturnItems) {
                        if (StringUtils.hasItems(salesReturnItems.invoice_line_items)) {
                            filteredItems.add(salesReturnItems)
                        }
                    }
                    returnableItems = filteredItems
                }
                if (returnableItems != null && returnableItems.isNotEmpty()) {
                    mView?.setSalesReturnItems(returnableItems)
                } else {
                    loadTransactionPageJson(jsonString)
                }
            }

            // Applies the contact page without invalidating the cache, then tells the view the
            // page was loaded.
            414 -> {
                applyEditPage(
                    f4_2.b(
                        moduleName, TransactionEditPage::class.java,
                        androidx.compose.animation.c_2.a(jsonString, "json"), TransactionEditPage::class.java
                    ).fromJson(jsonString, TransactionEditPage::class.java), false
                )
                mView?.onEditPageLoaded()
                mView?.refreshEditPage()
                return
            }

            695 -> mView?.showProgressBar(false, true)

            // States replace commonDetails only when present; the data hash goes to the region
            // list update.
            386 -> {
                val states = BaseAppDelegate.gson.fromJson(jsonString, States::class.java).states
                if (states != null) {
                    commonDetails = states
                    mView?.updateRegionList(responseHolder.dataHash)
                }
                mView?.showProgressBar(false, true)
            }

            267 -> {
                emirates = BaseAppDelegate.gson.fromJson(jsonString, EuCountryObj::class.java).results
                mView?.updateRegionList(null)
                mView?.showProgressBar(false, true)
            }

            // The invoices of the answer fill invoiceList through the list deserializer.
            558 -> {
                invoiceList = androidx.compose.animation.c_2.a(jsonString, "json")
                    .registerTypeAdapter(
                        InvoiceListObject::class.java,
                        TransactionListJsonDeserializer(InvoiceListObject::class.java, "invoices")
                    ).create().fromJson(jsonString, InvoiceListObject::class.java)
                    .invoices
                mView?.updateInvoiceList()
            }

            // Item rates go to the view with the date-change flag sent with the request.
            174 -> {
                val items: ArrayList<ItemDetails>? =
                    BaseAppDelegate.gson.fromJson(jsonString, ItemPriceLists::class.java).items
                val isDateChangeRequest =
                    (responseHolder.dataHash?.get("is_date_change_request") as? Boolean) == true
                if (items != null) {
                    mView?.setItemDetails(items, isDateChangeRequest)
                }
                mView?.showProgressBar(false, true)
            }

            441 -> {
                val contact: ContactDetails? = f4_2.b(
                    "customers", ContactDetailsObj::class.java,
                    androidx.compose.animation.c_2.a(jsonString, "json"), ContactDetailsObj::class.java
                ).fromJson(jsonString, ContactDetailsObj::class.java).contact
                contact?.shipping_address
            }

            560 -> {
                // Counts created invoices for the rating dialog in the invoice apps only
                if ("com.example.erp.retail" == "com.example.invoice" || "com.example.erp.retail" == "com.example.zsm") {
                    val dataHash = responseHolder.dataHash
                    if (dataHash?.get("module") == "invoices"
                        && mSharedPreference.getInt("invoice_creation_count_for_rating_dialog", 0) != -1
                    ) {
                        val creationCount = mSharedPreference.getInt("invoice_creation_count_for_rating_dialog", 0)
                        if (creationCount < (if ("com.example.erp.retail" == "com.example.invoice") 1 else 2)) {
                            mSharedPreference.edit()
                                .putInt("invoice_creation_count_for_rating_dialog", creationCount + 1).apply()
                        }
                    }
                }
                // Tracking attributes: source and parent module when present and, with automation,
                // the mode, country code and the verification status of the tax address.
                val attributes = HashMap<String, String>()
                if (StringUtils.isNotEmpty(source)) {
                    attributes["source"] = source ?: ""
                }
                if (StringUtils.isNotEmpty(parentModule)) {
                    attributes["parent_module"] = parentModule ?: ""
                }
                if (isTaxAutomationSupported()) {
                    attributes["tax_mode"] = calculationMode ?: ""
                    attributes["country_code"] = PreferenceUtil.getCountryCode(mSharedPreference)
                    if (PreferenceUtil.isAddressVerificationEnabled(mSharedPreference) && isTaxAutomationSupported()) {
                        val address: Address? = if (isTaxBasedOnShippingAddress()) {
                            transactionDetails?.shipping_address
                        } else {
                            transactionDetails?.billing_address
                        }
                        attributes["address_verification"] = address?.addressVerificationStatus ?: ""
                    }
                }
                TrackingUtils.trackEventWithAttributes(
                    if (editMode) "edit" else "create",
                    TransactionTaxHelper.getRelatedTableName(moduleName),
                    attributes
                )
                if (!editMode && isVoiceInvoice) {
                    TrackingUtils.trackEventWithAttributes(
                        "voice_invoice_created",
                        "voice_input",
                        hashMapOf("mode" to (voiceInputMode ?: "full_invoice"))
                    )
                }
                if ("com.example.erp.retail" == "com.example.invoice"
                    && moduleName == "invoices" && source != null
                    && source == "from_user_engagement_notification"
                ) {
                    TrackingUtils.trackEvent("create_invoice", "user_engagement_notification")
                }
                // The saved transaction goes to the view; the success message is shown unless the
                // intent hid it.
                val transactionObj = f4_2.b(
                    moduleName, TransactionObj::class.java,
                    androidx.compose.animation.c_2.a(jsonString, "json"), TransactionObj::class.java
                ).fromJson(jsonString, TransactionObj::class.java)
                if (!isMessageHidden) {
                    mView?.showSuccess(responseHolder.message)
                }
                mView?.onTransactionSaved(transactionObj.transaction)
            }

            // Reloads the terms so the new one is listed, then selects its label.
            111 -> {
                val paymentTerms: PaymentTerm? =
                    BaseAppDelegate.gson.fromJson(jsonString, PaymentTermObject::class.java).payment_terms
                val paymentTermsLabel = paymentTerms?.payment_terms_label
                loadPaymentTerms()
                mView?.updatePaymentTerm(paymentTermsLabel)
                mView?.showProgressBar(false, true)
                mView?.showSuccess(responseHolder.message)
            }

            // A new salesperson is set on the details when details exist; the list is reloaded
            // either way.
            329 -> {
                val salesPerson: SalesPerson? =
                    BaseAppDelegate.gson.fromJson(jsonString, SalesPersonObj::class.java).salespersons
                if (salesPerson != null) {
                    transactionDetails?.apply {
                        salesperson_id = salesPerson.salesperson_id
                        salesperson_name = salesPerson.salesperson_name
                    }
                }
                salesPersons = mDataBaseAccessor.getObjectArrayFromDB("sales_persons") as ArrayList<SalesPerson>?
                mView?.updateSalesPersons()
                mView?.showProgressBar(false, true)
                mView?.showSuccess(responseHolder.message)
            }

            638 -> {
                indirectTdsList = BaseAppDelegate.gson.fromJson(jsonString, IndirectTDS::class.java).results
                mView?.updateIndirectTdsList()
            }

            // The new merchant is set on the details when details exist; the list is reloaded
            // either way.
            399 -> {
                transactionDetails?.let { details ->
                    val merchant: Merchant? =
                        BaseAppDelegate.gson.fromJson(jsonString, MerchantObj::class.java).merchant
                    details.merchant_id = merchant?.merchant_id
                }
                merchants = mDataBaseAccessor.getObjectArrayFromDB("merchants") as ArrayList<Merchant>?
                mView?.updateMerchants()
                mView?.showProgressBar(false, true)
                mView?.showSuccess(responseHolder.message)
            }

            // Appends the answer invoice's lines to the details, then removes the chosen bills,
            // expenses or projects from the pending list named by the entity in the data hash, and
            // runs the matching view follow-up.
            561 -> {
                val invoice: Details? = f4_2.b(
                    moduleName, TransactionEditPage::class.java,
                    androidx.compose.animation.c_2.a(jsonString, "json"), TransactionEditPage::class.java
                ).fromJson(jsonString, TransactionEditPage::class.java).invoice
                val newLineItems = invoice?.line_items
                if (newLineItems != null) {
                    if (transactionDetails?.line_items == null) {
                        transactionDetails?.line_items = ArrayList()
                    }
                    transactionDetails?.line_items?.addAll(newLineItems)
                    mView?.refreshLineItems()
                    val entity = responseHolder.dataHash?.get("entity") as? String
                    val selectedEntityIds = responseHolder.dataHash?.get("selected_entity_ids") as? ArrayList<String>
                    // The selected entities are now on the transaction, so drop them from the pending lists
                    when (entity) {
                        "pms_applied_bills" -> {
                            selectedEntityIds?.forEach { selectedId ->
                                getAppliedBillIds()?.remove(selectedId)
                            }
                            mView?.resetForm()
                        }

                        "contact_unbilled_bills" -> {
                            selectedEntityIds?.forEach { selectedId ->
                                getUnbilledBillIds()?.remove(selectedId)
                            }
                            mView?.clearItems()
                        }

                        "contact_unbilled_expenses" -> {
                            selectedEntityIds?.forEach { selectedId ->
                                contactDetails?.unbilled_expense_ids?.remove(selectedId)
                            }
                            mView?.clearAttachments()
                        }

                        "contact_unbilled_projects" -> {
                            selectedEntityIds?.forEach { selectedId ->
                                contactDetails?.unbilled_projects?.removeAll { project: Project ->
                                    project.project_id == selectedId
                                }
                            }
                            mView?.finishActivity()
                        }
                    }
                }
                mView?.showProgressBar(false, true)
            }

            // When the request was for shipping charge tax, only the shipping charge fields
            // change; otherwise applyTaxDetails updates the lines. Canada also updates its tax
            // authorities.
            529 -> {
                val itemTaxesDetails: ItemTaxDetails? = f4_2.b(
                    "items", ItemTaxDetailsObj::class.java,
                    androidx.compose.animation.c_2.a(jsonString, "json"), ItemTaxDetailsObj::class.java
                ).fromJson(jsonString, ItemTaxDetailsObj::class.java).item_taxes_details
                val dataHash = responseHolder.dataHash
                val canUpdateLineItemTax = (dataHash?.get("can_update_line_item_tax") as? Boolean) ?: false
                val isReverseChargeApplied = (dataHash?.get("is_reverse_charge_applied") as? Boolean) ?: false
                val isReverseChargeChanged = (dataHash?.get("is_reverse_charge_changed") as? Boolean) ?: false
                val isShippingChargeTaxApplicable =
                    (dataHash?.get("is_shipping_charge_tax_applicable") as? Boolean) ?: false
                val isShippingChargeTaxDetailsRequired =
                    (dataHash?.get("is_shipping_charge_tax_details_required") as? Boolean) ?: false
                if (isShippingChargeTaxApplicable) {
                    updateShippingChargeTax(
                        itemTaxesDetails?.shippingChargeTaxId,
                        itemTaxesDetails?.shippingChargeTaxName,
                        itemTaxesDetails?.shippingChargeTaxExemptionCode,
                        itemTaxesDetails?.shippingChargeSacCode
                    )
                } else if (itemTaxesDetails != null) {
                    applyTaxDetails(
                        itemTaxesDetails,
                        canUpdateLineItemTax,
                        isReverseChargeApplied,
                        isReverseChargeChanged,
                        isShippingChargeTaxDetailsRequired
                    )
                }
                if (version == Version.canada) {
                    mView?.setTaxAuthorities(itemTaxesDetails?.tax_authorities)
                }
                if (isShippingChargeTaxApplicable) {
                    mView?.onShippingChargeTaxUpdated(false)
                } else {
                    mView?.showProgressBar(false, true)
                }
            }

            // Currencies replace the cache; the view is told only when the feature gate is on.
            8 -> {
                currencies = BaseAppDelegate.gson.fromJson(jsonString, CurrencyList::class.java).currencies
                if (FeatureGates.isEnabled(mSharedPreference)) {
                    mView?.onCurrenciesLoaded()
                }
                mView?.showProgressBar(false, true)
            }

            // The contact's unbilled projects are replaced only while a contact is set.
            266 -> {
                contactDetails?.let { contact ->
                    contact.unbilled_projects =
                        BaseAppDelegate.gson.fromJson(jsonString, UnBilledItems::class.java).unbilled_projects
                }
                mView?.finishActivity()
            }

            // Passes the contact's tax treatment and registration number to the view.
            445 -> {
                val contact: ContactDetails? =
                    BaseAppDelegate.gson.fromJson(jsonString, ContactDetailsObj::class.java).contact
                mView?.updateTaxTreatment(contact?.tax_treatment, contact?.tax_reg_no)
                mView?.showProgressBar(false, true)
            }

            // Passes FIFO prices and the branch or date change flag from the request to the view.
            501 -> {
                val fifoItems: ArrayList<FIFOPriceDetails>? = f4_2.b(
                    "items", FIFOPriceList::class.java,
                    androidx.compose.animation.c_2.a(jsonString, "json"), FIFOPriceList::class.java
                ).fromJson(jsonString, FIFOPriceList::class.java).items
                val isBranchOrDateChange = responseHolder.dataHash?.get("is_branch_or_date_change") == true
                mView?.setFifoPriceDetails(fifoItems, isBranchOrDateChange)
            }

            552, 293 -> mView?.handleUpdateSuccess()

            // Price books arrive under "items"; a missing array parses as an empty list.
            387 -> {
                val list = org.json.JSONObject(jsonString).optJSONArray("items")?.toString() ?: "[]"
                priceBooks = ArrayList(BaseAppDelegate.gson.fromJson(list, Array<PriceBook>::class.java).toList())
                mView?.setupPriceBookField()
            }

            416, 666 -> mView?.showProgressBar(false, true)

            // The view shows bills only when the parsed details hold at least one.
            134 -> {
                pmsDetails = f4_2.b(
                    "bills", PmsDetailsObj::class.java,
                    androidx.compose.animation.c_2.a(jsonString, "json"), PmsDetailsObj::class.java
                ).fromJson(jsonString, PmsDetailsObj::class.java)
                mView?.updateBillsVisibility(StringUtils.hasItems(pmsDetails?.bills))
            }

            // Bank accounts replace the cache and the view is refreshed.
            270 -> {
                bankAccounts =
                    BaseAppDelegate.gson.fromJson(jsonString, AutoCompleteBankAccountList::class.java).bankAccounts
                mView?.updateBankAccounts(true)
            }
        }

    }

    fun getSecondaryOrgSettingString(): String = PreferenceUtil.getSecondaryOrgSettingString(mSharedPreference)

    fun getOrgSettingString(): String = PreferenceUtil.getOrgSettingString(mSharedPreference)

    fun isOrgFeatureEnabled(): Boolean = PreferenceUtil.isOrgFeatureEnabled(mSharedPreference)

    /**
     * Needs reminders on, a non-empty reminder setting, and an invoice or bill.
     */
    fun canSendReminder(): Boolean = PreferenceUtil.isReminderEnabled(mSharedPreference) &&
            StringUtils.isNotEmpty(PreferenceUtil.getReminderSetting(mSharedPreference)) &&
            (moduleName == "invoices" || moduleName == "bills")

    /**
     * Gulf editions check support for the given specification, which loadTransactionPageJson
     * passes as the page's date; others read the support preference.
     */
    fun updateTaxSupport(taxSpecification: String) {
        isCreditNoteFlow = when (version) {
            Version.uae, Version.saudiarabia, Version.bahrain,
            Version.oman, Version.qatar, Version.kuwait ->
                TransactionTaxHelper.isTaxSupportedForSpecification(mSharedPreference, mDataBaseAccessor, taxSpecification)
            else -> PreferenceUtil.isTaxSupportEnabled(mSharedPreference)
        }
    }

    fun isInEditMode(): Boolean = editMode

    fun isEditableOrConverted(): Boolean = editMode || isClone

    /**
     * Before details exist, the page's documents are kept in attachments for initializeDetails;
     * afterwards they replace the details' documents. In both cases each one is marked as coming
     * from documents.
     */
    fun updateAttachments(editPage: TransactionEditPage) {
        if (transactionDetails == null) {
            val documents = editPage.documents
            attachments = documents
            documents?.forEach { it.isAttachmentFromDocuments = true }
        } else if (editPage.documents != null) {
            transactionDetails?.documents = editPage.documents
            transactionDetails?.documents?.forEach { it.isAttachmentFromDocuments = true }
        }
    }

    fun getPaymentForms() = mDataBaseAccessor.getObjectArrayFromDB("payment_form") as? ArrayList<PaymentForm>

    fun getPaymentMethods() = mDataBaseAccessor.getObjectArrayFromDB("payment_methods") as? ArrayList<PaymentMethods>

    /**
     * Reloads whenever the cache is null or empty.
     */
    fun getPaymentModes(): ArrayList<PaymentMode>? {
        if (paymentModes.isNullOrEmpty()) {
            paymentModes = mDataBaseAccessor.getObjectArrayFromDB("payment_mode") as? ArrayList<PaymentMode>
        }
        return paymentModes
    }

    /**
     * India also sends the tax specification; the answer arrives as request 638.
     */
    fun fetchIndirectTdsResponse(taxSpecification: String) {
        val url = if (version == Version.india)
            "&tax_type=gst_tds_tax&can_concat_tax_name=true&tax_specification=$taxSpecification"
        else
            "&tax_type=gst_tds_tax&can_concat_tax_name=true"
        mAPIRequestController.sendGETRequest(638, additionalParams = url)
    }

    /**
     * Credit notes with the item fetch preference only, and only when some line has an item id. A
     * blank date or location falls back to the view's values; the change flag comes back with the
     * 501 answer.
     */
    fun fetchCreditNoteItems(date: String?, locationId: String?, isBranchOrDateChange: Boolean) {
        if (moduleName == "credit_notes" && PreferenceUtil.isCreditNoteItemFetchEnabled(mSharedPreference)) {
            val itemIds = getItemIdsCsv()
            if (StringUtils.isNotEmpty(itemIds)) {
                val creditNoteProductURL = StringBuilder("&item_ids=").append(itemIds)
                val formattedDate = if (date.isNullOrBlank()) mView?.getFormattedDate(true) else date
                if (StringUtils.isNotEmpty(formattedDate)) {
                    creditNoteProductURL.append("&date=").append(formattedDate)
                }
                if (isMultiLocationEnabled()) {
                    val formattedLocationId = if (locationId.isNullOrBlank()) mView?.getLocationDetails()?.location_id else locationId
                    if (StringUtils.isNotEmpty(formattedLocationId)) {
                        creditNoteProductURL.append("&location_id=").append(formattedLocationId)
                    }
                }
                creditNoteProductURL.append("&formatneeded=true")
                mAPIRequestController.sendGETRequest(
                    501,
                    additionalParams = creditNoteProductURL.toString(),
                    dataHash = hashMapOf("is_branch_or_date_change" to isBranchOrDateChange)
                )
            }
        }
    }

    /**
     * Debit notes always qualify; credit notes by preference or by supported tax inclusive; vendor
     * credits in the listed editions with tax flow; invoices in Mexico with tax flow.
     */
    fun isTaxInclusiveEnabled() =
        if (isDebitNote()) true
        else when (moduleName) {
            "credit_notes" -> mSharedPreference.getBoolean("is_invoice_number_supported_in_cn", false) || isTaxInclusiveSupported()
            "vendor_credits" -> (version == Version.india || version == Version.uae ||
                    version == Version.saudiarabia || version == Version.bahrain || version == Version.oman ||
                    version == Version.qatar || version == Version.kuwait || version == Version.kenya ||
                    version == Version.southafrica) && isCreditNoteFlow
            "invoices" -> isMexicoTaxEnabled()
            else -> false
        }

    /**
     * A plain invoice: not quick create, bill of supply or debit note.
     */
    fun isStandardInvoice(): Boolean =
        moduleName == "invoices" && !isVellaTor && !isBillOfSupply() && !isDebitNote()

    /**
     * Sets each line's tax from the item's own default, by edition ordinal. When the view reports
     * the form valid, the tax is parked in tempTaxId rather than set in tax_id. Other ordinals are
     * left unchanged.
     */
    fun applyItemDefaultTaxes() {
        // Branches on the ordinal of the organization's Version constant
        when (version.ordinal) {
            // Taxable items take the preference matching the details' tax specification;
            // non-taxable items take their product exemption code and lose their tax.
            6 -> {
                transactionDetails?.productLineItems?.forEach {
                    if (it.is_taxable == true) {
                        it.tax_exemption_code = ""
                        it.gst_treatment_code = ""
                        val taxes = it.item_tax_preferences?.firstOrNull { it2 -> it2.tax_specification == transactionDetails?.tax_specification }
                        val taxId = taxes?.tax_id
                        if (StringUtils.isNotEmpty(taxId)) {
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
            // Lines without a product tax id keep their taxes; only the exemption code is cleared.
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
        // A forced change goes to refreshLineItemTaxes and skips the treatment table below.
        if (forceChange) {
            refreshLineItemTaxes(isFromCustomer)
            return
        }
        // Sales: VAT treatments take item defaults, out_of_scope clears taxes, and the GCC
        // treatments take the default tax (excise goods keep their product tax).
        if (isSales) {
            when (transactionDetails?.tax_treatment) {
                "vat_not_registered", "vat_registered", "dz_vat_not_registered", "dz_vat_registered" -> applyItemDefaultTaxes()
                "out_of_scope" -> resetLineItemTaxes()
                "gcc_vat_registered", "gcc_vat_not_registered", "non_gcc" -> {
                    // non_gcc never takes this early return. For the two gcc treatments, an
                    // exceeded state skips the default tax and falls back to applyItemDefaultTaxes.
                    if (isUaeEmiratesExceeded && transactionDetails?.tax_treatment != "non_gcc") {
                        applyItemDefaultTaxes()
                        return
                    }
                    val defaultTaxId = this.defaultTaxId
                    transactionDetails?.productLineItems?.forEach {
                        it.tax_exemption_code = ""
                        if (it.product_type == "excise_goods") {
                            if (it.product_tax_id != null) {
                                it.tax_id = it.product_tax_id
                            }
                        } else if (StringUtils.isNotEmpty(defaultTaxId)) {
                            it.tax_id = defaultTaxId
                        }
                    }
                }
                else -> {}
            }
        } else {
            // Purchases: unregistered treatments apply defaults or clear ids depending on form
            // validity; dz_vat_registered clears tax on goods and gives other lines their product
            // tax.
            when (transactionDetails?.tax_treatment) {
                "vat_not_registered" -> {
                    if (mView?.isFormValid() == true) {
                        applyItemDefaultTaxes()
                    } else
                        clearLineItemTaxIds()
                }
                "vat_registered" -> applyItemDefaultTaxes()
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
                            it.tax_id = ""; it.tempTaxId = ""
                        } else if (it.product_tax_id != null) {
                            it.tax_id = it.product_tax_id
                        }
                    }
                }
                "gcc_vat_registered", "gcc_vat_not_registered" -> {
                    if (isUaeEmiratesExceeded && mView?.isFormValid() == true) {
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
        // A forced purchase change that does not come from the customer just resets taxes under
        // business_none or overseas; every other forced change refreshes through
        // refreshLineItemTaxes.
        if (forceChange) {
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
        // Purchases pick by treatment and return before the line redraw at the end.
        if (!isSales) {
            when (transactionDetails?.tax_treatment) {
                "consumer" -> {
                    if (mView?.isFormValid() == true) {
                        resetLineItemTaxes()
                    } else
                        applyItemDefaultTaxes()
                }
                "overseas", "business_none", "business_registered_composition" -> resetLineItemTaxes()
                "out_of_scope", "non_gst_supply" -> {
                    (transactionDetails?.productLineItems ?: emptyList()).forEach {
                        it.tax_id = ""; it.tempTaxId = ""; it.tax_exemption_code = ""
                        it.gst_treatment_code = transactionDetails?.tax_treatment
                    }
                }
                else -> applyItemDefaultTaxes()
            }
            return
        }
        // Sales: a transaction that is explicitly not taxable (false, not null), or a checked bill
        // of supply, resets line taxes.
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
                else -> applyItemDefaultTaxes()
            }
        }
        // Only the unforced sales path reaches this redraw.
        if (shouldRefreshLineItemTaxDetails()) {
            refreshLineItemTaxDetails()
        }
    }

    var isTaxable: Boolean? = null

    @set:JvmName("setIsEditModeValue")
    var isEditMode: Boolean = false

    var transactionType: String? = null

    /**
     * Loads on the first call; an empty list is kept and not reloaded.
     */
    fun getPaymentTerms(): ArrayList<PaymentTerm>? {
        if (paymentTerms == null) {
            loadPaymentTerms()
        }
        return paymentTerms
    }

    /** True when the organisation has payment terms to choose from. */
    val hasPaymentTerms: Boolean
        get() = !getPaymentTerms().isNullOrEmpty()

    /**
     * Example: a UAE credit note with tax flow is mandatory, while a South African one depends on
     * the preference.
     */
    fun isInvoiceNumberMandatory(): Boolean {
        if (!isTaxInclusiveEnabled() || !isTaxTreatmentApplicable()) return false

        val taxInclusiveSupported = isTaxInclusiveSupported()
        val isSA = version == Version.southafrica

        // If tax inclusive is supported AND it's NOT South Africa → mandatory
        if (taxInclusiveSupported && !isSA) {
            return true
        }

        // Otherwise check preference flag
        return mSharedPreference.getBoolean("is_invoice_number_mandatory_in_cn", false)
    }

    /**
     * Passes the current term label and value, empty when unset, to the lookup.
     */
    fun loadPaymentTerms() {
        val map = hashMapOf(
            "payment_term_label" to (transactionDetails?.payment_terms_label ?: ""),
            "payment_term_value" to (transactionDetails?.payment_terms ?: "")
        )
        val table = if (isCreditEnabled) "payment_terms_with_custom_term" else "payment_terms"
        paymentTerms = mDataBaseAccessor.getObjectArrayFromDB(
            table,
            null,
            null,
            null,
            null,
            null,
            map
        ) as? ArrayList<PaymentTerm>
    }

    /**
     * Loaded once from pms_applied_bill_ids; the 561 answer removes ids that have been applied.
     */
    fun getAppliedBillIds(): ArrayList<String>? {
        if (appliedBillIds == null) {
            appliedBillIds = mDataBaseAccessor.getObjectArrayFromDB(
                "pms_applied_bill_ids"
            ) as? ArrayList<String>
        }
        return appliedBillIds
    }

    /**
     * The listed editions, and only with tax flow.
     */
    fun isTaxInclusiveSupported(): Boolean {
        val isSupported = version == Version.india ||
                version == Version.uae ||
                version == Version.saudiarabia ||
                version == Version.bahrain ||
                version == Version.oman ||
                version == Version.qatar ||
                version == Version.kuwait ||
                version == Version.mx ||
                version == Version.kenya ||
                version == Version.southafrica

        return isSupported && isCreditNoteFlow
    }

    /**
     * Sets all four shipping charge tax fields, nulls included, and tells the view the lines
     * changed even when there are no details.
     */
    fun updateShippingChargeTax(taxId: String?, taxName: String?, exemptionCode: String?, sacCode: String?) {
        transactionDetails?.let {
            it.shipping_charge_tax_id = taxId
            it.shipping_charge_tax_name = taxName
            it.shipping_charge_tax_exemption_code = exemptionCode
            it.shipping_charge_sac_code = sacCode
        }
        mView?.onLineItemsChanged()
    }

    /**
     * Returns fetched books when present; otherwise reads the sales or purchase table on each
     * call, with the details' price book id, without caching.
     */
    fun getPriceBooks(): ArrayList<PriceBook>? {
        priceBooks?.let { return it }
        val table = if (isSales) "sales_price_books" else "purchase_price_books"
        return mDataBaseAccessor.getObjectArrayFromDB(
            table,
            null,
            null,
            null,
            null,
            transactionDetails?.pricebook_id
        ) as? ArrayList<PriceBook>
    }

    /**
     * Asks for the organization's price lists (387 with no language: "pricebooks", answered under
     * "items"); the answer fills the form's price-list field.
     */
    fun loadPriceBooks() {
        mAPIRequestController.sendGETRequest(387)
    }

    /**
     * Asks for the rates of the lines' items in price list [priceBookId] (items/pricebookrate; none:
     * the items' own rates); the answer (174) goes to the view's setItemDetails.
     */
    fun loadPriceBookRates(priceBookId: String?) {
        // No item ids on the lines means no request; ids are de-duplicated. Example: lines for
        // items a, b, a give item_ids=a,b.
        val itemIds = transactionDetails?.line_items?.mapNotNull { it.item_id }?.distinct().orEmpty()
        if (itemIds.isEmpty()) return
        mAPIRequestController.sendGETRequest(
            174,
            additionalParams = "&pricebook_id=${priceBookId.orEmpty()}&item_ids=${itemIds.joinToString(",")}&sales_or_purchase_type=sales&formatneeded=true",
            module = "items/pricebookrate",
        )
    }

    /**
     * The intent's property is applied only to new forms; editing keeps the stored property.
     */
    fun applyPropertyToDetails() {
        if (!canShowProperty()) return

        // Apply property details
        if (!propertyId.isNullOrBlank() && !editMode) {
            transactionDetails?.apply {
                property_id = propertyId
                property_name = propertyName
            }
        }
    }

    /**
     * India with tax flow, for invoices, bills, credit notes or vendor credits, excluding the
     * quick create invoice.
     */
    fun isCreditNoteSalesFlowEnabled(): Boolean {
        return ((isInvoiceOrBill() || moduleName == "credit_notes" || moduleName == "vendor_credits")
                && version == Version.india
                && isCreditNoteFlow)
    }

    /**
     * Runs the package-level shipping party update, imported under the applyShippingPartyTaxInfo
     * alias, in the handler's scope, and only when the sales feature is on.
     */
    fun updateShippingPartyTaxInfo(taxInfoAction: TaxInfoAction?) {
        if (isSalesFeatureEnabled) {
            requireTaxInfoHandler().scope.launch {
                applyShippingPartyTaxInfo(taxInfoAction)
            }
        }
    }

    fun getReferenceInvoiceTypes(): ArrayList<ReferenceInvoiceType>? {
        return mDataBaseAccessor.getObjectArrayFromDB(
            "reference_invoice_types" //Table name to query
        ) as? ArrayList<ReferenceInvoiceType>
    }

    /**
     * Overseas contacts by GST treatment apply stored tax info directly. Others request it as 362
     * for the contact, and the flag comes back in the data hash.
     */
    fun updateShippingAddressPreference(isEnabled: Boolean) {
        if (!isSalesFeatureEnabled) return

        if (contactDetails?.gst_treatment == "overseas") {
            updateShippingPartyTaxInfo(if (isEnabled) TaxInfoAction.UpdateDetails() else null)
            return
        }

        val params = hashMapOf("update_shipping_address" to isEnabled)
        ApiRequestHelper.sendRequest(
            mAPIRequestController,
            362,
            contactDetails?.contact_id ?: "",
            dataHash = params
        )
    }

    fun isPreferenceFlagSet(): Boolean = PreferenceUtil.isPreferenceFlagSet(mSharedPreference)

    /** The place of supply set on the transaction; empty when none is set. */
    fun getPlaceOfSupplyValue(): String = transactionDetails?.place_of_supply.orEmpty()

    /** The tax treatment of the transaction's contact; empty while no contact is set. */
    fun getContactTaxTreatment(): String = contactDetails?.tax_treatment.orEmpty()

    /**
     * Cached. It is reloaded when forced, or when nothing is cached and a contact exists. The row
     * is chosen by company, customer or vendor side, and the contact's treatment (empty without a
     * contact). A forced reload with no match caches null.
     */
    fun getReverseChargeConfiguration(forceReload: Boolean): ReverseChargeConfiguration? {
        if ((reverseChargeConfiguration == null && contactDetails != null) || forceReload) {
            // Build selection criteria
            val selection = "companyID =? AND contact_type =? AND treatment =?"
            val selectionArgs = arrayOf(
                DensityUtils.getCompanyId(),  // current company ID
                if (isSales) "customer" else "vendor",
                getContactTaxTreatment()
            )

            // Query DB
            reverseChargeConfiguration = mDataBaseAccessor
                .getObjectFromDB(
                    "reverse_charge_configuration",
                    selection,
                    selectionArgs
                ) as? ReverseChargeConfiguration
        }

        return reverseChargeConfiguration
    }

    /**
     * Invoices and recurring invoices share the invoice rounding preference; credit notes have
     * their own; everything else is false.
     */
    fun isRoundingEnabledForModule(): Boolean {
        return when (moduleName) {
            "invoices",
            "recurring_invoices" ->
                PreferenceUtil.isRoundingEnabledForInvoices(mSharedPreference)

            "credit_notes" ->
                PreferenceUtil.isRoundingEnabledForCreditNotes(mSharedPreference)

            else -> false
        }
    }

    fun isMexicoTaxEnabled(): Boolean {
        return version == Version.mx && isCreditNoteFlow;
    }

    /** The organisation's tax setting; the form shows and sends taxes only when it is on. */
    fun isTaxEnabled(): Boolean = PreferenceUtil.isTaxEnabled(mSharedPreference)

    /** Whether the organisation lets a transaction override the taxes of its lines. */
    fun isTaxOverrideSupported(): Boolean = PreferenceUtil.isTaxOverrideAllowed(mSharedPreference)

    /**
     * Replaces the location of every line, and recursively every mapped item, that already has
     * one; lines without a location are left alone. Example: a line without a location whose two
     * mapped items have one returns true, and only the mapped items change.
     */
    fun assignWarehouseLocation(lineItems: ArrayList<LineItem>?, selectedLocation: WarehouseLocation): Boolean {
        var hasWarehouses = false

        lineItems?.forEach { lineItem ->
            if (lineItem.warehouseLocationID.isNullOrEmpty() == false) {
                lineItem.warehouseLocationID = selectedLocation.locationId
                lineItem.warehouseLocationName = selectedLocation.locationName
                initializeLineItemCollections(lineItem)
                hasWarehouses = true
            }

            // Recurse into the mapped items
            if (assignWarehouseLocation(lineItem.mapped_items, selectedLocation)) {
                hasWarehouses = true
            }
        }

        return hasWarehouses
    }

    /**
     * True whenever approvals are off. With approvals on, only a non-standard approval type whose
     * next action is approve.
     */
    fun isApprovalRequired(): Boolean {
        return !isApprovalEnabled() ||
                (!isApprovalType("standard") && transactionDetails?.nextAction == "approve")
    }

    /**
     * Pushes the intent's line items to the view as domain items with a bundle of form settings;
     * without details or lines it only clears a pending tax update.
     */
    fun updateLineItemsView() {
        val lineItems: ArrayList<LineItem>? = if (!this.lineItems.isNullOrEmpty()) this.lineItems
        else null

        if (transactionDetails != null && lineItems != null && !lineItems.isEmpty()) {
            val view = mView
            if (view != null) {
                // Ensure quantity and name defaults
                lineItems.forEach { lineItem ->
                    if (lineItem.quantity == null || lineItem.quantity!! <= 0.0) {
                        lineItem.quantity = 1.0
                    }
                    if (lineItem.name.isNullOrBlank() && !lineItem.description.isNullOrBlank()) {
                        lineItem.name = lineItem.description
                    }
                }

                val domainLineItems: ArrayList<LineItemDomainItem> = ArrayList(lineItems.map { lineItem ->
                    LineItemDomainItem(
                        lineItem.item_id,
                        lineItem.quantity ?: 1.0,
                        lineItem.description,
                        lineItem.item_order,
                        lineItem
                    )
                })

                val priceBookId = transactionDetails?.pricebook_id
                val stockOn = getStockOn()
                // Only a per_item_with_multiple_date price book turns on date-based pricing.
                val isMultiDatePriceList =
                    getPriceBookType(transactionDetails?.pricebook_id ?: "") == "per_item_with_multiple_date"

                val applyingForDate = mView?.getFormattedDate(true)
                val isMexico = isMexicoTaxEnabled()
                val version = this.version

                val isIncludeTaxAutomated = isIncludeTaxAutomated()
                val isCreditNoteTransaction = isCreditNoteFlow

                val taxTreatment = transactionDetails?.tax_treatment
                val isTaxAutomationSupported = isTaxAutomationSupported()

                val isValidForRC = getReverseChargeConfiguration(false)?.isReverseChargeSupported == true

                val defaultRc = getReverseChargeConfiguration(false)?.canApplyByDefault == true

                val shouldShowWarehouseLocation = shouldShowWarehouseLocation()
                val showShippingAddress = isTaxBasedOnShippingAddress()

                // Destination address
                val destinationAddress = if (showShippingAddress) {
                    transactionDetails?.shipping_address
                } else {
                    transactionDetails?.billing_address
                }

                // Discount Account Name
                val discountAccountName = discountAccountHandler.value.getAccountName()

                // Set when tax flow is on and the details carry a tax id.
                val hasDestinationOfSupplyError = isCreditNoteTransaction &&
                        !transactionDetails?.tax_id.isNullOrBlank()

                val taxSelectionFromPricePrecision = transactionDetails?.tax_id

                // The two callbacks let the view ask for item selection and prepare new lines'
                // tracking collections through the presenter.
                view.setLineItems(domainLineItems, LineItemDomainChange(
                    priceBookId, stockOn, isMultiDatePriceList, applyingForDate,
                    isMexico, version, isIncludeTaxAutomated, isCreditNoteTransaction,
                    taxTreatment, isTaxAutomationSupported, isValidForRC, defaultRc,
                    shouldShowWarehouseLocation, destinationAddress, calculationMode,
                    discountAccountName, isBulkCreate,
                    { onSelectionRequested ->
                        mView?.onSelectItemClicked(onSelectionRequested)
                    }, hasDestinationOfSupplyError, taxSelectionFromPricePrecision,
                    { lineItem -> initializeLineItemCollections(lineItem) }
                )
                )
            }
        } else {
            clearPendingTaxUpdate()
        }
    }

    /**
     * Under bulk create, an inventory line with a unit and no serial tracking is converted to its
     * base unit; a missing conversion gives a null unit and 1.0. Any other line keeps its own unit
     * with 1.0.
     */
    fun getUnitAndConversionRate(lineItem: LineItem): Pair<String?, Double> {
        if (isBulkCreate &&
            !lineItem.track_serial_number &&
            StringUtils.isNotEmpty(lineItem.unit) &&
            lineItem.item_type == "inventory"
        ) {
            val unitConversion = getUnitConversion(lineItem)
            val unit = unitConversion?.mBaseUnit
            val rate = unitConversion?.conversion_rate ?: 1.0
            return Pair(unit, rate)
        }

        return Pair(lineItem.unit, 1.0)
    }

    /**
     * Clears every line's exemption code. Excise goods keep or take their product tax, and all
     * other lines lose both tax_id and tempTaxId.
     */
    fun clearLineItemTaxIds() {
        transactionDetails?.productLineItems?.forEach { item ->
            item.tax_exemption_code = ""

            if (item.product_type == "excise_goods") {
                if (item.product_tax_id != null) {
                    item.tax_id = item.product_tax_id
                }
            } else {
                item.tax_id = ""
                item.tempTaxId = ""
            }
        }
    }
}
