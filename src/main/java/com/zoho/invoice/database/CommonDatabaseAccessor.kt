package com.zoho.invoice.database

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import com.zoho.finance.model.customfields.CustomField
import com.zoho.finance.model.customfields.DropDownValue
import com.zoho.finance.util.DataType
import com.zoho.invoice.model.common.Country
import com.zoho.invoice.model.common.UnitConversions
import com.zoho.invoice.model.common.Units
import com.zoho.invoice.model.items.ItemClassificationCodeValue
import com.zoho.invoice.model.list.SortDetails
import com.zoho.invoice.model.organization.Filter
import com.zoho.invoice.model.organization.OrgDetails
import com.zoho.invoice.model.organization.meta.CustomButton
import com.zoho.invoice.model.payments.PaymentMode
import com.zoho.invoice.model.settings.misc.Currency
import com.zoho.invoice.model.settings.misc.SalesPerson
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.modules.taxes.model.TaxAuthority
import com.zoho.invoice.modules.taxes.model.TaxExemption
import com.zoho.invoice.model.transaction.TransactionSettings
import com.zoho.invoice.provider.RetailContract
import com.zoho.invoice.provider.ZInvoiceProvider

/**
 * Reads and writes the app's local tables through its content provider, by content URI or by the
 * entity names the screens use ("org_list", "user_permission" ...). [mOrgID] is the organization
 * the rows of an entity belong to.
 */
interface CommonDatabaseAccessor {
    val mContext: Context
    val mOrgID: String

    fun getRows(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<out String?>?, sortOrder: String?): Cursor? =
        mContext.contentResolver.query(uri, projection, selection, selectionArgs, sortOrder)

    fun update(uri: Uri, values: ContentValues, selection: String?, selectionArgs: Array<out String?>?): Int =
        mContext.contentResolver.update(uri, values, selection, selectionArgs)

    /** Deletes the rows of the table that match the selection; all its rows without one. */
    fun clearTable(uri: Uri, selection: String? = null, selectionArgs: Array<out String?>? = null): Int =
        mContext.contentResolver.delete(uri, selection, selectionArgs)

    /** Deletes the rows of the table that match the selection, whichever organization they belong to. */
    fun clearFullTable(uri: Uri, selection: String?, selectionArgs: Array<out String?>?): Int =
        mContext.contentResolver.delete(uri, selection, selectionArgs)

    /**
     * Deletes the current organization's rows of one kind ([entity]) from the table at [uri]:
     * rows stored under that entity name, narrowed by [filters] (column to value; a custom field
     * row's "row_index" is its line_item_index column). [entityId], when given, narrows to one record.
     */
    fun clearRowsInTable(entity: String, uri: Uri, entityId: String?, filters: HashMap<String, Any>? = null): Int {
        val selection = StringBuilder("companyID=?")
        val args = arrayListOf<String?>(mOrgID)
        if (filters.isNullOrEmpty()) {
            selection.append(" AND entity=?")
            args.add(entity)
        } else {
            filters.forEach { (key, value) ->
                selection.append(" AND ").append(if (key == "row_index") "line_item_index" else key).append("=?")
                args.add(value.toString())
            }
        }
        if (!entityId.isNullOrEmpty()) {
            selection.append(" AND entity_id=?")
            args.add(entityId)
        }
        return clearTable(uri, selection.toString(), args.toTypedArray())
    }

    /** "?,?,?" for an IN (...) list of [count] values. */
    fun getQueryStringForINArg(count: Int): String = List(count) { "?" }.joinToString(",")

    /**
     * The rows of an entity. The organization list ("org_list") holds every organization of the
     * user; "org_details" is one of them, picked by its id when no selection is given; the other
     * entities are the current organization's rows unless the selection says otherwise.
     */
    fun getCursorFromDB(entity: String, selection: String? = null, selectionArgs: Array<out String?>? = null, orderBy: String? = null): Cursor? =
        when (entity) {
            "org_list" -> getRows(RetailContract.Organization.contentUri, null, selection, selectionArgs, orderBy)
            "org_details" -> getRows(RetailContract.Organization.contentUri, null, selection ?: "companyID=?", selectionArgs, orderBy)
            else -> {
                val uri = contentUriOf(entity) ?: return null
                if (selection.isNullOrEmpty()) getRows(uri, null, "companyID=?", arrayOf(mOrgID), orderBy)
                else getRows(uri, null, selection, selectionArgs, orderBy)
            }
        }

