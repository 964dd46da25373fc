package moreactions

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One transaction a bulk action could not act on: its id, name and the server's reason. */
data class FailedItem(
    @SerializedName("transaction_id") val transactionId: String? = null,
    @SerializedName("transaction_name") val transactionName: String? = null,
    @SerializedName("error_message") val errorMessage: String? = null,
) : Serializable
