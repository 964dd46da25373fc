package model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ChildTaxEntry : Serializable {
    @SerializedName("amount")
    var amount: String? = null

    @SerializedName("name")
    var name: String? = null
}
