package customtable.model

import androidx.compose.runtime.Immutable
import com.google.gson.annotations.SerializedName

/**
 * An aggregate field of a custom table (a total shown under its rows): its label and value, the
 * value's data type, and how the value is got ([aggregateType]: "custom", "formula", ...).
 */
@Immutable
data class CustomFieldItem(
    @SerializedName("field_id") val fieldId: String? = null,
    @SerializedName("label") val label: String? = null,
    @SerializedName("value") val value: String? = null,
    @SerializedName("data_type") val dataType: String? = null,
    @SerializedName("aggregate_type") val aggregateType: String? = null,
)
