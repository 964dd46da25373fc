/*
 * Runs a payment edit form: it loads the edit page from the server, serves lookup lists read from
 * the local database, and saves the payment. fetchPaymentDetails sends a GET under
 * GET_REQUEST_EDIT. notifySuccessResponse parses the reply into paymentDetails, contact, taxId,
 * the balance fields and the display flags, then calls the view. submitPayment posts JSON built
 * from paymentDetails under the code returned by getPaymentRequestCode, and the reply is matched
 * back by that same code. entityType and the lateinit version must be set first, because most
 * branches read them and reading version before it is assigned throws.
 */
package app.payment

import com.zoho.books.clientapi.Banking.BankTransaction
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.customfields.CustomField
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.TrackingUtils
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.clientapi.core.CommonAPIResponseHandler
import com.zoho.invoice.model.common.Account
import com.zoho.invoice.model.common.CommonDetails
import com.zoho.invoice.model.common.ExchangeRateArrayList
import com.zoho.invoice.model.common.States
import com.zoho.invoice.model.contact.ContactDetails
import com.zoho.invoice.model.contact.ContactDetailsObj
import com.zoho.invoice.model.organization.BranchTaxSettings
import com.zoho.invoice.model.organization.metaparams.LocationDetails
import com.zoho.invoice.model.payments.Payment
import com.zoho.invoice.model.payments.PaymentDetails
import com.zoho.invoice.model.payments.PaymentMode
import com.zoho.invoice.model.payments.PaymentsEditPage
import com.zoho.invoice.model.settings.misc.AutoNumberGenerationGroup
import com.zoho.invoice.model.settings.misc.Currency
import com.zoho.invoice.model.transaction.EntityFields
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.AppUtils
import com.zoho.invoice.util.FeatureGates
import com.zoho.invoice.util.StringUtils
import app.telvevan.TransactionTaxHelper
import util.InvoiceFeatureAccess
import java.math.BigDecimal

/**
 * Implements ApiResponseListener, so request results come back to notifySuccessResponse or
 * notifyErrorResponse and are split by request code.
 */
class PaymentEditPresenter : BasePresenter<PaymentEditView>(), ApiResponseListener {
    /**
     * Added to the edit-page query as payment_id and sent as the id of the save request, where
     * null becomes an empty string.
     */
    var paymentId: String? = null
    /**
     * The document the payment is made against; fetchPaymentDetails sends it as invoice_id,
     * retainerinvoice_id or bill_id depending on entityType.
     */
    var referenceId: String? = null
    var contactId: String? = null
    /**
     * Stays null until the edit page loads; submitPayment does nothing while it is null, and a
     * successful save replaces it with the payment from the reply.
     */
    var paymentDetails: PaymentDetails? = null
    /**
     * Lazy caches filled by the matching getters below; each keeps the first non-null database
     * result.
     */
    private var paymentModes: ArrayList<PaymentMode>? = null
    private var depositAccounts: ArrayList<Account>? = null
    private var offsetAccounts: ArrayList<Account>? = null
    private var taxAccounts: ArrayList<Account>? = null
    var contact: ContactDetails? = null
    var customFields: ArrayList<CustomField>? = null
    var states: ArrayList<CommonDetails>? = null
    var currencies: ArrayList<Currency>? = null
    private var entityFields: ArrayList<EntityFields>? = null
    /**
     * Drives nearly every branch in the class; the empty default matches no named type, so
     * getPaymentRequestCode returns 145 for it.
     */
    var entityType: String = ""
    lateinit var version: Version
    var isEditMode = false
    /**
     * Set only when the edit page loads for payments_received or payments_made; other entity types
     * leave it unchanged.
     */
    var balance: Double? = null
    var balanceFormatted: String? = null
    var source: String? = null
    var canShowBankCharges = false
    var showThankYou = false
    var pendingCount = 0
    var currencyId: String? = null
    /**
     * An explicitly set code takes precedence; while the field is null, the getter returns the
     * loaded payment's currencyCode.
     */
    var currencyCode: String? = null
        get() = field ?: paymentDetails?.currencyCode
    /**
     * When this holds a transactionID and the payment has no payment_id yet, submitPayment posts
     * to the categorize path instead.
     */
    var bankTransaction : BankTransaction? = null
    /** A preset deposit account (e.g. of the bank account the payment is recorded from); wins over the form's choice. */
    var accountID: String? = null
    /**
     * Filled when the edit page loads, using reverse_charge_tax_id if reverse charge is applied
     * and tax_id otherwise, and passed as the extra filter of the active_taxes query.
     */
    var taxId: String? = null
    var selectedOption: String? = null
    var hasPendingSelection: Boolean = false