    /**
     * The rows of an entity ([filterName]) as model objects, read from the table the entity names
     * (the organizations, currencies, sales persons, taxes (active ones: not deleted), tax
     * exemptions of customers or items, tax authorities, units, unit conversions, classification
     * code values, also read as "item_code_values", countries, the payment modes, the custom buttons stored from the
     * meta answer, "customButtons", the custom fields: see [customFieldsFromDB]); null for an
     * entity kept in no table here. [entityID] narrows some entities to one module or record,
     * [dataHash] carries further filters (a unit's conversions: "unit_id", "unit_group_id"; a
     * button's columns; a table row's "row_index").
     */
    fun getObjectArrayFromDB(
        filterName: String,
        selection: String? = null,
        selectionArgs: Array<out String?>? = null,
        projection: Array<String>? = null,
        orderBy: String? = null,
        entityID: String? = null,
        dataHash: HashMap<String, *>? = null
    ): ArrayList<*>? {
        customFieldsFromDB(filterName, entityID.orEmpty(), dataHash, orderBy)?.let { return it }
        val reader: (Cursor) -> Any = when (filterName) {
            "org_list" -> ::OrgDetails
            "currencies" -> ::Currency
            "sales_persons" -> ::SalesPerson
            "tax_authority" -> ::TaxAuthority
            "units" -> ::Units
            "item_unit_conversions" -> ::UnitConversions
            "item_classification_code_values", "item_code_values" -> ::ItemClassificationCodeValue
            "taxes", "active_taxes" -> ::Tax
            "customer_tax_exemption", "item_tax_exemption" -> ::TaxExemption
            "countries" -> ::Country
            "customButtons" -> ::CustomButton
            "payment_mode" -> ::PaymentMode
            // The module's custom views and sortable columns, as saveCustomViewFilters stores them.
            "filters" -> { c -> Filter().apply {
                title = c.getString(c.getColumnIndexOrThrow("title"))
                value = c.getString(c.getColumnIndexOrThrow("value"))
                key = c.getString(c.getColumnIndexOrThrow("filter_key"))
                filter_key = key
                customview_id = c.getString(c.getColumnIndexOrThrow("customview_id"))
                empty_msg = c.getString(c.getColumnIndexOrThrow("empty_msg"))
                is_header_label = c.getInt(c.getColumnIndexOrThrow("is_header_label")) == 1
                is_default = c.getInt(c.getColumnIndexOrThrow("is_default")) == 1
                is_favorite = c.getInt(c.getColumnIndexOrThrow("is_favorite")) == 1
                is_createby_me = c.getInt(c.getColumnIndexOrThrow("is_created_by_me")) == 1
                is_sharedwith_me = c.getInt(c.getColumnIndexOrThrow("is_shared_with_me")) == 1
            } }
            "entity_sort" -> { c -> SortDetails().apply {
                key = c.getString(c.getColumnIndexOrThrow("label"))
                value = c.getString(c.getColumnIndexOrThrow("value"))
                is_sortable = true
            } }
            else -> return null
        }
        val cursor = (if (filterName == "active_taxes" && selection.isNullOrEmpty()) {
            // Taxes not deleted; a tax named by [entityID] (the one a record already uses) stays listed.
            if (entityID.isNullOrEmpty()) getCursorFromDB(filterName, "companyID=? AND is_deleted=0", arrayOf(mOrgID), orderBy)
            else getCursorFromDB(filterName, "companyID=? AND (is_deleted=0 OR tax_id=?)", arrayOf(mOrgID, entityID), orderBy)
        } else if (filterName.endsWith("_tax_exemption") && selection.isNullOrEmpty()) {
            // Exemptions of one kind: a customer's or an item's.
            getCursorFromDB(filterName, "companyID=? AND type=?", arrayOf(mOrgID, filterName.removeSuffix("_tax_exemption")), orderBy)
        } else if (filterName == "item_unit_conversions" && selection.isNullOrEmpty() && !dataHash.isNullOrEmpty()) {
            // The conversions of one unit (its base unit id) within its unit group, when the caller names them.
            val where = StringBuilder("companyID=?")
            val args = arrayListOf<String?>(mOrgID)
            (dataHash["unit_id"] as? String)?.takeIf { it.isNotEmpty() }?.let { where.append(" AND base_unit_id=?"); args.add(it) }
            (dataHash["unit_group_id"] as? String)?.takeIf { it.isNotEmpty() }?.let { where.append(" AND unit_group_id=?"); args.add(it) }
            getCursorFromDB(filterName, where.toString(), args.toTypedArray(), orderBy)
        } else if (filterName == "entity_sort" && selection.isNullOrEmpty()) {
            // The sortable columns of one module ([entityID]).
            getCursorFromDB(filterName, "companyID=? AND entity=?", arrayOf(mOrgID, entityID.orEmpty()), orderBy)
        } else if (filterName == "customButtons" && selection.isNullOrEmpty() && !dataHash.isNullOrEmpty()) {
            // The buttons stored from the meta answer, narrowed by each key the caller gives as a column
            // ("entity", "page_view", "entity_type", "action_type").
            val where = StringBuilder("companyID=?")
            val args = arrayListOf<String?>(mOrgID)
            dataHash.forEach { (column, value) -> where.append(" AND ").append(column).append("=?"); args.add(value?.toString().orEmpty()) }
            getCursorFromDB(filterName, where.toString(), args.toTypedArray(), orderBy)
        } else {
            getCursorFromDB(filterName, selection, selectionArgs, orderBy)
        }) ?: return null
        return cursor.use {
            val list = ArrayList<Any>(it.count)
            while (it.moveToNext()) list.add(reader(it))
            list
        }
    }

