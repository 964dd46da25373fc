/*
 * Maps an entity key string, such as "invoices" or "cash_management", to the settings a generic
 * list screen needs: title, empty-state icon, record id, status filters, create options, status
 * colours, sort settings, category and search tracking. Each function is an independent lookup
 * over the same set of keys and keeps no state between calls. Unknown keys fall back to null, an
 * empty pair or a shared default, depending on the function. As a ListHelper, the object adds its
 * own cases to getStatusColor and canAccessEntity and hands every other case to the inherited
 * versions. getDefaultFilterOption and getSortIconRes are built on getFilterOption and
 * isCustomEntityType.
 */
package app.entity.mapping

import android.content.ContextWrapper
import tormetor.model.CashTransaction
import com.zoho.erp.retail.R
import com.zoho.finance.util.TrackingUtils
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.model.common.CommonSpinnerObj
import com.zoho.invoice.model.email.User
import com.zoho.invoice.model.list.CustomersList
import com.zoho.invoice.model.list.FoldersList
import com.zoho.invoice.model.list.ItemsList
import com.zoho.invoice.model.list.ManualJournalList
import com.zoho.invoice.model.list.ProjectsList
import com.zoho.invoice.model.list.VendorsList
import com.zoho.invoice.model.list.ewaybill.EWayBillsList
import com.zoho.invoice.model.list.transaction.CreditNoteList
import com.zoho.invoice.model.list.transaction.DeliveryChallanList
import com.zoho.invoice.model.list.transaction.ExpenseList
import com.zoho.invoice.model.list.transaction.InvoiceList
import com.zoho.invoice.model.list.transaction.PaymentLinksList
import com.zoho.invoice.model.list.transaction.PaymentReceivedList
import com.zoho.invoice.model.list.transaction.RetainerInvoiceList
import com.zoho.invoice.model.list.transaction.SalesReceiptList
import com.zoho.invoice.model.list.transaction.VendorCreditsList
import com.zoho.invoice.model.settings.misc.Currency
import com.zoho.invoice.model.settings.misc.Documents
import com.zoho.invoice.model.timeTracking.Timesheet
import com.zoho.invoice.modules.common.list.ListHelper
import com.zoho.invoice.modules.common.list.StatusListProvider
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.modules.taxes.model.TaxAuthority
import com.zoho.invoice.modules.taxes.model.TaxExemption
import com.zoho.invoice.util.AppUtils
import app.constants.AppConstants
import app.permission.PermissionChecker
import util.InvoiceFeatureAccess
import model.CMRecord

object EntityConfig : ListHelper {

