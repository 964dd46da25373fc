package com.zoho.invoice.model.settings.subscription

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SubscriptionPlanObj : Serializable {
}
