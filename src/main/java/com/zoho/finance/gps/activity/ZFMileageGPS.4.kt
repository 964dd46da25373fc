package com.zoho.finance.gps.activity

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.os.PowerManager
import android.text.TextUtils
import android.text.format.DateFormat
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.zoho.erp.retail.R
import com.zoho.finance.util.putPreferenceValue
import databinding.MileageGpsBinding
import databinding.PermissionCardBinding
import java.text.SimpleDateFormat
import java.util.Calendar

abstract class ZFMileageGPS : AppCompatActivity(), OnMapReadyCallback {

    lateinit var mBinding: MileageGpsBinding
    var gpsActive = false
    var enableLocationHidden = false
    var batteryOptimizationHidden = false
    var activityRecognitionGranted = false
    var totalDistance = 0f
    /**
     * Binds on first access, so mBinding must be set before this is read.
     */
    val viewModel: PermissionCardBinding by lazy {
        PermissionCardBinding.bind(mBinding.permissionCard)
    }

    fun refreshTrackingState() {
        if (isGpsEnabled()) {
            val pref = getSharedPreferences("UserPrefs", MODE_PRIVATE)
            // The saved distance is read only while GPS is on. Otherwise the label shows "0".
            totalDistance = pref.getFloat("total_distance", 0f)
            setDistanceUnitLabel(getFormattedDistance())
            mBinding.trackingLabel?.text = resources.getString(R.string.zf_stop_tracking_label)
            updateStopButtonStyle()
        } else {
            setDistanceUnitLabel("0")
            mBinding.trackingLabel?.text = resources.getString(R.string.zf_start_gps_tracking_label)
            updateStopButtonStyle()
            googleMap?.clear()
        }
    }

    fun restoreState() {
        mBinding.locationSpoofingWarning.isVisible = getSharedPreferences("UserPrefs", MODE_PRIVATE).getBoolean("location_spoofing_detected", false)
        val pref = getSharedPreferences("UserPrefs", MODE_PRIVATE)
        val gpsStopVal = pref.getString("gps_stopped_date_time", "")
        // A saved stop time marks every setup step as handled.
        if (!TextUtils.isEmpty(gpsStopVal)) {
            gpsActive = true
            enableLocationHidden = true
            batteryOptimizationHidden = true
            activityRecognitionGranted = true
            updateViewVisibility(true)
        } else {
            // On Q and later tracking needs fine, background and coarse location all granted.
            // Earlier releases only check fine location.
            val isLocationPermissionAvailable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
            } else {
                ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            }
            if (isLocationPermissionAvailable) {
                // Clears the stored denial once every required location permission is present.
                getSharedPreferences("UserPrefs", MODE_PRIVATE).putPreferenceValue("is_location_permission_denied", false)
                gpsActive = true
            } else {
                showLocationPermissionCard(true)
            }

            requestLocationSettings()

            val powerManager = getSystemService(POWER_SERVICE) as PowerManager
            val isIgnoringBatteryOptimizations = powerManager.isIgnoringBatteryOptimizations(packageName)
            // The card shows only while the app is not exempt from battery optimizations.
            showBatteryOptimizationCard(!isIgnoringBatteryOptimizations)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val permission = android.Manifest.permission.ACTIVITY_RECOGNITION
                val isGranted = ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
                showActivityRecognitionPrompt(!isGranted)
            } else {
                // Before Q activity recognition has no runtime grant, so it counts as granted.
                activityRecognitionGranted = true
            }
            updateViewVisibility(false)
            updateGpsViews()
        }
    }

    fun requestLocationSettings() {
        // This request is used only to check device location settings. It asks for high accuracy
        // every 2000 ms, with batched updates at most 5000 ms late.
        val locationRequest = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 2000)
        locationRequest.setMinUpdateIntervalMillis(2000)
        locationRequest.setMaxUpdateDelayMillis(5000)

        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest.build()).setAlwaysShow(true)
        val settingsClient = LocationServices.getSettingsClient(this)
        val task = settingsClient.checkLocationSettings(builder.build())
        // The settings check is asynchronous, so gpsActive changes only after restoreState has
        // already run updateViewVisibility and updateGpsViews.
        task.addOnSuccessListener {
            gpsActive = true
        }
        task.addOnFailureListener { exception ->
            gpsActive = false
            // Only a resolvable settings problem shows the turn-on-GPS message. Any other failure
            // just leaves gpsActive false.
            if (exception is ApiException && exception.statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                showMessage("GPS", getString(R.string.zf_turn_on_gps))
            }
        }
    }

    abstract fun showMessage(title: String, message: String)

    var googleMap: GoogleMap? = null
    var fusedLocationClient: FusedLocationProviderClient? = null
    @SuppressLint("MissingPermission")
    fun fetchCurrentLocation(turnOnGPS: Boolean, moveCameraForTurnOnGPS: Boolean) {
        // This must stay the same permission rule as restoreState, so that a fetch is never tried
        // where setup would show the permission card.
        val isLocationPermissionAvailable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        } else {
            ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        }

        if (!isLocationPermissionAvailable) {
            return
        }
        if (!mBinding.mapLayout.isVisible) {
            return
        }
        // A camera move for turning on GPS skips both the provider check and the stopped-session
        // check.
        if (!moveCameraForTurnOnGPS) {
            val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
            val gpsProviderEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            if (!gpsProviderEnabled) {
                return
            } else {
                val pref = getSharedPreferences("UserPrefs", MODE_PRIVATE)
                val gpsStopVal = pref.getString("gps_stopped_date_time", "")
                // A saved stop time means tracking has ended, so no new location is fetched.
                if (!TextUtils.isEmpty(gpsStopVal)) return
            }
        }
        // A null client fetches nothing, and neither handler is called.
        fusedLocationClient?.getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, null)
            ?.addOnSuccessListener(CurrentLocationSuccessHandler(this, turnOnGPS, moveCameraForTurnOnGPS))
            ?.addOnFailureListener(CurrentLocationFailureHandler(this, turnOnGPS, moveCameraForTurnOnGPS))
    }

    fun getFormattedDateTime(): String {
        val servicePref = getSharedPreferences("ServicePrefs", MODE_PRIVATE)

        val dateFormat = servicePref.getString("date_format", "MM/dd/yyyy")

        // hh with aa gives a 12-hour clock with an AM/PM marker. HH gives 00 to 23.
        var format = "$dateFormat hh:mm aa"

        if (DateFormat.is24HourFormat(this)) {
            format = "$dateFormat HH:mm"
        }

        // An invalid stored date_format makes SimpleDateFormat throw IllegalArgumentException.
        return SimpleDateFormat(format).format(Calendar.getInstance().time)
    }
}
