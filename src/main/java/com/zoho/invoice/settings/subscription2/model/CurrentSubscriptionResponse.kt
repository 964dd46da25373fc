package com.zoho.invoice.settings.subscription2.model

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.settings.subscription.LicenseDetails
import java.io.Serializable

/** The organization's current subscription as the subscription API answers it. */
class CurrentSubscriptionResponse : Serializable {
    @SerializedName("data")
    var data: CurrentSubscriptionData? = null
}

class CurrentSubscriptionData : Serializable {
    /** The plans the organization has; the first is the current one. */
    @SerializedName("current_plan_details")
    var currentPlanDetails: ArrayList<CurrentPlanDetails>? = null
}

class CurrentPlanDetails : Serializable {
    @SerializedName("licensedetails")
    var licensedetails: LicenseDetails? = null
}
