/*
 * Holds one field of a scanning template. All four values stay strings as sent, so value_length
 * and precision must be parsed before they are used as numbers.
 */
package com.zoho.invoice.model.organization.metaparams

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class EmbeddedBarcodePrefix : Serializable {

    @SerializedName("prefix")
    var prefix: String? = null
    @SerializedName("field_name")
    var fieldName: String? = null
    @SerializedName("value_length")
    var valueLength: String? = null
    /** Decimal digits of a QUANTITY field. */
    @SerializedName("precision")
    var precision: String? = null
}
