package com.zoho.invoice.model.organization.metaparams.einvoice

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class EInvoiceMeta : Serializable {

    @SerializedName("e_invoice_labels_meta")
    var eInvoiceLabelsMeta: String? = null
}
