package com.zoho.invoice.modules.settings.templates.model

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.templates.model.Template
import java.io.Serializable

/**
 * The templates call of a module: the organization's templates (default / custom flags, id, type)
 * and the gallery of template types that can be added.
 */
class TemplatesDataResponse : Serializable {
    @SerializedName("templates")
    var templates: ArrayList<Template>? = null

    @SerializedName("template_gallery")
    var template_gallery: ArrayList<Template>? = null
}
