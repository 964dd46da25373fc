package com.zoho.invoice.database

import android.content.ContentProviderOperation
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import com.zoho.booksCore.currency.CurrencyNew
import com.zoho.erp.retail.R
import com.zoho.invoice.model.common.CommonDetails
import com.zoho.invoice.model.common.Country
import com.zoho.invoice.model.items.PackageUnitCode
import com.zoho.invoice.model.list.SortDetails
import com.zoho.invoice.model.list.transaction.DeliveryChallanList
import com.zoho.invoice.model.list.transaction.VendorCreditsList
import com.zoho.invoice.model.settings.misc.AutoNumberGenerationGroup
import com.zoho.invoice.model.settings.misc.Currency
import com.zoho.invoice.model.settings.tax.TaxRegimeTaxFactor
import com.zoho.invoice.provider.RetailContract
import database.DatabaseAccessor
import database.RecordValuesMapper

/**
 * Each method here turns a list into one insert ContentProviderOperation per element and hands the
 * whole batch to applyBatchOperations in one call. An empty list yields an empty batch.
 */
object CommonPersistHelper {

    fun insertAutoNumberGroups(
        resolver: ContentResolver,
        context: Context,
        companyId: String?,
        list: ArrayList<AutoNumberGenerationGroup>
    ) {
        // The table is cleared before the batch is built, as a separate call outside the batch.
        // Only the URI is passed, not companyId, so the clear is not limited to this company's
        // rows.
        DatabaseAccessor(context).clearTable(RetailContract.MultiSeries.contentUri)
        val batch = ArrayList<ContentProviderOperation>()
        for (item in list) {
            val builder = ContentProviderOperation.newInsert(RetailContract.MultiSeries.contentUri)
            builder.withValue("companyID", companyId)
            // When autoNumberGeneration is null, next_number, number_prefix and
            // number_ph_replaced_prefix are all written as null for that row.
            builder.withValue("next_number", item.autoNumberGeneration?.next_number)
            builder.withValue("number_prefix", item.autoNumberGeneration?.prefix_string)
            builder.withValue("number_ph_replaced_prefix", item.autoNumberGeneration?.phReplacedPrefix)
            builder.withValue("auto_number_generation_group_name", item.autoNumberGenerationGroupName)
            builder.withValue("auto_number_generation_group_id", item.autoNumberGenerationGroupId)
            batch.add(builder.build())
        }
        applyBatchOperations(resolver, batch)
    }

    fun insertCurrencies(
        list: ArrayList<CurrencyNew>,
        resolver: ContentResolver,
        companyId: String?
    ) {
        // Nothing is cleared first, so these rows are added to whatever Currency2 already holds.
        // Removing earlier rows is up to the caller.
        val batch = ArrayList<ContentProviderOperation>()
        for (item in list) {
            val builder = ContentProviderOperation.newInsert(RetailContract.Currency2.contentUri)
            builder.withValue("companyID", companyId)
            builder.withValue("cur_id", item.currencyId)
            builder.withValue("cur_code", item.currencyCode)
            builder.withValue("cur_name", item.currencyNameFormatted)
            builder.withValue("cur_decimal_place", item.pricePrecision)
            builder.withValue("cur_format", item.currencyFormat)
            builder.withValue("cur_symbol", item.currencySymbol)
            builder.withValue("is_base_currency", item.isBaseCurrency)
            // This is the only currency writer that sets is_auto_exchange_rate_enabled.
            // insertSettingsCurrencies writes to the same table and leaves that column unset.
            builder.withValue("is_auto_exchange_rate_enabled", item.autoExchangeRateEnabled)
            batch.add(builder.build())
        }
        applyBatchOperations(resolver, batch)
    }

    fun insertTaxRegimeTaxFactors(
        list: ArrayList<TaxRegimeTaxFactor>,
        resolver: ContentResolver,
        companyId: String?
    ) {
        val batch = ArrayList<ContentProviderOperation>()
        for (item in list) {
            val builder = ContentProviderOperation.newInsert(RetailContract.TaxRegime.contentUri)
            builder.withValue("companyID", companyId)
            builder.withValue("supported_entities", item.supportedEntities)
            builder.withValue("value_formatted", item.valueFormatted)
            builder.withValue("value", item.value)
            batch.add(builder.build())
        }
        applyBatchOperations(resolver, batch)
    }

