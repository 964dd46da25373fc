/*
 * Gson fills only the picklist key, and other keys in the JSON are ignored. Each EntityColumn
 * pairs a key and a value string, either of which may be null.
 */
package com.zoho.invoice.model.organization.customview

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class EntitySelectColumnList : Serializable {
    /** The columns a picklist can show. */
    @SerializedName("picklist")
    var picklist: ArrayList<EntityColumn>? = null

    class EntityColumn : Serializable {
        @SerializedName("key")
        var key: String? = null
        @SerializedName("value")
        var value: String? = null
    }
}