    /**
     * Returns the localized screen title for an entity, or null when the key, including a null
     * key, has no entry. The version only matters for tax labels. customModuleTitle is only used
     * for custom module records.
     */
    fun getEntityTitle(
        entity: String?,
        version: Version,
        activity: BaseActivity,
        customModuleTitle: String?
    ): String? {
        // These two keys are resolved here, before the when below is evaluated, so "invoices" gets
        // the sales history label.
        if (entity == "invoices") return activity.getString(R.string.zb_sales_history)
        if (entity == "cash_management") return activity.getString(R.string.zb_cash_management)
        // Each branch reads a string resource from the activity, so the result follows the
        // activity's current locale.
        return when (entity) {
            "sales_return" -> activity.getString(R.string.zb_sales_returns)
            "payments_made" -> activity.getString(R.string.customer_payments_made)
            "expenses" -> activity.getString(R.string.expenses)
            "delivery_challan" -> activity.getString(R.string.delivery_challans)
            "sales_receipt" -> activity.getString(R.string.zb_sales_receipts)
            "projects" -> activity.getString(R.string.zohoinvoice_android_common_projects)
            "tax_authority" -> if (version == Version.us) {
                // Version.us is the only version that gets the "tax authorities" wording.
                activity.getString(R.string.zb_tax_authorities)
            } else {
                // Every version other than Version.us, including ones added later, gets the "tax
                // agencies" wording.
                activity.getString(R.string.zb_tax_agencies)
            }
            "custom_modules_records" -> customModuleTitle
            "credit_notes" -> activity.getString(R.string.zb_creditnotes_entity_name)
            "item_groups" -> activity.getString(R.string.zohoinvoice_android_common_items)
            "folders" -> activity.getString(R.string.folders)
            "payments_received" -> activity.getString(R.string.zohoinvoice_payments_received)
            "estimates" -> AppUtils.getEstimatesTitle(activity)
            "all_files" -> activity.getString(R.string.all_files)
            "tax" -> if (version != Version.uk && version != Version.eu && version != Version.kenya &&
                version != Version.germany && version != Version.southafrica && version != Version.mx
            ) {
                // Any version outside the six excluded ones gets "tax rates". For example,
                // Version.us gets tax_rates.
                activity.getString(R.string.tax_rates)
            } else {
                // The six versions uk, eu, kenya, germany, southafrica and mx get the VAT wording.
                // For example, Version.uk gets zb_vat_rates.
                activity.getString(R.string.zb_vat_rates)
            }
            "bills" -> activity.getString(R.string.bills_title)
            "inbox" -> activity.getString(R.string.inbox)
            "items" -> activity.getString(R.string.zohoinvoice_android_common_items)
            "timer" -> activity.getString(R.string.zohoinvoice_android_common_timer)
            "users" -> activity.getString(R.string.zohoinvoice_android_project_users)
            "recurring_invoices" -> activity.getString(R.string.zb_recinv_title)
            "retainer_invoices" -> activity.getString(R.string.zohoinvoice_android_common_retainer_invoices)
            "vendors" -> activity.getString(R.string.contacts_filter_vendors)
            "manual_journals" -> activity.getString(R.string.zohoinvoice_manual_journals)
            "announcements" -> activity.getString(R.string.zb_announcements)
            "currency" -> activity.getString(R.string.currency)
            "invoices" -> activity.getString(R.string.zb_home_invoices)
            "uploaded_bills" -> activity.getString(R.string.zb_uploaded_docs)
            "packages" -> activity.getString(R.string.zb_packages)
            "time_entries" -> activity.getString(R.string.zohoinvoice_android_common_timesheet)
            "tax_exemption" -> activity.getString(R.string.tax_exemptions)
            "organization" -> activity.getString(R.string.zohoinvoice_android_createorg_organization)
            "notifications" -> activity.getString(R.string.notifications)
            "composite_items" -> activity.getString(R.string.zb_composite_items)
            "eway_bills" -> activity.getString(R.string.e_way_bills_nav_label)
            "customers" -> activity.getString(R.string.contacts_filter_customers)
            "salesorder" -> activity.getString(R.string.zb_so_title)
            "payment_links" -> activity.getString(R.string.zohoinvoice_payment_links)
            "vendor_credits" -> activity.getString(R.string.nav_vendorcredits)
            "purchase_order" -> activity.getString(R.string.po_title)
            else -> null
        }
    }

    /**
     * Returns a drawable for the empty list state and never returns null. Any unlisted or null
     * entity gets ic_common_empty_state, which is also the explicit icon for custom module
     * records. Several entities share icons; for example, inbox, all_files, folder_files and
     * uploaded_bills all use the inbox picture.
     */
    fun getEmptyStateIcon(entity: String?): Int {
        // Keys such as "receipt_inbox" and "folder_files" appear here but have no title in
        // getEntityTitle, so a list can have an icon without a title.
        return when (entity) {
            "expenses" -> R.drawable.ic_expense_empty_state
            "delivery_challan" -> R.drawable.ic_zb_empty_state_delivery_challan
            "sales_receipt" -> R.drawable.ic_zb_empty_state_sales_receipt
            "projects" -> R.drawable.ic_projects_empty_state
            "tax_authority" -> R.drawable.ic_zb_tax_empty_state
            "custom_modules_records" -> R.drawable.ic_common_empty_state
            "folder_files" -> R.drawable.ic_inbox_empty_state
            "credit_notes" -> R.drawable.ic_credit_note_empty_state
            "payments_received" -> R.drawable.ic_zb_empty_state_payment_received
            "all_files" -> R.drawable.ic_inbox_empty_state
            "tax" -> R.drawable.ic_zb_tax_empty_state
            "inbox" -> R.drawable.ic_inbox_empty_state
            "items" -> R.drawable.ic_empty_item
            "retainer_invoices" -> R.drawable.ic_zb_empty_state_invoices
            "vendors" -> R.drawable.ic_empty_contact
            "receipt_inbox" -> R.drawable.ic_expense_empty_state
            "manual_journals" -> R.drawable.ic_manual_journals_empty_state
            "announcements" -> R.drawable.ic_zb_announcements_empty_state
            "invoices" -> R.drawable.ic_zb_empty_state_invoices
            "uploaded_bills" -> R.drawable.ic_inbox_empty_state
            "time_entries" -> R.drawable.ic_timesheet_empty_state
            "tax_exemption" -> R.drawable.ic_zb_tax_empty_state
            "eway_bills" -> R.drawable.ic_zb_empty_state_eway_bills
            "customers" -> R.drawable.ic_empty_contact
            "payment_links" -> R.drawable.ic_empty_payment_link
            "vendor_credits" -> R.drawable.ic_credit_note_empty_state
            else -> R.drawable.ic_common_empty_state
        }
    }

