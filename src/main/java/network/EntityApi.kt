/*
 * Retrofit API with one suspending GET to {entity}/{entity_id} that adds each map entry as a query
 * parameter and returns the raw body.
 */
package network

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface EntityApi {

    @GET("{entity}/{entity_id}")
    suspend fun fetchEntity(
        @Path("entity") entity: String,
        @Path("entity_id") entityId: String,
        @QueryMap paramsMap: Map<String, String>
    ): Response<ResponseBody>?

}
