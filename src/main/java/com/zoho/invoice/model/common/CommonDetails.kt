/*
 * A generic id and display text pair; States holds its list of these.
 */
package com.zoho.invoice.model.common

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CommonDetails : Serializable {

    @SerializedName("id")
    var id: String? = null

    @SerializedName("text")
    var text: String? = null
}
