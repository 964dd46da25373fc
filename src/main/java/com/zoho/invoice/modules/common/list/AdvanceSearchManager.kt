/*
 * Builds the advanced-search filter form for one list entity and turns what the user entered into
 * a query string plus a colored, readable summary. The init block picks an ordered list of
 * AdvanceSearchItem rows from presenter.entityType. addAdvanceSearchItem later inflates each row
 * and gives it its list position as its view id, and every lookup after that finds the row again
 * by that index, so list order, view ids and spinner value lists must stay aligned.
 * loadSpinnerData fills choice lists from fixed lists, the local database cache or a GET request
 * whose data map carries the row index. It also loads the entity's custom fields, which
 * buildCustomFieldSearchItems turns into a second item list in a separate container.
 * appendSearchParams walks either list, appends '&param=value' pairs and flags half-filled ranges
 * through a shared BooleanRef.
 */
package com.zoho.invoice.modules.common.list

import app.di2.ThemedSpinnerAdapter
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.databinding.AutocompleteBinding
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.erp.retail.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.customfields.CustomField
import com.zoho.finance.util.DataType
import com.zoho.finance.util.DensityUtils
import com.zoho.finance.util.Version
import com.zoho.finance.views.ZFAutocompleteTextview
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.common.BarcodeScannerView
import com.zoho.invoice.handler.common.AutocompleteFieldController
import com.zoho.invoice.handler.dialog.DatePickerHelper
import com.zoho.invoice.model.common.Account
import com.zoho.invoice.model.common.Brand
import com.zoho.invoice.model.common.Manufacturer
import com.zoho.invoice.model.common.Reason
import com.zoho.invoice.model.common.StatusDetails
import com.zoho.invoice.model.items.WarehouseLocation
import com.zoho.invoice.model.payments.PaymentMode
import com.zoho.invoice.model.projects.ProjectTask
import com.zoho.invoice.model.settings.misc.Currency
import com.zoho.invoice.model.settings.misc.SalesPerson
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.util.FeatureGates
import com.zoho.invoice.util.LocationIdHelper
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import app.constants.AppConstants
import database.DatabaseAccessor
import java.net.URLEncoder
import java.util.Calendar
import kotlin.jvm.internal.Ref
import ui.listeners.SearchFragment
import org.json.JSONObject
import util.InvoiceFeatureAccess
import com.zoho.finance.model.autocomplete.AutocompleteObject

/**
 * Acts as the presenter's AdvanceSearchView, so the presenter can call back into the populate
 * methods, refreshCustomFields and handleNetworkError. It is also the DateSelectionCallback that
 * receives picked dates. mEntity and customModuleEntity go straight to the presenter, which from
 * then on owns entityType, the cached choice lists, the database accessor and the API controller
 * that this class uses.
 */