    fun getPaymentPrefix(): String {
        return AppUtils.getEntityPrefix(mSharedPreference, entityType)
    }

    /**
     * The returned code is also matched in notifySuccessResponse to recognise the save reply, so
     * both sides change together; customer advance, payments_received and any unknown type share
     * 145.
     */
    fun getPaymentRequestCode(): Int {
        return when (entityType) {
            "retainer_payment", "invoice_payment" -> 337
            "payments_made", "vendor_advance" -> 146
            "bill_payment" -> 430
            "payments_received", "customer_advance" -> 145
            else -> 145
        }
    }

    /**
     * code is a position in currencies, not a currency id; a missing list or an out-of-range index
     * falls back to the contact's symbol.
     */
    fun getCurrencySymbol(code: Int) = currencies?.getOrNull(code)?.currency_symbol
            ?: contact?.currency_symbol

    /**
     * For an Australian tax-registered org with loaded bills, the result is true only if at least
     * one bill is not ABN-quoted. For example, two bills with one quoted gives true, and an empty
     * bills list gives false. All other vendor-side cases are true only for the global versions.
     */
    fun isVendorTaxApplicable(): Boolean {
        if (isVendorPayment() || entityType == "bill_payment") {
            if (version == Version.australia) {
                if (AppUtils.isTaxRegistered(mSharedPreference)) {
                    paymentDetails?.bills?.let {
                        return !it.all {
                            it.is_abn_quoted
                        }
                    }
                }
            }
            return version == Version.global || version == Version.global_moss
        }
        return false
    }

    fun isDocumentPayment() = isInvoicePayment() || entityType == "bill_payment" || entityType == "retainer_payment"

    fun isContactPayment() = isEditMode || source == "from_contact_details" || isDocumentPayment()

    /**
     * Only India filters. For "intra", it keeps tax groups with that specification plus "nil"
     * taxes. For any other specification, it keeps every tax with that specification plus "nil"
     * taxes. Other versions return the whole active list.
     */
    fun getTaxesBySpecification(taxSpecification: String): ArrayList<Tax>? {
        val activeTaxes = mDataBaseAccessor.getObjectArrayFromDB("active_taxes", null, null, null, null, taxId) as ArrayList<Tax>?
        if (version == Version.india) {
            return if ("intra" == taxSpecification) {
                activeTaxes?.filterTo(ArrayList()) { (it.tax_specification == taxSpecification && it.tax_type == "tax_group") ||
                        it.tax_specification == "nil" }
            } else {
                activeTaxes?.filterTo(ArrayList()) {
                    it.tax_specification == taxSpecification ||
                            it.tax_specification == "nil"
                }
            }
        }
        return activeTaxes
    }

    fun isInvoicePayment() = entityType == "invoice_payment"

    fun isPaymentsReceived() = entityType == "payments_received"

    fun isVendorSide() = isVendorAdvance() || isVendorPayment()

    fun isCustomerSide() = isCustomerAdvance() || isPaymentsReceived() || isInvoicePayment() || entityType == "retainer_payment"

    /**
     * Returns the contact multi-currency gate; it controls whether currency_id goes into the
     * edit-page query and is passed to constructJSONObject.
     */
    fun isTaxEnabled() = FeatureGates.isContactMultiCurrencyEnabled(mSharedPreference)

    /**
     * Both checks look up the txn_posting_date entity field; a missing list or field gives false.
     */
    fun isTxnPostingDateActive(): Boolean {
        return getEntityFields()?.firstOrNull { it.field_name == TXN_POSTING_DATE }?.is_active == true
    }

    fun isTxnPostingDateMandatory(): Boolean {
        return getEntityFields()?.firstOrNull { it.field_name == TXN_POSTING_DATE }?.is_mandatory == true
    }

