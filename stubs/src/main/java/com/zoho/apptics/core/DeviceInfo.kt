// Stand-in for the analytics SDK's device readings that screen records carry: the mobile
// network's operator and the battery level, read from the device.
package com.zoho.apptics.core

import android.content.Context
import android.os.BatteryManager
import android.telephony.TelephonyManager

/** The mobile network operator's name, or "" without one. */
fun getServiceProvider(context: Context): String =
    (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.networkOperatorName.orEmpty()

/** The battery level in percent, or -1 when it cannot be read. */
fun getBatteryLevel(context: Context): Int {
    val manager = context.getSystemService(Context.BATTERY_SERVICE) as? BatteryManager ?: return -1
    val level = manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
    return if (level in 0..100) level else -1
}
