package com.zoho.modules.settings.senderEmailPreference.model

import com.google.gson.annotations.SerializedName
import com.zoho.finance.model.common.BaseJsonModel
import email.OrganizationEmail
import email.SenderEmailUser

/**
 * The organization's sender e-mail settings (GET organizations/emails): the sender addresses, the
 * users a new sender can be picked from, and what is known about each address's domain.
 */
class SenderEmailPreferenceResponseModel : BaseJsonModel() {
    @SerializedName("emails")
    var emails: ArrayList<OrganizationEmail>? = null

    @SerializedName("users")
    var users: ArrayList<SenderEmailUser> = ArrayList()

    @SerializedName("domains")
    var domains: ArrayList<SenderEmailDomain>? = null

    @SerializedName("email_conf_details")
    var emailConfDetails: ArrayList<EmailConfDetails>? = null
}

/** One domain of the sender addresses: whether it is a public mail provider and whether it passed DKIM authentication. */
data class SenderEmailDomain(
    @SerializedName("domain_name")
    val domainName: String? = null,
    @SerializedName("is_public_domain")
    val isPublicDomain: Boolean? = null,
    @SerializedName("is_authenticated")
    val isAuthenticated: Boolean? = null,
)
