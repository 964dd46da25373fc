package com.zoho.invoice.database

import android.content.ContentProviderOperation
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.net.Uri

import androidx.camera.core.impl.utils.a_2
import com.zoho.invoice.model.common.Account
import com.zoho.invoice.model.expense.MileageRate
import com.zoho.invoice.model.list.transaction.PaymentReceivedList
import com.zoho.invoice.model.list.transaction.RecurringInvoiceList
import com.zoho.invoice.model.organization.EntityPermissions
import com.zoho.invoice.model.organization.Filter
import com.zoho.invoice.model.organization.MetaPermission
import com.zoho.invoice.model.organization.metaparams.MetaParamsData
import com.zoho.invoice.model.settings.misc.TransactionType
import com.zoho.invoice.modules.users.model.Role
import com.zoho.invoice.provider.RetailContract
import com.zoho.invoice.provider.RetailContract.EntityFilters2
import com.zoho.invoice.provider.RetailContract.TransactionType2
import com.zoho.invoice.provider.RetailContract.UserPermissions
import com.zoho.invoice.provider.RetailContract.UserRoles
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.LocationIdHelper
import com.zoho.invoice.util.AppUtils
import database.RecordValuesMapper
import custommodule.CMRecord
import java.util.ArrayList

// Helpers that build content provider batches for roles, settings, filters, rates, permissions and records.
interface CommonPersistHelper {
    companion object {
        /**
         * Copies the customer settings into ServicePrefs. When customers_meta is null nothing is
         * written, and the values stored earlier stay as they were.
         */
        fun saveCustomersMetaPrefs(
            metaData: MetaParamsData,
            context: Context
        ) {
            val customersMeta = metaData.customers_meta
            if (customersMeta != null) {
                // Mode 0 is Context.MODE_PRIVATE. apply() saves in the background, so a read soon
                // after may still come from the in-memory copy.
                context.getSharedPreferences("ServicePrefs", 0).edit().putBoolean(
                    "can_add_additional_address",
                    customersMeta.can_add_additional_address
                ).putInt(
                    "allowed_contact_persons",
                    customersMeta.allowed_contact_persons ?: -1
                ).putBoolean(
                    "is_customer_number_enabled",
                    customersMeta.is_customer_number_enabled
                ).putBoolean(
                    "is_vendor_number_enabled",
                    customersMeta.is_vendor_number_enabled
                ).putBoolean(
                    "can_enable_credit_limit",
                    customersMeta.can_enable_credit_limit
                ).putBoolean(
                    "is_contact_company_id_field_supported",
                    customersMeta.isCompanyIDSupported
                ).putBoolean(
                    "can_show_business_location_code_in_contacts",
                    customersMeta.canShowBusinessLocationCodeInContacts
                ).putString(
                    "contact_tax_reg_no_regex",
                    customersMeta.contactTaxRegNoRegex
                ).putBoolean(
                    "is_contact_billing_address_mandatory_for_country",
                    customersMeta.billingAddressMandatoryFields?.both?.country ?: false
                ).putBoolean(
                    "is_contact_registration_number_supported",
                    customersMeta.isContactRegistrationNumberSupported
                ).putString("org_level_credit_limit", customersMeta.orgLevelCreditLimit)
                    .putBoolean(
                        "is_org_level_credit_limit_available",
                        customersMeta.isOrgLevelCreditLimitAvailable
                    ).putBoolean(
                        "is_contact_registration_number_label_supported",
                        customersMeta.isContactRegistrationNumberLabelSupported
                    ).putBoolean("can_show_identification_number", customersMeta.canShowIdentificationNumber)
                    .putBoolean(
                        "is_customfield_autocomplete_enabled_retail",
                        customersMeta.isCustomFieldSearchEnabledForRetail
                    ).apply()
            }
        }

        /**
         * Inserts one row per invoice and numbers the rows in list order, starting at offsetValue.
         */
        fun insertRecurringInvoices(
            list: ArrayList<RecurringInvoiceList>,
            resolver: ContentResolver,
            companyId: String?,
            uri: Uri,
            offsetValue: Int
        ) {
            val recurringInvoicesBatch = arrayListOf<ContentProviderOperation>()
            var offset = offsetValue
            for (transaction in list) {
                val values =
                    RecordValuesMapper.getRecurringInvoiceValues(transaction, companyId)
                val cpo = ContentProviderOperation.newInsert(uri)
                cpo.withValues(values)
                // This is set after withValues, so it overrides any offset_value key already in
                // values. With offsetValue 20 and three invoices, the rows get 20, 21 and 22.
                cpo.withValue("offset_value", offset)
                offset += 1
                recurringInvoicesBatch.add(cpo.build())
            }
            applyBatchOperations(resolver, recurringInvoicesBatch)
        }

        /**
         * Only inserts; nothing is deleted first. Every row gets the same companyId.
         */
        fun insertRoles(
            list: ArrayList<Role>,
            resolver: ContentResolver,
            companyId: String?
        ) {
            val batch = arrayListOf<ContentProviderOperation>()
            for (role in list) {
                val cpo = ContentProviderOperation.newInsert(UserRoles.contentUri)
                cpo.withValue("companyID", companyId)
                cpo.withValue("role_id", role.roleID)
                cpo.withValue("role_description", role.roleDescription)
                cpo.withValue("role_name", role.roleName)
                cpo.withValue("is_default", role.isDefault)
                cpo.withValue("is_current_role", role.isCurrentRole)
                batch.add(cpo.build())
            }
            applyBatchOperations(resolver, batch)
        }

        fun insertMileageRates(
            list: ArrayList<MileageRate>, resolver: ContentResolver,
            companyId: String?
        ) {
            val mileageRateBatch = arrayListOf<ContentProviderOperation>()
            for (rate in list) {
                val cpo = ContentProviderOperation.newInsert(RetailContract.MileageRates.contentUri)
                cpo.withValue("companyID", companyId)
                cpo.withValue("rate_id", rate.mileage_rate_id)
                cpo.withValue("rate", rate.mileage_rate)
                cpo.withValue("rate_formatted", rate.mileage_rate_formatted)
                cpo.withValue("date", rate.effective_date)
                cpo.withValue("date_formatted", rate.effective_date_formatted)
                mileageRateBatch.add(cpo.build())
            }
            applyBatchOperations(resolver, mileageRateBatch)
            // Observers are notified after the batch, even when the list was empty and nothing was
            // inserted.
            resolver.notifyChange(RetailContract.MileageRates.contentUri, null)
        }

        fun insertBuyerIds(
            buyerIds: ArrayList<String>,
            resolver: ContentResolver,
            companyId: String?
        ) {
            val cpos = arrayListOf<ContentProviderOperation>()

            for (buyerId in buyerIds) {
                val cpo = ContentProviderOperation.newInsert(RetailContract.BuyerIdLabels.contentUri)
                cpo.withValue("companyID", companyId)
                cpo.withValue("buyer_id_label", buyerId)
                cpos.add(cpo.build())
            }
            applyBatchOperations(resolver, cpos)
        }

        /**
         * A null resolver means the batch is built but never applied, so nothing is written.
         */
        fun insertExpenseCategories(
            list: ArrayList<Account>,
            resolver: ContentResolver?,
            companyId: String?
        ) {
            val categoriesBatch = arrayListOf<ContentProviderOperation>()
            for (account in list) {
                val cpo = ContentProviderOperation.newInsert(RetailContract.ExpenseCategories.contentUri)
                cpo.withValue("companyID", companyId)
                cpo.withValue("category_id", account.account_id)
                cpo.withValue("category_name", account.account_name)
                cpo.withValue("is_mileage", account.is_mileage)
                categoriesBatch.add(cpo.build())
            }
            if (resolver != null) {
                applyBatchOperations(resolver, categoriesBatch)
            }
        }

        fun insertTransactionTypes(
            transactionTypes: ArrayList<TransactionType>,
            resolver: ContentResolver,
            companyId: String?
        ) {
            val transactionTypesBatch = arrayListOf<ContentProviderOperation>()
            for (transactionType in transactionTypes) {
                val cpo = ContentProviderOperation.newInsert(TransactionType2.contentUri)
                cpo.withValue("companyID", companyId)
                cpo.withValue("transaction_type", transactionType.transaction_type)
                cpo.withValue(
                    "transaction_type_formatted",
                    transactionType.transaction_type_formatted
                )
                transactionTypesBatch.add(cpo.build())
            }
            applyBatchOperations(resolver, transactionTypesBatch)

        }

        /**
         * Only builds the operations and does not apply them; the caller must do that. A null
         * filterList gives an empty list.
         */
        fun buildFilterOperations(
            companyId: String?,
            filterList: ArrayList<Filter>?,
            moduleName: String?,
            isDefault: Boolean,
            canShowCreatedByMe: Boolean,
            canShowSharedWithMe: Boolean
        ): ArrayList<ContentProviderOperation> {
            val items = arrayListOf<ContentProviderOperation>()
            filterList?.let {
                var cpo: ContentProviderOperation.Builder
                val size = it.size
                for (i in 0 until size) {
                    cpo = ContentProviderOperation.newInsert(EntityFilters2.contentUri)
                    with(it[i]) {
                        cpo.withValue("companyID", companyId)
                        cpo.withValue("entity", moduleName)
                        cpo.withValue("title", title)
                        cpo.withValue("value", value)
                        cpo.withValue("filter_key", key)
                        cpo.withValue("status", status)
                        cpo.withValue("is_favorite", is_favorite)
                        // These three flags come from the parameters, so they are the same for
                        // every filter in this call. The other columns come from each filter.
                        cpo.withValue("is_default", isDefault)
                        cpo.withValue("is_created_by_me", canShowCreatedByMe)
                        cpo.withValue("is_shared_with_me", canShowSharedWithMe)
                        cpo.withValue("is_header_label", is_header_label)
                        cpo.withValue("customview_id", customview_id)
                        cpo.withValue("empty_msg", empty_msg)
                    }
                    items.add(cpo.build())
                }
            }
            return items
        }

        /**
         * Inserts one row per record, all tagged with the same customMode. Offsets count up from
         * value in list order.
         */
        fun insertCustomRecords(
            cmRecords: ArrayList<CMRecord>,
            resolver: ContentResolver,
            companyId: String?,
            rewardsURI: Uri,
            value: Int,
            customMode: String
        ) {
            val cpos = arrayListOf<ContentProviderOperation>()
            var offset = value
            for (record in cmRecords) {
                val values = ContentValues()
                values.put("companyID", companyId)
                values.put("created_by", record.createdBy)
                values.put("record_name", record.recordName)
                values.put("record_id", record.recordId)
                values.put("custom_module", customMode)

                val cpo = ContentProviderOperation.newInsert(rewardsURI)
                cpo.withValues(values)
                // The offset is added after withValues, so it takes precedence over any
                // offset_value key. With value 0 and two records, the rows get 0 and 1.
                cpo.withValue("offset_value", offset)
                offset += 1
                cpos.add(cpo.build())
            }
            applyBatchOperations(resolver, cpos)
        }

        /**
         * The list must not be null: the !! below throws a NullPointerException. Offsets count up
         * from value, one per payment.
         */
        fun insertPaymentsReceived(
            list: ArrayList<PaymentReceivedList>?,
            resolver: ContentResolver,
            companyId: String?,
            uri: Uri,
            value: Int,
            entity: String?, customerId: String?
        ) {
            val paymentsreceived = arrayListOf<ContentProviderOperation>()
            var offset = value
            for (payment in list!!) {
                val values = ContentValues()
                values.put("transaction_id", payment.payment_id)
                values.put("transaction_number", payment.payment_number)
                values.put("companyID", companyId)
                values.put("entity", entity)
                values.put("date_formatted", payment.date_formatted)
                values.put(
                    "balance_formatted",
                    payment.unused_amount_formatted
                )
                // balance_formatted holds the unused amount, not a remaining invoice balance.
                values.put("total_formatted", payment.amount_formatted)

                values.put(
                    "payment_mode_formatted",
                    payment.payment_mode_formatted
                )
                // cust_id is added only for a non-empty customerId. Otherwise the column is left
                // out of the insert, not set to null or an empty string.
                customerId?.let { id ->
                    if (id.isNotEmpty()) {
                        values.put("cust_id", id)
                    }
                }
                val cpo = ContentProviderOperation.newInsert(uri)
                cpo.withValues(values)
                cpo.withValue("offset_value", offset)
                offset += 1
                paymentsreceived.add(cpo.build())
            }
            applyBatchOperations(resolver, paymentsreceived)
        }

        /**
         * Replaces the stored permission rows with one row per entity and report, plus the
         * self-assessment flags in ServicePrefs. A null permissions object still adds one
         * operation per fixed entity, each given a null permission.
         */
        fun savePermissions(permissions: MetaPermission?, resolver: ContentResolver, companyId: String?, context: Context) {
            val cpos = ArrayList<ContentProviderOperation>()
            // The delete runs straight away and is not part of the batch, so every permission row
            // is gone before the new rows are built. If the batch later fails, those rows stay
            // deleted. With a null selection, rows for every company are removed, not only
            // companyId.
            resolver.delete(UserPermissions.contentUri, null, null)
            // Each call adds exactly one operation, even when that entity's permission is null.
            // How a null permission is stored is left to buildPermissionsOperation.
            cpos.add(buildPermissionsOperation(companyId, permissions?.salesorder, "salesorder"))
            cpos.add(buildPermissionsOperation(companyId, permissions?.customer, "customer_permission"))
            cpos.add(buildPermissionsOperation(companyId, permissions?.subscriptions, "subscription_permission"))
            cpos.add(buildPermissionsOperation(companyId, permissions?.products, "products_permission"))
            cpos.add(buildPermissionsOperation(companyId, permissions?.plan, "plan_permission"))
            cpos.add(buildPermissionsOperation(companyId, permissions?.addon, "addon_permission"))
            cpos.add(buildPermissionsOperation(companyId, permissions?.coupon, "coupon_permission"))
            cpos.add(buildPermissionsOperation(companyId, permissions?.item, "item"))
            cpos.add(buildPermissionsOperation(companyId, permissions?.project, "project_permission"))
            cpos.add(buildPermissionsOperation(companyId, permissions?.compositeitem, "composite_item_permission"))
            cpos.add(buildPermissionsOperation(companyId, permissions?.bundle, "bundle_permission"))
            cpos.add(buildPermissionsOperation(companyId, permissions?.packages, "packages_permission"))
            cpos.add(buildPermissionsOperation(companyId, permissions?.invoice, "invoice"))
            cpos.add(buildPermissionsOperation(companyId, permissions?.inventory_adjustment, "inventory_adjustment_permission"))
            cpos.add(buildPermissionsOperation(companyId, permissions?.transfer_order, "transfer_order_permission"))
            cpos.add(buildPermissionsOperation(companyId, permissions?.vendor, "vendor_permission"))
            cpos.add(buildPermissionsOperation(companyId, permissions?.shipment_order, "shipment_permission"))
            cpos.add(buildPermissionsOperation(companyId, permissions?.purchaseorder, "purchaseorder"))
            cpos.add(buildPermissionsOperation(companyId, permissions?.bill, "bill"))
            cpos.add(buildPermissionsOperation(companyId, permissions?.customer_payment, "customer_payments_permission"))
            cpos.add(buildPermissionsOperation(companyId, permissions?.vendor_payment, "vendor_payment_permission"))
            cpos.add(buildPermissionsOperation(companyId, permissions?.purchase_receive, "purchase_receive_permission"))
            cpos.add(buildPermissionsOperation(companyId, permissions?.salesreturn, "sales_return_permission"))
            cpos.add(buildPermissionsOperation(companyId, permissions?.salesreturn_receive, "sales_return_receive_permission"))
            cpos.add(buildPermissionsOperation(companyId, permissions?.picklist, "picklist_permission"))
            cpos.add(buildPermissionsOperation(companyId, permissions?.expense, "expense"))
            cpos.add(buildPermissionsOperation(companyId, permissions?.estimate, "estimate"))
            cpos.add(buildPermissionsOperation(companyId, permissions?.creditnote, "creditnote"))
            cpos.add(buildPermissionsOperation(companyId, permissions?.vendor_credit, "vendor_credits_permission"))
            cpos.add(buildPermissionsOperation(companyId, permissions?.ewaybill, "ewaybills"))
            cpos.add(buildPermissionsOperation(companyId, permissions?.bank, "bank_permission"))
            cpos.add(buildPermissionsOperation(companyId, permissions?.journal, "journal_permission"))
            cpos.add(buildPermissionsOperation(companyId, permissions?.raltatra, "delivery_challans"))
            cpos.add(buildPermissionsOperation(companyId, permissions?.sales_receipt, "sales_receipt_permission"))
            cpos.add(buildPermissionsOperation(companyId, permissions?.inventorycount, "inventorycounting_permission"))
            cpos.add(buildPermissionsOperation(companyId, permissions?.putaway, "putaway_permission"))
            cpos.add(buildPermissionsOperation(companyId, permissions?.moveorder, "moveorder_permission"))
            cpos.add(buildPermissionsOperation(companyId, permissions?.account, "accounts_permission"))
            cpos.add(buildPermissionsOperation(companyId, permissions?.task_reminder, "task_permission"))
            cpos.add(buildPermissionsOperation(companyId, permissions?.purchase_request, "purchaserequest_permission"))
            cpos.add(buildPermissionsOperation(companyId, permissions?.sales_register, "sales_register_permission"))
            cpos.add(buildPermissionsOperation(companyId, permissions?.session, "session_permission"))
            cpos.add(buildPermissionsOperation(companyId, permissions?.cash_in, "cash_in_permission"))
            cpos.add(buildPermissionsOperation(companyId, permissions?.cash_out, "cash_out_permission"))
            cpos.add(buildPermissionsOperation(companyId, permissions?.sales_person, "sales_person_permission"))
            // A missing property permission is replaced by one with every flag false, so a row
            // with explicit denials is always written for it.
            cpos.add(buildPermissionsOperation(companyId, permissions?.property ?: EntityPermissions().apply {
                can_view = false
                can_create = false
                full_access = false
                can_delete = false
                can_edit = false
            }, "property_permission"))

            // The einvoice row is added only when present. It uses its own push and cancel columns
            // instead of the view, create and edit flags.
            permissions?.einvoice?.let {
                val einvoicePermission = ContentProviderOperation.newInsert(UserPermissions.contentUri)
                einvoicePermission.withValue("companyID", companyId)
                einvoicePermission.withValue("entity", "einvoice_permission")
                einvoicePermission.withValue("can_push_einvoice", it.einvoice_push)
                einvoicePermission.withValue("can_cancel_einvoice", it.einvoice_cancel)
                cpos.add(einvoicePermission.build())
            }

            // The entity name of each row comes from the record itself. An empty or null list adds
            // nothing.
            permissions?.cmRecordPermissions?.forEach {
                cpos.add(buildPermissionsOperation(companyId, it.permission, it.cmRecord))
            }

            // A null report still adds one operation per report key below, each given a null
            // permission.
            val report = permissions?.report
            cpos.add(buildEntityPermissionsOperation(companyId, report?.sales_by_customer, "sales_by_customer"))
            cpos.add(buildEntityPermissionsOperation(companyId, report?.sales_by_item, "sales_by_item"))
            cpos.add(buildEntityPermissionsOperation(companyId, report?.sales_by_salesperson, "sales_by_sales_person"))
            cpos.add(buildEntityPermissionsOperation(companyId, report?.customerBalanceSummary, "customer_balance_summary"))
            cpos.add(buildEntityPermissionsOperation(companyId, report?.customerPayments, "customer_payments"))
            cpos.add(buildEntityPermissionsOperation(companyId, report?.expenses_by_category, "expenses_by_category"))
            cpos.add(buildEntityPermissionsOperation(companyId, report?.arAgingSummary, "ar_aging_summary"))
            cpos.add(buildEntityPermissionsOperation(companyId, report?.arAgingDetails, "ar_aging_details"))
            cpos.add(buildEntityPermissionsOperation(companyId, report?.project_details, "project_details"))
            cpos.add(buildEntityPermissionsOperation(companyId, report?.timesheet_details, "timesheet_details"))
            cpos.add(buildEntityPermissionsOperation(companyId, report?.zom_inventory, "inventory_summary"))
            // The flag is computed once and cached; unless it is set, the location report depends on the app preferences.
            if (LocationIdHelper.isLocationEnabled == null) {
                LocationIdHelper.isLocationEnabled = a_2.c(InvoiceUtil)
            }
            // When the flag is true, the location report row is always added. When it is false or
            // null, the app preferences decide.
            val isLocationEnabled = LocationIdHelper.isLocationEnabled
            if (isLocationEnabled != true) {
                if (AppUtils.isLocationReportAllowed(AppUtils.getAppPrefs(context))) {
                    cpos.add(buildEntityPermissionsOperation(companyId, report?.locationReport, "location_report"))
                }
            } else {
                cpos.add(buildEntityPermissionsOperation(companyId, report?.locationReport, "location_report"))
            }
            // The bin location report row is added only when the app preferences enable bin
            // locations.
            if (AppUtils.isBinLocationEnabled(AppUtils.getAppPrefs(context))) {
                cpos.add(buildEntityPermissionsOperation(companyId, report?.storage_details, "bin_location_details"))
            }

            when ("com.example.erp.retail") {
                "com.example.zsm" -> {
                    cpos.add(buildEntityPermissionsOperation(companyId, report?.netRevenue, "netrevenue"))
                    cpos.add(buildEntityPermissionsOperation(companyId, report?.mrr, "mrr"))
                    cpos.add(buildEntityPermissionsOperation(companyId, report?.arpu, "arpu"))
                    cpos.add(buildEntityPermissionsOperation(companyId, report?.ltv, "ltv"))
                    cpos.add(buildEntityPermissionsOperation(companyId, report?.userchurn, "user_churn"))
                    cpos.add(buildEntityPermissionsOperation(companyId, report?.activeCustomers, "active_customers"))
                    cpos.add(buildEntityPermissionsOperation(companyId, report?.subscriptionSummary, "subscription_summary"))
                    cpos.add(buildEntityPermissionsOperation(companyId, report?.subscriptions_reports, "subscriptions_reports"))
                    cpos.add(buildEntityPermissionsOperation(companyId, report?.salesByPlan, "sales_by_sales_person"))
                    cpos.add(buildEntityPermissionsOperation(companyId, report?.salesByAddon, "sales_by_sales_person"))
                }

                "com.example.books" -> {
                    cpos.add(buildEntityPermissionsOperation(companyId, report?.vendorPayments, "vendor_payments"))
                    cpos.add(buildEntityPermissionsOperation(companyId, report?.balanceSheet, "balance_sheet"))
                    cpos.add(buildEntityPermissionsOperation(companyId, report?.profitAndLoss, "profit_and_loss"))
                    cpos.add(buildEntityPermissionsOperation(companyId, report?.cashFlow, "cash_flow"))
                    cpos.add(buildEntityPermissionsOperation(companyId, report?.vendorBalanceSummary, "vendor_balance_summary"))
                    cpos.add(buildEntityPermissionsOperation(companyId, report?.apAgingSummary, "ap_aging_summary"))
                    cpos.add(buildEntityPermissionsOperation(companyId, report?.apAgingDetails, "ap_aging_details"))
                }
            }
            val selfAssessmentTaxReturn = permissions?.selfAssessmentTaxReturn
            // Using == true turns a null flag into false, so each of these keys is always written.
            // The preferences are written before the batch below is applied.
            context.getSharedPreferences("ServicePrefs", 0).edit().putBoolean(
                "can_view_and_generate_self_assessment_return",
                selfAssessmentTaxReturn?.canViewAndGenerate == true
            ).putBoolean(
                "can_file_self_assessment_return",
                selfAssessmentTaxReturn?.canFile == true
            ).putBoolean(
                "can_export_self_assessment_return",
                selfAssessmentTaxReturn?.canExport == true
            ).apply()
            // Every operation built above, including the einvoice, custom record and report rows,
            // is applied in one batch.
            applyBatchOperations(resolver, cpos)
        }
    }
}
