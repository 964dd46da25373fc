/*
 * Gson model of an organization email contact. Each field maps to a snake_case JSON key and
 * defaults to null, so absent keys stay null. emailId alone is read-only.
 */
package email

import com.google.gson.annotations.SerializedName

data class OrganizationEmail(
    @SerializedName("contact_name")
    var contactName: String? = null,
    @SerializedName("is_primary")
    var isPrimary:Boolean?=null,
    @SerializedName("is_email_verified")
    var isEmailVerified:Boolean?=null,
    @SerializedName("organization_contact_id")
    var organizationContactId:String?=null,
    @SerializedName("email_id")
    val emailId: String? = null,
    @SerializedName("email")
    var email: String? = null
)