class AdvanceSearchManager(
    mEntity: String,
    val activity: BaseActivity,
    val itemLayout: LinearLayout,
    customModuleEntity: String?
) : DatePickerHelper.DateSelectionCallback, AdvanceSearchView {

    /**
     * Built in a property initializer, which runs before the init block below, so init can already
     * read presenter.entityType. The database accessor and API controller get the application
     * context, not the activity.
     */
    val presenter: AdvanceSearchPresenter = AdvanceSearchPresenter(
        mEntity,
        DatabaseAccessor(activity.applicationContext),
        ZIApiController(activity.applicationContext),
        PreferenceUtil.getOrgPreferences(activity),
        customModuleEntity
    )

    /**
     * Replaced once in init. Its order is the row order on screen, the view id of each row and the
     * position that appendSearchParams and loadSpinnerData look up. Adding, removing or reordering
     * an entry therefore shifts the index of every row after it.
     */
    var searchItems = ArrayList<AdvanceSearchItem>()
    /**
     * Null until buildCustomFieldSearchItems runs; while it is null, appendSearchParams with
     * isCustomField true adds nothing.
     */
    var customFieldSearchItems: ArrayList<AdvanceSearchItem>? = null
    /**
     * Set by the owner; handleNetworkError forwards to it and drops the error while it is null.
     */
    var searchFragment: SearchFragment? = null

    /** The quick dates a date field's popup offers: today and yesterday, in the org's date format. */
    val menuItems: List<String>
        get() {
            // A new Calendar on each read, so the two dates follow the current day and not the day
            // the manager was created.
            val calendar = Calendar.getInstance()
            val dates = ArrayList<String>()
            repeat(2) {
                dates.add(
                    DensityUtils.formatDate(
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH),
                        presenter.getDateFormat()
                    )
                )
                // Stepping back after the add keeps today at index 0 and yesterday at index 1.
                calendar.add(Calendar.DAY_OF_MONTH, -1)
            }
            return dates
        }

    init {
        // Each branch yields one entity's rows in display order. customers and vendors yield null
        // so they reach the contact block after the elvis operator. An entity not listed gets a
        // single default AdvanceSearchItem, and custom_modules_records gets an empty list, so only
        // custom-field rows show for it.
        searchItems = when (presenter.entityType) {
            "sales_return" -> SearchFilterLists.createSalesReturnFilters(activity)
            "my_purchase_requests" -> SearchFilterLists.createPurchaseRequestFilters(activity)
            "payments_made" -> SearchFilterLists.createPaymentMadeFilters(activity)
            "expenses" -> SearchFilterLists.createExpenseFilters(activity)
            "delivery_challan" -> SearchFilterLists.createRaltaTraFilters(activity)
            "purchase_receives" -> {
                val list = ArrayList<AdvanceSearchItem>()
                list.add(AdvanceSearchItem().apply {
                    label = activity.getString(R.string.zb_purchase_receive_number)
                    type = "edit_text"
                    param = "purchasereceive_number_contains"
                })
                list.add(AdvanceSearchItem().apply {
                    label = activity.getString(R.string.zohoinvoice_android_po_number)
                    type = "edit_text"
                    param = "purchaseorder_number_contains"
                })
                list.add(AdvanceSearchItem().apply {
                    label = activity.getString(R.string.zb_receive_date)
                    type = "date_range"
                    startParam = "receive_date_start"
                    endParam = "receive_date_end"
                })
                list.add(SearchFilterLists.createStatusFilter(activity))
                // SearchFilterLists helpers that return a nullable item are added only when they
                // return one. The row count and the index of every later row therefore depend on
                // org settings, so code that needs a row's position should get it from
                // indexOfField and not assume it.
                SearchFilterLists.createPurchaseTaxRuleFilter(activity)?.let { list.add(it) }
                list
            }
            "sales_receipt" -> SearchFilterLists.createSalesReceiptFilters(activity)
            "projects" -> SearchFilterLists.createProjectFilters(activity)
            "custom_modules_records" -> ArrayList<AdvanceSearchItem>()
            "credit_notes" -> SearchFilterLists.createCreditNoteFilters(activity)
            "picklist" -> SearchFilterLists.createPickListFilters(activity)
            "payments_received" -> SearchFilterLists.createPaymentReceivedFilters(activity)
            "estimates" -> SearchFilterLists.createEstimateFilters(activity)
            "shipment" -> SearchFilterLists.createShipmentFilters(activity)
            "assembly" -> SearchFilterLists.createCompositeItemFilters(activity)
            "all_purchase_requests" -> SearchFilterLists.createPurchaseRequestFilters(activity)
            "all_files" -> {
                val list = ArrayList<AdvanceSearchItem>()
                list.add(AdvanceSearchItem().apply {
                    label = activity.getString(R.string.zb_invoice_document_label)
                    type = "edit_text"
                    param = "file_name_contains"
                })
                // A spinner row's key decides both how loadSpinnerData fills it and how
                // appendSearchParams maps the chosen position back to a code. entity_type uses
                // StatusListProvider.getTransactionTypes on both sides.
                list.add(AdvanceSearchItem().apply {
                    label = activity.getString(R.string.zohoinvoice_android_icici_transaction_type)
                    type = "spinner"
                    key = "entity_type"
                    param = "entity_type"
                })
                list
            }
            "bills" -> SearchFilterLists.createBillFilters(activity)
            "inbox" -> {
                val list = ArrayList<AdvanceSearchItem>()
                list.add(AdvanceSearchItem().apply {
                    label = activity.getString(R.string.zb_invoice_document_label)
                    type = "edit_text"
                    param = "file_name_contains"
                })
                list.add(SearchFilterLists.createDateRangeFilter(activity))
                list.add(SearchFilterLists.createTotalRangeFilter(activity))
                // For this key AutocompleteSelectionListener stores the picked entry's text, not
                // its id, because the param sent is contact_name.
                list.add(AdvanceSearchItem().apply {
                    label = activity.getString(R.string.zb_vendor_name)
                    type = "zf_autocomplete"
                    key = "inbox_vendor_autocomplete"
                    param = "contact_name"
                    autocompleteUrl = "autocomplete/contact"
                    autocompleteParam = "&contact_type=vendor"
                })
                list.add(SearchFilterLists.createReferenceNumberFilter(activity))
                list
            }
            "items" -> SearchFilterLists.createItemFilters(activity)
            "recurring_invoices" -> {
                val list = ArrayList<AdvanceSearchItem>()
                list.add(AdvanceSearchItem().apply {
                    label = activity.getString(R.string.name)
                    type = "edit_text"
                    param = "recurrence_name_contains"
                })
                list.add(AdvanceSearchItem().apply {
                    label = activity.getString(R.string.zb_start_date_range)
                    type = "date_range"
                    startParam = "start_date_start"
                    endParam = "start_date_end"
                })
                list.add(AdvanceSearchItem().apply {
                    label = activity.getString(R.string.zb_end_date_range)
                    type = "date_range"
                    startParam = "end_date_start"
                    endParam = "end_date_end"
                })
                list.add(SearchFilterLists.createStatusFilter(activity))
                list.add(SearchFilterLists.createItemFilter(activity, "sales"))
                list.add(SearchFilterLists.createItemDescriptionFilter(activity))
                SearchFilterLists.createCurrencyFilter(activity)?.let { list.add(it) }
                list.add(SearchFilterLists.createNotesFilter(activity))
                SearchFilterLists.createTaxFilter(activity)?.let { list.add(it) }
                list.add(SearchFilterLists.createCustomerFilter(activity))
                list
            }
            "retainer_invoices" -> {
                val list = ArrayList<AdvanceSearchItem>()
                list.add(AdvanceSearchItem().apply {
                    label = activity.getString(R.string.zohoinvoice_android_retainer_invoice_number)
                    type = "edit_text"
                    param = "retainerinvoice_number_contains"
                })
                list.add(SearchFilterLists.createReferenceNumberFilter(activity))
                list.add(SearchFilterLists.createDateRangeFilter(activity))
                list.add(SearchFilterLists.createStatusFilter(activity))
                // The draw-status spinner exists only when this org preference is on. Its choices
                // come from StatusListProvider.getRetainerStatuses both when the adapter is filled
                // and when the selection is read back.
                if (PreferenceUtil.isRetainerDrawStatusEnabled(PreferenceUtil.getOrgPreferences(activity))) {
                    list.add(AdvanceSearchItem().apply {
                        label = activity.getString(R.string.zb_retainers_draw_status)
                        type = "spinner"
                        key = "retainers_draw_status"
                        param = "drawn_status"
                    })
                }
                list.add(AdvanceSearchItem().apply {
                    label = activity.getString(R.string.zohoinvoice_android_invoice_description)
                    type = "edit_text"
                    param = "item_description_contains"
                })
                SearchFilterLists.createCurrencyFilter(activity)?.let { list.add(it) }
                list.add(SearchFilterLists.createTotalRangeFilter(activity))
                list.add(SearchFilterLists.createCustomerFilter(activity))
                SearchFilterLists.createProjectFilter(activity)?.let { list.add(it) }
                list
            }
            "subscription" -> {
                val list = ArrayList<AdvanceSearchItem>()
                list.add(AdvanceSearchItem().apply {
                    label = activity.getString(R.string.zsm_subscription_number)
                    type = "edit_text"
                    param = "subscription_number_contains"
                })
                list.add(SearchFilterLists.createCustomerFilter(activity))
                list.add(AdvanceSearchItem().apply {
                    label = activity.getString(R.string.zb_invoice_Ref)
                    type = "edit_text"
                    param = "reference_contains"
                })
                list.add(SearchFilterLists.createStatusFilter(activity))
                // payment_mode_spinner sends the URL-encoded name of the chosen payment mode under
                // auto_collect, not an id.
                list.add(AdvanceSearchItem().apply {
                    label = activity.getString(R.string.zb_payment_method)
                    type = "spinner"
                    key = "payment_mode_spinner"
                    param = "auto_collect"
                })
                list.add(AdvanceSearchItem().apply {
                    label = activity.getString(R.string.zsm_subscripton_id)
                    type = "edit_text"
                    param = "subscription_id"
                })
                list.add(SearchFilterLists.createSalespersonFilter(activity))
                list
            }
            "manual_journals" -> {
                val list = ArrayList<AdvanceSearchItem>()
                list.add(AdvanceSearchItem().apply {
                    label = activity.getString(R.string.zohoinvoice_manual_journals_number)
                    type = "edit_text"
                    param = "entry_number_contains"
                })
                list.add(SearchFilterLists.createReferenceNumberFilter(activity))
                list.add(SearchFilterLists.createDateRangeFilter(activity))
                list.add(SearchFilterLists.createStatusFilter(activity))
                SearchFilterLists.createAccountFilter(activity)?.let { list.add(it) }
                list.add(SearchFilterLists.createNotesFilter(activity))
                SearchFilterLists.createCurrencyFilter(activity)?.let { list.add(it) }
                list.add(SearchFilterLists.createTotalRangeFilter(activity))
                SearchFilterLists.createProjectFilter(activity)?.let { list.add(it) }

                val version = PreferenceUtil.getVersion(activity)
                // The tax filter is added only for versions outside this set. An org on
                // Version.india gets no tax row here, while an org on Version.us gets one whenever
                // createTaxFilter returns an item.
                val isTaxable = version == Version.india || version == Version.uae ||
                        version == Version.saudiarabia || version == Version.bahrain ||
                        version == Version.oman || version == Version.qatar ||
                        version == Version.kuwait
                if (!isTaxable) {
                    SearchFilterLists.createTaxFilter(activity)?.let { list.add(it) }
                }
                // reporting_method choices come from StatusListProvider.getAccountingMethods both
                // when filled and when read back.
                list.add(AdvanceSearchItem().apply {
                    label = activity.getString(R.string.zb_android_manual_journals_reporting_method)
                    type = "spinner"
                    key = "reporting_method"
                    param = "journal_type"
                })
                list
            }
            "invoices" -> {
                val list = ArrayList<AdvanceSearchItem>()
                list.add(AdvanceSearchItem().apply {
                    label = activity.getString(R.string.zohoinvoice_android_invoice_number)
                    type = "edit_text"
                    param = "invoice_number_contains"
                })
                list.add(AdvanceSearchItem().apply {
                    label = activity.getString(R.string.zb_invoice_purchaseOrderNo)
                    type = "edit_text"
                    param = "reference_number_contains"
                })
                list.add(SearchFilterLists.createDateRangeFilter(activity))
                list.add(SearchFilterLists.createStatusFilter(activity))
                SearchFilterLists.createWarehouseFilter(activity)?.let { list.add(it) }
                list.add(SearchFilterLists.createItemFilter(activity, "sales"))
                list.add(SearchFilterLists.createItemDescriptionFilter(activity))
                SearchFilterLists.createSerialNumberFilter(activity)?.let { list.add(it) }
                SearchFilterLists.createAccountFilter(activity)?.let { list.add(it) }
                SearchFilterLists.createCurrencyFilter(activity)?.let { list.add(it) }
                list.add(SearchFilterLists.createTotalRangeFilter(activity))
                list.add(SearchFilterLists.createCustomerFilter(activity))
                SearchFilterLists.createProjectFilter(activity)?.let { list.add(it) }
                list.add(SearchFilterLists.createSalespersonFilter(activity))
                SearchFilterLists.createTaxFilter(activity)?.let { list.add(it) }
                list
            }
            "packages" -> {
                val list = ArrayList<AdvanceSearchItem>()
                list.add(AdvanceSearchItem().apply {
                    label = activity.getString(R.string.zb_package_number)
                    type = "edit_text"
                    param = "packing_number_contains"
                })
                list.add(AdvanceSearchItem().apply {
                    label = activity.getString(R.string.zb_tracking_number)
                    type = "edit_text"
                    param = "tracking_number_contains"
                })
                list.add(AdvanceSearchItem().apply {
                    label = activity.getString(R.string.zb_shipment_order_number)
                    type = "edit_text"
                    param = "shipment_number_contains"
                })
                list.add(SearchFilterLists.createDateRangeFilter(activity))
                list.add(AdvanceSearchItem().apply {
                    label = activity.getString(R.string.zb_android_shipment_date_range)
                    type = "date_range"
                    startParam = "shipment_date_start"
                    endParam = "shipment_date_end"
                })
                list.add(SearchFilterLists.createStatusFilter(activity))
                list.add(AdvanceSearchItem().apply {
                    label = activity.getString(R.string.zb_carrier)
                    type = "edit_text"
                    param = "delivery_method"
                })
                list.add(AdvanceSearchItem().apply {
                    label = activity.getString(R.string.zb_so_no)
                    type = "edit_text"
                    param = "salesorder_number_contains"
                })
                list.add(SearchFilterLists.createCustomerFilter(activity))
                list
            }
            "time_entries" -> {
                val list = ArrayList<AdvanceSearchItem>()
                list.add(SearchFilterLists.createCustomerFilter(activity))
                SearchFilterLists.createProjectFilter(activity)?.let { list.add(it) }
                // The task spinner needs projects permission. Picking a project in the row keyed
                // project_autocomplete makes AutocompleteSelectionListener request this row's
                // tasks and show its loading state.
                if (InvoiceFeatureAccess.hasModulePermission(activity, "projects")) {
                    list.add(AdvanceSearchItem().apply {
                        label = activity.getString(R.string.zohoinvoice_android_project_taskName)
                        type = "spinner"
                        key = "task_name"
                        param = "task_id"
                    })
                }
                val sharedPreferences = activity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
                // The preference defaults to true, so the user filter is shown unless the value
                // was stored as false.
                if (sharedPreferences.getBoolean("can_manage_other_user_time_entry", true)) {
                    list.add(AdvanceSearchItem().apply {
                        label = activity.getString(R.string.zohoinvoice_android_user_title)
                        type = "zf_autocomplete"
                        key = "user_autocomplete"
                        param = "user_id"
                        autocompleteUrl = "autocomplete/users"
                    })
                }
                list.add(SearchFilterLists.createDateRangeFilter(activity))
                list.add(SearchFilterLists.createNotesFilter(activity))
                list.add(SearchFilterLists.createStatusFilter(activity))
                list
            }
            "composite_items" -> {
                val list = ArrayList<AdvanceSearchItem>()
                list.add(AdvanceSearchItem().apply {
                    label = activity.getString(R.string.zohoinvoice_android_common_items_name)
                    type = "edit_text"
                    param = "name_contains"
                })
                list.add(AdvanceSearchItem().apply {
                    label = activity.getString(R.string.zb_associated_item)
                    type = "zf_autocomplete"
                    key = "associated_item_autocomplete"
                    param = "mapped_item_id"
                    autocompleteUrl = "autocomplete/product"
                })
                list.add(AdvanceSearchItem().apply {
                    label = activity.getString(R.string.zf_sku)
                    type = "edit_text"
                    param = "sku_contains"
                })
                if (FeatureGates.isCategoryEnabled(activity)) {
                    list.add(AdvanceSearchItem().apply {
                        label = activity.getString(R.string.zb_common_category)
                        type = "zf_autocomplete"
                        key = "category_autocomplete"
                        param = "category_id"
                        autocompleteUrl = "autocomplete/category"
                    })
                }
                list.add(AdvanceSearchItem().apply {
                    label = activity.getString(R.string.ean)
                    type = "edit_text"
                    param = "ean_contains"
                })
                list.add(AdvanceSearchItem().apply {
                    label = activity.getString(R.string.upc)
                    type = "edit_text"
                    param = "upc_contains"
                })
                list.add(AdvanceSearchItem().apply {
                    label = activity.getString(R.string.mpn)
                    type = "edit_text"
                    param = "part_number_contains"
                })
                list.add(AdvanceSearchItem().apply {
                    label = activity.getString(R.string.isbn)
                    type = "edit_text"
                    param = "isbn_contains"
                })
                list.add(AdvanceSearchItem().apply {
                    label = activity.getString(R.string.zf_rate)
                    type = "edit_text"
                    param = "rate"
                })
                list.add(SearchFilterLists.createStatusFilter(activity))
                // The tax spinner is filled from the taxes table in the local database, and the
                // selection is read back from the same table when the query is built.
                if (PreferenceUtil.isTaxEnabled(activity) && PreferenceUtil.getVersion(activity) != Version.kenya) {
                    list.add(AdvanceSearchItem().apply {
                        label = activity.getString(R.string.tax)
                        type = "spinner"
                        key = "tax_spinner"
                        param = "tax_id"
                    })
                }
                list.add(AdvanceSearchItem().apply {
                    label = activity.getString(R.string.zohoinvoice_android_invoice_description)
                    type = "edit_text"
                    param = "description_contains"
                })
                SearchFilterLists.createSerialNumberFilter(activity)?.let { list.add(it) }
                list
            }
            "inventory_adjustments" -> {
                val list = ArrayList<AdvanceSearchItem>()
                list.add(SearchFilterLists.createItemFilter(activity, "inventory"))
                list.add(AdvanceSearchItem().apply {
                    label = activity.getString(R.string.zohoinvoice_android_invoice_description)
                    type = "edit_text"
                    param = "description_contains"
                })
                SearchFilterLists.createSerialNumberFilter(activity)?.let { list.add(it) }
                list.add(SearchFilterLists.createReferenceNumberFilter(activity))
                // Key entity_status uses StatusListProvider.getStatusesForEntity with the current
                // entityType both to fill the adapter and to map the selection. A change to that
                // list therefore affects both sides together.
                list.add(AdvanceSearchItem().apply {
                    label = activity.getString(R.string.zb_adjustment_type)
                    type = "spinner"
                    key = "entity_status"
                    param = "adjustment_type"
                })
                list.add(AdvanceSearchItem().apply {
                    // Reasons come from presenter.getReasons or, when none are cached, from a
                    // request that loadSpinnerData sends.
                    label = activity.getString(R.string.zohoinvoice_android_cn_reason)
                    type = "spinner"
                    key = "adjustment_reason"
                    param = "reason_id"
                })
                SearchFilterLists.createWarehouseFilter(activity)?.let { list.add(it) }
                list.add(SearchFilterLists.createDateRangeFilter(activity))
                list
            }
            "transfer_orders" -> {
                val list = ArrayList<AdvanceSearchItem>()
                list.add(SearchFilterLists.createDateRangeFilter(activity))
                list.add(AdvanceSearchItem().apply {
                    label = activity.getString(R.string.zb_transfer_order_number)
                    type = "edit_text"
                    param = "transfer_order_number_contains"
                })
                list.add(SearchFilterLists.createStatusFilter(activity))
                list.add(AdvanceSearchItem().apply {
                    label = activity.getString(R.string.zohoinvoice_android_cn_reason)
                    type = "edit_text"
                    param = "reason_contains"
                })
                // Both warehouse rows share the key location, so both are filled from and mapped
                // through the same getLocationList. Only param differs, and it switches to
                // location ids when location mode is on. indexOfField("location") returns only
                // this first row.
                list.add(AdvanceSearchItem().apply {
                    label = activity.getString(R.string.zb_source_warehouse, PreferenceUtil.getWarehouseLabel(activity))
                    type = "spinner"
                    key = "location"
                    param = if (LocationIdHelper.isLocationEnabled()) "from_location_id" else "from_warehouse_id"
                })
                list.add(AdvanceSearchItem().apply {
                    label = activity.getString(R.string.zb_destination_warehouse, PreferenceUtil.getWarehouseLabel(activity))
                    type = "spinner"
                    key = "location"
                    param = if (LocationIdHelper.isLocationEnabled()) "to_location_id" else "to_warehouse_id"
                })
                list.add(SearchFilterLists.createItemFilter(activity, "inventory"))
                SearchFilterLists.createSerialNumberFilter(activity)?.let { list.add(it) }
                list
            }
            "salesorder" -> {
                val list = ArrayList<AdvanceSearchItem>()
                list.add(AdvanceSearchItem().apply {
                    label = activity.getString(R.string.zb_so_no)
                    type = "edit_text"
                    param = "salesorder_number_contains"
                })
                list.add(SearchFilterLists.createReferenceNumberFilter(activity))
                list.add(SearchFilterLists.createDateRangeFilter(activity))
                list.add(AdvanceSearchItem().apply {
                    label = activity.getString(R.string.zb_android_shipment_date_range)
                    type = "date_range"
                    startParam = "shipment_date_start"
                    endParam = "shipment_date_end"
                })
                list.add(AdvanceSearchItem().apply {
                    label = activity.getString(R.string.zb_common_status)
                    type = "spinner"
                    key = "status"
                    param = "status"
                })
                if ("com.zoho.erp.retail" == "com.zoho.commerce") {
                    list.add(AdvanceSearchItem().apply {
                        label = activity.getString(R.string.zb_order_status)
                        type = "spinner"
                        key = "order_status"
                        param = "order_status"
                    })
                    list.add(AdvanceSearchItem().apply {
                        label = activity.getString(R.string.zb_payment_status)
                        type = "spinner"
                        key = "payment_status"
                        param = "paid_status"
                    })
                    list.add(AdvanceSearchItem().apply {
                        label = activity.getString(R.string.zb_refund_status)
                        type = "spinner"
                        key = "refund_status"
                        param = "refund_status"
                    })
                    list.add(AdvanceSearchItem().apply {
                        label = activity.getString(R.string.zb_dispatched_status)
                        type = "spinner"
                        key = "dispatch_status"
                        param = "shipped_status"
                    })
                }
                if ("com.zoho.erp.retail" != "com.zoho.vikra.seller") {
                    SearchFilterLists.createWarehouseFilter(activity)?.let { list.add(it) }
                }
                list.add(SearchFilterLists.createItemFilter(activity, "sales"))
                list.add(SearchFilterLists.createItemDescriptionFilter(activity))
                SearchFilterLists.createCurrencyFilter(activity)?.let { list.add(it) }
                list.add(SearchFilterLists.createTotalRangeFilter(activity))
                list.add(SearchFilterLists.createCustomerFilter(activity))
                if ("com.zoho.erp.retail" == "com.zoho.vikra.seller") {
                    list.add(AdvanceSearchItem().apply {
                        label = activity.getString(R.string.zv_stores)
                        type = "zf_autocomplete"
                        key = "stores_autocomplete"
                        param = "location_ids"
                        autocompleteUrl = "autocomplete/locations"
                    })
                } else if ("com.zoho.erp.retail" != "com.zoho.commerce") {
                    list.add(SearchFilterLists.createSalespersonFilter(activity))
                }
                SearchFilterLists.createProjectFilter(activity)?.let { list.add(it) }
                SearchFilterLists.createTaxFilter(activity)?.let { list.add(it) }
                list
            }
            "payment_links" -> {
                val list = ArrayList<AdvanceSearchItem>()
                list.add(SearchFilterLists.createCustomerFilter(activity))
                list.add(AdvanceSearchItem().apply {
                    label = activity.getString(R.string.zb_sort_reference_number)
                    type = "edit_text"
                    param = "payment_link_number"
                })
                list
            }
            "vendor_credits" -> {
                val list = ArrayList<AdvanceSearchItem>()
                list.add(AdvanceSearchItem().apply {
                    label = activity.getString(R.string.zb_creditnotes_CNNo)
                    type = "edit_text"
                    param = "vendor_credit_number_contains"
                })
                list.add(SearchFilterLists.createReferenceNumberFilter(activity))
                list.add(SearchFilterLists.createDateRangeFilter(activity))
                list.add(SearchFilterLists.createStatusFilter(activity))
                list.add(SearchFilterLists.createItemFilter(activity, "purchases"))
                list.add(SearchFilterLists.createItemDescriptionFilter(activity))
                SearchFilterLists.createCurrencyFilter(activity)?.let { list.add(it) }
                list.add(SearchFilterLists.createTotalRangeFilter(activity))
                list.add(SearchFilterLists.createNotesFilter(activity))
                SearchFilterLists.createAccountFilter(activity)?.let { list.add(it) }
                SearchFilterLists.createPurchaseTaxRuleFilter(activity)?.let { list.add(it) }
                SearchFilterLists.createProjectFilter(activity)?.let { list.add(it) }
                SearchFilterLists.createTaxFilter(activity)?.let { list.add(it) }
                list
            }
            "my_purchase_request_approvals" -> SearchFilterLists.createPurchaseRequestFilters(activity)
            "purchase_order" -> {
                val list = ArrayList<AdvanceSearchItem>()
                list.add(AdvanceSearchItem().apply {
                    label = activity.getString(R.string.zohoinvoice_android_po_number)
                    type = "edit_text"
                    param = "purchaseorder_number_contains"
                })
                list.add(SearchFilterLists.createReferenceNumberFilter(activity))
                list.add(SearchFilterLists.createDateRangeFilter(activity))
                list.add(AdvanceSearchItem().apply {
                    label = activity.getString(R.string.zb_expected_delivery_date)
                    type = "date_range"
                    startParam = "delivery_date_start"
                    endParam = "delivery_date_end"
                })
                list.add(SearchFilterLists.createStatusFilter(activity))
                SearchFilterLists.createWarehouseFilter(activity)?.let { list.add(it) }
                list.add(SearchFilterLists.createItemFilter(activity, "purchases"))
                list.add(SearchFilterLists.createItemDescriptionFilter(activity))
                SearchFilterLists.createCurrencyFilter(activity)?.let { list.add(it) }
                list.add(SearchFilterLists.createTotalRangeFilter(activity))
                SearchFilterLists.createPurchaseTaxRuleFilter(activity)?.let { list.add(it) }
                SearchFilterLists.createAccountFilter(activity)?.let { list.add(it) }
                SearchFilterLists.createProjectFilter(activity)?.let { list.add(it) }
                // The deliver-to customer lookup needs customers permission. autocompleteParam is
                // handed to AutocompleteFieldController as autocomplete_param and, like the other
                // values here, begins with &.
                if (InvoiceFeatureAccess.hasModulePermission(activity, "customers")) {
                    list.add(AdvanceSearchItem().apply {
                        label = activity.getString(R.string.zb_entity_deliver_to_customer)
                        type = "zf_autocomplete"
                        key = "customer_autocomplete"
                        param = "deliver_to_customer_id"
                        autocompleteUrl = "autocomplete/contact"
                        autocompleteParam = "&contact_type=customer"
                    })
                }
                list
            }
            "customers" -> null
            "vendors" -> null
            else -> ArrayList(listOf(AdvanceSearchItem()))
        } ?: run {
            // Runs for customers and vendors, and for any branch above that yields null. Each
            // entity's own rows come first, followed by the company, name, email, status, phone,
            // address and notes rows that both share.
            val list = ArrayList<AdvanceSearchItem>()
            if (presenter.entityType == "customers") {
                // Customers and vendors both send contact_number_contains; only the label and key
                // differ.
                if (PreferenceUtil.isCustomerNumberEnabled(PreferenceUtil.getOrgPreferences(activity))) {
                    list.add(AdvanceSearchItem().apply {
                        label = activity.getString(R.string.zb_contact_number, activity.getString(R.string.customer))
                        type = "edit_text"
                        key = "customer_number"
                        param = "contact_number_contains"
                    })
                }
                list.add(AdvanceSearchItem().apply {
                    label = activity.getString(R.string.customer_type)
                    type = "spinner"
                    key = "customer_type"
                    param = "customer_sub_type"
                })
                list.add(AdvanceSearchItem().apply {
                    label = activity.getString(R.string.zb_customer_display_name)
                    type = "edit_text"
                    key = "customer_name"
                    param = "customer_name_contains"
                })
                if (PreferenceUtil.isPanEnabled(activity)) {
                    list.add(AdvanceSearchItem().apply {
                        label = activity.getString(R.string.zohoinvoice_android_pan_number)
                        type = "edit_text"
                        param = "pan_no"
                    })
                }
            }
            if (presenter.entityType == "vendors") {
                if (PreferenceUtil.isVendorNumberEnabled(PreferenceUtil.getOrgPreferences(activity))) {
                    list.add(AdvanceSearchItem().apply {
                        label = activity.getString(R.string.zb_contact_number, activity.getString(R.string.vendor_title))
                        type = "edit_text"
                        key = "vendor_number"
                        param = "contact_number_contains"
                    })
                }
                list.add(AdvanceSearchItem().apply {
                    label = activity.getString(R.string.zb_vendor_display_name)
                    type = "edit_text"
                    key = "vendor_name"
                    param = "vendor_name_contains"
                })
            }
            list.add(AdvanceSearchItem().apply {
                label = activity.getString(R.string.company_name)
                type = "edit_text"
                param = "company_name_contains"
            })
            list.add(AdvanceSearchItem().apply {
                label = activity.getString(R.string.zohoinvoice_android_common_customer_fname)
                type = "edit_text"
                param = "first_name_contains"
            })
            list.add(AdvanceSearchItem().apply {
                label = activity.getString(R.string.zohoinvoice_android_common_customer_lName)
                type = "edit_text"
                param = "last_name_contains"
            })
            list.add(AdvanceSearchItem().apply {
                label = activity.getString(R.string.zohoinvoice_android_invoice_menu_send)
                type = "edit_text"
                param = "email_contains"
            })
            list.add(SearchFilterLists.createStatusFilter(activity))
            list.add(AdvanceSearchItem().apply {
                label = activity.getString(R.string.zohoinvoice_android_common_customer_phone)
                type = "edit_text"
                param = "phone_contains"
            })
            list.add(AdvanceSearchItem().apply {
                label = activity.getString(R.string.zohoinvoice_android_common_customers_address)
                type = "edit_text"
                param = "address_contains"
            })
            list.add(SearchFilterLists.createNotesFilter(activity))
            if (presenter.entityType == "vendors") {
                // The two Form 1099 spinners appear only for vendors on Version.us with tax
                // enabled and FeatureGates.isForm1099Enabled. Their position 0 entry is All, which
                // sends no filter.
                if (PreferenceUtil.getVersion(activity) == Version.us && PreferenceUtil.isTaxEnabled(activity) && FeatureGates.isForm1099Enabled()) {
                    list.add(AdvanceSearchItem().apply {
                        label = activity.getString(R.string.zb_android_form_w9_payment_tracking)
                        type = "spinner"
                        key = "form1099PaymentTrackingSpinner"
                        param = "track_1099"
                    })
                    list.add(AdvanceSearchItem().apply {
                        label = activity.getString(R.string.zb_android_form_w_9)
                        type = "spinner"
                        key = "formW9attachedSpinner"
                        param = "w9_form"
                    })
                }
            }
            list
        }
        // Called last, once searchItems holds the final list, so any presenter callback made from
        // here on sees the complete rows.
        presenter.attachView(this)
    }

    /**
     * Shows the localized invalid-value message under one row and records the failure in hasError.
     * The same BooleanRef is passed for every row of an appendSearchParams pass, so the caller can
     * check it afterwards to learn that at least one range was half filled. A null errorView still
     * sets the flag but shows nothing.
     */
    fun showInvalidValueError(hasError: Ref.BooleanRef, errorView: TextView?, label: String?) {
        errorView?.text = activity.getString(
            R.string.zb_enter_valid_value,
            if (label != null) StringUtils.formatForSentence(label) else null
        )
        errorView?.visibility = View.VISIBLE
        // Scroll to the first invalid field only
        if (!hasError.element && errorView != null) {
            errorView.parent?.requestChildFocus(errorView, errorView)
        }
        // Set after the focus check, so only the first failing row requests focus and later rows
        // only show their message.
        hasError.element = true
    }

    // Appends the selected filters to the query and a readable summary of them to the display text
    fun appendSearchParams(
        queryBuilder: StringBuilder,
        displayBuilder: SpannableStringBuilder,
        hasError: Ref.BooleanRef,
        isCustomField: Boolean
    ) {
        // Custom-field rows sit in their own container, with ids that start again at 0.
        // isCustomField must match the list being read, or rows from the other container get read.
        val items = if (isCustomField) customFieldSearchItems else searchItems
        if (items != null) {
            // Labels and connecting words use one color and values another, so the summary reads
            // as label, operator, value.
            val labelColor = ContextCompat.getColor(activity, R.color.zf_icon_color)
            val valueColor = ContextCompat.getColor(activity, R.color.common_value_color)

            // Each call colors exactly the text it appends. SPAN_INCLUSIVE_EXCLUSIVE leaves the
            // end open, so text appended later does not take on this color.
            fun appendColored(text: CharSequence?, color: Int) {
                val span = ForegroundColorSpan(color)
                val start = displayBuilder.length
                displayBuilder.append(text)
                displayBuilder.setSpan(span, start, displayBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }

            // Each row with a value adds one '&param=value' pair, or up to two for a range. It
            // also adds one summary line: '* ', the label, the operator text, the value, the
            // closing and-text and a newline. Rows are read in list order, so query pairs and
            // summary lines follow the on-screen order.
            for ((index, item) in items.withIndex()) {
                // Finds the row whose view id equals its list index, as set in
                // addAdvanceSearchItem. If no such row exists, itemView is null and the
                // null-tolerant calls below read null values.
                val itemView = getContainerLayout(isCustomField).findViewById<LinearLayout>(index)
                val errorView = itemView?.findViewById<TextView>(R.id.error_message)
                // Cleared first on every pass, so a message from an earlier search disappears once
                // the row is corrected.
                errorView?.visibility = View.GONE
                // The label comes from the row's TextView, not from item.label. For check_bom that
                // view is hidden but still holds the text.
                val label = itemView?.findViewById<TextView>(R.id.advance_search_label)?.text
                when (item.type) {
                    "spinner" -> {
                        val spinner = itemView?.findViewById<Spinner>(R.id.advance_search_spinner)
                        // A spinner whose choices never loaded has no adapter and adds nothing.
                        if (spinner?.adapter != null) {
                            val position = spinner.selectedItemPosition
                            // Every adapter built in this class puts a prompt, None or All entry
                            // at position 0. Only positions above 0 are filters, and the chosen
                            // entry is list[position - 1]. Example: an adapter [prompt, A, B] with
                            // B selected is at position 2, which reads entry 1 of the source list.
                            val value: String? = if (position > 0) {
                                // Each key must read the same list, in the same order, that filled
                                // the adapter. Lists read again here from the presenter or the
                                // database must not have been reordered in between, or the wrong
                                // code is sent.
                                when (item.key) {
                                    "customer_type" -> arrayListOf(
                                        StatusDetails().apply {
                                            // business is position 1 and individual position 2,
                                            // the order in which loadSpinnerData shows them.
                                            status_code = "business"
                                            display_name = activity.getString(R.string.customer_type_business)
                                        },
                                        StatusDetails().apply {
                                            status_code = "individual"
                                            display_name = activity.getString(R.string.customer_type_individual)
                                        }
                                    )[position - 1].status_code
                                    "accounts" -> presenter.getAccounts()?.get(position - 1)?.account_id
                                    "project_billing_methods" ->
                                        StatusListProvider.getProjectBillingMethods(activity)[position - 1].status_code
                                    "retainers_draw_status" ->
                                        StatusListProvider.getRetainerStatuses(activity)[position - 1].status_code
                                    "formW9attachedSpinner" -> arrayListOf(
                                        StatusDetails().apply {
                                            // attached is position 1 and not_attached position 2;
                                            // position 0 is All and sends nothing.
                                            status_code = "attached"
                                            display_name = activity.getString(R.string.zb_android_form_w9_attached)
                                        },
                                        StatusDetails().apply {
                                            status_code = "not_attached"
                                            display_name = activity.getString(R.string.zb_android_form_w9_not_attached)
                                        }
                                    )[position - 1].status_code
                                    "purchase_tax_rule_spinner" ->
                                        presenter.getTaxRules(false)?.get(position - 1)?.tax_rule_id
                                    "tax_spinner" -> (presenter.mDataBaseAccessor.getObjectArrayFromDB("taxes")
                                            as ArrayList<Tax>?)?.get(position - 1)?.tax_id
                                    "project_budget_type" ->
                                        StatusListProvider.getProjectBudgetTypes(activity)[position - 1].status_code
                                    "expense_account_spinner" ->
                                        presenter.getExpenseAccounts()?.get(position - 1)?.account_id
                                    "adjustment_reason" -> presenter.getReasons()?.get(position - 1)?.reason_id
                                    "currencies" -> presenter.getCurrencies()?.get(position - 1)?.currency_id
                                    "source_spinner" ->
                                        StatusListProvider.getExpenseSourceStatuses(activity)[position - 1].status_code
                                    "entity_status" -> StatusListProvider.getStatusesForEntity(
                                        activity,
                                        presenter.entityType
                                    )[position - 1].status_code
                                    "status" -> presenter.getStatusDetails()?.get(position - 1)?.status_code
                                    "payment_status" -> arrayListOf(
                                        StatusDetails().apply {
                                            // unpaid then paid, matching the list that
                                            // loadSpinnerData passes to populateStatusSpinner for
                                            // payment_status.
                                            status_code = "unpaid"
                                            display_name = activity.getString(R.string.invoice_unpaid)
                                        },
                                        StatusDetails().apply {
                                            status_code = "paid"
                                            display_name = activity.getString(R.string.invoice_paid)
                                        }
                                    )[position - 1].status_code
                                    "payment_mode_spinner" -> URLEncoder.encode(
                                        presenter.getPaymentModes()?.get(position - 1)?.name,
                                        "UTF-8"
                                    )
                                    "refund_status" ->
                                        StatusListProvider.getRefundStatuses(activity)[position - 1].status_code
                                    "sales_account_spinner" -> (presenter.mDataBaseAccessor.getObjectArrayFromDB("sales_accounts")
                                            as ArrayList<Account>?)?.get(position - 1)?.account_id
                                    "task_name" -> (presenter.mDataBaseAccessor.getObjectArrayFromDB("task_name")
                                            as ArrayList<ProjectTask>?)?.get(position - 1)?.taskID
                                    "purchase_account_spinner" -> (presenter.mDataBaseAccessor.getObjectArrayFromDB("purchase_accounts")
                                            as ArrayList<Account>?)?.get(position - 1)?.account_id
                                    "sales_tax_rule_spinner" ->
                                        presenter.getTaxRules(true)?.get(position - 1)?.tax_rule_id
                                    "reporting_method" ->
                                        StatusListProvider.getAccountingMethods(activity)[position - 1].status_code
                                    "paid_through_account_spinner" ->
                                        presenter.getPaidThroughAccounts()?.get(position - 1)?.account_id
                                    "form1099PaymentTrackingSpinner" -> arrayListOf(
                                        StatusDetails().apply {
                                            // enabled is position 1 and disabled position 2, the
                                            // order used in loadSpinnerData.
                                            status_code = "enabled"
                                            display_name = activity.getString(R.string.zb_enabled)
                                        },
                                        StatusDetails().apply {
                                            status_code = "disabled"
                                            display_name = activity.getString(R.string.zb_disabled)
                                        }
                                    )[position - 1].status_code
                                    "order_status" ->
                                        StatusListProvider.getSalesOrderStatuses(activity)[position - 1].status_code
                                    "entity_type" ->
                                        StatusListProvider.getTransactionTypes(activity)[position - 1].status_code
                                    "dispatch_status" ->
                                        StatusListProvider.getFulfillmentStatuses(activity)[position - 1].status_code
                                    "location" -> presenter.getLocationList()?.get(position - 1)?.locationId
                                    "sales_person" -> presenter.getSalesPersons()?.get(position - 1)?.salesperson_id
                                    else -> URLEncoder.encode(spinner.selectedItem?.toString(), "UTF-8")
                                }
                            } else {
                                ""
                            }
                            // The fallback branch handles custom-field dropdowns and any key not
                            // listed: it sends the selected display text, URL-encoded. A custom
                            // dropdown set to Red sends custom_field_<id>=Red. Position 0 yields
                            // an empty value, so the row adds nothing.
                            if (StringUtils.isNotEmpty(value)) {
                                // The query carries the code or id, while the summary shows the
                                // adapter's display text: the user reads a name and the server
                                // receives its code.
                                queryBuilder.append("&" + item.param + "=" + value)
                                appendColored("* " + label + " " + activity.getString(R.string.zb_is_text) + " ", labelColor)
                                appendColored(spinner.selectedItem?.toString(), valueColor)
                                appendColored(" " + activity.getString(R.string.zb_enclosed_and) + "\n", labelColor)
                            }
                        }
                    }
                    "edit_text" -> {
                        // Text rows use the contains operator in the summary; the other
                        // single-value types use the is-text.
                        val value = itemView?.findViewById<EditText>(R.id.edit_text_value)?.text?.toString()
                        if (StringUtils.isNotEmpty(value)) {
                            // Only typed text goes through the encoding helper. The spinner,
                            // zf_autocomplete, range and checkbox branches append their values as
                            // they are.
                            queryBuilder.append(DensityUtils.buildEncodedParam("&" + item.param + "=", value))
                            appendColored("* " + label + " " + activity.getString(R.string.zb_contains) + " ", labelColor)
                            appendColored(value, valueColor)
                            appendColored(" " + activity.getString(R.string.zb_enclosed_and) + "\n", labelColor)
                        }
                    }
                    "autocomplete" -> {
                        // Reads the text in the field directly. The suggestions set by
                        // setAutoCompleteAdapter only help typing and do not change what is sent.
                        val value = itemView?.findViewById<AutoCompleteTextView>(R.id.advance_search_autocomplete)
                            ?.text?.toString()
                        if (StringUtils.isNotEmpty(value)) {
                            queryBuilder.append(DensityUtils.buildEncodedParam("&" + item.param + "=", value))
                            appendColored("* " + label + " " + activity.getString(R.string.zb_is_text) + " ", labelColor)
                            appendColored(value, valueColor)
                            appendColored(" " + activity.getString(R.string.zb_enclosed_and) + "\n", labelColor)
                        }
                    }
                    "check_bom" -> {
                        // Only a checked box adds a filter, and it always sends true; an unchecked
                        // box adds nothing, not false.
                        val checkBox = itemView?.findViewById<CheckBox>(R.id.advance_search_checkbox)
                        if (checkBox != null && checkBox.isChecked) {
                            queryBuilder.append("&" + item.param + "=true")
                            appendColored("* " + label + " " + activity.getString(R.string.zb_is_text) + " ", labelColor)
                            appendColored("true", valueColor)
                            appendColored(" " + activity.getString(R.string.zb_enclosed_and) + "\n", labelColor)
                        }
                    }
                    "zf_autocomplete" -> {
                        // The query uses item.value. AutocompleteSelectionListener fills it with
                        // the picked id (or the text for the inbox vendor), and onReset or
                        // addAdvanceSearchItem empties it. Text typed without picking a suggestion
                        // leaves the value empty and sends nothing. The summary shows the view's
                        // text, not the id.
                        val autocompleteView = itemView?.findViewById<View>(R.id.auto_title) as? ZFAutocompleteTextview
                        val value = item.value
                        if (StringUtils.isNotEmpty(value)) {
                            queryBuilder.append("&" + item.param + "=" + value)
                            appendColored("* " + label + " " + activity.getString(R.string.zb_is_text) + " ", labelColor)
                            appendColored(autocompleteView?.text?.toString(), valueColor)
                            appendColored(" " + activity.getString(R.string.zb_enclosed_and) + "\n", labelColor)
                        }
                    }
                    "date_range" -> {
                        // Dates are shown in the org format and converted with
                        // DensityUtils.formatToServerDate before sending. A row with only one side
                        // filled still sends that side, but it is flagged through
                        // showInvalidValueError.
                        val startDate = itemView?.findViewById<TextView>(R.id.start_date)?.text?.toString()
                        val endDate = itemView?.findViewById<TextView>(R.id.end_date)?.text?.toString()
                        if (StringUtils.isNotEmpty(startDate)) {
                            val formattedDate = DensityUtils.formatToServerDate(startDate, presenter.getDateFormat())
                            queryBuilder.append("&" + item.startParam + "=" + formattedDate)
                            if (endDate.isNullOrBlank()) {
                                showInvalidValueError(hasError, errorView, item.label)
                            }
                            // The summary line is written only when a start date exists, and it
                            // shows the end text as is, even when that text is empty.
                            appendColored("* " + label + " " + activity.getString(R.string.zb_between) + " ", labelColor)
                            appendColored(startDate, valueColor)
                            appendColored(" " + activity.getString(R.string.zb_and_text) + " ", labelColor)
                            appendColored(endDate, valueColor)
                            appendColored(" " + activity.getString(R.string.zb_enclosed_and) + "\n", labelColor)
                        }
                        // The end bound has its own check, so an end-only row sends just endParam,
                        // is flagged and adds no summary line.
                        if (StringUtils.isNotEmpty(endDate)) {
                            val formattedDate = DensityUtils.formatToServerDate(endDate, presenter.getDateFormat())
                            queryBuilder.append("&" + item.endParam + "=" + formattedDate)
                            if (startDate.isNullOrBlank()) {
                                showInvalidValueError(hasError, errorView, item.label)
                            }
                        }
                    }
                    "number_range" -> {
                        val startNumber = itemView?.findViewById<EditText>(R.id.start_number)?.text?.toString()
                        val endNumber = itemView?.findViewById<EditText>(R.id.end_number)?.text?.toString()
                        // Only values that DensityUtils.isValidNumber accepts are sent. Anything
                        // else counts as empty, so one valid bound plus one unparseable bound
                        // marks the row invalid.
                        if (DensityUtils.isValidNumber(startNumber)) {
                            // The number is sent as typed, without encoding.
                            queryBuilder.append("&" + item.startParam + "=" + startNumber)
                            if (!DensityUtils.isValidNumber(endNumber)) {
                                showInvalidValueError(hasError, errorView, item.label)
                            }
                            // Written only when the start bound is valid; the end text is shown as
                            // typed even if it failed validation.
                            appendColored("* " + label + " " + activity.getString(R.string.zb_between) + " ", labelColor)
                            appendColored(startNumber, valueColor)
                            appendColored(" " + activity.getString(R.string.zb_and_text) + " ", labelColor)
                            appendColored(endNumber, valueColor)
                            appendColored(" " + activity.getString(R.string.zb_enclosed_and) + "\n", labelColor)
                        }
                        if (DensityUtils.isValidNumber(endNumber)) {
                            // As with dates, an end-only row sends endParam, is flagged and gets
                            // no summary line.
                            queryBuilder.append("&" + item.endParam + "=" + endNumber)
                            if (!DensityUtils.isValidNumber(startNumber)) {
                                showInvalidValueError(hasError, errorView, item.label)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Writes the picked date into the start or end TextView that opened the picker.
     * appendSearchParams later reads that text back and converts it on the assumption that it is
     * in presenter.getDateFormat().
     */
    override fun onDateSelected(v: View?, date: String) {
        (v as? TextView)?.text = date
    }

    /**
     * itemLayout holds two row containers: one for the fixed searchItems and one for custom-field
     * rows. Both use list indices as child ids, so every index lookup has to go through the
     * container that matches its list.
     */
    fun getContainerLayout(isCustomField: Boolean): LinearLayout {
        return itemLayout.findViewById(if (isCustomField) R.id.advance_search_custom_field_layout else R.id.advance_search_item_layout)
    }

    /**
     * Searches only searchItems, never custom-field rows, and returns the first match. For a key
     * shared by two rows, such as location in transfer orders, only the first is found. Returns
     * null in place of -1.
     */
    fun indexOfField(key: String): Int? {
        val index = searchItems.indexOfFirst { it.key == key }
        return if (index == -1) null else index
    }

    /**
     * Swaps the loading layout and the text field of a plain autocomplete row in the fixed
     * container; expects a row to exist at index.
     */
    fun setAutoCompleteLoading(index: Int, loading: Boolean) {
        val container = getContainerLayout(false).findViewById<LinearLayout>(index)
        if (loading) {
            container.findViewById<LinearLayout>(R.id.autocomplete_loading_layout)?.visibility = View.VISIBLE
            container.findViewById<AutoCompleteTextView>(R.id.advance_search_autocomplete)?.visibility = View.GONE
        } else {
            container.findViewById<LinearLayout>(R.id.autocomplete_loading_layout)?.visibility = View.GONE
            container.findViewById<AutoCompleteTextView>(R.id.advance_search_autocomplete)?.visibility = View.VISIBLE
        }
    }

    /**
     * Forwarded only when searchFragment is set.
     */
    override fun handleNetworkError(responseCode: Int, error_code: String?) {
        searchFragment?.handleNetworkError(responseCode, error_code)
    }

    /**
     * While loading, the custom-field container is hidden behind the progress bar. Afterwards the
     * bar is hidden, and the container is shown only when showParams is true.
     */
    fun setCustomFieldsLoading(show: Boolean, showParams: Boolean) {
        if (show) {
            itemLayout.findViewById<ProgressBar>(R.id.cf_loading_indicator)?.visibility = View.VISIBLE
            getContainerLayout(true).visibility = View.GONE
        } else {
            itemLayout.findViewById<ProgressBar>(R.id.cf_loading_indicator)?.visibility = View.GONE
            getContainerLayout(true).visibility = if (showParams) View.VISIBLE else View.GONE
        }
    }

    /**
     * Builds the custom-field rows only when their container is still empty and the presenter has
     * at least one field. Repeated calls therefore add no duplicate rows; loadSpinnerData comes
     * back here on every expand. If anything throws, the error is reported to Apptics when that is
     * enabled, and the final setCustomFieldsLoading call is skipped, leaving the loading state as
     * it was.
     */
    override fun refreshCustomFields() {
        try {
            if (getContainerLayout(true).childCount == 0 && (presenter.customFields?.size ?: 0) > 0) {
                buildCustomFieldSearchItems()
                populateCustomFieldSpinners()
            }
            setCustomFieldsLoading(false, true)
        } catch (e: Exception) {
            e.stackTrace
            val eventProperties = JSONObject()
            eventProperties.put("source", "_list_fragment")
            eventProperties.put("action", "update_advance_search_custom_field_view")
            try {
                BaseAppDelegate.instance?.let {
                    if (it.isAppticsEnabled) {
                        AppticsNonFatals.recordNonFatalException(e, eventProperties)
                    }
                }
            } catch (exception: Exception) {
                exception.message!!
                BaseAppDelegate.gson
                BaseAppDelegate.isDebugBuild()
            }
        }
    }

    // Builds the search items for the custom fields of the entity
    fun buildCustomFieldSearchItems() {
        // Starts a new list on every call. presenter.customFields must already be set, because it
        // is dereferenced with !!.
        customFieldSearchItems = ArrayList<AdvanceSearchItem>()
        for (field in presenter.customFields!!) {
            // Maps the field's data_type to a row type: text-like types become edit_text, numeric
            // types number_range, check_box check_bom, date date_range, dropdown spinner, and the
            // two lookup types zf_autocomplete. Any other type leaves this blank, and that field
            // gets no row.
            var modifiedType = ""
            val dataType = field.data_type
            if (dataType == DataType.string.toString() || dataType == DataType.email.toString() ||
                dataType == DataType.url.toString() || dataType == DataType.phone.toString() ||
                dataType == DataType.autonumber.toString()
            ) {
                modifiedType = "edit_text"
            } else if (dataType == DataType.amount.toString() || dataType == DataType.decimal.toString() ||
                dataType == DataType.number.toString() || dataType == DataType.percent.toString()
            ) {
                modifiedType = "number_range"
            } else if (dataType == DataType.check_box.toString()) {
                modifiedType = "check_bom"
            } else if (dataType == DataType.date.toString()) {
                modifiedType = "date_range"
            } else if (dataType == DataType.dropdown.toString()) {
                modifiedType = "spinner"
            } else if (dataType == DataType.lookup.toString() || dataType == DataType.multiselect_lookup.toString()) {
                modifiedType = "zf_autocomplete"
            }
            // Skipped fields leave no gap, so a custom item's position need not match its field's
            // position in presenter.customFields.
            if (!modifiedType.isBlank()) {
                val item = AdvanceSearchItem()
                item.label = field.label
                item.type = modifiedType

                // Single-value rows get one param, and ranges get start and end params. Example: a
                // field with customfield_id 42 and type string gets custom_field_42_contains. As a
                // dropdown it gets custom_field_42, and as an amount it gets custom_field_42_start
                // and custom_field_42_end.
                if (modifiedType != "number_range" && item.type != "date_range") {
                    item.param = if (dataType == DataType.string.toString() || dataType == DataType.email.toString() ||
                        dataType == DataType.url.toString() || dataType == DataType.phone.toString() ||
                        dataType == DataType.autonumber.toString()
                    ) {
                        "custom_field_" + field.customfield_id + "_contains"
                    } else {
                        "custom_field_" + field.customfield_id
                    }
                } else {
                    item.startParam = "custom_field_" + field.customfield_id + "_start"
                    item.endParam = "custom_field_" + field.customfield_id + "_end"
                }

                var autocompleteUrl = ""
                var autocompleteParam = ""
                val fullUrl = field.autocomplete_url
                // Splits the field's url at ?. Example: '/autocomplete/x?a=1' gives url
                // 'autocomplete/x' and param 'a=1', stored as '&a=1'. A url containing more than
                // one ? matches neither branch, and both parts stay empty.
                if (!fullUrl.isNullOrBlank()) {
                    val urlParts = fullUrl.split("?")
                    when (urlParts.size) {
                        1 -> {
                            autocompleteUrl = urlParts[0].removePrefix("/")
                            autocompleteParam = ""
                        }
                        2 -> {
                            autocompleteUrl = urlParts[0].removePrefix("/")
                            autocompleteParam = urlParts[1]
                        }
                    }
                }
                item.autocompleteUrl = autocompleteUrl
                item.autocompleteParam = "&$autocompleteParam"

                // customfield_id becomes the key, and the dropdown entries kept in values are the
                // ones populateCustomFieldSpinners lists.
                item.key = field.customfield_id
                item.values = field.values
                customFieldSearchItems?.add(item)
            }
        }
    }

    /**
     * Toggles a spinner row between its loading layout and the spinner itself. setSpinnerAdapter
     * calls it with false once the choices exist.
     */
    fun setSpinnerLoading(index: Int, loading: Boolean, isCustomField: Boolean) {
        val container = getContainerLayout(isCustomField).findViewById<LinearLayout>(index)
        if (loading) {
            container.findViewById<LinearLayout>(R.id.spinner_loading_layout)?.visibility = View.VISIBLE
            container.findViewById<android.widget.Spinner>(R.id.advance_search_spinner)?.visibility = View.GONE
        } else {
            container.findViewById<LinearLayout>(R.id.spinner_loading_layout)?.visibility = View.GONE
            container.findViewById<android.widget.Spinner>(R.id.advance_search_spinner)?.visibility = View.VISIBLE
        }
    }

    /**
     * Inflates one row per custom item at that item's index in the custom container, so it must
     * run only once per container; refreshCustomFields ensures this by checking that the container
     * is empty. Dropdown rows are filled at once from the field's values, with None at position 0.
     * Other row types need no loading.
     */
    fun populateCustomFieldSpinners() {
        customFieldSearchItems?.let { items ->
            for ((i, searchItem) in items.withIndex()) {
                addAdvanceSearchItem(searchItem, i, true)
                if (searchItem.type == "spinner") {
                    // A dropdown whose values are null gets no adapter, and appendSearchParams
                    // skips it.
                    val adapterValues = searchItem.values?.map { it.name }
                    adapterValues?.let {
                        val choiceList = ArrayList<String?>()
                        choiceList.add(activity.getString(R.string.zohoinvoice_android_common_none))
                        choiceList.addAll(it)
                        setSpinnerAdapter(choiceList.toTypedArray(), i, true)
                    }
                }
            }
        }
    }

    /**
     * Null entries become empty strings before they reach ThemedSpinnerAdapter, and the loading
     * layout is hidden afterwards. If no row exists at index, no adapter is set.
     */
    fun setSpinnerAdapter(choicesArrayList: Array<String?>, index: Int, isCustomField: Boolean) {
        getContainerLayout(isCustomField).findViewById<LinearLayout>(index)?.findViewById<android.widget.Spinner>(
            R.id.advance_search_spinner
        )
            ?.adapter = ThemedSpinnerAdapter(activity, choicesArrayList.map { it.orEmpty() }.toTypedArray())
        setSpinnerLoading(index, false, isCustomField)
    }

    /**
     * Three outcomes. Cached rules give a prompt followed by the rule names. Loaded data with no
     * rules ends the loading state and leaves the spinner without an adapter, so it sends nothing.
     * Data not yet loaded keeps the loading state and sets presenter.isRefreshing. forHSN must
     * match what appendSearchParams passes for the same key: true for sales_tax_rule_spinner,
     * false for purchase_tax_rule_spinner.
     */
    fun populateTaxRuleSpinner(index: Int, forHSN: Boolean) {
        val taxRules = presenter.getTaxRules(forHSN)
        if (StringUtils.isValidList(taxRules) && (taxRules?.size ?: 0) > 0) {
            setSpinnerAdapter((listOf<String?>(activity.getString(R.string.zb_select_a_vat_rule)) +
                    taxRules!!.map { it.tax_rule_name }).toTypedArray(), index, false
            )
        } else if (presenter.isDataLoaded) {
            // Data has arrived with no rules: hide the loading layout and leave the spinner empty.
            setSpinnerLoading(index, false, false)
        } else {
            setSpinnerLoading(index, true, false)
            // For items and composite_items, loadSpinnerData sends one refresh request at its end
            // while this flag is set and the data has still not loaded.
            presenter.isRefreshing = true
        }
    }

    /**
     * Position 0 is the select-currency prompt, so currency i sits at position i + 1, matching
     * currencies[position - 1] in appendSearchParams.
     */
    override fun populateCurrencySpinner(index: Int, currencies: ArrayList<Currency>) {
        val choiceList = ArrayList<String?>()
        choiceList.add(activity.getString(R.string.select_currency))
        choiceList.addAll(currencies.map { it.currency_name_formatted })
        setSpinnerAdapter(choiceList.toTypedArray(), index, false)
    }

    /**
     * The id that is sent comes from presenter.getSalesPersons at the same position, so this list
     * and that one must share their order.
     */
    override fun populateSalesPersonSpinner(index: Int, salesPersons: ArrayList<SalesPerson>) {
        val choiceList = ArrayList<String?>()
        choiceList.add(activity.getString(R.string.select_a_choice, activity.getString(R.string.zb_salesperson)))
        choiceList.addAll(salesPersons.map { it.salesperson_name })
        setSpinnerAdapter(choiceList.toTypedArray(), index, false)
    }

    /**
     * The prompt names locations or warehouses depending on location mode.
     */
    override fun populateWarehouseSpinner(index: Int, warehouseList: ArrayList<WarehouseLocation>) {
        val warehouseLabel = if (LocationIdHelper.isLocationEnabled()) {
            activity.getString(R.string.zohoinvoice_warehouse_location)
        } else {
            activity.getString(R.string.warehouse)
        }
        val choiceList = ArrayList<String?>()
        choiceList.add(
            activity.getString(
                R.string.select_a_choice,
                StringUtils.formatForSentence(warehouseLabel)
            )
        )
        choiceList.addAll(warehouseList.map { it.locationName })
        setSpinnerAdapter(choiceList.toTypedArray(), index, false)
    }

    /**
     * Shows payment mode names. appendSearchParams later URL-encodes the name at the same position
     * in presenter.getPaymentModes.
     */
    override fun populatePaymentModeSpinner(index: Int, paymentModes: ArrayList<PaymentMode>) {
        val choiceList = ArrayList<String?>()
        choiceList.add(
            activity.getString(
                R.string.select_a_choice,
                activity.getString(R.string.zb_payment_method)
            )
        )
        choiceList.addAll(paymentModes.map { it.name })
        setSpinnerAdapter(choiceList.toTypedArray(), index, false)
    }

    /**
     * Shared by every account-style spinner: accounts, expense, paid-through, sales and purchase
     * accounts. Each caller passes the list that its key reads back in appendSearchParams.
     */
    override fun populateAccountSpinner(index: Int, accountsList: ArrayList<Account>) {
        val choiceList = ArrayList<String?>()
        choiceList.add(activity.getString(R.string.select_a_choice, activity.getString(R.string.account)))
        choiceList.addAll(accountsList.map { it.account_name })
        setSpinnerAdapter(choiceList.toTypedArray(), index, false)
    }

    /**
     * Reason i sits at position i + 1, which appendSearchParams maps back through
     * presenter.getReasons.
     */
    override fun populateReasonSpinner(index: Int, reasons: ArrayList<Reason>) {
        val choiceList = ArrayList<String?>()
        choiceList.add(
            activity.getString(
                R.string.select_a_choice,
                activity.getString(R.string.zohoinvoice_android_cn_reason)
            )
        )
        choiceList.addAll(reasons.map { it.reason })
        setSpinnerAdapter(choiceList.toTypedArray(), index, false)
    }

    /**
     * Reads the tasks cached in the local database under task_name, with no network call. If none
     * are cached, the spinner holds only the prompt and sends nothing.
     */
    override fun populateTaskSpinner(index: Int) {
        val taskList = presenter.mDataBaseAccessor.getObjectArrayFromDB("task_name") as ArrayList<ProjectTask>?

        val choiceList = ArrayList<String?>()
        choiceList.add(
            activity.getString(
                R.string.select_a_choice,
                activity.getString(R.string.zohoinvoice_android_project_taskName)
            )
        )
        choiceList.addAll(taskList?.map { it.getTaskName() }.orEmpty())
        setSpinnerAdapter(choiceList.toTypedArray(), index, false)
    }

    /**
     * Also used for entity_status and for the fixed payment, order, dispatch and refund status
     * lists. The prompt says adjustment type for inventory adjustments and status otherwise.
     */
    override fun populateStatusSpinner(index: Int, statuses: ArrayList<StatusDetails>) {
        val title = if (presenter.entityType == "inventory_adjustments") {
            activity.getString(R.string.select_a_choice, activity.getString(R.string.zb_adjustment_type))
        } else {
            activity.getString(R.string.select_a_choice, activity.getString(R.string.zb_common_status))
        }
        val statusValues = ArrayList<String?>()
        statusValues.add(title)
        statusValues.addAll(statuses.map { it.display_name })
        setSpinnerAdapter(statusValues.toTypedArray(), index, false)
    }

    /** The sheet's lists are filled when it is first opened, not when the screen is built. */
    fun onBottomSheetExpanded() {
        loadSpinnerData()
    }

    /**
     * Fills every row that still lacks choices: spinners first, then plain autocomplete rows, then
     * the custom-field section. Rows that already have an adapter are skipped, so calling this on
     * every expand loads only what is missing. Rows are found by their index in the fixed
     * container, so every row of searchItems must already be inflated there.
     */
    override fun loadSpinnerData() {
        // Load spinner data that is not available already
        var index = 0
        var item: AdvanceSearchItem?
        while (index < searchItems.size) {
            item = searchItems[index]
            // The chained findViewById calls assume that the row and its spinner exist at this
            // index.
            if (item.type == "spinner" &&
                getContainerLayout(false).findViewById<LinearLayout>(index)
                    .findViewById<android.widget.Spinner>(R.id.advance_search_spinner).adapter == null) {
                // Fixed lists are built in place, and cached lists are shown when non-empty.
                // Otherwise the row shows its loading layout and a GET request is sent, with the
                // row index in its data map under AppConstants.viewIdKey.
                when (item.key) {
                    // No need for network call
                    "customer_type" -> {
                        // The same two entries, in the same order, that appendSearchParams
                        // rebuilds for customer_type.
                        val customerTypes = arrayListOf(
                            StatusDetails().apply {
                                status_code = "business"
                                display_name = activity.getString(R.string.customer_type_business)
                            },
                            StatusDetails().apply {
                                status_code = "individual"
                                display_name = activity.getString(R.string.customer_type_individual)
                            }
                        )
                        val choiceList = ArrayList<String?>()
                        choiceList.add(activity.getString(R.string.select_a_choice,
                                activity.getString(R.string.zb_common_type)))
                        choiceList.addAll(customerTypes.map { it.display_name })
                        setSpinnerAdapter(choiceList.toTypedArray(), index, false)
                    }

                    "accounts" -> {
                        val accountsList = presenter.getAccounts()
                        if ((accountsList?.size ?: 0) > 0) {
                            populateAccountSpinner(index, accountsList!!)
                        } else {
                            setSpinnerLoading(index, true, false)
                            // The entity and the index go into the data map, and the query adds
                            // entity_type from presenter.getApiEntityName.
                            val accountsMap = HashMap<String, Any?>()
                            accountsMap["entity"] = presenter.entityType
                            accountsMap[AppConstants.viewIdKey] = index
                            presenter.mAPIRequestController.sendGETRequest(
                                538, "", "&entity_type=" + presenter.getApiEntityName(), null, null, null, accountsMap
                            )
                        }
                    }

                    "sales_person" -> {
                        val salesPersons = presenter.getSalesPersons()
                        if ((salesPersons?.size ?: 0) > 0) {
                            populateSalesPersonSpinner(index, salesPersons!!)
                        } else {
                            setSpinnerLoading(index, true, false)
                            val spMap = HashMap<String, Any?>()
                            spMap[AppConstants.viewIdKey] = index
                            presenter.mAPIRequestController.sendGETRequest(
                                546, "", "&formatneeded=true", null, null, null, spMap
                            )
                        }
                    }

                    "location" -> {
                        val warehouses = presenter.getLocationList()
                        if ((warehouses?.size ?: 0) > 0) {
                            populateWarehouseSpinner(index, warehouses!!)
                        } else if (!LocationIdHelper.isLocationEnabled()) {
                            setSpinnerLoading(index, true, false)
                            val warehouseMap = HashMap<String, Any?>()
                            warehouseMap[AppConstants.viewIdKey] = index
                            presenter.mAPIRequestController.sendGETRequest(
                                553, "", "&formatneeded=true", null, null, null, warehouseMap
                            )
                        }
                    }

                    "payment_mode_spinner" -> {
                        val paymentModes = presenter.getPaymentModes()
                        if ((paymentModes?.size ?: 0) > 0) {
                            populatePaymentModeSpinner(index, paymentModes!!)
                        } else {
                            setSpinnerLoading(index, true, false)
                            val paymentModesParam = HashMap<String, Any?>()
                            paymentModesParam[AppConstants.viewIdKey] = index
                            presenter.mAPIRequestController.sendGETRequest(
                                552, null, null, null, null, null, paymentModesParam
                            )
                        }
                    }

                    "retainers_draw_status" -> {
                        val statuses = StatusListProvider.getRetainerStatuses(activity)
                        val choiceList = ArrayList<String?>()
                        choiceList.add(activity.getString(R.string.select_a_choice,
                                activity.getString(R.string.zb_retainers_draw_status)))
                        choiceList.addAll(statuses.map { it.display_name })
                        setSpinnerAdapter(choiceList.toTypedArray(), index, false)
                    }

                    "project_billing_methods" -> {
                        val statuses = StatusListProvider.getProjectBillingMethods(activity)
                        val choiceList = ArrayList<String?>()
                        choiceList.add(
                            activity.getString(
                                R.string.select_a_choice,
                                activity.getString(R.string.zb_common_status)
                            )
                        )
                        choiceList.addAll(statuses.map { it.display_name })
                        setSpinnerAdapter(choiceList.toTypedArray(), index, false)
                    }

                    "project_budget_type" -> {
                        val statuses = StatusListProvider.getProjectBudgetTypes(activity)
                        val choiceList = ArrayList<String?>()
                        choiceList.add(
                            activity.getString(
                                R.string.select_a_choice,
                                activity.getString(R.string.zb_common_type)
                            )
                        )
                        choiceList.addAll(statuses.map { it.display_name })
                        setSpinnerAdapter(choiceList.toTypedArray(), index, false)
                    }

                    "sales_tax_rule_spinner"             -> populateTaxRuleSpinner(index, true)
                    "purchase_tax_rule_spinner"          -> populateTaxRuleSpinner(index, false)
                    "expense_account_spinner" -> {
                        // Expense and paid-through accounts share one request. The paid-through
                        // row has no branch of its own in this loop: it is handled here, and only
                        // while the expense row itself still has no adapter.
                        var shouldNetworkCallForPaidThrough = false
                        val accounts: ArrayList<Account>? = presenter.getExpenseAccounts()
                        if (!accounts.isNullOrEmpty()) {
                            populateAccountSpinner(index, accounts)
                        } else {
                            shouldNetworkCallForPaidThrough = true
                            setSpinnerLoading(index, true, false)
                        }
                        // -1 when the entity has no paid-through row.
                        val paidThroughAccountIndex = searchItems.indexOfFirst { it.key == "paid_through_account_spinner" }
                        var nullPaidThrough = false
                        if (paidThroughAccountIndex != -1) {
                            val paidThroughAccounts: ArrayList<Account>? = presenter.getPaidThroughAccounts()
                            if (paidThroughAccounts.isNullOrEmpty()) {
                                nullPaidThrough = true
                                setSpinnerLoading(paidThroughAccountIndex, true, false)
                            } else {
                                populateAccountSpinner(paidThroughAccountIndex, paidThroughAccounts)
                            }
                        }
                        // One request covers both rows when either one is missing, and it carries
                        // both indices. Example: expense row 3 with no paid-through row sends view
                        // id 3 and associated_view_id -1.
                        if (shouldNetworkCallForPaidThrough || nullPaidThrough) {
                            val paidThroughMap = HashMap<String, Any?>()
                            paidThroughMap[AppConstants.viewIdKey] = index
                            paidThroughMap["associated_view_id"] = paidThroughAccountIndex
                            presenter.mAPIRequestController.sendGETRequest(
                                567, null, null, null, null, null, paidThroughMap
                            )
                        }
                    }

                    "status"            -> {
                        val statuses = presenter.getStatusDetails()
                        if ((statuses?.size ?: 0) > 0) {
                            populateStatusSpinner(index, statuses!!)
                        } else {
                            setSpinnerLoading(index, true, false)
                            // The request asks for the entity's statuses with formatneeded=true;
                            // the entity and the row index go in the data map.
                            val statusMap = HashMap<String, Any?>()
                            statusMap["entity"] = presenter.entityType
                            statusMap[AppConstants.viewIdKey] = index
                            val statusParam = "&entity_type=" + presenter.getApiEntityName() + "&formatneeded=true"
                            presenter.mAPIRequestController.sendGETRequest(
                                537, "", statusParam, null, null, null, statusMap
                            )
                        }
                    }

                    "entity_status" -> {
                        // Built from a fixed provider list, so no request is needed.
                        val statuses = StatusListProvider.getStatusesForEntity(activity, presenter.entityType)
                        populateStatusSpinner(index, statuses)
                    }
                    "purchase_account_spinner"           -> {
                        // Purchase and sales accounts come only from the local database. When the
                        // list is empty they follow the same loaded or refreshing rule as
                        // populateTaxRuleSpinner, and this branch sends no request.
                        val purchaseAccounts = presenter.mDataBaseAccessor.getObjectArrayFromDB(
                            "purchase_accounts"
                        ) as ArrayList<Account>?

                        if ((purchaseAccounts?.size ?: 0) > 0) {
                            populateAccountSpinner(index, purchaseAccounts!!)
                        } else if (presenter.isDataLoaded) {
                            setSpinnerLoading(index, false, false)
                        } else {
                            setSpinnerLoading(index, true, false)
                            presenter.isRefreshing = true
                        }
                    }
                    "sales_account_spinner"             -> {
                        val salesAccounts = presenter.mDataBaseAccessor.getObjectArrayFromDB(
                            "sales_accounts"
                        ) as ArrayList<Account>?
                        if ((salesAccounts?.size ?: 0) > 0) {
                            populateAccountSpinner(index, salesAccounts!!)
                        } else if (presenter.isDataLoaded) {
                            setSpinnerLoading(index, false, false)
                        } else {
                            setSpinnerLoading(index, true, false)
                            presenter.isRefreshing = true
                        }
                    }
                    "adjustment_reason" -> {
                        val reasons = presenter.getReasons()
                        if ((reasons?.size ?: 0) > 0) {
                            populateReasonSpinner(index, reasons!!)
                        } else {
                            setSpinnerLoading(index, true, false)
                            val reasonMap = HashMap<String, Any?>()
                            reasonMap[AppConstants.viewIdKey] = index
                            presenter.mAPIRequestController.sendGETRequest(
                                554, "", "", null, null, null, reasonMap
                            )
                        }
                    }

                    "task_name" -> populateTaskSpinner(index)
                    "entity_type"            -> {
                        val statuses = StatusListProvider.getTransactionTypes(activity)
                        val choiceList = ArrayList<String?>()
                        choiceList.add(activity.getString(R.string.select_a_choice,
                                activity.getString(R.string.zb_common_type)))
                        choiceList.addAll(statuses.map { it.display_name })
                        setSpinnerAdapter(choiceList.toTypedArray(), index, false)
                    }
                    "tax_spinner" -> {
                        // as? gives null, not an exception, when the stored value is not an
                        // ArrayList, and null is handled like an empty list.
                        val availableTaxes = presenter.mDataBaseAccessor.getObjectArrayFromDB(
                            "taxes"
                        ) as? ArrayList<Tax>

                        if ((availableTaxes?.size ?: 0) > 0) {
                            val choiceList = ArrayList<String?>()
                            choiceList.add(
                                activity.getString(
                                    R.string.select_a_choice,
                                    activity.getString(R.string.tax)
                                )
                            )
                            choiceList.addAll(availableTaxes!!.map {
                                // Each entry is the tax name followed by the formatted percentage
                                // and a % sign in brackets; the tax id is read back from the same
                                // table by position.
                                it.tax_name + " [" + StringUtils.formatDecimal(it.tax_percentage) + "%]"
                            }
                            )
                            setSpinnerAdapter(choiceList.toTypedArray(), index, false)
                        } else if (presenter.isDataLoaded) {
                            setSpinnerLoading(index, false, false)
                        } else {
                            setSpinnerLoading(index, true, false)
                            presenter.isRefreshing = true
                        }
                    }

                    "currencies" -> {
                        val currencies = presenter.getCurrencies()
                        if ((currencies?.size ?: 0) > 0) {
                            populateCurrencySpinner(index, currencies!!)
                        } else {
                            // Currencies not cached are requested with only the row index in the
                            // data map.
                            setSpinnerLoading(index, true, false)
                            val spMap = HashMap<String, Any?>()
                            spMap[AppConstants.viewIdKey] = index
                            presenter.mAPIRequestController.sendGETRequest(
                                8, "", null, null, null, null, spMap
                            )
                        }
                    }

                    "reporting_method" -> {
                        val statuses = StatusListProvider.getAccountingMethods(activity)
                        val choiceList = ArrayList<String?>()
                        choiceList.add(
                            activity.getString(
                                R.string.select_a_choice,
                                activity.getString(R.string.zb_android_manual_journals_reporting_method)
                            )
                        )
                        choiceList.addAll(statuses.map { it.display_name })
                        setSpinnerAdapter(choiceList.toTypedArray(), index, false)
                    }

                    "source_spinner" -> {
                        val statuses = StatusListProvider.getExpenseSourceStatuses(activity)
                        val choiceList = ArrayList<String?>()
                        choiceList.add(
                            activity.getString(
                                R.string.select_a_choice,
                                activity.getString(R.string.zb_source)
                            )
                        )
                        choiceList.addAll(statuses.map { it.display_name })
                        setSpinnerAdapter(choiceList.toTypedArray(), index, false)
                    }

                    "payment_status" -> {
                        val paymentArrayOfStatuses = arrayListOf(
                            StatusDetails().apply {
                                status_code = "unpaid"
                                display_name = activity.getString(R.string.invoice_unpaid)
                            },
                            StatusDetails().apply {
                                status_code = "paid"
                                display_name = activity.getString(R.string.invoice_paid)
                            }
                        )
                        populateStatusSpinner(index, paymentArrayOfStatuses)
                    }

                    "order_status" -> populateStatusSpinner(index, StatusListProvider.getSalesOrderStatuses(activity))

                    "dispatch_status" -> populateStatusSpinner(index, StatusListProvider.getFulfillmentStatuses(activity))

                    "refund_status" -> populateStatusSpinner(index, StatusListProvider.getRefundStatuses(activity))

                    "form1099PaymentTrackingSpinner" -> {
                        val trackingStatuses = arrayListOf(
                            StatusDetails().apply {
                                status_code = "enabled"
                                display_name = activity.getString(R.string.zb_enabled)
                            },
                            StatusDetails().apply {
                                status_code = "disabled"
                                display_name = activity.getString(R.string.zb_disabled)
                            })
                        val choiceList = ArrayList<String?>()
                        // These two spinners start with All instead of a select prompt; position 0
                        // still sends no filter.
                        choiceList.add(activity.getString(R.string.zb_all))
                        choiceList.addAll(trackingStatuses.map { it.display_name })
                        setSpinnerAdapter(choiceList.toTypedArray(), index, false)
                    }

                    "formW9attachedSpinner" -> {
                        val attachedStatuses = arrayListOf(
                            StatusDetails().apply {
                                status_code = "attached"
                                display_name = activity.getString(R.string.zb_android_form_w9_attached)
                            },
                            StatusDetails().apply {
                                status_code = "not_attached"
                                display_name = activity.getString(R.string.zb_android_form_w9_not_attached)
                            }
                        )
                        val choiceList = ArrayList<String?>()
                        choiceList.add(activity.getString(R.string.zb_all))
                        choiceList.addAll(attachedStatuses.map { it.display_name })
                        setSpinnerAdapter(choiceList.toTypedArray(), index, false)
                    }
                }
            }
            index++
        }

        // Second pass, for plain autocomplete rows only; rows that already have a suggestion
        // adapter are skipped.
        var autoIndex = 0
        while (autoIndex < searchItems.size) {
            item = searchItems[autoIndex]
            if (item.type != "autocomplete" ||
                getContainerLayout(false).findViewById<LinearLayout>(autoIndex)
                    .findViewById<AutoCompleteTextView>(R.id.advance_search_autocomplete).adapter != null) {
                autoIndex++
                continue
            }
            // Manufacturer and brand suggestions come from the local database only. With nothing
            // cached they follow the loaded or refreshing rule, and no request is sent here.
            when (item.key) {
                "manufacturer_autocomplete" -> {
                    val manufacturerNames = presenter.mDataBaseAccessor.getObjectArrayFromDB(
                        "manufacturer"
                    ) as ArrayList<Manufacturer>?
                    if ((manufacturerNames?.size ?: 0) > 0) {
                        setAutoCompleteAdapter(manufacturerNames!!.map { it.manufacturer }
                            .toTypedArray(),
                            autoIndex)
                    } else if (presenter.isDataLoaded) {
                        setAutoCompleteLoading(autoIndex, false)
                    } else {
                        setAutoCompleteLoading(autoIndex, true)
                        presenter.isRefreshing = true
                    }
                }

                "brand_autocomplete" -> {
                    val brandNames = presenter.mDataBaseAccessor.getObjectArrayFromDB(
                        "brand"
                    ) as ArrayList<Brand>?
                    if ((brandNames?.size ?: 0) > 0) {
                        setAutoCompleteAdapter(brandNames!!.map { it.brand }.toTypedArray(),
                            autoIndex)
                    } else if (presenter.isDataLoaded) {
                        setAutoCompleteLoading(autoIndex, false)
                    } else {
                        setAutoCompleteLoading(autoIndex, true)
                        presenter.isRefreshing = true
                    }
                }
            }
            autoIndex++
        }

        // Custom fields are loaded only for the listed entities; for all others both the progress
        // bar and the custom container are hidden.
        val entity = presenter.entityType
        val customModuleEntity = presenter.customModuleEntity

        if (entity == "customers" || entity == "vendors" || entity == "retainer_invoices" || entity == "delivery_challan" ||
            entity == "items" || entity == "invoices" || entity == "credit_notes" || entity == "payments_received" ||
                    entity == "expenses" || entity == "vendor_credits" || entity == "sales_receipt" || entity == "custom_modules_records") {
            setCustomFieldsLoading(true, true)
            if (presenter.customFields == null) {
                // Custom modules look up their fields under customModuleEntity, and every other
                // entity under its own type.
                val customFields = presenter.mDataBaseAccessor.getObjectArrayFromDB("custom_fields", null, null, null, null, if (entity == "custom_modules_records") customModuleEntity else entity) as ArrayList<CustomField>?
                if ((customFields?.size ?: 0) > 0) {
                    presenter.customFields = customFields
                    refreshCustomFields()
                } else {
                    setCustomFieldsLoading(true, true)
                    val paramsMap = HashMap<String, Any?>()
                    paramsMap["entity"] = if (entity != "custom_modules_records") entity else customModuleEntity
                    // The query marks the request with is_advance_search=true. For custom modules
                    // the data map carries customModuleEntity, as in the cache lookup.
                    presenter.mAPIRequestController.sendGETRequest(536, "",
                            "&entity=" + presenter.getApiEntityName() + "&is_advance_search=true",
                            null, null, null, paramsMap)
                }
            } else {
                // The fields are already on the presenter. refreshCustomFields builds rows only if
                // the container is still empty, then ends the loading state.
                refreshCustomFields()
            }
        } else {
            setCustomFieldsLoading(false, false)
        }
        // A single refresh request for items and composite_items, sent only when a branch above
        // set isRefreshing and the data has not loaded yet.
        if ((entity == "items" || entity == "composite_items") && presenter.isRefreshing && !presenter.isDataLoaded) {
            presenter.mAPIRequestController.sendGETRequest(101, "", "&formatneeded=true")
        }
    }

    /**
     * Gives a plain autocomplete row its suggestions and ends its loading state; expects the row
     * to exist at index in the fixed container.
     */
    fun setAutoCompleteAdapter(items: Array<String?>, index: Int) {
        // Create a new ArrayAdapter with the retrieved items
        val adapter = ArrayAdapter(activity, R.layout.zf_spinner_dropdown_item, items)
        // Set the adapter to the AutoCompleteTextView
        getContainerLayout(false).findViewById<LinearLayout>(index)
            .findViewById<AutoCompleteTextView>(R.id.advance_search_autocomplete)
            .setAdapter(adapter)
        setAutoCompleteLoading(index, false)
    }

    /**
     * Inflates one row, reveals the sublayout for its type and inserts it at index in the
     * container chosen by isCustomField.
     */
    fun addAdvanceSearchItem(searchItem: AdvanceSearchItem, index: Int, isCustomField: Boolean) {
        val listItem = activity.layoutInflater.inflate(R.layout.list_advance_search_item,getContainerLayout(isCustomField), false)
        listItem.findViewById<TextView>(R.id.advance_search_label).text = searchItem.label

        // Every later lookup by index depends on this id, so index must be the item's position in
        // the list it belongs to.
        listItem.id = index
        when (searchItem.type) {
            "spinner" -> listItem.findViewById<LinearLayout>(R.id.spinner_layout).visibility = View.VISIBLE
            "autocomplete" -> listItem.findViewById<LinearLayout>(R.id.advance_search_autocomplete_layout).visibility = View.VISIBLE
            "zf_autocomplete" -> {
                // Each lookup row starts with no selection, so a rebuilt row never sends a value
                // left over from before.
                searchItem.value = ""
                listItem.findViewById<LinearLayout>(R.id.zf_autocomplete_layout).visibility = View.VISIBLE
                val map = HashMap<String, Any?>()
                map["autocomplete_hint"] = activity.getString(R.string.zohofinance_android_custom_field_lookup_hint)
                map["autocomplete_url"] = searchItem.autocompleteUrl ?: ""
                map["autocomplete_param"] = searchItem.autocompleteParam
                // tax_autocomplete rows pass a different autocomplete_entity value to the
                // controller than all other lookup rows.
                if(searchItem.key == "tax_autocomplete"){
                    map["autocomplete_entity"] = 12
                }else{
                    map["autocomplete_entity"] = 2
                }
                val autocompleteBinding = AutocompleteBinding.bind(listItem.findViewById<View>(R.id.advance_search_zf_autocomplete))
                // The listener writes the picked value into this searchItem, which
                // appendSearchParams reads.
                AutocompleteFieldController(activity, autocompleteBinding.container, map as HashMap<String, Any>, false).listener = AutocompleteSelectionListener(searchItem, this)
            }
            "edit_text" -> {
                listItem.findViewById<LinearLayout>(R.id.edit_text_layout).visibility = View.VISIBLE
                // Only the serial_number text row shows the barcode scanner. setSearchViewToFocus
                // points it at the row's text field, and clicks go to an ActionClickListener that
                // carries the key and this item.
                if(searchItem.key == "serial_number"){
                    val param = HashMap<String, Any?>()
                    param["search_entity"] = searchItem.key.toString()
                    listItem.findViewById<BarcodeScannerView>(R.id.barcode_scanner).setScannerVisibility(true)
                    listItem.findViewById<BarcodeScannerView>(R.id.barcode_scanner).setSearchViewToFocus(listItem.findViewById(R.id.edit_text_value))
                    listItem.findViewById<BarcodeScannerView>(R.id.barcode_scanner).setOnClickListener(ActionClickListener(param, this, 0, searchItem))
                } else{
                    listItem.findViewById<BarcodeScannerView>(R.id.barcode_scanner).setScannerVisibility(false)
                }
            }
            "check_bom" -> {
                // The checkbox shows the label itself, so the separate label view is hidden; its
                // text stays set and is still used in the summary.
                listItem.findViewById<TextView>(R.id.advance_search_label).visibility = View.GONE
                listItem.findViewById<CheckBox>(R.id.advance_search_checkbox).visibility = View.VISIBLE
                listItem.findViewById<CheckBox>(R.id.advance_search_checkbox).text = searchItem.label
            }
            "number_range" -> listItem.findViewById<LinearLayout>(R.id.number_range_layout).visibility = View.VISIBLE
            "date_range" -> {
                listItem.findViewById<LinearLayout>(R.id.date_range_layout).visibility = View.VISIBLE
                // The hint shows the expected date format, the same format appendSearchParams
                // converts from.
                listItem.findViewById<TextView>(R.id.start_date).hint = presenter.getDateFormat()
                listItem.findViewById<TextView>(R.id.end_date).hint = presenter.getDateFormat()
                listItem.findViewById<TextView>(R.id.start_date).setOnClickListener { v ->
                    DatePickerHelper.callback = this@AdvanceSearchManager
                    DatePickerHelper.showDatePicker(v, activity)
                }
                listItem.findViewById<TextView>(R.id.end_date).setOnClickListener { v ->
                    DatePickerHelper.callback = this@AdvanceSearchManager
                    DatePickerHelper.showDatePicker(v, activity)
                }
            }
        }
        // Inserting at index needs the rows to arrive in index order starting from 0. If addView
        // throws, the error goes to Apptics when that is enabled, a toast is shown, and the row is
        // left out.
        try {
            getContainerLayout(isCustomField).addView(listItem, index)
        } catch (e: Exception) {
            BaseAppDelegate.instance?.let {
                if (it.isAppticsEnabled) {
                    AppticsNonFatals.recordNonFatalException(e, null)
                }
            }
            Toast.makeText(activity, R.string.item_add_exception_message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Connects one zf_autocomplete row to its AdvanceSearchItem: a pick stores the value that
     * appendSearchParams sends, and a reset clears it. The adapter parameter holds the owning
     * AdvanceSearchManager.
     */
    class AutocompleteSelectionListener(private val searchItem: AdvanceSearchItem, private val adapter: com.zoho.invoice.modules.common.list.AdvanceSearchManager) : AutocompleteFieldController.AutocompleteListener {
        override fun onReset() {
            // An empty value makes appendSearchParams skip the row.
            searchItem.value = ""
        }

        /**
         * Dismissing keeps whatever value is already stored.
         */
        override fun onDismiss() {
        }

        override fun onItemSelected(item: AutocompleteObject) {
            val listAdapter = adapter.presenter
            // The inbox vendor row sends contact_name, so it stores the text; every other row
            // stores the id.
            if (listAdapter.entityType == "inbox" && searchItem.key == "inbox_vendor_autocomplete") {
                searchItem.value = item.text
            } else {
                searchItem.value = item.id
            }
            // For time entries, picking a project reloads the task spinner: the request carries
            // the project id and the task row's index, and that row shows its loading state until
            // it is filled. Nothing happens when there is no task_name row, as without projects
            // permission.
            if (listAdapter.entityType == "time_entries" && searchItem.key == "project_autocomplete") {
                adapter.indexOfField("task_name")?.let {
                    val params = HashMap<String, Any>()
                    params[AppConstants.viewIdKey] = it
                    listAdapter.mAPIRequestController.sendRequest(114, item.id ?: "", dataHash = params)
                    adapter.setSpinnerLoading(it, true, false)
                }
            }
        }
    }
}
