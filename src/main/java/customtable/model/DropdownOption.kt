/*
 * One selectable choice of a field; Gson fills valueId from either the value_id or the id key, and
 * writes it back as value_id.
 */
package customtable.model

import androidx.compose.runtime.Immutable
import com.google.gson.annotations.SerializedName

@Immutable
data class DropdownOption(
    @SerializedName("is_active") val isActive: Boolean? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("order") val order: Int? = null,

    @SerializedName(value = "value_id", alternate = ["id"])
    val valueId: String? = null,
    @SerializedName("color_code") val colorCode: String? = null,
)
