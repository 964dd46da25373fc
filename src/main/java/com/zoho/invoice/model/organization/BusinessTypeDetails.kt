/*
 * One entry of a business types list, holding a name and a type value bound to the
 * business_type_name and business_type keys.
 */
package com.zoho.invoice.model.organization

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class BusinessTypeDetails : Serializable {

    @SerializedName("business_type_name")
    var businessTypeName: String? = null

    @SerializedName("business_type")
    var businessType: String? = null
}
