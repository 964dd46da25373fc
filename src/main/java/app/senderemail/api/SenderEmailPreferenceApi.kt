package app.senderemail.api

import com.zoho.finance.model.common.BaseJsonModel
import com.zoho.modules.settings.senderEmailPreference.model.OrganizationEmailPreferenceResponse
import com.zoho.modules.settings.senderEmailPreference.model.SenderEmailPreferenceResponseModel
import okhttp3.RequestBody
import ux.a_2
import ux.b_2
import ux.f
import ux.o
import ux.p
import ux.s

/**
 * Every call shares the organizations/emails path. Per-contact calls address one entry by its
 * organization_contact_id.
 */
internal interface SenderEmailPreferenceApi {
    @f("organizations/emails")
    suspend fun getEmailPreferences(): SenderEmailPreferenceResponseModel

    @o("organizations/emails")
    suspend fun createEmailPreference(@a_2 body: RequestBody): OrganizationEmailPreferenceResponse

    /**
     * The name given to each path argument matches the braces placeholder in the path, so renaming
     * one means renaming the other.
     */
    @p("organizations/emails/{organization_contact_id}")
    suspend fun updateEmailPreference(
        @s("organization_contact_id") organizationContactID: String,
        @a_2 body: RequestBody
    ): OrganizationEmailPreferenceResponse

    /**
     * Delete, verification and primary calls return only the base model, with no preference
     * payload.
     */
    @b_2("organizations/emails/{organization_contact_id}")
    suspend fun deleteEmailPreference(
        @s("organization_contact_id") organizationContactID: String
    ): com.zoho.finance.model.common.BaseJsonModel

    @o("organizations/emails/{organization_contact_id}/verificationemail")
    suspend fun sendVerificationEmail(
        @s("organization_contact_id") organizationContactID: String
    ): com.zoho.finance.model.common.BaseJsonModel

    @o("organizations/emails/{organization_contact_id}/primary")
    suspend fun setPrimaryEmail(
        @s("organization_contact_id") organizationContactID: String
    ): com.zoho.finance.model.common.BaseJsonModel
}
