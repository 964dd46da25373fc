/*
 * Retrofit API that reads and replaces contact preferences at a single settings path, both as
 * suspend calls returning the same response type.
 */
package app.contacts.network

import com.zoho.modules.settings.preference.contacts.network.model.ContactPreferenceResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

internal interface ContactPreferenceService {

    @GET("settings/preferences/contacts")
    suspend fun getContactPreferences(): ContactPreferenceResponse

    /**
     * Callers build the request body themselves, and it is sent as given.
     */
    @PUT("settings/preferences/contacts")
    suspend fun updateContactPreferences(@Body json: RequestBody): ContactPreferenceResponse
}
