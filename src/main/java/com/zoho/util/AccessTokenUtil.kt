package com.zoho.util

import android.content.Context
import app.network.RequestConfig
import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * OAuth access tokens of the signed-in user from the sign-in SDK, as request headers: the token
 * under "Authorization", and the organisation id under the product's organisation header (the
 * first tag of [coreNetworkInterface]).
 */
object AccessTokenUtil {

    /** The app's request settings; set once at start by the app delegate. */
    lateinit var coreNetworkInterface: RequestConfig

    /** Result of a token request made for the user. */
    interface TokenCallback {
        fun onSuccess()
        fun onFailure(errorCodes: IAMErrorCodes)
    }

    /** Result of asking the user for more OAuth scopes. */
    interface ScopeEnhancementListener {
        fun onSuccess()
        fun onFailure(errorCode: IAMErrorCodes)
    }

    /** The current access token ("" when there is no signed-in user or the lookup failed). */
    private fun accessToken(context: Context): String {
        val sdk = IAMOAuth2SDK.getInstance(context)
        if (!sdk.isUserSignedIn()) return ""
        return sdk.getToken()?.token.orEmpty()
    }

    /** Authorization and organisation headers for an API request (runs the token lookup on this thread). */
    @JvmStatic
    fun getAuthHeaders(context: Context): HashMap<String, String> {
        val headers = HashMap<String, String>()
        val token = accessToken(context)
        if (token.isNotEmpty()) headers["Authorization"] = "Zoho-oauthtoken $token"
        if (this::coreNetworkInterface.isInitialized) {
            val tag = coreNetworkInterface.getTags().firstOrNull().orEmpty()
            val orgId = coreNetworkInterface.getBaseUrl()
            if (tag.isNotEmpty() && orgId.isNotEmpty()) headers[tag] = orgId
        }
        return headers
    }

    /** [getAuthHeaders] off the main thread. */
    suspend fun getHeaderTokens(context: Context): Map<String, String> =
        withContext(Dispatchers.IO) { getAuthHeaders(context) }

    /** Headers for loading images from the API (the same auth headers). */
    suspend fun fetchImageLoaderHeaders(context: Context): HashMap<String, String> =
        withContext(Dispatchers.IO) { getAuthHeaders(context) }
}
