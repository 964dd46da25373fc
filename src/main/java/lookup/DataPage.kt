package lookup

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import ui.grid.state.HeaderItem

/** One page of a lookup search: the column headers and the raw records of the page. */
data class DataPage(
    @SerializedName("headers") val headers: List<HeaderItem>? = null,
    @SerializedName("data") val items: List<JsonElement>? = null,
)
