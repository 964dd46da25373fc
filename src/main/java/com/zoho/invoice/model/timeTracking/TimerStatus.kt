package com.zoho.invoice.model.timeTracking

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TimerStatus : Serializable {
}
