/*
 * Carries an item code field's settings as Gson reads them. The three flags are non-null and
 * default to false when absent, while the strings and the nested LineItemLevelProperties stay
 * null.
 */
package com.zoho.invoice.model.organization.metaparams

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ItemCode : Serializable {
    @SerializedName("value_node")
    var valueNode: String? = null

    @SerializedName("field_name")
    var fieldName: String? = null

    @SerializedName("can_allow_creation")
    var canAllowCreation: Boolean = false
    @SerializedName("content_node")
    var contentNode: String? = null
    @SerializedName("is_supported")
    var isSupported: Boolean = false
    @SerializedName("is_mandatory")
    var isMandatory: Boolean = false
    @SerializedName("description")
    var description: String? = null
    /**
     * Holds the pattern as a string, and nothing here compiles or checks it.
     */
    @SerializedName("regex")
    var regex: String? = null
    @SerializedName("line_item_level_properties")
    var lineItemLevelProperties: LineItemLevelProperties? = null
}
