package com.zoho.invoice.provider

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper


import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate

/**
 * SQLiteOpenHelper compares 203 with the version stored in the file when the database is first
 * opened. A stored 0 leads to onCreate, a lower number leads to onUpgrade, and a higher one leads
 * to onDowngrade. The framework runs that callback inside one transaction and then writes 203 into
 * the file. Changing 203 is therefore what starts every migration in dropAllTables. The null
 * argument selects the default cursor factory.
 */
class ZInvoiceDatabaseHelper(context: Context) : SQLiteOpenHelper(context,
    DATABASE_NAME, null, 203
) {
    /**
     * Rebuilds the schema of an existing file in three phases. First it drops the cached tables
     * unconditionally with DROP TABLE IF EXISTS. Then it adds missing columns in place, with ALTER
     * TABLE ADD COLUMN, to the tables it keeps. Last it calls onCreate. Dropped tables lose their
     * rows and come back empty from the current CREATE statements. Kept tables keep their rows,
     * because CREATE TABLE IF NOT EXISTS leaves an existing table untouched. So any column added
     * in onCreate to a kept table also needs an isColumnMissing-guarded ALTER here. The database
     * must be writable.
     */
    fun dropAllTables(db: SQLiteDatabase) {
        // The four-to-a-list grouping is only layout. forEach hands each string to execSQL in list
        // order. IF EXISTS turns a table that is absent from the file into a no-op instead of an
        // error, so the same lists work on a file from any older version.
        listOf("DROP TABLE IF EXISTS organization", "DROP TABLE IF EXISTS pagecontext",
            "DROP TABLE IF EXISTS expense", "DROP TABLE IF EXISTS expense_search").forEach(db::execSQL)
        // Drop order does not matter here. None of the tables created in this class declares a
        // FOREIGN KEY, so no drop can fail because another table still refers to the one being
        // removed.
        listOf("DROP TABLE IF EXISTS category", "DROP TABLE IF EXISTS currency",
            "DROP TABLE IF EXISTS paymentgateways", "DROP TABLE IF EXISTS paymentterms").forEach(db::execSQL)
        // Dropping removes the rows along with the table. After a version change these tables
        // therefore start empty, and their contents must be written again before any query sees
        // data in them.
        listOf("DROP TABLE IF EXISTS customer_custom_fields", "DROP TABLE IF EXISTS paid_through_accounts",
            "DROP TABLE IF EXISTS merchant", "DROP TABLE IF EXISTS inv_custom_fields").forEach(db::execSQL)
        listOf("DROP TABLE IF EXISTS recurring_inv_custom_fields", "DROP TABLE IF EXISTS po_custom_fields",
            "DROP TABLE IF EXISTS est_custom_fields", "DROP TABLE IF EXISTS retainer_invoice_custom_fields").forEach(db::execSQL)
        // SQLite accepts user as an ordinary table name. The drop and the CREATE statement in
        // onCreate use it unquoted in the same way.
        listOf("DROP TABLE IF EXISTS tax_exemption", "DROP TABLE IF EXISTS tax_authorities",
            "DROP TABLE IF EXISTS supported_tax_registration", "DROP TABLE IF EXISTS user").forEach(db::execSQL)
        listOf("DROP TABLE IF EXISTS avatax_tax_codes", "DROP TABLE IF EXISTS avatax_use_codes",
            "DROP TABLE IF EXISTS bank", "DROP TABLE IF EXISTS bank_transactions").forEach(db::execSQL)
        // push_notifications is dropped with the rest. Its is_unread flags and stored messages are
        // therefore not carried across a version change.
        listOf("DROP TABLE IF EXISTS bank_transactions_filter", "DROP TABLE IF EXISTS push_notifications",
            "DROP TABLE IF EXISTS soprefs", "DROP TABLE IF EXISTS so_custom_fields").forEach(db::execSQL)
        listOf("DROP TABLE IF EXISTS mileagerates", "DROP TABLE IF EXISTS delivery_method",
            "DROP TABLE IF EXISTS languages", "DROP TABLE IF EXISTS employees").forEach(db::execSQL)
        // inbox, inbox_search, all_files, all_files_search, folders_files and uploaded_bills have
        // one identical column layout and key in onCreate. This method drops all of them, so a
        // change to that layout reaches every one of them on the next version change.
        listOf("DROP TABLE IF EXISTS search_history", "DROP TABLE IF EXISTS inbox",
            "DROP TABLE IF EXISTS inbox_search", "DROP TABLE IF EXISTS all_files").forEach(db::execSQL)
        listOf("DROP TABLE IF EXISTS all_files_search", "DROP TABLE IF EXISTS folders",
            "DROP TABLE IF EXISTS folders_files", "DROP TABLE IF EXISTS journal_accounts").forEach(db::execSQL)
        listOf("DROP TABLE IF EXISTS tax_treatment", "DROP TABLE IF EXISTS states",
            "DROP TABLE IF EXISTS gcc_emirates", "DROP TABLE IF EXISTS configure_units").forEach(db::execSQL)
        listOf("DROP TABLE IF EXISTS field_permissions", "DROP TABLE IF EXISTS reporting_tags",
            "DROP TABLE IF EXISTS reporting_tag_options", "DROP TABLE IF EXISTS contact_address").forEach(db::execSQL)
        // countrues must be spelled exactly as in its CREATE statement. If the names differed, the
        // old table would survive this drop, and its CREATE TABLE IF NOT EXISTS would then skip
        // any new columns.
        listOf("DROP TABLE IF EXISTS customer_associated_bill", "DROP TABLE IF EXISTS pms_associated_bill",
            "DROP TABLE IF EXISTS countrues", "DROP TABLE IF EXISTS billed_unbilled_tasks").forEach(db::execSQL)
        listOf("DROP TABLE IF EXISTS customer_associated_expense", "DROP TABLE IF EXISTS e_way_bills",
            "DROP TABLE IF EXISTS e_way_bills_status_filter", "DROP TABLE IF EXISTS tds_taxes").forEach(db::execSQL)
        // manual_journal and manual_journal_search have no _id column in onCreate. DROP TABLE
        // works by name only, so their different column layout does not affect this step.
        listOf("DROP TABLE IF EXISTS manual_journal", "DROP TABLE IF EXISTS manual_journal_search",
            "DROP TABLE IF EXISTS project", "DROP TABLE IF EXISTS project_search").forEach(db::execSQL)
        listOf("DROP TABLE IF EXISTS sales_accounts", "DROP TABLE IF EXISTS purchase_accounts",
            "DROP TABLE IF EXISTS inventory_accounts", "DROP TABLE IF EXISTS intermediate_accounts").forEach(db::execSQL)
        listOf("DROP TABLE IF EXISTS accounts", "DROP TABLE IF EXISTS item_manufacturer",
            "DROP TABLE IF EXISTS item_brand", "DROP TABLE IF EXISTS new_item").forEach(db::execSQL)
        // Each entity table and its _search twin appear together in these lists. Both are
        // recreated from the same column text in onCreate and come back with matching layouts.
        listOf("DROP TABLE IF EXISTS new_item_search", "DROP TABLE IF EXISTS customers",
            "DROP TABLE IF EXISTS customers_search", "DROP TABLE IF EXISTS status").forEach(db::execSQL)
        listOf("DROP TABLE IF EXISTS adjustment_reasons", "DROP TABLE IF EXISTS vendors",
            "DROP TABLE IF EXISTS vendors_search", "DROP TABLE IF EXISTS estimate").forEach(db::execSQL)
        listOf("DROP TABLE IF EXISTS estimate_search", "DROP TABLE IF EXISTS subscription",
            "DROP TABLE IF EXISTS subscription_search", "DROP TABLE IF EXISTS retainer_invoice").forEach(db::execSQL)
        listOf("DROP TABLE IF EXISTS retainer_invoice_search", "DROP TABLE IF EXISTS delivery_challan",
            "DROP TABLE IF EXISTS delivery_challan_search", "DROP TABLE IF EXISTS recurring_invoice").forEach(db::execSQL)
        // The *_tax_exception tables copy the columns of recurring_invoice, customers, new_item
        // and invoice in onCreate. They are dropped in the same pass as those base tables, so both
        // sides are rebuilt from the current definitions together.
        listOf("DROP TABLE IF EXISTS recurring_invoice_search",
            "DROP TABLE IF EXISTS recurring_invoice_tax_exception", "DROP TABLE IF EXISTS customers_tax_exception",
            "DROP TABLE IF EXISTS item_tax_exception").forEach(db::execSQL)
        // invoice, invoice_search and invoice_tax_exception are all built from invoiceColumns.
        // Dropping all three here means a change to that helper reaches every one of them after
        // the next version change.
        listOf("DROP TABLE IF EXISTS invoice", "DROP TABLE IF EXISTS invoice_search",
            "DROP TABLE IF EXISTS invoice_tax_exception", "DROP TABLE IF EXISTS credit_note").forEach(db::execSQL)
        listOf("DROP TABLE IF EXISTS credit_note_search", "DROP TABLE IF EXISTS payment_received",
            "DROP TABLE IF EXISTS payment_received_search", "DROP TABLE IF EXISTS payments_made").forEach(db::execSQL)
        listOf("DROP TABLE IF EXISTS payments_made_search", "DROP TABLE IF EXISTS payment_links",
            "DROP TABLE IF EXISTS payment_links_search", "DROP TABLE IF EXISTS warehouse").forEach(db::execSQL)
        listOf("DROP TABLE IF EXISTS purchase_order", "DROP TABLE IF EXISTS purchase_order_search",
            "DROP TABLE IF EXISTS bills", "DROP TABLE IF EXISTS bills_search").forEach(db::execSQL)
        listOf("DROP TABLE IF EXISTS sales_order", "DROP TABLE IF EXISTS sales_order_search",
            "DROP TABLE IF EXISTS vendor_credits", "DROP TABLE IF EXISTS vendor_credits_search").forEach(db::execSQL)
        listOf("DROP TABLE IF EXISTS multi_branch_gstn", "DROP TABLE IF EXISTS timezones",
            "DROP TABLE IF EXISTS business_types", "DROP TABLE IF EXISTS industries").forEach(db::execSQL)
        // time_sheet and time_sheet_search are dropped together. Any rows describing a timer in
        // progress, such as is_paused or timer_started_at values, are discarded with the rest of
        // the table.
        listOf("DROP TABLE IF EXISTS time_sheet", "DROP TABLE IF EXISTS time_sheet_search",
            "DROP TABLE IF EXISTS project_task_name", "DROP TABLE IF EXISTS entity_fields").forEach(db::execSQL)
        listOf("DROP TABLE IF EXISTS delivery_address", "DROP TABLE IF EXISTS gst_reason",
            "DROP TABLE IF EXISTS customer_project", "DROP TABLE IF EXISTS challan_types").forEach(db::execSQL)
        listOf("DROP TABLE IF EXISTS tcs_taxes", "DROP TABLE IF EXISTS recurrence_frequency",
            "DROP TABLE IF EXISTS reference_invoice_type", "DROP TABLE IF EXISTS project_view_type").forEach(db::execSQL)
        listOf("DROP TABLE IF EXISTS project_item_name", "DROP TABLE IF EXISTS project_item_description",
            "DROP TABLE IF EXISTS gcc_vat_implementation_dates", "DROP TABLE IF EXISTS payment_mode").forEach(db::execSQL)
        listOf("DROP TABLE IF EXISTS payment_forms", "DROP TABLE IF EXISTS tax_accounts",
            "DROP TABLE IF EXISTS deposit_accounts", "DROP TABLE IF EXISTS expense_accounts").forEach(db::execSQL)
        // multi_series is dropped, so after a version change its next_number and prefix values
        // exist only once they are written again.
        listOf("DROP TABLE IF EXISTS buyer_id_labels", "DROP TABLE IF EXISTS transaction_type",
            "DROP TABLE IF EXISTS multi_series", "DROP TABLE IF EXISTS dashboard_so_status").forEach(db::execSQL)
        listOf("DROP TABLE IF EXISTS dashboard_package_details", "DROP TABLE IF EXISTS dashboard_po_status",
            "DROP TABLE IF EXISTS dashboard_product_details", "DROP TABLE IF EXISTS item_groups").forEach(db::execSQL)
        listOf("DROP TABLE IF EXISTS composite_items", "DROP TABLE IF EXISTS composite_items_search",
            "DROP TABLE IF EXISTS inventory_adjustments", "DROP TABLE IF EXISTS inventory_adjustments_search").forEach(db::execSQL)
        listOf("DROP TABLE IF EXISTS assembly", "DROP TABLE IF EXISTS assembly_search",
            "DROP TABLE IF EXISTS transfer_orders", "DROP TABLE IF EXISTS transfer_orders_search").forEach(db::execSQL)
        listOf("DROP TABLE IF EXISTS packages", "DROP TABLE IF EXISTS packages_search",
            "DROP TABLE IF EXISTS tracking_carriers", "DROP TABLE IF EXISTS package_details").forEach(db::execSQL)
        listOf("DROP TABLE IF EXISTS picklist", "DROP TABLE IF EXISTS picklist_search",
            "DROP TABLE IF EXISTS sales_returns", "DROP TABLE IF EXISTS sales_returns_search").forEach(db::execSQL)
        listOf("DROP TABLE IF EXISTS date_format_field_separator", "DROP TABLE IF EXISTS date_formats",
            "DROP TABLE IF EXISTS customer_associated_transaction_list", "DROP TABLE IF EXISTS refund_modes").forEach(db::execSQL)
        listOf("DROP TABLE IF EXISTS refund_accounts", "DROP TABLE IF EXISTS tax_regime",
            "DROP TABLE IF EXISTS cfdi_requirement_and_usage", "DROP TABLE IF EXISTS contact_business_type").forEach(db::execSQL)
        // vendor_associated_transactions is built from transactionColumns plus its own columns.
        // Like the other transaction tables, it is rebuilt from that shared text after the drop.
        listOf("DROP TABLE IF EXISTS tax_factor", "DROP TABLE IF EXISTS payment_methods",
            "DROP TABLE IF EXISTS tax_specific_types", "DROP TABLE IF EXISTS vendor_associated_transactions").forEach(db::execSQL)
        listOf("DROP TABLE IF EXISTS offset_accounts", "DROP TABLE IF EXISTS sales_receipt",
            "DROP TABLE IF EXISTS sales_receipt_search", "DROP TABLE IF EXISTS vat_tracking_accounts").forEach(db::execSQL)
        listOf("DROP TABLE IF EXISTS vat_tracking_input_tax_accounts",
            "DROP TABLE IF EXISTS vat_tracking_output_tax_accounts", "DROP TABLE IF EXISTS sales_tax_rule",
            "DROP TABLE IF EXISTS purchase_tax_rule").forEach(db::execSQL)
        listOf("DROP TABLE IF EXISTS comments_and_history", "DROP TABLE IF EXISTS inventory_counting",
            "DROP TABLE IF EXISTS inventory_count_items", "DROP TABLE IF EXISTS inventory_count_batches").forEach(db::execSQL)
        listOf("DROP TABLE IF EXISTS item_category", "DROP TABLE IF EXISTS inventory_count_items_details",
            "DROP TABLE IF EXISTS inventory_count_details_batches", "DROP TABLE IF EXISTS items_associated_list").forEach(db::execSQL)
        listOf("DROP TABLE IF EXISTS purchase_receives", "DROP TABLE IF EXISTS purchase_receives_search",
            "DROP TABLE IF EXISTS user_roles", "DROP TABLE IF EXISTS product").forEach(db::execSQL)
        listOf("DROP TABLE IF EXISTS custom_buttons_function_params", "DROP TABLE IF EXISTS custom_buttons",
            "DROP TABLE IF EXISTS date_templates", "DROP TABLE IF EXISTS announcements").forEach(db::execSQL)
        listOf("DROP TABLE IF EXISTS shipment", "DROP TABLE IF EXISTS shipment_search",
            "DROP TABLE IF EXISTS whatsapp_permission", "DROP TABLE IF EXISTS tds_group_autocomplete_details").forEach(db::execSQL)
        listOf("DROP TABLE IF EXISTS tds_tax_autocomplete_details",
            "DROP TABLE IF EXISTS tax_override_details", "DROP TABLE IF EXISTS item_classification_codes",
            "DROP TABLE IF EXISTS item_classification_code_values").forEach(db::execSQL)
        listOf("DROP TABLE IF EXISTS package_unit_codes", "DROP TABLE IF EXISTS putaways",
            "DROP TABLE IF EXISTS moveorders", "DROP TABLE IF EXISTS custom_module_record_list").forEach(db::execSQL)
        // The temp_ tables are dropped with the rest. Any rows left in them when the version
        // changes are discarded, not merged into the recreated tables.
        listOf("DROP TABLE IF EXISTS custom_module_record_list_search",
            "DROP TABLE IF EXISTS table_custom_field_line_items",
            "DROP TABLE IF EXISTS temp_table_custom_field_line_items", "DROP TABLE IF EXISTS count_storage_details").forEach(db::execSQL)
        listOf("DROP TABLE IF EXISTS temp_inventory_count_items",
            "DROP TABLE IF EXISTS temp_inventory_count_batches", "DROP TABLE IF EXISTS picklist_items",
            "DROP TABLE IF EXISTS picklist_batches").forEach(db::execSQL)
        // The inventory count tables, including the with_bins and batch variants, are all dropped.
        // Partially counted data stored in them does not survive a schema change.
        listOf("DROP TABLE IF EXISTS revenue_recognition_rules",
            "DROP TABLE IF EXISTS inventory_count_item_with_bins",
            "DROP TABLE IF EXISTS inventory_count_item_with_bins_batches",
            "DROP TABLE IF EXISTS reverse_charge_configuration").forEach(db::execSQL)
        listOf("DROP TABLE IF EXISTS indirect_tds_list", "DROP TABLE IF EXISTS purchase_requests_list",
            "DROP TABLE IF EXISTS purchase_requests_list_search", "DROP TABLE IF EXISTS purchase_requests_approval").forEach(db::execSQL)
        listOf("DROP TABLE IF EXISTS purchase_requests_approval_search", "DROP TABLE IF EXISTS receipt_inbox",
            "DROP TABLE IF EXISTS uploaded_bills", "DROP TABLE IF EXISTS cash_transactions").forEach(db::execSQL)
        // This is the last unconditional drop. Everything after it either alters a kept table or
        // drops a table only when its stored schema fails a check.
        db.execSQL("DROP TABLE IF EXISTS cash_transaction_reasons")
        // The retail build migrates these tables in place; other builds drop them and recreate them
        if ("com.zoho.erp.retail" == "com.zoho.erp.retail") {
            // All in-place ALTERs for transaction_settings, datatype_custom_fields, price_books,
            // units and units_conversions share this one try block. The first statement that
            // throws skips every later one in the block. The catch only reports the error, and
            // onCreate still runs afterwards.
            try {
                // onCreate declares ph_replaced_prefix in transaction_settings, and this adds it
                // to a stored table that lacks it. The check comes first because SQLite rejects
                // ADD COLUMN for a name the table already has. That rejection would throw into the
                // catch and skip the remaining migrations.
                if (isColumnMissing(db, "transaction_settings", "ph_replaced_prefix")) {
                    db.execSQL("ALTER TABLE transaction_settings ADD COLUMN ph_replaced_prefix TEXT")
                }
                // Each pair is (table, column), and every column is added as TEXT. That matches
                // the type these columns have in onCreate's datatype_custom_fields, so an upgraded
                // table and a freshly created one end up with the same set of columns.
                val migrations = listOf(
                    Pair("datatype_custom_fields", "msl_value"),
                    Pair("datatype_custom_fields", "related_entity_formatted")
                )
                for ((table, column) in migrations) {
                    if (isColumnMissing(db, table, column)) {
                        // $table and $column come only from the literal pairs above, so the SQL
                        // text is fixed when the code is written. ALTER TABLE takes identifiers,
                        // and SQLite has no bound parameters for identifiers, so the names have to
                        // be built into the string.
                        val sql = "ALTER TABLE $table ADD COLUMN $column TEXT"
                        db.execSQL(sql)
                    }
                }
                // pricing_rule_field and pricing_rule_value_type are both TEXT in onCreate's
                // price_books, and these ALTERs add them with that same type.
                val priceBooksMigrations = listOf(
                    Pair("price_books", "pricing_rule_field"),
                    Pair("price_books", "pricing_rule_value_type")
                )
                // If price_books is absent from the file, isColumnMissing reports every column as
                // missing and the ALTER throws. Control then jumps to the catch, the later units
                // migrations in this try are skipped, and onCreate creates price_books with its
                // full column list.
                for ((table2, column2) in priceBooksMigrations) {
                    if (isColumnMissing(db, table2, column2)) {
                        db.execSQL("ALTER TABLE $table2 ADD COLUMN $column2 TEXT")
                    }
                }
                // units gets name and quantity_decimal_place, and units_conversions gets
                // quantity_decimal_place. All three are TEXT both here and in onCreate, so the
                // declared type is the same whichever path created the table.
                val retailUnitsMigrations = listOf(
                    Pair("units", "name"),
                    Pair("units", "quantity_decimal_place"),
                    Pair("units_conversions", "quantity_decimal_place")
                )
                for ((table3, column3) in retailUnitsMigrations) {
                    if (isColumnMissing(db, table3, column3)) {
                        db.execSQL("ALTER TABLE $table3 ADD COLUMN $column3 TEXT")
                    }
                }
            } catch (e: Exception) {
                // A failure here is reported, not rethrown. If it escaped, the framework would end
                // its transaction without marking it successful, the drops and the version number
                // would roll back, and the same callback would run again on the next open.
                // Catching it lets execution continue to onCreate, and 203 is stored.
                val appDelegate = BaseAppDelegate.instance
                // The report is sent only when a BaseAppDelegate instance exists and its
                // isAppticsEnabled flag is true. Otherwise the exception goes unrecorded and
                // execution simply moves on.
                if (appDelegate != null && appDelegate.isAppticsEnabled) {
                    AppticsNonFatals.recordNonFatalException(e, null)
                }
            }
        } else {
            listOf("DROP TABLE IF EXISTS tax", "DROP TABLE IF EXISTS sales_person",
                "DROP TABLE IF EXISTS price_books", "DROP TABLE IF EXISTS transaction_settings").forEach(db::execSQL)
            listOf("DROP TABLE IF EXISTS tax_groups_details",
                "DROP TABLE IF EXISTS dropdown_custom_field_values",
                "DROP TABLE IF EXISTS datatype_custom_fields", "DROP TABLE IF EXISTS units").forEach(db::execSQL)
            db.execSQL("DROP TABLE IF EXISTS units_conversions")
        }
        // dynamic_meta_collection is dropped outside both migration branches, so it is removed
        // whichever branch ran above.
        db.execSQL("DROP TABLE IF EXISTS dynamic_meta_collection")
        // This second try covers tables that can survive the drops: entity_filters,
        // report_permissions, user_permissions, branch_address, multi_branch_tax_setting and the
        // retail and payment tables. As in the first block, the first exception skips every
        // remaining step here, and the exception is only reported.
        try {
            db.rawQuery("PRAGMA table_info(entity_filters)", null).use { cursor ->
            while (cursor.moveToNext()) {
                // The name and type fields are always present in table_info output, so
                // getColumnIndex does not return -1 here. columnName is then reused to hold the
                // declared type.
                var columnName = cursor.getString(cursor.getColumnIndex("name"))
                // Only the entity column matters. The loop breaks as soon as that column is found,
                // whether or not its type triggers the drop.
                if (columnName.equals("entity")) {
                    columnName = cursor.getString(cursor.getColumnIndex("type"))
                    // onCreate declares entity as TEXT, so a stored entity column of type INT
                    // marks an older layout. Dropping the table lets onCreate recreate it and
                    // discards its rows. For example, entity declared INT drops the table, while
                    // entity declared TEXT keeps it with its rows. The comparison is an exact,
                    // case-sensitive match on the declared type string.
                    if (columnName.equals("INT")) {
                        db.execSQL("DROP TABLE IF EXISTS entity_filters")
                    }
                    break
                }
            }
            }
            // A report_permissions table without can_access is dropped and then recreated by
            // onCreate with can_access, not altered, so its rows are lost. When the table is
            // absent, isColumnMissing also returns true and the DROP IF EXISTS does nothing.
            if (isColumnMissing(db, "report_permissions", "can_access")) {
                db.execSQL("DROP TABLE IF EXISTS report_permissions")
            }
            // rounding_increment and tax_rounding_increment are both TEXT in onCreate's
            // retail_invoice_settings, and the ALTERs below use that type.
            val vellaTorSettingsColumns = listOf(
                "rounding_increment",
                "tax_rounding_increment"
            )
            for (column in vellaTorSettingsColumns) {
                if (!isColumnMissing(db, "retail_invoice_settings", "_id") &&
                    isColumnMissing(db, "retail_invoice_settings", column)) {
                    db.execSQL("ALTER TABLE retail_invoice_settings ADD COLUMN $column TEXT")
                }
            }
            // general_ledger_id and payment_mode_name are TEXT columns in onCreate's
            // payment_tenders, and each is added only when the stored table lacks it.
            val paymentTendersColumns = listOf(
                "general_ledger_id",
                "payment_mode_name"
            )
            // No existence probe comes before this loop. A missing payment_tenders table reports
            // every column as missing, so the ALTER that follows throws into the catch.
            for (column2 in paymentTendersColumns) {
                if (isColumnMissing(db, "payment_tenders", column2)) {
                    db.execSQL("ALTER TABLE payment_tenders ADD COLUMN $column2 TEXT")
                }
            }
            // These fifteen flags are also declared BOOLEAN in onCreate's user_permissions, in the
            // same order. Each is added only if the stored table lacks it. Existing rows get NULL
            // in each new column because the ALTER gives no DEFAULT.
            val userPermissionsColumns = listOf(
                "can_approve",
                "statement",
                "ewaybill_cancel",
                "ewaybill_generate",
                "can_push_einvoice",
                "can_cancel_einvoice",
                "can_edit_approved",
                "can_count",
                "email",
                "view_other_users_todo",
                "vendor_approval",
                "can_view_all_purchase_request",
                "can_approve_all_purchase_request",
                "can_close_purchase_request",
                "can_show_item_categories"
            )
            // ADD COLUMN appends at the end of the table. An upgraded user_permissions can
            // therefore hold these columns in different positions than a freshly created one, and
            // only lookups by column name see the same layout in both.
            for (column3 in userPermissionsColumns) {
                if (isColumnMissing(db, "user_permissions", column3)) {
                    db.execSQL("ALTER TABLE user_permissions ADD COLUMN $column3 BOOLEAN")
                }
            }
            // This list covers every branch_address column from onCreate except _id, companyID,
            // branch_id, state_code and state, which are not probed here. All the listed columns
            // are added as TEXT.
            val branchAddressColumns = listOf(
                "country",
                "street_address_1",
                "street_address_2",
                "city",
                "zip_code",
                "phone"
            )
            for (column4 in branchAddressColumns) {
                if (isColumnMissing(db, "branch_address", column4)) {
                    db.execSQL("ALTER TABLE branch_address ADD COLUMN $column4 TEXT")
                }
            }
            // tax_registeration_number keeps the spelling used in onCreate's
            // multi_branch_tax_setting. A different spelling here would not match the existing
            // column and would add a second, separate column instead.
            val multiBranchTaxColumns = listOf(
                "tax_registeration_number"
            )
            for (column5 in multiBranchTaxColumns) {
                if (isColumnMissing(db, "multi_branch_tax_setting", column5)) {
                    db.execSQL("ALTER TABLE multi_branch_tax_setting ADD COLUMN $column5 TEXT")
                }
            }
            // unit_id, unit_group_id and default_sales_unit_conversion_id are TEXT in onCreate's
            // retail_items. On an upgraded table, existing item rows hold NULL in them.
            val retailItemsColumns = listOf(
                "unit_id",
                "unit_group_id",
                "default_sales_unit_conversion_id"
            )
            for (column6 in retailItemsColumns) {
                if (isColumnMissing(db, "retail_items", column6)) {
                    db.execSQL("ALTER TABLE retail_items ADD COLUMN $column6 TEXT")
                }
            }
            // retail_customer declares these flags BOOLEAN in onCreate as well. SQLite gives the
            // type name BOOLEAN numeric affinity, so values stored in these columns are kept as
            // numbers where they can be.
            val retailCustomerColumns: List<String> = listOf(
                "is_email_enabled",
                "is_sms_enabled",
                "is_whatsapp_enabled"
            )
            for (column7 in retailCustomerColumns) {
                if (isColumnMissing(db, "retail_customer", column7)) {
                    db.execSQL("ALTER TABLE retail_customer ADD COLUMN $column7 BOOLEAN")
                }
            }
            // Each triple also carries the declared type, so one loop can serve two tables. All
            // five types are TEXT, matching onCreate's retail_items and inventory_batch.
            val miscColumns = listOf(
                Triple("retail_items", "price_preference", "TEXT"),
                Triple("inventory_batch", "batch_sales_rate", "TEXT"),
                Triple("inventory_batch", "batch_sales_rate_formatted", "TEXT"),
                Triple("inventory_batch", "batch_label_rate", "TEXT"),
                Triple("inventory_batch", "batch_label_rate_formatted", "TEXT")
            )
            // Worked example: a stored inventory_batch that has batch_sales_rate but none of the
            // other three batch columns gets three ALTERs. They add batch_sales_rate_formatted,
            // batch_label_rate and batch_label_rate_formatted, each as ALTER TABLE inventory_batch
            // ADD COLUMN <name> TEXT.
            for ((table4, column8, type) in miscColumns) {
                if (isColumnMissing(db, table4, column8)) {
                    db.execSQL("ALTER TABLE $table4 ADD COLUMN $column8 $type")
                }
            }
        } catch (e2: Exception) {
            // Reaching this catch ends the checks only for this open. onCreate still runs, and the
            // next version change starts the whole sequence again.
            val appDelegate = BaseAppDelegate.instance
            if (appDelegate != null && appDelegate.isAppticsEnabled) {
                AppticsNonFatals.recordNonFatalException(e2, null)
            }
        }
        // onCreate runs last so the dropped tables are absent when it runs and get recreated. Its
        // IF NOT EXISTS clauses leave the kept and altered tables, and their rows, unchanged. If
        // it ran before the drops, the drops would remove tables it had just created.
        onCreate(db)
    }

    /**
     * The framework calls this for a file at version 0, and dropAllTables calls it after its
     * drops. Every statement uses IF NOT EXISTS, so on a partly filled file only the absent tables
     * and indexes are created. Most tables end in a UNIQUE key with ON CONFLICT REPLACE: an insert
     * whose key matches a stored row deletes that row and inserts the new one, with a fresh _id,
     * instead of failing.
     */
    override fun onCreate(db: SQLiteDatabase) {
        // organization is keyed by companyID alone, and companyID is INTEGER here, while most
        // other tables declare it TEXT. For example, saving an organization whose companyID is
        // already stored replaces the earlier row rather than adding a second one.
        listOf("CREATE TABLE IF NOT EXISTS organization (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID INTEGER NOT NULL,name TEXT NOT NULL,role TEXT,isDefault TEXT,push_notifications_count INTEGER,joined_apps_list TEXT,is_scan_preference_enabled BOOLEAN,is_zbclient BOOLEAN,org_action TEXT,source INTEGER,version TEXT,country_code TEXT,UNIQUE (companyID) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS pagecontext (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,page INTEGER,per_page INTEGER,total_page TEXT,has_more_page BOOLEAN,module TEXT,entity_id TEXT,UNIQUE (companyID,module) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS configure_units (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,uqc_name TEXT,uqc_display_name TEXT)",
            "CREATE TABLE IF NOT EXISTS expense (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,expense_id TEXT NOT NULL,expense_status_formatted TEXT,expense_date TEXT,expensee_total TEXT,expense_category TEXT,has_attachment BOOLEAN,offset_value INTEGER,status TEXT,customer_name TEXT,vendor_name TEXT,UNIQUE (companyID,expense_id) ON CONFLICT REPLACE)").forEach(db::execSQL)
        // expense_search repeats expense's columns and key exactly. gcc_emirates and countrues are
        // unique on country_code alone, without companyID, so a country_code stored for one
        // company and then for another keeps only the later row.
        listOf("CREATE TABLE IF NOT EXISTS expense_search (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,expense_id TEXT NOT NULL,expense_status_formatted TEXT,expense_date TEXT,expensee_total TEXT,expense_category TEXT,has_attachment BOOLEAN,offset_value INTEGER,status TEXT,customer_name TEXT,vendor_name TEXT,UNIQUE (companyID,expense_id) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS tax_treatment (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,code INTEGER,value_formatted TEXT,value TEXT,is_allowed_for_sales BOOLEAN,is_allowed_for_purchase BOOLEAN,UNIQUE (companyID,code) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS gcc_emirates (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,country_code TEXT,emirate TEXT,is_emirate BOOLEAN,country TEXT,vat_effective_date TEXT,UNIQUE (country_code) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS countrues (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,country_code TEXT,country_id TEXT,search_text TEXT,country TEXT,mobile_code TEXT,UNIQUE (country_code) ON CONFLICT REPLACE)").forEach(db::execSQL)
        // tax stores tax_percent as TEXT and also tax_percent_value as DOUBLE. DOUBLE gives REAL
        // affinity, so only tax_percent_value sorts and compares as a number. currency's
        // is_base_currency is TEXT here, while many similar flags elsewhere are BOOLEAN.
        listOf("CREATE TABLE IF NOT EXISTS category (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,category_id TEXT NOT NULL,category_name TEXT,category_desc TEXT,category_status TEXT,category_createdtime TEXT,is_mileage BOOLEAN,UNIQUE (companyID,category_id) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS currency (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,cur_id TEXT NOT NULL,cur_name TEXT,cur_symbol TEXT,cur_format TEXT,cur_code TEXT,cur_decimal_place TEXT,is_base_currency TEXT,is_auto_exchange_rate_enabled BOOLEAN,UNIQUE (companyID,cur_id) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS tax (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,tax_id TEXT NOT NULL,tax_name TEXT,tax_percent TEXT,tax_percent_value DOUBLE,tax_type TEXT,tax_type_value TEXT,tax_authority_name TEXT,is_value_added BOOLEAN,tax_specific_type TEXT,tax_specification TEXT,country TEXT,is_deleted BOOLEAN,is_default_tax BOOLEAN,is_editable BOOLEAN,UNIQUE (companyID,tax_id) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS paymentgateways (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,gateway_name TEXT,gateway_name_formatted TEXT,additional_field1 TEXT,currency_id TEXT,is_default BOOLEAN,UNIQUE (companyID,gateway_name) ON CONFLICT REPLACE)").forEach(db::execSQL)
        // transaction_settings is unique per (companyID, entity), giving one settings row per
        // entity per company. Its ph_replaced_prefix column is also added by ALTER in
        // dropAllTables, so the two declarations need the same type. paid_through_accounts lists
        // _id fourth, and column order has no effect on its key.
        listOf("CREATE TABLE IF NOT EXISTS paymentterms (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,term_id TEXT,days TEXT,early_discount_days TEXT,early_discount_percentage TEXT,is_default BOOLEAN,label TEXT)",
            "CREATE TABLE IF NOT EXISTS transaction_settings (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,entity TEXT NOT NULL,is_autogenerate_number TEXT,notes TEXT,terms TEXT,is_adjustment_required BOOLEAN,is_sales_person_required BOOLEAN,is_discount_before_tax BOOLEAN,is_open_invoice_editable BOOLEAN,is_shipping_charge_required BOOLEAN,attach_expense_receipt_to_invoice BOOLEAN, adjustment_description TEXT,discount_type TEXT,prefix_string TEXT,ph_replaced_prefix TEXT,next_number TEXT,est_to_inv_convertion TEXT,is_partial_payment_allowed BOOLEAN,is_inclusive_tax BOOLEAN,sales_tax_type TEXT,tax_rounding_type TEXT,bill_mark_up_percent TEXT,is_auto_generate_retainer_invoice_number_enabled BOOLEAN,default_transaction_number_series_id TEXT,default_shipping_charge_sac_code TEXT,tax_override_preference TEXT,tax_on_discount_preference TEXT,tax_adjustment_preference TEXT,UNIQUE (companyID,entity) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS customer_custom_fields (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,index_value TEXT NOT NULL,label TEXT,UNIQUE (companyID,index_value) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS paid_through_accounts (currency_code TEXT NOT NULL,currency_id TEXT NOT NULL,account_code TEXT,_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,account_name TEXT,is_default BOOLEAN,account_id TEXT,account_type TEXT,is_primary_account BOOLEAN,UNIQUE (companyID,account_id) ON CONFLICT REPLACE)").forEach(db::execSQL)
        // The REPLACE in the UNIQUE clause applies only to key collisions. A NULL
        // salesperson_name, merchant_name or delivery_method still aborts the insert under
        // SQLite's default NOT NULL handling, because none of these columns has a default.
        listOf("CREATE TABLE IF NOT EXISTS sales_person (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,salesperson_id TEXT NOT NULL,salesperson_name TEXT NOT NULL,salesperson_email TEXT,is_active BOOLEAN ,UNIQUE (companyID,salesperson_id) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS merchant (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,merchant_id TEXT NOT NULL,merchant_name TEXT NOT NULL,gst_no TEXT,UNIQUE (companyID,merchant_id) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS delivery_method (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,delivery_method_id TEXT NOT NULL,delivery_method TEXT NOT NULL,UNIQUE (companyID,delivery_method_id) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS inv_custom_fields (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,index_value INTEGER,show_in_all_pdf BOOLEAN,label TEXT NOT NULL,UNIQUE (companyID,index_value) ON CONFLICT REPLACE)").forEach(db::execSQL)
        // price_books already includes pricing_rule_field and pricing_rule_value_type, the two
        // columns dropAllTables adds by ALTER, so fresh and upgraded tables match. Its NOT NULL
        // columns, such as price_book_type and status, reject inserts that leave them NULL.
        listOf("CREATE TABLE IF NOT EXISTS tax_exemption (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,exemption_id TEXT NOT NULL,exemption_code TEXT NOT NULL,description TEXT NOT NULL,type TEXT NOT NULL,type_formatted TEXT,UNIQUE (companyID,exemption_id) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS tax_authorities (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,authority_id TEXT NOT NULL,authority_name TEXT NOT NULL,description TEXT NOT NULL,UNIQUE (companyID,authority_id) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS supported_tax_registration (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,tax_reg_type TEXT NOT NULL,tax_reg_type_formatted TEXT,tax_authority_name TEXT,jurisdiction TEXT,tax_reg_num_label_is_supported BOOLEAN,tax_reg_num_label_field_name TEXT,tax_reg_num_label_ids TEXT,tax_reg_date_is_supported BOOLEAN,tax_reg_date_is_mandatory BOOLEAN,tax_reg_date_field_name TEXT,tax_reg_num_regex TEXT,tax_reg_num_description TEXT,tax_reg_num_is_mandatory BOOLEAN,tax_reg_num_field_name TEXT,UNIQUE (companyID,tax_reg_type) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS price_books (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,price_book_id TEXT NOT NULL,currency_code TEXT NOT NULL,currency_id TEXT NOT NULL,is_increase BOOLEAN ,name TEXT NOT NULL,percentage TEXT,price_book_type TEXT NOT NULL,status TEXT NOT NULL,sales_or_purchase_type TEXT,pricing_scheme TEXT,pricing_rule_field TEXT,pricing_rule_value_type TEXT,UNIQUE (companyID,price_book_id) ON CONFLICT REPLACE)").forEach(db::execSQL)
        // user has nine NOT NULL columns, from name through user_role_formatted. A row whose
        // mobile is NULL is rejected, while an empty string passes. bank_transactions is keyed by
        // transaction_id within a company, so each transaction id keeps one row.
        listOf("CREATE TABLE IF NOT EXISTS user (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,name TEXT NOT NULL,user_id TEXT NOT NULL,email TEXT NOT NULL,mobile TEXT NOT NULL,role_id TEXT NOT NULL,status TEXT NOT NULL,status_formatted TEXT NOT NULL,user_role TEXT NOT NULL,user_role_formatted TEXT NOT NULL,zuid TEXT,is_super_admin BOOLEAN,UNIQUE (companyID,user_id) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS avatax_tax_codes (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,tax_code_id TEXT NOT NULL,tax_code TEXT NOT NULL,UNIQUE (companyID,tax_code_id) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS avatax_use_codes (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,use_code_id TEXT NOT NULL,use_code TEXT NOT NULL,description TEXT NOT NULL,UNIQUE (companyID,use_code_id) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS bank_transactions (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,transaction_id TEXT NOT NULL,imported_transaction_id TEXT,account_id TEXT NOT NULL,account_type TEXT NOT NULL,date_formatted TEXT NOT NULL,date TEXT NOT NULL,reference_number TEXT,description TEXT,payee TEXT,transaction_type TEXT,transaction_type_formatted TEXT,status TEXT,status_formatted TEXT,amount TEXT,amount_formatted TEXT,is_debit BOOLEAN,offset_account_name TEXT,customer_id TEXT,currency_code TEXT,currency_id TEXT,price_precision TEXT,UNIQUE (companyID,transaction_id) ON CONFLICT REPLACE)").forEach(db::execSQL)
        // datatype_custom_fields declares msl_value and related_entity_formatted as TEXT, the same
        // form dropAllTables adds. table_custom_field_line_items repeats this column set and adds
        // line_item_index. mileagerates declares date as DATE, which SQLite treats with numeric
        // affinity.
        listOf("CREATE TABLE IF NOT EXISTS bank_transactions_filter (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,transaction_id TEXT NOT NULL,imported_transaction_id TEXT,account_id TEXT NOT NULL,date_formatted TEXT NOT NULL,date TEXT NOT NULL,reference_number TEXT,description TEXT,payee TEXT,transaction_type TEXT,transaction_type_formatted TEXT,status TEXT,status_formatted TEXT,amount TEXT,amount_formatted TEXT,is_debit BOOLEAN,offset_account_name TEXT,customer_id TEXT,currency_code TEXT,currency_id TEXT,price_precision TEXT,UNIQUE (companyID,transaction_id) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS push_notifications (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,notification_id TEXT NOT NULL,notification_type TEXT,message TEXT,entity_id TEXT NOT NULL,entity_type TEXT,ref_type TEXT,ref_id TEXT,date TEXT,date_formatted TEXT,is_unread BOOLEAN,banner_url TEXT,UNIQUE (companyID,notification_id) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS mileagerates (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,rate_id TEXT,date_formatted TEXT,date DATE,rate TEXT,rate_formatted TEXT,UNIQUE (companyID,rate_id) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS datatype_custom_fields (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,customfield_id TEXT,value TEXT,ms_value TEXT,msl_value TEXT,autocomplete_url TEXT,attachment_file_type TEXT,image_file_type TEXT,value_formatted TEXT,data_type TEXT,data_type_formatted TEXT,label TEXT,autonumber_prefix TEXT,autonumber_starting TEXT,autonumber_suffix TEXT,entity TEXT,is_mandatory BOOLEAN,is_base_currency_amount BOOLEAN,pii_type TEXT,show_in_all_pdf BOOLEAN,is_active BOOLEAN,status TEXT,index_value INTEGER,related_entity TEXT,related_entity_formatted TEXT,is_custom_field BOOLEAN,api_name TEXT,can_show_in_pdf BOOLEAN,can_disable BOOLEAN,can_mark_mandatory BOOLEAN,is_inherited_value BOOLEAN,default_value TEXT,rendering_type TEXT,display_param TEXT,entity_param_id TEXT,is_supported_lookup_field BOOLEAN,lookup_autocomplete_entity_constant INTEGER,lookup_field TEXT,UNIQUE (companyID,customfield_id) ON CONFLICT REPLACE)").forEach(db::execSQL)
        // search_history is unique on (search_text, module) without companyID. The same text in
        // the same module therefore keeps one row across companies, and the later companyID
        // replaces the earlier one. tax_groups_details stores one row per tax within a group, so a
        // group of three taxes occupies three rows.
        listOf("CREATE TABLE IF NOT EXISTS languages (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,id TEXT,value TEXT,UNIQUE (companyID,id) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS employees (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,id TEXT,name TEXT,email TEXT,UNIQUE (companyID,id) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS tax_groups_details (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,tax_group_id TEXT,tax_id TEXT,UNIQUE (companyID,tax_group_id,tax_id) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS search_history (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,search_text TEXT NOT NULL,last_modified_time TEXT,module TEXT,UNIQUE (search_text,module) ON CONFLICT REPLACE);").forEach(db::execSQL)
        // inbox, uploaded_bills, inbox_search and all_files share one column list and key with
        // all_files_search and folders_files. A change to one copy must be repeated in the others
        // for them to stay identical.
        listOf("CREATE TABLE IF NOT EXISTS inbox (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,document_id TEXT NOT NULL,scan_status TEXT,scan_status_formatted TEXT,file_name TEXT,file_type TEXT,uploaded_by TEXT,scanned_amount_formatted TEXT,scanned_amount TEXT,vendor_name TEXT,scanned_receipt_date_formatted TEXT,entity_number TEXT,file_size_formatted TEXT,createdtime TEXT,createdtime_formatted TEXT,offset_value INTEGER,preferred_entity TEXT,UNIQUE (companyID,document_id) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS uploaded_bills (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,document_id TEXT NOT NULL,scan_status TEXT,scan_status_formatted TEXT,file_name TEXT,file_type TEXT,uploaded_by TEXT,scanned_amount_formatted TEXT,scanned_amount TEXT,vendor_name TEXT,scanned_receipt_date_formatted TEXT,entity_number TEXT,file_size_formatted TEXT,createdtime TEXT,createdtime_formatted TEXT,offset_value INTEGER,preferred_entity TEXT,UNIQUE (companyID,document_id) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS inbox_search (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,document_id TEXT NOT NULL,scan_status TEXT,scan_status_formatted TEXT,file_name TEXT,file_type TEXT,uploaded_by TEXT,scanned_amount_formatted TEXT,scanned_amount TEXT,vendor_name TEXT,scanned_receipt_date_formatted TEXT,entity_number TEXT,file_size_formatted TEXT,createdtime TEXT,createdtime_formatted TEXT,offset_value INTEGER,preferred_entity TEXT,UNIQUE (companyID,document_id) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS all_files (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,document_id TEXT NOT NULL,scan_status TEXT,scan_status_formatted TEXT,file_name TEXT,file_type TEXT,uploaded_by TEXT,scanned_amount_formatted TEXT,scanned_amount TEXT,vendor_name TEXT,scanned_receipt_date_formatted TEXT,entity_number TEXT,file_size_formatted TEXT,createdtime TEXT,createdtime_formatted TEXT,offset_value INTEGER,preferred_entity TEXT,UNIQUE (companyID,document_id) ON CONFLICT REPLACE)").forEach(db::execSQL)
        // folders keeps folder_order as INTEGER, so ordering by it is numeric. journal_accounts
        // makes account_name and account_type_formatted NOT NULL, so rows missing either are
        // rejected.
        listOf("CREATE TABLE IF NOT EXISTS all_files_search (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,document_id TEXT NOT NULL,scan_status TEXT,scan_status_formatted TEXT,file_name TEXT,file_type TEXT,uploaded_by TEXT,scanned_amount_formatted TEXT,scanned_amount TEXT,vendor_name TEXT,scanned_receipt_date_formatted TEXT,entity_number TEXT,file_size_formatted TEXT,createdtime TEXT,createdtime_formatted TEXT,offset_value INTEGER,preferred_entity TEXT,UNIQUE (companyID,document_id) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS folders (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,folder_id TEXT,folder_name TEXT,document_count TEXT,folder_order INTEGER,UNIQUE (companyID,folder_id) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS folders_files (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,document_id TEXT NOT NULL,scan_status TEXT,scan_status_formatted TEXT,file_name TEXT,file_type TEXT,uploaded_by TEXT,scanned_amount_formatted TEXT,scanned_amount TEXT,vendor_name TEXT,scanned_receipt_date_formatted TEXT,entity_number TEXT,file_size_formatted TEXT,createdtime TEXT,createdtime_formatted TEXT,offset_value INTEGER,preferred_entity TEXT,UNIQUE (companyID,document_id) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS journal_accounts (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,account_id TEXT NOT NULL,account_name TEXT NOT NULL,account_tax_disability BOOLEAN,is_accounts_payable BOOLEAN,is_accounts_receivable BOOLEAN,account_type_formatted TEXT NOT NULL,UNIQUE (companyID,account_id) ON CONFLICT REPLACE)").forEach(db::execSQL)
        // dropdown_custom_field_values is unique on (companyID, customfield_id, name), so two
        // options with the same name in one field collapse into one row. user_permissions is not
        // in the drop lists and is upgraded through ALTERs. field_permissions has no UNIQUE key,
        // so the same row inserted twice is stored twice.
        listOf("CREATE TABLE IF NOT EXISTS dropdown_custom_field_values (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,customfield_id TEXT NOT NULL,order_number INTEGER,name TEXT,UNIQUE (companyID,customfield_id,name) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS states (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,id TEXT,text TEXT,country TEXT,UNIQUE (companyID,country,id) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS user_permissions (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,entity TEXT NOT NULL,full_access BOOLEAN,can_create BOOLEAN,can_edit BOOLEAN,can_view BOOLEAN,can_delete BOOLEAN,can_approve BOOLEAN,statement BOOLEAN,ewaybill_cancel BOOLEAN,ewaybill_generate BOOLEAN,can_push_einvoice BOOLEAN,can_cancel_einvoice BOOLEAN,can_edit_approved BOOLEAN,can_count BOOLEAN,email BOOLEAN,view_other_users_todo BOOLEAN,vendor_approval BOOLEAN,can_view_all_purchase_request BOOLEAN,can_approve_all_purchase_request BOOLEAN,can_close_purchase_request BOOLEAN,can_show_item_categories BOOLEAN,UNIQUE (companyID,entity) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS field_permissions (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,entity TEXT NOT NULL,permission TEXT NOT NULL,field TEXT NOT NULL)").forEach(db::execSQL)
        // entity_filters has no UNIQUE key and declares entity as TEXT. dropAllTables removes a
        // stored copy only when its entity column is declared INT, and otherwise its rows are
        // kept.
        db.execSQL("CREATE TABLE IF NOT EXISTS entity_filters (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,entity TEXT,is_default BOOLEAN,is_favorite BOOLEAN,is_created_by_me BOOLEAN,is_shared_with_me BOOLEAN,is_header_label BOOLEAN,customview_id TEXT,empty_msg TEXT,title TEXT,value TEXT,status TEXT,filter_key TEXT)")
        // reporting_tags is keyed by tag_id within a company. In reporting_tag_options the key is
        // tag_option_id alone within a company, so an option id stored again under a different
        // tag_id replaces the earlier row.
        db.execSQL("CREATE TABLE IF NOT EXISTS reporting_tags (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,tag_id TEXT NOT NULL,tag_name TEXT,is_active BOOLEAN,is_tag_mandatory BOOLEAN,UNIQUE (companyID,tag_id) ON CONFLICT REPLACE)")
        db.execSQL("CREATE TABLE IF NOT EXISTS reporting_tag_options (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,tag_option_id TEXT NOT NULL,tag_id TEXT NOT NULL,tag_option_name TEXT,is_active BOOLEAN,UNIQUE (companyID,tag_option_id) ON CONFLICT REPLACE)")
        // Both address tables come from one builder. Only contact_address gains the tax_info_id
        // column, because buildAddressTableSql tests for that exact name.
        db.execSQL(buildAddressTableSql("contact_address"))
        db.execSQL(buildAddressTableSql("delivery_address"))
        // customer_associated_bill has a customer_id column and pms_associated_bill does not.
        // Otherwise both are keyed by bill_id within a company, and SQLite ignores the space
        // before the closing parenthesis of the key.
        db.execSQL("CREATE TABLE IF NOT EXISTS customer_associated_bill (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,bill_id TEXT NOT NULL,bill_number TEXT,customer_id TEXT,vendor_name TEXT,total_formatted TEXT,date_formatted TEXT,billable_amount_formatted TEXT,UNIQUE (companyID,bill_id ) ON CONFLICT REPLACE)")
        db.execSQL("CREATE TABLE IF NOT EXISTS pms_associated_bill (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,bill_id TEXT NOT NULL,bill_number TEXT,vendor_name TEXT,total_formatted TEXT,date_formatted TEXT,billable_amount_formatted TEXT,UNIQUE (companyID,bill_id ) ON CONFLICT REPLACE)")
        // billed_unbilled_tasks allows a NULL companyID and has no UNIQUE key. Every insert adds a
        // row until the table is dropped on a version change.
        db.execSQL("CREATE TABLE IF NOT EXISTS billed_unbilled_tasks ( _id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT, task_name TEXT, task_time TEXT, task_date TEXT ) ")
        // multi_branch_gstn is keyed by branch_id within a company and is dropped on every version
        // change, so its location flags start empty after an upgrade.
        db.execSQL("CREATE TABLE IF NOT EXISTS multi_branch_gstn (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,branch_id TEXT NOT NULL,branch_name TEXT,is_einvoice_connected BOOLEAN,tax_settings_id TEXT,is_branch_active BOOLEAN,parent_location_id TEXT,is_permitted_location BOOLEAN,type TEXT,is_storage_location_enabled BOOLEAN,default_receiving_storage_id TEXT,is_user_default_location BOOLEAN,default_retail_pricebook_id TEXT,is_user_default_line_item_location BOOLEAN,UNIQUE (companyID,branch_id ) ON CONFLICT REPLACE)")
        // multi_branch_tax_setting is not dropped by dropAllTables. It survives version changes,
        // and tax_registeration_number is added there by ALTER when a stored copy lacks it.
        db.execSQL("CREATE TABLE IF NOT EXISTS multi_branch_tax_setting (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,tax_settings_id TEXT NOT NULL,is_sales_reverse_charge_enabled BOOLEAN,is_registered_for_composite_scheme BOOLEAN,tax_registeration_number TEXT,UNIQUE (companyID,tax_settings_id ) ON CONFLICT REPLACE)")
        // transactionColumns ends with a comma, so the appended text must start with a column and
        // finish with the UNIQUE clause and the parenthesis that closes the ( written here. The
        // result reads (_id INTEGER PRIMARY KEY AUTOINCREMENT, ... offset_value
        // INTEGER,einvoice_status TEXT,UNIQUE (companyID,transaction_id) ON CONFLICT REPLACE).
        db.execSQL("CREATE TABLE IF NOT EXISTS vendor_credits (" + StringBuilder().append(transactionColumns())
            .append("einvoice_status TEXT,UNIQUE (companyID,transaction_id) ON CONFLICT REPLACE)").toString())
        db.execSQL("CREATE TABLE IF NOT EXISTS vendor_credits_search (" + StringBuilder().append(transactionColumns())
            .append("einvoice_status TEXT,UNIQUE (companyID,transaction_id) ON CONFLICT REPLACE)").toString())
        db.execSQL("CREATE TABLE IF NOT EXISTS customer_associated_expense ( _id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL, account_name TEXT, expense_id TEXT, date_formatted TEXT, total_formatted TEXT, customer_id TEXT, UNIQUE (companyID,expense_id) ON CONFLICT REPLACE)")
        // e_way_bills is keyed by ewaybill_id. e_way_bills_status_filter holds one row per
        // filter_type per company. tds_taxes and tcs_taxes store tax_percent as DOUBLE, so those
        // percentages compare numerically.
        listOf("CREATE TABLE IF NOT EXISTS e_way_bills ( _id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL, ewaybill_id TEXT, entity_number TEXT, entity_date_formatted TEXT, customer_name TEXT, customer_gstin TEXT, total TEXT, total_formatted TEXT, ewaybill_number TEXT, ewaybill_status TEXT, ewaybill_status_formatted TEXT, ewaybill_type TEXT, entity_id TEXT, offset_value INTEGER, UNIQUE (companyID,ewaybill_id) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS e_way_bills_status_filter ( _id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL, filter_type TEXT, count TEXT, UNIQUE (companyID,filter_type) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS tds_taxes ( _id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL, tax_id TEXT NOT NULL, tax_name TEXT NOT NULL, tax_percent DOUBLE, tax_specific_type_formatted TEXT, is_deleted BOOLEAN,UNIQUE (companyID,tax_id) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS tcs_taxes ( _id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL, tax_id TEXT NOT NULL, tax_name TEXT NOT NULL, tax_percent DOUBLE, tax_specific_type_formatted TEXT, is_deleted BOOLEAN,UNIQUE (companyID,tax_id) ON CONFLICT REPLACE)").forEach(db::execSQL)
        // item_classification_code_values has no _id column. Its composite PRIMARY KEY carries ON
        // CONFLICT REPLACE, so a repeated (companyID, classification_code) replaces the stored
        // description. item_classification_codes has no UNIQUE key at all, so repeated inserts add
        // rows.
        listOf("CREATE TABLE IF NOT EXISTS tds_group_autocomplete_details ( _id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL, tax_group_id TEXT NOT NULL, tax_id TEXT NOT NULL, tax_text TEXT NOT NULL, type TEXT NOT NULL, tax_percent DOUBLE, is_deleted BOOLEAN,UNIQUE (companyID,tax_group_id,tax_id) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS tds_tax_autocomplete_details ( _id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL, tax_id TEXT NOT NULL, tax_text TEXT NOT NULL, tax_percent DOUBLE, type TEXT NOT NULL, is_deleted BOOLEAN,UNIQUE (companyID,tax_id) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS item_classification_codes ( _id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL, can_use_code TEXT NOT NULL, item_class_name TEXT NOT NULL, item_class_level INTEGER NOT NULL, item_classification_code TEXT NOT NULL )",
            "CREATE TABLE IF NOT EXISTS item_classification_code_values ( companyID TEXT NOT NULL, classification_code TEXT NOT NULL, description TEXT, PRIMARY KEY (companyID, classification_code) ON CONFLICT REPLACE )").forEach(db::execSQL)
        // package_unit_codes and revenue_recognition_rules have no UNIQUE key, so repeated inserts
        // add rows. industries is unique on its text, not its INTEGER id, so two industries with
        // the same text keep one row.
        listOf("CREATE TABLE IF NOT EXISTS package_unit_codes ( _id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL, can_use_code TEXT NOT NULL, code TEXT NOT NULL, sort_order INTEGER NOT NULL, code_name TEXT NOT NULL, code_description TEXT NOT NULL )",
            "CREATE TABLE IF NOT EXISTS revenue_recognition_rules ( _id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL, name TEXT NOT NULL, rule_id TEXT NOT NULL,is_default BOOLEAN,deferred_revenue_account_id TEXT,deferred_revenue_account_name TEXT,allocation_mode TEXT )",
            "CREATE TABLE IF NOT EXISTS timezones (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,timezone_id TEXT NOT NULL,timezone_text TEXT NOT NULL,UNIQUE (companyID,timezone_id) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS industries (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,text TEXT NOT NULL,id INTEGER,UNIQUE (companyID,text) ON CONFLICT REPLACE)").forEach(db::execSQL)
        // branch_address is kept across version changes and upgraded by ALTER. In customers,
        // contact_id may be NULL, and SQLite treats NULLs as distinct in a UNIQUE key, so rows
        // with a NULL contact_id never replace one another.
        listOf("CREATE TABLE IF NOT EXISTS business_types (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,business_type TEXT NOT NULL,business_type_formatted TEXT NOT NULL,UNIQUE (companyID,business_type) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS branch_address (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,branch_id TEXT,state_code TEXT,state TEXT,country TEXT,street_address_1 TEXT,street_address_2 TEXT,city TEXT,zip_code TEXT,phone TEXT,UNIQUE (companyID,branch_id) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS customers (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,contact_id TEXT,contact_name TEXT,status TEXT,email TEXT,phone_formatted TEXT,mobile_formatted TEXT,offset_value INTEGER,contact_number TEXT,receivables TEXT,unused_credits_receivables TEXT,UNIQUE (companyID,contact_id) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS customers_search (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,contact_id TEXT,contact_name TEXT,status TEXT,email TEXT,phone_formatted TEXT,mobile_formatted TEXT,offset_value INTEGER,contact_number TEXT,receivables TEXT,unused_credits_receivables TEXT,UNIQUE (companyID,contact_id) ON CONFLICT REPLACE)").forEach(db::execSQL)
        // vendors mirrors customers but stores payables and unused_credits_payables in place of
        // the receivables columns. The key is still (companyID, contact_id).
        db.execSQL("CREATE TABLE IF NOT EXISTS vendors (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,contact_id TEXT,contact_name TEXT,status TEXT,email TEXT,phone_formatted TEXT,mobile_formatted TEXT,offset_value INTEGER,contact_number TEXT,payables TEXT,unused_credits_payables TEXT,UNIQUE (companyID,contact_id) ON CONFLICT REPLACE)")
        db.execSQL("CREATE TABLE IF NOT EXISTS vendors_search (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,contact_id TEXT,contact_name TEXT,status TEXT,email TEXT,phone_formatted TEXT,mobile_formatted TEXT,offset_value INTEGER,contact_number TEXT,payables TEXT,unused_credits_payables TEXT,UNIQUE (companyID,contact_id) ON CONFLICT REPLACE)")
        // estimate and estimate_search append the same suffix to transactionColumns, so both
        // tables have identical columns and the same (companyID, transaction_id) key.
        db.execSQL("CREATE TABLE IF NOT EXISTS estimate (" + StringBuilder().append(transactionColumns())
            .append("is_edited_after_sign BOOLEAN,is_viewed_by_client BOOLEAN,client_viewed_time_formatted TEXT,is_emailed BOOLEAN,is_viewed_in_mail BOOLEAN,UNIQUE (companyID,transaction_id) ON CONFLICT REPLACE)")
            .toString())
        db.execSQL("CREATE TABLE IF NOT EXISTS estimate_search (" + StringBuilder().append(transactionColumns())
            .append("is_edited_after_sign BOOLEAN,is_viewed_by_client BOOLEAN,client_viewed_time_formatted TEXT,is_emailed BOOLEAN,is_viewed_in_mail BOOLEAN,UNIQUE (companyID,transaction_id) ON CONFLICT REPLACE)")
            .toString())
        // subscription is keyed by subscription_id, not transaction_id. next_billing_at is kept
        // both raw and formatted, and only the raw value is suitable for ordering.
        db.execSQL("CREATE TABLE IF NOT EXISTS subscription (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,subscription_id TEXT NOT NULL,customer_name TEXT,plan_name TEXT,status TEXT,status_formatted TEXT,amount_formatted TEXT,next_billing_at_formatted TEXT,next_billing_at TEXT,pause_date TEXT,offset_value INTEGER,UNIQUE (companyID,subscription_id) ON CONFLICT REPLACE)")
        db.execSQL("CREATE TABLE IF NOT EXISTS subscription_search (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,subscription_id TEXT NOT NULL,customer_name TEXT,plan_name TEXT,status TEXT,status_formatted TEXT,amount_formatted TEXT,next_billing_at_formatted TEXT,next_billing_at TEXT,pause_date TEXT,offset_value INTEGER,UNIQUE (companyID,subscription_id) ON CONFLICT REPLACE)")
        db.execSQL("CREATE TABLE IF NOT EXISTS product (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,product_id TEXT NOT NULL,product_name TEXT,plans_count INTEGER,addons_count INTEGER,coupons_count INTEGER,status TEXT,offset_value INTEGER,UNIQUE (companyID,product_id) ON CONFLICT REPLACE)")
        // retainer_invoice adds drawn status and client viewing columns to the shared transaction
        // columns. Its _search twin uses the identical suffix.
        db.execSQL("CREATE TABLE IF NOT EXISTS retainer_invoice (" + StringBuilder().append(transactionColumns())
            .append("project_estimate_name TEXT,drawn_status TEXT,drawn_status_formatted TEXT,is_viewed_by_client BOOLEAN,client_viewed_time_formatted TEXT,is_emailed BOOLEAN,is_viewed_in_mail BOOLEAN,UNIQUE (companyID,transaction_id) ON CONFLICT REPLACE)")
            .toString())
        db.execSQL("CREATE TABLE IF NOT EXISTS retainer_invoice_search (" + StringBuilder().append(transactionColumns())
            .append("project_estimate_name TEXT,drawn_status TEXT,drawn_status_formatted TEXT,is_viewed_by_client BOOLEAN,client_viewed_time_formatted TEXT,is_emailed BOOLEAN,is_viewed_in_mail BOOLEAN,UNIQUE (companyID,transaction_id) ON CONFLICT REPLACE)")
            .toString())
        // delivery_challan adds invoice_status and its formatted form after the shared transaction
        // columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS delivery_challan (" + StringBuilder().append(transactionColumns())
            .append("invoice_status TEXT,invoice_status_formatted TEXT,UNIQUE (companyID,transaction_id) ON CONFLICT REPLACE)")
            .toString())
        db.execSQL("CREATE TABLE IF NOT EXISTS delivery_challan_search (" + StringBuilder().append(transactionColumns())
            .append("invoice_status TEXT,invoice_status_formatted TEXT,UNIQUE (companyID,transaction_id) ON CONFLICT REPLACE)")
            .toString())
        // recurringInvoiceColumns already ends with the closing parenthesis, so nothing is
        // appended here. The same text builds all three recurring tables, giving
        // recurring_invoice_tax_exception an identical schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS recurring_invoice (" + recurringInvoiceColumns())
        db.execSQL("CREATE TABLE IF NOT EXISTS recurring_invoice_search (" + recurringInvoiceColumns())
        db.execSQL("CREATE TABLE IF NOT EXISTS recurring_invoice_tax_exception (" + recurringInvoiceColumns())
        // customers_tax_exception repeats customers' columns and key exactly.
        db.execSQL("CREATE TABLE IF NOT EXISTS customers_tax_exception (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,contact_id TEXT,contact_name TEXT,status TEXT,email TEXT,phone_formatted TEXT,mobile_formatted TEXT,offset_value INTEGER,contact_number TEXT,receivables TEXT,unused_credits_receivables TEXT,UNIQUE (companyID,contact_id) ON CONFLICT REPLACE)")
        // new_item keeps prices and available_stock as TEXT. Sorting on them compares text, so for
        // example 10 comes before 9.
        db.execSQL("CREATE TABLE IF NOT EXISTS new_item (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,item_id TEXT,sales_price TEXT,purchase_price TEXT,can_be_sold BOOLEAN,can_be_purchased BOOLEAN,track_inventory BOOLEAN,item_name TEXT,sku TEXT,available_stock TEXT,status TEXT,unit TEXT,is_combo_product BOOLEAN,image_document_id TEXT,combo_type TEXT,combo_type_formatted TEXT,offset_value INTEGER,UNIQUE (companyID,item_id) ON CONFLICT REPLACE)")
        db.execSQL("CREATE TABLE IF NOT EXISTS new_item_search (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,item_id TEXT,sales_price TEXT,purchase_price TEXT,can_be_sold BOOLEAN,can_be_purchased BOOLEAN,track_inventory BOOLEAN,item_name TEXT,sku TEXT,available_stock TEXT,status TEXT,unit TEXT,is_combo_product BOOLEAN,image_document_id TEXT,combo_type TEXT,combo_type_formatted TEXT,offset_value INTEGER,UNIQUE (companyID,item_id) ON CONFLICT REPLACE)")
        // receipt_inbox is keyed by document_id within a company. assembly and assembly_search are
        // keyed by bundle_id, so one bundle keeps one row per company.
        listOf("CREATE TABLE IF NOT EXISTS item_tax_exception (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,item_id TEXT,sales_price TEXT,purchase_price TEXT,can_be_sold BOOLEAN,can_be_purchased BOOLEAN,track_inventory BOOLEAN,item_name TEXT,sku TEXT,available_stock TEXT,status TEXT,unit TEXT,is_combo_product BOOLEAN,image_document_id TEXT,combo_type TEXT,combo_type_formatted TEXT,offset_value INTEGER,UNIQUE (companyID,item_id) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS receipt_inbox (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,document_id TEXT,file_name TEXT,file_type TEXT,source TEXT,source_formatted TEXT,uploaded_by TEXT,created_time TEXT,created_time_formatted TEXT,scan_status TEXT,scanned_amount_formatted TEXT,scanned_receipt_date_formatted TEXT,vendor_name TEXT,vendor_id TEXT,offset_value INTEGER,UNIQUE (companyID,document_id) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS assembly (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,bundle_id TEXT,date_formatted TEXT,reference_number TEXT,location_name TEXT,composite_item_name TEXT,quantity_to_bundle_formatted TEXT,total_formatted TEXT,status TEXT,status_formatted TEXT,offset_value INTEGER,UNIQUE (companyID,bundle_id) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS assembly_search (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,bundle_id TEXT,date_formatted TEXT,reference_number TEXT,location_name TEXT,composite_item_name TEXT,quantity_to_bundle_formatted TEXT,total_formatted TEXT,status TEXT,status_formatted TEXT,offset_value INTEGER,UNIQUE (companyID,bundle_id) ON CONFLICT REPLACE)").forEach(db::execSQL)
        // project and project_search are keyed by project_id within a company and share the same
        // columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS project (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,project_id TEXT,project_name TEXT,status TEXT,customer_name TEXT,billing_type_formatted TEXT,rate_formatted TEXT,offset_value INTEGER,UNIQUE (companyID,project_id) ON CONFLICT REPLACE)")
        db.execSQL("CREATE TABLE IF NOT EXISTS project_search (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,project_id TEXT,project_name TEXT,status TEXT,customer_name TEXT,billing_type_formatted TEXT,rate_formatted TEXT,offset_value INTEGER,UNIQUE (companyID,project_id) ON CONFLICT REPLACE)")
        // adjustment_reasons declares companyID as INTEGER. SQLite converts a numeric text value
        // written there into an integer, which also governs how it compares inside the (companyID,
        // reason_id) key.
        db.execSQL("CREATE TABLE IF NOT EXISTS adjustment_reasons (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID INTEGER NOT NULL,reason TEXT,reason_id TEXT,is_active INTEGER,UNIQUE (companyID,reason_id) ON CONFLICT REPLACE)")
        // One invoiceColumns string builds invoice, invoice_search and invoice_tax_exception, so
        // all three share columns and key. A change to that helper affects all three together.
        db.execSQL("CREATE TABLE IF NOT EXISTS invoice (" + invoiceColumns())
        db.execSQL("CREATE TABLE IF NOT EXISTS invoice_search (" + invoiceColumns())
        db.execSQL("CREATE TABLE IF NOT EXISTS invoice_tax_exception (" + invoiceColumns())
        // credit_note adds e-invoice status and balance_formatted columns. Its _search twin uses
        // the same suffix.
        db.execSQL("CREATE TABLE IF NOT EXISTS credit_note (" + StringBuilder().append(transactionColumns())
            .append("einvoice_status TEXT,einvoice_status_formatted TEXT,balance_formatted TEXT,UNIQUE (companyID,transaction_id) ON CONFLICT REPLACE)")
            .toString())
        db.execSQL("CREATE TABLE IF NOT EXISTS credit_note_search (" + StringBuilder().append(transactionColumns())
            .append("einvoice_status TEXT,einvoice_status_formatted TEXT,balance_formatted TEXT,UNIQUE (companyID,transaction_id) ON CONFLICT REPLACE)")
            .toString())
        // payment_received and its _search twin are keyed by payment_id within a company. The
        // amount is kept only in formatted form.
        db.execSQL("CREATE TABLE IF NOT EXISTS payment_received (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,payment_id TEXT,customer_name TEXT,invoice_numbers TEXT,date_formatted TEXT,amount_formatted TEXT,payment_type TEXT,payment_mode TEXT,einvoice_status TEXT,einvoice_status_formatted TEXT,offset_value INTEGER,UNIQUE (companyID,payment_id) ON CONFLICT REPLACE)")
        listOf("CREATE TABLE IF NOT EXISTS payment_received_search (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,payment_id TEXT,customer_name TEXT,invoice_numbers TEXT,date_formatted TEXT,amount_formatted TEXT,payment_type TEXT,payment_mode TEXT,einvoice_status TEXT,einvoice_status_formatted TEXT,offset_value INTEGER,UNIQUE (companyID,payment_id) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS payments_made (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,payment_id TEXT,vendor_name TEXT,invoice_numbers TEXT,date_formatted TEXT,amount_formatted TEXT,payment_mode TEXT,offset_value INTEGER,ach_payment_status TEXT,ach_payment_status_formatted TEXT,status TEXT,status_formatted TEXT,UNIQUE (companyID,payment_id) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS payments_made_search (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,payment_id TEXT,vendor_name TEXT,invoice_numbers TEXT,date_formatted TEXT,amount_formatted TEXT,payment_mode TEXT,offset_value INTEGER,ach_payment_status TEXT,ach_payment_status_formatted TEXT,status TEXT,status_formatted TEXT,UNIQUE (companyID,payment_id) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS payment_links (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,payment_link_id TEXT,customer_name TEXT,payment_link_number TEXT,expiry_time_formatted TEXT,payment_amount TEXT,status TEXT,status_formatted TEXT,customer_id TEXT,offset_value INTEGER,UNIQUE (companyID,payment_link_id) ON CONFLICT REPLACE)").forEach(db::execSQL)
        db.execSQL("CREATE TABLE IF NOT EXISTS payment_links_search (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,payment_link_id TEXT,customer_name TEXT,payment_link_number TEXT,expiry_time_formatted TEXT,payment_amount TEXT,status TEXT,status_formatted TEXT,customer_id TEXT,offset_value INTEGER,UNIQUE (companyID,payment_link_id) ON CONFLICT REPLACE)")
        // status is unique on (companyID, display_name, status_code), and entity is not part of
        // the key. The same display name and code under two entities therefore keep one row.
        db.execSQL("CREATE TABLE IF NOT EXISTS status (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,status_code TEXT,display_name TEXT,entity TEXT,UNIQUE (companyID,display_name,status_code) ON CONFLICT REPLACE)")
        // purchase_order adds order, billed and received status columns after the shared
        // transaction columns. Its _search twin is identical.
        db.execSQL("CREATE TABLE IF NOT EXISTS purchase_order (" + StringBuilder().append(transactionColumns())
            .append("order_status TEXT,order_status_formatted TEXT,is_drop_shipment BOOLEAN,order_sub_status_formatted TEXT,is_backorder BOOLEAN,billed_status TEXT,received_status TEXT,received_status_formatted TEXT,billed_status_formatted TEXT,UNIQUE (companyID,transaction_id) ON CONFLICT REPLACE)")
            .toString())
        db.execSQL("CREATE TABLE IF NOT EXISTS purchase_order_search (" + StringBuilder().append(transactionColumns())
            .append("order_status TEXT,order_status_formatted TEXT,is_drop_shipment BOOLEAN,order_sub_status_formatted TEXT,is_backorder BOOLEAN,billed_status TEXT,received_status TEXT,received_status_formatted TEXT,billed_status_formatted TEXT,UNIQUE (companyID,transaction_id) ON CONFLICT REPLACE)")
            .toString())
        // bills adds due_days, balance and vendor_id after the shared transaction columns. balance
        // is TEXT, so it does not compare numerically.
        db.execSQL("CREATE TABLE IF NOT EXISTS bills (" + StringBuilder().append(transactionColumns())
            .append("due_days TEXT,balance_formatted TEXT,balance TEXT,vendor_id TEXT,einvoice_status TEXT,is_bill_reconciliation_violated BOOLEAN,UNIQUE (companyID,transaction_id) ON CONFLICT REPLACE)")
            .toString())
        db.execSQL("CREATE TABLE IF NOT EXISTS bills_search (" + StringBuilder().append(transactionColumns())
            .append("due_days TEXT,balance_formatted TEXT,balance TEXT,vendor_id TEXT,einvoice_status TEXT,is_bill_reconciliation_violated BOOLEAN,UNIQUE (companyID,transaction_id) ON CONFLICT REPLACE)")
            .toString())
        db.execSQL("CREATE TABLE IF NOT EXISTS item_brand (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID INTEGER NOT NULL,brand_id TEXT,brand_name TEXT,is_selected BOOLEAN,UNIQUE (companyID,brand_id) ON CONFLICT REPLACE)")
        // units declares name and quantity_decimal_place, the columns dropAllTables adds by ALTER.
        // payment_forms is keyed by value within a company.
        listOf("CREATE TABLE IF NOT EXISTS payment_mode (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID INTEGER NOT NULL,is_default BOOLEAN,payment_mode TEXT,payment_mode_id TEXT,system_name TEXT,UNIQUE (companyID,payment_mode_id) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS payment_forms (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID INTEGER NOT NULL,is_default BOOLEAN,value TEXT,value_formatted TEXT,UNIQUE (companyID,value) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS units (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID INTEGER NOT NULL,unit_name TEXT,unit_id TEXT,uqc TEXT,name TEXT,quantity_decimal_place TEXT,UNIQUE (companyID,unit_id) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS sales_accounts (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,account_name TEXT,is_default BOOLEAN,account_id TEXT,account_type TEXT,is_primary_account BOOLEAN,UNIQUE (companyID,account_id) ON CONFLICT REPLACE)").forEach(db::execSQL)
        // These account tables share one layout keyed by account_id within a company, so each
        // account id keeps one row per table.
        listOf("CREATE TABLE IF NOT EXISTS purchase_accounts (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,account_name TEXT,is_default BOOLEAN,account_id TEXT,account_type TEXT,is_primary_account BOOLEAN,UNIQUE (companyID,account_id) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS inventory_accounts (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,account_name TEXT,is_default BOOLEAN,account_id TEXT,account_type TEXT,is_primary_account BOOLEAN,UNIQUE (companyID,account_id) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS intermediate_accounts (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,account_name TEXT,is_default BOOLEAN,account_id TEXT,account_type TEXT,is_primary_account BOOLEAN,UNIQUE (companyID,account_id) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS tax_accounts (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,account_name TEXT,is_default BOOLEAN,account_id TEXT,account_type TEXT,is_primary_account BOOLEAN,UNIQUE (companyID,account_id) ON CONFLICT REPLACE)").forEach(db::execSQL)
        // deposit_accounts puts account_code before _id. Column order does not change its key or
        // the named columns that queries read.
        db.execSQL("CREATE TABLE IF NOT EXISTS deposit_accounts (account_code TEXT,_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,account_name TEXT,is_default BOOLEAN,account_id TEXT,account_type TEXT,is_primary_account BOOLEAN,UNIQUE (companyID,account_id) ON CONFLICT REPLACE)")
        db.execSQL("CREATE TABLE IF NOT EXISTS accounts (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,account_name TEXT,is_default BOOLEAN,account_id TEXT,account_type TEXT,is_primary_account BOOLEAN,UNIQUE (companyID,account_id) ON CONFLICT REPLACE)")
        db.execSQL("CREATE TABLE IF NOT EXISTS item_manufacturer (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID INTEGER NOT NULL,manufacturer_id TEXT,manufacturer_name TEXT,is_selected BOOLEAN,UNIQUE (companyID,manufacturer_id) ON CONFLICT REPLACE)")
        // sales_order stores invoiced, shipped and packed statuses as INTEGER alongside text
        // statuses. Its _search twin uses the same suffix and key.
        db.execSQL("CREATE TABLE IF NOT EXISTS sales_order (" + StringBuilder().append(transactionColumns())
            .append("is_backorder BOOLEAN,is_drop_shipment BOOLEAN,order_status_formatted TEXT,order_status TEXT,order_sub_status TEXT,order_sub_status_formatted TEXT,shipped_status TEXT,sales_channel TEXT,invoiced_so_status INTEGER,shipped_so_status INTEGER,packed_so_status INTEGER,settlement_status TEXT,settlement_status_formatted TEXT,order_fulfillment_type TEXT,is_partial_cancel_applicable BOOLEAN,paid_status_formatted TEXT,paid_status TEXT,UNIQUE (companyID,transaction_id) ON CONFLICT REPLACE)")
            .toString())
        db.execSQL("CREATE TABLE IF NOT EXISTS sales_order_search (" + StringBuilder().append(transactionColumns())
            .append("is_backorder BOOLEAN,is_drop_shipment BOOLEAN,order_status_formatted TEXT,order_status TEXT,order_sub_status TEXT,order_sub_status_formatted TEXT,shipped_status TEXT,sales_channel TEXT,invoiced_so_status INTEGER,shipped_so_status INTEGER,packed_so_status INTEGER,settlement_status TEXT,settlement_status_formatted TEXT,order_fulfillment_type TEXT,is_partial_cancel_applicable BOOLEAN,paid_status_formatted TEXT,paid_status TEXT,UNIQUE (companyID,transaction_id) ON CONFLICT REPLACE)")
            .toString())
        // manual_journal has no _id column, so SQLite gives each row a hidden rowid instead.
        // Without AUTOINCREMENT, a deleted row's rowid can be issued again to a later row.
        db.execSQL("CREATE TABLE IF NOT EXISTS manual_journal (companyID TEXT NOT NULL,journal_id TEXT,entry_number TEXT,reference_number TEXT,status TEXT,status_formatted TEXT,total_formatted TEXT,journal_date_formatted TEXT,notes TEXT,offset_value INTEGER,UNIQUE (companyID,journal_id) ON CONFLICT REPLACE)")
        // time_sheet and time_sheet_search are keyed by time_entry_id within a company.
        // project_task_name declares companyID as INTEGER.
        listOf("CREATE TABLE IF NOT EXISTS manual_journal_search (companyID TEXT NOT NULL,journal_id TEXT,entry_number TEXT,reference_number TEXT,status TEXT,status_formatted TEXT,total_formatted TEXT,journal_date_formatted TEXT,notes TEXT,offset_value INTEGER,UNIQUE (companyID,journal_id) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS time_sheet (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,time_entry_id TEXT,project_name TEXT,task_id TEXT,task_name TEXT,user_id TEXT,user_name TEXT,log_date_formatted TEXT,log_time TEXT,is_paused BOOLEAN,is_billable BOOLEAN,timer_started_at TEXT,is_current_user BOOLEAN,project_id TEXT,log_date TEXT,notes TEXT,end_time TEXT,begin_time TEXT,offset_value INTEGER,billed_status_formatted TEXT,billed_status_unformatted TEXT,customer_name TEXT,can_start_timer BOOLEAN,UNIQUE (companyID,time_entry_id) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS time_sheet_search (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,time_entry_id TEXT,project_name TEXT,task_id TEXT,task_name TEXT,user_id TEXT,user_name TEXT,log_date_formatted TEXT,log_time TEXT,is_paused BOOLEAN,is_billable BOOLEAN,timer_started_at TEXT,is_current_user BOOLEAN,project_id TEXT,log_date TEXT,notes TEXT,end_time TEXT,begin_time TEXT,offset_value INTEGER,billed_status_formatted TEXT,billed_status_unformatted TEXT,customer_name TEXT,can_start_timer BOOLEAN,UNIQUE (companyID,time_entry_id) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS project_task_name (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID INTEGER NOT NULL,task_id TEXT,task_name TEXT,UNIQUE (companyID,task_id) ON CONFLICT REPLACE)").forEach(db::execSQL)
        // entity_fields is unique on (companyID, module, field_name). warehouse is keyed by
        // warehouse_id, and gst_reason by reason, each within a company.
        listOf("CREATE TABLE IF NOT EXISTS item_brand (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID INTEGER NOT NULL,brand_id TEXT,brand_name TEXT,UNIQUE (companyID,brand_id) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS entity_fields (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID INTEGER NOT NULL,field_name TEXT,field_name_formatted TEXT,module TEXT,is_active BOOLEAN,is_mandatory BOOLEAN,can_show_in_pdf BOOLEAN,UNIQUE (companyID,module,field_name) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS warehouse (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID INTEGER NOT NULL,warehouse_id TEXT,warehouse_name TEXT,is_primary BOOLEAN,is_permitted_warehouse BOOLEAN,status TEXT,branch_id TEXT,is_storage_location_enabled BOOLEAN,default_receiving_storage_id TEXT,tax_reg_no TEXT,UNIQUE (companyID,warehouse_id) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS gst_reason (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID INTEGER NOT NULL,reason TEXT,reason_formatted TEXT,UNIQUE (companyID,reason) ON CONFLICT REPLACE)").forEach(db::execSQL)
        // customer_project is unique on the triple (companyID, project_id, customer_id), so one
        // project linked to two customers keeps two rows.
        listOf("CREATE TABLE IF NOT EXISTS customer_project (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID INTEGER NOT NULL,project_id TEXT,project_name TEXT,customer_id TEXT,UNIQUE (companyID,project_id,customer_id) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS challan_types (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID INTEGER NOT NULL,challan_type TEXT,challan_type_formatted TEXT,UNIQUE (companyID,challan_type) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS recurrence_frequency (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID INTEGER NOT NULL,recurrence_frequency_id TEXT,recurrence_frequency TEXT,UNIQUE (companyID,recurrence_frequency_id) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS reference_invoice_type (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID INTEGER NOT NULL,reference_invoice_type TEXT,reference_invoice_type_formatted TEXT,UNIQUE (companyID,reference_invoice_type) ON CONFLICT REPLACE)").forEach(db::execSQL)
        // project_item_name and project_item_description have no UNIQUE key, so repeated inserts
        // accumulate until the tables are dropped.
        listOf("CREATE TABLE IF NOT EXISTS project_view_type (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID INTEGER NOT NULL,item_name TEXT,view_type INTEGER,UNIQUE (companyID,view_type) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS project_item_name (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,label TEXT,value TEXT,view_type INTEGER)",
            "CREATE TABLE IF NOT EXISTS project_item_description (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,label TEXT,value TEXT,view_type INTEGER)",
            "CREATE TABLE IF NOT EXISTS gcc_vat_implementation_dates (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID INTEGER NOT NULL,country_code TEXT,vat_implemented_date TEXT,UNIQUE (companyID,country_code) ON CONFLICT REPLACE)").forEach(db::execSQL)
        // entity_sort has no UNIQUE key and is not dropped by dropAllTables. Its rows persist
        // across version changes and identical rows can pile up. A change to its columns reaches
        // only new files unless an ALTER is added in dropAllTables.
        listOf("CREATE TABLE IF NOT EXISTS entity_sort (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID INTEGER NOT NULL,label TEXT,value TEXT,entity TEXT)",
            "CREATE TABLE IF NOT EXISTS expense_accounts (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,account_name TEXT,is_default BOOLEAN,account_id TEXT,account_type TEXT,is_primary_account BOOLEAN,UNIQUE (companyID,account_id) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS buyer_id_labels (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,buyer_id_label TEXT,UNIQUE (companyID,buyer_id_label) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS transaction_type (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,transaction_type TEXT,transaction_type_formatted TEXT,UNIQUE (companyID,transaction_type) ON CONFLICT REPLACE)").forEach(db::execSQL)
        // multi_series makes all of its group and number columns NOT NULL. The dashboard tables
        // are unique on companyID alone, so each holds at most one row per company, and a new
        // write replaces it.
        listOf("CREATE TABLE IF NOT EXISTS multi_series (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,auto_number_generation_group_name TEXT NOT NULL,auto_number_generation_group_id TEXT NOT NULL,next_number TEXT NOT NULL,number_prefix TEXT NOT NULL,number_ph_replaced_prefix TEXT NOT NULL,UNIQUE (companyID,auto_number_generation_group_id) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS dashboard_so_status (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID INTEGER NOT NULL,to_be_packed REAL,to_be_invoiced REAL,to_be_shipped REAL,UNIQUE (companyID) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS dashboard_package_details (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID INTEGER NOT NULL,to_be_shipped REAL,to_be_delivered REAL,UNIQUE (companyID) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS dashboard_po_status (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID INTEGER NOT NULL,to_be_received TEXT,UNIQUE (companyID) ON CONFLICT REPLACE)").forEach(db::execSQL)
        // composite_items and composite_items_search repeat new_item's columns and key.
        // item_groups is keyed by item_group_id within a company.
        listOf("CREATE TABLE IF NOT EXISTS dashboard_product_details (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID INTEGER NOT NULL,in_hand TEXT,UNIQUE (companyID) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS item_groups (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID INTEGER NOT NULL,item_group_id TEXT,item_group_name TEXT,associated_items_count INTEGER,offset_value INTEGER,UNIQUE (companyID,item_group_id) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS composite_items (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,item_id TEXT,sales_price TEXT,purchase_price TEXT,can_be_sold BOOLEAN,can_be_purchased BOOLEAN,track_inventory BOOLEAN,item_name TEXT,sku TEXT,available_stock TEXT,status TEXT,unit TEXT,is_combo_product BOOLEAN,image_document_id TEXT,combo_type TEXT,combo_type_formatted TEXT,offset_value INTEGER,UNIQUE (companyID,item_id) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS composite_items_search (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,item_id TEXT,sales_price TEXT,purchase_price TEXT,can_be_sold BOOLEAN,can_be_purchased BOOLEAN,track_inventory BOOLEAN,item_name TEXT,sku TEXT,available_stock TEXT,status TEXT,unit TEXT,is_combo_product BOOLEAN,image_document_id TEXT,combo_type TEXT,combo_type_formatted TEXT,offset_value INTEGER,UNIQUE (companyID,item_id) ON CONFLICT REPLACE)").forEach(db::execSQL)
        // inventory_adjustments is keyed by adjustment_id and transfer_orders by
        // transfer_order_id. Each _search twin repeats the same columns.
        listOf("CREATE TABLE IF NOT EXISTS inventory_adjustments (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,adjustment_id TEXT NOT NULL,adjusted_by TEXT,adjustment_type TEXT,reference_number TEXT,date_formatted TEXT,reason TEXT,status_formatted TEXT,status TEXT,warehouse_name TEXT,offset_value INTEGER,UNIQUE (companyID,adjustment_id) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS inventory_adjustments_search (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,adjustment_id TEXT NOT NULL,adjusted_by TEXT,adjustment_type TEXT,reference_number TEXT,date_formatted TEXT,reason TEXT,status_formatted TEXT,status TEXT,warehouse_name TEXT,offset_value INTEGER,UNIQUE (companyID,adjustment_id) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS transfer_orders (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,transfer_order_id TEXT NOT NULL,transfer_order_number TEXT,quantity_transferred TEXT,source_warehouse TEXT,date_formatted TEXT,destination_warehouse TEXT,status_formatted TEXT,status TEXT,offset_value INTEGER,UNIQUE (companyID,transfer_order_id) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS transfer_orders_search (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,transfer_order_id TEXT NOT NULL,transfer_order_number TEXT,quantity_transferred TEXT,source_warehouse TEXT,date_formatted TEXT,destination_warehouse TEXT,status_formatted TEXT,status TEXT,offset_value INTEGER,UNIQUE (companyID,transfer_order_id) ON CONFLICT REPLACE)").forEach(db::execSQL)
        // package_details declares SALESORDER_ID in upper case. SQLite column names are
        // case-insensitive, so salesorder_id refers to the same column in queries.
        listOf("CREATE TABLE IF NOT EXISTS packages (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,package_id TEXT NOT NULL,customer_name TEXT,package_number TEXT,salesorder_number TEXT,date_formatted TEXT,date TEXT,quantity_formatted TEXT,created_time TEXT,delivery_method TEXT,status_formatted TEXT,status TEXT,offset_value INTEGER,UNIQUE (companyID,package_id) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS packages_search (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,package_id TEXT NOT NULL,customer_name TEXT,package_number TEXT,salesorder_number TEXT,date_formatted TEXT,date TEXT,quantity_formatted TEXT,created_time TEXT,delivery_method TEXT,status_formatted TEXT,status TEXT,offset_value INTEGER,UNIQUE (companyID,package_id) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS tracking_carriers (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID INTEGER NOT NULL,label TEXT,value TEXT,UNIQUE (companyID,value) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS package_details (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID INTEGER NOT NULL,package_number TEXT,package_id TEXT,SALESORDER_ID TEXT,UNIQUE (companyID,package_id,SALESORDER_ID) ON CONFLICT REPLACE)").forEach(db::execSQL)
        // picklist is keyed by picklist_id and sales_returns by sales_return_id, each within a
        // company and each repeated in its _search twin.
        listOf("CREATE TABLE IF NOT EXISTS picklist (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,picklist_id TEXT NOT NULL,assignee_id TEXT,assignee_name TEXT,picklist_number TEXT,status_formatted TEXT,status TEXT,first_secondary_data TEXT,second_secondary_data TEXT,third_secondary_data TEXT,fourth_secondary_data TEXT,offset_value INTEGER,UNIQUE (companyID,picklist_id) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS picklist_search (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,picklist_id TEXT NOT NULL,assignee_id TEXT,assignee_name TEXT,picklist_number TEXT,status_formatted TEXT,status TEXT,first_secondary_data TEXT,second_secondary_data TEXT,third_secondary_data TEXT,fourth_secondary_data TEXT,offset_value INTEGER,UNIQUE (companyID,picklist_id) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS sales_returns (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,contact_name TEXT,status_formatted TEXT,date_formatted TEXT,sales_return_number TEXT,sales_return_id TEXT,salesorder_number TEXT,returned_quantity TEXT,receive_status_formatted TEXT,refund_status_formatted TEXT,status TEXT,receive_status TEXT,refundstatus TEXT,offset_value INTEGER,UNIQUE (companyID,sales_return_id) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS sales_returns_search (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,contact_name TEXT,status_formatted TEXT,date_formatted TEXT,sales_return_number TEXT,sales_return_id TEXT,salesorder_number TEXT,returned_quantity TEXT,receive_status_formatted TEXT,refund_status_formatted TEXT,status TEXT,receive_status TEXT,refundstatus TEXT,offset_value INTEGER,UNIQUE (companyID,sales_return_id) ON CONFLICT REPLACE)").forEach(db::execSQL)
        // date_format_field_separator is unique per separator within a company. date_formats
        // includes the separator in its key, so one format id can appear once per separator.
        db.execSQL("CREATE TABLE IF NOT EXISTS date_format_field_separator (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID INTEGER NOT NULL,field_separator TEXT,UNIQUE (companyID,field_separator) ON CONFLICT REPLACE)")
        db.execSQL("CREATE TABLE IF NOT EXISTS date_formats (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID INTEGER NOT NULL,date_format_id TEXT,date_format_name TEXT,date_format_group TEXT,date_format_field_separator TEXT,UNIQUE (companyID,date_format_id,date_format_field_separator) ON CONFLICT REPLACE)")
        // customer_associated_transaction_list stores several entities in one table, yet its key
        // is only (companyID, transaction_id). Two entities that share a transaction_id therefore
        // keep one row.
        db.execSQL("CREATE TABLE IF NOT EXISTS customer_associated_transaction_list (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,transaction_id TEXT,date_formatted TEXT,reference_number TEXT,total_formatted TEXT,status_formatted TEXT,transaction_number TEXT,balance_formatted TEXT,created_time_formatted TEXT,expiry_time_formatted TEXT,payment_mode_formatted TEXT,shipment_date_formatted TEXT,recurrence_frequency TEXT,next_invoice_date_formatted TEXT,billing_type_formatted TEXT,entry_number TEXT,vendor_name TEXT,entity TEXT,offset_value INTEGER,status TEXT,cust_id TEXT,order_status TEXT,order_status_formatted TEXT,plan_name TEXT,sub_status TEXT,sub_status_formatted TEXT,is_tracked_shipment BOOLEAN,carrier TEXT,UNIQUE (companyID,transaction_id) ON CONFLICT REPLACE)")
        // vendor_associated_transactions appends vendor and ledger columns to the shared
        // transaction columns, keyed by transaction_id within a company.
        db.execSQL("CREATE TABLE IF NOT EXISTS vendor_associated_transactions (" + StringBuilder().append(transactionColumns())
            .append("balance_formatted TEXT,vendor_id TEXT,entry_number TEXT,entity TEXT,paid_through_account TEXT,credit_total_formatted TEXT,debit_total_formatted TEXT,UNIQUE (companyID,transaction_id) ON CONFLICT REPLACE)")
            .toString())
        // refund_modes is keyed by refund_mode_id within a company. refund_accounts uses the
        // shared account layout.
        db.execSQL("CREATE TABLE IF NOT EXISTS refund_modes (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID INTEGER NOT NULL,is_default BOOLEAN,refund_mode TEXT,refund_mode_id TEXT,UNIQUE (companyID,refund_mode_id) ON CONFLICT REPLACE)")
        // cfdi_requirement_and_usage is unique on (companyID, value, entity), so one value can
        // appear once for each entity. tax_regime is unique on value within a company.
        listOf("CREATE TABLE IF NOT EXISTS refund_accounts (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,account_name TEXT,is_default BOOLEAN,account_id TEXT,account_type TEXT,is_primary_account BOOLEAN,UNIQUE (companyID,account_id) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS tax_regime (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID INTEGER NOT NULL,supported_entities TEXT,value TEXT,value_formatted TEXT,UNIQUE (companyID,value) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS cfdi_requirement_and_usage (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID INTEGER NOT NULL,supported_tax_regimes TEXT,value TEXT NOT NULL,value_formatted TEXT NOT NULL,entity TEXT NOT NULL,UNIQUE (companyID,value,entity) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS contact_business_type (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID INTEGER NOT NULL,value TEXT NOT NULL,label TEXT NOT NULL,UNIQUE (companyID,value) ON CONFLICT REPLACE)").forEach(db::execSQL)
        // tax_factor is keyed by value within a company. tax_specific_types and sales_tax_rule
        // likewise keep one row per value and per tax_id.
        listOf("CREATE TABLE IF NOT EXISTS tax_factor (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID INTEGER NOT NULL,value_formatted TEXT NOT NULL,value TEXT NOT NULL,UNIQUE (companyID,value) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS payment_methods (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID INTEGER NOT NULL,code BOOLEAN,value TEXT,UNIQUE (companyID,code) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS tax_specific_types (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID INTEGER NOT NULL,value TEXT,value_formatted TEXT,UNIQUE (companyID,value) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS sales_tax_rule (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,tax_id TEXT NOT NULL,tax_name TEXT,UNIQUE (companyID,tax_id) ON CONFLICT REPLACE)").forEach(db::execSQL)
        // purchase_tax_rule mirrors sales_tax_rule, keyed by tax_id within a company.
        db.execSQL("CREATE TABLE IF NOT EXISTS purchase_tax_rule (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,tax_id TEXT NOT NULL,tax_name TEXT,UNIQUE (companyID,tax_id) ON CONFLICT REPLACE)")
        db.execSQL("CREATE TABLE IF NOT EXISTS offset_accounts (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,account_name TEXT,is_default BOOLEAN,account_id TEXT,account_type TEXT,is_primary_account BOOLEAN,UNIQUE (companyID,account_id) ON CONFLICT REPLACE)")
        // sales_receipt adds payment_mode after the shared transaction columns. Its _search twin
        // is identical.
        db.execSQL("CREATE TABLE IF NOT EXISTS sales_receipt (" + StringBuilder().append(transactionColumns())
            .append("payment_mode TEXT,UNIQUE (companyID,transaction_id) ON CONFLICT REPLACE)").toString())
        db.execSQL("CREATE TABLE IF NOT EXISTS sales_receipt_search (" + StringBuilder().append(transactionColumns())
            .append("payment_mode TEXT,UNIQUE (companyID,transaction_id) ON CONFLICT REPLACE)").toString())
        // report_permissions includes can_access. dropAllTables drops a stored copy that lacks
        // this column so that this statement recreates it.
        db.execSQL("CREATE TABLE IF NOT EXISTS report_permissions (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,entity TEXT NOT NULL,full_access BOOLEAN,can_create BOOLEAN,can_edit BOOLEAN,can_view BOOLEAN,can_delete BOOLEAN,can_export BOOLEAN,can_access BOOLEAN,UNIQUE (companyID,entity) ON CONFLICT REPLACE)")
        // comments_and_history declares transaction_type as Text. SQLite reads type names
        // case-insensitively, so that column gets TEXT affinity like the others.
        listOf("CREATE TABLE IF NOT EXISTS vat_tracking_accounts (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,account_name TEXT,is_default BOOLEAN,account_id TEXT,account_type TEXT,is_primary_account BOOLEAN,UNIQUE (companyID,account_id) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS vat_tracking_input_tax_accounts (account_code TEXT,_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,account_name TEXT,is_default BOOLEAN,account_id TEXT,account_type TEXT,is_primary_account BOOLEAN,UNIQUE (companyID,account_id) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS vat_tracking_output_tax_accounts (account_code TEXT,_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,account_name TEXT,is_default BOOLEAN,account_id TEXT,account_type TEXT,is_primary_account BOOLEAN,UNIQUE (companyID,account_id) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS comments_and_history (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,comment_id TEXT,commented_by TEXT,commented_by_id TEXT,comment_date_formatted TEXT,entity_id TEXT,description TEXT,operation_type TEXT,transaction_type Text,UNIQUE (companyID,comment_id) ON CONFLICT REPLACE)").forEach(db::execSQL)
        // items_associated_list is unique on (companyID, entity, transaction_id), so the same
        // transaction id under two entities keeps two rows. purchase_receives is keyed by
        // receive_id.
        listOf("CREATE TABLE IF NOT EXISTS inventory_counting (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,inventory_count_id TEXT NOT NULL,inventory_count_number TEXT,count_date_formatted TEXT,status TEXT,status_formatted TEXT,number_of_items TEXT,warehouse_name TEXT,offset_value INTEGER,UNIQUE (companyID,inventory_count_id) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS items_associated_list (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,transaction_id TEXT NOT NULL,transaction_number TEXT,status_formatted TEXT,status TEXT,date_formatted TEXT,contact_name TEXT,item_quantity_formatted TEXT,item_price_formatted TEXT,item_total_price_formatted TEXT,from_warehouse_name TEXT,to_warehouse_name TEXT,quantity_transfer_formatted TEXT,adjustment_type_formatted TEXT,quantity_adjusted_formatted TEXT,reason TEXT,entity TEXT,item_id TEXT,offset_value INTEGER,UNIQUE (companyID,entity,transaction_id) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS purchase_receives (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,receive_number TEXT,received_status TEXT, received_status_formatted TEXT, billed_status TEXT, billed_status_formatted TEXT, date_formatted TEXT,receive_id TEXT,purchase_order_number TEXT,received_quantity TEXT,vendor_name TEXT,offset_value INTEGER,UNIQUE (companyID,receive_id) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS purchase_receives_search (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,receive_number TEXT,received_status TEXT, received_status_formatted TEXT, billed_status TEXT, billed_status_formatted TEXT, date_formatted TEXT,receive_id TEXT,purchase_order_number TEXT,received_quantity TEXT,vendor_name TEXT,offset_value INTEGER,UNIQUE (companyID,receive_id) ON CONFLICT REPLACE)").forEach(db::execSQL)
        // The purchase_requests tables are keyed by purchase_request_id within a company. The list
        // tables add comments_count and approver columns that the approval tables do not have.
        listOf("CREATE TABLE IF NOT EXISTS purchase_requests_list (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,purchase_request_id TEXT,purchase_request_number TEXT,amount_formatted TEXT,expected_date_formatted TEXT,date_formatted TEXT,status TEXT,status_formatted TEXT,comments_count INTEGER,submitter_name TEXT,submitter_zuid TEXT,approver_name TEXT,approver_zuid TEXT,offset_value INTEGER,UNIQUE (companyID, purchase_request_id) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS purchase_requests_list_search (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,purchase_request_id TEXT,purchase_request_number TEXT,amount_formatted TEXT,expected_date_formatted TEXT,date_formatted TEXT,status TEXT,status_formatted TEXT,comments_count INTEGER,submitter_name TEXT,submitter_zuid TEXT,approver_name TEXT,approver_zuid TEXT,offset_value INTEGER,UNIQUE (companyID, purchase_request_id) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS purchase_requests_approval (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,purchase_request_id TEXT,purchase_request_number TEXT,amount_formatted TEXT,expected_date_formatted TEXT,date_formatted TEXT,status TEXT,status_formatted TEXT,entity_type TEXT,submitter_name TEXT,offset_value INTEGER,UNIQUE (companyID, purchase_request_id) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS purchase_requests_approval_search (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,purchase_request_id TEXT,purchase_request_number TEXT,amount_formatted TEXT,expected_date_formatted TEXT,date_formatted TEXT,status TEXT,status_formatted TEXT,entity_type TEXT,submitter_name TEXT,offset_value INTEGER,UNIQUE (companyID, purchase_request_id) ON CONFLICT REPLACE)").forEach(db::execSQL)
        // custom_buttons_function_params is unique on (companyID, param_name, param_order),
        // without custom_button_id. Two buttons with a parameter of the same name and order
        // therefore keep one row.
        listOf("CREATE TABLE IF NOT EXISTS custom_buttons (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,entity TEXT NOT NULL,menu_item_id INTEGER,custom_button_id TEXT,entity_type TEXT,entity_type_formatted TEXT,cb_name TEXT,action_id TEXT,placeholder TEXT,action_type TEXT,is_redirect BOOLEAN,page_view TEXT,UNIQUE (companyID,custom_button_id) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS custom_buttons_function_params (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,custom_button_id TEXT,is_additional_param BOOLEAN,param_value TEXT,sample_value TEXT,param_name TEXT,param_type TEXT,param_order INTEGER,UNIQUE (companyID,param_name,param_order) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS date_templates (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,date TEXT,date_value TEXT,UNIQUE (companyID,date) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS user_roles (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,role_id TEXT NOT NULL,role_description TEXT NOT NULL,role_name TEXT NOT NULL,is_default BOOLEAN,is_current_role BOOLEAN,UNIQUE (companyID,role_id) ON CONFLICT REPLACE)").forEach(db::execSQL)
        // The count item tables share one layout keyed by (companyID, count_id, line_item_id). The
        // batch tables extend that key with batch_number, so each batch of a line item keeps its
        // own row.
        listOf("CREATE TABLE IF NOT EXISTS inventory_count_items (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,count_id TEXT,count_number TEXT,line_item_id TEXT,item_id TEXT,item_name TEXT,image_id TEXT,reason_id TEXT,reason TEXT,sku TEXT,unit TEXT,upc TEXT,isbn TEXT,ean TEXT,mpn TEXT,actual_quantity DOUBLE,counted_quantity DOUBLE,is_serial_tracked BOOLEAN,is_batch_tracked BOOLEAN,serial_numbers TEXT,brand_id TEXT,category_id TEXT,manufacturer_id TEXT,storage_id TEXT,storage_name TEXT,is_storage_location_enabled BOOLEAN,is_item_count_updated BOOLEAN,UNIQUE (companyID,count_id,line_item_id) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS temp_inventory_count_items (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,count_id TEXT,count_number TEXT,line_item_id TEXT,item_id TEXT,item_name TEXT,image_id TEXT,reason_id TEXT,reason TEXT,sku TEXT,unit TEXT,upc TEXT,isbn TEXT,ean TEXT,mpn TEXT,actual_quantity DOUBLE,counted_quantity DOUBLE,is_serial_tracked BOOLEAN,is_batch_tracked BOOLEAN,serial_numbers TEXT,brand_id TEXT,category_id TEXT,manufacturer_id TEXT,storage_id TEXT,storage_name TEXT,is_storage_location_enabled BOOLEAN,is_item_count_updated BOOLEAN,UNIQUE (companyID,count_id,line_item_id) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS inventory_count_item_with_bins (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,count_id TEXT,count_number TEXT,line_item_id TEXT,item_id TEXT,item_name TEXT,image_id TEXT,reason_id TEXT,reason TEXT,sku TEXT,unit TEXT,upc TEXT,isbn TEXT,ean TEXT,mpn TEXT,actual_quantity DOUBLE,counted_quantity DOUBLE,is_serial_tracked BOOLEAN,is_batch_tracked BOOLEAN,serial_numbers TEXT,brand_id TEXT,category_id TEXT,manufacturer_id TEXT,storage_id TEXT,storage_name TEXT,is_storage_location_enabled BOOLEAN,is_item_count_updated BOOLEAN,UNIQUE (companyID,count_id,line_item_id) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS inventory_count_batches (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,count_id TEXT,line_item_id TEXT,batch_number TEXT,counted_quantity DOUBLE,UNIQUE (companyID,count_id,line_item_id,batch_number) ON CONFLICT REPLACE)").forEach(db::execSQL)
        // item_category stores parent_category_id beside category_id, keyed by category_id within
        // a company. inventory_count_items_details adds variance and status columns to the shared
        // count item layout.
        listOf("CREATE TABLE IF NOT EXISTS temp_inventory_count_batches (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,count_id TEXT,line_item_id TEXT,batch_number TEXT,counted_quantity DOUBLE,UNIQUE (companyID,count_id,line_item_id,batch_number) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS inventory_count_item_with_bins_batches (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,count_id TEXT,line_item_id TEXT,batch_number TEXT,counted_quantity DOUBLE,UNIQUE (companyID,count_id,line_item_id,batch_number) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS item_category (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID INTEGER NOT NULL,name TEXT,category_id TEXT,is_selected BOOLEAN,parent_category_id TEXT,UNIQUE (companyID,category_id) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS inventory_count_items_details (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,count_id TEXT,count_number TEXT,line_item_id TEXT,item_id TEXT,item_name TEXT,image_id TEXT,reason_id TEXT,reason TEXT,sku TEXT,unit TEXT,upc TEXT,isbn TEXT,ean TEXT,mpn TEXT,actual_quantity DOUBLE,counted_quantity DOUBLE,is_serial_tracked BOOLEAN,is_batch_tracked BOOLEAN,serial_numbers TEXT,brand_id TEXT,category_id TEXT,manufacturer_id TEXT,storage_id TEXT,storage_name TEXT,is_storage_location_enabled BOOLEAN,is_item_count_updated BOOLEAN,stock_variance TEXT,status TEXT,status_formatted TEXT,is_item_counted BOOLEAN,UNIQUE (companyID,count_id,line_item_id) ON CONFLICT REPLACE)").forEach(db::execSQL)
        // inventory_count_details_batches uses the same batch key as the other count batch tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS inventory_count_details_batches (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,count_id TEXT,line_item_id TEXT,batch_number TEXT,counted_quantity DOUBLE,UNIQUE (companyID,count_id,line_item_id,batch_number) ON CONFLICT REPLACE)")
        // announcements is keyed by announcement_id within a company and keeps an is_unread flag
        // per row.
        db.execSQL("CREATE TABLE IF NOT EXISTS announcements (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,is_valid_sub_type BOOLEAN,sub_type TEXT,announcement_id TEXT NOT NULL,title TEXT,description TEXT,image_url TEXT,primary_cta_name TEXT,primary_cta_url TEXT,secondary_cta_name TEXT,secondary_cta_url TEXT,date_formatted TEXT,time_formatted TEXT,location TEXT,is_unread BOOLEAN,UNIQUE (companyID,announcement_id) ON CONFLICT REPLACE)")
        // shipment is built from transactionColumns but keyed by shipment_id instead of
        // transaction_id. Two shipments that share a transaction_id therefore keep separate rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS shipment (" + StringBuilder().append(transactionColumns())
            .append("shipment_number TEXT,customer_name TEXT,salesorder_number TEXT,shipment_sub_status TEXT,shipment_sub_status_formatted TEXT,associated_packages TEXT,carrier TEXT,shipment_id TEXT,is_tracked_shipment BOOLEAN,UNIQUE (companyID,shipment_id) ON CONFLICT REPLACE)")
            .toString())
        db.execSQL("CREATE TABLE IF NOT EXISTS shipment_search (" + StringBuilder().append(transactionColumns())
            .append("shipment_number TEXT,customer_name TEXT,salesorder_number TEXT,shipment_sub_status TEXT,shipment_sub_status_formatted TEXT,associated_packages TEXT,carrier TEXT,shipment_id TEXT,is_tracked_shipment BOOLEAN,UNIQUE (companyID,shipment_id) ON CONFLICT REPLACE)")
            .toString())
        // whatsapp_permission keeps one row per module within a company.
        db.execSQL("CREATE TABLE IF NOT EXISTS whatsapp_permission (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,module TEXT,is_notification_enabled BOOLEAN,notification_type TEXT,UNIQUE (companyID,module) ON CONFLICT REPLACE)")
        // units_conversions declares quantity_decimal_place, the column dropAllTables adds by
        // ALTER. It is keyed by (companyID, base_unit_id, unit_conversion_id).
        listOf("CREATE TABLE IF NOT EXISTS units_conversions (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID INTEGER NOT NULL,base_unit_id TEXT,unit_conversion_id TEXT,target_unit TEXT,conversion_rate TEXT,base_unit TEXT,target_unit_name TEXT,unit_group_id TEXT,quantity_decimal_place TEXT,UNIQUE (companyID,base_unit_id,unit_conversion_id) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS whatsapp_permission (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,module TEXT,is_notification_enabled BOOLEAN,notification_type TEXT,UNIQUE (companyID,module) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS item_classification_codes ( _id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL, can_use_code TEXT NOT NULL, item_class_name TEXT NOT NULL, item_class_level INTEGER NOT NULL, item_classification_code TEXT NOT NULL )",
            "CREATE TABLE IF NOT EXISTS package_unit_codes ( _id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL, can_use_code TEXT NOT NULL, code TEXT NOT NULL, sort_order INTEGER NOT NULL, code_name TEXT NOT NULL, code_description TEXT NOT NULL )").forEach(db::execSQL)
        // custom_modules is not in dropAllTables, so it keeps its rows and its stored columns
        // across version changes. putaways and moveorders are keyed by their own ids within a
        // company.
        listOf("CREATE TABLE IF NOT EXISTS tax_override_details (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID INTEGER NOT NULL,tax_id TEXT,tax_name TEXT,tax_amount TEXT,status TEXT,UNIQUE (companyID,tax_id) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS putaways (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,putaway_id TEXT,putaway_number TEXT,warehouse_name TEXT,date_formatted TEXT,offset_value INTEGER,UNIQUE (companyID,putaway_id) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS moveorders (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,moveorder_id TEXT,moveorder_number TEXT,warehouse_name TEXT,date_formatted TEXT,offset_value INTEGER,UNIQUE (companyID,moveorder_id) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS custom_modules (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID INTEGER NOT NULL,api_name TEXT,plural_name TEXT,module TEXT,UNIQUE (companyID,module) ON CONFLICT REPLACE)").forEach(db::execSQL)
        // custom_module_record_list includes custom_module in its key, so one record id can appear
        // once per module. temp_table_custom_field_line_items declares companyID as INTEGER,
        // unlike table_custom_field_line_items.
        listOf("CREATE TABLE IF NOT EXISTS custom_module_record_list (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,record_id TEXT NOT NULL,record_name TEXT,created_by TEXT,custom_module TEXT,offset_value INTEGER,UNIQUE (companyID,record_id,custom_module) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS custom_module_record_list_search (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,record_id TEXT NOT NULL,record_name TEXT,created_by TEXT,custom_module TEXT,offset_value INTEGER,UNIQUE (companyID,record_id,custom_module) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS table_custom_field_line_items (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,customfield_id TEXT,value TEXT,ms_value TEXT,msl_value TEXT,autocomplete_url TEXT,attachment_file_type TEXT,image_file_type TEXT,value_formatted TEXT,data_type TEXT,data_type_formatted TEXT,label TEXT,autonumber_prefix TEXT,autonumber_starting TEXT,autonumber_suffix TEXT,entity TEXT,is_mandatory BOOLEAN,is_base_currency_amount BOOLEAN,pii_type TEXT,show_in_all_pdf BOOLEAN,is_active BOOLEAN,status TEXT,index_value INTEGER,related_entity TEXT,related_entity_formatted TEXT,is_custom_field BOOLEAN,api_name TEXT,can_show_in_pdf BOOLEAN,can_disable BOOLEAN,can_mark_mandatory BOOLEAN,is_inherited_value BOOLEAN,default_value TEXT,rendering_type TEXT,display_param TEXT,entity_param_id TEXT,is_supported_lookup_field BOOLEAN,lookup_autocomplete_entity_constant INTEGER,lookup_field TEXT,line_item_index INTEGER,UNIQUE (companyID,entity,line_item_index,customfield_id) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS temp_table_custom_field_line_items (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID INTEGER NOT NULL,customfield_id TEXT,value TEXT,entity TEXT,value_formatted TEXT,ms_value TEXT,attachment_file_type TEXT,UNIQUE (companyID,entity,customfield_id) ON CONFLICT REPLACE)").forEach(db::execSQL)
        // sites is not in dropAllTables and survives version changes. picklist_items stores its
        // tracking flags as TEXT rather than BOOLEAN. count_storage_details keeps one row per
        // storage within a count.
        listOf("CREATE TABLE IF NOT EXISTS count_storage_details (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID INTEGER NOT NULL,count_storage_id TEXT,count_storage_name TEXT,count_id TEXT,line_item_count TEXT,items_counted TEXT,counted_quantity TEXT,storage_index INTEGER,UNIQUE (companyID,count_storage_id,count_id) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS sites (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID INTEGER NOT NULL,site_id TEXT,site_title TEXT,url_prefix TEXT,base_url TEXT,UNIQUE (companyID,site_id) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS picklist_items (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID INTEGER NOT NULL,picklist_id TEXT,sales_order_number TEXT,sales_order_id TEXT,to_be_picked_quantity DOUBLE,picked_quantity DOUBLE,status TEXT,status_formatted TEXT,track_serial_for_package BOOLEAN,track_batch_for_package BOOLEAN,sales_order_line_item_id TEXT,preferred_storage_id TEXT,preferred_storage_name TEXT,mapping_entity_item_id TEXT,assignee_name TEXT,parent_line_item_id TEXT,line_item_id TEXT,item_id TEXT,item_name TEXT,image_id TEXT,sku TEXT,upc TEXT,isbn TEXT,ean TEXT,mpn TEXT,unit TEXT,is_serial_tracked TEXT,is_batch_tracked TEXT,is_storage_enabled TEXT,serial_numbers TEXT,storages TEXT,location_id TEXT,location_name TEXT,unit_conversion_id TEXT,UNIQUE (companyID,picklist_id,line_item_id) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS picklist_batches (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID INTEGER NOT NULL,picklist_id TEXT,picked_quantity DOUBLE,line_item_id TEXT,batch_id TEXT,batch_number TEXT,batch_in_id TEXT,batch_out_id TEXT,manufacturer_batch_number TEXT,balance_quantity DOUBLE,manufacturer_date_formatted TEXT,expiry_date_formatted TEXT,storages TEXT,out_quantity DOUBLE,batch_custom_fields TEXT,UNIQUE (companyID,picklist_id,line_item_id,batch_id) ON CONFLICT REPLACE)").forEach(db::execSQL)
        // retail_items is not dropped, so this index is built once and then kept. An index on
        // (companyID, sku) serves lookups that filter on companyID and sku together, or on
        // companyID alone.
        listOf("CREATE TABLE IF NOT EXISTS reverse_charge_configuration (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID INTEGER NOT NULL,can_apply_by_default BOOLEAN,is_reverse_charge_supported BOOLEAN,is_reverse_charge_required BOOLEAN,reverse_charge_info TEXT,reverse_charge_label TEXT,supported_item_types TEXT,contact_type TEXT,treatment TEXT,UNIQUE (companyID,contact_type,treatment) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS indirect_tds_list (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,indirect_tds_id TEXT,indirect_tds_name TEXT,indirect_tds_percentage DOUBLE,UNIQUE (companyID,indirect_tds_id) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS retail_items (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID INTEGER NOT NULL,item_id TEXT,item_name TEXT,sku TEXT,upc TEXT,isbn TEXT,ean TEXT,status TEXT,unit TEXT,is_combo_product BOOLEAN,image_document_id TEXT,track_inventory BOOLEAN,is_serial_tracked BOOLEAN,is_batch_tracked BOOLEAN,is_storage_enabled BOOLEAN,sales_rate DOUBLE,sales_rate_formatted TEXT,is_taxable BOOLEAN,can_be_sold BOOLEAN,item_tax_preferences TEXT,taxability_type TEXT,tax_exemption_id TEXT,tax_exemption_code TEXT,unit_id TEXT,unit_group_id TEXT,default_sales_unit_conversion_id TEXT,price_preference TEXT,UNIQUE (companyID,item_id) ON CONFLICT REPLACE)",
            "CREATE INDEX IF NOT EXISTS idx_retail_items_companyID_sku ON retail_items (companyID, sku)").forEach(db::execSQL)
        // retail_invoice_settings is unique on companyID, giving one settings row per company.
        // embedded_barcode_prefixes and retail_contact_person are not dropped, so their rows
        // persist across version changes.
        listOf("CREATE TABLE IF NOT EXISTS retail_invoice_settings (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID INTEGER NOT NULL,transaction_rounding_type TEXT,rounding_increment TEXT,tax_rounding_increment TEXT,UNIQUE (companyID) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS embedded_barcode_prefixes (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID INTEGER NOT NULL,prefix TEXT,field_name TEXT,value_length TEXT,precision INTEGER,UNIQUE (companyID,prefix,field_name) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS retail_customer (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID INTEGER NOT NULL,contact_id TEXT,contact_name TEXT,email TEXT,is_taxable BOOLEAN,tax_exemption_code TEXT,tax_treatment TEXT,pricebook_id TEXT,status TEXT,mobile TEXT,loyalty_enabled BOOLEAN,currency_id TEXT,is_email_enabled BOOLEAN,is_sms_enabled BOOLEAN,is_whatsapp_enabled BOOLEAN,UNIQUE (companyID,contact_id) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS retail_contact_person (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID INTEGER NOT NULL,contact_person_id TEXT,contact_id TEXT,mobile TEXT,UNIQUE (companyID,contact_person_id) ON CONFLICT REPLACE)").forEach(db::execSQL)
        // inventory_serial and inventory_batch are kept across version changes. Their indexes
        // cover serial_number and batch_number alone, without companyID, so a lookup by number
        // alone is served by the index.
        listOf("CREATE TABLE IF NOT EXISTS inventory_serial (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID INTEGER NOT NULL,serial_number_id TEXT,serial_number TEXT,item_id TEXT,UNIQUE (companyID,item_id,serial_number_id) ON CONFLICT REPLACE)",
            "CREATE INDEX IF NOT EXISTS idx_inventory_serial_number ON inventory_serial (serial_number)",
            "CREATE TABLE IF NOT EXISTS inventory_batch (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID INTEGER NOT NULL,batch_id TEXT,batch_in_id TEXT,batch_number TEXT,manufactured_date TEXT,expiry_date TEXT,item_id TEXT,balance_quantity DOUBLE,batch_sales_rate TEXT,batch_sales_rate_formatted TEXT,batch_label_rate TEXT,batch_label_rate_formatted TEXT,UNIQUE (companyID,item_id,batch_id) ON CONFLICT REPLACE)",
            "CREATE INDEX IF NOT EXISTS idx_inventory_batch_number ON inventory_batch (batch_number)").forEach(db::execSQL)
        // payment_tenders includes device_id in its key, so one tender on two devices keeps two
        // rows. Rows with a NULL device_id never collide, because SQLite treats NULLs as distinct
        // in a UNIQUE key.
        listOf("CREATE TABLE IF NOT EXISTS retail_denomination (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID INTEGER NOT NULL,denomination_id TEXT,label TEXT,currency_id TEXT,value DOUBLE,status TEXT,order_number INTEGER,UNIQUE (companyID,denomination_id) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS payment_tenders (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID INTEGER NOT NULL,tender_id TEXT,tender_name TEXT,payment_mode_name TEXT,processing_type TEXT,payment_mode_id TEXT,payment_gateway TEXT,status TEXT,device_id TEXT,device_name TEXT,tender_order INTEGER,general_ledger_id TEXT,UNIQUE (companyID,tender_id,device_id) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS cash_transactions (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID INTEGER NOT NULL,cash_transaction_id TEXT,cash_transaction_type TEXT,created_time_formatted TEXT,amount_formatted TEXT,reason TEXT,status_formatted TEXT,status TEXT,offset_value INTEGER,UNIQUE (companyID,cash_transaction_id) ON CONFLICT REPLACE)",
            "CREATE TABLE IF NOT EXISTS cash_transaction_reasons (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID INTEGER NOT NULL,reason_id TEXT,reason_name TEXT,transaction_type TEXT,UNIQUE (companyID,reason_id) ON CONFLICT REPLACE)").forEach(db::execSQL)
        // entity_list_columns and entity_list_customized_columns are not dropped. The customized
        // table is unique on position within a module, so writing a column to an occupied position
        // replaces the one stored there.
        db.execSQL("CREATE TABLE IF NOT EXISTS entity_list_columns (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,key TEXT,value TEXT,module TEXT,UNIQUE (companyID,module,value) ON CONFLICT REPLACE)")
        db.execSQL("CREATE TABLE IF NOT EXISTS entity_list_customized_columns (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,key TEXT,value TEXT,module TEXT,position TEXT,UNIQUE (companyID,module,position) ON CONFLICT REPLACE)")
    }

    companion object {
        /**
         * SQLiteOpenHelper opens this name as a file in the app's database directory for the given
         * Context.
         */
        private const val DATABASE_NAME = "ZInvoice.db"

        /**
         * Builds a complete CREATE statement for an address table. The name is inserted verbatim,
         * and its column list ends with a comma so that the optional column and the key can
         * follow.
         */
        @JvmStatic
        fun buildAddressTableSql(tableName: String): String {
            val builder = StringBuilder().append(
                "CREATE TABLE IF NOT EXISTS ").append(
                tableName).append(
                " (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,contact_id TEXT NOT NULL,address_id TEXT,attention TEXT,address TEXT,street2 TEXT,city TEXT,state TEXT,zip TEXT,country TEXT,fax TEXT,phone TEXT,is_primary BOOLEAN,country_code TEXT,state_code TEXT,location_id TEXT,company_name TEXT,address_verification_status TEXT,additional_number TEXT,district TEXT,"
            )
            // The test is an exact string match. contact_address gets tax_info_id, while
            // delivery_address or any other name gets the same columns without it.
            if (tableName == "contact_address") {
                builder.append("tax_info_id TEXT,")
            }
            // The key clause closes the column list. For example, contact_address ends with
            // district TEXT,tax_info_id TEXT,UNIQUE (companyID,address_id ) ON CONFLICT REPLACE).
            return builder.append("UNIQUE (companyID,address_id ) ON CONFLICT REPLACE)").toString()
        }

        // Columns shared by the transaction list tables; callers append the table specific columns
        @JvmStatic
        fun transactionColumns(): StringBuilder {
            // A new StringBuilder is returned on each call, so one caller's appends never change
            // another's result. The text starts at _id and ends with a comma, and the caller
            // writes the opening parenthesis before it.
            return StringBuilder("_id INTEGER PRIMARY KEY AUTOINCREMENT,companyID TEXT NOT NULL,transaction_id TEXT,transaction_number TEXT,date_formatted TEXT,status_formatted TEXT,reference_number TEXT,contact_name TEXT,status TEXT,total_formatted TEXT,custom_status_color TEXT,offset_value INTEGER,")
        }

        /**
         * Returns the invoice column list with its key and closing parenthesis, ready to follow
         * CREATE TABLE name (.
         */
        @JvmStatic
        fun invoiceColumns(): String {
            // The builder copies the shared columns and then appends the invoice-specific ones.
            // The result ends with offset_value INTEGER,einvoice_status TEXT, ...
            // is_viewed_in_mail BOOLEAN,UNIQUE (companyID,transaction_id) ON CONFLICT REPLACE).
            return StringBuilder().append(transactionColumns())
                .append("einvoice_status TEXT,einvoice_status_formatted TEXT,einvoice_expiry_in_days TEXT,invoice_type TEXT,is_edited_after_sign BOOLEAN,due_days TEXT,balance_formatted TEXT,balance TEXT,is_viewed_by_client BOOLEAN,client_viewed_time_formatted TEXT,is_emailed BOOLEAN,is_viewed_in_mail BOOLEAN,UNIQUE (companyID,transaction_id) ON CONFLICT REPLACE)")
                .toString()
        }

        /**
         * Works like invoiceColumns but appends the three recurring date and frequency columns. It
         * is shared by three tables.
         */
        @JvmStatic
        fun recurringInvoiceColumns(): String {
            return StringBuilder().append(transactionColumns())
                .append("next_invoice_date_formatted TEXT,last_invoice_date_formatted TEXT,recurring_frequency_formatted TEXT,UNIQUE (companyID,transaction_id) ON CONFLICT REPLACE)")
                .toString()
        }

        @JvmStatic
        fun isColumnMissing(
            db: SQLiteDatabase,
            tableName: String,
            columnName: String
        ): Boolean {
            val cursor = db.rawQuery("PRAGMA table_info($tableName)", null as Array<String?>?)
            // Starts as missing, so an empty cursor returns true.
            var isColumnMissing = true
            while (cursor.moveToNext()) {
                // String equals is case-sensitive, while SQLite column names are not. A stored
                // column named Name would therefore not match name, and the caller's ALTER would
                // then fail on a duplicate column.
                if (columnName.equals(cursor.getString(cursor.getColumnIndexOrThrow("name")))) {
                    isColumnMissing = false
                    break
                }
            }
            // The cursor is closed before returning the result.
            cursor.close()
            return isColumnMissing
        }
    }

    /**
     * Without this override, SQLiteOpenHelper throws when the stored version is higher than 203.
     * Here a downgrade rebuilds the schema the same way an upgrade does.
     */
    override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        dropAllTables(db)
    }

    /**
     * oldVersion and newVersion are not read, so an upgrade from any older version takes the same
     * path through dropAllTables.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        dropAllTables(db)
    }
}