    fun replaceAllEntries(
        resolver: ContentResolver,
        context: Context,
        companyId: String?,
        list: ArrayList<*>
    ) {
        // The table is emptied before writing, so Units2 ends up holding only what
        // createUnitOperations builds from this list.
        DatabaseAccessor(context).clearTable(RetailContract.Units2.contentUri)
        applyBatchOperations(resolver, createUnitOperations(companyId, list))
    }

    /**
     * Returns null for any module not listed here. With a null context every listed module throws
     * at its first context!!. In "shipment" the first four labels use ?., but the created-time
     * entry still uses !!.
     */
    fun getSortDetails(context: Context?, module: String): ArrayList<SortDetails?>? {
        return when (module) {
            "purchase_receives" -> {
                // The array size matches the number of slots filled below, so the returned list
                // has no null entries despite its nullable element type.
                val sortLabels = arrayOfNulls<SortDetails>(5)
                var sortDetails = SortDetails()
                // key holds the localized label and value holds the field name. Only this module
                // calls set_sortable(true); the others leave it at the SortDetails default.
                sortLabels[0] = sortDetails.apply {
                    key = context!!.getString(R.string.zb_created_time)
                    value = "created_time"
                    set_sortable(true)
                }
                sortLabels[1] = SortDetails().apply {
                    key = context!!.getString(R.string.zb_last_modified_time)
                    value = "last_modified_time"
                    set_sortable(true)
                }
                sortLabels[2] = SortDetails().apply {
                    key = context!!.getString(R.string.zb_receive_date)
                    value = "receive_date"
                    set_sortable(true)
                }
                sortLabels[3] = SortDetails().apply {
                    key = context!!.getString(R.string.zb_purchase_receive_number)
                    value = "purchasereceive_number"
                    set_sortable(true)
                }
                sortLabels[4] = SortDetails().apply {
                    key = context!!.getString(R.string.zohoinvoice_android_po_number)
                    value = "purchaseorder_number"
                    set_sortable(true)
                }
                arrayListOf(*sortLabels)
            }

            "composite_items" -> {
                val sortLabels = arrayOfNulls<SortDetails>(4)
                sortLabels[0] = SortDetails().apply {
                    key = context!!.getString(R.string.zb_created_time)
                    value = "created_time"
                }
                sortLabels[1] = SortDetails().apply {
                    key = context!!.getString(R.string.zb_last_modified_time)
                    value = "last_modified_time"
                }
                sortLabels[2] = SortDetails().apply {
                    key = context!!.getString(R.string.name)
                    value = "name"
                }
                sortLabels[3] = SortDetails().apply {
                    key = context!!.getString(R.string.zf_sku)
                    value = "sku"
                }
                arrayListOf(*sortLabels)
            }

            "item_groups" -> {
                val sortLabels = arrayOfNulls<SortDetails>(2)
                sortLabels[0] = SortDetails().apply {
                    key = context!!.getString(R.string.zb_created_time)
                    value = "created_time"
                }
                sortLabels[1] = SortDetails().apply {
                    key = context!!.getString(R.string.name)
                    // The generic "name" label maps to group_name for item groups, not to name.
                    value = "group_name"
                }
                arrayListOf(*sortLabels)
            }

            "putaways" -> {
                val sortLabels = arrayOfNulls<SortDetails>(4)
                sortLabels[0] = SortDetails().apply {
                    key = context!!.getString(R.string.zb_created_time)
                    value = "created_time"
                }
                sortLabels[1] = SortDetails().apply {
                    key = context!!.getString(R.string.zb_last_modified_time)
                    value = "last_modified_time"
                }
                sortLabels[2] = SortDetails().apply {
                    // The date option reuses the expense-date label string.
                    key = context!!.getString(R.string.zohoinvoice_android_expense_date)
                    value = "date"
                }
                sortLabels[3] = SortDetails().apply {
                    key = context!!.getString(R.string.zb_zom_putaway_number)
                    value = "putaway_number"
                }
                arrayListOf(*sortLabels)
            }

            "moveorders" -> {
                val sortLabels = arrayOfNulls<SortDetails>(4)
                sortLabels[0] = SortDetails().apply {
                    key = context!!.getString(R.string.zb_created_time)
                    value = "created_time"
                }
                sortLabels[1] = SortDetails().apply {
                    key = context!!.getString(R.string.zb_last_modified_time)
                    value = "last_modified_time"
                }
                sortLabels[2] = SortDetails().apply {
                    key = context!!.getString(R.string.zohoinvoice_android_expense_date)
                    value = "date"
                }
                sortLabels[3] = SortDetails().apply {
                    key = context!!.getString(R.string.zb_zom_moveorder_number)
                    value = "moveorder_number"
                }

                arrayListOf(*sortLabels)
            }

            "shipment" -> {
                // Here the date, number, carrier and tracking entries come before created and
                // last-modified time, unlike the other modules.
                val sortLabels = arrayOfNulls<SortDetails>(6)
                sortLabels[0] = SortDetails().apply {
                    key = context?.getString(R.string.zb_shipment_date)
                    value = "date"
                }
                sortLabels[1] = SortDetails().apply {
                    key = context?.getString(R.string.zb_shipment_order_number)
                    value = "shipment_number"
                }
                sortLabels[2] = SortDetails().apply {
                    key = context?.getString(R.string.zb_carrier)
                    value = "carrier"
                }
                sortLabels[3] = SortDetails().apply {
                    key = context?.getString(R.string.zb_tracking_number)
                    value = "tracking_number"
                }
                sortLabels[4] = SortDetails().apply {
                    key = context!!.getString(R.string.zb_created_time)
                    value = "created_time"
                }
                sortLabels[5] = SortDetails().apply {
                    key = context!!.getString(R.string.zb_last_modified_time)
                    value = "last_modified_time"
                }
                arrayListOf(*sortLabels)
            }

            "inbox", "all_files", "folder_files" -> {
                val sortLabels = arrayOfNulls<SortDetails>(3)
                sortLabels[0] = SortDetails().apply {
                    key = context!!.getString(R.string.zb_invoice_document_label)
                    value = "file_name"
                }
                sortLabels[1] = SortDetails().apply {
                    key = context!!.getString(R.string.zb_uploaded_by_label)
                    value = "uploaded_by"
                }
                sortLabels[2] = SortDetails().apply {
                    key = context!!.getString(R.string.zb_uploaded_on_label)
                    value = "created_time"
                }
                arrayListOf(*sortLabels)
            }

            else -> null
        }
    }

