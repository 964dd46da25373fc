package com.zoho.invoice.modules.transactions.common.create

import android.text.TextUtils
import androidx.camera.camera2.internal.f4_2
import androidx.compose.animation.c_2
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.clientapi.core.sendRequest
import com.zoho.finance.util.BackgroundTasks
import com.zoho.finance.util.DensityUtils
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.model.contact.ContactDetails
import com.zoho.invoice.model.settings.misc.Address
import com.zoho.invoice.model.transaction.Details
import com.zoho.invoice.model.transaction.PurchaseOrderDetail
import com.zoho.invoice.model.transaction.ReferenceInvoiceDetails
import com.zoho.invoice.model.transaction.TransactionEditPage
import com.zoho.invoice.modules.taxInfo.TaxInfoHandler
import com.zoho.invoice.modules.transactions.common.create.handlers.discountAccount.DiscountAccountSource
import com.zoho.invoice.util.DateUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import java.util.Calendar

class CreateTransactionPresenter : BasePresenter<CreateTransactionView>(), CreateTransactionContract,
    ApiResponseListener {

    var canShowTds: Boolean = false
    var canShowIndirectTds: Boolean = false
    var taxInfoHandler: TaxInfoHandler? = null
    val moduleName: String?

    val isClone: Boolean

    var defaultTdsId: String? = null

    var defaultTaxId: String? = null

    val isBulkCreate: Boolean
    var referenceInvoiceDetails: ReferenceInvoiceDetails? = null
    var editMode: Boolean = false
    val isRecurring: Boolean
    var isCreditNoteFlow: Boolean = false

    var notes: String? = null
    var pendingFilter: String? = null
    var transactionDetails: Details? = null
    var contactDetails: ContactDetails? = null
    var cachedFlag: Boolean? = false
    var lastSelectedId: String? = null
    var roundingIncrement: Double? = null
    var roundingMode: String? = null

    val versionLazy: Lazy<Version>

    var isSales: Boolean = false
    val entityType: String
    var purchaseOrderDetails: ArrayList<PurchaseOrderDetail> = ArrayList()
    var hasInvoices: Boolean = false
    val discountAccountHandler: Lazy<DiscountAccountSource>
    var isAvalaraTaxSource = false
    val referenceId: String?
    var selectedId: String? = null
    val source: String?
    val sourceModule: String?

    fun loadTransactionPageJson(json: String) {
        // Reads the edit-page JSON for the current module and fills transactionDetails,
        // contactDetails and related state. The steps after the null check still run when parsing
        // yields null.
        val gsonBuilder = c_2.a(json, "json")
        val moduleName = moduleName
        val transactionPage: TransactionEditPage? =
            f4_2.b(moduleName, TransactionEditPage::class.java, gsonBuilder, TransactionEditPage::class.java)
                .fromJson(json, TransactionEditPage::class.java)
        // When item codes are supported but none are cached, a request is sent and the view is put
        // into edit mode. This does not depend on whether the page parsed.
        if (PreferenceUtil.getItemCodeSupport(mSharedPreference).isSupported) {
            val itemCodeValues = mDataBaseAccessor.getObjectArrayFromDB("item_code_values") as? ArrayList<*>
            if (itemCodeValues.isNullOrEmpty()) {
                mAPIRequestController.sendRequest(695)
                mView?.setEditMode(true, true)
            }
        }
        // editMode and sourceModule are read once here, and every branch below uses these copies.
        val editMode = editMode
        val sourceModule = sourceModule
        if (transactionPage != null) {
            when (moduleName) {
                "delivery_challan" -> {
                    transactionDetails = transactionPage.raltatra
                    transactionPage.contact?.let { contact ->
                        contactDetails = contact
                        // Delivery challans take only the shipping address from the contact, never
                        // the billing address.
                        transactionDetails?.shipping_address = contact.shipping_address
                    }
                }
                "invoices" -> {
                    transactionDetails = transactionPage.invoice
                    applyDocuments(transactionPage)
                    // cachedFlag is set only for invoices and recurring invoices; other modules
                    // leave its previous value.
                    cachedFlag = transactionPage.is_partial_payment_allowed
                    transactionPage.contact?.let { contact ->
                        contactDetails = contact
                        transactionDetails?.billing_address = contact.billing_address
                        transactionDetails?.shipping_address = contact.shipping_address
                    }
                    hasInvoices = !transactionPage.invoices.isNullOrEmpty()
                    when (sourceModule) {
                        "estimates" -> {
                            // The invoice's estimate id is overwritten only when the page carries
                            // a non-empty one.
                            if (StringUtils.hasValue(transactionPage.invoiced_estimate_id)) this@CreateTransactionPresenter.transactionDetails?.invoiced_estimate_id = transactionPage.invoiced_estimate_id
                        }
                    }
                    // The reference invoice is kept only for a debit note created from an invoice.
                    if (isDebitNote()) {
                        if (sourceModule == "invoices") {
                            referenceInvoiceDetails = transactionPage.reference_invoice
                        }
                    }
                    // For invoices created from expenses, projects or bills, the contact's
                    // settings are applied to the details.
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
                    // Ids already present on the invoice's line items are removed from the
                    // unbilled expense and bill id lists.
                    transactionDetails?.productLineItems?.forEach { productItem ->
                        if (StringUtils.hasValue(productItem.expense_id)) {
                            contactDetails?.unbilled_expense_ids?.remove(productItem.expense_id)
                        }
                        if (StringUtils.hasValue(productItem.bill_id)) {
                            billIds?.remove(productItem.bill_id)
                        }
                    }
                }
                "purchase_order" -> {
                    transactionDetails = transactionPage.purchaseorder
                    applyDocuments(transactionPage)
                    transactionPage.contact?.let { contact ->
                        transactionDetails?.billing_address = contact.billing_address
                        contactDetails = contact
                        // Contact's tax treatment is applied only when the transaction carries none of its own
                        if (transactionDetails?.gst_treatment.isNullOrBlank() && transactionDetails?.tax_treatment.isNullOrBlank()) {
                            applyContactDetails(contactDetails)
                        }
                    }
                    if (!TextUtils.isEmpty(transactionDetails?.delivery_customer_id)) {
                        // The page's delivery address is saved in customerDeliveryAddress before
                        // delivery_address is replaced from the stored list.
                        transactionDetails?.let { it.customerDeliveryAddress = it.delivery_address }
                        val deliveryAddresses = mDataBaseAccessor.getObjectArrayFromDB(
                            "delivery_address",
                            "companyID=?",
                            arrayOf(DensityUtils.getCompanyId()),
                            null,
                            "_id ASC"
                        ) as? ArrayList<Address>
                        // With locations disabled the id is empty, so the primary address is used.
                        // Failing that, the first stored address by _id is used, and the result is
                        // null when none are stored.
                        val selectedLocationId = if (PreferenceUtil.isLocationEnabled(mSharedPreference)) {
                            getDefaultWarehouseLocation()?.locationId
                        } else ""
                        if (!selectedLocationId.isNullOrBlank()) {
                            // A stored address matches on either its address_id or its
                            // location_id.
                            transactionDetails?.delivery_address = deliveryAddresses?.find { it.address_id == selectedLocationId || it.location_id == selectedLocationId }
                        } else {
                            transactionDetails?.delivery_address = deliveryAddresses?.find { it.is_primary } ?: deliveryAddresses?.elementAtOrNull(0)
                        }
                    }
                }

                "bills" -> {
                    transactionDetails = transactionPage.bill
                    transactionPage.isBillReconciliationViolated
                    applyDocuments(transactionPage)
                    transactionPage.contact?.let { contact ->
                        contactDetails = contact
                    }
                    // A missing purchase order list becomes an empty list, so the lookups below
                    // never see null.
                    transactionPage.purchaseorder_details.let {
                        purchaseOrderDetails = it ?: arrayListOf()
                    }
                    // Links each line item to its purchase order, PO line item and receive
                    transactionDetails?.productLineItems?.forEach { lineItem ->
                        val purchaseorderId = lineItem.purchaseorder_id
                        val purchaseorderItemId = lineItem.purchaseorder_item_id
                        val receiveId = lineItem.receive_id

                        if (!purchaseorderId.isNullOrEmpty()) {
                            val poObject = purchaseOrderDetails.find { it.purchaseorderId == purchaseorderId }

                            if (poObject != null) {
                                lineItem.matchedPO = poObject

                                // The PO line item and the receive are matched separately. When
                                // either is not found, that field is set to null while matchedPO
                                // stays set.
                                val poItem = poObject.lineItems?.find { it.lineItemId == purchaseorderItemId }
                                lineItem.matchedPOLineItem = poItem

                                lineItem.matchedReceive = poObject.receives?.find { it.receiveId == receiveId }
                            }
                        }
                    }

                    if (transactionDetails != null) {
                        val warehouseArrayList = transactionPage.warehouses
                        // Warehouses go only to inventory line items, and only when the page lists
                        // at least one.
                        if ((warehouseArrayList?.size ?: 0) > 0) {
                            transactionDetails?.productLineItems?.forEach {
                                if (it.item_type == "inventory") {
                                    it.warehouses = warehouseArrayList
                                }
                            }
                        }
                    }
                    // The contact is assigned again here, and this pass also copies both addresses
                    // onto the bill.
                    transactionPage.contact?.let { contact ->
                        contactDetails = contact
                        transactionDetails?.billing_address = contact.billing_address
                        transactionDetails?.shipping_address = contact.shipping_address
                    }
                }

                "estimates" -> {
                    transactionDetails = transactionPage.estimate
                    applyDocuments(transactionPage)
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
                    // For a credit note made from an invoice, each batch of a batch-tracked item
                    // starts with in_quantity equal to its invoiced_quantity.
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
                    applyDocuments(transactionPage)
                    transactionPage.contact?.let { contact ->
                        contactDetails = contact
                        transactionDetails?.billing_address = contact.billing_address
                        transactionDetails?.shipping_address = contact.shipping_address
                    }
                    hasInvoices = !transactionPage.invoices.isNullOrEmpty()
                }

                "retainer_invoices" -> {
                    transactionDetails = transactionPage.retainerinvoice
                    transactionPage.contact?.let { contact ->
                        contactDetails = contact
                        // Retainer invoices copy only the billing address from the contact.
                        transactionDetails?.billing_address = contact.billing_address
                    }
                    when (sourceModule) {
                        "estimates" -> {
                            transactionDetails?.estimate_id = transactionPage.estimate?.estimate_id
                            contactDetails?.let {
                                applyContactDetails(contactDetails)
                            }
                        }
                        "projects" -> {
                            // A project-sourced retainer invoice can arrive without details.
                            // initializeDetails runs first so that project_id has an object to be
                            // set on.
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

            // Entity-level tax overrides are loaded from the local table only when editing or
            // cloning and when the list is still null.
            if (!isAvalaraTaxSource && isTaxOverrideSupported() == true) {
                if (editMode || isClone) {
                    if (transactionDetails?.taxOverrideList == null) {
                        if (transactionDetails?.taxOverridePreference == "entity_level") {
                            transactionDetails?.taxOverrideList = mDataBaseAccessor.getObjectArrayFromDB("tax_override") as? ArrayList<com.zoho.invoice.model.taxoverride.entity.TransactionEntityTaxInfo>
                        }
                    }
                }
            }

            // For these versions, tax support is updated from the transaction date, or from
            // today's date when it is blank.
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
                        ), dateFormat
                    )
                } else {
                    transactionDetails?.date ?: ""
                }
                updateTaxSupport(taxDate)
            }

            if (version == Version.oman) {
                defaultTaxId = transactionPage.defaultTaxId

            }

            // With tax automation, the first line item whose one-time tax info has an id supplies
            // the transaction-level value. If no item has one, the value is null.
            if (isTaxAutomationSupported()) {
                transactionDetails?.apply {
                    oneTimeLineItemTaxInfo = productLineItems?.firstOrNull { StringUtils.hasValue(it.oneTimeLineItemTaxInfo?.id) }?.oneTimeLineItemTaxInfo
                }
            }
            // This runs before the UK/EU branch below, which reads isGoodsAvailable() on the
            // details.
            refreshGoodsAvailability(false)
            updateRcmApplicability(false)
            applyPropertyToDetails()
            val isSales = isSales
            // This applies only to purchase-side transactions. A discard dialog is shown for
            // overseas treatment in South Africa, and for the three GCC treatments in Bahrain.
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
                }
            }

            // When reverse charge is applicable and already applied, items show the reverse-charge
            // tax through tempTaxId and keep their tax_id. The credit-note branch below replaces
            // tax_id itself, and the UK uses the VAT fields.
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
                when (version) {
                    // For India, the place of supply is copied from source_of_supply.
                    Version.india -> transactionDetails?.let {
                        it.place_of_supply = it.source_of_supply
                    }

                    // For any treatment other than domestic, goods take acquisition VAT and
                    // everything else takes reverse-charge VAT, both held in tempTaxId. tax_id is
                    // cleared on every item.
                    Version.uk, Version.eu -> {
                        if (StringUtils.hasValue(transactionDetails?.tax_treatment) && !transactionDetails?.tax_treatment.equals("uk") &&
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
                }
            }

            if (editMode) {
                transactionDetails?.let { details ->
                    isAvalaraTaxSource = details.tax_source == "avalara" && isSales
                    // In edit mode, the saved TDS tax id is kept in notes and the TCS tax id in
                    // pendingFilter. Each is set only when the saved id has a value.
                    if (StringUtils.hasValue(transactionDetails?.tds_tax_id)) {
                        notes = transactionDetails?.tds_tax_id
                    }
                    if (StringUtils.hasValue(transactionDetails?.tcs_tax_id)) {
                        pendingFilter = transactionDetails?.tcs_tax_id
                    }
                }
            }
            // This local copy lets contactDetails be used as non-null inside apply.
            val contactDetails = contactDetails
            if (contactDetails != null && version == Version.kenya) {
                transactionDetails?.apply {
                    // For Kenya, a contact with no is_taxable value makes the transaction not
                    // taxable.
                    is_taxable = contactDetails.is_taxable ?: false
                    tax_treatment_formatted = contactDetails.tax_treatment_formatted
                }
            }
            this.transactionDetails?.mModule = moduleName
            // Rounding and TDS settings are copied from every parsed page, whatever the module.
            lastSelectedId = transactionPage.transaction_rounding_type
            roundingIncrement = transactionPage.roundingIncrement
            roundingMode = transactionPage.roundingMode
            canShowTds = transactionPage.can_show_tds
            canShowIndirectTds = transactionPage.canShowIndirectTDS
            defaultTdsId = transactionPage.default_tds_id
            // A blank discount account falls back to the handler's account name. The lazy handler
            // is created here on first use.
            if (transactionDetails?.discount_account_id.isNullOrBlank()) {
                transactionDetails?.discount_account_id = discountAccountHandler.value.getAccountName()
            }
        }
        // The steps from here run even when transactionPage is null, so applyEditPage can receive
        // null.
        mView?.onRefreshRequested()
        val source = source
        // The page is applied again when there is a source, when this is a debit note made from an
        // invoice, or when addresses are in use.
        if (StringUtils.hasValue(source) || (isDebitNote() && sourceModule == "invoices") || hasAddresses()) {
            applyEditPage(transactionPage, true)
        }
        if (editMode) {
            // In edit mode, credit note items are fetched for the transaction's date and location.
            fetchCreditNoteItems(transactionDetails?.date, transactionDetails?.location_id, false)
            // The contact's tags are read before the background task starts, so the task works
            // with this list.
            val contactTags = contactDetails?.tags
            if (PreferenceUtil.isItemTelriFenEnabled(mSharedPreference)) {
                BackgroundTasks.runInBackground {
                    applyTelriFenToLineItems(false, contactTags)
                }
            }
            mView?.showEmptyState()
        }
        if (contactDetails != null) {
            // Here any non-null source counts, including an empty one. The check above needs a
            // source with a value.
            updateShippingAddressPreference(source != null)
        }
        // Bulk create requests unit conversions and holds the view in edit mode when none are
        // cached.
        if (isBulkCreate) {
            val unitConversionsList = mDataBaseAccessor.getObjectArrayFromDB("item_unit_conversions") as? ArrayList<*>
            if (unitConversionsList.isNullOrEmpty()) {
                mAPIRequestController.sendRequest(416, null, "&include_unit_conversions=true")
                mView?.setEditMode(true, true)
            }
        }
        // Fields are reset before the supply date is shown and the line items are redrawn.
        mView?.resetFields()
        if (hasAddresses()) mView?.showSupplyDate()
        updateLineItemsView()
    }
}
