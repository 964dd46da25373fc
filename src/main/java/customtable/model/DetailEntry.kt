package customtable.model

import androidx.compose.runtime.Immutable
import com.google.gson.annotations.SerializedName

/**
 * One entry of a layout section's field keys: the key (a field's api name, or its name when it has
 * none) of a field the section shows. The key stays null when absent from the JSON.
 */
@Immutable
data class DetailEntry(
    @SerializedName("key") val key: String? = null,
)
