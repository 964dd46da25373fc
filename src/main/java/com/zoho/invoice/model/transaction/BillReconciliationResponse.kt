package com.zoho.invoice.model.transaction

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The reconciliation checks of a bill: for each kind of violation, the items that break it. */
class BillReconciliationResponse : Serializable {
    @SerializedName("data")
    var data: ArrayList<Violation>? = null

    class Violation : Serializable {
        @SerializedName("violation_type")
        var violationType: String? = null

        @SerializedName("items_error")
        var itemsError: ArrayList<Any>? = null
    }
}
