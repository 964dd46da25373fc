/*
 * Gson model of whether a tax registration number label is supported, the name of its field, and
 * the labels to choose from, each of which carries only an id.
 */
package com.zoho.invoice.model.organization.metaparams

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TaxRegistrationNumberLabelMeta : Serializable {
    @SerializedName("is_supported")
    var isSupported: Boolean = false
    @SerializedName("field_name")
    var fieldName: String? = null
    /** The labels a registration number can carry. */
    @SerializedName("tax_reg_num_label_list")
    var taxRegNumLabelList: ArrayList<Label>? = null

    class Label : Serializable {
        @SerializedName("id")
        var id: String? = null
    }
}
