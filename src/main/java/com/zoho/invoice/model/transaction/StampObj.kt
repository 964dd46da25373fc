package com.zoho.invoice.model.transaction

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class StampObj : Serializable {
    @SerializedName("data")
    var data: StampCount? = null

    /** The organization's e-invoice stamp balance: the monthly free stamps and the add-on (paid) ones. */
    class StampCount : Serializable {
        @SerializedName("monthly_einvoice_stamps")
        var monthly_einvoice_stamps: Int? = null

        @SerializedName("addon_einvoice_stamps")
        var addon_einvoice_stamps: Int? = null
    }
}
