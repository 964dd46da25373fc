/*
 * Declares Retrofit suspend calls on the cashtransactions resource. Create and edit send a JSON
 * RequestBody built by the caller, together with query parameters. The details call takes query
 * parameters and the transaction id. Delete and the status actions take only the id. Record,
 * submit and the generic status action are POSTs to a sub-path under the transaction.
 */
package cashapi

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * Cash moved in and out of an open register session. Every call returns the raw body for the
 * repository to parse.
 */
interface TormeTorApi {
    /**
     * Query parameters are added to the URL as the map gives them.
     */
    @POST("cashtransactions")
    suspend fun createCashTransaction(
        @QueryMap queryMap: Map<String, String>,
        @Body json: RequestBody
    ): ResponseBody

    /**
     * The id fills the path segment, and the body replaces the transaction's fields.
     */
    @PUT("cashtransactions/{cash_transaction_id}")
    suspend fun editCashTransaction(
        @Path("cash_transaction_id") cashTransactionId: String,
        @QueryMap queryMap: Map<String, String>,
        @Body json: RequestBody
    ): ResponseBody

    @GET("cashtransactions/{cash_transaction_id}")
    suspend fun getCashTransactionDetails(
        @Path("cash_transaction_id") cashTransactionId: String,
        @QueryMap queryMap: Map<String, String>
    ): ResponseBody

    /**
     * Takes no parameters: the list of reasons for cash in and out.
     */
    @GET("cashtransactions/reasons")
    suspend fun getCashTransactionReasons(): ResponseBody

    @DELETE("cashtransactions/{cash_transaction_id}")
    suspend fun deleteCashTransaction(@Path("cash_transaction_id") cashTransactionId: String): ResponseBody

    /**
     * Sends no body; the id alone names the transaction to record.
     */
    @POST("cashtransactions/{cash_transaction_id}/record")
    suspend fun recordCashTransaction(@Path("cash_transaction_id") cashTransactionId: String): ResponseBody

    @POST("cashtransactions/{cash_transaction_id}/submit")
    suspend fun submitCashTransaction(@Path("cash_transaction_id") cashTransactionId: String): ResponseBody

    /** A status action ("approve", "reject", ...) named by its path segment, as record and submit are. */
    @POST("cashtransactions/{cash_transaction_id}/{action}")
    suspend fun updateCashTransactionStatus(
        @Path("cash_transaction_id") cashTransactionId: String,
        @Path("action") action: String,
    ): ResponseBody
}
