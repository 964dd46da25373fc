package com.zoho.invoice.model.settings.misc

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The transaction templates of a module, each with whether it is the default one. */
class TemplatesData : Serializable {

    @SerializedName("templates")
    var templates: ArrayList<TemplateItem> = ArrayList()

    class TemplateItem : Serializable {
        @SerializedName("template_id")
        var templateID: String? = null

        @SerializedName("is_default")
        var isDefault: Boolean = false
    }
}
