/*
 * Retrofit endpoints to list, create, update and delete organization addresses of one address
 * type. Each call suspends and returns the raw ResponseBody, so parsing is left to the caller.
 */
package app.api

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface OrganizationAddressApi {
    @GET("organization/address/{addressType}")
    suspend fun getAddresses(@Path("addressType") addressType: String?, @QueryMap paramsMap: MutableMap<String, String>): ResponseBody

    @POST("organization/address/{addressType}")
    suspend fun createAddress(@Path("addressType") addressType: String?, @Body json: RequestBody): ResponseBody

    /**
     * Retrofit matches path values by placeholder name, not argument order, so addressId fills
     * {id} even though it comes first.
     */
    @PUT("organization/address/{addressType}/{id}")
    suspend fun updateAddress(@Path("id") addressId: String, @Path("addressType") addressType: String?, @Body json: RequestBody): ResponseBody

    @DELETE("organization/address/{addressType}/{id}")
    suspend fun deleteAddress(@Path("id") addressId: String, @Path("addressType") addressType: String?): ResponseBody
}
