/*
 * Serializable holder for an item's price preference, mapped by Gson from price_preference.
 */
package item.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ItemAdditionalPreferences : Serializable {

    @SerializedName("price_preference")
    var price_preference: String? = null
}
