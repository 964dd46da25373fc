/*
 * Declares Retrofit calls that create and update ewaybills and fetch states and edit-page data.
 * Callers send prebuilt JSON RequestBody values and parse the raw ResponseBody themselves.
 */
package ewaybill.api

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface EWayBillApi {

    @POST("ewaybills")
    suspend fun createEWayBill(@Body json: RequestBody): ResponseBody

    /**
     * Retrofit substitutes the id into the {id} path segment and URL-encodes it.
     */
    @PUT("ewaybills/{id}")
    suspend fun updateEWayBill(
        @Path("id") eWayBillId: String,
        @Body json: RequestBody
    ): ResponseBody

    @GET("meta/states")
    suspend fun getStates(
        @QueryMap paramsMap: Map<String, String>
    ): ResponseBody

    @GET("ewaybills/editpage")
    suspend fun getEditPage(
        @QueryMap paramsMap: Map<String, String>
    ): ResponseBody
}