    /**
     * Extracts the record id from one list row. The row's class is chosen by the entity key. Each
     * branch uses as?, so a row of the wrong class for its key gives null instead of throwing.
     */
    fun getEntityId(data: Any, entity: String?): String? {
        // Example: entity "vendors" with a VendorsList row returns its contact_id, and "customers"
        // with a CustomersList row returns the same-named field of that class. Entities without an
        // id here, such as "estimates" or "bills", return null.
        return when (entity) {
            "cash_management" -> (data as? CashTransaction)?.cashTransactionId
            "expenses" -> (data as? ExpenseList)?.expense_id
            "delivery_challan" -> (data as? DeliveryChallanList)?.raltatra_id
            "sales_receipt" -> (data as? SalesReceiptList)?.sales_receipt_id
            "projects" -> (data as? ProjectsList)?.project_id
            "tax_authority" -> (data as? TaxAuthority)?.tax_authority_id
            "custom_modules_records" -> (data as? CMRecord)?.id
            "credit_notes" -> (data as? CreditNoteList)?.creditnote_id
            "folders" -> (data as? FoldersList)?.folder_id
            "payments_received" -> (data as? PaymentReceivedList)?.payment_id
            "tax" -> (data as? Tax)?.tax_id
            "items" -> (data as? ItemsList)?.item_id
            "users" -> (data as? User)?.userID
            "retainer_invoices" -> (data as? RetainerInvoiceList)?.retainerinvoice_id
            "vendors" -> (data as? VendorsList)?.contact_id
            "manual_journals" -> (data as? ManualJournalList)?.journal_id
            "currency" -> (data as? Currency)?.currency_id
            "invoices" -> (data as? InvoiceList)?.invoice_id
            "folder_files", "all_files", "inbox", "uploaded_bills" -> (data as? Documents)?.document_id
            "time_entries" -> (data as? Timesheet)?.timeEntryID
            "tax_exemption" -> (data as? TaxExemption)?.tax_exemption_id
            "eway_bills" -> (data as? EWayBillsList)?.ewaybill_id
            "customers" -> (data as? CustomersList)?.contact_id
            "payment_links" -> (data as? PaymentLinksList)?.payment_link_id
            "vendor_credits" -> (data as? VendorCreditsList)?.vendor_credit_id
            else -> null
        }
    }

