/*
 * Declares, for Retrofit, the address HTTP calls: each is a suspend function returning the raw
 * ResponseBody, so callers build the JSON RequestBody themselves and parse the reply themselves.
 */
package app.address2

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface AddressApi {

    @POST("settings/validateaddress")
    suspend fun validateAddress(
        @Body json: RequestBody,
    ): ResponseBody

    @PUT("contacts/{contact_id}/address/{address_id}")
    suspend fun updateAddress(
        @Path("contact_id") contactId: String?,
        @Path("address_id") addressId: String?,
        @Body json: RequestBody
    ): ResponseBody

    @POST("contacts/{contact_id}/address/{address_id}/verify")
    suspend fun verifyAddress(
        @Path("contact_id") contactId: String?,
        @Path("address_id") addressId: String?,
        @QueryMap paramsMap: Map<String, String>
    ): ResponseBody
    @GET("organization/address/dispatch")
    suspend fun getDispatchAddress(): ResponseBody
    @GET("contacts/{id}/address")
    suspend fun getAddress(
        @Path("id") addressId: String?
    ): ResponseBody
}
