package com.zoho.invoice.ui

import android.content.SharedPreferences
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.content.edit
import app.listeners.ClickDispatcher5
import com.google.android.gms.maps.GoogleMap
import com.zoho.erp.retail.R
import com.zoho.finance.database.ZFinanceDB
import com.zoho.finance.gps.activity.ZFMileageGPS
import databinding.MileageGpsBinding
import java.util.Locale
import location.PlatformLocationClient

/**
 * The trip screen: GPS tracking on the map (ZFMileageGPS), or the trip's details entered from the
 * odometer or by hand (TripDetailFragment), as [TripIntentKeys.FRAGMENT_KEY] says.
 */
class MapActivity : ZFMileageGPS() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MileageGpsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        database = ZFinanceDB.getInstance(this)
        mDb = database
        // Play services' fused provider can't be had here: its stand-in gives the platform's GPS fixes.
        fusedLocationClient = PlatformLocationClient.create(this)
        // Its settings client too: the location-settings check is answered from the platform's settings.
        locationSettingsClient = PlatformLocationClient.settings(this)
        // The tracking button starts the trip, or while tracking asks whether to stop it.
        binding.stopTrackingEditText.setOnClickListener(ClickDispatcher5(this, 3))
        getSharedPreferences("UserPrefs", MODE_PRIVATE).registerOnSharedPreferenceChangeListener(distanceListener)
        val page = intent.getStringExtra(TripIntentKeys.FRAGMENT_KEY)
        val manual = intent.getBooleanExtra(NAVIGATED_FROM_MILEAGE_OPTIONS, false)
        if ((page == TripIntentKeys.ODOMETER_DETAIL_FRAGMENT || manual) && savedInstanceState == null) {
            val fragment = TripDetailFragment().apply {
                arguments = Bundle().apply { putString(TripIntentKeys.FRAGMENT_KEY, page) }
            }
            supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
        }
    }

    /** The distance the tracking service adds up while the trip runs, shown as it grows. */
    private val distanceListener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, key ->
        if (key == "total_distance" && isGpsEnabled()) {
            totalDistance = prefs.getFloat("total_distance", 0f)
            setDistanceUnitLabel(getFormattedDistance())
        }
    }

    override fun onDestroy() {
        getSharedPreferences("UserPrefs", MODE_PRIVATE).unregisterOnSharedPreferenceChangeListener(distanceListener)
        super.onDestroy()
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        configureMap()
        refreshTrackingState()
    }

    override fun showMessage(title: String, message: String) {
        AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.zohoinvoice_android_common_ok, null)
            .show()
    }

    override fun getLocale(): Locale = resources.configuration.locales[0]

    override fun refreshGpsTrackingView() {
        refreshTrackingState()
    }

    override fun getDistanceUnit(): String? =
        getSharedPreferences("ServicePrefs", MODE_PRIVATE).getString("mileage_unit", "km")

    /** Keeps the tracking state (the codes ZFMileageGPS sets) for the trip being tracked. */
    override fun setTrackingState(state: Int) {
        getSharedPreferences("UserPrefs", MODE_PRIVATE).edit { putInt("gps_tracking_state", state) }
    }

    companion object {
        /** Set when the trip is entered by hand from the mileage options. */
        const val NAVIGATED_FROM_MILEAGE_OPTIONS = "navigated_from_mileage_options"
    }
}
