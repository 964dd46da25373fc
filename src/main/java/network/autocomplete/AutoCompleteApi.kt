/*
 * Declares a Retrofit search call whose endpoint comes from the caller's URL and whose map entries
 * become query parameters.
 */
package network.autocomplete

import app.autocomplete.AutoCompleteResponse
import retrofit2.http.GET
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface AutoCompleteApi {
    @GET
    suspend fun searchAutoComplete(
        @Url url: String,
        @QueryMap params: Map<String, String>
    ): AutoCompleteResponse?
}
