/*
 * Gson wrapper whose "data" key carries the transaction's StatusData.
 */
package payment.transaction

import com.google.gson.annotations.SerializedName

data class StatusResponse(
  @SerializedName(value = "data")
  var data: StatusData
)
