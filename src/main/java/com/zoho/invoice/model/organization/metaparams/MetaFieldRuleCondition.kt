/*
 * A rule condition: field, operator and value, plus and/or lists of nested conditions of this same
 * type, forming a tree.
 */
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

    @SerializedName("and")
    var and: List<MetaFieldRuleCondition>? = null

    @SerializedName("or")
    var or: List<MetaFieldRuleCondition>? = null
}