    /**
     * The custom fields as CommonPersistHelper.saveCustomFields and DatabaseAccessor.updateObjectArrayInDB
     * store them, in the order stored; null for another entity. "custom_fields": the fields of the
     * module [entity]; "cm_table_fields": the columns of the table field [entity] (its cells kept
     * with line_item_index -1); "cm_row_values": the cells of its row [dataHash] "row_index";
     * "cm_table_values": its rows, each at its line_item_index (an index without cells stays null);
     * "cf_temp_table_line_item": the values of the row of [entity] being edited.
     */
    private fun customFieldsFromDB(filterName: String, entity: String, dataHash: HashMap<String, *>?, orderBy: String?): ArrayList<*>? {
        val lineItems = RetailContract.TableCustomFieldLineItems.contentUri
        val fields = when (filterName) {
            "custom_fields" -> storedCustomFields(RetailContract.DatatypeCustomFields.contentUri, "companyID=? AND entity=?", arrayOf(mOrgID, entity), orderBy)
            "cm_table_fields" -> storedCustomFields(lineItems, "companyID=? AND entity=? AND line_item_index=-1", arrayOf(mOrgID, entity), orderBy)
            "cm_row_values" -> {
                val rowIndex = (dataHash?.get("row_index") as? Number)?.toInt() ?: return ArrayList<CustomField>()
                storedCustomFields(lineItems, "companyID=? AND entity=? AND line_item_index=?", arrayOf(mOrgID, entity, rowIndex.toString()), orderBy)
            }
            "cf_temp_table_line_item" -> storedCustomFields(RetailContract.TempTableCustomFieldLineItems.contentUri, "companyID=? AND entity=?", arrayOf(mOrgID, entity), orderBy)
            "cm_table_values" -> return tableRowsOf(entity)
            else -> return null
        }
        return fields.mapTo(ArrayList()) { it.second }
    }

    /** The rows of the table field [apiName], each at its line_item_index; an index without cells stays null. */
    private fun tableRowsOf(apiName: String): ArrayList<ArrayList<CustomField>?> {
        val rows = ArrayList<ArrayList<CustomField>?>()
        storedCustomFields(RetailContract.TableCustomFieldLineItems.contentUri, "companyID=? AND entity=? AND line_item_index>=0", arrayOf(mOrgID, apiName), "line_item_index, _id")
            .forEach { (rowIndex, field) ->
                while (rows.size <= rowIndex) rows.add(null)
                (rows[rowIndex] ?: ArrayList<CustomField>().also { rows[rowIndex] = it }).add(field)
            }
        return rows
    }

    /**
     * The custom field rows of a table, each with its line_item_index (-1 where the table has none)
     * and, as saveCustomFields keeps them apart, a dropdown's or multi-select's options and a table
     * field's columns and rows.
     */
    private fun storedCustomFields(uri: Uri, selection: String, selectionArgs: Array<String?>, orderBy: String?): List<Pair<Int, CustomField>> {
        val fields = getRows(uri, null, selection, selectionArgs, orderBy ?: "_id")?.use { c ->
            val indexColumn = c.getColumnIndex("line_item_index")
            generateSequence {
                if (c.moveToNext()) (if (indexColumn >= 0 && !c.isNull(indexColumn)) c.getInt(indexColumn) else -1) to CustomField(c) else null
            }.toList()
        }.orEmpty()
        fields.forEach { (_, field) ->
            when (field.data_type) {
                DataType.dropdown.toString(), DataType.multiselect.toString() ->
                    field.values = getRows(
                        RetailContract.DropdownCustomFieldValues.contentUri, null, "companyID=? AND customfield_id=?",
                        arrayOf(mOrgID, field.customfield_id.orEmpty()), "order_number"
                    )?.use { c -> generateSequence { if (c.moveToNext()) DropDownValue(c) else null }.toCollection(ArrayList()) }
                DataType.table.toString() -> field.api_name?.let { apiName ->
                    field.table_fields = storedCustomFields(
                        RetailContract.TableCustomFieldLineItems.contentUri, "companyID=? AND entity=? AND line_item_index=-1", arrayOf(mOrgID, apiName), null
                    ).mapTo(ArrayList()) { it.second }
                    field.table_values = tableRowsOf(apiName)
                }
            }
        }
        return fields
    }

