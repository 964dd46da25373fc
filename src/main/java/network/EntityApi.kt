package network

import okhttp3.ResponseBody
import retrofit2.Response
import ux.f
import ux.s
import ux.u

interface EntityApi {

    /**
     * The response may be null, so callers must handle that as well as non-success codes.
     */
    @f("{entity}/{entity_id}")
    suspend fun fetchEntity(
        @s("entity") entity: String,
        @s("entity_id") entityId: String,
        @u paramsMap: Map<String, String>
    ): Response<ResponseBody>?

}
