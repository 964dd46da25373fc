/*
 * Gson wrapper holding the loyalty_meta object, which defaults to null.
 */
package retail.model

import com.google.gson.annotations.SerializedName

class LoyaltyMetaResponse (
    @SerializedName("loyalty_meta")
    val loyaltyMeta : LoyaltyMeta?  = null
)
