/*
 * Declares Retrofit calls that create a transporter by POST or replace one by id with PUT, sending
 * prebuilt JSON and returning the raw body.
 */
package ewaybill.api

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface TransporterApi {

    @POST("ewaybills/transporters")
    suspend fun createTransporter(@Body json: RequestBody): ResponseBody

    @PUT("ewaybills/transporters/{id}")
    suspend fun updateTransporter(
        @Path("id") transporterId: String,
        @Body json: RequestBody
    ): ResponseBody
}
