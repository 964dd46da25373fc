/*
 * Gson model of a template's HTML body and CSS, read from body_html and template_css.
 */
package customModule

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TemplateContent {
    @SerializedName("body_html")
    @Expose
    val bodyHtml: String? = null

    @SerializedName("template_css")
    @Expose
    val templateCss: String? = null
}
