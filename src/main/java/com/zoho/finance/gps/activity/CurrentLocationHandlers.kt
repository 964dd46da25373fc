package com.zoho.finance.gps.activity

import android.location.Location
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener

/**
 * The current location came back: the trip can start from it. After GPS was just turned on
 * ([moveCameraForTurnOnGPS]) only the map moves there; otherwise it is handled as a location
 * update. No location yet, after turning GPS on ([turnOnGPS]), asks for the location settings.
 */
class CurrentLocationSuccessHandler(
    private val activity: ZFMileageGPS,
    private val turnOnGPS: Boolean,
    private val moveCameraForTurnOnGPS: Boolean,
) : OnSuccessListener<Location?> {
    override fun onSuccess(location: Location?) {
        if (location == null) {
            if (turnOnGPS) activity.requestLocationSettings()
            return
        }
        activity.isDeparted = true
        if (moveCameraForTurnOnGPS) {
            activity.googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(location.latitude, location.longitude), 15f))
            return
        }
        activity.handleLocationUpdate(location, false)
    }
}

/** The current location could not be had: the trip can't start; after turning GPS on the settings are asked again. */
class CurrentLocationFailureHandler(
    private val activity: ZFMileageGPS,
    private val turnOnGPS: Boolean,
    private val moveCameraForTurnOnGPS: Boolean,
) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        activity.isDeparted = false
        if (turnOnGPS) activity.requestLocationSettings()
    }
}
