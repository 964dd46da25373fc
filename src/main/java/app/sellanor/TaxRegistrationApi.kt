/*
 * Declares the Retrofit suspend endpoints for tax registrations under settings/taxregistrations.
 * It covers listing, creating, updating, deregistering, undoing a deregistration, and switching a
 * registration active or inactive by id. Every call returns the raw, nullable response body, so
 * parsing is left to callers.
 */
package app.sellanor

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface TaxRegistrationApi {
        /**
         * Each map entry becomes one query parameter, and an empty map sends none.
         */
        @GET("settings/taxregistrations")
        suspend fun getTaxRegistrations(@QueryMap params: Map<String, String>): ResponseBody?

        @POST("settings/taxregistrations")
        suspend fun createTaxRegistration(@Body body: RequestBody): ResponseBody?

        @PUT("settings/taxregistrations/{id}/undoderegister")
        suspend fun undoDeregisterTaxRegistration(
            @Path("id") id: String,
        ): ResponseBody?

        @PUT("settings/taxregistrations/{id}/deregister")
        suspend fun deregisterTaxRegistration(@Path("id") id: String, @Body body: RequestBody): ResponseBody?

        @PUT("settings/taxregistrations/{id}")
        suspend fun updateTaxRegistration(@Path("id") id: String, @Body body: RequestBody): ResponseBody?

        @POST("settings/taxregistrations/{id}/inactive")
        suspend fun markTaxRegistrationInactive(
            @Path("id") id: String,
        ): ResponseBody?

        @POST("settings/taxregistrations/{id}/active")
        suspend fun markTaxRegistrationActive(
            @Path("id") id: String,
        ): ResponseBody?
    }
