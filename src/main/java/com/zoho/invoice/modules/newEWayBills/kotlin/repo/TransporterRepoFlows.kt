package com.zoho.invoice.modules.newEWayBills.kotlin.repo

import com.zoho.finance.util.DensityUtils
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

// Bodies of the transporter repository's flows: local search, one transporter, and the save call.

/** Emits the organization's stored transporters whose name or registration ID contains [searchText]. */
suspend fun emitFilteredTransporters(repo: TransporterRepo, searchText: String, collector: FlowCollector<Any?>) {
    collector.emit(repo.locationDao.searchTransporters(searchText, DensityUtils.getOrgId()))
}

/** Emits the stored transporter with [transporterId] (null when it isn't stored). */
suspend fun emitTransporterDetails(repo: TransporterRepo, transporterId: String?, collector: FlowCollector<Any?>) {
    val transporters = repo.locationDao.getTransportersSorted(DensityUtils.getOrgId(), transporterId)
    collector.emit(transporters.firstOrNull { it.transporterID == transporterId })
}

/** Creates the transporter (no [transporterId]) or updates it, and emits the server's JSON reply. */
suspend fun emitAddOrEditTransporter(repo: TransporterRepo, transporterId: String?, requestBody: String, collector: FlowCollector<Any?>) {
    val body = requestBody.toRequestBody("application/json".toMediaType())
    val response = if (transporterId.isNullOrEmpty()) {
        repo.transporterApi.createTransporter(body)
    } else {
        repo.transporterApi.updateTransporter(transporterId, body)
    }
    collector.emit(response.use { it.string() })
}
