/*
 * Gson wrapper whose single field holds the loyalty_details object and defaults to null.
 */
package retail.model

import com.google.gson.annotations.SerializedName

class LoyaltyDetailsResponse(
        @SerializedName("loyalty_details")
        val loyaltyDetails : LoyaltyDetails?  = null,
)
