package com.zoho.invoice.model.organization.metaparams

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class MetaFieldRuleCondition : Serializable {

    @SerializedName("field")
    var field: String? = null

    @SerializedName("operator")
    var operator: String? = null

    @SerializedName("value")
    var value: MetaFieldRuleValue? = null
}
