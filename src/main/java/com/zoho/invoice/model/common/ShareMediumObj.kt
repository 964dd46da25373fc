package com.zoho.invoice.model.common

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ShareMediumObj : Serializable {
    @SerializedName("is_visible")
    var isVisible: Boolean = false

    @SerializedName("is_enable")
    var isEnable: Boolean = false
}
