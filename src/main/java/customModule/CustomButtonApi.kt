/*
 * Retrofit API that POSTs a trigger for one custom button, identified by path ID, and returns the
 * raw response body.
 */
package customModule

import okhttp3.ResponseBody
import retrofit2.http.POST
import retrofit2.http.Path

interface CustomButtonApi {
    @POST("custombuttons/{customButtonID}/trigger")
    suspend fun triggerCustomButton(
        @Path("customButtonID") customButtonID: String
    ): ResponseBody
}
