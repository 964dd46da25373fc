package addressverification

import com.google.gson.annotations.SerializedName

/**
 * The answer to an address validation request (request 689). A missing "data" object leaves
 * [data] null.
 */
class AddressValidationState {

    @SerializedName("data")
    var data: AddressValidity? = null

    class AddressValidity {
        /** Null when the answer has no is_verified key. */
        @SerializedName("is_verified")
        var isVerified: Boolean? = null
    }
}
