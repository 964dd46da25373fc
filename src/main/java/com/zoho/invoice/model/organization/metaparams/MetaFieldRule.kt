package com.zoho.invoice.model.organization.metaparams

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A rule of a meta field: when its condition holds, its actions (HIDE, SHOW, MANDATORY) apply.
 * actions lists them; action is the single-action form.
 */
class MetaFieldRule : Serializable {

    @SerializedName("when")
    var whenCondition: MetaFieldRuleCondition? = null

    @SerializedName("actions")
    var actions: List<String>? = null

    @SerializedName("action")
    var action: String? = null
}
