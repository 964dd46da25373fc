package registerapi

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * Sales registers and their sessions: listing and mapping registers to this device, opening and
 * closing a register, the session's cash flow summary and status. Every call returns the raw body
 * for the repository to parse.
 */
interface RegisterApiService {
    /** Registers, filtered by "filter_by" or by "offline_device_id". */
    @GET("salesregisters")
    suspend fun getSalesRegisters(@QueryMap queryMap: Map<String, @JvmSuppressWildcards Any>): ResponseBody?

    @GET("salesregisters/details")
    suspend fun getSalesRegisterDetails(@QueryMap queryMap: Map<String, String>): ResponseBody?

    /** Maps the register to this device (the body carries the offline device id). */
    @PUT("salesregisters/{salesregister_id}")
    suspend fun updateSalesRegister(
        @Path("salesregister_id") salesRegisterId: String,
        @Body json: RequestBody
    ): ResponseBody

    @POST("salesregisters/unmap")
    suspend fun unmapSalesRegister(@QueryMap queryMap: Map<String, String>): ResponseBody

    /** Marks the register open when sessions are not tracked. */
    @POST("salesregisters/status/open")
    suspend fun openSalesRegisterWithoutSession(@QueryMap queryMap: Map<String, String>): ResponseBody?

    /** Marks the register (or the session given by "closure_id") closed, with no closing details. */
    @POST("salesregisters/status/close")
    suspend fun closeSalesRegisterWithoutSession(@QueryMap queryMap: Map<String, String>): ResponseBody?

    /** Opens a session with its opening cash and notes. */
    @POST("salesregisters/sessions/open")
    suspend fun openSalesRegister(
        @QueryMap queryMap: Map<String, String>,
        @Body json: RequestBody
    ): ResponseBody?

    /** Closes the session given by "closure_id" with its closing cash and notes. */
    @POST("salesregisters/sessions/close")
    suspend fun closeSalesRegister(
        @QueryMap queryMap: Map<String, String>,
        @Body json: RequestBody
    ): ResponseBody?

    @POST("salesregisters/sessions/{closure_id}/submit")
    suspend fun submitForApproval(
        @Path("closure_id") closureId: String,
        @Body json: RequestBody
    ): ResponseBody

    @GET("salesregisters/sessions/summary")
    suspend fun getCashFlowSummary(@QueryMap queryMap: Map<String, String>): ResponseBody?

    @GET("salesregisters/sessions/status")
    suspend fun getRegisterSessionStatus(@QueryMap queryMap: Map<String, String>): ResponseBody?
}
