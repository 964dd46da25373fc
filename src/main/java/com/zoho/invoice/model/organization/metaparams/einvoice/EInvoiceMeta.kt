package com.zoho.invoice.model.organization.metaparams.einvoice

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class EInvoiceMeta : Serializable {
}
