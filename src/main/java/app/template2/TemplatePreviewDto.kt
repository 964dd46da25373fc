/*
 * Gson-mapped holder for a template and its preview HTML. The setters are private, so outside code
 * can only read the fields.
 */
package app.template2

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.templates.model.Template

class TemplatePreviewDto {

    @SerializedName("template")
    var template: Template? = null
        private set

    @SerializedName("preview_html")
    var previewHtml: String? = null
        private set
}
