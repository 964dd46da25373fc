package templatedetails

import com.google.gson.annotations.SerializedName
import templatesettings.TemplateDetails

/**
 * The print template's edit page: the template details kept for printing receipts.
 */
class TemplateDetailsResponse {
    @SerializedName("data")
    val data: TemplateDetails? = null
}
