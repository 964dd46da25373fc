package com.zoho.invoice.model.transaction

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The templates chosen by default for a contact's transactions. */
class DefaultTxnTemplates : Serializable {
    @SerializedName("creditnote_template_id")
    var creditnote_template_id: String? = null
}
