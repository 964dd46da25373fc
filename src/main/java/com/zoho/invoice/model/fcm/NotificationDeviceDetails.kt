package com.zoho.invoice.model.fcm

import android.os.Build
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NotificationDeviceDetails(nfId: String, installationID: String) {
    @SerializedName("appid")
    @Expose
    val appID: String = "YOUR_APP_ID"

    @SerializedName("nfchannel")
    @Expose
    val nfChannel: String = "CGN"

    @SerializedName("insid")
    @Expose
    var installationID: String? = installationID

    @SerializedName("nfid")
    @Expose
    var fcmToken: String? = nfId

    @SerializedName("oscode")
    @Expose
    val osInfo: String = "AND"

    /**
     * API level as an integer, for example 34 on Android 14.
     */
    @SerializedName("sinfo")
    @Expose
    val sInfo: Int = Build.VERSION.SDK_INT

    /**
     * Device model string reported by the OS.
     */
    @SerializedName("dinfo")
    @Expose
    val dInfo: String? = Build.MODEL
}
