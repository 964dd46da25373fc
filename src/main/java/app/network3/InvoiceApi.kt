package app.network3

import http.Body
import http.Post
import http.QueryMap
import okhttp3.RequestBody
import okhttp3.ResponseBody

/**
 * Suspending calls that hand back the raw response body for the caller to parse.
 */
interface InvoiceApi {
    @Post("invoices")
    suspend fun postInvoice(
        @QueryMap params: Map<String, String>,
        @Body json: RequestBody
    ): ResponseBody

    @Post("notifications/send")
    suspend fun sendNotification(
        @Body json: RequestBody
    ) : ResponseBody
}
