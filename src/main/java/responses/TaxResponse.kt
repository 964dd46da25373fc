package responses

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.modules.taxes.model.Tax

/** Answer to creating or updating a tax: the saved tax. */
class TaxResponse {
    @SerializedName("tax")
    var tax: Tax? = null
}
