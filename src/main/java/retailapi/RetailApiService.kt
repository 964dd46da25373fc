package retailapi

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * Prefetch calls of the retail sync: each hands back the raw body for the caller to parse.
 */
interface RetailApiService {

    @GET("settings/custommodules/templates")
    suspend fun getCustomModuleTemplates(
        @QueryMap params: Map<String, String>
    ): ResponseBody?

    @GET("settings/custommodules/templates/details")
    suspend fun getCustomModuleTemplateDetails(
        @QueryMap params: Map<String, String>
    ): ResponseBody?

    @GET("modifiedentities")
    suspend fun getModifiedEntities(
        @QueryMap params: Map<String, String>
    ): ResponseBody?
}
