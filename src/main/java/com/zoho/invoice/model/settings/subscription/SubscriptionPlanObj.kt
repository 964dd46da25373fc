package com.zoho.invoice.model.settings.subscription

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SubscriptionPlanObj : Serializable {

    /** The store product ids of the plans the server sells in the app. */
    @SerializedName("supported_plans")
    var supported_plans: ArrayList<String>? = null
}
