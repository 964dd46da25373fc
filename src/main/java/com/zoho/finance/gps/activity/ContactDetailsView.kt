package com.zoho.finance.gps.activity

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import androidx.core.content.edit
import com.zoho.finance.gps.service.ZFLocationForegroundService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The "yes" of the discard-tracking prompt (kind 0): the location service stops, the recorded
 * points and the stored tracking run are dropped and the screen closes.
 */
class ContactDetailsView(private val activity: ZFMileageGPS, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                activity.startService(
                    Intent(activity, ZFLocationForegroundService::class.java).apply { action = "mileage_action_stop" }
                )
                activity.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).edit {
                    TRACKING_KEYS.forEach { remove(it) }
                }
                val database = activity.database
                CoroutineScope(Dispatchers.IO).launch { database.locationDao().deleteAll() }
                activity.finish()
            }
        }
    }

    private companion object {
        /** The keys one tracking run writes to "UserPrefs". */
        val TRACKING_KEYS = listOf(
            "is_gps_enabled", "gps_started_date_time", "gps_stopped_date_time", "gps_started_date", "gps_time_zone",
            "is_gps_start_coordinates_available", "is_gps_stop_coordinates_available", "gps_started_address",
            "gps_stopped_address", "total_distance", "location_spoofing_detected", "is_location_spoofing_tracked",
        )
    }
}