    fun insertDeliveryChallans2(
        list: ArrayList<DeliveryChallanList>?,
        resolver: ContentResolver,
        companyId: String?,
        uri: Uri,
        offset: Int,
        sortColumn: String?,
        sortColumnOrder: String?
    ) {
        // The parameter is shadowed so it can be incremented. The caller's value is not changed.
        var offset = offset
        val batch = arrayListOf<ContentProviderOperation>().apply {
            // A null list throws here, before any operation is applied.
            list!!.forEach { raltaTra ->
                val values = RecordValuesMapper.raltaTraListValues(raltaTra, companyId, sortColumn, sortColumnOrder)
                val batchOperationBuilder = ContentProviderOperation.newInsert(uri).withValues(values)
                // The pre-increment numbers rows from offset + 1. For example, offset 20 with
                // three challans gives 21, 22 and 23. Because this call comes after withValues, it
                // overrides any offset_value the mapper put in values.
                batchOperationBuilder.withValue("offset_value", ++offset)
                add(batchOperationBuilder.build())
            }
        }
        applyBatchOperations(resolver, batch)
    }

    /**
     * This writes the same Currency2 columns as insertCurrencies, except
     * is_auto_exchange_rate_enabled, and it also appends without clearing.
     */
    fun insertSettingsCurrencies(
        response: ArrayList<Currency>,
        resolver: ContentResolver,
        companyId: String?
    ) {
        val batch = ArrayList<ContentProviderOperation>()
        for (item in response) {
            val builder = ContentProviderOperation.newInsert(RetailContract.Currency2.contentUri)
            builder.withValue("companyID", companyId)
            builder.withValue("cur_id", item.currency_id)
            builder.withValue("cur_code", item.currency_code)
            builder.withValue("cur_name", item.currency_name_formatted)
            builder.withValue("cur_decimal_place", item.price_precision)
            builder.withValue("cur_format", item.currency_format)
            builder.withValue("cur_symbol", item.currency_symbol)
            builder.withValue("is_base_currency", item.is_base_currency)
            batch.add(builder.build())
        }
        applyBatchOperations(resolver, batch)
    }

