package com.zoho.modules.settings.senderEmailPreference.model

import com.google.gson.annotations.SerializedName
import email.DkimRecord

/**
 * Reply to getDkimRecord: the DKIM record the domain's DNS must publish, read from data.dkim like
 * the verification reply.
 */
data class DkimAuthenticationModel(
    @SerializedName("data")
    val data: DkimAuthenticationData? = null
)

data class DkimAuthenticationData(
    @SerializedName("dkim")
    val dkim: DkimRecord? = null
)
