package modifiedentities

import com.google.gson.annotations.SerializedName
import prefetch.PrefetchEntity

/**
 * The entities modified since the last sync.
 */
class ModifiedEntitiesResponse {
    @SerializedName("data")
    val data: Data? = null

    class Data {
        @SerializedName("entities")
        val entities: ArrayList<PrefetchEntity>? = null
    }
}
