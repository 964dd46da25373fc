/*
 * Gson model for a customer's loyalty state: the redeemable amount in raw and formatted form, plus
 * redeem, enable and expiry flags.
 */
package retail.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a null default except programExpired, which defaults to false.
 */
class LoyaltyDetails(
        @SerializedName("available_amount_for_redeem")
        val availableAmountForRedeem: String? = null,
        @SerializedName("is_redeem_allowed")
        val isRedeemAllowed: Boolean? = null,
        @SerializedName("is_loyalty_enabled")
        val isLoyaltyEnabled: Boolean? = null,
        @SerializedName("available_amount_for_redeem_formatted")
        val availableAmountForRedeemFormatted:String? = null,
        @SerializedName("program_expired")
    val programExpired : Boolean = false
)
