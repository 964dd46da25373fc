/*
 * Retrofit GET call that sends every map entry as a query parameter and returns the raw suggestion
 * body.
 */
package api3

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface UserAutocompleteApi {

    @GET("autocomplete/users")
    suspend fun fetchUserSuggestions(
        @QueryMap paramsMap: Map<String, String>
    ): ResponseBody
}
