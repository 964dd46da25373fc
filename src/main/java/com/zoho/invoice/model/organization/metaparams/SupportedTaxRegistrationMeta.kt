package com.zoho.invoice.model.organization.metaparams

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SupportedTaxRegistrationMeta : Serializable {

    @SerializedName("tax_reg_type")
    var taxRegType: String? = null

    @SerializedName("tax_reg_type_formatted")
    var taxRegTypeFormatted: String? = null

    @SerializedName("cyla_rel_name")
    var cylaRelName: String? = null

    @SerializedName("jurisdiction")
    var jurisdiction: String? = null
}
