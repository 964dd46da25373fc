/*
 * Builds the JSON payloads and parameter maps that inventory requests send: auto-number settings,
 * attachments, custom fields, reporting tags, feedback, and the batch, serial number and storage
 * tracking details of line items. addLineItemTrackingDetails picks serial, batch or plain storage
 * tracking for a line item and passes the work to putSerialNumbers, putBatchDetails or
 * putStorageDetails. putBatchDetails can call putStorageDetails for each batch, so storage arrays
 * may end up nested inside batch objects. Which keys get written depends on the entity type string
 * and, for storages, on a line item type that names the side of a movement. The object keeps no
 * state of its own; the checks for active batch fields, outgoing storage and required tracking
 * come from TrackingHelper.
 */
package com.zoho.invoice.util

import android.content.SharedPreferences
import android.os.Build
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import app.einvoice.TrackingHelper
import com.zoho.erp.retail.R
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.model.customfields.CustomField
import com.zoho.finance.util.DataType
import com.zoho.finance.util.getServiceProvider
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.model.items.dorveDex.BatchDetails
import com.zoho.invoice.model.items.dorveDex.StorageDetails
import com.zoho.invoice.modules.telriFen.kotlin.data.network.model.SelectedReportingTag
import org.json.JSONArray
import org.json.JSONObject

object InventoryRequestJson {

    /**
     * Returns a map with one entry, "json", whose value is the serialized preference object.
     * Location and group ids are added only when they are non-blank, so a blank or defaulted group
     * id leaves that key out instead of sending an empty string.
     */
    fun buildAutoNumberParams(
        selectedPrefix: String?,
        nextNumber: String?,
        locationId: String?,
        groupId: String? = "",
        isAutoNumberOn: Boolean,
    ): HashMap<String, String> {
        val prefJson = JSONObject().apply {
            put("auto_generate", isAutoNumberOn)
            put("prefix_string", selectedPrefix)
            put("next_number", nextNumber)
            if (!locationId.isNullOrBlank()) put("location_id", locationId)
            if (!groupId.isNullOrBlank()) put("autonumbergenerationgroup_id", groupId)
        }
        return hashMapOf("json" to prefJson.toString())
    }

    /**
     * Splits attachments into two groups. Those with a local file path are uploaded as files;
     * those with only a document id are referenced through a query-string suffix. When an
     * attachment has both, the local path wins. Example: two attachments holding only ids "a" and
     * "b" give no upload map and the suffix "&document_ids=a,b".
     */
    fun buildAttachmentParams(attachments: ArrayList<AttachmentDetails>?): Pair<Map<String, Any>, String> {
        val docPaths = ArrayList<String?>()
        val docUrl = StringBuilder()
        attachments?.forEach {
            if (!TextUtils.isEmpty(it.fileLocalPath)) {
                docPaths.add(it.fileLocalPath)
            } else if (!TextUtils.isEmpty(it.documentID)) {
                docUrl.append(it.documentID)
                docUrl.append(",")
            }
        }
        // When nothing has a local path, an empty map is returned instead of null, so the first
        // element of the pair is never null.
        val docParams = if (docPaths.isNotEmpty())
            hashMapOf(
                "docPath" to docPaths,
                "keyToUploadDocument" to "attachment"
            ) as Map<String, Any>
        else HashMap()
        // The loop leaves a trailing comma, which is removed here. With no ids the suffix is the
        // empty string, so it can be appended to a query without a check.
        val documentIDsQueryParam =
            if (docUrl.isNotEmpty()) "&document_ids=${docUrl.removeSuffix(",")}" else ""
        return Pair(docParams, documentIDsQueryParam)
    }

    /**
     * Uses the same local-path filter as buildAttachmentParams but ignores document ids. Entries
     * with an empty path are skipped, and a null list gives an empty result.
     */
    fun getFileLocalPaths(attachments: List<AttachmentDetails>?): ArrayList<String?> {
        val localPaths = ArrayList<String?>()
        attachments?.forEach {
            if (!TextUtils.isEmpty(it.fileLocalPath)) {
                localPaths.add(it.fileLocalPath)
            }
        }
        return localPaths
    }

    /**
     * Only attachments that already have a document id are listed. An entry that has only a local
     * path is left out of this array.
     */
    fun attachmentsToJson(attachments: ArrayList<AttachmentDetails>?): JSONArray {
        val attachmentsJson = JSONArray()
        attachments?.forEach {
            if (!TextUtils.isEmpty(it.documentID)) {
                attachmentsJson.put(JSONObject().apply {
                    put("file_name", it.documentName)
                    put("file_type", it.fileType)
                    put("document_id", it.documentID)
                })
            }
        }
        return attachmentsJson
    }

