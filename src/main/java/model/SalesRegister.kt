package model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SalesRegister : Serializable {

    @SerializedName("opening_balance")
    var openingBalance: String? = null

    @SerializedName("customer_notes")
    var customerNotes: String? = null

    @SerializedName("opening_cash_amount")
    var openingCashAmount: String? = null
}
