package com.zoho.invoice.model.settings.misc

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A GSTIN lookup's answer: the registered business behind the number. */
class GSTINDetailsObj : Serializable {
    @SerializedName("data")
    var gstinData: GSTINDetails? = null
}
