package model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ApprovableSummary : Serializable {

    @SerializedName("approvers_list")
    var approvers_list: String? = null
}
