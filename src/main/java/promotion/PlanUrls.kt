package promotion

import com.zoho.finance.util.DensityUtils
import com.zoho.invoice.util.APIUtil

/** The API plans page (higher API usage limits) on the server the app is configured for. */
val API_PLAN_URL: String
    get() = planPageUrl("api-plans")

/**
 * A plans page of the configured server, built the way APIUtil builds its addresses: region
 * prefix, API prefix, then the configured domain.
 */
internal fun planPageUrl(page: String): String = buildString {
    append("https://")
    if (DensityUtils.hasRegionPrefix()) {
        append(DensityUtils.getRegionPrefix()).append("-")
    }
    append(APIUtil.getApiPrefix(null))
    append(DensityUtils.getDomain()?.takeIf { it.isNotEmpty() } ?: "apphost.example")
    append("/app#/settings/subscription/").append(page)
}
