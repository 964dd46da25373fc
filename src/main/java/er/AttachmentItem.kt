package er

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * The organization's taxes for the offline store, a page at a time: those changed since
 * "last_modified_time", and the ids of those deleted since then.
 */
interface AttachmentItem {
    @GET("settings/taxes")
    suspend fun getTaxes(@QueryMap params: Map<String, String>): ResponseBody

    @GET("settings/taxes/deleted")
    suspend fun getDeletedTaxes(@QueryMap params: Map<String, String>): ResponseBody
}
