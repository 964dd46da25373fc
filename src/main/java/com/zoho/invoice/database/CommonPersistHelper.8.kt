package com.zoho.invoice.database

import android.content.ContentProviderOperation
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.net.Uri

import com.zoho.erp.retail.R
import com.zoho.finance.model.comments.CommentDetails
import com.zoho.invoice.model.common.Account
import com.zoho.invoice.model.common.Manufacturer
import com.zoho.invoice.model.expense.UnbilledExpenses
import com.zoho.invoice.model.items.Warehouse
import com.zoho.invoice.model.list.ProjectsList
import com.zoho.invoice.model.list.transaction.BillsList
import com.zoho.invoice.model.list.transaction.PaymentLinksList
import com.zoho.invoice.model.list.transaction.RecurringInvoiceList
import com.zoho.invoice.model.list.transaction.SalesOrderList
import com.zoho.invoice.model.organization.EntityFilters
import com.zoho.invoice.model.organization.metaparams.EmbeddedBarcode
import com.zoho.invoice.model.organization.metaparams.EmbeddedBarcodePrefix
import com.zoho.invoice.model.organization.metaparams.WhatsAppEntityDetail
import com.zoho.invoice.model.settings.misc.PaymentGateway
import com.zoho.invoice.model.settings.tax.AvalaraTaxCode
import com.zoho.invoice.model.settings.tax.AvalaraUseCode
import com.zoho.invoice.model.settings.tax.TaxRegimeTaxFactor
import com.zoho.invoice.model.transaction.PageContext
import com.zoho.invoice.modules.taxes.model.TaxExemption
import com.zoho.invoice.modules.transactions.refund.model.RefundModes
import com.zoho.invoice.provider.RetailContract
import com.zoho.invoice.util.StringUtils

import database.DatabaseAccessor
import database.RecordValuesMapper

import app.einvoice.TrackingHelper

import java.util.ArrayList
import java.util.HashMap

// Functions that turn lists of records into content-provider operations, then apply them as a batch.
interface CommonPersistHelper {

    fun insertDefaultPageContext(pageContext: PageContext, companyID: String?, entity: String, resolver: ContentResolver) {
        // Delegates to insertPageContext with an empty string as its final argument.
        insertPageContext(pageContext, companyID, entity, resolver, "")
    }

    fun insertCfdiUsages(response: ArrayList<Any>, resolver: ContentResolver, companyID: String?) {
        // Writes the list as CFDI reference types of kind "cfdi_usage", passing null as the final
        // argument.
        insertCfdiReferenceTypes(response, resolver, companyID, "cfdi_usage", null)
    }

