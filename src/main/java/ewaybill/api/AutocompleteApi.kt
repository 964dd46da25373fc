/*
 * Declares Retrofit GET lookups for ewaybills transactions and contacts; each map entry becomes a
 * query parameter, and the raw response body is returned unparsed.
 */
package ewaybill.api

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface AutocompleteApi {

    @GET("autocomplete/ewaybills/transactions")
    suspend fun searchEwayBillTransactions(
        @QueryMap paramsMap: Map<String, String>
    ): ResponseBody

    @GET("autocomplete/contact")
    suspend fun searchContacts(
        @QueryMap paramsMap: Map<String, String>
    ): ResponseBody
}
