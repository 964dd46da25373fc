/*
 * Gson model carrying only whether loyalty is enabled, as a nullable flag.
 */
package retail.model

import com.google.gson.annotations.SerializedName

class LoyaltyMeta (
        @SerializedName("is_loyalty_enabled")
        val isLoyaltyEnabled : Boolean? = null
)
