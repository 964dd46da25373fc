package com.zoho.invoice.modules.newEWayBills.kotlin.dataclass

import java.io.Serializable

/**
 * One e-way bill as the form edits it: the transaction it is for (entity), its customer, the
 * dispatch location and the Part A / Part B transport details. Every value is null until the edit
 * page or the user fills it; dates are kept in the API form (yyyy-MM-dd) with the display form
 * beside it.
 */
data class EWayBillDetail(
    val entityNumber: String? = null,
    val entityType: String? = null,
    val customerName: String? = null,
    val contactID: String? = null,
    val locationId: String? = null,
    val locationName: String? = null,
    val transactionType: String? = null,
    val transactionSubType: String? = null,
    val placeOfDeliveryID: String? = null,
    val placeOfDelivery: String? = null,
    val description: String? = null,
    val transporterID: String? = null,
    val transporterName: String? = null,
    val transportationMode: String? = null,
    val vehicleNumber: String? = null,
    val vehicleType: String? = null,
    val distance: String? = null,
    val isDistanceAutoCalc: Boolean = false,
    val transporterDocumentNumber: String? = null,
    val transporterDocumentDate: String? = null,
    val transporterDocumentDateFormatted: String? = null,
) : Serializable
