/*
 * Holds two flags read by Gson from JSON, each of which stays false when its key is absent.
 */
package com.zoho.invoice.model.list

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class YodleeOBMeta : Serializable {
    @SerializedName("can_use_sandbox_fastlink")
    var canUseSandboxFastLink: Boolean = false
    @SerializedName("is_plaid_early_access_enabled")
    var isPlaidEarlyAccessEnabled: Boolean = false
}