    /**
     * Produces one object per field, in input order. A field with no customfield_id is identified
     * by its index and sends its raw value. A field with an id sends a value shaped by
     * getCustomFieldValue, and external lookups also send value_formatted.
     */
    fun customFieldsToJson(customFields: ArrayList<CustomField>): JSONArray {
        val formattedCustomFields = JSONArray()
        customFields.forEach { customField ->
            formattedCustomFields.put(JSONObject().apply {
                if (TextUtils.isEmpty(customField.customfield_id)) {
                    put("index", customField.index)
                    put("value", customField.value)
                } else {
                    put("customfield_id", customField.customfield_id)
                    put("value", getCustomFieldValue(customField))
                    if (customField.data_type == DataType.external_lookup.toString()) {
                        put("value_formatted", customField.value_formatted)
                    }
                }
            })
        }
        return formattedCustomFields
    }

    /**
     * Multiselect fields become a JSON array of their selected strings, and multiselect lookup
     * fields become an array of their lookup ids. Every other data type sends the plain value. A
     * null selection list gives an empty array, not null.
     */
    fun getCustomFieldValue(customField: CustomField): Any? {
        return when (customField.data_type) {
            DataType.multiselect.toString() -> {
                JSONArray().apply {
                    customField.ms_value?.forEach { put(it) }
                }
            }
            DataType.multiselect_lookup.toString() -> {
                JSONArray().apply {
                    customField.mslValues?.forEach { put(it.id) }
                }
            }
            else -> customField.value
        }
    }

    /**
     * batch_id and batch_number are always written. The three optional fields and any batch custom
     * fields depend on whether batch automation is enabled.
     */
    fun batchDetailsToJson(batchDetail: BatchDetails): JSONObject {
        return JSONObject().apply {
            put("batch_id", batchDetail.batch_id)
            put("batch_number", batchDetail.batch_number)
            if (TrackingHelper.isBatchAutomationEnabled) {
                // Optional batch fields are only sent when they are active for the organization
                val manufacturerField =
                    TrackingHelper.findEntityField("manufacturer_batch_number")
                val manufacturedDateField =
                    TrackingHelper.findEntityField("manufactured_date")
                val expiryDateField = TrackingHelper.findEntityField("expiry_date")
                // A field definition that findEntityField does not return counts the same as an
                // inactive one, because the safe call yields null and null is not equal to true.
                if (manufacturerField?.is_active == true) {
                    put("external_batch_number", batchDetail.external_batch_number)
                }
                if (manufacturedDateField?.is_active == true) {
                    put("manufacturer_date", batchDetail.manufacturer_date)
                }
                if (expiryDateField?.is_active == true) {
                    put("expiry_date", batchDetail.expiry_date)
                }
                if (!batchDetail.batch_custom_fields.isNullOrEmpty()) {
                    put(
                        "batch_custom_fields",
                        customFieldsToJson(batchDetail.batch_custom_fields as ArrayList<CustomField>)
                    )
                }
            } else {
                // Without batch automation, all three optional fields are sent with no activation
                // check, and batch custom fields are never included.
                put("external_batch_number", batchDetail.external_batch_number)
                put("manufacturer_date", batchDetail.manufacturer_date)
                put("expiry_date", batchDetail.expiry_date)
            }
        }
    }

