/*
 * Retrofit endpoint that suspends and returns the denomination settings as an unparsed body.
 */
package app.settings

import okhttp3.ResponseBody
import retrofit2.http.GET

interface SettingsApi {

    @GET("settings/denominations")
    suspend fun fetchDenominations(): ResponseBody
}