    companion object {

        /**
         * Inserts one row per warehouse and then updates the shared storage-location lookup in
         * TrackingHelper.
         */
        fun insertWarehouses(response: ArrayList<Warehouse>, resolver: ContentResolver, companyID: String?) {
            val batch = ArrayList<ContentProviderOperation>()
            val storageLocationMap = HashMap<String, Boolean>()
            response.forEach { warehouse ->
                val builder = ContentProviderOperation.newInsert(RetailContract.Warehouse2.contentUri)
                builder.withValue("companyID", companyID)
                builder.withValue("warehouse_id", warehouse.warehouse_id)
                builder.withValue("warehouse_name", warehouse.warehouse_name)
                builder.withValue("is_primary", warehouse.is_primary)
                builder.withValue("status", warehouse.status)
                builder.withValue(
                    "is_permitted_warehouse",
                    warehouse.is_permitted_warehouse ?: true
                )
                // The warehouse's parentID is stored as its branch_id.
                builder.withValue("branch_id", warehouse.parentID)
                builder.withValue("default_receiving_storage_id", warehouse.default_receiving_storage_id)
                builder.withValue("is_storage_location_enabled", warehouse.is_storage_location_enabled)
                builder.withValue("tax_reg_no", warehouse.tax_reg_no)
                // Warehouses with a null id are still inserted but get no entry in the
                // storage-location map.
                warehouse.warehouse_id?.let { storageLocationMap[it] = warehouse.is_storage_location_enabled }
                batch.add(builder.build())
            }
            applyBatchOperations(resolver, batch)
            // The shared map is updated only after applyBatchOperations returns, so an exception
            // there leaves it unchanged. putAll adds or overwrites entries for these ids and keeps
            // entries for ids not in this response.
            TrackingHelper.storageLocationEnabledMap.putAll(storageLocationMap)
        }

        /**
         * Replaces this company's embedded-barcode prefixes by putting a delete ahead of the
         * inserts in one batch. With a null scanningTemplate the batch holds only the delete, so
         * the company's prefixes are cleared.
         */
        fun replaceBarcodePrefixes(barcode: EmbeddedBarcode, resolver: ContentResolver, companyID: String?) {
            val batch = ArrayList<ContentProviderOperation>()
            // The delete must stay first in the batch, or it would also remove the rows inserted
            // here.
            batch.add(ContentProviderOperation.newDelete(RetailContract.EmbeddedBarcodePrefixes.contentUri)
                    .withSelection("companyID=?", arrayOf(companyID)).build())
            barcode.scanningTemplate?.forEach { row: EmbeddedBarcodePrefix ->
                val builder = ContentProviderOperation.newInsert(RetailContract.EmbeddedBarcodePrefixes.contentUri)
                // A quantity field also spans its decimal digits
                val length : String? = if (row.fieldName == "QUANTITY") {
                    (StringUtils.toDouble(row.valueLength) + (row.precision?.toInt() ?: 0)).toString()
                } else {
                    // For other fields the length is stored as given. For QUANTITY the sum is a
                    // Double rendered as text: valueLength "5" with precision 2 stores "7.0", and
                    // a null precision adds 0.
                    row.valueLength
                }

                builder.withValue("companyID", companyID)
                builder.withValue("prefix", row.prefix)
                builder.withValue("field_name", row.fieldName)
                builder.withValue("value_length", length)
                builder.withValue("precision", row.precision)
                batch.add(builder.build())
            }
            applyBatchOperations(resolver, batch)
        }

        /**
         * Clears the account table chosen by requestMethodName, then inserts the response into it.
         * A name not listed below, including "bank", falls back to the Accounts table.
         */
        fun replaceAccounts(context: Context, companyID: String?,
                                    requestMethodName: String, response: ArrayList<Account>) {
            var accountUri : Uri? = RetailContract.Accounts.contentUri
            when(requestMethodName) {
                "paid_through_accounts" -> accountUri = RetailContract.PaidThroughAccount.contentUri
                "accounts" -> accountUri = RetailContract.Accounts.contentUri
                "sales_accounts" -> accountUri = RetailContract.SalesAccount.contentUri
                "purchase_accounts" -> accountUri = RetailContract.PurchaseAccount.contentUri
                "deposit_accounts" -> accountUri = RetailContract.DepositAccount.contentUri
                "tax_accounts" -> accountUri = RetailContract.TaxAccount.contentUri
                "expense_accounts" -> accountUri = RetailContract.ExpenseAccount2.contentUri
                "refund_accounts" -> accountUri = RetailContract.RefundAccounts.contentUri
                "offset_accounts" -> accountUri = RetailContract.OffsetAccounts.contentUri
                "intermediate_accounts" -> accountUri = RetailContract.IntermediateAccount.contentUri
                "inventory_accounts" -> accountUri = RetailContract.InventoryAccount.contentUri
            }

            val baseDAO = DatabaseAccessor(context)
            // The table is cleared through DatabaseAccessor, separately from the insert batch and
            // before it is built.
            baseDAO.clearTable(accountUri!!)
            val batch = ArrayList<ContentProviderOperation>()
            response.forEach {
                accountUri?.let { uri ->
                    val builder = ContentProviderOperation.newInsert(uri)
                    builder.withValue("companyID", companyID)
                    builder.withValue("account_name", it.account_name)
                    builder.withValue("account_id", it.account_id)
                    builder.withValue("is_default", it.is_default)
                    builder.withValue("account_type", it.account_type)
                    builder.withValue("is_primary_account", it.is_primary_account)
                    // Currency and account-code columns are set only for paid-through accounts and
                    // "bank". Deposit accounts get only the account code; every other kind leaves
                    // these columns unset.
                    when(requestMethodName) {
                        "paid_through_accounts",
                        "bank" -> {
                            builder.withValue("currency_code", it.currency_code)
                            builder.withValue("currency_id", it.currency_id)
                            builder.withValue("account_code", it.accountCode)
                        }
                        "deposit_accounts" -> {
                            builder.withValue("account_code", it.accountCode)
                        }
                    }
                    batch.add(builder.build())
                }
            }
            applyBatchOperations(context.contentResolver, batch)
        }

        /**
         * Builds filter operations but does not apply them; the caller gets them as an untyped
         * list. Each non-empty group adds its header rows first, then its filter rows, in a fixed
         * order: favorites, default filters, created by me, shared with me. Empty or null groups
         * add nothing.
         */
        fun buildFilterList(
                companyID: String?,
                filters: EntityFilters?,
                entity: String?,
                context: Context
        ) : ArrayList<Any> {
            val operations = ArrayList<Any>()
            if (StringUtils.isNotEmpty(filters?.favorites)) {
                operations.addAll(createDefaultFilterList(
                        companyID,
                        context.getString(R.string.favourites),
                        entity
                ))
                // Favorites pass false for all three flags.
                operations.addAll(
                        buildFilterOperations(
                                companyID,
                                filters?.favorites,
                                entity,
                                false,
                                false,
                                false
                        )
                )
            }
            if (StringUtils.isNotEmpty(filters?.default_filters)) {
                operations.addAll(createDefaultFilterList(
                        companyID,
                        context.getString(R.string.default_filters),
                        entity
                ))
                // Only the default filters pass true as the first flag.
                operations.addAll(buildFilterOperations(
                        companyID,
                        filters?.default_filters,
                        entity,
                        true,
                        false,
                        false
                ))
                // Sort details come only from the default filters, and only when sortable columns
                // are found.
                val sortableColumns = getSortableColumns(filters?.default_filters)
                if(sortableColumns != null)
                    operations.addAll(buildSortDetailsOperations(
                            companyID,
                            entity,
                            sortableColumns
                    ))
            }
            if (StringUtils.isNotEmpty(filters?.created_by_me)) {
                operations.addAll(createDefaultFilterList(
                        companyID,
                        context.getString(R.string.created_by_me),
                        entity
                ))
                // Only created-by-me filters pass true as the second flag.
                operations.addAll(
                        buildFilterOperations(
                                companyID,
                                filters?.created_by_me,
                                entity,
                                false,
                                true,
                                false
                        )
                )
            }
            if (StringUtils.isNotEmpty(filters?.shared_with_me)) {
                operations.addAll(createDefaultFilterList(
                        companyID,
                        context.getString(R.string.shared_with_me),
                        entity
                ))
                // Only shared-with-me filters pass true as the third flag.
                operations.addAll(
                        buildFilterOperations(
                                companyID,
                                filters?.shared_with_me,
                                entity,
                                false,
                                false,
                                true
                        )
                )
            }
            return operations
        }

        /**
         * Every row gets the same customerID, which ties the whole list to that customer.
         */
        fun insertUnbilledExpenses(resolver: ContentResolver, customerID: String?, companyID: String?, unbilledExpenses: ArrayList<UnbilledExpenses>) {
            val batch = ArrayList<ContentProviderOperation>()
            unbilledExpenses.forEach {
                val builder = ContentProviderOperation.newInsert(RetailContract.CustomerAssociatedExpense.contentUri)
                builder.withValue("companyID", companyID)
                builder.withValue("customer_id", customerID)
                builder.withValue("account_name", it.account_name)
                builder.withValue("date_formatted", it.date_formatted)
                builder.withValue("expense_id", it.expense_id)
                builder.withValue("total_formatted", it.total_formatted)
                batch.add(builder.build())
            }
            applyBatchOperations(resolver, batch)
        }

        /**
         * offset_value continues from the given offset and is incremented before each row. With
         * offset 20 and three orders, the rows get 21, 22 and 23.
         */
        fun insertSalesOrders(response: ArrayList<SalesOrderList>, resolver: ContentResolver, companyID: String?, contentUri: Uri, offset: Int) {
            val batch = ArrayList<ContentProviderOperation>()
            var offset = offset
            response.forEach {
                val values = RecordValuesMapper.salesOrderValues(it, companyID)
                offset++
                val builder = ContentProviderOperation.newInsert(contentUri).withValues(values).withValue("offset_value", offset)
                batch.add(builder.build())
            }
            applyBatchOperations(resolver, batch)
        }

        /**
         * Same numbering as the sales orders; a null response inserts nothing.
         */
        fun insertRecurringInvoices2(response: ArrayList<RecurringInvoiceList>?, resolver: ContentResolver, companyID: String?, contentUri: Uri, offset: Int, entity: String?, transactionType: String?) {
            var offset = offset
            val batch = ArrayList<ContentProviderOperation>()
            response?.forEach {
                val values = RecordValuesMapper.recurringInvoiceListValues(it, companyID, entity, transactionType)
                offset++
                val builder = ContentProviderOperation.newInsert(contentUri).withValues(values).withValue("offset_value", offset)
                batch.add(builder.build())
            }
            applyBatchOperations(resolver, batch)
        }

        fun insertAccountIds(response: ArrayList<Account>, resolver: ContentResolver, companyID: String?) {
            val batch = ArrayList<ContentProviderOperation>()
            response.forEach {
                val builder = ContentProviderOperation.newInsert(RetailContract.TrackVatAccounts.contentUri)
                builder.withValue("companyID", companyID)
                builder.withValue("account_id", it.account_id)
                builder.withValue("account_name", it.account_name)
                batch.add(builder.build())
            }
            applyBatchOperations(resolver, batch)
        }

        fun insertComments(response: ArrayList<CommentDetails>?, resolver: ContentResolver, companyID: String?) {
            val batch = ArrayList<ContentProviderOperation>()
            response?.forEach {
                val builder = ContentProviderOperation.newInsert(RetailContract.CommentsAndHistory.contentUri)
                builder.withValue("companyID", companyID)
                builder.withValue("comment_id", it.comment_id)
                builder.withValue("commented_by_id", it.commented_by_id)
                builder.withValue("commented_by", it.commented_by)
                builder.withValue("comment_date_formatted", it.date_formatted)
                // The HTML form of the comment is stored when StringUtils judges it
                // HTML-formatted; otherwise the plain description is stored.
                builder.withValue("description", if (StringUtils.isHtmlFormatted(it.htmlFormatComment)) it.htmlFormatComment else it.description)
                builder.withValue("operation_type", it.operation_type)
                builder.withValue("transaction_type", it.transaction_type)
                builder.withValue("entity_id", it.entity_id)
                batch.add(builder.build())
            }
            applyBatchOperations(resolver, batch)
        }

        fun insertPaymentGateways(resolver: ContentResolver, companyid: String?, response: ArrayList<PaymentGateway>, defaultPaymentGateways: ArrayList<PaymentGateway>?) {
            val batch = ArrayList<ContentProviderOperation>()
            response.forEach {
                val builder = ContentProviderOperation.newInsert(RetailContract.Paymentgateways.contentUri)
                builder.withValue("companyID", companyid)
                builder.withValue("gateway_name", it.gateway_name)
                builder.withValue("gateway_name_formatted", it.gateway_name_formatted)
                builder.withValue("additional_field1", it.additional_field1)
                builder.withValue("currency_id", it.currency_id)
                // The first matching default gateway marks this one as default; PayPal also takes its additional field
                defaultPaymentGateways?.firstOrNull { gatewayName -> it.gateway_name == gatewayName.gateway_name }?.let { gatewayName ->
                    builder.withValue("is_default", true)
                    if(it.gateway_name == "paypal") {
                        builder.withValue("additional_field1", gatewayName.additional_field1)
                    }
                }
                batch.add(builder.build())
            }
            applyBatchOperations(resolver, batch)
        }

        fun insertPaymentLinks(response: ArrayList<PaymentLinksList>, resolver: ContentResolver, companyID: String?, contentUri: Uri, offset: Int) {
            val batch = ArrayList<ContentProviderOperation>()
            // Same numbering as the sales orders: with offset 10, the first link gets 11.
            var counterValue = offset
            response.forEach {
                val values = RecordValuesMapper.paymentLinkValues(it, companyID)
                counterValue++
                val builder = ContentProviderOperation.newInsert(contentUri).withValues(values).withValue("offset_value", counterValue)
                batch.add(builder.build())
            }
            applyBatchOperations(resolver, batch)
        }

        fun insertTaxExemptions(response: ArrayList<TaxExemption>, resolver: ContentResolver, companyID: String?) {
            val batch = ArrayList<ContentProviderOperation>()
            response.forEach {
                val builder = ContentProviderOperation.newInsert(RetailContract.TaxExemption2.contentUri)
                builder.withValue("companyID", companyID)
                builder.withValue("exemption_id", it.tax_exemption_id)
                builder.withValue("exemption_code", it.tax_exemption_code)
                builder.withValue("type", it.type)
                builder.withValue("description", it.description)
                builder.withValue("type_formatted", it.type_formatted)
                batch.add(builder.build())
            }
            applyBatchOperations(resolver, batch)
        }

        fun insertAvalaraUseCodes(response: ArrayList<AvalaraUseCode>, resolver: ContentResolver, companyid: String?) {
            val batch = ArrayList<ContentProviderOperation>()
            response.forEach {
                val builder = ContentProviderOperation.newInsert(RetailContract.AvataxUseCode.contentUri)
                builder.withValue("companyID", companyid)
                builder.withValue("use_code_id", it.use_code_id)
                builder.withValue("use_code", it.use_code)
                builder.withValue("description", it.description)
                batch.add(builder.build())
            }
            applyBatchOperations(resolver, batch)
        }

        fun insertAvalaraTaxCodes(response: ArrayList<AvalaraTaxCode>, resolver: ContentResolver, companyID: String?) {
            val batch = ArrayList<ContentProviderOperation>()
            response.forEach {
                val builder = ContentProviderOperation.newInsert(RetailContract.AvataxTaxCode.contentUri)
                builder.withValue("companyID", companyID)
                builder.withValue("tax_code", it.tax_code)
                builder.withValue("tax_code_id", it.tax_code_id)
                batch.add(builder.build())
            }
            applyBatchOperations(resolver, batch)
        }

        /**
         * Adds to the caller's batch without applying it. Only the first entry of the list is
         * used. A null response adds nothing, but an empty non-null list throws at get(0).
         */
        fun insertWhatsAppDetail(batch: ArrayList<ContentProviderOperation>, response: List<WhatsAppEntityDetail>?, companyid: String?, module_type: String?) {
            val rowModuleDetail = response?.get(0)
            rowModuleDetail?.let {
                val builder: ContentProviderOperation.Builder = ContentProviderOperation.newInsert(RetailContract.WhatsappModulePermission.contentUri)
                builder.withValue("companyID", companyid)
                builder.withValue("module", module_type)
                builder.withValue("is_notification_enabled", it.isNotificationEnabled)
                builder.withValue("notification_type", it.notificationType)
                batch.add(builder.build())
            }
        }

        /**
         * Project fields go into the generic transaction columns: project_id becomes
         * transaction_id, project_name becomes transaction_number, and rate_formatted becomes
         * total_formatted.
         */
        fun insertProjects(response: ArrayList<ProjectsList>?, resolver: ContentResolver, companyID: String?, contentUri: Uri, offset: Int, entity: String?, custId: String?) {
            var offset = offset
            val batch = ArrayList<ContentProviderOperation>()
            response?.forEach {
                val values = ContentValues()
                values.put("companyID", companyID)
                values.put("entity", entity)
                values.put("transaction_id", it.project_id)
                values.put("status", it.status)
                values.put("transaction_number", it.project_name)
                values.put("billing_type_formatted", it.billing_type_formatted)
                values.put("total_formatted", it.rate_formatted)
                // cust_id is set only for a non-empty custId; otherwise the column is left out of
                // the insert.
                if (custId != null && custId.isNotEmpty()) {
                    values.put("cust_id", custId)
                }
                // offset_value continues from the given offset, so with offset 0 the first project
                // gets 1.
                offset++
                val builder = ContentProviderOperation.newInsert(contentUri).withValues(values).withValue("offset_value", offset)
                batch.add(builder.build())
            }
            applyBatchOperations(resolver, batch)
        }

        fun insertTaxFactors(response: ArrayList<TaxRegimeTaxFactor>, resolver: ContentResolver, companyID: String?) {
            val batch = ArrayList<ContentProviderOperation>()
            response.forEach {
                val builder = ContentProviderOperation.newInsert(RetailContract.TaxFactor.contentUri)
                builder.withValue("companyID", companyID)
                builder.withValue("value_formatted", it.valueFormatted)
                builder.withValue("value", it.value)
                batch.add(builder.build())
            }
            applyBatchOperations(resolver, batch)
        }

        /**
         * Unlike the other list inserts, numbering ignores any page offset and always restarts at
         * 0, so the rows get 1 to n.
         */
        fun insertBills(response: ArrayList<BillsList>?, resolver: ContentResolver, companyID: String?,
                                contentUri: Uri, uid: String?, requestMethodName: String?) {
            val batch = ArrayList<ContentProviderOperation>()
            var offset = 0
            response?.forEach {
                val values = RecordValuesMapper.billListValues(it, companyID, uid, requestMethodName)
                offset++
                val builder = ContentProviderOperation.newInsert(contentUri).withValues(values).withValue("offset_value", offset)
                batch.add(builder.build())
            }
            applyBatchOperations(resolver, batch)
        }

        fun insertRefundModes(response: ArrayList<RefundModes>, resolver: ContentResolver, companyID: String?) {
            val batch = ArrayList<ContentProviderOperation>()
            response.forEach {
                val builder = ContentProviderOperation.newInsert(RetailContract.RefundMode.contentUri)
                builder.withValue("companyID", companyID)
                builder.withValue("is_default", it.is_default)
                builder.withValue("refund_mode", it.name)
                // The refund mode id is taken from payment_mode_id.
                builder.withValue("refund_mode_id", it.payment_mode_id)
                batch.add(builder.build())
            }
            applyBatchOperations(resolver, batch)
        }

        fun insertManufacturers(response: ArrayList<Manufacturer>, resolver: ContentResolver, companyID: String?) {
            val batch = ArrayList<ContentProviderOperation>()
            response.forEach {
                val builder = ContentProviderOperation.newInsert(RetailContract.Manufacturer2.contentUri)
                builder.withValue("companyID", companyID)
                builder.withValue("manufacturer_name", it.manufacturer)
                builder.withValue("manufacturer_id", it.manufacturer_id)
                // The isSelected value from the response is stored as is.
                builder.withValue("is_selected", it.isSelected)
                batch.add(builder.build())
            }
            applyBatchOperations(resolver, batch)
        }
    }

}