    /**
     * Writes one storage object per entry into destinationJson. With shouldAddSerialNumbers, each
     * quantity is the count of that storage's serial numbers and the serials are nested inside it.
     * Otherwise the storage's stored in or out quantity is used. A null storage list still writes
     * an empty array.
     */
    fun putStorageDetails(
        destinationJson: JSONObject,
        storageInfos: ArrayList<StorageDetails>?,
        entityType: String?,
        lineItemType: String? = null,
        shouldAddSerialNumbers: Boolean = false,
        shouldSkipValidation: Boolean = true
    ) {
        val storageInfoArr = JSONArray()
        storageInfos?.forEach {
            val storageDetail = JSONObject()
            storageDetail.put("storage_id", it.storage_id)
            if (shouldAddSerialNumbers) {
                if (TrackingHelper.isOutgoingStorage(
                        entityType,
                        lineItemType
                    )
                ) {
                    // The quantity is the size of the serial list; for example, three serials give
                    // out_quantity 3. For outgoing storage, only move orders also carry
                    // storage_out_id.
                    storageDetail.put("out_quantity", it.serial_numbers?.size)
                    if (entityType == "moveorders") {
                        storageDetail.put("storage_out_id", it.storage_out_id)
                    }
                } else {
                    // On the incoming side, putaways and move orders also carry storage_in_id.
                    storageDetail.put("in_quantity", it.serial_numbers?.size)
                    if (entityType == "putaways" || entityType == "moveorders") {
                        storageDetail.put("storage_in_id", it.storage_in_id)
                    }
                }
                // For assembly, the entity type passed on is blank, so putSerialNumbers writes the
                // plain "serial_numbers" key instead of "finished_product_serial_numbers".
                if (entityType == "assembly") {
                    putSerialNumbers(storageDetail, it.serial_numbers, "", null)
                } else {
                    putSerialNumbers(storageDetail, it.serial_numbers, entityType, lineItemType)
                }
            } else {
                if (TrackingHelper.isOutgoingStorage(
                        entityType,
                        lineItemType
                    )
                ) {
                    // Without serial numbers, both the quantity and the storage id for the
                    // matching side are always sent.
                    storageDetail.put("out_quantity", it.out_quantity)
                    storageDetail.put("storage_out_id", it.storage_out_id)
                } else {
                    storageDetail.put("in_quantity", it.in_quantity)
                    storageDetail.put("storage_in_id", it.storage_in_id)
                }
            }
            storageInfoArr.put(storageDetail)
        }
        // The key depends on the module and on which side of the movement the storages belong to
        var key = "storages";
        // Examples: a move order with lineItemType "source_storage" or null writes
        // "from_storages", and "destination_storage" writes "to_storages". An assembly writes
        // "finished_product_storages" only when the type is not "assembly_line_item" and
        // shouldSkipValidation is true. A null or unlisted entity type keeps "storages".
        if (null != entityType) when (entityType) {
            "moveorders" -> {
                key = if (lineItemType != "destination_storage") "from_storages"
                else "to_storages"
            }
            "assembly" -> {
                if (lineItemType != "assembly_line_item" && shouldSkipValidation) {
                    key = "finished_product_storages"
                }
            }
            "transfer_orders" -> {
                key = if (lineItemType != "destination_warehouse") "from_storages"
                else "to_storages"
            }
        }
        // put replaces any array already stored under the same key. The move order batch path
        // calls this twice with different line item types, so the from and to arrays sit side by
        // side in one object.
        destinationJson.put(key, storageInfoArr)
    }

