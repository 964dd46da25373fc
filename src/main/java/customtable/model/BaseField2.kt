package customtable.model

import androidx.compose.runtime.Immutable
import com.google.gson.annotations.SerializedName

/**
 * An entry a layout lists for a field by id only: a table column (element) or a dropdown option
 * that the layout shows.
 */
@Immutable
data class BaseField2(
    @SerializedName("id") val id: String? = null
)
