package com.zoho.invoice.modules.settings.templates.model

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.templates.model.Template

/** A module's templates: the organization's own and the gallery's. */
class TemplatesDataResponse {
    @SerializedName("templates")
    var templates: ArrayList<Template>? = null

    @SerializedName("template_gallery")
    var template_gallery: ArrayList<Template>? = null
}
