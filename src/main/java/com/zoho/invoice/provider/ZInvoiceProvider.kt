package com.zoho.invoice.provider

import android.content.ContentProvider
import android.content.ContentProviderOperation
import android.content.ContentProviderResult
import android.content.ContentValues
import android.content.OperationApplicationException
import android.content.UriMatcher
import android.database.Cursor
import android.net.Uri
import android.util.Log
import com.google.gson.Gson
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.util.SelectionBuilder
import java.util.Arrays
import java.util.Objects

/**
 * One provider object owns the database helper. The path table sits in the companion, where the
 * static buildQueryForUri can read it without an instance, so that method and every data call
 * below depend on onCreate having filled it.
 */
class ZInvoiceProvider : ContentProvider() {

    /**
     * Assigned once in onCreate. A data call made before then fails with
     * UninitializedPropertyAccessException, because a lateinit property has no default value.
     */
    lateinit var dbHelper: ZInvoiceDatabaseHelper

    companion object {
        /**
         * Used only as the tag passed to Log.isLoggable below.
         */
        private val TAG = "ZInvoiceProvider"

        @JvmField
        val debugLogging = Log.isLoggable(TAG, Log.VERBOSE)

        /**
         * Shared by all instances and by buildQueryForUri. onCreate builds the matcher in a local
         * and assigns it here only after the last addURI call, so the field goes from unset
         * straight to the complete table; reading it before that throws
         * UninitializedPropertyAccessException.
         */
        lateinit var uriMatcher: UriMatcher

        // Maps a matched URI to its table; item URIs also get a selection on their id segment.
        @JvmStatic
        fun buildQueryForUri(uri: Uri): SelectionBuilder {
            // A new builder for every call, so a clause added for one request never carries over
            // to the next. update and delete each call this once and then add the caller's own
            // selection to the builder it returns.
            val builder = SelectionBuilder()
            // match returns the code onCreate registered for the URI's authority and path, or
            // UriMatcher.NO_MATCH, which is -1, for anything else. -1 is not among the branches,
            // so it ends in the UnsupportedOperationException below before any SQL runs.
            val match = uriMatcher.match(uri)

            // The branches list the same code-to-table pairs as the switch inside query, so a
            // table added to one switch needs the same entry in the other, or reads and writes for
            // that URI disagree. Where a table also has an item path, its item code is the
            // collection code plus one, as 113 and 114 for currency, and only the item branch
            // reads pathSegments.
            when (match) {

                // A collection code adds no clause of its own, so update and delete on the
                // organization path are filtered only by the selection the caller passes.
                100 -> {
                    builder.table = "organization"
                }
                101 -> {
                    val contentUri = RetailContract.Organization.contentUri
                    // For code 101 the matcher has already checked that the path has exactly two
                    // segments, 'organization' and the text matched by '*', so index 1 always
                    // exists. Example: .../organization/42 yields '42'.
                    val itemId = uri.pathSegments[1]
                    builder.table = "organization"
                    // Organization rows are picked by companyID, while every other item path in
                    // this switch uses _id. insert likewise reads companyID from the values when
                    // it builds the organization URI.
                    builder.where("companyID=?", *arrayOf(itemId))
                }
                // pagecontext has only a collection path, so a single row is reached only through
                // the caller's selection.
                104 -> {
                    builder.table = "pagecontext"
                }
                // expense and expense_search (code 128) are two separate tables; an update or
                // delete through one path leaves the other as it was.
                107 -> {
                    builder.table = "expense"
                }
                113 -> {
                    builder.table = "currency"
                }
                114 -> {
                    val contentUri = RetailContract.Currency2.contentUri
                    // '*' accepts any text in one segment, so ids need not be numeric and a uuid
                    // passes through as is. A URI with a further segment, such as
                    // .../currency/7/x, matches no code and throws.
                    val itemId = uri.pathSegments[1]
                    builder.table = "currency"
                    // The id is bound as an argument to the ? placeholder, not pasted into the SQL
                    // text, so any characters in the segment are compared as a value. Example:
                    // .../currency/7 keeps only rows whose _id equals the argument '7'.
                    builder.where("_id=?", *arrayOf(itemId))
                }
                115 -> {
                    builder.table = "tax"
                }
                // paymentgateways and paymentterms use the same text for path and table, and
                // neither has an item path.
                117 -> {
                    builder.table = "paymentgateways"
                }
                119 -> {
                    builder.table = "paymentterms"
                }
                121 -> {
                    builder.table = "transaction_settings"
                }
                // category (122, 123) is not the same table as item_category, which path_category
                // reaches at code 475; the two path names are easy to confuse when tracing a URI.
                122 -> {
                    builder.table = "category"
                }
                123 -> {
                    val contentUri = RetailContract.Category2.contentUri
                    val uuid = uri.pathSegments[1]
                    builder.table = "category"
                    builder.where("_id=?", *arrayOf(uuid))
                }
                128 -> {
                    builder.table = "expense_search"
                }
                // The path registered for this code is customer_customfield, while the table is
                // customer_custom_fields; URIs must use the path spelling and SQL must use the
                // table spelling.
                138 -> {
                    builder.table = "customer_custom_fields"
                }
                // Path paid_through_account (singular) reaches table paid_through_accounts
                // (plural), for both the collection code 139 and the item code 140.
                139 -> {
                    builder.table = "paid_through_accounts"
                }
                140 -> {
                    val contentUri = RetailContract.PaidThroughAccount.contentUri
                    val itemId = uri.pathSegments[1]
                    builder.table = "paid_through_accounts"
                    // Through .../paid_through_account/<id>, update and delete start from the rows
                    // whose _id equals that segment, and the caller's selection is added on top by
                    // the builder.
                    builder.where("_id=?", *arrayOf(itemId))
                }
                151 -> {
                    // sales_person uses the same text for path and table; 152 selects one row by
                    // _id in the same way.
                    builder.table = "sales_person"
                }
                152 -> {
                    val contentUri = RetailContract.SalesPerson2.contentUri
                    val itemId = uri.pathSegments[1]
                    builder.table = "sales_person"
                    builder.where("_id=?", *arrayOf(itemId))
                }
                163 -> {
                    builder.table = "inv_custom_fields"
                }
                165 -> {
                    builder.table = "tax_authorities"
                }
                167 -> {
                    builder.table = "tax_exemption"
                }
                168 -> {
                    val contentUri = RetailContract.TaxExemption2.contentUri
                    val itemId = uri.pathSegments[1]
                    builder.table = "tax_exemption"
                    builder.where("_id=?", *arrayOf(itemId))
                }
                169 -> {
                    // price_books has an item path (170); tax_exemption just above follows the
                    // same collection-plus-one pattern with 167 and 168.
                    builder.table = "price_books"
                }
                170 -> {
                    val contentUri = RetailContract.PriceBooks.contentUri
                    val itemId = uri.pathSegments[1]
                    builder.table = "price_books"
                    builder.where("_id=?", *arrayOf(itemId))
                }
                171 -> {
                    builder.table = "user"
                }
                // Code 175's path ends in _tax_code while its table ends in _tax_codes; 177 and
                // 178 follow the same pattern, singular path and plural table.
                175 -> {
                    builder.table = "avatax_tax_codes"
                }
                177 -> {
                    builder.table = "avatax_use_codes"
                }
                178 -> {
                    val contentUri = RetailContract.AvataxUseCode.contentUri
                    val itemId = uri.pathSegments[1]
                    builder.table = "avatax_use_codes"
                    builder.where("_id=?", *arrayOf(itemId))
                }
                189 -> {
                    // bank_transactions and bank_transactions_filter each have an item path (190,
                    // 192) that narrows by _id the same way as currency/<id>.
                    builder.table = "bank_transactions"
                }
                190 -> {
                    val contentUri = RetailContract.BankTransactions.contentUri
                    val itemId = uri.pathSegments[1]
                    builder.table = "bank_transactions"
                    builder.where("_id=?", *arrayOf(itemId))
                }
                191 -> {
                    builder.table = "bank_transactions_filter"
                }
                192 -> {
                    val contentUri = RetailContract.BankTransactionsFilter.contentUri
                    val itemId = uri.pathSegments[1]
                    builder.table = "bank_transactions_filter"
                    builder.where("_id=?", *arrayOf(itemId))
                }
                199 -> {
                    // Path pushnotifications, written without an underscore, reaches table
                    // push_notifications.
                    builder.table = "push_notifications"
                }
                201 -> {
                    builder.table = "soprefs"
                }
                203 -> {
                    // Path mileage_rates reaches table mileagerates; code 204 narrows that same
                    // table by _id.
                    builder.table = "mileagerates"
                }
                204 -> {
                    val contentUri = RetailContract.MileageRates.contentUri
                    val uuid = uri.pathSegments[1]
                    builder.table = "mileagerates"
                    builder.where("_id=?", *arrayOf(uuid))
                }
                207 -> {
                    builder.table = "delivery_method"
                }
                209 -> {
                    // datatype_custom_fields is one of the tables whose path equals its name and
                    // that also has an item path (210).
                    builder.table = "datatype_custom_fields"
                }
                210 -> {
                    val contentUri = RetailContract.DatatypeCustomFields.contentUri
                    val uuid = uri.pathSegments[1]
                    builder.table = "datatype_custom_fields"
                    builder.where("_id=?", *arrayOf(uuid))
                }
                224 -> {
                    // languages is registered in onCreate between transaction_settings and
                    // inv_custom_fields. The order of addURI calls does not change the code a path
                    // gets, and the switches look codes up by value.
                    builder.table = "languages"
                }
                232 -> {
                    builder.table = "employees"
                }
                233 -> {
                    val contentUri = RetailContract.Employees.contentUri
                    val itemId = uri.pathSegments[1]
                    builder.table = "employees"
                    builder.where("_id=?", *arrayOf(itemId))
                }
                234 -> {
                    // Path tax_group_details reaches table tax_groups_details, with 'groups' in
                    // the plural.
                    builder.table = "tax_groups_details"
                }
                241 -> {
                    // Path history reaches table search_history; the table name carries a prefix
                    // the path does not.
                    builder.table = "search_history"
                }
                244 -> {
                    builder.table = "inbox"
                }
                245 -> {
                    builder.table = "inbox_search"
                }
                248 -> {
                    // all_files has three codes: 248 for the table, 249 for .../all_files/<id>,
                    // and 250 for all_files_search, a separate table. .../all_files_search matches
                    // 250 because it is one literal segment, not all_files followed by an id.
                    builder.table = "all_files"
                }
                249 -> {
                    val contentUri = RetailContract.AllFiles.contentUri
                    val itemId = uri.pathSegments[1]
                    builder.table = "all_files"
                    builder.where("_id=?", *arrayOf(itemId))
                }
                250 -> {
                    builder.table = "all_files_search"
                }
                252 -> {
                    // folders (252) and folders_files (254) are separate tables with no item
                    // paths.
                    builder.table = "folders"
                }
                254 -> {
                    builder.table = "folders_files"
                }
                263 -> {
                    // journal_accounts is reached through 263 for the whole table and through 264,
                    // narrowed by _id, for one row.
                    builder.table = "journal_accounts"
                }
                264 -> {
                    val contentUri = RetailContract.JournalAccounts.contentUri
                    val itemId = uri.pathSegments[1]
                    builder.table = "journal_accounts"
                    builder.where("_id=?", *arrayOf(itemId))
                }
                275 -> {
                    // dropdown_custom_field_values and states (277, 278) are further tables whose
                    // path equals the table name and that have an item path.
                    builder.table = "dropdown_custom_field_values"
                }
                276 -> {
                    val contentUri = RetailContract.DropdownCustomFieldValues.contentUri
                    val itemId = uri.pathSegments[1]
                    builder.table = "dropdown_custom_field_values"
                    builder.where("_id=?", *arrayOf(itemId))
                }
                277 -> {
                    builder.table = "states"
                }
                278 -> {
                    val contentUri = RetailContract.States2.contentUri
                    val itemId = uri.pathSegments[1]
                    builder.table = "states"
                    builder.where("_id=?", *arrayOf(itemId))
                }
                279 -> {
                    // merchant has only a collection path.
                    builder.table = "merchant"
                }
                281 -> {
                    // user_permissions (281, 282) and field_permissions (295, 296) are separate
                    // tables, each with its own item path.
                    builder.table = "user_permissions"
                }
                282 -> {
                    val contentUri = RetailContract.UserPermissions.contentUri
                    val itemId = uri.pathSegments[1]
                    builder.table = "user_permissions"
                    builder.where("_id=?", *arrayOf(itemId))
                }
                285 -> {
                    builder.table = "entity_filters"
                }
                286 -> {
                    val contentUri = RetailContract.EntityFilters2.contentUri
                    val itemId = uri.pathSegments[1]
                    builder.table = "entity_filters"
                    builder.where("_id=?", *arrayOf(itemId))
                }
                293 -> {
                    // configure_units is separate from units (384) and units_conversions (480).
                    builder.table = "configure_units"
                }
                294 -> {
                    val contentUri = RetailContract.ConfigureUnits.contentUri
                    val itemId = uri.pathSegments[1]
                    builder.table = "configure_units"
                    builder.where("_id=?", *arrayOf(itemId))
                }
                295 -> {
                    builder.table = "field_permissions"
                }
                296 -> {
                    val contentUri = RetailContract.FieldPermissions.contentUri
                    val itemId = uri.pathSegments[1]
                    builder.table = "field_permissions"
                    builder.where("_id=?", *arrayOf(itemId))
                }
                297 -> {
                    builder.table = "reporting_tag_options"
                }
                298 -> {
                    val contentUri = RetailContract.ReportingTagOptions.contentUri
                    val itemId = uri.pathSegments[1]
                    builder.table = "reporting_tag_options"
                    builder.where("_id=?", *arrayOf(itemId))
                }
                299 -> {
                    // reporting_tags has no item path, while its options table has one (298).
                    builder.table = "reporting_tags"
                }
                307 -> {
                    // Path contact_address_list reaches table contact_address.
                    builder.table = "contact_address"
                }
                309 -> {
                    // Path associated_bills reaches table customer_associated_bill; 310 narrows it
                    // by _id.
                    builder.table = "customer_associated_bill"
                }
                310 -> {
                    val contentUri = RetailContract.AssociatedBills.contentUri
                    val itemId = uri.pathSegments[1]
                    builder.table = "customer_associated_bill"
                    builder.where("_id=?", *arrayOf(itemId))
                }
                315 -> {
                    builder.table = "tax_treatment"
                }
                316 -> {
                    val contentUri = RetailContract.TaxTreatment2.contentUri
                    val itemId = uri.pathSegments[1]
                    builder.table = "tax_treatment"
                    builder.where("_id=?", *arrayOf(itemId))
                }
                317 -> {
                    // Paths for 317 and 318 start with path_, which the table name gcc_emirates
                    // does not.
                    builder.table = "gcc_emirates"
                }
                318 -> {
                    val contentUri = RetailContract.GccEmirates.contentUri
                    val uuid = uri.pathSegments[1]
                    builder.table = "gcc_emirates"
                    builder.where("_id=?", *arrayOf(uuid))
                }
                319 -> {
                    builder.table = "countrues"
                }
                320 -> {
                    val contentUri = RetailContract.Countries.contentUri
                    val itemId = uri.pathSegments[1]
                    builder.table = "countrues"
                    builder.where("_id=?", *arrayOf(itemId))
                }
                321 -> {
                    // multi_branch_gstn uses the same text for path and table and has an item path
                    // (322).
                    builder.table = "multi_branch_gstn"
                }
                322 -> {
                    val contentUri = RetailContract.MultiBranchGstn.contentUri
                    val itemId = uri.pathSegments[1]
                    builder.table = "multi_branch_gstn"
                    builder.where("_id=?", *arrayOf(itemId))
                }
                323 -> {
                    // Path multi_branch_tax_settings (plural) reaches table
                    // multi_branch_tax_setting (singular).
                    builder.table = "multi_branch_tax_setting"
                }
                324 -> {
                    val contentUri = RetailContract.MultiBranchTaxSettings.contentUri
                    val itemId = uri.pathSegments[1]
                    builder.table = "multi_branch_tax_setting"
                    builder.where("_id=?", *arrayOf(itemId))
                }
                325 -> {
                    // Path billed_and_unbilled_tasks reaches table billed_unbilled_tasks.
                    builder.table = "billed_unbilled_tasks"
                }
                326 -> {
                    val contentUri = RetailContract.BilledAndUnbilledTasks.contentUri
                    val itemId = uri.pathSegments[1]
                    builder.table = "billed_unbilled_tasks"
                    builder.where("_id=?", *arrayOf(itemId))
                }
                327 -> {
                    // Path vendorcredits, with no underscore, reaches vendor_credits;
                    // vendorcredits_search (328) reaches vendor_credits_search.
                    builder.table = "vendor_credits"
                }
                328 -> {
                    builder.table = "vendor_credits_search"
                }
                331 -> {
                    // customer_associated_expense has an item path (332) that selects by _id.
                    builder.table = "customer_associated_expense"
                }
                332 -> {
                    val contentUri = RetailContract.CustomerAssociatedExpense.contentUri
                    val itemId = uri.pathSegments[1]
                    builder.table = "customer_associated_expense"
                    builder.where("_id=?", *arrayOf(itemId))
                }
                333 -> {
                    // e_way_bills and e_way_bills_status_filter have collection paths only.
                    builder.table = "e_way_bills"
                }
                334 -> {
                    builder.table = "e_way_bills_status_filter"
                }
                341 -> {
                    // Paths tds_tax and tcs_tax (341, 342) reach the plural tables tds_taxes and
                    // tcs_taxes.
                    builder.table = "tds_taxes"
                }
                342 -> {
                    builder.table = "tcs_taxes"
                }
                343 -> {
                    // branch_address uses the same text for path and table.
                    builder.table = "branch_address"
                }
                345 -> {
                    // From here on most paths carry a path_ prefix that the table name drops:
                    // path_customers reaches customers and path_customers_search (346) reaches
                    // customers_search.
                    builder.table = "customers"
                }
                346 -> {
                    builder.table = "customers_search"
                }
                347 -> {
                    builder.table = "status"
                }
                348 -> {
                    // path_adjustment_reason reaches the plural table adjustment_reasons.
                    builder.table = "adjustment_reasons"
                }
                349 -> {
                    builder.table = "vendors"
                }
                350 -> {
                    builder.table = "vendors_search"
                }
                351 -> {
                    // path_estimates (plural) reaches table estimate (singular), and its search
                    // path reaches estimate_search.
                    builder.table = "estimate"
                }
                352 -> {
                    builder.table = "estimate_search"
                }
                353 -> {
                    // The account codes 353, 354 and 355 come from path_sales_account,
                    // path_accounts and path_purchase_account, and reach sales_accounts, accounts
                    // and purchase_accounts.
                    builder.table = "sales_accounts"
                }
                354 -> {
                    builder.table = "accounts"
                }
                355 -> {
                    builder.table = "purchase_accounts"
                }
                356 -> {
                    builder.table = "retainer_invoice"
                }
                357 -> {
                    builder.table = "retainer_invoice_search"
                }
                358 -> {
                    // path_delivery_challan and path_delivery_challan_search reach
                    // delivery_challan and delivery_challan_search.
                    builder.table = "delivery_challan"
                }
                359 -> {
                    builder.table = "delivery_challan_search"
                }
                360 -> {
                    builder.table = "recurring_invoice"
                }
                361 -> {
                    builder.table = "recurring_invoice_search"
                }
                362 -> {
                    // path_items and path_items_search reach the tables new_item and
                    // new_item_search.
                    builder.table = "new_item"
                }
                363 -> {
                    builder.table = "new_item_search"
                }
                364 -> {
                    builder.table = "project"
                }
                365 -> {
                    builder.table = "project_search"
                }
                366 -> {
                    // Each document list in this stretch has a companion table at the next code
                    // whose name ends in _search, as invoice (366) and invoice_search (367). A
                    // write or delete touches only the table its own code names, so keeping a pair
                    // in step is left to the caller.
                    builder.table = "invoice"
                }
                367 -> {
                    builder.table = "invoice_search"
                }
                368 -> {
                    builder.table = "credit_note"
                }
                369 -> {
                    builder.table = "credit_note_search"
                }
                370 -> {
                    builder.table = "payment_received"
                }
                371 -> {
                    builder.table = "payment_received_search"
                }
                372 -> {
                    builder.table = "payments_made"
                }
                373 -> {
                    builder.table = "payments_made_search"
                }
                374 -> {
                    builder.table = "payment_links"
                }
                375 -> {
                    builder.table = "payment_links_search"
                }
                376 -> {
                    // path_brand and path_manufacturer (376, 377) reach item_brand and
                    // item_manufacturer.
                    builder.table = "item_brand"
                }
                377 -> {
                    builder.table = "item_manufacturer"
                }
                378 -> {
                    // warehouse is registered with no path_ prefix, unlike the codes around it.
                    builder.table = "warehouse"
                }
                379 -> {
                    builder.table = "purchase_order"
                }
                380 -> {
                    builder.table = "purchase_order_search"
                }
                381 -> {
                    builder.table = "bills"
                }
                382 -> {
                    builder.table = "bills_search"
                }
                384 -> {
                    // path_units reaches units; units_conversions (480) and configure_units (293)
                    // are separate tables.
                    builder.table = "units"
                }
                385 -> {
                    // path_inventory_account reaches inventory_accounts.
                    builder.table = "inventory_accounts"
                }
                386 -> {
                    builder.table = "sales_order"
                }
                387 -> {
                    builder.table = "sales_order_search"
                }
                388 -> {
                    builder.table = "time_sheet"
                }
                389 -> {
                    builder.table = "time_sheet_search"
                }
                390 -> {
                    // path_project_task_name reaches project_task_name, which has no search table.
                    builder.table = "project_task_name"
                }
                391 -> {
                    builder.table = "manual_journal"
                }
                392 -> {
                    builder.table = "manual_journal_search"
                }
                393 -> {
                    // Path timezone (singular) reaches table timezones.
                    builder.table = "timezones"
                }
                395 -> {
                    builder.table = "entity_fields"
                }
                396 -> {
                    builder.table = "delivery_address"
                }
                397 -> {
                    builder.table = "gst_reason"
                }
                398 -> {
                    builder.table = "customer_project"
                }
                399 -> {
                    builder.table = "challan_types"
                }
                400 -> {
                    // The path registered for 400 is spelled recurence_frequency, with a single r,
                    // while the table is recurrence_frequency; URIs must use the path spelling and
                    // SQL the table spelling.
                    builder.table = "recurrence_frequency"
                }
                401 -> {
                    builder.table = "reference_invoice_type"
                }
                402 -> {
                    builder.table = "project_view_type"
                }
                403 -> {
                    builder.table = "project_item_name"
                }
                404 -> {
                    builder.table = "project_item_description"
                }
                405 -> {
                    // business_types is the last table in this switch with an item path; 406
                    // narrows it by _id like the others.
                    builder.table = "business_types"
                }
                406 -> {
                    val contentUri = RetailContract.BusinessTypes.contentUri
                    val uuid = uri.pathSegments[1]
                    builder.table = "business_types"
                    builder.where("_id=?", *arrayOf(uuid))
                }
                407 -> {
                    builder.table = "industries"
                }
                409 -> {
                    // Path gcc_vat_implementation_date (singular) reaches
                    // gcc_vat_implementation_dates.
                    builder.table = "gcc_vat_implementation_dates"
                }
                410 -> {
                    builder.table = "payment_mode"
                }
                411 -> {
                    // path_tax_account reaches tax_accounts; path_deposit_account (412) and
                    // path_expense_account (414) follow the same singular path, plural table
                    // pattern.
                    builder.table = "tax_accounts"
                }
                412 -> {
                    builder.table = "deposit_accounts"
                }
                413 -> {
                    builder.table = "entity_sort"
                }
                414 -> {
                    builder.table = "expense_accounts"
                }
                415 -> {
                    builder.table = "buyer_id_labels"
                }
                416 -> {
                    builder.table = "transaction_type"
                }
                417 -> {
                    builder.table = "multi_series"
                }
                418 -> {
                    // Codes 418 to 421 reach four dashboard tables, each through its own
                    // path_dashboard_ path and none with an item path.
                    builder.table = "dashboard_so_status"
                }
                419 -> {
                    builder.table = "dashboard_package_details"
                }
                420 -> {
                    builder.table = "dashboard_po_status"
                }
                421 -> {
                    builder.table = "dashboard_product_details"
                }
                422 -> {
                    builder.table = "item_groups"
                }
                423 -> {
                    builder.table = "composite_items"
                }
                424 -> {
                    builder.table = "composite_items_search"
                }
                425 -> {
                    builder.table = "inventory_adjustments"
                }
                426 -> {
                    builder.table = "inventory_adjustments_search"
                }
                427 -> {
                    builder.table = "transfer_orders"
                }
                428 -> {
                    builder.table = "transfer_orders_search"
                }
                435 -> {
                    builder.table = "packages"
                }
                436 -> {
                    builder.table = "packages_search"
                }
                437 -> {
                    builder.table = "tracking_carriers"
                }
                438 -> {
                    // path_packages_detail reaches package_details, a table apart from packages
                    // (435).
                    builder.table = "package_details"
                }
                439 -> {
                    // picklist is separate from picklist_items (507) and picklist_batches (508).
                    builder.table = "picklist"
                }
                440 -> {
                    builder.table = "picklist_search"
                }
                441 -> {
                    builder.table = "sales_returns"
                }
                442 -> {
                    builder.table = "sales_returns_search"
                }
                443 -> {
                    // path_df_field_separator reaches date_format_field_separator, and
                    // path_date_format (444) reaches date_formats.
                    builder.table = "date_format_field_separator"
                }
                444 -> {
                    builder.table = "date_formats"
                }
                445 -> {
                    // path_refund_mode reaches refund_modes.
                    builder.table = "refund_modes"
                }
                446 -> {
                    builder.table = "refund_accounts"
                }
                447 -> {
                    // path_customer_associated_list reaches customer_associated_transaction_list;
                    // path_vendor_associated_list (460) reaches vendor_associated_transactions.
                    builder.table = "customer_associated_transaction_list"
                }
                448 -> {
                    builder.table = "tax_regime"
                }
                449 -> {
                    // path_cfdi_reference_type reaches the table cfdi_requirement_and_usage; apart
                    // from the first word, the path and table names differ.
                    builder.table = "cfdi_requirement_and_usage"
                }
                450 -> {
                    builder.table = "contact_business_type"
                }
                451 -> {
                    builder.table = "tax_factor"
                }
                452 -> {
                    builder.table = "payment_methods"
                }
                453 -> {
                    // path_payment_form reaches payment_forms, a table apart from payment_methods
                    // (452) and payment_mode (410).
                    builder.table = "payment_forms"
                }
                454 -> {
                    builder.table = "tax_specific_types"
                }
                455 -> {
                    builder.table = "offset_accounts"
                }
                456 -> {
                    builder.table = "sales_receipt"
                }
                457 -> {
                    builder.table = "sales_receipt_search"
                }
                458 -> {
                    builder.table = "sales_tax_rule"
                }
                459 -> {
                    builder.table = "purchase_tax_rule"
                }
                460 -> {
                    builder.table = "vendor_associated_transactions"
                }
                461 -> {
                    builder.table = "comments_and_history"
                }
                462 -> {
                    // path_item_transactions reaches items_associated_list.
                    builder.table = "items_associated_list"
                }
                463 -> {
                    // path_track_vat_accounts and its input and output variants (505, 506) reach
                    // three separate tables whose names start vat_tracking_.
                    builder.table = "vat_tracking_accounts"
                }
                464 -> {
                    // path_subscriptions reaches subscription, and path_products (466) reaches
                    // product.
                    builder.table = "subscription"
                }
                465 -> {
                    builder.table = "subscription_search"
                }
                466 -> {
                    builder.table = "product"
                }
                467 -> {
                    builder.table = "purchase_receives"
                }
                468 -> {
                    builder.table = "purchase_receives_search"
                }
                469 -> {
                    builder.table = "custom_buttons"
                }
                470 -> {
                    // Path cb_function_details reaches custom_buttons_function_params.
                    builder.table = "custom_buttons_function_params"
                }
                471 -> {
                    builder.table = "user_roles"
                }
                472 -> {
                    builder.table = "inventory_counting"
                }
                473 -> {
                    builder.table = "inventory_count_items"
                }
                474 -> {
                    builder.table = "inventory_count_batches"
                }
                475 -> {
                    // path_category reaches item_category here, not the category table of codes
                    // 122 and 123.
                    builder.table = "item_category"
                }
                476 -> {
                    // The path registered for 476 begins patch_ rather than path_, so only a URI
                    // built with that exact text reaches inventory_count_items_details.
                    builder.table = "inventory_count_items_details"
                }
                477 -> {
                    builder.table = "inventory_count_details_batches"
                }
                478 -> {
                    builder.table = "shipment"
                }
                479 -> {
                    builder.table = "shipment_search"
                }
                480 -> {
                    builder.table = "units_conversions"
                }
                481 -> {
                    builder.table = "announcements"
                }
                482 -> {
                    builder.table = "report_permissions"
                }
                483 -> {
                    builder.table = "date_templates"
                }
                484 -> {
                    builder.table = "whatsapp_permission"
                }
                485 -> {
                    // Path associated_tds_tax_autocomplete reaches tds_group_autocomplete_details,
                    // and tds_taxes_autocomplete (486) reaches tds_tax_autocomplete_details.
                    builder.table = "tds_group_autocomplete_details"
                }
                486 -> {
                    builder.table = "tds_tax_autocomplete_details"
                }
                487 -> {
                    builder.table = "custom_modules"
                }
                488 -> {
                    builder.table = "custom_module_record_list"
                }
                489 -> {
                    builder.table = "custom_module_record_list_search"
                }
                490 -> {
                    // 490 and 491 reach a table and its temp_ counterpart, and their paths are the
                    // table names unchanged.
                    builder.table = "table_custom_field_line_items"
                }
                491 -> {
                    builder.table = "temp_table_custom_field_line_items"
                }
                492 -> {
                    builder.table = "putaways"
                }
                493 -> {
                    builder.table = "moveorders"
                }
                494 -> {
                    builder.table = "item_classification_codes"
                }
                495 -> {
                    // Path package_names_codes reaches package_unit_codes.
                    builder.table = "package_unit_codes"
                }
                496 -> {
                    // path_tax_override reaches tax_override_details.
                    builder.table = "tax_override_details"
                }
                497 -> {
                    builder.table = "count_storage_details"
                }
                498 -> {
                    // 498 and 499 reach temp_ tables that are separate from inventory_count_items
                    // (473) and inventory_count_batches (474).
                    builder.table = "temp_inventory_count_items"
                }
                499 -> {
                    builder.table = "temp_inventory_count_batches"
                }
                500 -> {
                    // Path pms_associated_bills (plural) reaches pms_associated_bill (singular).
                    builder.table = "pms_associated_bill"
                }
                502 -> {
                    builder.table = "revenue_recognition_rules"
                }
                503 -> {
                    // path_inventory_count_item_with_bin, ending in singular bin, reaches
                    // inventory_count_item_with_bins; 504 follows the same pattern for batches.
                    builder.table = "inventory_count_item_with_bins"
                }
                504 -> {
                    builder.table = "inventory_count_item_with_bins_batches"
                }
                505 -> {
                    builder.table = "vat_tracking_input_tax_accounts"
                }
                506 -> {
                    builder.table = "vat_tracking_output_tax_accounts"
                }
                507 -> {
                    builder.table = "picklist_items"
                }
                508 -> {
                    builder.table = "picklist_batches"
                }
                509 -> {
                    builder.table = "assembly"
                }
                510 -> {
                    builder.table = "assembly_search"
                }
                511 -> {
                    builder.table = "sites"
                }
                512 -> {
                    // path_reverse_charge_mechanism reaches reverse_charge_configuration.
                    builder.table = "reverse_charge_configuration"
                }
                513 -> {
                    builder.table = "indirect_tds_list"
                }
                514 -> {
                    // path_intermediate_account reaches intermediate_accounts.
                    builder.table = "intermediate_accounts"
                }
                515 -> {
                    // Codes 515 to 518 reach four separate tax-exception tables;
                    // path_items_tax_exception (517) reaches the singular item_tax_exception.
                    builder.table = "recurring_invoice_tax_exception"
                }
                516 -> {
                    builder.table = "customers_tax_exception"
                }
                517 -> {
                    builder.table = "item_tax_exception"
                }
                518 -> {
                    builder.table = "invoice_tax_exception"
                }
                519 -> {
                    // The four purchase request codes (519 to 522) have no path_ prefix; each path
                    // equals its table name.
                    builder.table = "purchase_requests_list"
                }
                520 -> {
                    builder.table = "purchase_requests_list_search"
                }
                521 -> {
                    builder.table = "purchase_requests_approval"
                }
                522 -> {
                    builder.table = "purchase_requests_approval_search"
                }
                523 -> {
                    // path_uploaded_bills reaches uploaded_bills; onCreate registers it among the
                    // inbox paths, but only the code decides the table.
                    builder.table = "uploaded_bills"
                }
                524 -> {
                    builder.table = "retail_items"
                }
                525 -> {
                    builder.table = "retail_invoice_settings"
                }
                526 -> {
                    builder.table = "retail_customer"
                }
                527 -> {
                    builder.table = "inventory_serial"
                }
                528 -> {
                    builder.table = "inventory_batch"
                }
                529 -> {
                    // path_retail_payment_tender reaches payment_tenders, a name without the
                    // retail_ prefix and in the plural.
                    builder.table = "payment_tenders"
                }
                530 -> {
                    builder.table = "retail_denomination"
                }
                531 -> {
                    builder.table = "retail_contact_person"
                }
                532 -> {
                    builder.table = "cash_transactions"
                }
                533 -> {
                    builder.table = "embedded_barcode_prefixes"
                }
                534 -> {
                    builder.table = "cash_transaction_reasons"
                }
                535 -> {
                    // supported_tax_registration uses the same text for path and table.
                    builder.table = "supported_tax_registration"
                }
                536 -> {
                    builder.table = "receipt_inbox"
                }
                537 -> {
                    builder.table = "item_classification_code_values"
                }
                538 -> {
                    // 538 and 539 are the highest codes and reach entity_list_columns and
                    // entity_list_customized_columns.
                    builder.table = "entity_list_columns"
                }
                539 -> {
                    builder.table = "entity_list_customized_columns"
                }
                else -> throw UnsupportedOperationException("Unknown uri: $uri")
            }
            // Only the table and any id clause are set at this point; update and delete add the
            // caller's selection before they run SQL.
            return builder
        }


    }