    /**
     * Picks the status filter preselected for an entity's list as a pair of (label shown to the
     * user, filter key). Unlisted entities fall to the draft filter ("Status.Draft"). The label
     * and key need not share wording: "expenses" shows zb_quantity_invoiced with key
     * "Status.Invoiced".
     */
    fun getDefaultStatusFilter(activity: BaseActivity, entity: String): Pair<String, String> {
        // Keys are literal "Group.Value" strings, except items, vendors and customers, which use
        // AppConstants.activeStatus. Code that compares filter keys must use the same strings.
        return when (entity) {
            "cash_management" -> Pair(activity.getString(R.string.zb_cash_out), "Type.CashOut")
            "payments_made" -> Pair(activity.getString(R.string.zb_all), "PaymentMode.All")
            "expenses" -> Pair(activity.getString(R.string.zb_quantity_invoiced), "Status.Invoiced")
            "delivery_challan", "credit_notes", "vendor_credits" ->
                Pair(activity.getString(R.string.invoice_open), "Status.Open")
            "sales_receipt" -> Pair(activity.getString(R.string.zb_all), "ReceiptDate.All")
            "projects" -> Pair(activity.getString(R.string.zb_common_inactive), "Status.Inactive")
            "custom_modules_records" -> Pair(activity.getString(R.string.zb_all), "Status.All")
            "folder_files", "all_files", "inbox" -> Pair(activity.getString(R.string.zb_all), "Type.All")
            "payments_received" -> Pair(
                activity.getString(R.string.zb_common_Invoice),
                "PaymentType.InvoicePayment"
            )
            "estimates", "retainer_invoices" -> Pair(activity.getString(R.string.invoice_sent), "Status.Sent")
            "product" -> Pair(activity.getString(R.string.zb_common_inactive), "ProductStatus.INACTIVE")
            "bills" -> Pair(activity.getString(R.string.invoice_overdue), "Status.Overdue")
            "items" -> Pair(activity.getString(R.string.zb_common_active), AppConstants.activeStatus)
            "recurring_invoices" -> Pair(activity.getString(R.string.zb_common_stopped), "Status.Stopped")
            "vendors" -> Pair(activity.getString(R.string.zb_common_active), AppConstants.activeStatus)
            "manual_journals" -> Pair(activity.getString(R.string.zb_all), "JournalDate.All")
            "invoices" -> Pair(activity.getString(R.string.invoice_overdue), "Status.OverDue")
            "time_entries" -> Pair(activity.getString(R.string.zb_yet_to_invoice), "Status.Unbilled")
            "inventory_adjustments" -> Pair(activity.getString(R.string.zb_all), "AdjustmentType.All")
            "customers" -> Pair(activity.getString(R.string.zb_common_active), AppConstants.activeStatus)
            "salesorder" -> Pair(activity.getString(R.string.zb_confirmed), "Status.Confirmed")
            "payment_links" -> Pair(activity.getString(R.string.invoice_paid), "Status.Paid")
            "purchase_order" -> Pair(
                activity.getString(R.string.zb_entity_status_issued),
                // The issued status is only used by the inventory app
                if ("com.example.erp.retail" == "com.example.inventory") "Status.Issued" else "Status.Open"
            )
            else -> Pair(activity.getString(R.string.invoice_draft), "Status.Draft")
        }
    }

    /**
     * Resolves a filter choice by numeric type. Type 1 gives an empty pair, type 2 gives an
     * entity's "all" filter and type 3 gives one alternate status. Any other type is delegated to
     * the caller's fallback, whose result, null included, is returned unchanged.
     */
    @JvmStatic
    fun getFilterOption(
        activity: BaseActivity,
        filterType: Int,
        entity: String,
        fallback: () -> Pair<String, String>?
    ): Pair<String, String>? {
        // Types 1 to 3 never call the fallback, and they never return null.
        return when (filterType) {
            // Type 1 returns the empty pair ("", "") for every entity.
            1 -> Pair("", "")
            // For type 2, entities not listed get ("", "") rather than the fallback. For example,
            // "items" with type 2 returns an empty pair.
            2 -> when (entity) {
                "cash_management" -> Pair(activity.getString(R.string.zb_all), "Type.All")
                "expenses", "delivery_challan", "projects", "credit_notes", "estimates", "bills",
                "recurring_invoices", "retainer_invoices", "invoices", "time_entries", "salesorder",
                "payment_links", "vendor_credits", "purchase_order" ->
                    Pair(activity.getString(R.string.zb_all), "Status.All")
                "payments_received" -> Pair(activity.getString(R.string.zb_all), "PaymentType.All")
                "product" -> Pair(activity.getString(R.string.zb_all), "ProductStatus.All")
                "subscription" -> Pair(activity.getString(R.string.zb_all), "SubscriptionStatus.All")
                else -> Pair("", "")
            }

            // Type 3 example: "bills" or "invoices" gives (invoice_unpaid label, "Status.Unpaid"),
            // and "time_entries" gives "Status.Billable". Unlisted entities again give ("", "").
            3 -> when (entity) {
                "cash_management" -> Pair(activity.getString(R.string.zb_cash_in), "Type.CashIn")
                "expenses" -> Pair(activity.getString(R.string.unbillable), "Status.Unbilled")
                "delivery_challan", "credit_notes", "estimates", "retainer_invoices", "salesorder",
                "vendor_credits", "purchase_order" ->
                    Pair(activity.getString(R.string.invoice_draft), "Status.Draft")
                "projects", "recurring_invoices" ->
                    Pair(activity.getString(R.string.zb_common_active), AppConstants.activeStatus)
                "payments_received" ->
                    Pair(
                        activity.getString(R.string.zb_retainer),
                        "PaymentType.Retainers"
                    )
                "product" -> Pair(activity.getString(R.string.zb_common_active), "ProductStatus.ACTIVE")
                "bills", "invoices" -> Pair(activity.getString(R.string.invoice_unpaid), "Status.Unpaid")
                "time_entries" -> Pair(activity.getString(R.string.expense_billable), "Status.Billable")
                "payment_links" -> Pair(activity.getString(R.string.zb_viewed), "Status.Read")
                else -> Pair("", "")
            }

            else -> fallback()
        }
    }

