package com.zoho.invoice.modules.transactions.common.create

import analytics.ModuleTracking
import androidx.camera.camera2.internal.f4_2
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.autocomplete.AutocompleteList
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.common.deserializer.TransactionListJsonDeserializer
import com.zoho.invoice.model.billsPms.PmsDetailsObj
import com.zoho.invoice.model.common.Account
import com.zoho.invoice.model.common.AutoCompleteBankAccountList
import com.zoho.invoice.model.common.BankAccount
import com.zoho.invoice.model.common.CommonDetails
import com.zoho.invoice.model.common.CommonSpinnerObj
import com.zoho.invoice.model.common.CurrencyList
import com.zoho.invoice.model.common.Emirates
import com.zoho.invoice.model.common.EuCountryObj
import com.zoho.invoice.model.common.ExchangeRate
import com.zoho.invoice.model.common.ExchangeRateArrayList
import com.zoho.invoice.model.common.States
import com.zoho.invoice.model.contact.ContactDetails
import com.zoho.invoice.model.contact.ContactDetailsObj
import com.zoho.invoice.model.creditNote.SalesReturnItemObj
import com.zoho.invoice.model.creditNote.SalesReturnItems
import com.zoho.invoice.model.indirectTds.IndirectTDS
import com.zoho.invoice.model.indirectTds.IndirectTDSDetails
import com.zoho.invoice.model.items.FIFOPriceDetails
import com.zoho.invoice.model.items.FIFOPriceList
import com.zoho.invoice.model.items.ItemDetails
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.model.list.transaction.InvoiceList
import com.zoho.invoice.model.list.transaction.InvoiceListObject
import com.zoho.invoice.model.priceList.ItemPriceLists
import com.zoho.invoice.model.projects.Project
import com.zoho.invoice.model.settings.misc.Address
import com.zoho.invoice.model.settings.misc.Currency
import com.zoho.invoice.model.settings.misc.Merchant
import com.zoho.invoice.model.settings.misc.MerchantObj
import com.zoho.invoice.model.settings.misc.PaymentTerm
import com.zoho.invoice.model.settings.misc.PaymentTermObject
import com.zoho.invoice.model.settings.misc.SalesPerson
import com.zoho.invoice.model.settings.misc.SalesPersonObj
import com.zoho.invoice.model.transaction.Details
import com.zoho.invoice.model.transaction.ItemTaxDetails
import com.zoho.invoice.model.transaction.ItemTaxDetailsObj
import com.zoho.invoice.model.transaction.ReferenceInvoiceDetails
import com.zoho.invoice.model.transaction.TransactionEditPage
import com.zoho.invoice.model.transaction.TransactionObj
import com.zoho.invoice.model.transaction.UnBilledItems
import com.zoho.invoice.modules.taxInfo.TaxInfoHandler
import com.zoho.invoice.modules.taxInfo.TaxInfoListResponse
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.util.StringUtils
import com.zoho.invoice.util.FeatureGates
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.modules.taxInfo.TaxInfoAction
import com.zoho.finance.clientapi.core.ApiResponseListener
import java.util.ArrayList
import java.util.HashMap
import kotlinx.coroutines.launch

/**
 * Presenter for the create and edit transaction screen. Each API success is routed by its request
 * code; most branches update the cached state below and then tell the view which part to redraw.
 */
class CreateTransactionPresenter: BasePresenter<CreateTransactionView?>(), ApiResponseListener, CreateTransactionContract {
    var source: String? = null
    var moduleName: String? = null
    var parentModule: String? = null
    var projectQuery: String? = null
    var bankAccounts: ArrayList<BankAccount>? = null
    /**
     * Stays null until an autocomplete response carries a results list. A response with no results
     * list also resets it to null.
     */
    var autocompleteItems: ArrayList<CommonSpinnerObj>? = null
    var isPendingUpdate = false
    var pendingStatus: String? = null
    var commonDetails: ArrayList<CommonDetails>? = null
    var currencies: ArrayList<Currency>? = null
    var accounts: ArrayList<Account>? = null
    var transactionDetails: Details? = null
    var lineItems: ArrayList<LineItem>? = null
    var isLoaded = false
    var isVoiceInvoice = false
    var editMode = false
    var taxes: ArrayList<Tax>? = null
    var taxMode: String? = null
    var voiceInputMode: String? = null
    var contactDetails: ContactDetails? = null
    var salesPersons: ArrayList<SalesPerson>? = null
    var merchants: ArrayList<Merchant>? = null
    var propertyId: String? = null
    var roundingMode: String? = null
    var referenceInvoiceDetails: ReferenceInvoiceDetails? = null
    var documentSubType: String? = null
    var referenceId2: String? = null
    var pmsDetails: PmsDetailsObj? = null
    var indirectTdsList: ArrayList<IndirectTDSDetails>? = null
    var contactType: String? = null
    var invoiceList: ArrayList<InvoiceList>? = null
    /**
     * This is lateinit, so reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var versionLazy: Lazy<*>
    var emirates: ArrayList<Emirates>? = null
    var shippingAddress: String? = null
    var taxInfoHandler: TaxInfoHandler? = null
    /**
     * When true, the save-success message is not shown, but onTransactionSaved is still called.
     */
    var isMessageHidden = false

