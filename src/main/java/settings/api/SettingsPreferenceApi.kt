/*
 * Retrofit interface for settings preference endpoints. It posts a JSON body to preview the
 * organisation address and reads or saves general preferences. Each call is a suspend function
 * that returns the parsed response.
 */
package settings.api

import com.zoho.modules.settings.preference.general.network.model.GeneralPreferenceResponse
import okhttp3.RequestBody
import settings.orgaddress.OrgAddressPreviewResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

interface SettingsPreferenceApi {
    @POST("settings/preferences/orgaddress/preview")
    suspend fun previewOrgAddress(@Body json: RequestBody): OrgAddressPreviewResponse

    @GET("settings/preferences/general")
    suspend fun getGeneralPreferences(): GeneralPreferenceResponse

    /**
     * Saving uses PUT on the same path the GET reads and returns the same response type.
     */
    @PUT("settings/preferences/general")
    suspend fun saveGeneralPreferences(@Body json: RequestBody): GeneralPreferenceResponse
}
