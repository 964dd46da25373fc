/*
 * Retrofit suspend endpoints for DKIM records: a GET that fetches a record with query parameters
 * from the caller, and a PUT that sends a raw body to verify it.
 */
package app.senderemail.api

import com.zoho.modules.settings.senderEmailPreference.model.DkimAuthenticationModel
import email.VerifyDkimAuthenticationModel
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.QueryMap

internal interface DkimRecordApi {
    @GET("getDkimRecord")
    suspend fun fetchDkimRecord(@QueryMap params: Map<String, String>): DkimAuthenticationModel

    @PUT("verifyDkimRecord")
    suspend fun verifyDkimRecord(@Body body: RequestBody): VerifyDkimAuthenticationModel
}
