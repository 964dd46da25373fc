/*
 * Wraps ZenmeRa settings under the data key, together with an optional message.
 */
package zenmera

import com.google.gson.annotations.SerializedName

data class ZenmeRaSettingsResponse(
    @SerializedName("data") var data: ZenmeRaSettings,
    @SerializedName("message") var message: String?,
)
