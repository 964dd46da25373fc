package model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AutoCompleteData : Serializable {

    @SerializedName("results")
    var results: String? = null

    @SerializedName("data_list")
    var dataList: String? = null
}
