/*
 * Gson wrapper that holds the template content under the "template" key.
 */
package customModule

import com.google.gson.annotations.SerializedName

class TemplateData {
    @SerializedName("template")
    val template: TemplateContent? = null
}