    /**
     * Whether the list's create button is offered: custom module records by the permission of
     * their module (subEntity), the cash register list by either of its two movements, every
     * other entity by its module's feature and create permission.
     */
    @JvmStatic
    fun canCreate(entity: String, activity: BaseActivity, subEntity: String?): Boolean = when {
        // For custom module records, the permission is checked against subEntity. When subEntity
        // is null, it is checked against the entity string itself.
        entity == "custom_modules_records" -> PermissionChecker.canCreate(activity, subEntity ?: entity)
        // The cash register list offers create if the user may record either movement; only one of
        // cash_in or cash_out needs permission.
        entity == "cash_management" ->
            InvoiceFeatureAccess.hasModulePermission(activity, "cash_in") || InvoiceFeatureAccess.hasModulePermission(activity, "cash_out")
        else -> InvoiceFeatureAccess.hasModulePermission(activity, entity)
    }

    /**
     * The create choices the list's action button opens, as (entity to create, label, icon), for
     * lists that create more than one kind of record; null when the list creates one kind.
     */
    @JvmStatic
    fun getMoreOptions(activity: BaseActivity, entity: String): List<Triple<String, String, Int>>? = when (entity) {
        "cash_management" -> listOfNotNull(
            Triple("cash_in", activity.getString(R.string.zb_cash_in), R.drawable.ic_zr_cash_in)
                .takeIf { InvoiceFeatureAccess.hasModulePermission(activity, "cash_in") },
            Triple("cash_out", activity.getString(R.string.zb_cash_out), R.drawable.ic_zr_cash_out)
                .takeIf { InvoiceFeatureAccess.hasModulePermission(activity, "cash_out") },
        )
        else -> null
    }

    /**
     * Uses a fallback that returns null, so any filter type other than 1, 2 or 3 yields null.
     * Types 1 to 3 behave exactly as in getFilterOption.
     */
    @JvmStatic
    fun getDefaultFilterOption(activity: BaseActivity, filterType: Int, entity: String): Pair<String, String>? {
        return getFilterOption(activity, filterType, entity) { null }
    }

    /**
     * Adds text colours for cash transactions and cash registers before deferring to ListHelper's
     * default colouring for everything else.
     */
    override fun getStatusColor(status: String?, entity: String?): Int {
        // The nested map is rebuilt on every call. The outer key is the entity and the inner key
        // is the status string.
        val statusColorMap = mapOf(
            "cash_management" to mapOf(
                "recorded" to R.color.zb_green_button_color,
                "approved" to R.color.confirmed_status
            ),
            "registers" to mapOf(
                "open" to R.color.zr_open_status_text_color,
                "rejected" to R.color.zb_red_button_color,
                "pending_approval" to R.color.zr_refund_value_color,
                "approved" to R.color.zr_open_status_text_color,
                "closed" to R.color.zr_closed_status_text_color
            )
        )

        // Both lookups must hit, or the inherited colour is used. Examples: ("approved",
        // "cash_management") gives confirmed_status; ("approved", "registers") gives
        // zr_open_status_text_color; ("draft", "registers") and a null entity go to
        // super.getStatusColor.
        return statusColorMap[entity]?.get(status) ?: super.getStatusColor(status, entity)
    }

