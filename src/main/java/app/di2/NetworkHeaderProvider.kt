/*
 * Supplies the values and HTTP headers the network layer asks for through RequestConfig. It holds
 * no state and does not keep the injected Context; each call reads DensityUtils, APIUtil or
 * BaseAppDelegate afresh. buildHeaders returns a plain name-to-value map. applyHeaders returns a
 * new OkHttp Headers.Builder, and it takes its user agent and organization header name from
 * APIUtil instead.
 */
package app.di2

import android.content.Context
import android.text.TextUtils
import app.network.RequestConfig
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.DensityUtils
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.util.AccessTokenUtil
import okhttp3.Headers
import javax.inject.Inject

class NetworkHeaderProvider @Inject constructor(context: Context) : RequestConfig {
    override fun getBaseUrl(): String {
        return DensityUtils.getOrganizationId()
    }

    /**
     * Always two slots. Callers that read tags[0] and tags[1] as header names need both, and an
     * empty name means that header is skipped.
     */
    override fun getTags(): ArrayList<String> {
        val tags = ArrayList<String>()
        tags.add(getTypeSpecificTagIfAny())
        tags.add("")
        return tags
    }


    // Organization id header name for the product this build targets
    private fun getTypeSpecificTagIfAny(): String {
        return if("com.zoho.erp.retail" == "com.zoho.inventory") {
            "X-com-zoho-inventory-organizationid"
        } else if("com.zoho.erp.retail" == "com.zoho.zsm") {
             "X-com-zoho-subscriptions-organizationid"
        } else if("com.zoho.erp.retail" == "com.zoho.commerce") {
            "X-com-zoho-store-organizationid"
        } else if("com.zoho.erp.retail" == "com.zoho.procurement") {
            "X-com-zoho-expense-organizationid"
        } else {
            ""
        }
    }

    override fun isEnabled(): Boolean {
        return DensityUtils.isEnabled()
    }

    override fun isDebug(): Boolean {
        return APIUtil.isSupportedProduct
    }

    override fun getUserAgent(): String {
        return DensityUtils.getUserAgent()
    }

    /**
     * Adds no header: it records a tracking event with the given key and property map.
     */
    override fun addHeader(key: String, value: HashMap<Any?, Any?>) {
        TrackingUtils.trackEventWithProperties("iam_exception", key, value)
    }

    override fun getAccept(): String {
        // Falls back to a fixed placeholder domain when the base domain is empty.
        return DensityUtils.getBaseDomain().ifEmpty { "domain.example" }
    }

    override fun getContentType(): String {
        return APIUtil.getRequestContent(null)
    }

    override fun buildHeaders(context: Context): HashMap<String, String> {
        val hashMap = HashMap<String, String>()

        hashMap["X-ZB-SOURCE"] = "zbandroid"
        // Throws if BaseAppDelegate has no instance, unlike the null-tolerant role id lookup
        // below.
        hashMap["User-Agent"] = BaseAppDelegate.getInstance()!!.userAgent.toString()
        try {
            hashMap["X-ZB-CLIENT-VERSION"] = "24"
        } catch (e: Exception) {
            hashMap["X-ZB-CLIENT-VERSION"] = "1"
        }

        // The list from AccessTokenUtil.coreNetworkInterface must have at least two entries or the
        // index reads throw. For example, tags [name, ""] adds only the organization id, under
        // that name.
        val tags = AccessTokenUtil.coreNetworkInterface.getTags()
        if (!TextUtils.isEmpty(tags[0])) {
            hashMap[tags[0]] = DensityUtils.getOrganizationId()
        }
        if (!TextUtils.isEmpty(tags[1])) {
            try {
                hashMap[tags[1]] = "1.8.0"
            } catch (e: Exception) {
            }
        }

        // Null when there is no delegate instance, no role id, or StringUtils rejects the id, so
        // X-ROLE-ID is only sent with a valid value.
        val roleId: String? =
            BaseAppDelegate.instance?.let { appDelegate ->
                appDelegate.roleId?.let { if (StringUtils.isValid(it)) it else null }
            }

        roleId?.let { hashMap["X-ROLE-ID"] = it }
        return hashMap
    }

    override fun applyHeaders(
        headers: Headers,
        context: Context
    ): Headers.Builder {
        // Starts empty, so siteid is the only incoming header carried over when non-empty;
        // everything else is rebuilt here.
        val builder = Headers.Builder()
        builder.add("X-ZB-SOURCE", "zbandroid")
        builder.add("User-Agent", APIUtil.userAgent)
        // Sent only when APIUtil.isSupportedProduct is false, under a name from APIUtil rather
        // than from getTags.
        if (!APIUtil.isSupportedProduct) {
            builder.add(APIUtil.getOrganizationIdHeaderName(), DensityUtils.getOrganizationId())
        }
        var siteId = headers.get("siteid")
        if(siteId != null && siteId.length > 0) {
            builder.add("siteid", siteId)
        }
        builder.add("Connection", "close")
        builder.add("ContentType", "application/x-www-form-urlencoded;charset=UTF-8")

        val roleId: String? =
            BaseAppDelegate.instance?.let { appDelegate ->
                appDelegate.roleId?.let { if (StringUtils.isValid(it)) it else null }
            }

        roleId?.let { builder.add("X-ROLE-ID", it) }
        try {
            builder.add("X-ZB-CLIENT-VERSION", "24")
        } catch (e: Exception) {
            builder.add("X-ZB-CLIENT-VERSION", "1")
        }
        return builder;
    }
}
