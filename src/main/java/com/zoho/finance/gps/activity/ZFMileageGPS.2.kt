package com.zoho.finance.gps.activity

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import databinding.MileageGpsBinding
import com.google.android.gms.maps.OnMapReadyCallback
import com.zoho.finance.util.putPreferenceValue

// Handles showing or hiding the GPS-related views according to the current state flags, and checks
// the stored GPS and location-spoofing preferences, setting tracking state when spoofing has not been tracked.
abstract class ZFMileageGPS : AppCompatActivity(), OnMapReadyCallback {

    lateinit var mBinding: MileageGpsBinding

    var gpsActive = false
    var enableLocationHidden = false
    var batteryOptimizationHidden = false
    var activityRecognitionGranted = false

    fun updateViewVisibility(isRecreated: Boolean) {

        val allHidden = mBinding.enableGpsLayout.rootView.visibility == View.GONE &&
                mBinding.enableLocationLayout.rootView.visibility == View.GONE &&
                mBinding.batteryOptimizationLayout.rootView.visibility == View.GONE &&
                mBinding.activityRecognitionLayout.rootView.visibility == View.GONE

        // && binds tighter than ||, so the four flags count only together; any one of
        // all-flags-set, allHidden or isRecreated is enough to continue.
        if (gpsActive && enableLocationHidden && batteryOptimizationHidden && activityRecognitionGranted || allHidden || isRecreated) {

            if (mBinding.statusLayout.visibility == View.VISIBLE) {
                mBinding.statusLayout.visibility = View.GONE
            }

            // The four prompt layouts are hidden only along with permissionsLayout; if it is
            // already gone they keep their current visibility.
            if (mBinding.permissionsLayout.visibility == View.VISIBLE) {
                mBinding.permissionsLayout.visibility = View.GONE
                mBinding.enableGpsLayout.rootView.visibility = View.GONE
                mBinding.enableLocationLayout.rootView.visibility = View.GONE
                mBinding.batteryOptimizationLayout.rootView.visibility = View.GONE
                mBinding.activityRecognitionLayout.rootView.visibility = View.GONE
            }
            // Runs whenever the condition holds, even when nothing above changed visibility.
            updateGpsViews()
        }
    }

    fun checkSpoofingPreferences() {
        val userPreferences: SharedPreferences = getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
        val isGpsEnabled = userPreferences.getBoolean("is_gps_enabled", false)
        // With GPS off in preferences, nothing is read further or written.
        if (isGpsEnabled) {
            val isLocationSpoofingTracked: SharedPreferences =
                getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
            val trackingEnabled = isLocationSpoofingTracked.getBoolean("is_location_spoofing_tracked", false)
            if (!trackingEnabled) {
                setTrackingState(20)
                // Storing true after setTrackingState makes later calls skip this block.
                putPreferenceValue(getSharedPreferences("UserPrefs", Context.MODE_PRIVATE), "is_location_spoofing_tracked", true)
            }
        }
    }
}
