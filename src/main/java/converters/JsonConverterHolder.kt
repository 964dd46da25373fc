package converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zoho.invoice.modules.telriFen.kotlin.data.network.model.SelectedReportingTag

/**
 * Room type converters for columns kept as JSON text: a line item's selected reporting tags are
 * stored as one JSON array.
 */
class JsonConverterHolder {
    val serializer: Gson = Gson()

    @TypeConverter
    fun fromReportingTags(tags: List<SelectedReportingTag>?): String? = tags?.let { serializer.toJson(it) }

    /** Null or empty text gives an empty list. */
    @TypeConverter
    fun toReportingTags(json: String?): List<SelectedReportingTag> {
        if (json.isNullOrEmpty()) return emptyList()
        val type = object : TypeToken<List<SelectedReportingTag>>() {}.type
        return serializer.fromJson<List<SelectedReportingTag>>(json, type) ?: emptyList()
    }
}
