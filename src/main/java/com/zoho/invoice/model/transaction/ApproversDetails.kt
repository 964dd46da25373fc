package com.zoho.invoice.model.transaction

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One approver of a transaction and where the approval stands. */
class ApproversDetails : Serializable {
    @SerializedName("approval_status")
    var approval_status: String? = null
}
