package com.zoho.invoice.database

import android.content.ContentProviderOperation
import android.content.Context
import com.zoho.core.database.CommonRoomDatabase
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.customfields.CustomField
import com.zoho.finance.util.Version
import com.zoho.invoice.model.organization.metaparams.MetaParamsData
import com.zoho.invoice.provider.RetailContract
import com.zoho.invoice.util.PreferenceUtil
import entities.ReportingTagEntity
import kotlinx.coroutines.runBlocking
import app.einvoice.TrackingHelper

interface CommonPersistHelper {

    fun persistOrgMetaParams(metaData: MetaParamsData, context: Context) {
        // Falls back to an empty org ID when no app delegate instance exists, so every write below
        // still runs under that key.
        val orgID = BaseAppDelegate.instance?.organizationId ?: ""
        val resolver = context.contentResolver

        // Advanced Tracking
        metaData.advanced_tracking_meta?.apply {
            // Old batch custom fields are cleared before the new entity fields are inserted;
            // running these two in the other order would remove the fresh data.
            batch_custom_fields?.let { deleteEntityRecords(context, orgID, "batches", it) }
            batch_entity_fields?.let { insertEntityFields(resolver, orgID, "batches", it) }
        }

        // All preference writes share this one editor and are only saved by the single apply() at
        // the end. Sections whose meta is null leave their stored keys unchanged.
        PreferenceUtil.getPreferences(context).edit().apply {
            // Advanced Tracking Preferences
            metaData.advanced_tracking_meta?.apply {
                putBoolean("is_batch_automation_enabled", is_batch_automation_enabled)
                putBoolean("is_batch_price_enabled", is_batch_price_enabled)
                putBoolean("is_price_management_enabled", is_price_management_enabled)
                putBoolean("early_access_price_management", early_access_price_management)
                putBoolean(
                    "is_serial_number_return_validation_enabled",
                    is_serial_number_return_validation_enabled,
                )
                putBoolean("can_restrict_new_batch_in_return", can_restrict_new_batch_in_return)
            }

            // SO Cycle
            metaData.so_cycle_meta?.let { putBoolean("is_so_cycle_supported", it.is_socycle_supported) }

            // Stock Preferences
            metaData.stock_preference_meta?.can_vendor_update_stock?.let {
                putBoolean("can_vendor_update_stock", it)
            }

            // Shipping Preferences
            metaData.shipping_preferences?.apply {
                putBoolean("is_aftership_tracking_enabled", is_aftership_tracking_enabled)
                putBoolean("is_zoho_tracking_enabled", is_zoho_tracking_enabled)
            }

            // Warehouse
            metaData.warehouse_restriction?.let {
                putString(
                    "transfer_order_warehouse_restriction",
                    it.skip_transfer_order_restriction_enabled,
                )
            }
            metaData.transferorder_meta?.let { putBoolean("is_inter_branch_to_allowed", it.is_inter_branch_to_allowed) }

            // Reporting Tags
            metaData.telriFenMeta?.let { tagsMeta ->
                val groupDetails = tagsMeta.reportingTagGroupDetails
                // The Room inserts run right away on the calling thread and do not depend on the
                // preference commit below.
                CommonRoomDatabase.getInstance(context).apply {
                    //To Update CustomIds before it insert to DB
                    groupDetails?.insertCustomIDToDependentTags()
                    reportingTagDao().insert(groupDetails?.moduleReportingTagDetails)
                    reportingTagDependentsDao().insert(groupDetails?.dependentTagEntity)
                    tagsMeta.tagDetails?.map { (tagID, reportingTag) ->
                        ReportingTagEntity(
                            BaseAppDelegate.instance?.organizationId ?: "",
                            tagID ?: "",
                            reportingTag.tagName ?: "",
                            reportingTag.isActive,
                            reportingTag.isTagMandatory
                        )
                    }?.let { reportingTagOptionDao().insertAll(it) }
                }
            }

            // Sales Return
            metaData.salesreturnMeta?.let { putBoolean("is_salesreturn_accepted_status_supported", it.isSalesReturnAcceptedStatusSupported) }

            // eInvoice
            metaData.einvoice?.apply {
                putBoolean("is_einvoice_connector_flow", is_einvoice_connector_flow)
                putBoolean("can_send_invoice_before_einv_push", can_send_invoice_before_einv_push)
                // toSet() drops duplicate entity names before storing.
                entitiesNotCreatableUntilEInvoiceEnabled?.let { putStringSet("entities_not_creatable_until_einvoice_enabled", it.toSet()) }

                // This reads the version already stored, not any value pending in this editor.
                when (PreferenceUtil.getVersion(PreferenceUtil.getPreferences(context))) {
                    Version.india -> {
                        putBoolean("is_einvoice_push_expiry_applicable", is_einvoice_push_expiry_applicable)
                        putBoolean("is_einvoice_connected", is_einvoice_connected)
                    }
                    Version.kenya -> putString("einvoice_portal_name", einvoice_portal_name)
                    Version.mx -> putBoolean("is_cancel_new_flow_enabled", is_cancel_new_flow_enabled)
                    else -> {}
                }

                eInvoiceLabelsMeta?.let {
                    // This blocks the calling thread until the labels from this eInvoice meta are
                    // stored.
                    runBlocking {
                        TrackingHelper.storeEInvoiceLabels(this@apply)
                    }
                }
            }

            // E-Way Bill
            metaData.eWayBillMeta?.let {
                putBoolean("is_einvoice_shipping_registration_supported", it.isShippingRegistrationSupported)
            }

            // Dashboard
            putBoolean("can_show_simplified_dashboard", metaData.dashboardMeta?.viewType == "simplified")

            // SharedPreferences.apply() updates the in-memory values at once, so the cache reloads
            // below see the new flags.
            apply()
        }

        // Update in memory cached values
        TrackingHelper.apply {
            advanceTrackingOptional = TrackingHelper.getAdvanceTrackingOptional()
            canRestrictNewBatchInReturn = loadCanRestrictNewBatchInReturn()
            canAllowNewBatchInTransferOrder = loadCanAllowNewBatchInTransferOrder()
            // Cached entity fields are cleared here rather than reloaded.
            entityFields = ArrayList()
            isSerialNumberReturnValidationEnabled = loadIsSerialNumberReturnValidationEnabled()
        }
    }

    /**
     * The ops list is handed to saveCustomFields, which receives the delete already queued at its
     * head.
     */
    fun deleteEntityRecords(context: Context, orgID: String, entity: String, response: ArrayList<CustomField>) {
        // Queues removal of the entity's stored custom fields ahead of saving the given ones
        ArrayList<ContentProviderOperation>().apply {
            val contentUri = RetailContract.DatatypeCustomFields.contentUri

            // Matches every stored custom field for this org and entity, so the fields in the
            // response fully replace the old set.
            add(ContentProviderOperation.newDelete(contentUri).withSelection("companyID=? AND entity=?", arrayOf(orgID, entity)).build())
            saveCustomFields(response, context, orgID, entity, contentUri, ops = this)
        }
    }
}
