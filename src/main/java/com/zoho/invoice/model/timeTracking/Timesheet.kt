package com.zoho.invoice.model.timeTracking

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Timesheet : Serializable {
    @SerializedName("timer_started_at")
    var timerStartedAt: String? = null

    @SerializedName("log_time")
    var logTime: String? = null

    @SerializedName("is_pause")
    var isPause: Boolean = false

    @SerializedName("is_current_user")
    var isCurrentUser: Boolean = false

    @SerializedName("can_start_timer")
    var canStartTimer: Boolean = false
}
