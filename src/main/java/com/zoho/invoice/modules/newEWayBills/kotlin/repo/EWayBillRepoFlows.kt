package com.zoho.invoice.modules.newEWayBills.kotlin.repo

import com.google.gson.Gson
import com.zoho.finance.util.DensityUtils
import com.zoho.invoice.model.organization.metaparams.LocationDetails
import com.zoho.invoice.modules.newEWayBills.kotlin.dataclass.EWayBillDetail
import com.zoho.invoice.modules.newEWayBills.kotlin.dataclass.EWayBillDetailObj
import com.zoho.invoice.util.ApiResult
import com.zoho.invoice.util.executeApiCall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import model.LocationItem
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

// Bodies of the e-way bill repository's flows: the Indian states, the edit page, a stored address,
// the stored dispatch locations and the save call. Server calls emit an ApiResult.

/** Emits the Indian states from the server (their JSON reply) as an ApiResult. */
suspend fun emitIndiaStates(repo: EWayBillRepo, collector: FlowCollector<Any?>) {
    collector.emit(executeApiCall(Dispatchers.IO) {
        repo.eWayBillApi.getStates(mapOf("country_code" to "IN")).use { it.string() }
    })
}

/**
 * Emits the e-way bill edit page of the transaction [entityId] of type [entityType] (with the bill
 * [ewaybillId] when one is being edited, read for the dispatch location [locationId] when one is
 * chosen) as an ApiResult of [EWayBillDetailObj].
 */
suspend fun emitEWayBillEditPage(repo: EWayBillRepo, entityId: String?, ewaybillId: String?, entityType: String?, locationId: String?, collector: FlowCollector<Any?>) {
    val params = HashMap<String, String>()
    params["formatneeded"] = "true"
    entityId?.let { params["entity_id"] = it }
    entityType?.let { params["entity_type"] = it }
    ewaybillId?.let { params["ewaybill_id"] = it }
    locationId?.let { params["location_id"] = it }
    collector.emit(executeApiCall(Dispatchers.IO) {
        val json = repo.eWayBillApi.getEditPage(params).use { it.string() }
        Gson().fromJson(json, EWayBillDetailObj::class.java)
    })
}

/** Emits the stored address [addressId] of the report [milestoneId] (null when it isn't stored). */
suspend fun emitAddressById(repo: EWayBillRepo, addressId: String?, milestoneId: String, collector: FlowCollector<Any?>) {
    collector.emit(addressId?.let { repo.gstinDao.findByAddressIdAndReport(it, milestoneId) })
}

/** Emits the organization's stored locations ("branches") whose name contains [searchText] (all for none). */
@Suppress("UNCHECKED_CAST")
suspend fun emitLocations(repo: EWayBillRepo, searchText: String?, collector: FlowCollector<Any?>) {
    val locations = withContext(Dispatchers.IO) {
        (repo.databaseAccessor.getObjectArrayFromDB("branches", null, null, null, null, null, null) as? ArrayList<LocationDetails>)
            .orEmpty()
            .filter { searchText.isNullOrBlank() || it.location_name?.contains(searchText.trim(), ignoreCase = true) == true }
            .map { branch -> LocationItem().apply { id = branch.location_id; name = branch.location_name } }
    }
    collector.emit(ArrayList(locations))
}

/**
 * Saves the e-way bill of the transaction [entityNumber] with the server action [event] ("save",
 * or "save_and_generate"), sending the bill's stored line items and its transport details ([bill]'s Part B); emits the server's message as an
 * ApiResult.
 */
suspend fun emitSaveEWayBill(repo: EWayBillRepo, event: String, entityNumber: String?, bill: EWayBillDetail?, collector: FlowCollector<Any?>) {
    val lineItems = repo.transporterDao.getLineItems(DensityUtils.getOrgId())
    val body = JSONObject().apply {
        put("event", event)
        put("entity_number", entityNumber.orEmpty())
        put("line_items", JSONArray(Gson().toJson(lineItems)))
        // Part B: the transporter, the mode and vehicle, the distance and the transporter's document (unset ones left out).
        put("transporter_id", bill?.transporterID)
        put("transporter_name", bill?.transporterName)
        put("transportation_mode", bill?.transportationMode)
        put("vehicle_number", bill?.vehicleNumber)
        put("vehicle_type", bill?.vehicleType)
        put("distance", bill?.distance)
        put("is_distance_auto_calculated", bill?.isDistanceAutoCalc == true)
        put("transporter_document_number", bill?.transporterDocumentNumber)
        put("transporter_document_date", bill?.transporterDocumentDate)
    }.toString().toRequestBody("application/json".toMediaType())
    collector.emit(executeApiCall(Dispatchers.IO) {
        val reply = repo.eWayBillApi.createEWayBill(body).use { it.string() }
        JSONObject(reply).optString("message")
    })
}