    /**
     * The platform calls this on the main thread when the provider starts, before it dispatches
     * data calls. It fills the path table and creates the helper, and returns true to report a
     * successful start; it does not itself ask the helper for a database.
     */
    override fun onCreate(): Boolean {
        val context = context
        // context!! throws NullPointerException if no context is attached; the platform attaches
        // one through attachInfo before it calls onCreate.
        val packageName = context!!.packageName

        // NO_MATCH (-1) is the code of the root node, so a URI with the authority and no path, or
        // with a path not added below, matches -1.
        val matcher = UriMatcher(UriMatcher.NO_MATCH)
        val baseContentUri = RetailContract.authorityUri
        // Every path is registered under this literal authority. A URI whose authority differs in
        // any character matches -1, and every data method then throws
        // UnsupportedOperationException.
        val authority = "com.zoho.erp.retail"
        matcher.addURI(authority, "organization", 100)
        // '*' stands for any single segment of text: .../organization/42 matches 101, while
        // .../organization/42/x has one segment too many and matches -1. insert has no branch for
        // 101, so an insert on such a URI throws.
        matcher.addURI(authority, "organization/*", 101)
        matcher.addURI(authority, "pagecontext", 104)
        matcher.addURI(authority, "expense", 107)
        // insert lists 113 and 114 together and writes to currency for both, leaving the id in a
        // 114 URI unread; query, update and delete use that id to select one row.
        matcher.addURI(authority, "currency", 113)
        matcher.addURI(authority, "currency/*", 114)
        matcher.addURI(authority, "tax", 115)
        matcher.addURI(authority, "paymentgateways", 117)
        matcher.addURI(authority, "paymentterms", 119)
        matcher.addURI(authority, "transaction_settings", 121)
        // Registration order does not affect which code a path gets; codes are looked up by value
        // in each switch, so languages can be added here ahead of lower codes.
        matcher.addURI(authority, "languages", 224)
        matcher.addURI(authority, "inv_custom_fields", 163)
        matcher.addURI(authority, "category", 122)
        matcher.addURI(authority, "category/*", 123)
        matcher.addURI(authority, "expense_search", 128)
        matcher.addURI(authority, "customer_customfield", 138)
        matcher.addURI(authority, "paid_through_account", 139)
        matcher.addURI(authority, "paid_through_account/*", 140)
        matcher.addURI(authority, "sales_person", 151)
        matcher.addURI(authority, "sales_person/*", 152)
        matcher.addURI(authority, "merchant", 279)
        matcher.addURI(authority, "delivery_method", 207)
        matcher.addURI(authority, "tax_authorities", 165)
        // For 535, insert returns the collection content URI with no id appended.
        matcher.addURI(authority, "supported_tax_registration", 535)
        matcher.addURI(authority, "tax_exemption", 167)
        matcher.addURI(authority, "tax_exemption/*", 168)
        matcher.addURI(authority, "price_books", 169)
        matcher.addURI(authority, "price_books/*", 170)
        matcher.addURI(authority, "user", 171)
        matcher.addURI(authority, "avatax_tax_code", 175)
        matcher.addURI(authority, "avatax_use_code", 177)
        matcher.addURI(authority, "avatax_use_code/*", 178)
        matcher.addURI(authority, "bank_transactions", 189)
        matcher.addURI(authority, "bank_transactions/*", 190)
        matcher.addURI(authority, "bank_transactions_filter", 191)
        matcher.addURI(authority, "bank_transactions_filter/*", 192)
        matcher.addURI(authority, "pushnotifications", 199)
        matcher.addURI(authority, "mileage_rates", 203)
        matcher.addURI(authority, "mileage_rates/*", 204)
        matcher.addURI(authority, "datatype_custom_fields", 209)
        matcher.addURI(authority, "datatype_custom_fields/*", 210)
        matcher.addURI(authority, "employees", 232)
        matcher.addURI(authority, "employees/*", 233)
        matcher.addURI(authority, "tax_group_details", 234)
        matcher.addURI(authority, "history", 241)
        matcher.addURI(authority, "inbox", 244)
        matcher.addURI(authority, "inbox_search", 245)
        // Code 523 sits among the inbox paths here but has its own table and its own insert
        // branch; getType returns the same string for it as for 244.
        matcher.addURI(authority, "path_uploaded_bills", 523)
        matcher.addURI(authority, "all_files", 248)
        matcher.addURI(authority, "all_files/*", 249)
        matcher.addURI(authority, "all_files_search", 250)
        matcher.addURI(authority, "folders", 252)
        matcher.addURI(authority, "folders_files", 254)
        matcher.addURI(authority, "journalsprefs", 262)
        matcher.addURI(authority, "journal_accounts", 263)
        matcher.addURI(authority, "journal_accounts/*", 264)
        matcher.addURI(authority, "dropdown_custom_field_values", 275)
        matcher.addURI(authority, "dropdown_custom_field_values/*", 276)
        matcher.addURI(authority, "states", 277)
        matcher.addURI(authority, "states/*", 278)
        matcher.addURI(authority, "user_permissions", 281)
        matcher.addURI(authority, "user_permissions/*", 282)
        matcher.addURI(authority, "field_permissions", 295)
        matcher.addURI(authority, "field_permissions/*", 296)
        matcher.addURI(authority, "entity_filters", 285)
        matcher.addURI(authority, "entity_filters/*", 286)
        matcher.addURI(authority, "reporting_tags", 299)
        matcher.addURI(authority, "configure_units", 293)
        matcher.addURI(authority, "configure_units/*", 294)
        matcher.addURI(authority, "reporting_tag_options", 297)
        matcher.addURI(authority, "reporting_tag_options/*", 298)
        matcher.addURI(authority, "contact_address_list", 307)
        matcher.addURI(authority, "associated_bills", 309)
        matcher.addURI(authority, "associated_bills/*", 310)
        matcher.addURI(authority, "tax_treatment", 315)
        matcher.addURI(authority, "tax_treatment/*", 316)
        matcher.addURI(authority, "path_gcc_emirates", 317)
        matcher.addURI(authority, "path_gcc_emirates/*", 318)
        matcher.addURI(authority, "path_countries", 319)
        matcher.addURI(authority, "path_countries/*", 320)
        matcher.addURI(authority, "billed_and_unbilled_tasks", 325)
        matcher.addURI(authority, "billed_and_unbilled_tasks/*", 326)
        matcher.addURI(authority, "multi_branch_gstn", 321)
        matcher.addURI(authority, "multi_branch_gstn/*", 322)
        matcher.addURI(authority, "multi_branch_tax_settings", 323)
        matcher.addURI(authority, "multi_branch_tax_settings/*", 324)
        matcher.addURI(authority, "vendorcredits", 327)
        matcher.addURI(authority, "vendorcredits_search", 328)
        matcher.addURI(authority, "customer_associated_expense", 331)
        matcher.addURI(authority, "customer_associated_expense/*", 332)
        matcher.addURI(authority, "e_way_bills", 333)
        matcher.addURI(authority, "e_way_bills_status_filter", 334)
        matcher.addURI(authority, "tds_tax", 341)
        matcher.addURI(authority, "tcs_tax", 342)
        // 485 and 486 are registered ahead of lower codes such as 393; both still map only through
        // their codes.
        matcher.addURI(authority, "associated_tds_tax_autocomplete", 485)
        matcher.addURI(authority, "tds_taxes_autocomplete", 486)
        matcher.addURI(authority, "timezone", 393)
        matcher.addURI(authority, "business_types", 405)
        matcher.addURI(authority, "business_types/*", 406)
        matcher.addURI(authority, "industries", 407)
        matcher.addURI(authority, "multi_series", 417)
        matcher.addURI(authority, "branch_address", 343)
        // Code 346 is one of two whose insert returns the request URI with the row's _id appended,
        // for example .../path_customers_search/c9, instead of a URI built from the contract.
        matcher.addURI(authority, "path_customers", 345)
        matcher.addURI(authority, "path_customers_search", 346)
        matcher.addURI(authority, "path_vendors", 349)
        matcher.addURI(authority, "path_vendors_search", 350)
        matcher.addURI(authority, "path_status", 347)
        matcher.addURI(authority, "path_adjustment_reason", 348)
        matcher.addURI(authority, "path_estimates", 351)
        matcher.addURI(authority, "path_estimates_search", 352)
        matcher.addURI(authority, "path_subscriptions", 464)
        matcher.addURI(authority, "path_subscriptions_search", 465)
        matcher.addURI(authority, "path_products", 466)
        matcher.addURI(authority, "path_retainer_invoice", 356)
        matcher.addURI(authority, "path_retainer_invoice_search", 357)
        matcher.addURI(authority, "path_delivery_challan", 358)
        matcher.addURI(authority, "path_delivery_challan_search", 359)
        matcher.addURI(authority, "path_recurring_invoice", 360)
        matcher.addURI(authority, "path_recurring_invoice_search", 361)
        matcher.addURI(authority, "path_recurring_invoice_tax_exception", 515)
        matcher.addURI(authority, "path_customers_tax_exception", 516)
        matcher.addURI(authority, "path_items", 362)
        matcher.addURI(authority, "path_items_search", 363)
        matcher.addURI(authority, "path_items_tax_exception", 517)
        matcher.addURI(authority, "path_receipt_inbox", 536)
        matcher.addURI(authority, "path_invoice_tax_exception", 518)
        matcher.addURI(authority, "path_project", 364)
        matcher.addURI(authority, "path_project_search", 365)
        matcher.addURI(authority, "path_invoice", 366)
        matcher.addURI(authority, "path_invoice_search", 367)
        matcher.addURI(authority, "path_credit_note", 368)
        matcher.addURI(authority, "path_credit_note_search", 369)
        matcher.addURI(authority, "path_payment_received", 370)
        matcher.addURI(authority, "path_payment_received_search", 371)
        matcher.addURI(authority, "path_payments_made", 372)
        matcher.addURI(authority, "path_payments_made_search", 373)
        matcher.addURI(authority, "path_payment_links", 374)
        matcher.addURI(authority, "path_payment_links_search", 375)
        matcher.addURI(authority, "warehouse", 378)
        matcher.addURI(authority, "path_purchase_order", 379)
        matcher.addURI(authority, "path_purchase_order_search", 380)
        matcher.addURI(authority, "path_bills", 381)
        matcher.addURI(authority, "path_bills_search", 382)
        matcher.addURI(authority, "path_units", 384)
        matcher.addURI(authority, "path_sales_account", 353)
        matcher.addURI(authority, "path_purchase_account", 355)
        matcher.addURI(authority, "path_inventory_account", 385)
        matcher.addURI(authority, "path_intermediate_account", 514)
        matcher.addURI(authority, "path_manufacturer", 377)
        matcher.addURI(authority, "path_accounts", 354)
        matcher.addURI(authority, "path_brand", 376)
        matcher.addURI(authority, "path_sales_order", 386)
        matcher.addURI(authority, "path_sales_order_search", 387)
        matcher.addURI(authority, "path_time_sheet", 388)
        matcher.addURI(authority, "path_time_sheet_search", 389)
        // Code 390 is the other insert branch that appends the new row's _id to the request URI
        // itself.
        matcher.addURI(authority, "path_project_task_name", 390)
        matcher.addURI(authority, "path_manual_journal", 391)
        matcher.addURI(authority, "path_manual_journal_search", 392)
        matcher.addURI(authority, "entity_fields", 395)
        matcher.addURI(authority, "warehouse", 378)
        matcher.addURI(authority, "delivery_address", 396)
        matcher.addURI(authority, "gst_reason", 397)
        matcher.addURI(authority, "customer_project", 398)
        matcher.addURI(authority, "challan_types", 399)
        matcher.addURI(authority, "recurence_frequency", 400)
        matcher.addURI(authority, "reference_invoice_type", 401)
        matcher.addURI(authority, "project_view_type", 402)
        matcher.addURI(authority, "project_item_name", 403)
        matcher.addURI(authority, "project_item_description", 404)
        matcher.addURI(authority, "gcc_vat_implementation_date", 409)
        matcher.addURI(authority, "path_payment_mode", 410)
        matcher.addURI(authority, "path_tax_account", 411)
        matcher.addURI(authority, "path_deposit_account", 412)
        matcher.addURI(authority, "path_entity_sort", 413)
        matcher.addURI(authority, "path_expense_account", 414)
        matcher.addURI(authority, "path_buyer_id_labels", 415)
        matcher.addURI(authority, "path_transaction_type", 416)
        matcher.addURI(authority, "path_dashboard_so_status", 418)
        matcher.addURI(authority, "path_dashboard_package_details", 419)
        matcher.addURI(authority, "path_dashboard_po_status", 420)
        matcher.addURI(authority, "path_dashboard_product_details", 421)
        matcher.addURI(authority, "path_item_groups", 422)
        matcher.addURI(authority, "path_composite_items", 423)
        matcher.addURI(authority, "path_composite_items_search", 424)
        // path_assembly and its search path are registered beside the composite item paths,
        // although their codes, 509 and 510, fall much later.
        matcher.addURI(authority, "path_assembly", 509)
        matcher.addURI(authority, "path_assembly_search", 510)
        matcher.addURI(authority, "path_inventory_adjustments", 425)
        matcher.addURI(authority, "path_inventory_adjustments_search", 426)
        matcher.addURI(authority, "path_transfer_orders", 427)
        matcher.addURI(authority, "path_transfer_orders_search", 428)
        matcher.addURI(authority, "path_packages", 435)
        matcher.addURI(authority, "path_packages_search", 436)
        matcher.addURI(authority, "path_tracking_carriers", 437)
        matcher.addURI(authority, "path_packages_detail", 438)
        matcher.addURI(authority, "path_picklist", 439)
        matcher.addURI(authority, "path_picklist_search", 440)
        matcher.addURI(authority, "path_sales_returns", 441)
        matcher.addURI(authority, "path_sales_returns_search", 442)
        matcher.addURI(authority, "path_df_field_separator", 443)
        matcher.addURI(authority, "path_date_format", 444)
        matcher.addURI(authority, "path_customer_associated_list", 447)
        matcher.addURI(authority, "path_refund_mode", 445)
        matcher.addURI(authority, "path_refund_accounts", 446)
        matcher.addURI(authority, "path_tax_regime", 448)
        matcher.addURI(authority, "path_cfdi_reference_type", 449)
        matcher.addURI(authority, "path_contact_business_type", 450)
        matcher.addURI(authority, "path_tax_factor", 451)
        matcher.addURI(authority, "path_payment_methods", 452)
        matcher.addURI(authority, "path_payment_form", 453)
        matcher.addURI(authority, "path_tax_specific_types", 454)
        matcher.addURI(authority, "path_vendor_associated_list", 460)
        matcher.addURI(authority, "path_offset_accounts", 455)
        matcher.addURI(authority, "path_sales_receipt", 456)
        matcher.addURI(authority, "path_sales_receipt_search", 457)
        matcher.addURI(authority, "path_track_vat_accounts", 463)
        // 505 and 506 are registered next to 463 and, like it, reach tables whose names start
        // vat_tracking_.
        matcher.addURI(authority, "path_track_vat_input_tax_accounts", 505)
        matcher.addURI(authority, "path_track_vat_output_tax_accounts", 506)
        matcher.addURI(authority, "path_sales_tax_rule", 458)
        matcher.addURI(authority, "path_purchase_tax_rule", 459)
        matcher.addURI(authority, "path_item_transactions", 462)
        matcher.addURI(authority, "path_comments_and_history", 461)
        matcher.addURI(authority, "path_purchase_receives", 467)
        matcher.addURI(authority, "path_purchase_receives_search", 468)
        matcher.addURI(authority, "custom_buttons", 469)
        matcher.addURI(authority, "cb_function_details", 470)
        matcher.addURI(authority, "report_permissions", 482)
        matcher.addURI(authority, "date_templates", 483)
        matcher.addURI(authority, "path_user_roles", 471)
        matcher.addURI(authority, "path_inventory_counting", 472)
        matcher.addURI(authority, "path_inventory_count_items", 473)
        matcher.addURI(authority, "path_inventory_count_batches", 474)
        matcher.addURI(authority, "path_category", 475)
        matcher.addURI(authority, "patch_inventory_count_items_details", 476)
        matcher.addURI(authority, "path_inventory_count_details_batches", 477)
        matcher.addURI(authority, "path_announcements", 481)
        matcher.addURI(authority, "whatsapp_module_permission", 484)
        matcher.addURI(authority, "path_shipment", 478)
        matcher.addURI(authority, "path_shipment_search", 479)
        matcher.addURI(authority, "path_units_conversions", 480)
        matcher.addURI(authority, "path_putaways", 492)
        matcher.addURI(authority, "path_moveorders", 493)
        matcher.addURI(authority, "path_custom_modules", 487)
        matcher.addURI(authority, "path_custom_module_record_list", 488)
        matcher.addURI(authority, "path_custom_module_record_list_search", 489)
        // Paths for 490 and 491 equal their table names, so no translation is needed when reading
        // the switches.
        matcher.addURI(authority, "table_custom_field_line_items", 490)
        matcher.addURI(authority, "temp_table_custom_field_line_items", 491)
        matcher.addURI(authority, "item_classification_codes", 494)
        matcher.addURI(authority, "item_classification_code_values", 537)
        matcher.addURI(authority, "package_names_codes", 495)
        matcher.addURI(authority, "path_tax_override", 496)
        matcher.addURI(authority, "path_count_storage_details", 497)
        matcher.addURI(authority, "path_temp_inventory_count_items", 498)
        matcher.addURI(authority, "path_temp_inventory_count_batches", 499)
        matcher.addURI(authority, "path_sites", 511)
        matcher.addURI(authority, "pms_associated_bills", 500)
        matcher.addURI(authority, "path_revenue_recognition_rules", 502)
        matcher.addURI(authority, "path_inventory_count_item_with_bin", 503)
        matcher.addURI(authority, "path_inventory_count_item_with_bin_batches", 504)
        matcher.addURI(authority, "path_picklist_items", 507)
        matcher.addURI(authority, "path_picklist_batches", 508)
        matcher.addURI(authority, "path_reverse_charge_mechanism", 512)
        matcher.addURI(authority, "path_indirect_tds_list", 513)
        matcher.addURI(authority, "purchase_requests_list", 519)
        matcher.addURI(authority, "purchase_requests_list_search", 520)
        matcher.addURI(authority, "purchase_requests_approval", 521)
        matcher.addURI(authority, "purchase_requests_approval_search", 522)
        // The retail paths register codes 524 to 534 out of numeric order; the switches do not
        // depend on this order.
        matcher.addURI(authority, "path_retail_items", 524)
        matcher.addURI(authority, "path_retail_invoice_settings", 525)
        matcher.addURI(authority, "path_embedded_barcode_prefixes", 533)
        matcher.addURI(authority, "path_inventory_serial", 527)
        matcher.addURI(authority, "path_inventory_batch", 528)
        matcher.addURI(authority, "path_retail_customer", 526)
        matcher.addURI(authority, "path_retail_denomination", 530)
        matcher.addURI(authority, "path_retail_payment_tender", 529)
        matcher.addURI(authority, "path_retail_contact_person", 531)
        matcher.addURI(authority, "path_cash_transactions", 532)
        matcher.addURI(authority, "path_cash_transaction_reasons", 534)
        // entity_list_columns and entity_list_customized_columns are the last registrations, and
        // their paths equal their table names.
        matcher.addURI(authority, "entity_list_columns", 538)
        matcher.addURI(authority, "entity_list_customized_columns", 539)
        // Published only after every addURI call, so the field stays unset until the table is
        // complete.
        uriMatcher = matcher
        // The helper receives the provider's context; every data method below reaches SQLite only
        // through this one field.
        dbHelper = ZInvoiceDatabaseHelper(context)
        return true
    }