    /**
     * Returns a background colour for a register status badge. This is a separate palette from the
     * text colours in getStatusColor.
     */
    @JvmStatic
    fun getRegisterStatusColor(status: String?): Int {
        // Open and approved share one colour here, as they do in the text palette of
        // getStatusColor.
        val statusColorMap = mapOf("registers" to mapOf("" to R.color.zb_grey_25,
            "open" to R.color.zb_base_currency_text_bg,
            "rejected" to R.color.zb_error_warning_bg,
            "pending_approval" to R.color.zr_payment_remaining_color,
            "approved" to R.color.zb_base_currency_text_bg,
            "closed" to R.color.zb_currency_conversion_type_note_bg))
        // Only the "registers" table is consulted. A null or unlisted status returns
        // R.color.transparent, so an unknown status draws no badge background.
        return statusColorMap["registers"]?.get(status) ?: R.color.transparent
    }

    /**
     * Returns true only for the listed entities. "invoices", null and every unlisted key return
     * false. getSortIconRes relies on this to choose between its two icon families.
     */
    fun isCustomEntityType(entity: String?): Boolean {
        return when (entity) {
            "invoices" -> false
            "expenses", "delivery_challan", "sales_receipt", "projects",
            "custom_modules_records", "folder_files", "credit_notes", "payments_received",
            "all_files", "inbox", "items", "retainer_invoices", "vendors",
            "manual_journals", "time_entries", "customers", "payment_links", "vendor_credits",
            "cash_management" -> true
            else -> false
        }
    }

    /**
     * Returns the server-side field each list is sorted by, or null when the entity has no sort
     * default. getSortOrder returns non-null for exactly the same set of keys, so a non-null field
     * here always has a matching direction.
     */
    fun getSortField(entity: String): String? {
        return when (entity) {
            "expenses" -> "created_time"
            "delivery_challan" -> "created_time"
            "sales_receipt" -> "date"
            "projects" -> "project_name"
            "custom_modules_records" -> "created_time"
            "folder_files" -> "created_time"
            "credit_notes" -> "created_time"
            "payments_received" -> "created_time"
            "all_files" -> "created_time"
            "inbox" -> "created_time"
            "items" -> "name"
            "retainer_invoices" -> "created_time"
            "vendors" -> "vendor_name"
            "manual_journals" -> "journal_date"
            "customers" -> "customer_name"
            "invoices" -> "created_time"
            "time_entries" -> "log_date"
            "payment_links" -> "created_time"
            "vendor_credits" -> "created_time"
            "putaways" -> "created_time"
            "cash_management" -> "date"
            else -> null
        }
    }

    /**
     * Name-sorted lists (items, vendors, customers) go ascending; every other entity with a sort
     * field goes descending. "projects" sorts project_name descending.
     */
    fun getSortOrder(entity: String): String? {
        return when (entity) {
            "expenses" -> "descending"
            "delivery_challan" -> "descending"
            "sales_receipt" -> "descending"
            "projects" -> "descending"
            "custom_modules_records" -> "descending"
            "folder_files" -> "descending"
            "credit_notes" -> "descending"
            "payments_received" -> "descending"
            "all_files" -> "descending"
            "inbox" -> "descending"
            "retainer_invoices" -> "descending"
            "manual_journals" -> "descending"
            "invoices" -> "descending"
            "time_entries" -> "descending"
            "payment_links" -> "descending"
            "vendor_credits" -> "descending"
            "putaways" -> "descending"
            "cash_management" -> "descending"
            "items", "vendors", "customers" -> "ascending"
            else -> null
        }
    }

