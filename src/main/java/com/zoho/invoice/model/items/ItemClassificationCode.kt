/*
 * Holds one item classification code from a Gson response, with its class name and class level as
 * text.
 */
package com.zoho.invoice.model.items

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ItemClassificationCode : Serializable {

    /**
     * Defaults to false, so a response without can_use_code reads as not usable.
     */
    @SerializedName("can_use_code")
    var can_use_code: Boolean = false

    @SerializedName("item_class_name")
    var item_class_name: String? = null

    @SerializedName("item_class_level")
    var item_class_level: String? = null

    @SerializedName("item_classification_code")
    var item_classification_code: String? = null
}
