package com.zoho.invoice.model.sdk.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class EncryptionData : Serializable {
    @SerializedName("data")
    var data: EncryptionKey = EncryptionKey()

    /** The server's RSA public key: the page encrypting the credentials takes modulus and exponent. */
    class EncryptionKey : Serializable {
        @SerializedName("modulus")
        var modulus: String? = null

        @SerializedName("exponent")
        var exponent: String? = null
    }
}
