package com.zoho.invoice.model.settings.tax

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Response of the TDS/TCS tax rate list: the rates sit under "data". */
class TaxRateObj : Serializable {

    @SerializedName("data")
    var data: TaxRateData? = null

    class TaxRateData : Serializable {
        @SerializedName("tax_rates")
        var tax_rates: ArrayList<TaxRateDetails>? = null
    }
}