    /**
     * With branches on, the flag comes from the branch tax settings of the location selected in
     * the view, and missing settings give false; without branches, it comes from a stored
     * preference.
     */
    fun isCompositionSchemeEnabled(): Boolean {
        return if (AppUtils.isBranchesEnabled(mSharedPreference)) {
            val locationDetails = mView?.getSelectedLocation()
            val branchTaxSettings = mDataBaseAccessor.getObjectFromDB("branch_tax_settings", null, null, null, locationDetails?.tax_settings_id
                    ?: "") as? BranchTaxSettings
            branchTaxSettings?.is_registered_for_composite_scheme
                    ?: false
        } else {
            mSharedPreference.getBoolean("is_composition_scheme_enabled", false)
        }
    }

    /**
     * The contact's own precision wins over the organisation-wide one.
     */
    fun getPricePrecision() = contact?.price_precision ?: AppUtils.getPricePrecision(mSharedPreference)

    /**
     * A null database result is not cached, so the next call queries again.
     */
    fun getDepositAccounts(): ArrayList<Account>? {
        return depositAccounts ?: (mDataBaseAccessor.getObjectArrayFromDB("deposit_accounts", null, null, null, "_id") as? ArrayList<Account>).also { depositAccounts = it }
    }

    fun getEntityFields(): ArrayList<EntityFields>? {
        return entityFields ?: (mDataBaseAccessor.getObjectArrayFromDB("entity_fields", null, null, null, null, entityType) as? ArrayList<EntityFields>).also { entityFields = it }
    }

    fun getOffsetAccounts(): ArrayList<Account>? {
        return offsetAccounts ?: (mDataBaseAccessor.getObjectArrayFromDB("offset_accounts") as? ArrayList<Account>).also { offsetAccounts = it }
    }

    fun getPaymentModes(): ArrayList<PaymentMode>? {
        return paymentModes ?: (mDataBaseAccessor.getObjectArrayFromDB("payment_mode") as? ArrayList<PaymentMode>).also { paymentModes = it }
    }

    /**
     * Not cached: every call reads the database.
     */
    fun getTransactionNumberSeries(): ArrayList<AutoNumberGenerationGroup>? {
        return mDataBaseAccessor.getObjectArrayFromDB("transaction_number_series") as ArrayList<AutoNumberGenerationGroup>?
    }

    fun getTaxAccounts(): ArrayList<Account>? {
        return taxAccounts ?: (mDataBaseAccessor.getObjectArrayFromDB("tax_accounts") as? ArrayList<Account>).also { taxAccounts = it }
    }

    /**
     * The query is filtered by the payment's location_id.
     */
    fun getBranches(): ArrayList<LocationDetails>? {
        return mDataBaseAccessor.getObjectArrayFromDB("branches", null, null, null, null, paymentDetails?.location_id) as ArrayList<LocationDetails>?
    }

    /**
     * Both the feature flag and the stored preference must be on.
     */
    fun isEarlyPaymentDiscountEnabled(): Boolean {
        return if (InvoiceFeatureAccess.enabledFeatures.contains("early_payment_discount")) {
            mSharedPreference.getBoolean("is_early_payment_discount_enabled", false)
        } else false
    }

    fun isTdsAdvanceRevampEnabled() = mSharedPreference.getBoolean("can_open_tds_advance_revamp_flow", false)

    /**
     * Adds the amount_fcy of each refund, counting null amounts as 0; for example, refunds of 10.5
     * and null give 10.5.
     */
    fun getTotalRefunded(): BigDecimal {
        return StringUtils.getBigDecimal(paymentDetails?.payment_refunds?.sumByDouble { it.amount_fcy ?: 0.0 })
    }

    /**
     * Copies the contact's name and id into the loaded payment, and for India also copies place of
     * supply, GST treatment and GST number. Passing null also clears the presenter's contact.
     * contactId is updated even when no payment is loaded.
     */
    fun applyContactDetails(contact: ContactDetails?) {
        paymentDetails?.apply {
            contactName = contact?.contact_name
            contactID = contact?.contact_id
            when (version) {
                Version.india -> {
                    place_of_supply = contact?.place_of_contact
                    gst_treatment = contact?.gst_treatment
                    gst_no = contact?.gst_no
                }
                else -> {

                }
            }
            if (contact == null) {
                this@PaymentEditPresenter.contact = null
            }
        }
        this.contactId = contact?.contact_id
    }

    fun getDateFormat() = AppUtils.getDateFormat(mSharedPreference)

    fun isVendorPayment() = entityType == "payments_made"

    fun isVendorAdvance() = entityType == "vendor_advance" && version == Version.india

    fun isCustomerAdvance() = entityType == "customer_advance" && version == Version.india

    fun isAdvance() = isCustomerAdvance() || isVendorAdvance()

