/*
 * Holds the Template Gson reads from a response's "template" key, which carries the signature
 * label, text and required flag.
 */
package com.zoho.invoice.model.settings.signature

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.templates.model.Template
import java.io.Serializable

class SignatureEditpageResponse : Serializable {

    @SerializedName("template")
    var template: Template? = null
}
