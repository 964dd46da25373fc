package autocomplete.domain

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.QueryMap
import retrofit2.http.Url

/** The autocomplete endpoints ("autocomplete/<entity>"); the raw body is parsed by the caller. */
interface AutoCompleteApi {

    @GET
    suspend fun search(@Url url: String, @QueryMap params: Map<String, String>): ResponseBody
}