    /**
     * For a customer advance with an amount, it compares against unused_amount: amount "100" with
     * 80 unused gives true. A vendor advance compares against balance. A retainer payment is
     * always true; everything else gives false.
     */
    fun isPaymentAmountChanged(): Boolean {
        val amount = paymentDetails?.amount?.toDoubleOrNull() ?: 0.0
        if (StringUtils.isNotEmpty(paymentDetails?.amount)) {
            if (isCustomerAdvance()) {
                return amount != paymentDetails?.unused_amount
            }
        }
        if (isVendorAdvance()) {
            return paymentDetails?.balance != amount
        }
        return entityType == "retainer_payment"
    }

    fun isTaxRegistered() = AppUtils.isTaxRegistered(mSharedPreference)

    /**
     * Only the first imported transaction is checked; it counts if it is either matched or
     * categorized.
     */
    fun isBankTransactionMatched(): Boolean {
        val bankTxn = paymentDetails?.imported_transactions?.getOrNull(0)
        return (bankTxn?.isMatched == true) || (bankTxn?.isCategorized == true)
    }

    /**
     * For example, an invoice_payment with a contact and a reference builds
     * "&formatneeded=true&contact_id=…&invoice_id=…" and the cache tag "fromcontactsfrominvoice".
     */
    fun fetchPaymentDetails() {
        val params = HashMap<String, Any?>()
        params["entity"] = entityType
        val urlParams = StringBuilder("&formatneeded=true")
        if (StringUtils.isNotEmpty(paymentId)) {
            urlParams.apply {
                append("&").append("payment_id=")
                append(paymentId)
            }
        }

        if (StringUtils.isNotEmpty(contactId)) {
            urlParams.append("&").append("contact_id=").append(contactId)
        }
        if (StringUtils.isNotEmpty(referenceId)) {
            // Entity types other than these three ignore referenceId in both the query and the
            // cache tag.
            when (entityType) {
                "invoice_payment" -> urlParams.append("&").append("invoice_id=").append(referenceId)
                "retainer_payment" -> urlParams.append("&").append("retainerinvoice_id=").append(referenceId)
                "bill_payment" -> urlParams.append("&").append("bill_id=").append(referenceId)
            }
        }
        if (isTaxEnabled() && StringUtils.isNotEmpty(currencyId)) {
            urlParams.apply {
                append("&").append("currency_id=")
                append(this@PaymentEditPresenter.currencyId)
            }
        }

        val str = urlParams.toString()
        val modulePath = APIUtil.getModulePath(entityType)

        val cacheInfo = StringBuilder()
        if (StringUtils.isNotEmpty(contactId)) {
            cacheInfo.append("fromcontacts")
        }

        if (StringUtils.isNotEmpty(referenceId)) {
            when (entityType) {
                "invoice_payment" -> cacheInfo.append("frominvoice")
                "retainer_payment" -> cacheInfo.append("fromretainerinvoice")
                "bill_payment" -> cacheInfo.append("frombills")
            }
        }

        // The reply is handled under GET_REQUEST_EDIT in notifySuccessResponse; on error,
        // notifyErrorResponse hides the progress bar.
        mAPIRequestController.sendGETRequest(GET_REQUEST_EDIT, null, str, null, null, cacheInfo.toString(), params, modulePath)
        mView?.showProgressBar(true)
    }

    fun getTdsTaxes(): ArrayList<Tax>? {
        return mDataBaseAccessor.getObjectArrayFromDB("tds_taxes") as? ArrayList<Tax>?
    }

