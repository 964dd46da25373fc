/*
 * Retrofit suspend endpoints that manage an organization's sender email addresses under
 * organizations/emails. They list all addresses, create one, and update or delete one, send it a
 * verification email or mark it as primary. Each call for a single address puts its
 * organization_contact_id into the path.
 */
package app.senderemail.api

import com.zoho.finance.model.common.BaseJsonModel
import com.zoho.modules.settings.senderEmailPreference.model.OrganizationEmailPreferenceResponse
import com.zoho.modules.settings.senderEmailPreference.model.SenderEmailPreferenceResponseModel
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

internal interface SenderEmailPreferenceApi {
    @GET("organizations/emails")
    suspend fun getEmailPreferences(): SenderEmailPreferenceResponseModel

    /**
     * Create and update take a RequestBody built by the caller and return the stored preference.
     */
    @POST("organizations/emails")
    suspend fun createEmailPreference(@Body body: RequestBody): OrganizationEmailPreferenceResponse

    @PUT("organizations/emails/{organization_contact_id}")
    suspend fun updateEmailPreference(
        @Path("organization_contact_id") organizationContactID: String,
        @Body body: RequestBody
    ): OrganizationEmailPreferenceResponse

    /**
     * Delete, verification and primary calls carry no body and return only a BaseJsonModel.
     */
    @DELETE("organizations/emails/{organization_contact_id}")
    suspend fun deleteEmailPreference(
        @Path("organization_contact_id") organizationContactID: String
    ): com.zoho.finance.model.common.BaseJsonModel

    @POST("organizations/emails/{organization_contact_id}/verificationemail")
    suspend fun sendVerificationEmail(
        @Path("organization_contact_id") organizationContactID: String
    ): com.zoho.finance.model.common.BaseJsonModel

    @POST("organizations/emails/{organization_contact_id}/primary")
    suspend fun setPrimaryEmail(
        @Path("organization_contact_id") organizationContactID: String
    ): com.zoho.finance.model.common.BaseJsonModel
}
