package organization

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.organization.OrgDetails

/**
 * Gson model of the answer to GET organizations/{organization_id}: the organization, null when the
 * answer has none.
 */
class OrganizationResponse {
    @SerializedName("organization")
    var organization: OrgDetails? = null
}