    fun submitPayment() {
        val paymentDetails = paymentDetails ?: return
        val params = StringBuilder()
        params.append("&formatneeded=true")

        // Only the listed entity types get the can_send_in_mail parameter.
        when (entityType) {
            "salesorder", "invoices", "estimates", "purchase_order", "customer_advance", "payments_received", "invoice_payment", "retainer_payment" ->
                params.append("&").append("can_send_in_mail=").append(paymentDetails.isCanSendInMail)
        }

        if (paymentDetails.isIgnoreAutoNumberGeneration) {
            params.append("&").append("ignore_auto_number_generation").append("=").append(true)
        }
        val urlParams = params.toString()

        // A new payment made from an uncategorized bank transaction is saved through the categorize endpoint
        val requestType = if (StringUtils.isNotEmpty(bankTransaction?.transactionID) && paymentDetails.payment_id.isNullOrBlank()) {
            "banktransactions/uncategorized/" + bankTransaction?.transactionID + "/categorize/" + if (isCustomerSide()) "customerpayments" else "vendorpayments"
        } else {
            if (isCustomerSide()) "customerpayments" else "vendorpayments"
        }

        val jsonObject = paymentDetails.constructJSONObject(entityType, version, isTaxEnabled(), isTdsAdvanceRevampEnabled(), isTaxRegistered())
        // isEdit is true only in edit mode for a payment that already has a payment_id.
        jsonObject["isEdit"] = isEditMode && StringUtils.isNotEmpty(paymentDetails.payment_id)

        jsonObject["entity"] = entityType
        jsonObject["source"] = source
        jsonObject["contact_id"] = contact?.contact_id
        // The request code comes from entityType, so the reply reaches the save branch of
        // notifySuccessResponse only if entityType is unchanged by then.
        mAPIRequestController.sendPOSTRequest(getPaymentRequestCode(), paymentId ?: "", urlParams, null, null, dataHash = jsonObject, module = requestType)
        mView?.showProgressBar(true)
    }

