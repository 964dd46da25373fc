package app.response

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.organization.meta.CustomButton
import network.BaseResponse

/** The custom buttons configured for a module. */
class CustomButtonsMetaResponse : BaseResponse() {
    @SerializedName("custombuttons")
    var customButtons: ArrayList<CustomButton>? = null
}
