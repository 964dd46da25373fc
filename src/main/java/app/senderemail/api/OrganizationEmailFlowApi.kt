/*
 * Retrofit suspend endpoint that sends a raw body by PUT to organizations/emailflow.
 */
package app.senderemail.api

import email.OrganizationEmailFlowResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.PUT

internal interface OrganizationEmailFlowApi {
    @PUT("organizations/emailflow")
    suspend fun updateEmailFlow(@Body body: RequestBody): OrganizationEmailFlowResponse
}