    override fun notifySuccessResponse(requestCode: Int?, responseObject: Any?) {
        // A responseObject of any other type throws ClassCastException here.
        val responseHolder = responseObject as ResponseHolder
        when (requestCode) {
            GET_REQUEST_EDIT -> {
                val jsonStr = responseHolder.jsonString
                val editPage = CommonAPIResponseHandler.parseResponse(PaymentsEditPage::class.java, entityType, jsonStr)
                paymentDetails = editPage?.payment
                showThankYou = editPage?.paymentThankYou == true
                canShowBankCharges = editPage?.canShowBankCharges == true
                contact = editPage?.contact

                // Flags as primary each contact person whose id equals primary_contact_id, and
                // clears the flag on all the others.
                if (contact != null) {
                    val primaryContactId = contact?.primary_contact_id
                    if (primaryContactId != null) {
                        val contactPersons = contact?.contact_persons
                        if (contactPersons != null) {
                            for (contactPerson in contactPersons)
                                contactPerson.is_primary_contact = contactPerson.contact_person_id == primaryContactId
                        }
                    }
                }
                contact?.contact_persons = editPage?.contact?.contact_persons

                taxId = if (paymentDetails != null && paymentDetails?.is_reverse_charge_applied == true) {
                    paymentDetails?.reverse_charge_tax_id
                } else {
                    paymentDetails?.tax_id
                }
                // For vendor advances, the form's place of supply shows the payment's source of
                // supply.
                if (isVendorAdvance()) {
                    paymentDetails?.place_of_supply = paymentDetails?.source_of_supply
                }
                if (entityType == "payments_received") {
                    // In edit mode, invoices from the page that are not already on the payment are
                    // appended, matched by invoice_id so none is added twice; if the payment's
                    // list is null, nothing is added.
                    if (isEditMode) {
                        editPage?.invoices?.forEach {
                            val invIdToSearch = it.invoice_id
                            val result = paymentDetails?.invoices?.indexOfFirst { it.invoice_id == invIdToSearch } ?: -1
                            if (result == -1) {
                                paymentDetails?.invoices?.add(it)
                            }
                        }
                    }
                    balance = editPage?.customerBalance
                    balanceFormatted = editPage?.customerBalanceFormatted
                } else if (entityType == "payments_made") {
                    // The bills counterpart of the invoice merge above, matched by bill_id.
                    if (isEditMode) {
                        editPage?.bills?.forEach {
                            val invIdToSearch = it.bill_id
                            val result = paymentDetails?.bills?.indexOfFirst { it.bill_id == invIdToSearch } ?: -1
                            if (result == -1) {
                                paymentDetails?.bills?.add(it)
                            }
                        }
                    }
                    balance = editPage?.vendorBalance
                    balanceFormatted = editPage?.vendorBalanceFormatted
                }

                if (isAdvance()) {
                    // A vendor advance with TDS is grossed up by the withheld tax: amount 900 with
                    // 100 withheld becomes "1000.0".
                    if (isVendorAdvance()) {
                        if (StringUtils.isNotEmpty(paymentDetails?.tds_tax_id)) {
                            paymentDetails?.apply {
                                val amountValue = StringUtils.parseDouble(amount)
                                amount = (StringUtils.parseDouble(taxAmountWithHeld) + amountValue).toString()
                            }
                        }
                    }
                    // unused_amount is the amount minus total refunds; for example, 1000 with 250
                    // refunded gives 750.
                    paymentDetails?.apply {
                        val amount = amount?.toBigDecimalOrNull() ?: BigDecimal(0)
                        unused_amount = StringUtils.getDoubleValue(amount.subtract(getTotalRefunded()))
                    }
                }
                // The view gets the parsed page first, then onNewPayment if the reply had no
                // payment, then a display refresh.
                mView?.onEditPageLoaded(editPage)
                if (paymentDetails == null) {
                    mView?.onNewPayment()
                }
                mView?.updateDisplay()
            }
            GET_EXCHANGE_RATE -> {
                // Only the first returned rate is used; an empty or missing list passes null to
                // the view.
                val exchangeRates = BaseAppDelegate.gson.fromJson(responseHolder.jsonString, ExchangeRateArrayList::class.java).exchangeRates

                val exchangeRate = exchangeRates?.getOrNull(0)
                mView?.updateExchangeRate(exchangeRate)
                mView?.showExchangeRateProgress(false)
            }
            GET_CONTACT_DETAILS -> {
                // The receivable outstanding and unused-credit strings are copied into
                // customer_balance_formatted and unused_customer_credits_formatted.
                contact = CommonAPIResponseHandler.parseResponse(ContactDetailsObj::class.java, "customers", responseHolder.jsonString)?.contact
                contact?.customer_balance_formatted = contact?.outstanding_receivable_amount_formatted
                contact?.unused_customer_credits_formatted = contact?.unused_credits_receivable_amount_formatted
                mView?.showContactProgress(false)
                mView?.updateContactDetails()
            }
            GET_REQUEST_BRANCH_INFO -> {
                mView?.updateBranchDetails(false)
                mView?.showProgressBar(false)
            }
            GET_CURRENCIES_LIST -> {
                // The list is read from the database, not from the reply.
                currencies = mDataBaseAccessor.getObjectArrayFromDB("currencies") as? ArrayList<Currency>
                mView?.showProgressBar(false)
            }
            GET_REQUEST_ADDRESS -> {
                // Stored states are replaced only when the reply contains some; the request's
                // dataHash is handed back to the view.
                val states = BaseAppDelegate.gson.fromJson(responseHolder.jsonString, States::class.java).states
                if (states != null) {
                    this.states = states
                    mView?.onStatesLoaded(responseHolder.dataHash)
                }
                mView?.showProgressBar(false)
            }
            // This branch matches the save code for the current entityType; since when takes the
            // first match, that code must stay distinct from the companion constants.
            getPaymentRequestCode() -> {
                // payments_made and payments_received log the same event name; types not listed
                // log an empty name.
                TrackingUtils.trackEvent(when (entityType) {
                    "payments_made" -> "create_payment"
                    "payments_received" -> "create_payment"
                    "customer_advance" -> "save_customer_advance"
                    "vendor_advance" -> "save_vendor_advance"
                    else -> ""
                }, TransactionTaxHelper.getRelatedTableName(entityType))
                paymentDetails = CommonAPIResponseHandler.parseResponse(Payment::class.java, entityType, responseHolder.jsonString)?.payment
                mView?.showMessage(responseHolder.message)
                mView?.onPaymentSaved()
            }
            50, 559 -> {
                mView?.onUpdateCompleted()
                mView?.showProgressBar(false)
            }
        }
    }

    /**
     * Every failure hides the progress bar and hands the server's error code and message to the
     * view.
     */
    override fun notifyErrorResponse(requestCode: Int?, responseObject: Any?, requestTag: String) {
        val responseHolder = responseObject as ResponseHolder
        mView?.showProgressBar(false)
        mView?.handleNetworkError(responseHolder.errorCode, responseHolder.message)
    }

    companion object {
        /**
         * Request codes for the GET calls; they must not equal any value returned by
         * getPaymentRequestCode, or the save reply would land in the wrong branch.
         */
        const val GET_REQUEST_EDIT = 107
        const val GET_EXCHANGE_RATE = 147
        const val GET_CONTACT_DETAILS = 441
        const val GET_CURRENCIES_LIST = 8
        const val GET_REQUEST_ADDRESS = 386
        const val TXN_POSTING_DATE = "txn_posting_date"
        const val GET_REQUEST_BRANCH_INFO = 445
    }
}