    @Throws(OperationApplicationException::class)
    override fun applyBatch(operations: ArrayList<ContentProviderOperation>): Array<ContentProviderResult?> {
        // insert, update and delete each fetch writableDatabase from this same helper again; their
        // writes join this transaction as long as the helper returns the same database object on
        // this thread.
        val db = dbHelper.writableDatabase
        // Opened before the loop, so all operations commit or roll back as one unit.
        db.beginTransaction()
        try {
            val count = operations.size
            // One slot per operation, filled in order. An empty list gives an empty array and a
            // transaction that commits nothing.
            val results = arrayOfNulls<ContentProviderResult>(count)
            for (i in 0 until count) {
                // apply routes to this provider's insert, update or delete and is handed the
                // results so far, which lets an operation take a value from an earlier result
                // through a back reference. Slots at index i and above are still null at that
                // point. Example: in a batch of [insert A, update B], B can refer back to index 0
                // but not to 1.
                results[i] = operations[i].apply(this, results, i)
            }
            // Reached only when every operation returned. An exception from any of them skips this
            // call, and endTransaction then discards all the batch's writes.
            db.setTransactionSuccessful()
            // Results come back in the order of the operations.
            return results
        } finally {
            // Runs on success and on failure. Without setTransactionSuccessful it rolls the batch
            // back, and any exception continues to the caller after this line.
            db.endTransaction()
        }
    }

