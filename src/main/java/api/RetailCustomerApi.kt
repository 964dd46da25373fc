package api

import common.data.model.customer.RetailCustomer
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * Customer calls of the retail screens; each hands back the raw body for the caller to parse.
 */
interface RetailCustomerApi {

    @POST("contacts")
    suspend fun createCustomer(
        @Body customer: RetailCustomer
    ): ResponseBody

    /** The same create call with a prepared JSON request body. */
    @POST("contacts")
    suspend fun createCustomer(
        @Body body: RequestBody
    ): ResponseBody

    /** The filter map holds the last-modified-time query of an incremental sync. */
    @GET("contacts")
    suspend fun fetchCustomers(
        @QueryMap lastModifiedTimeFilter: Map<String, String>
    ): ResponseBody

    /** Ids of the customers deleted since the map's last-modified time. */
    @GET("contacts/deleted")
    suspend fun getDeletedCustomers(
        @QueryMap params: Map<String, String>
    ): ResponseBody

    @GET("contacts/editpage")
    suspend fun fetchCustomerEditPage(): ResponseBody

    /** The customer edit page with query parameters (formatneeded). */
    @GET("contacts/editpage")
    suspend fun getCustomerEditPage(
        @QueryMap params: Map<String, String>
    ): ResponseBody

    @GET("settings/loyalty")
    suspend fun fetchLoyaltyMeta(): ResponseBody

    @GET("contacts/{contact_id}")
    suspend fun getCustomerDetails(
        @Path("contact_id") customerId: String,
        @QueryMap params: Map<String, String>
    ): ResponseBody

    @GET("contacts/{contact_id}/loyaltypoints")
    suspend fun getCustomerLoyaltyPointsDetails(
        @Path("contact_id") customerId: String,
        @QueryMap params: Map<String, String>
    ): ResponseBody
}
