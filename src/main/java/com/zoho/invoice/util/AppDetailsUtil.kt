package com.zoho.invoice.util

import android.content.Context
import android.os.Build

/** The app and device details that support requests carry. */
object AppDetailsUtil {

    /** App version, Android release and device, in that order. */
    @JvmStatic
    fun getDetails(context: Context?): LinkedHashMap<String, String> {
        val versionName = try {
            context?.packageManager?.getPackageInfo(context.packageName, 0)?.versionName.orEmpty()
        } catch (e: Exception) {
            ""
        }
        return linkedMapOf(
            "App version" to versionName,
            "Android" to Build.VERSION.RELEASE.orEmpty(),
            "Device" to "${Build.MANUFACTURER} ${Build.MODEL}",
        )
    }

    /** One line: "App version: 1.2, Android: 14, Device: Acme X1". */
    @JvmStatic
    fun formatDetails(details: Map<String, String>?): String =
        details.orEmpty().entries.joinToString(", ") { "${it.key}: ${it.value}" }
}