    /**
     * Deletes the rows picked by the URI together with the caller's selection and returns how many
     * SQLite removed.
     */
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        val gson: Gson = BaseAppDelegate.gson
        BaseAppDelegate.getInstance()
        // The writable database is fetched on every call, so a delete issued from applyBatch runs
        // inside the batch transaction.
        val db = dbHelper.writableDatabase
        // Throws UnsupportedOperationException for an unregistered URI before any row is touched;
        // for an item URI the returned builder already holds the id clause.
        val builder = buildQueryForUri(uri)
        // The caller's selection goes onto the builder after the id clause, and a null
        // selectionArgs becomes an empty array so the spread has something to expand. Example:
        // .../currency/7 with selection code=? and args [USD] carries both clauses and both
        // arguments.
        builder.where(selection, *(selectionArgs ?: emptyArray()))
        // table is nullable on SelectionBuilder; the elvis turns a missing table into
        // IllegalStateException instead of handing null to SQLite.
        val table = builder.table ?: throw IllegalStateException("Table not specified")
        // Returns SQLite's count of deleted rows: zero when nothing matched, such as an item URI
        // whose id is not in the table.
        return db.delete(table, builder.selection.toString(), builder.getSelectionArgs())
    }

    /**
     * Answers with a MIME type for the matched code. An unmatched URI throws
     * UnsupportedOperationException rather than returning null, so callers of getType must be
     * ready for the exception.
     */
    override fun getType(uri: Uri): String? {
        // Uses the same matcher as the data methods, so it fails the same way if onCreate has not
        // run.
        val match = uriMatcher.match(uri)

        // Only organization has separate dir and item types (100, 101); every other table returns
        // one dir type for both its collection and item codes. Example: 113 and 114 both return
        // the currency dir string.
        when (match) {

            100 -> return "vnd.android.cursor.dir/vnd.zinvoice.org"
            // The one item type in this switch.
            101 -> return "vnd.android.cursor.item/vnd.zinvoice.org"
            104 -> return "vnd.android.cursor.dir/vnd.zinvoice.page"
            107 -> return "vnd.android.cursor.dir/vnd.zinvoice.expense.list"
            113, 114 -> return "vnd.android.cursor.dir/vnd.zinvoice.currency"
            115 -> return "vnd.android.cursor.dir/vnd.zinvoice.tax"
            117 -> return "vnd.android.cursor.dir/vnd.zinvoice.paymentgateways"
            119 -> return "vnd.android.cursor.dir/vnd.zinvoice.paymentterms"
            121 -> return "vnd.android.cursor.dir/vnd.zinvoice.transaction.settings"
            122, 123 -> return "vnd.android.cursor.dir/vnd.zinvoice.expcategory"
            // Search tables mostly return their list type with .search appended, so getType tells
            // a table apart from its search companion.
            128 -> return "vnd.android.cursor.dir/vnd.zinvoice.expense.list.search"
            138 -> return "vnd.android.cursor.dir/vnd.zinvoice.customercustomfields"
            139, 140 -> return "vnd.android.cursor.dir/vnd.zinvoice.paidthrough.accounts"
            151, 152 -> return "vnd.android.cursor.dir/vnd.zinvoice.salesperson"
            163 -> return "vnd.android.cursor.dir/vnd.zinvoice.invcustomfields"
            165 -> return "vnd.android.cursor.dir/vnd.zinvoice.taxauthorities"
            167, 168 -> return "vnd.android.cursor.dir/vnd.zinvoice.taxexemption"
            169, 170 -> return "vnd.android.cursor.dir/vnd.zinvoice.pricebooks"
            171 -> return "vnd.android.cursor.dir/vnd.zinvoice.user"
            175 -> return "vnd.android.cursor.dir/vnd.zinvoice.taxcode"
            177, 178 -> return "vnd.android.cursor.dir/vnd.zinvoice.usecode"
            189, 190 -> return "vnd.android.cursor.dir/vnd.zinvoice.bank.transactions"
            191, 192 -> return "vnd.android.cursor.dir/vnd.zinvoice.bank.transactions.filter"
            199 -> return "vnd.android.cursor.dir/vnd.zinvoice.pushnotifications"
            203, 204 -> return "vnd.android.cursor.dir/vnd.zinvoice.mileagerates"
            207 -> return "vnd.android.cursor.dir/vnd.zinvoice.delivery.method"
            209, 210 -> return "vnd.android.cursor.dir/vnd.zinvoice.datatypedcustomfields"
            224 -> return "vnd.android.cursor.dir/vnd.zinvoice.languages"
            232, 233 -> return "vnd.android.cursor.dir/vnd.zinvoice.employees"
            234 -> return "vnd.android.cursor.dir/vnd.zinvoice.taxgroupdetails"
            241 -> return "vnd.android.cursor.dir/vnd.zinvoice.searchhistory"
            244 -> return "vnd.android.cursor.dir/vnd.zinvoice.inbox"
            245 -> return "vnd.android.cursor.dir/vnd.zinvoice.inbox.search"
            248, 249 -> return "vnd.android.cursor.dir/vnd.zinvoice.allfiles"
            250 -> return "vnd.android.cursor.dir/vnd.zinvoice.allfiles.search"
            252 -> return "vnd.android.cursor.dir/vnd.zinvoice.folders.list"
            254 -> return "vnd.android.cursor.dir/vnd.zinvoice.folderfiles"
            263, 264 -> return "vnd.android.cursor.dir/vnd.zinvoice.journalaccounts"
            275, 276 -> return "vnd.android.cursor.dir/vnd.zinvoice.dropdowncustomfieldvalues"
            277, 278 -> return "vnd.android.cursor.dir/vnd.zinvoice.states"
            279 -> return "vnd.android.cursor.dir/vnd.zinvoice.merchant"
            281, 282 -> return "vnd.android.cursor.dir/vnd.zinvoice.user.permissions"
            285, 286 -> return "vnd.android.cursor.dir/vnd.zinvoice.entity.filters"
            293, 294 -> return "vnd.android.cursor.dir/vnd.zinvoice.configure.units"
            295, 296 -> return "vnd.android.cursor.dir/vnd.zinvoice.user.field.permissions"
            297, 298 -> return "vnd.android.cursor.dir/vnd.zinvoice.reportingtagoptions"
            299 -> return "vnd.android.cursor.dir/vnd.zinvoice.telrifen"
            307 -> return "vnd.android.cursor.dir/vnd.zinvoice.contact.address.list"
            309, 310 -> return "vnd.android.cursor.dir/vnd.zinvoice.associated.bills"
            315, 316 -> return "vnd.android.cursor.dir/vnd.zinvoice.taxtreatment"
            317, 318 -> return "vnd.android.cursor.dir/vnd.zinvoice.gcc.emirates"
            319, 320 -> return "vnd.android.cursor.dir/vnd.zinvoice.countries"
            321, 322 -> return "vnd.android.cursor.dir/vnd.zinvoice.multibranchgstn"
            323, 324 -> return "vnd.android.cursor.dir/vnd.zinvoice.multibranchtaxsetting"
            325, 326 -> return "vnd.android.cursor.dir/vnd.zinvoice.billedandunbilledtasks"
            327 -> return "vnd.android.cursor.dir/vnd.zinvoice.vendorcredits.list"
            328 -> return "vnd.android.cursor.dir/vnd.zinvoice.vendorcredits.list.search"
            331, 332 -> return "vnd.android.cursor.dir/vnd.zinvoice.associated.expenses"
            333 -> return "vnd.android.cursor.dir/vnd.zinvoice.ewaybills"
            334 -> return "vnd.android.cursor.dir/vnd.zinvoice.ewaybills.status.filter"
            341 -> return "vnd.android.cursor.dir/vnd.zinvoice.tdstax"
            342 -> return "vnd.android.cursor.dir/vnd.zinvoice.tcstax"
            343 -> return "vnd.android.cursor.dir/vnd.zinvoice.branch.address"
            345 -> return "vnd.android.cursor.dir/vnd.zinvoice.customers.list"
            346 -> return "vnd.android.cursor.dir/vnd.zinvoice.customers.list.search"
            347 -> return "vnd.android.cursor.dir/vnd.zinvoice.status"
            348 -> return "vnd.android.cursor.dir/vnd.zinvoice.adjustment.reason"
            349 -> return "vnd.android.cursor.dir/vnd.zinvoice.vendors.list"
            350 -> return "vnd.android.cursor.dir/vnd.zinvoice.vendors.list.search"
            351 -> return "vnd.android.cursor.dir/vnd.zinvoice.esimates.list"
            352 -> return "vnd.android.cursor.dir/vnd.zinvoice.esimates.list.search"
            353 -> return "vnd.android.cursor.dir/vnd.zinvoice.sales.accounts"
            354 -> return "vnd.android.cursor.dir/vnd.zinvoice.all.accounts"
            355 -> return "vnd.android.cursor.dir/vnd.zinvoice.purchase.accounts"
            356 -> return "vnd.android.cursor.dir/vnd.zinvoice.retainerinvoice.list"
            357 -> return "vnd.android.cursor.dir/vnd.zinvoice.retainerinvoice.list.search"
            // The delivery challan list and its search path (358, 359) share one type string,
            // unlike the other list and search pairs here.
            358, 359 -> return "vnd.android.cursor.dir/vnd.zinvoice.raltatra.list"
            360 -> return "vnd.android.cursor.dir/vnd.zinvoice.recurringinvoice.list"
            361 -> return "vnd.android.cursor.dir/vnd.zinvoice.recurringinvoice.list.search"
            362 -> return "vnd.android.cursor.dir/vnd.zinvoice.items.list"
            363 -> return "vnd.android.cursor.dir/vnd.zinvoice.items.list.search"
            364 -> return "vnd.android.cursor.dir/vnd.zinvoice.project.list"
            365 -> return "vnd.android.cursor.dir/vnd.zinvoice.project.list.search"
            366 -> return "vnd.android.cursor.dir/vnd.zinvoice.invoice.list"
            367 -> return "vnd.android.cursor.dir/vnd.zinvoice.invoice.list.search"
            368 -> return "vnd.android.cursor.dir/vnd.zinvoice.creditnote.list"
            369 -> return "vnd.android.cursor.dir/vnd.zinvoice.creditnote.list.search"
            370 -> return "vnd.android.cursor.dir/vnd.zinvoice.paymentreceived.list"
            371 -> return "vnd.android.cursor.dir/vnd.zinvoice.paymentreceived.list.search"
            372 -> return "vnd.android.cursor.dir/vnd.zinvoice.paymentsmade.list"
            373 -> return "vnd.android.cursor.dir/vnd.zinvoice.paymentsmade.list.search"
            374 -> return "vnd.android.cursor.dir/vnd.zinvoice.paymentlinks.list"
            375 -> return "vnd.android.cursor.dir/vnd.zinvoice.paymentlinks.list.search"
            376 -> return "vnd.android.cursor.dir/vnd.zinvoice.brand"
            377 -> return "vnd.android.cursor.dir/vnd.zinvoice.manufacturer"
            378 -> return "vnd.android.cursor.dir/vnd.zinvoice.warehouse"
            379 -> return "vnd.android.cursor.dir/vnd.zinvoice.purchaseorder.list"
            380 -> return "vnd.android.cursor.dir/vnd.zinvoice.purchaseorder.list.search"
            381 -> return "vnd.android.cursor.dir/vnd.zinvoice.bills.list"
            382 -> return "vnd.android.cursor.dir/vnd.zinvoice.bills.list.search"
            384 -> return "vnd.android.cursor.dir/vnd.zinvoice.units"
            385 -> return "vnd.android.cursor.dir/vnd.zinvoice.inventory.accounts"
            386 -> return "vnd.android.cursor.dir/vnd.zinvoice.salesorder.list"
            387 -> return "vnd.android.cursor.dir/vnd.zinvoice.salesorder.list.search"
            388 -> return "vnd.android.cursor.dir/vnd.zinvoice.timesheet.list"
            389 -> return "vnd.android.cursor.dir/vnd.zinvoice.timesheet.list.search"
            390 -> return "vnd.android.cursor.dir/vnd.zinvoice.taskname.list"
            391 -> return "vnd.android.cursor.dir/vnd.zinvoice.manualjournal.list"
            392 -> return "vnd.android.cursor.dir/vnd.zinvoice.manualjournal.list.search"
            393 -> return "vnd.android.cursor.dir/vnd.zinvoice.timezone"
            395 -> return "vnd.android.cursor.dir/vnd.zinvoice.entity.fields"
            396 -> return "vnd.android.cursor.dir/vnd.zinvoice.delivery.address"
            397 -> return "vnd.android.cursor.dir/vnd.zinvoice.gst.reason"
            398 -> return "vnd.android.cursor.dir/vnd.zinvoice.customer.project"
            399 -> return "vnd.android.cursor.dir/vnd.zinvoice.challan.types"
            400 -> return "vnd.android.cursor.dir/vnd.zinvoice.recurrence.frequency"
            401 -> return "vnd.android.cursor.dir/vnd.zinvoice.reference.invoice.type"
            402 -> return "vnd.android.cursor.dir/vnd.zinvoice.project.view.type"
            403 -> return "vnd.android.cursor.dir/vnd.zinvoice.project.item.name"
            404 -> return "vnd.android.cursor.dir/vnd.zinvoice.project.item.description"
            405, 406 -> return "vnd.android.cursor.dir/vnd.zinvoice.business.types"
            407 -> return "vnd.android.cursor.dir/vnd.zinvoice.industries"
            409 -> return "vnd.android.cursor.dir/vnd.zinvoice.gcc.vat.impl.date"
            410 -> return "vnd.android.cursor.dir/vnd.zinvoice.payment.mode"
            411 -> return "vnd.android.cursor.dir/vnd.zinvoice.tax.accounts"
            412 -> return "vnd.android.cursor.dir/vnd.zinvoice.deposit.accounts"
            413 -> return "vnd.android.cursor.dir/vnd.zinvoice.entity.sort"
            414 -> return "vnd.android.cursor.dir/vnd.zinvoice.expense.accounts"
            415 -> return "vnd.android.cursor.dir/vnd.zinvoice.buyer.labels"
            416 -> return "vnd.android.cursor.dir/vnd.zinvoice.transaction.type"
            417 -> return "vnd.android.cursor.dir/vnd.zinvoice.multi.series"
            418 -> return "vnd.android.cursor.dir/vnd.zinvoice.dashboard.so.status"
            419 -> return "vnd.android.cursor.dir/vnd.zinvoice.dashboard.package.details"
            420 -> return "vnd.android.cursor.dir/vnd.zinvoice.dashboard.po.status"
            421 -> return "vnd.android.cursor.dir/vnd.zinvoice.dashboard.product.details"
            422 -> return "vnd.android.cursor.dir/vnd.zinvoice.item.groups.list"
            423 -> return "vnd.android.cursor.dir/vnd.zinvoice.composite.items.list"
            424 -> return "vnd.android.cursor.dir/vnd.zinvoice.composite.items.list.search"
            425 -> return "vnd.android.cursor.dir/vnd.zinvoice.inventory.adjustments.list"
            426 -> return "vnd.android.cursor.dir/vnd.zinvoice.inventory.adjustments.list.search"
            427 -> return "vnd.android.cursor.dir/vnd.zinvoice.transfer.orders.list"
            428 -> return "vnd.android.cursor.dir/vnd.zinvoice.transfer.orders.list.search"
            435 -> return "vnd.android.cursor.dir/vnd.zinvoice.packages.list"
            436 -> return "vnd.android.cursor.dir/vnd.zinvoice.packages.list.search"
            437 -> return "vnd.android.cursor.dir/vnd.zinvoice.tracking.carrier"
            438 -> return "vnd.android.cursor.dir/vnd.zinvoice.packages.details"
            439 -> return "vnd.android.cursor.dir/vnd.zinvoice.picklist.list"
            440 -> return "vnd.android.cursor.dir/vnd.zinvoice.picklist.list.search"
            441 -> return "vnd.android.cursor.dir/vnd.zinvoice.sales.returns.list"
            442 -> return "vnd.android.cursor.dir/vnd.zinvoice.sales.returns.list.search"
            443 -> return "vnd.android.cursor.dir/vnd.zinvoice.df.field.separator"
            444 -> return "vnd.android.cursor.dir/vnd.zinvoice.date.format"
            445 -> return "vnd.android.cursor.dir/vnd.zinvoice.refund.mode"
            446 -> return "vnd.android.cursor.dir/vnd.zinvoice.refund.accounts"
            447 -> return "vnd.android.cursor.dir/vnd.zinvoice.customer.transaction.list"
            448 -> return "vnd.android.cursor.dir/vnd.zinvoice.tax.regime"
            449 -> return "vnd.android.cursor.dir/vnd.zinvoice.cfdi.reference.type"
            450 -> return "vnd.android.cursor.dir/vnd.zinvoice.contact.business.type"
            451 -> return "vnd.android.cursor.dir/vnd.zinvoice.tax.factor"
            452 -> return "vnd.android.cursor.dir/vnd.zinvoice.payment.methods"
            453 -> return "vnd.android.cursor.dir/vnd.zinvoice.payment.form"
            454 -> return "vnd.android.cursor.dir/vnd.zinvoice.settings.tax.specific.types"
            455 -> return "vnd.android.cursor.dir/vnd.zinvoice.offset.accounts"
            456 -> return "vnd.android.cursor.dir/vnd.zinvoice.salesreceipt.list"
            457 -> return "vnd.android.cursor.dir/vnd.zinvoice.salesreceipt.list.search"
            458 -> return "vnd.android.cursor.dir/vnd.zinvoice.salestaxrules"
            459 -> return "vnd.android.cursor.dir/vnd.zinvoice.purchasetaxrules"
            460 -> return "vnd.android.cursor.dir/vnd.zinvoice.vendor.list"
            461 -> return "vnd.android.cursor.dir/vnd.zinvoice.commentsandhistory"
            462 -> return "vnd.android.cursor.dir/vnd.zinvoice.item.transactions"
            463 -> return "vnd.android.cursor.dir/vnd.zinvoice.vat.tacking.accounts"
            464 -> return "vnd.android.cursor.dir/vnd.zinvoice.subscriptions.list"
            465 -> return "vnd.android.cursor.dir/vnd.zinvoice.subscriptions.list.search"
            466 -> return "vnd.android.cursor.dir/vnd.zinvoice.products.list"
            467 -> return "vnd.android.cursor.dir/vnd.zinvoice.purchase.receives.list"
            468 -> return "vnd.android.cursor.dir/vnd.zinvoice.purchase.receives.list.search"
            469 -> return "vnd.android.cursor.dir/vnd.zinvoice.custom.buttons"
            470 -> return "vnd.android.cursor.dir/vnd.zinvoice.custom.button.function.details"
            471 -> return "vnd.android.cursor.dir/vnd.zinvoice.user.roles"
            472 -> return "vnd.android.cursor.dir/vnd.zinvoice.inventory.counting.list"
            473 -> return "vnd.android.cursor.dir/vnd.zinvoice.inventory.count.items"
            474 -> return "vnd.android.cursor.dir/vnd.zinvoice.inventory.count.batches"
            475 -> return "vnd.android.cursor.dir/vnd.zinvoice.category"
            476 -> return "vnd.android.cursor.dir/vnd.zinvoice.inventory.count.items.details"
            477 -> return "vnd.android.cursor.dir/vnd.zinvoice.inventory.count.details.batches"
            478 -> return "vnd.android.cursor.dir/vnd.zinvoice.shipment"
            479 -> return "vnd.android.cursor.dir/vnd.zinvoice.shipment.search"
            480 -> return "vnd.android.cursor.dir/vnd.zinvoice.units.conversions"
            481 -> return "vnd.android.cursor.dir/vnd.zinvoice.path_announcements"
            482 -> return "vnd.android.cursor.dir/vnd.zinvoice.report.permissions"
            483 -> return "vnd.android.cursor.dir/vnd.zinvoice.date_templates"
            484 -> return "vnd.android.cursor.dir/vnd.zinvoice.whatsapp_permission"
            485 -> return "vnd.android.cursor.dir/vnd.zinvoice.associatedtdstax"
            486 -> return "vnd.android.cursor.dir/vnd.zinvoice.tdstaxautocomplete"
            487 -> return "vnd.android.cursor.dir/vnd.zinvoice.custom.modules"
            488 -> return "vnd.android.cursor.dir/vnd.zinvoice.custom.module.record.list"
            489 -> return "vnd.android.cursor.dir/vnd.zinvoice.custom.module.record.list.search"
            490 -> return "vnd.android.cursor.dir/vnd.zinvoice.table.custom.field.line.items"
            491 -> return "vnd.android.cursor.dir/vnd.zinvoice.temp.table.custom.field.line.items"
            492 -> return "vnd.android.cursor.dir/vnd.zinvoice.putaway"
            493 -> return "vnd.android.cursor.dir/vnd.zinvoice.moveorder"
            494 -> return "vnd.android.cursor.dir/vnd.zinvoice.item.classification.codes"
            495 -> return "vnd.android.cursor.dir/vnd.zinvoice.package.name.codes"
            496 -> return "vnd.android.cursor.dir/vnd.zinvoice.tax_override"
            497 -> return "vnd.android.cursor.dir/vnd.zinvoice.storage.details"
            498 -> return "vnd.android.cursor.dir/vnd.zinvoice.temp.inventory.count.items"
            499 -> return "vnd.android.cursor.dir/vnd.zinvoice.temp.inventory.count.batches"
            500 -> return "vnd.android.cursor.dir/vnd.zinvoice.pms.associated.bills"
            502 -> return "vnd.android.cursor.dir/vnd.zinvoice.revenue.recognition.rules"
            503 -> return "vnd.android.cursor.dir/vnd.zinvoice.inventory.count.item.with.bin"
            504 -> return "vnd.android.cursor.dir/vnd.zinvoice.inventory.count.item.with.bin.batch"
            505 -> return "vnd.android.cursor.dir/vnd.zinvoice.vat.tacking.input.tax.accounts"
            506 -> return "vnd.android.cursor.dir/vnd.zinvoice.vat.tacking.output.tax.accounts"
            507 -> return "vnd.android.cursor.dir/vnd.zinvoice.picklist.items"
            508 -> return "vnd.android.cursor.dir/vnd.zinvoice.picklist.batches"
            509 -> return "vnd.android.cursor.dir/vnd.zinvoice.assembly.list"
            510 -> return "vnd.android.cursor.dir/vnd.zinvoice.assembly.list.search"
            511 -> return "vnd.android.cursor.dir/vnd.zinvoice.sites"
            512 -> return "vnd.android.cursor.dir/vnd.zinvoice.reverse_charge_mechanism"
            513 -> return "vnd.android.cursor.dir/vnd.zinvoice.indirect.tds.list"
            514 -> return "vnd.android.cursor.dir/vnd.zinvoice.intermediate.accounts"
            515 -> return "vnd.android.cursor.dir/vnd.zinvoice.recurringinvoice.taxexception.list"
            516 -> return "vnd.android.cursor.dir/vnd.zinvoice.customers.taxexception.list"
            517 -> return "vnd.android.cursor.dir/vnd.zinvoice.items.taxexception.list"
            518 -> return "vnd.android.cursor.dir/vnd.zinvoice.invoices.taxexception.list"
            519 -> return "vnd.android.cursor.dir/vnd.zinvoice.purchase.requests.list"
            520 -> return "vnd.android.cursor.dir/vnd.zinvoice.purchase.requests.list.search"
            521 -> return "vnd.android.cursor.dir/vnd.zinvoice.purchase.requests.approval.list"
            522 -> return "vnd.android.cursor.dir/vnd.zinvoice.purchase.requests.approval.list.search"
            // Code 523 returns the same string as 244, so the type alone does not separate these
            // two URIs.
            523 -> return "vnd.android.cursor.dir/vnd.zinvoice.inbox"
            524 -> return "vnd.android.cursor.dir/vnd.zinvoice.retail.items"
            525 -> return "vnd.android.cursor.dir/vnd.zinvoice.retail.invoice.settings"
            526 -> return "vnd.android.cursor.dir/vnd.zinvoice.retail.customer"
            527 -> return "vnd.android.cursor.dir/vnd.zinvoice.inventory.serial"
            528 -> return "vnd.android.cursor.dir/vnd.zinvoice.inventory.batch"
            529 -> return "vnd.android.cursor.dir/vnd.zinvoice.retail.payment.tenders"
            530 -> return "vnd.android.cursor.dir/vnd.zinvoice.retail.denomination"
            531 -> return "vnd.android.cursor.dir/vnd.zinvoice.retail.contact.person"
            532 -> return "vnd.android.cursor.dir/vnd.zinvoice.cash.transactions"
            533 -> return "vnd.android.cursor.dir/vnd.zinvoice.embedded.barcode.prefixes"
            534 -> return "vnd.android.cursor.dir/vnd.zinvoice.retail.cash.transaction.reasons"
            535 -> return "vnd.android.cursor.dir/vnd.zinvoice.supportedtaxregistration"
            536 -> return "vnd.android.cursor.dir/vnd.zinvoice.receipt_inbox.list"
            537 -> return "vnd.android.cursor.dir/vnd.zinvoice.item.classification.code.values"
            538 -> return "vnd.android.cursor.dir/vnd.zinvoice.entity.list.columns"
            // The highest code; anything past it, or any unregistered path, reaches the else
            // branch.
            539 -> return "vnd.android.cursor.dir/vnd.zinvoice.entity.list.customized.columns"
            else -> throw UnsupportedOperationException("Unknown uri: $uri")
        }
    }

    /**
     * Writes one row to the table for the matched code and returns a URI built from the row's own
     * _id value, or companyID for organization, not from the row id SQLite returns. Nothing from
     * the URI's id segment is written.
     */
    override fun insert(uri: Uri, contentValues: ContentValues?): Uri? {
        // The provider always gets values from its own callers; none is a programming error.
        val values = requireNotNull(contentValues)
        if (debugLogging) {
            Objects.toString(uri)
            values.toString()
        }
        val db = dbHelper.writableDatabase
        // Many branches list an item code beside its collection code, such as 113 and 114, so an
        // insert on .../currency/7 still writes to currency and the 7 is not read; a table whose
        // item code is not listed, such as organization (101), throws instead.
        val match = uriMatcher.match(uri)
        // Branches use two calls. insertOrThrow throws SQLException when SQLite rejects the row,
        // for example on a constraint, while insert logs and returns -1 instead. Neither return
        // value is read, so a branch that uses insert returns its URI even when no row was added.
        when (match) {

            100 -> {
                // getAsString returns null when companyID is absent from values, and converts a
                // non-string value with toString, so a numeric 42 becomes '42' in the returned
                // URI.
                db.insertOrThrow("organization", null, values)
                return RetailContract.Organization.buildUri(values.getAsString("companyID"))
            }
            104 -> {
                db.insertOrThrow("pagecontext", null, values)
                return RetailContract.Pagecontext.buildUri(values.getAsString("_id"))
            }
            107 -> {
                db.insertOrThrow("expense", null, values)
                // The expense URI comes from RetailContract.Expense2; several contract objects
                // here carry a trailing 2 that the table names lack, so trace a table by its code
                // rather than by the contract name.
                return RetailContract.Expense2.buildUri(values.getAsString("_id"))
            }
            // Collection and item codes share one branch here, as they do for every table below
            // that has an item path, except organization and paid_through_accounts.
            113, 114 -> {
                db.insertOrThrow("currency", null, values)
                // The _id used for the URI comes from values, not from a 114 URI's last segment.
                return RetailContract.Currency2.buildUri(values.getAsString("_id"))
            }
            115 -> {
                db.insertOrThrow("tax", null, values)
                return RetailContract.Tax2.buildUri(values.getAsString("_id"))
            }
            117 -> {
                db.insertOrThrow("paymentgateways", null, values)
                return RetailContract.Paymentgateways.buildUri(values.getAsString("_id"))
            }
            119 -> {
                db.insertOrThrow("paymentterms", null, values)
                return RetailContract.Paymentterms.buildUri(values.getAsString("_id"))
            }
            121 -> {
                db.insertOrThrow("transaction_settings", null, values)
                return RetailContract.TransactionSettings2.buildUri(values.getAsString("_id"))
            }
            122, 123 -> {
                db.insertOrThrow("category", null, values)
                return RetailContract.Category2.buildUri(values.getAsString("_id"))
            }
            128 -> {
                db.insertOrThrow("expense_search", null, values)
                return RetailContract.ExpenseSearch.buildUri(values.getAsString("_id"))
            }
            138 -> {
                db.insertOrThrow("customer_custom_fields", null, values)
                return RetailContract.CustomerCustomfield.buildUri(values.getAsString("_id"))
            }
            139 -> {
                // Only 139 appears for paid_through_accounts; 140 is not listed, so an insert on
                // an item URI of this table reaches the else branch and throws.
                db.insertOrThrow("paid_through_accounts", null, values)
                return RetailContract.PaidThroughAccount.buildUri(values.getAsString("_id"))
            }
            151, 152 -> {
                db.insertOrThrow("sales_person", null, values)
                return RetailContract.SalesPerson2.buildUri(values.getAsString("_id"))
            }
            163 -> {
                db.insertOrThrow("inv_custom_fields", null, values)
                return RetailContract.InvCustomFields.buildUri(values.getAsString("_id"))
            }
            165 -> {
                db.insertOrThrow("tax_authorities", null, values)
                return RetailContract.TaxAuthorities.buildUri(values.getAsString("_id"))
            }
            167, 168 -> {
                db.insertOrThrow("tax_exemption", null, values)
                return RetailContract.TaxExemption2.buildUri(values.getAsString("_id"))
            }
            169, 170 -> {
                db.insertOrThrow("price_books", null, values)
                return RetailContract.PriceBooks.buildUri(values.getAsString("_id"))
            }
            171 -> {
                db.insertOrThrow("user", null, values)
                return RetailContract.User2.buildUri(values.getAsString("_id"))
            }
            175 -> {
                db.insertOrThrow("avatax_tax_codes", null, values)
                return RetailContract.AvataxTaxCode.buildUri(values.getAsString("_id"))
            }
            177, 178 -> {
                db.insertOrThrow("avatax_use_codes", null, values)
                return RetailContract.AvataxUseCode.buildUri(values.getAsString("_id"))
            }
            189, 190 -> {
                db.insertOrThrow("bank_transactions", null, values)
                return RetailContract.BankTransactions.buildUri(values.getAsString("_id"))
            }
            191, 192 -> {
                db.insertOrThrow("bank_transactions_filter", null, values)
                return RetailContract.BankTransactionsFilter.buildUri(values.getAsString("_id"))
            }
            199 -> {
                db.insertOrThrow("push_notifications", null, values)
                return RetailContract.Pushnotifications.buildUri(values.getAsString("_id"))
            }
            203, 204 -> {
                db.insertOrThrow("mileagerates", null, values)
                return RetailContract.MileageRates.buildUri(values.getAsString("_id"))
            }
            207 -> {
                db.insertOrThrow("delivery_method", null, values)
                return RetailContract.DeliveryMethod2.buildUri(values.getAsString("_id"))
            }
            209, 210 -> {
                db.insertOrThrow("datatype_custom_fields", null, values)
                return RetailContract.DatatypeCustomFields.buildUri(values.getAsString("_id"))
            }
            224 -> {
                db.insertOrThrow("languages", null, values)
                return RetailContract.Languages.buildUri(values.getAsString("_id"))
            }
            232, 233 -> {
                db.insertOrThrow("employees", null, values)
                return RetailContract.Employees.buildUri(values.getAsString("_id"))
            }
            234 -> {
                db.insertOrThrow("tax_groups_details", null, values)
                return RetailContract.TaxGroupDetails2.buildUri(values.getAsString("_id"))
            }
            241 -> {
                db.insertOrThrow("search_history", null, values)
                // search_history rows get their URI from RetailContract.History, a contract name
                // that follows the path rather than the table.
                return RetailContract.History.buildUri(values.getAsString("_id"))
            }
            244 -> {
                db.insertOrThrow("inbox", null, values)
                return RetailContract.Inbox.buildUri(values.getAsString("_id"))
            }
            245 -> {
                db.insertOrThrow("inbox_search", null, values)
                return RetailContract.InboxSearch.buildUri(values.getAsString("_id"))
            }
            248, 249 -> {
                db.insertOrThrow("all_files", null, values)
                return RetailContract.AllFiles.buildUri(values.getAsString("_id"))
            }
            250 -> {
                db.insertOrThrow("all_files_search", null, values)
                return RetailContract.AllFilesSearch.buildUri(values.getAsString("_id"))
            }
            252 -> {
                db.insertOrThrow("folders", null, values)
                return RetailContract.Folders.buildUri(values.getAsString("_id"))
            }
            254 -> {
                db.insertOrThrow("folders_files", null, values)
                return RetailContract.FoldersFiles.buildUri(values.getAsString("_id"))
            }
            263, 264 -> {
                db.insertOrThrow("journal_accounts", null, values)
                return RetailContract.JournalAccounts.buildUri(values.getAsString("_id"))
            }
            275, 276 -> {
                db.insertOrThrow("dropdown_custom_field_values", null, values)
                return RetailContract.DropdownCustomFieldValues.buildUri(values.getAsString("_id"))
            }
            277, 278 -> {
                db.insertOrThrow("states", null, values)
                return RetailContract.States2.buildUri(values.getAsString("_id"))
            }
            279 -> {
                db.insertOrThrow("merchant", null, values)
                return RetailContract.Merchant2.buildUri(values.getAsString("_id"))
            }
            281, 282 -> {
                db.insertOrThrow("user_permissions", null, values)
                return RetailContract.UserPermissions.buildUri(values.getAsString("_id"))
            }
            285, 286 -> {
                db.insertOrThrow("entity_filters", null, values)
                return RetailContract.EntityFilters2.buildUri(values.getAsString("_id"))
            }
            293, 294 -> {
                db.insertOrThrow("configure_units", null, values)
                return RetailContract.ConfigureUnits.buildUri(values.getAsString("_id"))
            }
            295, 296 -> {
                db.insertOrThrow("field_permissions", null, values)
                return RetailContract.FieldPermissions.buildUri(values.getAsString("_id"))
            }
            297, 298 -> {
                db.insertOrThrow("reporting_tag_options", null, values)
                return RetailContract.ReportingTagOptions.buildUri(values.getAsString("_id"))
            }
            299 -> {
                db.insertOrThrow("reporting_tags", null, values)
                // reporting_tags rows get their URI from RetailContract.TelriFen; the contract
                // name does not follow the table name, so look this table up by code 299.
                return RetailContract.TelriFen.buildUri(values.getAsString("_id"))
            }
            307 -> {
                db.insertOrThrow("contact_address", null, values)
                return RetailContract.ContactAddressList.buildUri(values.getAsString("_id"))
            }
            309, 310 -> {
                db.insertOrThrow("customer_associated_bill", null, values)
                return RetailContract.AssociatedBills.buildUri(values.getAsString("_id"))
            }
            315, 316 -> {
                db.insertOrThrow("tax_treatment", null, values)
                return RetailContract.TaxTreatment2.buildUri(values.getAsString("_id"))
            }
            317, 318 -> {
                db.insertOrThrow("gcc_emirates", null, values)
                return RetailContract.GccEmirates.buildUri(values.getAsString("_id"))
            }
            319, 320 -> {
                // The table spelled countrues receives rows from both 319 and 320;
                // RetailContract.Countries builds the returned URI.
                db.insertOrThrow("countrues", null, values)
                return RetailContract.Countries.buildUri(values.getAsString("_id"))
            }
            321, 322 -> {
                db.insertOrThrow("multi_branch_gstn", null, values)
                val merchantId = values.getAsString("_id")
                // From this branch on, many cases pass the collection content URI and the _id
                // string to Uri.withAppendedPath instead of calling buildUri on the contract. That choice shapes
                // only the returned URI; the row written is the same either way.
                return Uri.withAppendedPath(RetailContract.MultiBranchGstn.contentUri, merchantId)
            }
            323, 324 -> {
                db.insertOrThrow("multi_branch_tax_setting", null, values)
                val merchantId = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.MultiBranchTaxSettings.contentUri, merchantId)
            }
            325, 326 -> {
                db.insertOrThrow("billed_unbilled_tasks", null, values)
                return RetailContract.BilledAndUnbilledTasks.buildUri(values.getAsString("_id"))
            }
            327 -> {
                db.insertOrThrow("vendor_credits", null, values)
                return RetailContract.Vendorcredits.buildUri(values.getAsString("_id"))
            }
            328 -> {
                db.insertOrThrow("vendor_credits_search", null, values)
                return RetailContract.VendorcreditsSearch.buildUri(values.getAsString("_id"))
            }
            331, 332 -> {
                db.insertOrThrow("customer_associated_expense", null, values)
                return RetailContract.CustomerAssociatedExpense.buildUri(values.getAsString("_id"))
            }
            333 -> {
                db.insertOrThrow("e_way_bills", null, values)
                return RetailContract.EWayBills.buildUri(values.getAsString("_id"))
            }
            334 -> {
                db.insertOrThrow("e_way_bills_status_filter", null, values)
                return RetailContract.EWayBillsStatusFilter.buildUri(values.getAsString("_id"))
            }
            341 -> {
                db.insertOrThrow("tds_taxes", null, values)
                return RetailContract.TdsTax.buildUri(values.getAsString("_id"))
            }
            342 -> {
                db.insertOrThrow("tcs_taxes", null, values)
                return RetailContract.TcsTax.buildUri(values.getAsString("_id"))
            }
            343 -> {
                db.insertOrThrow("branch_address", null, values)
                return RetailContract.BranchAddress.buildUri(values.getAsString("_id"))
            }
            345 -> {
                db.insertOrThrow("customers", null, values)
                return RetailContract.Customers.buildUri(values.getAsString("_id"))
            }
            346 -> {
                db.insertOrThrow("customers_search", null, values)
                val cust_id = values.getAsString("_id")
                // Appends to the URI the caller passed, not to a contract URI. Example: _id c9
                // inserted through .../path_customers_search returns .../path_customers_search/c9.
                // withAppendedPath takes the segment as already encoded, so a / in the id adds
                // segments.
                return Uri.withAppendedPath(uri, cust_id)
            }
            347 -> {
                db.insertOrThrow("status", null, values)
                return RetailContract.Status.buildUri(values.getAsString("_id"))
            }
            348 -> {
                db.insertOrThrow("adjustment_reasons", null, values)
                return RetailContract.AdjustmentReason.buildUri(values.getAsString("_id"))
            }
            349 -> {
                db.insertOrThrow("vendors", null, values)
                return RetailContract.Vendors.buildUri(values.getAsString("_id"))
            }
            350 -> {
                db.insertOrThrow("vendors_search", null, values)
                val vendor_id = values.getAsString("_id")
                // vendors_search builds its URI from the contract's content URI and the _id, while
                // customers_search (346) appends to the request URI; the two forms differ only
                // when the request URI differs from the contract's.
                return Uri.withAppendedPath(RetailContract.VendorsSearch.contentUri, vendor_id)
            }
            351 -> {
                db.insertOrThrow("estimate", null, values)
                return RetailContract.Estimates.buildUri(values.getAsString("_id"))
            }
            352 -> {
                db.insertOrThrow("estimate_search", null, values)
                return RetailContract.EstimatesSearch.buildUri(values.getAsString("_id"))
            }
            353 -> {
                db.insertOrThrow("sales_accounts", null, values)
                return RetailContract.SalesAccount.buildUri(values.getAsString("_id"))
            }
            354 -> {
                db.insertOrThrow("accounts", null, values)
                return RetailContract.Accounts.buildUri(values.getAsString("_id"))
            }
            355 -> {
                db.insertOrThrow("purchase_accounts", null, values)
                return RetailContract.PurchaseAccount.buildUri(values.getAsString("_id"))
            }
            356 -> {
                db.insertOrThrow("retainer_invoice", null, values)
                return RetailContract.RetainerInvoice.buildUri(values.getAsString("_id"))
            }
            357 -> {
                db.insertOrThrow("retainer_invoice_search", null, values)
                return RetailContract.RetainerInvoiceSearch.buildUri(values.getAsString("_id"))
            }
            358 -> {
                db.insertOrThrow("delivery_challan", null, values)
                // delivery_challan rows get their URI from RetailContract.RaltaTra and its search
                // rows from RaltaTraSearch; the contract names do not follow the table names, so
                // trace these tables by codes 358 and 359.
                return RetailContract.RaltaTra.buildUri(values.getAsString("_id"))
            }
            359 -> {
                db.insertOrThrow("delivery_challan_search", null, values)
                return RetailContract.RaltaTraSearch.buildUri(values.getAsString("_id"))
            }
            360 -> {
                db.insertOrThrow("recurring_invoice", null, values)
                return RetailContract.RecurringInvoice.buildUri(values.getAsString("_id"))
            }
            361 -> {
                db.insertOrThrow("recurring_invoice_search", null, values)
                return RetailContract.RecurringInvoiceSearch.buildUri(values.getAsString("_id"))
            }
            362 -> {
                db.insertOrThrow("new_item", null, values)
                // new_item rows get their URI from RetailContract.Items, which follows the
                // path_items path rather than the table name.
                return RetailContract.Items.buildUri(values.getAsString("_id"))
            }
            363 -> {
                db.insertOrThrow("new_item_search", null, values)
                return RetailContract.ItemsSearch.buildUri(values.getAsString("_id"))
            }
            364 -> {
                db.insertOrThrow("project", null, values)
                return RetailContract.Project2.buildUri(values.getAsString("_id"))
            }
            365 -> {
                db.insertOrThrow("project_search", null, values)
                return RetailContract.ProjectSearch.buildUri(values.getAsString("_id"))
            }
            366 -> {
                db.insertOrThrow("invoice", null, values)
                return RetailContract.Invoice.buildUri(values.getAsString("_id"))
            }
            367 -> {
                db.insertOrThrow("invoice_search", null, values)
                return RetailContract.InvoiceSearch.buildUri(values.getAsString("_id"))
            }
            368 -> {
                db.insertOrThrow("credit_note", null, values)
                return RetailContract.CreditNote.buildUri(values.getAsString("_id"))
            }
            369 -> {
                db.insertOrThrow("credit_note_search", null, values)
                return RetailContract.CreditNoteSearch.buildUri(values.getAsString("_id"))
            }
            370 -> {
                db.insertOrThrow("payment_received", null, values)
                return RetailContract.PaymentReceived.buildUri(values.getAsString("_id"))
            }
            371 -> {
                db.insertOrThrow("payment_received_search", null, values)
                return RetailContract.PaymentReceivedSearch.buildUri(values.getAsString("_id"))
            }
            372 -> {
                db.insertOrThrow("payments_made", null, values)
                return RetailContract.PaymentsMade.buildUri(values.getAsString("_id"))
            }
            373 -> {
                db.insertOrThrow("payments_made_search", null, values)
                return RetailContract.PaymentsMadeSearch.buildUri(values.getAsString("_id"))
            }
            374 -> {
                db.insertOrThrow("payment_links", null, values)
                return RetailContract.PaymentLinks2.buildUri(values.getAsString("_id"))
            }
            375 -> {
                db.insertOrThrow("payment_links_search", null, values)
                return RetailContract.PaymentLinksSearch.buildUri(values.getAsString("_id"))
            }
            376 -> {
                db.insertOrThrow("item_brand", null, values)
                return RetailContract.Brand2.buildUri(values.getAsString("_id"))
            }
            377 -> {
                db.insertOrThrow("item_manufacturer", null, values)
                return RetailContract.Manufacturer2.buildUri(values.getAsString("_id"))
            }
            378 -> {
                db.insertOrThrow("warehouse", null, values)
                return RetailContract.Warehouse2.buildUri(values.getAsString("_id"))
            }
            379 -> {
                db.insertOrThrow("purchase_order", null, values)
                return RetailContract.PurchaseOrder.buildUri(values.getAsString("_id"))
            }
            380 -> {
                db.insertOrThrow("purchase_order_search", null, values)
                return RetailContract.PurchaseOrderSearch.buildUri(values.getAsString("_id"))
            }
            381 -> {
                db.insertOrThrow("bills", null, values)
                return RetailContract.Bills.buildUri(values.getAsString("_id"))
            }
            382 -> {
                db.insertOrThrow("bills_search", null, values)
                return RetailContract.BillsSearch.buildUri(values.getAsString("_id"))
            }
            384 -> {
                db.insertOrThrow("units", null, values)
                return RetailContract.Units2.buildUri(values.getAsString("_id"))
            }
            385 -> {
                db.insertOrThrow("inventory_accounts", null, values)
                return RetailContract.InventoryAccount.buildUri(values.getAsString("_id"))
            }
            386 -> {
                db.insertOrThrow("sales_order", null, values)
                return RetailContract.SalesOrder.buildUri(values.getAsString("_id"))
            }
            387 -> {
                db.insertOrThrow("sales_order_search", null, values)
                return RetailContract.SalesOrderSearch.buildUri(values.getAsString("_id"))
            }
            388 -> {
                db.insertOrThrow("time_sheet", null, values)
                return RetailContract.TimeSheet.buildUri(values.getAsString("_id"))
            }
            389 -> {
                db.insertOrThrow("time_sheet_search", null, values)
                val timeSheet_id = values.getAsString("_id")
                // time_sheet_search builds on the contract URI, while project_task_name just below
                // builds on the request URI.
                return Uri.withAppendedPath(RetailContract.TimeSheetSearch.contentUri, timeSheet_id)
            }
            390 -> {
                db.insertOrThrow("project_task_name", null, values)
                val timeSheet_id = values.getAsString("_id")
                // Appends the new _id to the URI the caller passed. Example: _id 5 through
                // .../path_project_task_name returns .../path_project_task_name/5.
                return Uri.withAppendedPath(uri, timeSheet_id)
            }
            391 -> {
                db.insertOrThrow("manual_journal", null, values)
                return RetailContract.ManualJournal.buildUri(values.getAsString("_id"))
            }
            392 -> {
                db.insertOrThrow("manual_journal_search", null, values)
                return RetailContract.ManualJournalSearch.buildUri(values.getAsString("_id"))
            }
            393 -> {
                db.insertOrThrow("timezones", null, values)
                return RetailContract.Timezone.buildUri(values.getAsString("_id"))
            }
            395 -> {
                db.insertOrThrow("entity_fields", null, values)
                return RetailContract.EntityFields2.buildUri(values.getAsString("_id"))
            }
            396 -> {
                db.insertOrThrow("delivery_address", null, values)
                return RetailContract.DeliveryAddress.buildUri(values.getAsString("_id"))
            }
            397 -> {
                db.insertOrThrow("gst_reason", null, values)
                return RetailContract.GstReason.buildUri(values.getAsString("_id"))
            }
            398 -> {
                db.insertOrThrow("customer_project", null, values)
                return RetailContract.CustomerProject.buildUri(values.getAsString("_id"))
            }
            399 -> {
                db.insertOrThrow("challan_types", null, values)
                return RetailContract.ChallanTypes.buildUri(values.getAsString("_id"))
            }
            400 -> {
                db.insertOrThrow("recurrence_frequency", null, values)
                // recurrence_frequency rows get their URI from RetailContract.RecurenceFrequency,
                // spelled like the path, not like the table.
                return RetailContract.RecurenceFrequency.buildUri(values.getAsString("_id"))
            }
            401 -> {
                db.insertOrThrow("reference_invoice_type", null, values)
                return RetailContract.ReferenceInvoiceType2.buildUri(values.getAsString("_id"))
            }
            402 -> {
                db.insertOrThrow("project_view_type", null, values)
                return RetailContract.ProjectViewType.buildUri(values.getAsString("_id"))
            }
            403 -> {
                db.insertOrThrow("project_item_name", null, values)
                return RetailContract.ProjectItemName.buildUri(values.getAsString("_id"))
            }
            404 -> {
                db.insertOrThrow("project_item_description", null, values)
                return RetailContract.ProjectItemDescription.buildUri(values.getAsString("_id"))
            }
            405, 406 -> {
                db.insertOrThrow("business_types", null, values)
                return RetailContract.BusinessTypes.buildUri(values.getAsString("_id"))
            }
            407 -> {
                db.insertOrThrow("industries", null, values)
                return RetailContract.Industries.buildUri(values.getAsString("_id"))
            }
            409 -> {
                db.insertOrThrow("gcc_vat_implementation_dates", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.GccVatImplementationDate.contentUri, id)
            }
            410 -> {
                db.insertOrThrow("payment_mode", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.PaymentMode2.contentUri, id)
            }
            411 -> {
                db.insertOrThrow("tax_accounts", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.TaxAccount.contentUri, id)
            }
            412 -> {
                db.insertOrThrow("deposit_accounts", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.DepositAccount.contentUri, id)
            }
            413 -> {
                db.insertOrThrow("entity_sort", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.EntitySort.contentUri, id)
            }
            414 -> {
                db.insertOrThrow("expense_accounts", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.ExpenseAccount2.contentUri, id)
            }
            415 -> {
                db.insertOrThrow("buyer_id_labels", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.BuyerIdLabels.contentUri, id)
            }
            416 -> {
                db.insertOrThrow("transaction_type", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.TransactionType2.contentUri, id)
            }
            417 -> {
                db.insertOrThrow("multi_series", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.MultiSeries.contentUri, id)
            }
            418 -> {
                db.insertOrThrow("dashboard_so_status", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.DashboardSoStatus.contentUri, id)
            }
            419 -> {
                db.insertOrThrow("dashboard_package_details", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.DashboardPackageDetails.contentUri, id)
            }
            420 -> {
                db.insertOrThrow("dashboard_po_status", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.DashboardPoStatus.contentUri, id)
            }
            421 -> {
                db.insertOrThrow("dashboard_product_details", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.DashboardProductDetails.contentUri, id)
            }
            422 -> {
                db.insertOrThrow("item_groups", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.ItemGroups.contentUri, id)
            }
            423 -> {
                db.insertOrThrow("composite_items", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.CompositeItems.contentUri, id)
            }
            424 -> {
                db.insertOrThrow("composite_items_search", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.CompositeItemsSearch.contentUri, id)
            }
            425 -> {
                db.insertOrThrow("inventory_adjustments", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.InventoryAdjustments.contentUri, id)
            }
            426 -> {
                db.insertOrThrow("inventory_adjustments_search", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.InventoryAdjustmentsSearch.contentUri, id)
            }
            427 -> {
                db.insertOrThrow("transfer_orders", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.TransferOrders.contentUri, id)
            }
            428 -> {
                db.insertOrThrow("transfer_orders_search", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.TransferOrdersSearch.contentUri, id)
            }
            435 -> {
                db.insertOrThrow("packages", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.Packages.contentUri, id)
            }
            436 -> {
                db.insertOrThrow("packages_search", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.PackagesSearch.contentUri, id)
            }
            437 -> {
                db.insertOrThrow("tracking_carriers", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.TrackingCarriers.contentUri, id)
            }
            438 -> {
                db.insertOrThrow("package_details", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.PackagesDetail.contentUri, id)
            }
            439 -> {
                db.insertOrThrow("picklist", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.Picklist.contentUri, id)
            }
            440 -> {
                db.insertOrThrow("picklist_search", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.PicklistSearch.contentUri, id)
            }
            441 -> {
                db.insertOrThrow("sales_returns", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.SalesReturns.contentUri, id)
            }
            442 -> {
                db.insertOrThrow("sales_returns_search", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.SalesReturnsSearch.contentUri, id)
            }
            443 -> {
                db.insertOrThrow("date_format_field_separator", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.DfFieldSeparator.contentUri, id)
            }
            444 -> {
                db.insertOrThrow("date_formats", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.DateFormat2.contentUri, id)
            }
            445 -> {
                db.insertOrThrow("refund_modes", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.RefundMode.contentUri, id)
            }
            446 -> {
                db.insertOrThrow("refund_accounts", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.RefundAccounts.contentUri, id)
            }
            447 -> {
                db.insertOrThrow("customer_associated_transaction_list", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.CustomerAssociatedList.contentUri, id)
            }
            448 -> {
                db.insertOrThrow("tax_regime", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.TaxRegime.contentUri, id)
            }
            449 -> {
                // From 449 on the branches mix insert and insertOrThrow; this one uses insert, so
                // SQLite rejecting the row does not stop the method from returning the URI below.
                db.insert("cfdi_requirement_and_usage", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.CfdiReferenceType.contentUri, id)
            }
            450 -> {
                db.insert("contact_business_type", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.ContactBusinessType2.contentUri, id)
            }
            451 -> {
                db.insert("tax_factor", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.TaxFactor.contentUri, id)
            }
            452 -> {
                db.insert("payment_methods", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.PaymentMethods2.contentUri, id)
            }
            453 -> {
                // payment_forms uses insertOrThrow among neighbours that use insert, so a rejected
                // row here raises SQLException to the caller and, inside applyBatch, rolls the
                // whole batch back.
                db.insertOrThrow("payment_forms", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.PaymentForm2.contentUri, id)
            }
            454 -> {
                db.insert("tax_specific_types", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.TaxSpecificTypes.contentUri, id)
            }
            455 -> {
                db.insertOrThrow("offset_accounts", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.OffsetAccounts.contentUri, id)
            }
            456 -> {
                db.insert("sales_receipt", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.SalesReceipt.contentUri, id)
            }
            457 -> {
                db.insert("sales_receipt_search", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.SalesReceiptSearch.contentUri, id)
            }
            458 -> {
                db.insert("sales_tax_rule", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.SalesTaxRule.contentUri, id)
            }
            459 -> {
                db.insert("purchase_tax_rule", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.PurchaseTaxRule.contentUri, id)
            }
            460 -> {
                db.insert("vendor_associated_transactions", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.VendorAssociatedList.contentUri, id)
            }
            461 -> {
                db.insert("comments_and_history", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.CommentsAndHistory.contentUri, id)
            }
            462 -> {
                db.insert("items_associated_list", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.ItemTransactions.contentUri, id)
            }
            463 -> {
                // vat_tracking_accounts, like the input and output tables at 505 and 506, uses
                // insertOrThrow, so a rejected row propagates out of insert.
                db.insertOrThrow("vat_tracking_accounts", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.TrackVatAccounts.contentUri, id)
            }
            464 -> {
                db.insertOrThrow("subscription", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.Subscriptions.contentUri, id)
            }
            465 -> {
                db.insertOrThrow("subscription_search", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.SubscriptionsSearch.contentUri, id)
            }
            466 -> {
                db.insertOrThrow("product", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.Products.contentUri, id)
            }
            467 -> {
                db.insert("purchase_receives", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.PurchaseReceives.contentUri, id)
            }
            468 -> {
                db.insert("purchase_receives_search", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.PurchaseReceivesSearch.contentUri, id)
            }
            469 -> {
                db.insert("custom_buttons", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.CustomButtons.contentUri, id)
            }
            470 -> {
                db.insert("custom_buttons_function_params", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.CbFunctionDetails.contentUri, id)
            }
            471 -> {
                db.insert("user_roles", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.UserRoles.contentUri, id)
            }
            472 -> {
                db.insert("inventory_counting", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.InventoryCounting.contentUri, id)
            }
            473 -> {
                db.insert("inventory_count_items", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.InventoryCountItems.contentUri, id)
            }
            474 -> {
                db.insert("inventory_count_batches", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.InventoryCountBatches.contentUri, id)
            }
            475 -> {
                db.insert("item_category", null, values)
                val id = values.getAsString("_id")
                // item_category rows get their URI from RetailContract.CategoryPath, not from
                // Category2, which serves the category table of 122.
                return Uri.withAppendedPath(RetailContract.CategoryPath.contentUri, id)
            }
            476 -> {
                db.insert("inventory_count_items_details", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.InventoryCountItemsDetails.contentUri, id)
            }
            477 -> {
                db.insert("inventory_count_details_batches", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.InventoryCountDetailsBatches.contentUri, id)
            }
            478 -> {
                db.insertOrThrow("shipment", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.Shipment.contentUri, id)
            }
            479 -> {
                db.insertOrThrow("shipment_search", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.ShipmentSearch.contentUri, id)
            }
            480 -> {
                db.insertOrThrow("units_conversions", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.UnitsConversions.contentUri, id)
            }
            481 -> {
                db.insert("announcements", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.Announcements2.contentUri, id)
            }
            482 -> {
                db.insertOrThrow("report_permissions", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.ReportPermissions.contentUri, id)
            }
            483 -> {
                db.insert("date_templates", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.DateTemplates.contentUri, id)
            }
            484 -> {
                db.insert("whatsapp_permission", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.WhatsappModulePermission.contentUri, id)
            }
            485 -> {
                db.insertOrThrow("tds_group_autocomplete_details", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.AssociatedTdsTaxAutocomplete.contentUri, id)
            }
            486 -> {
                db.insertOrThrow("tds_tax_autocomplete_details", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.TdsTaxesAutocomplete.contentUri, id)
            }
            487 -> {
                db.insertOrThrow("custom_modules", null, values)
                val id = values.getAsString("_id")
                // custom_modules rows get their URI from RetailContract.CalvoTo; trace this table
                // by code 487.
                return Uri.withAppendedPath(RetailContract.CalvoTo.contentUri, id)
            }
            488 -> {
                db.insertOrThrow("custom_module_record_list", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.CustomModuleRecordList.contentUri, id)
            }
            489 -> {
                db.insertOrThrow("custom_module_record_list_search", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.CustomModuleRecordListSearch.contentUri, id)
            }
            490 -> {
                db.insertOrThrow("table_custom_field_line_items", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.TableCustomFieldLineItems.contentUri, id)
            }
            491 -> {
                db.insertOrThrow("temp_table_custom_field_line_items", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.TempTableCustomFieldLineItems.contentUri, id)
            }
            492 -> {
                db.insertOrThrow("putaways", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.Putaways.contentUri, id)
            }
            493 -> {
                db.insertOrThrow("moveorders", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.MoveOrders.contentUri, id)
            }
            494 -> {
                db.insert("item_classification_codes", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.ItemClassificationCodes.contentUri, id)
            }
            495 -> {
                db.insert("package_unit_codes", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.PackageNamesCodes.contentUri, id)
            }
            496 -> {
                db.insert("tax_override_details", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.TaxOverride.contentUri, id)
            }
            497 -> {
                db.insertOrThrow("count_storage_details", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.CountStorageDetails.contentUri, id)
            }
            498 -> {
                db.insert("temp_inventory_count_items", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.TempInventoryCountItems.contentUri, id)
            }
            499 -> {
                db.insert("temp_inventory_count_batches", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.TempInventoryCountBatches.contentUri, id)
            }
            500 -> {
                db.insertOrThrow("pms_associated_bill", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.PmsAssociatedBills.contentUri, id)
            }
            502 -> {
                db.insert("revenue_recognition_rules", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.RevenueRecognitionRules.contentUri, id)
            }
            503 -> {
                db.insert("inventory_count_item_with_bins", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.InventoryCountItemWithBin.contentUri, id)
            }
            504 -> {
                db.insert("inventory_count_item_with_bins_batches", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.InventoryCountItemWithBinBatches.contentUri, id)
            }
            505 -> {
                db.insertOrThrow("vat_tracking_input_tax_accounts", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.TrackVatInputTaxAccounts.contentUri, id)
            }
            506 -> {
                db.insertOrThrow("vat_tracking_output_tax_accounts", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.TrackVatOutputTaxAccounts.contentUri, id)
            }
            507 -> {
                db.insert("picklist_items", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.PicklistItems.contentUri, id)
            }
            508 -> {
                db.insert("picklist_batches", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.PicklistBatches.contentUri, id)
            }
            509 -> {
                db.insertOrThrow("assembly", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.Assembly.contentUri, id)
            }
            510 -> {
                db.insertOrThrow("assembly_search", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.AssemblySearch.contentUri, id)
            }
            511 -> {
                db.insert("sites", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.Sites.contentUri, id)
            }
            512 -> {
                db.insert("reverse_charge_configuration", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.ReverseChargeMechanism.contentUri, id)
            }
            513 -> {
                db.insert("indirect_tds_list", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.IndirectTdsList.contentUri, id)
            }
            514 -> {
                db.insertOrThrow("intermediate_accounts", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.IntermediateAccount.contentUri, id)
            }
            515 -> {
                db.insertOrThrow("recurring_invoice_tax_exception", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.RecurringInvoiceTaxException.contentUri, id)
            }
            516 -> {
                db.insertOrThrow("customers_tax_exception", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.CustomersTaxException.contentUri, id)
            }
            517 -> {
                db.insertOrThrow("item_tax_exception", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.ItemsTaxException.contentUri, id)
            }
            518 -> {
                db.insertOrThrow("invoice_tax_exception", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.InvoiceTaxException.contentUri, id)
            }
            519 -> {
                db.insert("purchase_requests_list", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.PurchaseRequestsList.contentUri, id)
            }
            520 -> {
                db.insert("purchase_requests_list_search", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.PurchaseRequestsListSearch.contentUri, id)
            }
            521 -> {
                db.insert("purchase_requests_approval", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.PurchaseRequestsApproval.contentUri, id)
            }
            522 -> {
                db.insert("purchase_requests_approval_search", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.PurchaseRequestsApprovalSearch.contentUri, id)
            }
            523 -> {
                db.insertOrThrow("uploaded_bills", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.UploadedBills.contentUri, id)
            }
            524 -> {
                db.insert("retail_items", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.RetailItems.contentUri, id)
            }
            525 -> {
                db.insert("retail_invoice_settings", null, values)
                val id = values.getAsString("_id")
                // retail_invoice_settings rows get their URI from RetailContract.VellaTorSettings;
                // trace this table by code 525.
                return Uri.withAppendedPath(RetailContract.VellaTorSettings.contentUri, id)
            }
            526 -> {
                db.insert("retail_customer", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.RetailCustomer2.contentUri, id)
            }
            527 -> {
                db.insert("inventory_serial", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.InventorySerial.contentUri, id)
            }
            528 -> {
                db.insert("inventory_batch", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.InventoryBatch.contentUri, id)
            }
            529 -> {
                db.insert("payment_tenders", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.RetailPaymentTender.contentUri, id)
            }
            530 -> {
                db.insert("retail_denomination", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.RetailDenomination.contentUri, id)
            }
            531 -> {
                db.insert("retail_contact_person", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.RetailContactPerson.contentUri, id)
            }
            532 -> {
                db.insert("cash_transactions", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.CashTransactions.contentUri, id)
            }
            533 -> {
                db.insert("embedded_barcode_prefixes", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.EmbeddedBarcodePrefixes.contentUri, id)
            }
            534 -> {
                db.insert("cash_transaction_reasons", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.CashTransactionReasons.contentUri, id)
            }
            535 -> {
                db.insertOrThrow("supported_tax_registration", null, values)
                // Returns the collection content URI with no id appended, so the caller cannot
                // read the new row's _id from the result; the row itself is still written by
                // insertOrThrow.
                return RetailContract.SupportedTaxRegistration.contentUri
            }
            536 -> {
                db.insertOrThrow("receipt_inbox", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.ReceiptInbox.contentUri, id)
            }
            537 -> {
                db.insert("item_classification_code_values", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.ItemClassificationCodeValues.contentUri, id)
            }
            538 -> {
                db.insert("entity_list_columns", null, values)
                val id = values.getAsString("_id")
                return Uri.withAppendedPath(RetailContract.EntityListColumns.contentUri, id)
            }
            539 -> {
                db.insert("entity_list_customized_columns", null, values)
                val id = values.getAsString("_id")
                // The last branch; an unlisted code, including an item code not named in any
                // branch, ends in the else branch.
                return Uri.withAppendedPath(RetailContract.EntityListCustomizedColumns.contentUri, id)
            }
            else -> throw UnsupportedOperationException("Unknown uri: $uri")
        }
    }

    /**
     * Reads rows for the matched code and returns the cursor as SQLite gives it; the caller owns
     * the cursor and must close it.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? {
        if (debugLogging) {
            Objects.toString(uri)
            Arrays.toString(projection)
        }
        // Reads use readableDatabase, while the writing methods use writableDatabase.
        val db = dbHelper.readableDatabase
        // An unregistered URI yields -1 here and throws in the else branch before any SQL runs.
        val match = uriMatcher.match(uri)
        // query keeps its own switch instead of calling buildQueryForUri; the two must carry the
        // same code-to-table pairs, or a URI reads one table and updates or deletes another, or
        // works in only one of the methods.
        val builder = SelectionBuilder()

        when (match) {

            100 -> {
                builder.table = "organization"
            }
            101 -> {
                val contentUri = RetailContract.Organization.contentUri
                val itemId = uri.pathSegments[1]
                builder.table = "organization"
                // Organization rows are read by companyID, matching the item branch that update
                // and delete use.
                builder.where("companyID=?", *arrayOf(itemId))
            }
            104 -> {
                builder.table = "pagecontext"
            }
            107 -> {
                builder.table = "expense"
            }
            113 -> {
                builder.table = "currency"
            }
            114 -> {
                val contentUri = RetailContract.Currency2.contentUri
                val uuid = uri.pathSegments[1]
                builder.table = "currency"
                // The id is bound as an argument, so .../currency/7 reads only rows whose _id
                // equals '7'.
                builder.where("_id=?", *arrayOf(uuid))
            }
            115 -> {
                builder.table = "tax"
            }
            117 -> {
                builder.table = "paymentgateways"
            }
            119 -> {
                builder.table = "paymentterms"
            }
            121 -> {
                builder.table = "transaction_settings"
            }
            122 -> {
                builder.table = "category"
            }
            123 -> {
                val contentUri = RetailContract.Category2.contentUri
                val uuid = uri.pathSegments[1]
                builder.table = "category"
                builder.where("_id=?", *arrayOf(uuid))
            }
            128 -> {
                builder.table = "expense_search"
            }
            138 -> {
                builder.table = "customer_custom_fields"
            }
            139 -> {
                builder.table = "paid_through_accounts"
            }
            140 -> {
                val contentUri = RetailContract.PaidThroughAccount.contentUri
                val itemId = uri.pathSegments[1]
                builder.table = "paid_through_accounts"
                builder.where("_id=?", *arrayOf(itemId))
            }
            151 -> {
                builder.table = "sales_person"
            }
            152 -> {
                val contentUri = RetailContract.SalesPerson2.contentUri
                val itemId = uri.pathSegments[1]
                builder.table = "sales_person"
                builder.where("_id=?", *arrayOf(itemId))
            }
            163 -> {
                builder.table = "inv_custom_fields"
            }
            165 -> {
                builder.table = "tax_authorities"
            }
            167 -> {
                builder.table = "tax_exemption"
            }
            168 -> {
                val contentUri = RetailContract.TaxExemption2.contentUri
                val itemId = uri.pathSegments[1]
                builder.table = "tax_exemption"
                builder.where("_id=?", *arrayOf(itemId))
            }
            169 -> {
                builder.table = "price_books"
            }
            170 -> {
                val contentUri = RetailContract.PriceBooks.contentUri
                val itemId = uri.pathSegments[1]
                builder.table = "price_books"
                builder.where("_id=?", *arrayOf(itemId))
            }
            171 -> {
                builder.table = "user"
            }
            175 -> {
                builder.table = "avatax_tax_codes"
            }
            177 -> {
                builder.table = "avatax_use_codes"
            }
            178 -> {
                val contentUri = RetailContract.AvataxUseCode.contentUri
                val itemId = uri.pathSegments[1]
                builder.table = "avatax_use_codes"
                builder.where("_id=?", *arrayOf(itemId))
            }
            189 -> {
                builder.table = "bank_transactions"
            }
            190 -> {
                val contentUri = RetailContract.BankTransactions.contentUri
                val itemId = uri.pathSegments[1]
                builder.table = "bank_transactions"
                builder.where("_id=?", *arrayOf(itemId))
            }
            191 -> {
                builder.table = "bank_transactions_filter"
            }
            192 -> {
                val contentUri = RetailContract.BankTransactionsFilter.contentUri
                val itemId = uri.pathSegments[1]
                builder.table = "bank_transactions_filter"
                builder.where("_id=?", *arrayOf(itemId))
            }
            199 -> {
                builder.table = "push_notifications"
            }
            201 -> {
                builder.table = "soprefs"
            }
            203 -> {
                builder.table = "mileagerates"
            }
            204 -> {
                val contentUri = RetailContract.MileageRates.contentUri
                val uuid = uri.pathSegments[1]
                builder.table = "mileagerates"
                builder.where("_id=?", *arrayOf(uuid))
            }
            207 -> {
                builder.table = "delivery_method"
            }
            209 -> {
                builder.table = "datatype_custom_fields"
            }
            210 -> {
                val contentUri = RetailContract.DatatypeCustomFields.contentUri
                val uuid = uri.pathSegments[1]
                builder.table = "datatype_custom_fields"
                builder.where("_id=?", *arrayOf(uuid))
            }
            224 -> {
                builder.table = "languages"
            }
            232 -> {
                builder.table = "employees"
            }
            233 -> {
                val contentUri = RetailContract.Employees.contentUri
                val itemId = uri.pathSegments[1]
                builder.table = "employees"
                builder.where("_id=?", *arrayOf(itemId))
            }
            234 -> {
                builder.table = "tax_groups_details"
            }
            241 -> {
                builder.table = "search_history"
            }
            244 -> {
                builder.table = "inbox"
            }
            245 -> {
                builder.table = "inbox_search"
            }
            248 -> {
                builder.table = "all_files"
            }
            249 -> {
                val contentUri = RetailContract.AllFiles.contentUri
                val itemId = uri.pathSegments[1]
                builder.table = "all_files"
                builder.where("_id=?", *arrayOf(itemId))
            }
            250 -> {
                builder.table = "all_files_search"
            }
            252 -> {
                builder.table = "folders"
            }
            254 -> {
                builder.table = "folders_files"
            }
            263 -> {
                builder.table = "journal_accounts"
            }
            264 -> {
                val contentUri = RetailContract.JournalAccounts.contentUri
                val itemId = uri.pathSegments[1]
                builder.table = "journal_accounts"
                builder.where("_id=?", *arrayOf(itemId))
            }
            275 -> {
                builder.table = "dropdown_custom_field_values"
            }
            276 -> {
                val contentUri = RetailContract.DropdownCustomFieldValues.contentUri
                val itemId = uri.pathSegments[1]
                builder.table = "dropdown_custom_field_values"
                builder.where("_id=?", *arrayOf(itemId))
            }
            277 -> {
                builder.table = "states"
            }
            278 -> {
                val contentUri = RetailContract.States2.contentUri
                val itemId = uri.pathSegments[1]
                builder.table = "states"
                builder.where("_id=?", *arrayOf(itemId))
            }
            279 -> {
                builder.table = "merchant"
            }
            281 -> {
                builder.table = "user_permissions"
            }
            282 -> {
                val contentUri = RetailContract.UserPermissions.contentUri
                val itemId = uri.pathSegments[1]
                builder.table = "user_permissions"
                builder.where("_id=?", *arrayOf(itemId))
            }
            285 -> {
                builder.table = "entity_filters"
            }
            286 -> {
                val contentUri = RetailContract.EntityFilters2.contentUri
                val itemId = uri.pathSegments[1]
                builder.table = "entity_filters"
                builder.where("_id=?", *arrayOf(itemId))
            }
            293 -> {
                builder.table = "configure_units"
            }
            294 -> {
                val contentUri = RetailContract.ConfigureUnits.contentUri
                val itemId = uri.pathSegments[1]
                builder.table = "configure_units"
                builder.where("_id=?", *arrayOf(itemId))
            }
            295 -> {
                builder.table = "field_permissions"
            }
            296 -> {
                val contentUri = RetailContract.FieldPermissions.contentUri
                val itemId = uri.pathSegments[1]
                builder.table = "field_permissions"
                builder.where("_id=?", *arrayOf(itemId))
            }
            297 -> {
                builder.table = "reporting_tag_options"
            }
            298 -> {
                val contentUri = RetailContract.ReportingTagOptions.contentUri
                val itemId = uri.pathSegments[1]
                builder.table = "reporting_tag_options"
                builder.where("_id=?", *arrayOf(itemId))
            }
            299 -> {
                builder.table = "reporting_tags"
            }
            307 -> {
                builder.table = "contact_address"
            }
            309 -> {
                builder.table = "customer_associated_bill"
            }
            310 -> {
                val contentUri = RetailContract.AssociatedBills.contentUri
                val itemId = uri.pathSegments[1]
                builder.table = "customer_associated_bill"
                builder.where("_id=?", *arrayOf(itemId))
            }
            315 -> {
                builder.table = "tax_treatment"
            }
            316 -> {
                val contentUri = RetailContract.TaxTreatment2.contentUri
                val itemId = uri.pathSegments[1]
                builder.table = "tax_treatment"
                builder.where("_id=?", *arrayOf(itemId))
            }
            317 -> {
                builder.table = "gcc_emirates"
            }
            318 -> {
                val contentUri = RetailContract.GccEmirates.contentUri
                val uuid = uri.pathSegments[1]
                builder.table = "gcc_emirates"
                builder.where("_id=?", *arrayOf(uuid))
            }
            319 -> {
                // Reads from the table spelled countrues, the same spelling insert and
                // buildQueryForUri use.
                builder.table = "countrues"
            }
            320 -> {
                val contentUri = RetailContract.Countries.contentUri
                val itemId = uri.pathSegments[1]
                builder.table = "countrues"
                builder.where("_id=?", *arrayOf(itemId))
            }
            321 -> {
                builder.table = "multi_branch_gstn"
            }
            322 -> {
                val contentUri = RetailContract.MultiBranchGstn.contentUri
                val itemId = uri.pathSegments[1]
                builder.table = "multi_branch_gstn"
                builder.where("_id=?", *arrayOf(itemId))
            }
            323 -> {
                builder.table = "multi_branch_tax_setting"
            }
            324 -> {
                val contentUri = RetailContract.MultiBranchTaxSettings.contentUri
                val itemId = uri.pathSegments[1]
                builder.table = "multi_branch_tax_setting"
                builder.where("_id=?", *arrayOf(itemId))
            }
            325 -> {
                builder.table = "billed_unbilled_tasks"
            }
            326 -> {
                val contentUri = RetailContract.BilledAndUnbilledTasks.contentUri
                val itemId = uri.pathSegments[1]
                builder.table = "billed_unbilled_tasks"
                builder.where("_id=?", *arrayOf(itemId))
            }
            327 -> {
                builder.table = "vendor_credits"
            }
            328 -> {
                builder.table = "vendor_credits_search"
            }
            331 -> {
                builder.table = "customer_associated_expense"
            }
            332 -> {
                val contentUri = RetailContract.CustomerAssociatedExpense.contentUri
                val itemId = uri.pathSegments[1]
                builder.table = "customer_associated_expense"
                builder.where("_id=?", *arrayOf(itemId))
            }
            333 -> {
                builder.table = "e_way_bills"
            }
            334 -> {
                builder.table = "e_way_bills_status_filter"
            }
            341 -> {
                builder.table = "tds_taxes"
            }
            342 -> {
                builder.table = "tcs_taxes"
            }
            343 -> {
                builder.table = "branch_address"
            }
            345 -> {
                builder.table = "customers"
            }
            346 -> {
                builder.table = "customers_search"
            }
            347 -> {
                builder.table = "status"
            }
            348 -> {
                builder.table = "adjustment_reasons"
            }
            349 -> {
                builder.table = "vendors"
            }
            350 -> {
                builder.table = "vendors_search"
            }
            351 -> {
                builder.table = "estimate"
            }
            352 -> {
                builder.table = "estimate_search"
            }
            353 -> {
                builder.table = "sales_accounts"
            }
            354 -> {
                builder.table = "accounts"
            }
            355 -> {
                builder.table = "purchase_accounts"
            }
            356 -> {
                builder.table = "retainer_invoice"
            }
            357 -> {
                builder.table = "retainer_invoice_search"
            }
            358 -> {
                builder.table = "delivery_challan"
            }
            359 -> {
                builder.table = "delivery_challan_search"
            }
            360 -> {
                builder.table = "recurring_invoice"
            }
            361 -> {
                builder.table = "recurring_invoice_search"
            }
            362 -> {
                builder.table = "new_item"
            }
            363 -> {
                builder.table = "new_item_search"
            }
            364 -> {
                builder.table = "project"
            }
            365 -> {
                builder.table = "project_search"
            }
            366 -> {
                builder.table = "invoice"
            }
            367 -> {
                builder.table = "invoice_search"
            }
            368 -> {
                builder.table = "credit_note"
            }
            369 -> {
                builder.table = "credit_note_search"
            }
            370 -> {
                builder.table = "payment_received"
            }
            371 -> {
                builder.table = "payment_received_search"
            }
            372 -> {
                builder.table = "payments_made"
            }
            373 -> {
                builder.table = "payments_made_search"
            }
            374 -> {
                builder.table = "payment_links"
            }
            375 -> {
                builder.table = "payment_links_search"
            }
            376 -> {
                builder.table = "item_brand"
            }
            377 -> {
                builder.table = "item_manufacturer"
            }
            378 -> {
                builder.table = "warehouse"
            }
            379 -> {
                builder.table = "purchase_order"
            }
            380 -> {
                builder.table = "purchase_order_search"
            }
            381 -> {
                builder.table = "bills"
            }
            382 -> {
                builder.table = "bills_search"
            }
            384 -> {
                builder.table = "units"
            }
            385 -> {
                builder.table = "inventory_accounts"
            }
            386 -> {
                builder.table = "sales_order"
            }
            387 -> {
                builder.table = "sales_order_search"
            }
            388 -> {
                builder.table = "time_sheet"
            }
            389 -> {
                builder.table = "time_sheet_search"
            }
            390 -> {
                builder.table = "project_task_name"
            }
            391 -> {
                builder.table = "manual_journal"
            }
            392 -> {
                builder.table = "manual_journal_search"
            }
            393 -> {
                builder.table = "timezones"
            }
            395 -> {
                builder.table = "entity_fields"
            }
            396 -> {
                builder.table = "delivery_address"
            }
            397 -> {
                builder.table = "gst_reason"
            }
            398 -> {
                builder.table = "customer_project"
            }
            399 -> {
                builder.table = "challan_types"
            }
            400 -> {
                builder.table = "recurrence_frequency"
            }
            401 -> {
                builder.table = "reference_invoice_type"
            }
            402 -> {
                builder.table = "project_view_type"
            }
            403 -> {
                builder.table = "project_item_name"
            }
            404 -> {
                builder.table = "project_item_description"
            }
            405 -> {
                builder.table = "business_types"
            }
            406 -> {
                val contentUri = RetailContract.BusinessTypes.contentUri
                val itemId = uri.pathSegments[1]
                builder.table = "business_types"
                // business_types is the last item path that query narrows by _id.
                builder.where("_id=?", *arrayOf(itemId))
            }
            407 -> {
                builder.table = "industries"
            }
            409 -> {
                builder.table = "gcc_vat_implementation_dates"
            }
            410 -> {
                builder.table = "payment_mode"
            }
            411 -> {
                builder.table = "tax_accounts"
            }
            412 -> {
                builder.table = "deposit_accounts"
            }
            413 -> {
                builder.table = "entity_sort"
            }
            414 -> {
                builder.table = "expense_accounts"
            }
            415 -> {
                builder.table = "buyer_id_labels"
            }
            416 -> {
                builder.table = "transaction_type"
            }
            417 -> {
                builder.table = "multi_series"
            }
            418 -> {
                builder.table = "dashboard_so_status"
            }
            419 -> {
                builder.table = "dashboard_package_details"
            }
            420 -> {
                builder.table = "dashboard_po_status"
            }
            421 -> {
                builder.table = "dashboard_product_details"
            }
            422 -> {
                builder.table = "item_groups"
            }
            423 -> {
                builder.table = "composite_items"
            }
            424 -> {
                builder.table = "composite_items_search"
            }
            425 -> {
                builder.table = "inventory_adjustments"
            }
            426 -> {
                builder.table = "inventory_adjustments_search"
            }
            427 -> {
                builder.table = "transfer_orders"
            }
            428 -> {
                builder.table = "transfer_orders_search"
            }
            435 -> {
                builder.table = "packages"
            }
            436 -> {
                builder.table = "packages_search"
            }
            437 -> {
                builder.table = "tracking_carriers"
            }
            438 -> {
                builder.table = "package_details"
            }
            439 -> {
                builder.table = "picklist"
            }
            440 -> {
                builder.table = "picklist_search"
            }
            441 -> {
                builder.table = "sales_returns"
            }
            442 -> {
                builder.table = "sales_returns_search"
            }
            443 -> {
                builder.table = "date_format_field_separator"
            }
            444 -> {
                builder.table = "date_formats"
            }
            445 -> {
                builder.table = "refund_modes"
            }
            446 -> {
                builder.table = "refund_accounts"
            }
            447 -> {
                builder.table = "customer_associated_transaction_list"
            }
            448 -> {
                builder.table = "tax_regime"
            }
            449 -> {
                builder.table = "cfdi_requirement_and_usage"
            }
            450 -> {
                builder.table = "contact_business_type"
            }
            451 -> {
                builder.table = "tax_factor"
            }
            452 -> {
                builder.table = "payment_methods"
            }
            453 -> {
                builder.table = "payment_forms"
            }
            454 -> {
                builder.table = "tax_specific_types"
            }
            455 -> {
                builder.table = "offset_accounts"
            }
            456 -> {
                builder.table = "sales_receipt"
            }
            457 -> {
                builder.table = "sales_receipt_search"
            }
            458 -> {
                builder.table = "sales_tax_rule"
            }
            459 -> {
                builder.table = "purchase_tax_rule"
            }
            460 -> {
                builder.table = "vendor_associated_transactions"
            }
            461 -> {
                builder.table = "comments_and_history"
            }
            462 -> {
                builder.table = "items_associated_list"
            }
            463 -> {
                builder.table = "vat_tracking_accounts"
            }
            464 -> {
                builder.table = "subscription"
            }
            465 -> {
                builder.table = "subscription_search"
            }
            466 -> {
                builder.table = "product"
            }
            467 -> {
                builder.table = "purchase_receives"
            }
            468 -> {
                builder.table = "purchase_receives_search"
            }
            469 -> {
                builder.table = "custom_buttons"
            }
            470 -> {
                builder.table = "custom_buttons_function_params"
            }
            471 -> {
                builder.table = "user_roles"
            }
            472 -> {
                builder.table = "inventory_counting"
            }
            473 -> {
                builder.table = "inventory_count_items"
            }
            474 -> {
                builder.table = "inventory_count_batches"
            }
            475 -> {
                builder.table = "item_category"
            }
            476 -> {
                builder.table = "inventory_count_items_details"
            }
            477 -> {
                builder.table = "inventory_count_details_batches"
            }
            478 -> {
                builder.table = "shipment"
            }
            479 -> {
                builder.table = "shipment_search"
            }
            480 -> {
                builder.table = "units_conversions"
            }
            481 -> {
                builder.table = "announcements"
            }
            482 -> {
                builder.table = "report_permissions"
            }
            483 -> {
                builder.table = "date_templates"
            }
            484 -> {
                builder.table = "whatsapp_permission"
            }
            485 -> {
                builder.table = "tds_group_autocomplete_details"
            }
            486 -> {
                builder.table = "tds_tax_autocomplete_details"
            }
            487 -> {
                builder.table = "custom_modules"
            }
            488 -> {
                builder.table = "custom_module_record_list"
            }
            489 -> {
                builder.table = "custom_module_record_list_search"
            }
            490 -> {
                builder.table = "table_custom_field_line_items"
            }
            491 -> {
                builder.table = "temp_table_custom_field_line_items"
            }
            492 -> {
                builder.table = "putaways"
            }
            493 -> {
                builder.table = "moveorders"
            }
            494 -> {
                builder.table = "item_classification_codes"
            }
            495 -> {
                builder.table = "package_unit_codes"
            }
            496 -> {
                builder.table = "tax_override_details"
            }
            497 -> {
                builder.table = "count_storage_details"
            }
            498 -> {
                builder.table = "temp_inventory_count_items"
            }
            499 -> {
                builder.table = "temp_inventory_count_batches"
            }
            500 -> {
                builder.table = "pms_associated_bill"
            }
            502 -> {
                builder.table = "revenue_recognition_rules"
            }
            503 -> {
                builder.table = "inventory_count_item_with_bins"
            }
            504 -> {
                builder.table = "inventory_count_item_with_bins_batches"
            }
            505 -> {
                builder.table = "vat_tracking_input_tax_accounts"
            }
            506 -> {
                builder.table = "vat_tracking_output_tax_accounts"
            }
            507 -> {
                builder.table = "picklist_items"
            }
            508 -> {
                builder.table = "picklist_batches"
            }
            509 -> {
                builder.table = "assembly"
            }
            510 -> {
                builder.table = "assembly_search"
            }
            511 -> {
                builder.table = "sites"
            }
            512 -> {
                builder.table = "reverse_charge_configuration"
            }
            513 -> {
                builder.table = "indirect_tds_list"
            }
            514 -> {
                builder.table = "intermediate_accounts"
            }
            515 -> {
                builder.table = "recurring_invoice_tax_exception"
            }
            516 -> {
                builder.table = "customers_tax_exception"
            }
            517 -> {
                builder.table = "item_tax_exception"
            }
            518 -> {
                builder.table = "invoice_tax_exception"
            }
            519 -> {
                builder.table = "purchase_requests_list"
            }
            520 -> {
                builder.table = "purchase_requests_list_search"
            }
            521 -> {
                builder.table = "purchase_requests_approval"
            }
            522 -> {
                builder.table = "purchase_requests_approval_search"
            }
            523 -> {
                builder.table = "uploaded_bills"
            }
            524 -> {
                builder.table = "retail_items"
            }
            525 -> {
                builder.table = "retail_invoice_settings"
            }
            526 -> {
                builder.table = "retail_customer"
            }
            527 -> {
                builder.table = "inventory_serial"
            }
            528 -> {
                builder.table = "inventory_batch"
            }
            529 -> {
                builder.table = "payment_tenders"
            }
            530 -> {
                builder.table = "retail_denomination"
            }
            531 -> {
                builder.table = "retail_contact_person"
            }
            532 -> {
                builder.table = "cash_transactions"
            }
            533 -> {
                builder.table = "embedded_barcode_prefixes"
            }
            534 -> {
                builder.table = "cash_transaction_reasons"
            }
            535 -> {
                builder.table = "supported_tax_registration"
            }
            536 -> {
                builder.table = "receipt_inbox"
            }
            537 -> {
                builder.table = "item_classification_code_values"
            }
            538 -> {
                builder.table = "entity_list_columns"
            }
            539 -> {
                // The last table; any higher or unregistered code throws below.
                builder.table = "entity_list_customized_columns"
            }
            else -> throw UnsupportedOperationException("Unknown uri: $uri")
        }

        // The caller's selection joins the id clause set above, and a null selectionArgs becomes
        // an empty array for the spread.
        builder.where(selection, *(selectionArgs ?: emptyArray()))
        // table is nullable on SelectionBuilder; a missing one becomes IllegalStateException
        // instead of a null table name passed to SQLite.
        val table = builder.table ?: throw IllegalStateException("Table not specified")
        // Replace requested column names that have a mapped projection.
        if (projection != null) {
            // The loop writes into the caller's array, so the caller sees the replaced names in
            // its own projection after the call returns.
            for (i in projection.indices) {
                val mappedColumn = builder.projectionMap[projection[i]]
                // A name with no mapping keeps the text the caller gave. Example: with a mapping
                // only for total, the projection [_id, total] is sent with _id unchanged and total
                // replaced by its mapped text.
                if (mappedColumn != null) {
                    projection[i] = mappedColumn
                }
            }
        }

        // groupBy, having and limit are null, and sortOrder passes straight through; a null
        // sortOrder leaves row order to SQLite, and a null projection returns every column.
        return db.query(table, projection, builder.selection.toString(), builder.getSelectionArgs(), null, null, sortOrder, null)
    }

    /**
     * Changes the rows picked by the URI together with the caller's selection to the given values
     * and returns how many rows SQLite changed.
     */
    override fun update(uri: Uri, contentValues: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        // A null ContentValues throws IllegalArgumentException here; an empty one passes this
        // check, but SQLiteDatabase.update rejects it with IllegalArgumentException.
        val values = requireNotNull(contentValues)
        if (debugLogging) {
            Objects.toString(uri)
            values.toString()
        }
        val db = dbHelper.writableDatabase
        // buildQueryForUri supplies the table and, for an item URI, the id clause, so update and
        // delete share one mapping while query keeps its own.
        val builder = buildQueryForUri(uri)
        // Same handling as delete: the caller's clause is added after the id clause, and null args
        // become an empty array.
        builder.where(selection, *(selectionArgs ?: emptyArray()))
        val table = builder.table ?: throw IllegalStateException("Table not specified")
        // Returns the number of rows changed, or 0 when no row matched. Example: update on
        // .../states/9 with no caller selection starts from the rows whose _id is '9'.
        return db.update(table, values, builder.selection.toString(), builder.getSelectionArgs())
    }

}
