package remote

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * The invoice settings the point of sale keeps offline come from the invoice edit page.
 */
interface InvoiceSettingsRemoteDataSource {
    @GET("invoices/editpage")
    suspend fun fetchEditPage(@QueryMap params: Map<String, String>): ResponseBody?
}
