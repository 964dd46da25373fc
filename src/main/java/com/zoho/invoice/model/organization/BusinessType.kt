package com.zoho.invoice.model.organization

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The business types response (meta/businesstypes): the types an organization can pick. */
class BusinessType : Serializable {

    @SerializedName("business_types")
    var list: ArrayList<BusinessTypeDetails>? = null
}