    /**
     * Builds the batch array for a line item in a shape chosen by entity type. When batchDetails
     * does not pass StringUtils.isNotEmpty, the array is still written under the batch key, empty.
     * shouldAddStorages controls whether each batch sums its storages and nests them.
     */
    fun putBatchDetails(
        jsonObject: JSONObject,
        batchDetails: ArrayList<BatchDetails>?,
        entityType: String?,
        shouldAddStorages: Boolean
    ) {
        val batchDetailsArr = JSONArray()
        val lineItemType: String? = null
        if (StringUtils.isNotEmpty(batchDetails)) {
            when (entityType) {
                "transfer_orders", "putaways", "moveorders" -> {
                    // Storages are merged into the existing batch objects by position. The
                    // existing "batches" array must therefore hold at least as many objects as
                    // batchDetails, in the same order; otherwise getJSONObject throws a
                    // JSONException.
                    if (jsonObject.has("batches")) {
                        // Storages are added to the batch objects that are already in the request
                        batchDetails?.forEachIndexed { index, selectedBatch ->
                            val batchObj = jsonObject.getJSONArray("batches").getJSONObject(index)
                            putStorageDetails(
                                batchObj,
                                selectedBatch.getStorages(entityType, null),
                                entityType,
                                shouldAddSerialNumbers = false
                            )
                            // The rebuilt array replaces the previous "batches" value at the end
                            // of the method.
                            batchDetailsArr.put(batchObj)
                        }
                    } else {
                        batchDetails!!.forEach { batchDetail ->
                            val batchObj = JSONObject().apply {
                                put("batch_id", batchDetail.batch_id)
                                put("batch_in_id", batchDetail.batch_in_id)
                                put("batch_in_number", batchDetail.batch_in_number)
                                put("batch_out_id", batchDetail.batch_out_id)
                                if (entityType == "transfer_orders") {
                                    put("batch_in_number_id",batchDetail.batch_in_number_id)
                                }
                                if (shouldAddStorages) {
                                    // The out quantity is the sum of the storage quantities, with
                                    // a null quantity counted as zero. For example, storages of 2
                                    // and 3.5 give out_quantity 5.5.
                                    var totalQuantity = 0.0
                                    batchDetail.getStorages(entityType, null)?.forEach {
                                        totalQuantity +=
                                            (it.getQuantity(
                                                TrackingHelper.isOutgoingStorage(
                                                    entityType,
                                                    null
                                                )
                                            )?.toDouble() ?: 0.0)
                                    }
                                    put("out_quantity", totalQuantity)
                                    // A move order writes its source and destination storages
                                    // separately. Through the key selection in putStorageDetails,
                                    // these land under from_storages and to_storages in the same
                                    // batch object.
                                    if (entityType == "moveorders") {
                                        putStorageDetails(
                                            this,
                                            batchDetail.from_storages, entityType,
                                            "source_storage",
                                            shouldAddSerialNumbers = false
                                        )
                                        putStorageDetails(
                                            this,
                                            batchDetail.to_storages, entityType,
                                            "destination_storage",
                                            shouldAddSerialNumbers = false
                                        )
                                    } else {
                                        putStorageDetails(
                                            this,
                                            batchDetail.getStorages(entityType, null), entityType,
                                            shouldAddSerialNumbers = false
                                        )
                                    }
                                } else {
                                    // Without storages, the batch's own out_quantity is sent
                                    // unchanged.
                                    put("out_quantity", batchDetail.out_quantity)
                                }
                            }
                            batchDetailsArr.put(batchObj)
                        }
                    }
                }
                "inventory_counting" -> {
                    // Inventory counting sends only the batch number and the counted quantity: no
                    // ids, no storages.
                    batchDetails!!.forEach { batchDetail ->
                        batchDetailsArr.put(JSONObject().apply {
                            put("batch_number", batchDetail.batch_number)
                            put("counted_quantity", batchDetail.counted_quantity)
                        })
                    }
                }
                else -> {
                    // All other modules split by direction. Outgoing batches reference existing
                    // batch ids and a summed out_quantity. Incoming batches start from
                    // batchDetailsToJson.
                    if (TrackingHelper.isOutgoingStorage(entityType, null)) {
                        batchDetails!!.forEach { batchDetail ->
                            val batchDetailObj = JSONObject().apply {
                                put("batch_id", batchDetail.batch_id)
                                put("batch_in_id", batchDetail.batch_in_id)
                                put("batch_out_id", batchDetail.batch_out_id)
                                if (shouldAddStorages) {
                                    var totalQuantity = 0.0
                                    batchDetail.storages?.forEach {
                                        totalQuantity += (it.out_quantity?.toDouble() ?: 0.0)
                                    }
                                    put("out_quantity", totalQuantity)
                                    putStorageDetails(
                                        this,
                                        batchDetail.storages, entityType,
                                        shouldAddSerialNumbers = false
                                    )
                                } else {
                                    put("out_quantity", batchDetail.out_quantity)
                                }
                            }
                            batchDetailsArr.put(batchDetailObj)
                        }
                    } else {
                        batchDetails!!.forEach { batchDetail ->
                            val batchDetailObj = batchDetailsToJson(batchDetail).apply {
                                put("batch_in_id", batchDetail.batch_in_id)
                                if (shouldAddStorages) {
                                    var totalQuantity = 0.0
                                    batchDetail.storages?.forEach {
                                        totalQuantity += (it.in_quantity?.toDouble() ?: 0.0)
                                    }
                                    put("in_quantity", totalQuantity)
                                    // Passing shouldSkipValidation as false keeps an assembly
                                    // batch's storages under "storages" instead of
                                    // "finished_product_storages".
                                    putStorageDetails(
                                        this,
                                        batchDetail.storages, entityType,
                                        shouldAddSerialNumbers = false,
                                        shouldSkipValidation = false
                                    )
                                } else {
                                    put("in_quantity", batchDetail.in_quantity)
                                }
                            }
                            batchDetailsArr.put(batchDetailObj)
                        }
                    }
                }
            }
        }
        var batchKey = "batches";
        // For assembly the key becomes finished_product_batches, because the local line item type
        // is null and so never equals "assembly_line_item". Every other entity uses batches.
        if (entityType == "assembly" && lineItemType != "assembly_line_item") {
            batchKey = "finished_product_batches";
        }
        jsonObject.put(batchKey, batchDetailsArr)
    }

    /**
     * Copies the serial numbers into a JSON array; a null list gives an empty array. The
     * finished-product key is used only for assembly with a line item type other than
     * "assembly_line_item", and a null type counts as other.
     */
    fun putSerialNumbers(
        jsonObject: JSONObject,
        selectedSerialNumber: ArrayList<String>?,
        entityType: String?,
        lineItemType: String?
    ) {
        val serialNumbers = JSONArray()
        selectedSerialNumber?.forEach {
            serialNumbers.put(it)
        }
        val key =
            if (entityType == "assembly" && lineItemType != "assembly_line_item") "finished_product_serial_numbers" else "serial_numbers"
        jsonObject.put(key, serialNumbers)
    }

