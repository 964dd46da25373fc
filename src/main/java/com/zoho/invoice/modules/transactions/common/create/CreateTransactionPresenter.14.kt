package com.zoho.invoice.modules.transactions.common.create

import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.util.DensityUtils
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.model.common.CommonSpinnerObj
import com.zoho.invoice.model.contact.ContactDetails
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.model.items.PriceBook
import com.zoho.invoice.model.items.WarehouseLocation
import com.zoho.invoice.model.organization.metaparams.internal.ReverseChargeConfiguration
import com.zoho.invoice.model.settings.misc.Merchant
import com.zoho.invoice.model.settings.misc.PaymentTerm
import com.zoho.invoice.model.settings.misc.ReferenceInvoiceType
import com.zoho.invoice.model.transaction.Details
import com.zoho.invoice.model.transaction.PurchaseOrderDetail
import com.zoho.invoice.modules.taxInfo.TaxInfoAction
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.modules.transactions.common.create.handlers.discountAccount.DiscountAccountSource
import com.zoho.invoice.modules.transactions.common.create.lineItem.domain.LineItemDomainChange
import com.zoho.invoice.modules.transactions.common.create.lineItem.domain.LineItemDomainItem
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import kotlinx.coroutines.launch
import tm.TaxItem

class CreateTransactionPresenter : BasePresenter<CreateTransactionView>(), CreateTransactionContract, ApiResponseListener {
    // Member variables
    var merchants: ArrayList<Merchant>? = null
    var paymentTerms: ArrayList<PaymentTerm>? = null
    var autocompleteItems: ArrayList<CommonSpinnerObj>? = null
    var reverseChargeConfiguration: ReverseChargeConfiguration? = null
    var taxes: ArrayList<Tax>? = null
    var appliedBillIds: ArrayList<String>? = null
    var transactionDetails: Details? = null
    var contactDetails: ContactDetails? = null
    var isDraft: Boolean = false
    var isTaxable: Boolean? = null
    var roundingMode: String? = null
    var taxSelections: ArrayList<TaxItem>? = null
    var currencyCode: String? = null
    var isSales: Boolean = false
    var entityType: String = ""
    var isEditMode: Boolean = false
    var purchaseOrderDetails: ArrayList<PurchaseOrderDetail> = arrayListOf()
    var taxMode: String? = null
    val discountAccountHandler: Lazy<DiscountAccountSource>
    val versionLazy: Lazy<*>
    val moduleName: String?
    val propertyId: String?
    val propertyName: String?
    val referenceId2: String?
    var lineItems: ArrayList<LineItem>? = null
    var transactionType: String? = null
    var editMode: Boolean = false
    val transactionId: String?
    val isTaxInclusive: Boolean
    var isCreditNoteFlow: Boolean = false
    val moduleType: String?
    val isBulkCreate: Boolean

    /**
     * A null or mistyped DB result leaves paymentTerms null, so every later call queries the DB
     * again.
     */
    fun getPaymentTerms(): ArrayList<PaymentTerm>? {
        if (paymentTerms == null) {
            loadPaymentTerms()
        }
        return paymentTerms
    }

    /**
     * False unless tax inclusive is enabled and tax treatment applies. Because
     * isTaxInclusiveSupported() also accepts South Africa, a South African credit note always
     * falls back to the stored preference, which defaults to false.
     */
    fun isInvoiceNumberMandatory(): Boolean {
        if (!isTaxInclusiveEnabled() || !isTaxTreatmentApplicable()) return false

        val taxInclusiveSupported = isTaxInclusiveSupported()
        val isSA = getVersion() == Version.southafrica

        // If tax inclusive is supported AND it's NOT South Africa → mandatory
        if (taxInclusiveSupported && !isSA) {
            return true
        }

        // Otherwise check preference flag
        return mSharedPreference.getBoolean("is_invoice_number_mandatory_in_cn", false)
    }

