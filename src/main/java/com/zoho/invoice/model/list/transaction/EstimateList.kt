package com.zoho.invoice.model.list.transaction

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class EstimateList : Serializable {

    @SerializedName("estimate_id")
    var estimate_id: String? = null

    @SerializedName("estimate_number")
    var estimate_number: String? = null

    @SerializedName("is_edited_after_sign")
    var is_edited_after_sign: Boolean = false

    @SerializedName("is_viewed_by_client")
    var is_viewed_by_client: Boolean = false

    @SerializedName("client_viewed_time_formatted")
    var client_viewed_time_formatted: String? = null

    @SerializedName("is_emailed")
    var is_emailed: Boolean = false

    @SerializedName("is_viewed_in_mail")
    var is_viewed_in_mail: Boolean = false
}