    /**
     * One row of an entity ([filterName]) as a model object; null for an entity kept in no table
     * or without a matching row. An organization is picked by the selection, else by [entityId],
     * else the current one; a module's "transaction_settings" by its name in [entityId]; [module]
     * and [dataHash] narrow the entities that have them.
     */
    fun getObjectFromDB(
        filterName: String,
        selection: String? = null,
        selectionArgs: Array<out String?>? = null,
        projection: Array<String>? = null,
        entityId: String? = null,
        dataHash: Map<String, *>? = null,
        module: String? = null
    ): Any? {
        if (filterName == "transaction_settings") {
            return getRows(RetailContract.TransactionSettings2.contentUri, null, "companyID=? AND entity=?", arrayOf(mOrgID, entityId.orEmpty()), null)
                ?.use { if (it.moveToFirst()) TransactionSettings(it) else null }
        }
        val cursor = when (filterName) {
            "org_list", "org_details" ->
                if (selection.isNullOrEmpty()) getCursorFromDB("org_details", null, arrayOf(entityId.takeUnless { it.isNullOrEmpty() } ?: mOrgID))
                else getCursorFromDB(filterName, selection, selectionArgs)
            else -> null
        } ?: return null
        return cursor.use { if (it.moveToFirst()) OrgDetails(it) else null }
    }

    /** Writes a changed record of a module back; false when the module has no table here. */
    fun updateRowsInDB(
        transaction: Any,
        module: String,
        uri: Uri?,
        entityID: String?,
        source: String?,
        dataHash: HashMap<String, Any>?
    ): Boolean = false

    /** Empties the search-result tables (filled per search); the synced data stays. */
    fun cleanDBCache() {
        val db = localDatabase() ?: return
        tablesOf(db).filter { it.endsWith("_search") || it == "search_history" }.forEach { db.delete(it, null, null) }
    }

    /** Empties every table but the search results; the organization list too when [clearOrgList]. */
    fun cleanNonCacheDB(clearOrgList: Boolean) {
        val db = localDatabase() ?: return
        tablesOf(db).filter { !it.endsWith("_search") && it != "search_history" && (clearOrgList || it != "organization") }
            .forEach { db.delete(it, null, null) }
    }

    /** Empties every table; the organization list too when [clearOrgList]. */
    fun cleanFullDB(clearOrgList: Boolean) {
        val db = localDatabase() ?: return
        tablesOf(db).filter { clearOrgList || it != "organization" }.forEach { db.delete(it, null, null) }
    }

    /** The provider's database, when the provider runs in this process. */
    private fun localDatabase(): android.database.sqlite.SQLiteDatabase? =
        mContext.contentResolver.acquireContentProviderClient(RetailContract.authorityUri)?.let { client ->
            try {
                (client.localContentProvider as? ZInvoiceProvider)?.dbHelper?.writableDatabase
            } finally {
                client.close()
            }
        }

    private fun tablesOf(db: android.database.sqlite.SQLiteDatabase): List<String> =
        db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name NOT LIKE 'sqlite_%' AND name <> 'android_metadata'", null).use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
        }

    private fun contentUriOf(entity: String): Uri? = when (entity) {
        "user_permission" -> RetailContract.UserPermissions.contentUri
        "currencies" -> RetailContract.Currency2.contentUri
        "sales_persons" -> RetailContract.SalesPerson2.contentUri
        "tax_authority" -> RetailContract.TaxAuthorities.contentUri
        "units" -> RetailContract.Units2.contentUri
        "item_unit_conversions" -> RetailContract.UnitsConversions.contentUri
        "item_classification_code_values", "item_code_values" -> RetailContract.ItemClassificationCodeValues.contentUri
        "taxes", "active_taxes" -> RetailContract.Tax2.contentUri
        "customer_tax_exemption", "item_tax_exemption" -> RetailContract.TaxExemption2.contentUri
        "countries" -> RetailContract.Countries.contentUri
        "customButtons" -> RetailContract.CustomButtons.contentUri
        "payment_mode" -> RetailContract.PaymentMode2.contentUri
        "filters" -> RetailContract.EntityFilters2.contentUri
        "entity_sort" -> RetailContract.EntitySort.contentUri
        else -> null
    }
}
