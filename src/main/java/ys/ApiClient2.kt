package ys

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Item calls of the retail item repository; each hands back the raw body for the caller to parse.
 */
interface ApiClient2 {

    @GET("items/{item_id}")
    suspend fun getItemDetails(
        @Path("item_id") itemId: String
    ): ResponseBody

    @GET("items/pricebookrate")
    suspend fun getItemsPriceBookRate(
        @Query("pricebook_id") priceBookId: String?,
        @Query("item_ids") itemIds: String,
        @Query("currency_id") currencyId: String?
    ): ResponseBody

    @GET("items/serialnumbers")
    suspend fun fetchSerialNumbers(
        @QueryMap params: Map<String, String>
    ): ResponseBody
}
