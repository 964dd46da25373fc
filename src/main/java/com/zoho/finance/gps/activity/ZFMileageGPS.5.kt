package com.zoho.finance.gps.activity

import android.content.Context
import android.location.Geocoder
import android.location.LocationManager
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.internal.StabilityInferred
import cart.customer.ui.DialogClickDispatcher
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.maps.OnMapReadyCallback
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.erp.retail.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.BackgroundTasks
import com.zoho.finance.util.DensityUtils
import com.zoho.finance.util.DialogUtils
import databinding.MileageGpsBinding
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@StabilityInferred(parameters = 0)
abstract class ZFMileageGPS : AppCompatActivity(), OnMapReadyCallback {
    lateinit var mBinding: MileageGpsBinding
    var fusedLocationClient: FusedLocationProviderClient? = null
    var distance: Float = 0f
    var isLocationUpdating: Boolean = false
    val lazyContent = lazy(androidx.compose.foundation.gestures.f(this, 8))
    var isInitialLoad: Boolean = true
    val callback = CrashTrackingCheckListener(this, 0)

    // Reverse-geocodes the saved start (or stop) coordinates; falls back to the raw coordinates when geocoding is unavailable.
    fun getGPSAddressFromCoordinates(isStartCoordinates: Boolean) {
        // Stored as "latitude,longitude". If the key is absent, the empty string gives a
        // one-element list, so the parsing below throws before any lookup.
        var coordinates = (getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
            .getString("is_gps_start_coordinates_available", "") as String).split(",")
        if (!isStartCoordinates) {
            coordinates = (getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
                .getString("is_gps_stop_coordinates_available", "") as String).split(",")
        }
        val latitude = coordinates[0].toDouble()
        val longitude = coordinates[1].toDouble()
        if (Geocoder.isPresent() && DensityUtils.isNetworkAvailable(this)) {
            // Geocoder is built with Locale.getDefault(), so the process-wide default is set first
            // to make addresses come back in getLocale().
            Locale.setDefault(getLocale())
            BackgroundTasks.runInBackground {
                try {
                    // getFromLocation blocks on network I/O, so it runs off the main thread and
                    // asks for at most one result.
                    val addresses = Geocoder(this, Locale.getDefault()).getFromLocation(latitude, longitude, 1)
                    withContext(Dispatchers.Main) {
                        // The lookup can finish after the activity is closed; views are only
                        // touched while it is still alive.
                        if (this@ZFMileageGPS.isDestroyed || this@ZFMileageGPS.isFinishing) return@withContext
                        if (addresses?.isNotEmpty() == true) {
                            // Only the first line of the single returned address is shown.
                            val fetchedAddress = addresses[0].getAddressLine(0)
                            if (isStartCoordinates) {
                                mBinding.startAddressText.text = fetchedAddress
                            } else {
                                mBinding.stopAddressText.text = fetchedAddress
                            }
                        } else {
                            // No match for the point, so the raw coordinates are shown instead of
                            // leaving the field blank.
                            this@ZFMileageGPS.showStatus("$latitude,$longitude", isStartCoordinates)
                        }
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        // The same liveness check is needed on the failure path before showing the
                        // coordinates.
                        if (this@ZFMileageGPS.isDestroyed || this@ZFMileageGPS.isFinishing) return@withContext
                        this@ZFMileageGPS.showStatus("$latitude,$longitude", isStartCoordinates)
                        AppticsNonFatals.recordNonFatalException(e, null)
                    }
                }
            }
        } else {
            showStatus("$latitude,$longitude", true)
        }
    }

    abstract fun getLocale(): Locale

    abstract fun refreshGpsTrackingView()

    /**
     * Collapses every start, stop, distance and time row, labels and values alike.
     */
    fun hideViews() {
        listOf(
            mBinding.startAddressText,
            mBinding.startAddressLayout,
            mBinding.stopAddressLayout,
            mBinding.stopAddressText,
            mBinding.distanceLayout,
            mBinding.distanceText,
            mBinding.startTimeLayout,
            mBinding.startTimeText,
            mBinding.stopTimeLayout,
            mBinding.stopTimeText
        ).forEach { it.visibility = View.GONE }
    }

    fun isGpsEnabled(): Boolean {
        val prefs = getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
        // Tracking also counts as enabled once a stop time is stored, even if the flag is false.
        return prefs.getBoolean("is_gps_enabled", false) || !TextUtils.isEmpty(
            getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).getString("gps_stopped_date_time", "") as String
        )
    }

    fun showDiscardDialog() {
        try {
            DialogUtils.createDialogWithButtons(
                this,
                resources.getString(R.string.zf_discard_gps_tracking),
                R.string.zohoinvoice_android_common_yes,
                R.string.zohoinvoice_android_common_no,
                ContactDetailsView(this, 0)
            ).show()
        } catch (e: Exception) {
            // The failure is reported only when Apptics is enabled on the app delegate.
            if (BaseAppDelegate.instance?.isAppticsEnabled == true) {
                AppticsNonFatals.recordNonFatalException(e, null)
            }
        }
    }

    fun showGpsDialog() {
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // With the GPS provider off, only an OK prompt is shown; the stop confirmation appears
        // only when the provider is on.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            val alertDialog = AlertDialog.Builder(this)
                .setMessage(getString(R.string.mileage_tracking_turn_on_location_message))
                .create()
            alertDialog.setButton(
                AlertDialog.BUTTON_POSITIVE,
                getString(R.string.zohoinvoice_android_common_ok),
                DialogClickDispatcher(alertDialog, 1)
            )
            alertDialog.show()
        } else {
            val alertDialog = AlertDialog.Builder(this)
                .setMessage(getString(R.string.zohoinvoice_android_common_stop_gps))
                .create()
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.zohoinvoice_android_common_yes), this.callback)
            alertDialog.setButton(
                AlertDialog.BUTTON_NEGATIVE,
                getString(R.string.zohoinvoice_android_common_no),
                ActivityListener(alertDialog, 0)
            )
            alertDialog.show()
        }
    }
}