    /**
     * Builds the status dropdown entries only for the invoices list when the category is "status".
     * Every other entity or category combination returns null.
     */
    fun getStatusSpinnerItems(activity: BaseActivity, entity: String?, category: String?): ArrayList<CommonSpinnerObj>? {
        return when {
            entity == "invoices" && category == "status" -> {
                val items = ArrayList<CommonSpinnerObj>()
                // Rows keep the order that StatusListProvider returns, and each status becomes one
                // spinner item.
                StatusListProvider.getStatusesForEntity(activity, "invoices").forEach { statusDetails ->
                    items.add(CommonSpinnerObj().apply {
                        // A null status code or display name becomes an empty string, so no
                        // spinner item carries a null id or label.
                        id = statusDetails.status_code ?: ""
                        primaryText = statusDetails.display_name ?: ""
                    })
                }
                // A new list is built and returned on every call, so callers can change it without
                // affecting later calls.
                items
            }
            else -> null
        }
    }

    /**
     * Chooses one of four sort arrow icons from the direction and from which icon family the
     * entity uses.
     */
    fun getSortIconRes(entity: String, isAscending: Boolean): Int {
        // The menu variant is used only for entities that isCustomEntityType rejects and that
        // ListHelper.isKnownListEntity accepts. For example, "items" is a custom type and always
        // gets ic_zb_sort_asc or ic_zb_sort_desc.
        val useListVariant = !isCustomEntityType(entity) && ListHelper.isKnownListEntity(entity)
        // Branches are tested in order, so the direction is checked before the variant. Descending
        // with the menu variant gives ic_zb_menu_sort_desc.
        return when {
            isAscending && useListVariant -> R.drawable.ic_zb_menu_sort_asc
            isAscending -> R.drawable.ic_zb_sort_asc
            useListVariant -> R.drawable.ic_zb_menu_sort_desc
            else -> R.drawable.ic_zb_sort_desc
        }
    }

    /**
     * Groups entities into category numbers 3, 2 or 4. credit_notes and cash_management are the
     * only keys mapped to 2, and any key not listed gets 4.
     */
    fun getEntityCategory(entity: String): Int {
        return when (entity) {
            "invoices", "time_entries", "expenses", "delivery_challan", "projects", "recurring_invoices",
            "payments_received", "retainer_invoices", "salesorder", "payment_links",
            "estimates", "product", "subscription" -> 3
            "credit_notes" -> 2
            "cash_management" -> 2
            else -> 4
        }
    }

    /**
     * Sends one analytics event for a list search, tagged with the module it came from.
     */
    @JvmStatic
    fun logSearchEvent(entity: String, screenName: String) {
        // The property map has a single entry, so the event always carries the raw entity key as
        // parent_module, even when the name below falls back.
        val properties = HashMap<String, String>()
        properties["parent_module"] = entity

        // Entities without a dedicated name, such as "sales_receipt", "cash_management" or
        // "bills", are all logged as "other_module". parent_module is then the only way to tell
        // them apart.
        val searchEventName = when (entity) {
            "expenses" -> "expense_search"
            "delivery_challan" -> "delivery_challan_search"
            "projects" -> "project_search"
            "custom_modules_records" -> "custom_record_search"
            "credit_notes" -> "credit_note_search"
            "payments_received" -> "payment_received_search"
            "all_files" -> "all_files_search"
            "inbox" -> "inbox_search"
            "items" -> "items_search"
            "retainer_invoices" -> "retainer_invoice_search"
            "vendors" -> "vendor_search"
            "manual_journals" -> "manual_journal_search"
            "customers" -> "customer_search"
            "invoices" -> "invoice_search"
            "time_entries" -> "time_entries_search"
            "payment_links" -> "payment_link_search"
            "vendor_credits" -> "vendor_credit_search"
            else -> "other_module"
        }

        // screenName goes first and the chosen event name second, together with the properties
        // built above.
        TrackingUtils.trackEventWithProperties(screenName, searchEventName, properties)
    }

    /**
     * Denies access to "invoices" for any entityId, without consulting ListHelper. Every other
     * entity, including null, is decided by the inherited canAccessEntity.
     */
    override fun canAccessEntity(entity: String?, activity: ContextWrapper, entityId: String?): Boolean {
        return when (entity) {
            "invoices" -> false
            else -> super.canAccessEntity(entity, activity, entityId)
        }
    }
}
