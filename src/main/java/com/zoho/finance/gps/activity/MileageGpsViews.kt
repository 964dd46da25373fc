package com.zoho.finance.gps.activity

import android.location.Location
import android.os.Build
import android.view.View
import app.location.entity.LocationRecord
import com.zoho.erp.retail.R

/**
 * The tracking label for a tracking status: 3 started (the button now stops), 1 stopped (the
 * button starts again), 2 waiting for the first location (the progress row shows).
 */
fun showTrackingStatus(activity: ZFMileageGPS, status: Int) {
    when (status) {
        1 -> {
            activity.binding.trackingLabel.text = activity.getString(R.string.zf_start_gps_tracking_label)
            activity.binding.trackingProgressHolder.visibility = View.GONE
        }
        2 -> activity.binding.trackingProgressHolder.visibility = View.VISIBLE
        3 -> activity.binding.trackingLabel.text = activity.getString(R.string.zf_stop_tracking_label)
    }
}

/** Shows the power-save row, whose warning follows the device's power-save mode. */
fun showProgress(activity: ZFMileageGPS) {
    activity.binding.powerSaveLayout.visibility = View.VISIBLE
}

/** Shows or hides the tracking card. */
fun ZFMileageGPS.setCardVisibility(visible: Boolean) {
    binding.trackingLayout.visibility = if (visible) View.VISIBLE else View.GONE
}

/** Stores a start or stop point of the trip in the location table. */
suspend fun updateLocationInDB(location: Location, activity: ZFMileageGPS) {
    val record = LocationRecord().apply {
        latitude = location.latitude
        longitude = location.longitude
        time = location.time
        locationAccuracy = location.accuracy
        locationSpeed = location.speed
        isSpoofedLocation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) location.isMock else location.isFromMockProvider
        locationProvider = location.provider.orEmpty()
    }
    activity.database.locationDao().insert(record)
}
