/*
 * Wraps a response whose data key holds a transaction's billing and shipping addresses. The data
 * and each address stay null when their keys are absent, so callers check every level.
 */
package com.zoho.invoice.model.transaction

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.settings.misc.Address
import java.io.Serializable

class RedactedData : Serializable {
    @SerializedName("data")
    var data: RedactedAddresses? = null

    /** The unredacted billing and shipping addresses of a transaction. */
    class RedactedAddresses : Serializable {
        @SerializedName("billing_address")
        var billing_address: Address? = null

        @SerializedName("shipping_address")
        var shipping_address: Address? = null
    }
}
