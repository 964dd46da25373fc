package com.zoho.finance.gps.activity

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import com.google.android.gms.maps.OnMapReadyCallback
import com.zoho.erp.retail.R
import com.zoho.finance.gps.service.ZFLocationForegroundService
import com.zoho.finance.util.putPreferenceValue
import databinding.MileageGpsBinding
import java.util.Calendar
import java.util.TimeZone

/**
 * Subclasses supply setTrackingState and the map callback. Tracking state lives in the "UserPrefs"
 * preferences, so it outlasts this activity.
 */
abstract class ZFMileageGPS : AppCompatActivity(), OnMapReadyCallback {

    lateinit var mBinding: MileageGpsBinding

    var gpsActive = false
    var enableLocationHidden = false
    var batteryOptimizationHidden = false
    var activityRecognitionGranted = false

    var isDeparted = false
    var isArrived = false
    var hasLocation = false

    fun startTracking() {
        val preference = getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
        val gpsEnabled = preference.getBoolean("is_gps_enabled", false)

        // A stored true flag returns here, before any permission check, so tapping again never
        // starts a second service request.
        if (gpsEnabled) {
            showGpsDialog()
            setTrackingState(14)
            return
        }

        // Background location is a separate permission from Android Q onwards
        val hasPermission =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // From Q onwards fine, background and coarse location must all be granted. Missing
                // any one counts as no permission.
                ContextCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(
                            this,
                            android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(
                            this,
                            android.Manifest.permission.ACCESS_COARSE_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED
            } else {
                // Before Q only fine location is checked.
                ContextCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            }
        // Returns without writing any preference, so nothing is marked as started.
        if (!hasPermission) {
            restoreState()
            return
        }

        // The location settings request comes before the service is ever started.
        if (!isDeparted) {
            requestLocationSettings()
            return
        }

        if (isArrived && !hasLocation) {
            // The flag and the zeroed counter are written before the start intent is sent.
            preference.putPreferenceValue("is_gps_enabled", true)
            preference.putPreferenceValue(
                "activity_callback_count_after_gps_stopped",
                0
            )

            val intent = Intent(this, ZFLocationForegroundService::class.java).apply {
                action = "mileage_action_start"
                putExtra("getLocationUpdates", true)
            }
            startService(intent)

            val gpsStartedDateTime = preference.getString(
                "gps_started_date_time",
                ""
            )
            // The start fields are written only while the stored start time is empty, so an
            // existing start time is kept as it is.
            if (TextUtils.isEmpty(gpsStartedDateTime)) {
                showTrackingStatus(this, 3)
                mBinding.startTrackingSection.visibility = View.VISIBLE
                mBinding.startTrackingLayout.visibility = View.VISIBLE
                mBinding.statusHeadingTextView.visibility = View.VISIBLE
                mBinding.startTimeLayout.visibility = View.VISIBLE
                mBinding.trackingProgressHolder.visibility = View.VISIBLE
                preference.putPreferenceValue(
                    "gps_started_date_time",
                    getFormattedDateTime()
                )

                // Calendar.MONTH is zero-based, hence the +1. Parts are not zero-padded, so month
                // 3 and day 5 give "-3-5".
                preference.putPreferenceValue(
                    "gps_started_date", with(Calendar.getInstance()) {
                        ("${get(Calendar.YEAR)}-${get(Calendar.MONTH) + 1}-${
                            get(Calendar.DAY_OF_MONTH)
                        }")
                    }
                )

                // Stored with the start time as the device's default zone id.
                preference.putPreferenceValue(
                    "gps_time_zone", TimeZone.getDefault().id
                )
            }

            showProgress(this@ZFMileageGPS)
            setCardVisibility(true)
            updateStopButtonStyle()
            setTrackingState(13)
        } else {
            // Reached when departed but not (arrived and still without a location). The toast
            // shows only while no location is known.
            showTrackingStatus(this, 2)
            if (!hasLocation) {
                Toast.makeText(
                    this,
                    getString(R.string.mileage_tracking_waiting_location_message),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    fun stopTracking() {
        // The flag is cleared before the stop intent is sent, matching the order used when
        // starting.
        getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
            .putPreferenceValue("is_gps_enabled", false)

        val intent = Intent(this@ZFMileageGPS, ZFLocationForegroundService::class.java)
            .apply { action = "mileage_action_stop" }
        startService(intent)

        mBinding.yourActivitySection.visibility = View.VISIBLE
        mBinding.stopTrackingLayout.visibility = View.VISIBLE
        mBinding.stopTimeLayout.visibility = View.VISIBLE

        getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
            .putPreferenceValue(
                "gps_stopped_date_time", getFormattedDateTime()
            )

        gpsActive = true
        enableLocationHidden = true
        batteryOptimizationHidden = true
        activityRecognitionGranted = true

        updateViewVisibility(true)
        showTrackingStatus(this@ZFMileageGPS, 1)
        updateSpoofingState(true)

        setTrackingState(16)

        // The spoofing marker is removed last, after the state is set to 16.
        getSharedPreferences(
            "UserPrefs",
            Context.MODE_PRIVATE
        ).edit { remove("is_location_spoofing_tracked") }
    }

    abstract fun setTrackingState(state: Int)

    fun updateStopButtonStyle() {
        val preference = getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
        val gpsEnabled = preference.getBoolean("is_gps_enabled", false)

        if (gpsEnabled) {
            // The background must be a GradientDrawable; any other type, or null, makes the cast
            // throw.
            mBinding.stopTrackingEditText?.setTextColor(
                ContextCompat.getColor(this, R.color.red_label)
            )
            (mBinding.stopTrackingEditText?.background as GradientDrawable).apply {
                // mutate() comes before recolouring so drawables that share this background's
                // state keep their colours.
                mutate()
                // A stroke width of 0 leaves only the fill colour visible.
                setStroke(0, ContextCompat.getColor(this@ZFMileageGPS,
                    R.color.zf_high_warning_button_background_color))
                setColor(ContextCompat.getColor(this@ZFMileageGPS,
                    R.color.zf_high_warning_button_background_color))
            }
            // Only the enabled path sets the label; the other path changes colours and leaves the
            // text as it is.
            mBinding.stopTrackingEditText.text =
                this.resources.getString(R.string.zf_stop_tracking_label)
        } else {
            mBinding.stopTrackingEditText.setTextColor(
                ContextCompat.getColor(this, R.color.white)
            )
            (mBinding.stopTrackingEditText.background as GradientDrawable).apply {
                mutate()
                setStroke(0, ContextCompat.getColor(this@ZFMileageGPS,
                    R.color.zf_link_blue))
                setColor(ContextCompat.getColor(this@ZFMileageGPS,
                    R.color.zf_link_blue))
            }
        }
    }

    fun showStatus(activityStatus: String, isTracking: Boolean) {
        mBinding.startTrackingSection.visibility = View.VISIBLE
        mBinding.startTrackingLayout.visibility = View.VISIBLE

        if (isTracking) {
            mBinding.startTimeLayout.visibility = View.VISIBLE
            mBinding.trackingProgressHolder.visibility = View.GONE
            mBinding.statusHeadingTextView.visibility = View.VISIBLE
            mBinding.currentYourActivityLayout.visibility = View.VISIBLE
            mBinding.currentYourActivityTextView.text = activityStatus
            // Shows an empty string when no start time has been stored.
            mBinding.startTimeEditTextView.text = getSharedPreferences(
                "UserPrefs",
                Context.MODE_PRIVATE
            ).getString("gps_started_date_time", "")
        } else {
            mBinding.stopTrackingLayout.visibility = View.VISIBLE
            // In the stopped view this section is hidden even though stopTracking makes it
            // visible.
            mBinding.yourActivitySection.visibility = View.GONE
            mBinding.stopTimeLayout.visibility = View.VISIBLE
            mBinding.yourActivityFromLayout.visibility = View.VISIBLE
            mBinding.yourActivityFromTextView.text = activityStatus
            mBinding.stopTimeEditTextView.text = getSharedPreferences(
                "UserPrefs",
                Context.MODE_PRIVATE
            ).getString("gps_stopped_date_time", "")
        }
    }
}
