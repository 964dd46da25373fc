/*
 * Retrofit service with two suspending POST calls, each sending a prebuilt RequestBody and
 * returning the raw, unparsed ResponseBody; only the invoice call takes query parameters.
 */
package app.network3

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.QueryMap
import okhttp3.RequestBody
import okhttp3.ResponseBody

interface InvoiceApi {
    @POST("invoices")
    suspend fun postInvoice(
        @QueryMap params: Map<String, String>,
        @Body json: RequestBody
    ): ResponseBody

    @POST("notifications/send")
    suspend fun sendNotification(
        @Body json: RequestBody
    ) : ResponseBody
}
