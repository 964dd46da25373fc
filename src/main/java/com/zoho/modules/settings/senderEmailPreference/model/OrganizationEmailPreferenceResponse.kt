package com.zoho.modules.settings.senderEmailPreference.model

import com.google.gson.annotations.SerializedName
import com.zoho.finance.model.common.BaseJsonModel
import email.OrganizationEmail

/** Reply to creating or updating one sender address: the address as saved. */
class OrganizationEmailPreferenceResponse : BaseJsonModel() {
    @SerializedName("organization_email")
    var organizationEmail: OrganizationEmail? = null
}
