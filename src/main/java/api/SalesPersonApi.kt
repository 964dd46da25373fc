/*
 * Declares a suspending Retrofit GET whose JSON becomes a SalesPersonObject.
 */
package api

import com.zoho.invoice.model.common.SalesPersonObject
import retrofit2.http.GET

interface SalesPersonApi {

    @GET("salespersons")
    suspend fun getSalesPersons(): SalesPersonObject
}
