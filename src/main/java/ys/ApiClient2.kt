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
        @Path("item_id") itemId: String,
        @QueryMap params: Map<String, String> = emptyMap()
    ): ResponseBody

    /** One page of the item catalogue; the map holds paging and the last-modified-time filter. */
    @GET("items")
    suspend fun getItems(
        @QueryMap params: Map<String, String>
    ): ResponseBody

    /** Ids of the items deleted since the map's last-modified time. */
    @GET("items/deleted")
    suspend fun getDeletedItems(
        @QueryMap params: Map<String, String>
    ): ResponseBody

    @GET("items/pricebookrate")
    suspend fun getItemsPriceBookRate(
        @Query("pricebook_id") priceBookId: String?,
        @Query("item_ids") itemIds: String,
        @Query("currency_id") currencyId: String?
    ): ResponseBody

    /** Rates of the map's "item_ids" in its price book, with the map's sales type and date. */
    @GET("items/pricebookrate")
    suspend fun getItemsPriceBookRate(
        @QueryMap params: Map<String, String>
    ): ResponseBody

    @GET("items/serialnumbers/deleted")
    suspend fun getDeletedSerialNumbers(
        @QueryMap params: Map<String, String>
    ): ResponseBody

    @GET("items/batches")
    suspend fun fetchBatches(
        @QueryMap params: Map<String, String>
    ): ResponseBody

    @GET("items/batches/deleted")
    suspend fun fetchDeletedBatches(
        @QueryMap params: Map<String, String>
    ): ResponseBody

    @GET("items/serialnumbers")
    suspend fun fetchSerialNumbers(
        @QueryMap params: Map<String, String>
    ): ResponseBody
}
