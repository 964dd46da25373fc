/*
 * Declares Retrofit suspend endpoints. The cancel and status calls name a transaction by the id
 * placed in the {transaction_id} path segment, and every declared result type is nullable.
 */
package ex

import app.response.ReturnMessage
import okhttp3.RequestBody
import payment.transaction.InitiateTransactionResult
import payment.transaction.StatusResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Payment gateway transactions: start one, cancel it, and poll its status.
 */
interface PaymentApi {

    /**
     * The RequestBody is sent exactly as the caller built it, since Retrofit applies no converter
     * to a RequestBody parameter.
     */
    @POST("paymentgateways/transactions")
    suspend fun initiateTransaction(
        @Body json: RequestBody
    ): InitiateTransactionResult?

    @POST("paymentgateways/transactions/{transaction_id}/cancel")
    suspend fun cancelTransaction(
        @Path("transaction_id") transactionId: String
    ): ReturnMessage?

    @GET("paymentgateways/transactions/{transaction_id}/status")
    suspend fun fetchStatus(
        @Path("transaction_id") transactionId: String
    ): StatusResponse?
}
