package com.zoho.invoice.model.organization.metaparams.internal

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ReverseChargeConfiguration : Serializable {
}