    fun insertVendorCredits(
        list: ArrayList<VendorCreditsList>,
        resolver: ContentResolver,
        companyId: String?,
        uri: Uri,
        offset: Int
    ) {
        var offset = offset
        val batch = arrayListOf<ContentProviderOperation>().apply {
            list.forEach { item ->
                val values = RecordValuesMapper.vendorCreditValues(item, companyId)
                val builder = ContentProviderOperation.newInsert(uri).withValues(values)
                // This is the same numbering as the delivery challans: offset 0 with two credits
                // gives 1 and 2. It also overrides any offset_value taken from the mapped values.
                builder.withValue("offset_value", ++offset)
                add(builder.build())
            }
        }
        applyBatchOperations(resolver, batch)
    }

    fun insertCountries(
        list: ArrayList<Country>,
        resolver: ContentResolver,
        companyId: String?
    ) {
        val batch = ArrayList<ContentProviderOperation>()
        for (item in list) {
            val builder = ContentProviderOperation.newInsert(RetailContract.Countries.contentUri)
            builder.withValue("companyID", companyId)
            builder.withValue("country", item.country)
            builder.withValue("country_code", item.country_code)
            builder.withValue("search_text", item.search_text)
            builder.withValue("country_id", item.id)
            builder.withValue("mobile_code", item.mobile_code)
            batch.add(builder.build())
        }
        applyBatchOperations(resolver, batch)
    }

    fun insertTextValues(
        list: ArrayList<CommonDetails>,
        resolver: ContentResolver,
        companyId: String?
    ) {
        val batch = ArrayList<ContentProviderOperation>()
        for (item in list) {
            val builder = ContentProviderOperation.newInsert(RetailContract.Languages.contentUri)
            builder.withValue("companyID", companyId)
            builder.withValue("id", item.id)
            // For Languages, CommonDetails.text is stored in the value column. States2 below
            // stores it in text.
            builder.withValue("value", item.text)
            batch.add(builder.build())
        }
        applyBatchOperations(resolver, batch)
    }

    fun insertStates(
        resolver: ContentResolver,
        companyId: String?,
        country: String,
        statesList: ArrayList<CommonDetails>
    ) {
        val batch = ArrayList<ContentProviderOperation>()
        for (item in statesList) {
            val builder = ContentProviderOperation.newInsert(RetailContract.States2.contentUri)
            builder.withValue("companyID", companyId)
            builder.withValue("id", item.id)
            builder.withValue("text", item.text)
            // Every state row in this call is tagged with the same country argument, so the list
            // must hold one country's states.
            builder.withValue("country", country)
            batch.add(builder.build())
        }
        applyBatchOperations(resolver, batch)
    }

    fun replacePackageUnitCodes(
        list: ArrayList<PackageUnitCode>,
        resolver: ContentResolver,
        companyId: String?
    ) {
        // The delete passes a null selection and null args, so nothing filters it by companyId. It
        // runs through the resolver directly rather than through DatabaseAccessor.clearTable, and
        // it is not part of the batch.
        resolver.delete(RetailContract.PackageNamesCodes.contentUri, null, null)
        val batch = ArrayList<ContentProviderOperation>()
        for (item in list) {
            val builder =
                ContentProviderOperation.newInsert(RetailContract.PackageNamesCodes.contentUri)
            builder.withValue("companyID", companyId)
            builder.withValue("can_use_code", item.can_use_code)
            builder.withValue("code_name", item.code_name)
            builder.withValue("code_description", item.code_description)
            builder.withValue("code", item.code)
            builder.withValue("sort_order", item.sort_order)
            batch.add(builder.build())
        }
        applyBatchOperations(resolver, batch)
    }

}
