package retailapi

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * What the retail home screen fetches before the sale: the custom templates of the chosen retail
 * screen with the default one's details, the print template, the org settings the sync depends on,
 * and which offline entities changed since the last sync.
 * Every call returns the raw body for the repository to parse.
 */
interface RetailApiService {
    /** Templates of the group given by "template_group". */
    @GET("settings/templates")
    suspend fun getCustomModuleTemplates(@QueryMap queryMap: Map<String, String>): ResponseBody?

    /** One template, given by "template_id" and "template_type", of the group "template_group". */
    @GET("settings/templates/details")
    suspend fun getCustomModuleTemplateDetails(@QueryMap queryMap: Map<String, String>): ResponseBody?

    /** The entities modified since "last_sync_time". */
    @GET("retail/modifiedentities")
    suspend fun getModifiedEntities(@QueryMap queryMap: Map<String, String>): ResponseBody?

    /** The print template's edit page, given by "template_group", "template_type" and "template_id". */
    @GET("settings/templates/editpage")
    suspend fun getTemplateEditPage(@QueryMap queryMap: Map<String, String>): ResponseBody?

    /** The org settings named by the comma-separated "meta_keys". */
    @GET("organizations/meta")
    suspend fun getOrgMeta(@QueryMap queryMap: Map<String, String>): ResponseBody?
}
