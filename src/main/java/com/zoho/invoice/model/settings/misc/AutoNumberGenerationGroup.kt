package com.zoho.invoice.model.settings.misc

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.transaction.TransactionSettings
import java.io.Serializable

/** A transaction number series: its id, name and the numbering (prefix, next number) it gives. */
class AutoNumberGenerationGroup : Serializable {
    @SerializedName("autonumbergenerationgroup_id")
    var autoNumberGenerationGroupId: String? = null

    @SerializedName("autonumbergenerationgroup_name")
    var autoNumberGenerationGroupName: String? = null

    @SerializedName("autonumbergeneration")
    var autoNumberGeneration: TransactionSettings? = null
}
