package com.zoho.invoice.model.timeTracking

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The reply to a time entry or timer request: its status code and message, and the time entry. */
class TimerStatus : Serializable {
    // Zero means success; anything else is raised through RequestHelper.checkErrorCode.
    @SerializedName("code")
    var code: Int = 0

    @SerializedName("message")
    var message: String = ""

    @SerializedName("error_array")
    var error_array: Array<String>? = null

    @SerializedName("time_entry")
    var time_entry: Timesheet? = null
}
