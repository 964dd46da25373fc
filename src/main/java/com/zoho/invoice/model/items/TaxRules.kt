/*
 * Holds one tax rule's id and name from a Gson response, both null when absent.
 */
package com.zoho.invoice.model.items

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TaxRules : Serializable {

    @SerializedName("tax_rule_id")
    var tax_rule_id: String? = null

    @SerializedName("tax_rule_name")
    var tax_rule_name: String? = null
}
