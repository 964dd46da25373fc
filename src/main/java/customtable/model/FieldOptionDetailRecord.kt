package customtable.model

import androidx.compose.runtime.Immutable
import com.google.gson.annotations.SerializedName

/** One option of a field; optionId is used first, id when it is absent. */
@Immutable
data class FieldOptionDetailRecord(
    @SerializedName("option_id") val optionId: String? = null,
    @SerializedName("id") val id: String? = null,
)
