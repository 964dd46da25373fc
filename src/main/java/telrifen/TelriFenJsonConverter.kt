package telrifen

import com.zoho.invoice.modules.telriFen.kotlin.data.network.model.SelectedReportingTag
import org.json.JSONArray
import org.json.JSONObject

/** Writes chosen reporting tags the way the API takes them: each tag's id and chosen option id. */
object TelriFenJsonConverter {

    @JvmStatic
    fun toJson(tags: List<SelectedReportingTag>): JSONArray {
        val json = JSONArray()
        tags.forEach { tag ->
            json.put(JSONObject().apply {
                put("tag_id", tag.tagId)
                put("tag_option_id", tag.tagOptionId)
            })
        }
        return json
    }
}
