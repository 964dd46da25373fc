package com.zoho.invoice.model.transaction

import com.google.gson.annotations.SerializedName
import org.json.JSONObject
import java.io.Serializable

/** An e-invoice registration (IRN) to associate with a transaction: the IRN and its acknowledgement. */
class IRNDetails(
    @SerializedName("irn")
    var irn: String = "",
    @SerializedName("ack_number")
    var ackNumber: String = "",
    /** Standard date and time, "yyyy-MM-dd HH:mm"; empty when not entered. */
    @SerializedName("ack_date")
    var ackDate: String = "",
) : Serializable {

    /** The request body associating the IRN. */
    fun constructJSON(): String = JSONObject().apply {
        put("irn", irn)
        put("ack_number", ackNumber)
        put("ack_date", ackDate)
    }.toString()
}