    /**
     * The cast is unchecked, so any payload that is not a ResponseHolder throws ClassCastException
     * here. Nothing follows the when, so an early return and a fall-through end the same way.
     */
    override fun notifySuccessResponse(requestCode: Int?, obj: Any?) {
        val responseHolder = obj as ResponseHolder
        val jsonString = responseHolder.jsonString
        when (requestCode) {
            147 -> {
                // Only the first rate is used. A null list gives a null rate to the view, but an
                // empty list throws IndexOutOfBoundsException.
                val exchangeRates: ExchangeRate? = BaseAppDelegate.gson.fromJson<ExchangeRateArrayList>(
                    jsonString,
                    ExchangeRateArrayList::class.java
                ).exchangeRates?.get(0)
                val dataHash = responseHolder.dataHash
                // A missing or non-Boolean flag means "recalculate". The manual-change flag
                // defaults the other way, to false.
                val shouldRecalculateItemRates = (dataHash?.get("should_recalculate_item_rates") as? Boolean) ?: true
                val isCurrencyChangedManually = (dataHash?.get("is_currency_changed_manually") as? Boolean) ?: false
                mView?.onExchangeRateFetched(exchangeRates, shouldRecalculateItemRates, isCurrencyChangedManually)
                mView?.showLoading(false, true)
                return
            }

            // Defaults are refreshed before refreshDetails so the view reads the new values. If
            // moduleName is null, equals returns false, so the non-recurring views are updated.
            50, 559 -> {
                refreshTransactionDefaults()
                mView?.refreshDetails()
                if (!moduleName.equals("recurring_invoices"))
                    mView?.updateNonRecurringViews()
                mView?.showLoading(false, true)
            }

            // A dataHash entry that is missing or is not a String reaches the view as null.
            324, 482, 481, 480 -> {
                val dataHash = responseHolder.dataHash
                mView?.onFileReady(
                    dataHash?.get("filePath") as? String,
                    dataHash?.get("fileUri") as? String
                )
                return
            }

            696 -> {
                val autocompleteList = BaseAppDelegate.gson.fromJson(jsonString, AutocompleteList::class.java)
                val results = autocompleteList.results
                var spinnerItems: ArrayList<CommonSpinnerObj>? = null
                // Null results leave autocompleteItems null. An empty results list gives an empty
                // list instead.
                if (results != null) {
                    val convertedItems = ArrayList<CommonSpinnerObj>()
                    for (autocompleteObj in results) {
                        val commonSpinnerObj = CommonSpinnerObj()
                        commonSpinnerObj.setId(autocompleteObj.id)
                        commonSpinnerObj.setPrimaryText(autocompleteObj.text)
                        convertedItems.add(commonSpinnerObj)
                    }
                    spinnerItems = ArrayList()
                    spinnerItems.addAll(convertedItems)
                }
                autocompleteItems = spinnerItems
            }

            362 -> {
                val taxInfoResponse = BaseAppDelegate.gson.fromJson(jsonString, TaxInfoListResponse::class.java)
                val taxInfoList = taxInfoResponse.taxInfoList
                // A null list saves nothing and runs no tax-info action.
                if (taxInfoList != null) {
                    // Store the tax info first, then apply it to the transaction
                    requireTaxInfoHandler().scope.launch {
                        requireTaxInfoHandler().saveTaxInfoList(taxInfoList)
                        val dataHash = responseHolder.dataHash
                        // The shipping address is updated only when the flag is exactly true. Any
                        // other value passes a null action.
                        handleTaxInfoAction(
                            if ((dataHash?.get("update_shipping_address") as? Boolean) == true) TaxInfoAction.UpdateDetails(0) else null
                        )
                    }
                }
            }

            413, 15 -> {
                // When sales return items can't be shown, the payload is treated as a normal edit
                // page.
                if (!canShowSalesReturnItems()) {
                    onEditPageResponse(jsonString)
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
                // If no items are left after filtering, or the list was null, the same JSON falls
                // back to the edit-page handling.
                if (returnableItems != null && returnableItems.isNotEmpty()) {
                    mView?.showSalesReturnItems(returnableItems)
                } else {
                    onEditPageResponse(jsonString)
                }
            }

            414 -> {
                updateTransactionEditPage(
                    f4_2.b(
                        moduleName, TransactionEditPage::class.java,
                        androidx.compose.animation.c_2.a(jsonString, "json"), TransactionEditPage::class.java
                    ).fromJson(jsonString, TransactionEditPage::class.java), false
                )
                // The page is marked loaded before it is redrawn.
                mView?.onEditPageLoaded()
                mView?.refreshEditPage()
                return
            }

            695 -> mView?.showLoading(false, true)

            386 -> {
                val states = BaseAppDelegate.gson.fromJson(jsonString, States::class.java).states
                // When states are absent, commonDetails keeps its previous value and the region
                // list is left alone. The loading indicator is still hidden.
                if (states != null) {
                    commonDetails = states
                    mView?.updateRegionList(responseHolder.dataHash)
                }
                mView?.showLoading(false, true)
            }

            267 -> {
                emirates = BaseAppDelegate.gson.fromJson(jsonString, EuCountryObj::class.java).results
                mView?.updateRegionList()
                mView?.showLoading(false, true)
            }

            558 -> {
                // The list is read through TransactionListJsonDeserializer, registered for
                // InvoiceListObject under the "invoices" key.
                invoiceList = androidx.compose.animation.c_2.a(jsonString, "json")
                    .registerTypeAdapter(
                        InvoiceListObject::class.java,
                        TransactionListJsonDeserializer(InvoiceListObject::class.java, "invoices")
                    ).create().fromJson(jsonString, InvoiceListObject::class.java)
                    .invoices
                mView?.updateInvoiceList()
            }

            174 -> {
                val items: ArrayList<ItemDetails>? =
                    BaseAppDelegate.gson.fromJson(jsonString, ItemPriceLists::class.java).items
                // Only a Boolean true counts. A missing or non-Boolean value means the request was
                // not a date change.
                val isDateChangeRequest =
                    (responseHolder.dataHash?.get("is_date_change_request") as? Boolean) == true
                // With no items the price lists are left as they are, but loading still ends.
                if (items != null) {
                    mView?.updateItemPriceLists(items, isDateChangeRequest)
                }
                mView?.showLoading(false, true)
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
                // Only non-empty source and parent module values are attached. The tax attributes
                // are added only when tax automation is supported.
                val attributes = HashMap<String, String>()
                if (StringUtils.isNotEmpty(source)) {
                    attributes["source"] = source ?: ""
                }
                if (StringUtils.isNotEmpty(parentModule)) {
                    attributes["parent_module"] = parentModule ?: ""
                }
                if (isTaxAutomationSupported()) {
                    attributes["tax_mode"] = taxMode ?: ""
                    attributes["country_code"] = PreferenceUtil.getCountryCode(mSharedPreference)
                    if (PreferenceUtil.isAddressVerificationEnabled(mSharedPreference) && isTaxAutomationSupported()) {
                        // The address that is checked follows the same rule the transaction uses:
                        // the shipping address when it applies, otherwise billing. A missing
                        // status is sent as an empty string.
                        val address: Address? = if (isShippingAddressApplicable()) {
                            transactionDetails?.shipping_address
                        } else {
                            transactionDetails?.billing_address
                        }
                        attributes["address_verification"] = address?.addressVerificationStatus ?: ""
                    }
                }
                // One event covers both flows. The event name is "edit" or "create" depending on
                // editMode.
                TrackingUtils.trackEventWithAttributes(
                    if (editMode) "edit" else "create",
                    ModuleTracking.getGroupName(moduleName),
                    attributes
                )
                // The voice event fires only on creation, never on edit. The mode falls back to
                // "full_invoice" when voiceInputMode is null.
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
                val transactionObj = f4_2.b(
                    moduleName, TransactionObj::class.java,
                    androidx.compose.animation.c_2.a(jsonString, "json"), TransactionObj::class.java
                ).fromJson(jsonString, TransactionObj::class.java)
                if (!isMessageHidden) {
                    mView?.showMessage(responseHolder.message)
                }
                mView?.onTransactionSaved(transactionObj.transaction)
            }

            111 -> {
                // Payment terms are refreshed before the view shows the label, so the new term is
                // in the list.
                val paymentTerms: PaymentTerm? =
                    BaseAppDelegate.gson.fromJson(jsonString, PaymentTermObject::class.java).payment_terms
                val paymentTermsLabel = paymentTerms?.payment_terms_label
                refreshPaymentTerms()
                mView?.updatePaymentTerm(paymentTermsLabel)
                mView?.showLoading(false, true)
                mView?.showMessage(responseHolder.message)
            }

            329 -> {
                val salesPerson: SalesPerson? =
                    BaseAppDelegate.gson.fromJson(jsonString, SalesPersonObj::class.java).salespersons
                // The returned salesperson is copied onto the transaction only when both the
                // response entry and transactionDetails exist.
                if (salesPerson != null) {
                    transactionDetails?.apply {
                        salesperson_id = salesPerson.salesperson_id
                        salesperson_name = salesPerson.salesperson_name
                    }
                }
                // The list is read back from the local database rather than built from the
                // response.
                salesPersons = mDataBaseAccessor.getObjectArrayFromDB("sales_persons") as ArrayList<SalesPerson>?
                mView?.updateSalesPersons()
                mView?.showLoading(false, true)
                mView?.showMessage(responseHolder.message)
            }

            638 -> {
                indirectTdsList = BaseAppDelegate.gson.fromJson(jsonString, IndirectTDS::class.java).results
                mView?.updateIndirectTdsList()
            }

            399 -> {
                // If the response has no merchant, merchant_id is overwritten with null. Nothing
                // changes only when transactionDetails is null.
                transactionDetails?.let { details ->
                    val merchant: Merchant? =
                        BaseAppDelegate.gson.fromJson(jsonString, MerchantObj::class.java).merchant
                    details.merchant_id = merchant?.merchant_id
                }
                // As with salespersons, the list is read back from the local database.
                merchants = mDataBaseAccessor.getObjectArrayFromDB("merchants") as ArrayList<Merchant>?
                mView?.updateMerchants()
                mView?.showLoading(false, true)
                mView?.showMessage(responseHolder.message)
            }

            561 -> {
                val invoice: Details? = f4_2.b(
                    moduleName, TransactionEditPage::class.java,
                    androidx.compose.animation.c_2.a(jsonString, "json"), TransactionEditPage::class.java
                ).fromJson(jsonString, TransactionEditPage::class.java).invoice
                // Returned line items are appended to the existing ones, not swapped in. If
                // transactionDetails is null, nothing is added and no pending list is pruned.
                val newLineItems = invoice?.line_items
                if (newLineItems != null) {
                    if (transactionDetails?.line_items == null) {
                        transactionDetails?.line_items = ArrayList()
                    }
                    transactionDetails?.line_items?.addAll(newLineItems)
                    mView?.refreshLineItems()
                    val entity = responseHolder.dataHash?.get("entity") as? String
                    // An entity value not listed below adds the line items but removes nothing
                    // from the pending lists.
                    val selectedEntityIds = responseHolder.dataHash?.get("selected_entity_ids") as? ArrayList<String>
                    // The selected entities are now on the transaction, so drop them from the pending lists
                    when (entity) {
                        "pms_applied_bills" -> {
                            selectedEntityIds?.forEach { selectedId ->
                                getPmsAppliedBillIds()?.remove(selectedId)
                            }
                            mView?.updatePmsAppliedBills()
                        }

                        "contact_unbilled_bills" -> {
                            selectedEntityIds?.forEach { selectedId ->
                                getUnbilledBillIds()?.remove(selectedId)
                            }
                            mView?.updateUnbilledBills()
                        }

                        "contact_unbilled_expenses" -> {
                            selectedEntityIds?.forEach { selectedId ->
                                contactDetails?.unbilled_expense_ids?.remove(selectedId)
                            }
                            mView?.updateUnbilledExpenses()
                        }

                        "contact_unbilled_projects" -> {
                            // Projects are matched by project_id, while the other lists drop the
                            // id string itself.
                            selectedEntityIds?.forEach { selectedId ->
                                contactDetails?.unbilled_projects?.removeAll { project: Project ->
                                    project.project_id == selectedId
                                }
                            }
                            mView?.updateUnbilledProjects()
                        }
                    }
                }
                // Loading ends even when the response carried no line items.
                mView?.showLoading(false, true)
            }

            529 -> {
                val itemTaxesDetails: ItemTaxDetails? = f4_2.b(
                    "items", ItemTaxDetailsObj::class.java,
                    androidx.compose.animation.c_2.a(jsonString, "json"), ItemTaxDetailsObj::class.java
                ).fromJson(jsonString, ItemTaxDetailsObj::class.java).item_taxes_details
                val dataHash = responseHolder.dataHash
                // Every flag defaults to false when it is missing or is not a Boolean.
                val canUpdateLineItemTax = (dataHash?.get("can_update_line_item_tax") as? Boolean) ?: false
                val isReverseChargeApplied = (dataHash?.get("is_reverse_charge_applied") as? Boolean) ?: false
                val isReverseChargeChanged = (dataHash?.get("is_reverse_charge_changed") as? Boolean) ?: false
                val isShippingChargeTaxApplicable =
                    (dataHash?.get("is_shipping_charge_tax_applicable") as? Boolean) ?: false
                val isShippingChargeTaxDetailsRequired =
                    (dataHash?.get("is_shipping_charge_tax_details_required") as? Boolean) ?: false
                // The shipping-charge path takes precedence. When it applies, the item tax details
                // are not applied to the line items at all.
                if (isShippingChargeTaxApplicable) {
                    updateShippingChargeTax(
                        itemTaxesDetails?.shippingChargeTaxId,
                        itemTaxesDetails?.shippingChargeTaxName,
                        itemTaxesDetails?.shippingChargeTaxExemptionCode
                    )
                } else if (itemTaxesDetails != null) {
                    updateItemTaxDetails(
                        itemTaxesDetails,
                        canUpdateLineItemTax,
                        isReverseChargeApplied,
                        isReverseChargeChanged,
                        isShippingChargeTaxDetailsRequired
                    )
                }
                // Tax authorities are passed even when null, so the view can clear them.
                if (getAppVersion() == Version.canada) {
                    mView?.updateTaxAuthorities(itemTaxesDetails?.tax_authorities)
                }
                // On the shipping-charge path the view is told through onShippingChargeTaxUpdated
                // instead of having loading hidden here.
                if (isShippingChargeTaxApplicable) {
                    mView?.onShippingChargeTaxUpdated(false)
                } else {
                    mView?.showLoading(false, true)
                }
            }

            8 -> {
                // Currencies are always stored. The view is told only when the feature gate is on,
                // but loading always ends.
                currencies = BaseAppDelegate.gson.fromJson(jsonString, CurrencyList::class.java).currencies
                if (FeatureGates.isEnabled(mSharedPreference)) {
                    mView?.onCurrenciesLoaded()
                }
                mView?.showLoading(false, true)
            }

            266 -> {
                // Projects are stored only when contact details are loaded. The view is asked to
                // update either way.
                contactDetails?.let { contact ->
                    contact.unbilled_projects =
                        BaseAppDelegate.gson.fromJson(jsonString, UnBilledItems::class.java).unbilled_projects
                }
                mView?.updateUnbilledProjects()
            }

            445 -> {
                val contact: ContactDetails? =
                    BaseAppDelegate.gson.fromJson(jsonString, ContactDetailsObj::class.java).contact
                mView?.updateTaxTreatment(contact?.tax_treatment, contact?.tax_reg_no)
                mView?.showLoading(false, true)
            }

            501 -> {
                val fifoItems: ArrayList<FIFOPriceDetails>? = f4_2.b(
                    "items", FIFOPriceList::class.java,
                    androidx.compose.animation.c_2.a(jsonString, "json"), FIFOPriceList::class.java
                ).fromJson(jsonString, FIFOPriceList::class.java).items
                // The dataHash value is compared with true, so a missing or non-Boolean value
                // counts as false.
                val isBranchOrDateChange = responseHolder.dataHash?.get("is_branch_or_date_change") == true
                mView?.updateFifoPrices(fifoItems, isBranchOrDateChange)
            }

            552, 293 -> mView?.handleUpdateSuccess()

            416, 666 -> mView?.showLoading(false, true)

            134 -> {
                pmsDetails = f4_2.b(
                    "bills", PmsDetailsObj::class.java,
                    androidx.compose.animation.c_2.a(jsonString, "json"), PmsDetailsObj::class.java
                ).fromJson(jsonString, PmsDetailsObj::class.java)
                // Bills are shown only when the fetched details contain at least one bill. A null
                // pmsDetails hides them.
                mView?.updateBillsVisibility(StringUtils.hasItems(pmsDetails?.bills))
            }

            270 -> {
                bankAccounts =
                    BaseAppDelegate.gson.fromJson(jsonString, AutoCompleteBankAccountList::class.java).bankAccounts
                mView?.updateBankAccounts(true)
            }
        }

    }
}
