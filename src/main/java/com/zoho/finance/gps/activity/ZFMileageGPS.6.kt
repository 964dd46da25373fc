package com.zoho.finance.gps.activity

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.zoho.erp.retail.R
import com.zoho.finance.util.TrackingUtils
import com.zoho.finance.util.putPreferenceValue
import databinding.MileageGpsBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class ZFMileageGPS : AppCompatActivity(), OnMapReadyCallback {
    lateinit var binding: MileageGpsBinding

    var googleMap: GoogleMap? = null
    var gpsActive = false
    var enableLocationHidden = false
    var batteryOptimizationHidden = false
    var isArrived = false
    var hasLocation = false

    fun showEnableLocationCard(show: Boolean) {
        // The flag holds the inverse of show, so true means the card is not asking for action.
        enableLocationHidden = !show
        if (show) {
            getViewModel().titleView.text = resources.getString(R.string.zf_enable_location_title)
            getViewModel().descriptionView.text = resources.getString(R.string.zf_enable_location_description)
            getViewModel().actionButton.text = resources.getString(R.string.zf_enable_label)
            getViewModel().actionButton.visibility = View.VISIBLE
            getViewModel().doneView.visibility = View.GONE
            // The card and its parent layout are revealed only if the card is gone, so repeated
            // calls do not re-toggle them.
            if (binding.enableLocationCard.rootView.visibility == View.GONE) {
                binding.permissionCardsLayout.visibility = View.VISIBLE
                binding.enableLocationCard.rootView.visibility = View.VISIBLE
            }
        } else {
            // When the card is visible it switches to its done state rather than being removed.
            if (binding.enableLocationCard.rootView.visibility == View.VISIBLE) {
                getViewModel().actionButton.visibility = View.GONE
                getViewModel().doneView.visibility = View.VISIBLE
                updateViewVisibility(false)
            }
        }
        updateGpsViews()
    }

    fun showBatteryOptimizationCard(show: Boolean) {
        batteryOptimizationHidden = !show
        val viewModel by lazy { binding.batteryOptimizationCard }
        if (show) {
            viewModel.titleView.text = resources.getString(R.string.zf_battery_usage_title)
            viewModel.descriptionView.text = resources.getString(R.string.zf_disable_battery_optimization_description, getDistanceUnit())
            viewModel.actionButton.text = resources.getString(R.string.allow)
            viewModel.actionButton.visibility = View.VISIBLE
            viewModel.doneView.visibility = View.GONE
            viewModel.actionButton.setOnClickListener {
                openBatteryOptimizationSettings()
            }
            if (binding.batteryOptimizationCard.rootView.visibility == View.GONE) {
                binding.permissionCardsLayout.visibility = View.VISIBLE
                binding.batteryOptimizationCard.rootView.visibility = View.VISIBLE
            }
        } else {
            if (binding.batteryOptimizationCard.rootView.visibility == View.VISIBLE) {
                viewModel.actionButton.visibility = View.GONE
                viewModel.doneView.visibility = View.VISIBLE
                updateViewVisibility(false)
            }
        }
        updateGpsViews()
    }

    fun showLocationPermissionCard(show: Boolean) {
        // Showing the permission card means GPS is treated as not active, and hiding it as active.
        gpsActive = !show
        val viewModel by lazy { binding.locationPermissionCard }
        if (show) {
            viewModel.titleView.text = resources.getString(R.string.zf_location_permission_title)
            viewModel.descriptionView.text = resources.getString(R.string.zf_allow_location_permission_description, getDistanceUnit())
            // On Android Q and above this overwrites the plain description above with the HTML
            // precise-location text.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                viewModel.descriptionView.text = Html.fromHtml(resources.getString(R.string.zf_allow_precise_location_permission_description, getDistanceUnit()), Html.FROM_HTML_MODE_COMPACT)
            }
            viewModel.actionButton.visibility = View.VISIBLE
            viewModel.doneView.visibility = View.GONE
            viewModel.actionButton.setOnClickListener {
                openAppSettings()
            }
            if (binding.locationPermissionCard.rootView.visibility == View.GONE) {
                binding.permissionCardsLayout.visibility = View.VISIBLE
                binding.locationPermissionCard.rootView.visibility = View.VISIBLE
            }
        } else {
            if (binding.locationPermissionCard.rootView.visibility == View.VISIBLE) {
                viewModel.actionButton.visibility = View.GONE
                viewModel.doneView.visibility = View.VISIBLE
                updateViewVisibility(false)
            }
        }
        updateGpsViews()
    }

    fun setDistanceUnitLabel(unit: String) {
        // Example: passing "12.5" with "km" stored gives "12.5 km"; the passed string always comes
        // first.
        val distanceUnit = getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getString("mileage_unit", "") as String
        binding.distanceTextView.text = "$unit $distanceUnit"
    }

    fun configureMap() {
        // Caps zoom at 15, the same level handleLocationUpdate animates to, so the camera never
        // zooms in further than a tracked point.
        googleMap?.setMaxZoomPreference(15f)
        googleMap?.uiSettings?.isZoomGesturesEnabled = true
        googleMap?.uiSettings?.isMyLocationButtonEnabled = false
    }

    // Stores the start point once tracking is on, or the stop point (with a mock location check) when stopping.
    @SuppressLint("MissingPermission")
    fun handleLocationUpdate(location: Location, isUploading: Boolean) {
        // The caller must already hold location permission; the my-location layer throws
        // SecurityException without it.
        googleMap?.isMyLocationEnabled = true
        googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(location.latitude, location.longitude), 15f))
        // Set on every update, whichever branch below runs.
        isArrived = true
        if (getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).getBoolean("is_gps_enabled", false)) {
            val startCoordinates = getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).getString("is_gps_start_coordinates_available", "") as String
            // The start point is written only once per tracking run; later updates while tracking
            // only move the camera.
            if (TextUtils.isEmpty(startCoordinates)) {
                getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).putPreferenceValue("is_gps_start_coordinates_available", "${location.latitude},${location.longitude}")
                restoreTrackingState(true, false)
                // The DB write runs off the main thread and is not awaited before returning.
                CoroutineScope(Dispatchers.IO).launch {
                    updateLocationInDB(location, this@ZFMileageGPS)
                }
                return
            }
        } else if (isUploading) {
            val stopAtDateTime = getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).getString("gps_started_date_time", "") as String
            // A stop point is stored only when a start time exists, tracking is off and
            // isUploading is true.
            if (!TextUtils.isEmpty(stopAtDateTime)) {
                // isMock exists from Android S; older versions use the deprecated
                // isFromMockProvider.
                hasLocation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) location.isMock else location.isFromMockProvider
                if (hasLocation) {
                    binding.spoofingWarningView.visibility = View.VISIBLE
                    getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).putPreferenceValue("location_spoofing_detected", true)
                    updateSpoofingState(true)
                    TrackingUtils.trackEvent("spoofing_detected_on_stop", "MILEAGE_TRACKING_GPS")
                }
                // The stop point is still stored when the location is mocked; detection only flags
                // it.
                getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).putPreferenceValue("is_gps_stop_coordinates_available", "${location.latitude},${location.longitude}")
                restoreTrackingState(false, true)
                CoroutineScope(Dispatchers.IO).launch {
                    updateLocationInDB(location, this@ZFMileageGPS)
                }
                // Written last; updateGpsStatusViews reads this key to pick the spoofing state.
                getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).putPreferenceValue("gps_stopped_date_time", getFormattedDateTime())
                return
            }
        }
    }

    fun updateGpsStatusViews(isUploaded: Boolean) {
        binding.trackingStatusView.visibility = if (isUploaded) View.VISIBLE else View.GONE
        val stopAtDateTime = getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).getString("gps_stopped_date_time", "") as String
        // With a stop time present, trackingActionView keeps its current visibility.
        if (!TextUtils.isEmpty(stopAtDateTime)) {
            updateSpoofingState(true)
        } else {
            updateSpoofingState(false)
            binding.trackingActionView.visibility = if (isUploaded) View.VISIBLE else View.GONE
        }
    }

    fun setDetailsVisible(visible: Boolean) {
        binding.primaryDetailsView.visibility = if (visible) View.VISIBLE else View.GONE
        binding.secondaryDetailsView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    abstract fun getDistanceUnit(): String?
}
