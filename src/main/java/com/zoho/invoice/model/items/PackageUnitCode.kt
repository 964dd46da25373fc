/*
 * Holds one package unit code with its name, description and sort order.
 */
package com.zoho.invoice.model.items

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PackageUnitCode : Serializable {

    /**
     * False when the key is absent.
     */
    @SerializedName("can_use_code")
    var can_use_code: Boolean = false

    @SerializedName("code_name")
    var code_name: String? = null

    @SerializedName("code_description")
    var code_description: String? = null

    @SerializedName("code")
    var code: String? = null

    /**
     * A nullable Int, so a missing sort_order stays null rather than 0.
     */
    @SerializedName("sort_order")
    var sort_order: Int? = null
}
