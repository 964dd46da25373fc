package customModule

import com.zoho.finance.util.DensityUtils
import com.zoho.invoice.util.APIUtil

/** Server addresses of the organization, built from the configured server as APIUtil builds them. */
object ZAEndPoints {

    /**
     * "https://[region-]<api prefix><domain>/" of the signed-in organization. The org's data centre
     * is already the configured server (its region prefix and domain), so [countryCode] only
     * names which organization is meant; every country gets that same server.
     */
    @JvmStatic
    fun getOrganizationUrl(countryCode: String?): String = buildString {
        append("https://")
        if (DensityUtils.hasRegionPrefix()) {
            append(DensityUtils.getRegionPrefix()).append("-")
        }
        append(APIUtil.getApiPrefix(null))
        append(DensityUtils.getDomain()?.takeIf { it.isNotEmpty() } ?: "apphost.example")
        append("/")
    }
}