    fun loadPaymentTerms() {
        // Missing details are passed as empty strings, so the query always receives both keys.
        val map = hashMapOf(
            "payment_term_label" to (transactionDetails?.payment_terms_label ?: ""),
            "payment_term_value" to (transactionDetails?.payment_terms ?: "")
        )
        // Organisations with credit enabled read the table that also holds custom terms.
        val table = if (isCreditEnabled()) "payment_terms_with_custom_term" else "payment_terms"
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
     * Same lazy caching as payment terms. A null result is fetched again on the next call.
     */
    fun getAppliedBillIds(): ArrayList<String>? {
        if (appliedBillIds == null) {
            appliedBillIds = mDataBaseAccessor.getObjectArrayFromDB(
                "pms_applied_bill_ids"
            ) as? ArrayList<String>
        }
        return appliedBillIds
    }

    fun isTaxInclusiveSupported(): Boolean {
        val isSupported = getVersion() == Version.india ||
                getVersion() == Version.uae ||
                getVersion() == Version.saudiarabia ||
                getVersion() == Version.bahrain ||
                getVersion() == Version.oman ||
                getVersion() == Version.qatar ||
                getVersion() == Version.kuwait ||
                getVersion() == Version.mx ||
                getVersion() == Version.kenya ||
                getVersion() == Version.southafrica

        // Returns false outside the credit note flow, whatever the version.
        return isSupported && isCreditNoteFlow
    }

    fun updateShippingChargeTax(taxId: String?, taxName: String?, exemptionCode: String?, sacCode: String?) {
        transactionDetails?.let {
            it.shipping_charge_tax_id = taxId
            it.shipping_charge_tax_name = taxName
            it.shipping_charge_tax_exemption_code = exemptionCode
            it.shipping_charge_sac_code = sacCode
        }
        // The view is notified even when transactionDetails is null and nothing was changed.
        mView?.onLineItemsChanged()
    }

    fun getPriceBooks(): ArrayList<PriceBook>? {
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

    fun applyPropertyToDetails() {
        if (!isPropertyModuleEnabled()) return

        // Apply property details
        if (!propertyId.isNullOrBlank() && !editMode) {
            transactionDetails?.apply {
                property_id = propertyId
                property_name = propertyName
            }
        }
    }

    fun isCreditNoteSalesFlowEnabled(): Boolean {
        return ((isEligibleModule() || moduleName == "credit_notes" || moduleName == "vendor_credits")
                && getVersion() == Version.india
                && isCreditNoteFlow)
    }

    fun updateShippingPartyTaxInfo(taxInfoAction: TaxInfoAction?) {
        if (isSalesFeatureEnabled()) {
            // Runs asynchronously in the handler's scope, so the update may finish after this
            // method returns.
            getTaxInfoHandler().coroutineScope.launch {
                getTaxInfoHandler().updateShippingPartyTaxInfo(taxInfoAction)
            }
        }
    }

    fun getReferenceInvoiceTypes(): ArrayList<ReferenceInvoiceType>? {
        return mDataBaseAccessor.getObjectArrayFromDB(
            "reference_invoice_types" //Table name to query
        ) as? ArrayList<ReferenceInvoiceType>
    }

    fun updateShippingAddressPreference(isEnabled: Boolean) {
        if (!isSalesFeatureEnabled()) return

        // Overseas contacts send no API request. Tax info is updated locally, and a disabled
        // preference passes a null action.
        if (contactDetails?.gst_treatment == "overseas") {
            updateShippingPartyTaxInfo(if (isEnabled) TaxInfoAction.UpdateDetails() else null)
            return
        }

        val params = hashMapOf("update_shipping_address" to isEnabled)
        ApiRequestHelper.sendRequest(
            mAPIRequestController,
            362,
            contactDetails?.contact_id ?: "",
            params = params
        )
    }

    fun isPreferenceFlagSet(): Boolean = PreferenceUtil.isPreferenceFlagSet(mSharedPreference)

    fun getReverseChargeConfiguration(forceReload: Boolean): ReverseChargeConfiguration? {
        // The configuration is cached. It is reloaded only when forced, or when nothing is cached
        // yet and a contact is set. A forced reload that finds no row, or a row of another type,
        // replaces the cache with null.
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

    fun isRoundingEnabledForModule(): Boolean {
        // Invoices and recurring invoices share one rounding flag. Modules not listed never round.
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
        return getVersion() == Version.mx && isCreditNoteFlow;
    }

    /**
     * Only line items that already carry a warehouse location ID are moved to the selected
     * location. Mapped items are always searched recursively, even when their parent has no
     * location. Returns true if any item at any depth was updated.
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

    fun isApprovalRequired(): Boolean {
        // True when approval is disabled, or when a non-standard approval type has "approve" as
        // the next action.
        return !isApprovalEnabled() ||
                (!isApprovalType("standard") && transactionDetails?.nextAction == "approve")
    }

    fun updateLineItemsView() {
        // An empty list is treated the same as null. In either case the pending tax update is
        // cleared instead.
        val lineItems: ArrayList<LineItem>? = if (!this.lineItems.isNullOrEmpty()) this.lineItems
        else null

        if (transactionDetails != null && lineItems != null && !lineItems.isEmpty()) {
            // With no view attached, nothing is updated and nothing is cleared.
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
                val isMultiDatePriceList =
                    getPriceBookType(transactionDetails?.pricebook_id ?: "") == "per_item_with_multiple_date"

                val applyingForDate = mView?.getFormattedDate(true)
                val isMexico = isMexicoTaxEnabled()
                val version = getVersion()

                val isIncludeTaxAutomated = isIncludeTaxAutomated()
                val isCreditNoteTransaction = isCreditNoteFlow

                val taxTreatment = transactionDetails?.tax_treatment
                val isTaxAutomationSupported = isTaxAutomationSupported()

                // The first call may load the configuration from the DB. The second call reads the
                // cache unless the first one found nothing.
                val isValidForRC = getReverseChargeConfiguration(false)?.isReverseChargeSupported == true

                val defaultRc = getReverseChargeConfiguration(false)?.canApplyByDefault == true

                val shouldShowWarehouseLocation = shouldShowWarehouseLocation()
                val showShippingAddress = showShippingAddress()

                // Destination address
                val destinationAddress = if (showShippingAddress) {
                    transactionDetails?.shipping_address
                } else {
                    transactionDetails?.billing_address
                }

                // Discount Account Name
                val discountAccountName = discountAccountHandler.value.getAccountName()

                // Flagged only in the credit note flow when a transaction-level tax is set.
                val hasDestinationOfSupplyError = isCreditNoteTransaction &&
                        !transactionDetails?.tax_id.isNullOrBlank()

                val taxSelectionFromPricePrecision = transactionDetails?.tax_id

                view.setLineItems(domainLineItems, LineItemDomainChange(
                    priceBookId, stockOn, isMultiDatePriceList, applyingForDate,
                    isMexico, version, isIncludeTaxAutomated, isCreditNoteTransaction,
                    taxTreatment, isTaxAutomationSupported, isValidForRC, defaultRc,
                    shouldShowWarehouseLocation, destinationAddress, taxMode,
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

    fun getUnitAndConversionRate(lineItem: LineItem): Pair<String?, Double> {
        // In bulk create, a non-serial inventory item with a unit is reported in its base unit.
        // For example, conversion_rate 12.0 gives (mBaseUnit, 12.0). With no conversion found, the
        // result is (null, 1.0).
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

        // Every other item keeps its own unit at rate 1.0.
        return Pair(lineItem.unit, 1.0)
    }

    /**
     * Exemption codes are cleared on every product line.
     */
    fun clearLineItemTaxIds() {
        transactionDetails?.productLineItems?.forEach { item ->
            item.tax_exemption_code = ""

            // Excise goods get their product tax back. If product_tax_id is null, their tax_id is
            // left unchanged.
            if (item.product_type == "excise_goods") {
                if (item.product_tax_id != null) {
                    item.tax_id = item.product_tax_id
                }
            } else {
                // All other items lose both the saved and the temporary tax ID, set to empty
                // strings rather than null.
                item.tax_id = ""
                item.tempTaxId = ""
            }
        }
    }
}
