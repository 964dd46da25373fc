package com.zoho.invoice.model.common

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One share medium (mail, SMS, WhatsApp): whether it is offered and whether it can be used. */
class ShareMediumObj(
    @SerializedName("is_visible")
    var isVisible: Boolean = false,

    @SerializedName("is_enable")
    var isEnable: Boolean = true
) : Serializable