    /**
     * Reads the stored campaign source and medium, defaulting to empty strings, and returns them
     * as a serialized JSON object.
     */
    fun buildCampaignJson(preferences: SharedPreferences): String {
        return JSONObject().apply {
            put("campaign_source", preferences.getString("utm_source", "") as String)
            put("campaign_medium", preferences.getString("utm_medium", "") as String)
        }.toString()
    }

    /**
     * Checks tracking in priority order: serial numbers first, then batches, then plain storage
     * selection. Only the first check that applies writes anything, so a line item gets at most
     * one of these structures at its top level.
     */
    fun addLineItemTrackingDetails(
        jsonObject: JSONObject,
        lineItem: LineItem,
        module: String?
    ) {
        val adjustmentType: String? = null
        if (TrackingHelper.isSerialNumberRequired(
                lineItem,
                module,
                null
            )
        ) {
            // When storage locations apply, serials are nested inside each storage object, through
            // shouldAddSerialNumbers, rather than written as a flat list.
            if (TrackingHelper.isStorageLocationApplicable(lineItem, module, null)) {
                putStorageDetails(
                    jsonObject,
                    TrackingHelper.getStorageDetailsList(lineItem, module, null, false),
                    module,
                    shouldAddSerialNumbers = true
                )
            } else {
                // For inventory adjustments, a negative adjustment would send the selected serial
                // numbers. Every other case sends the line item's own serial numbers.
                val selectedSerialNumber = if (module == "inventory_adjustments") {
                    if (adjustmentType == "is_negative_adjustment") lineItem.selectedSerialNumbers else lineItem.serial_numbers
                } else {
                    lineItem.serial_numbers
                }
                putSerialNumbers(jsonObject, selectedSerialNumber, module, null)
            }
        } else if (TrackingHelper.isBatchTrackingRequired(lineItem, module, null)) {
            val selectedBatches = if (module == "inventory_adjustments") {
                if (adjustmentType == "is_negative_adjustment") lineItem.selectedBatches else lineItem.batches
            } else {
                lineItem.batches
            }
            // The storage-location check becomes shouldAddStorages. It decides whether each batch
            // carries its own storages and a summed quantity, or just its stored quantity.
            putBatchDetails(
                jsonObject,
                selectedBatches,
                module,
                TrackingHelper.isStorageLocationApplicable(lineItem, module, null)
            )
        } else if (TrackingHelper.isStorageSelectionRequired(lineItem, module, null, null)) {
            putStorageDetails(
                jsonObject,
                TrackingHelper.getStorageDetailsList(lineItem, module, null, false), module,
                shouldAddSerialNumbers = false
            )
        }
    }

    /**
     * Tags are written only when the preference check passes. In that case a null tag list still
     * writes an empty "tags" array, and each tag becomes an object with its tag id and option id.
     */
    fun putTelriFen(
        baseJson: JSONObject,
        prefs: SharedPreferences,
        tags: ArrayList<SelectedReportingTag>?
    ) {
        if (PreferenceUtil.isTelriFenEnabled(prefs)) {
            val tagsJson = JSONArray()
            tags?.forEach { tag ->
                tagsJson.put(
                    JSONObject().apply {
                        put("tag_id", tag.tagId)
                        put("tag_option_id", tag.tagOptionId)
                    }
                )
            }
            baseJson.put("tags", tagsJson)
        }
    }

    @JvmStatic
    fun buildFeedbackParams(
        activity: AppCompatActivity,
        message: String?,
        subjectString: String?
    ): HashMap<String, String> {
        val feedbackType = if ("com.zoho.erp.retail" == "com.zoho.commerce") "support"
        else "support_general"

        // When no subject is given, one is built from a string resource filled with the service
        // provider for the package name, subject info from preferences, the version string and the
        // OS release.
        var subject = subjectString
        if (!StringUtils.isNotEmpty(subjectString)) {
            subject = activity.getString(
                R.string.feedback_common_subject,
                activity.packageName.getServiceProvider(),
                PreferenceUtil.getFeedbackSubjectInfo(PreferenceUtil.getPreferences(activity)), "1.8.0",
                Build.VERSION.RELEASE
            )
        }
        val feedBackJson = JSONObject()
        feedBackJson.put("feedback_type", feedbackType)
        feedBackJson.put("subject", subject)
        feedBackJson.put("message", message)
        // Like buildAutoNumberParams, returns a map with one "json" entry holding the serialized
        // object.
        return hashMapOf("json" to feedBackJson.toString())
    }
}
