package supply

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A state goods or services are supplied from or to (source or destination of supply). */
data class SupplyState(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("name")
    val name: String? = null,
) : Serializable
