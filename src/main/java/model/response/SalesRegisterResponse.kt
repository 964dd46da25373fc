package model.response

import com.google.gson.annotations.SerializedName
import salesregister.SalesRegister

/**
 * Response wrapper for the sales register report.
 */
class SalesRegisterResponse {

    @SerializedName("message")
    val message: String? = null

    /**
     * Maps the lowercase "salesregister" JSON key; stays null when the response omits it.
     */
    @SerializedName("salesregister")
    val salesRegister: SalesRegister? = null
}
