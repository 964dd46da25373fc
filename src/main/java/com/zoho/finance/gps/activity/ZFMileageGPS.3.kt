package com.zoho.finance.gps.activity

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.maps.OnMapReadyCallback
import com.zoho.finance.database.ZFinanceDB
import com.zoho.finance.util.putPreferenceValue
import databinding.MileageGpsBinding

abstract class ZFMileageGPS : AppCompatActivity(), OnMapReadyCallback {

    lateinit var mBinding: MileageGpsBinding

    lateinit var mDb: ZFinanceDB

    // Restores the stored start and stop details of GPS tracking
    fun restoreTrackingState(isStarted: Boolean, isStopped: Boolean) {
        // Without GPS nothing is restored, neither the start nor the stop details, and the views
        // stay hidden.
        if (!isGpsEnabled()) {
            hideViews()
            return
        }

        if (isStarted) {
            val startTime = getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
                .getString("gps_started_date_time", "") as String
            // An empty start time means tracking never started, so the start details are left as
            // they are.
            if (!TextUtils.isEmpty(startTime)) {
                val savedCoord = getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
                    .getString("is_gps_start_coordinates_available", "") as String
                // Coordinates are cached in preferences as "lat,lng". They are filled from the
                // database only when missing. This must run before the coordinate read in the else
                // branch below, which depends on it. If the database has no start location, the
                // preference stays empty.
                if (TextUtils.isEmpty(savedCoord)) {
                    // Restore lat/lng from DB
                    mDb.locationDao().getStartLocation()?.let { coord ->
                        putPreferenceValue(
                            getSharedPreferences("UserPrefs", Context.MODE_PRIVATE),
                            "is_gps_start_coordinates_available",
                            "${coord.latitude},${coord.longitude}"
                        )
                    }
                }
                val savedAddress = getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
                    .getString("gps_started_address", "") as String
                // A stored address takes precedence over coordinates; true marks it as the start.
                if (!TextUtils.isEmpty(savedAddress)) {
                    showStatus(
                        getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
                            .getString("gps_started_address", "") as String,
                        true
                    )
                } else {
                    val coordStr = getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
                        .getString("is_gps_start_coordinates_available", "") as String
                    // Empty here means neither preferences nor the database held start
                    // coordinates.
                    if (!TextUtils.isEmpty(coordStr)) {
                        mBinding.startCoordinatesLayout.visibility = View.VISIBLE
                        mBinding.startCoordinatesLabel.visibility = View.VISIBLE
                        mBinding.startCoordinatesValue.visibility = View.VISIBLE
                        resolveStoredAddress(true)
                    } else {
                        hideViews()
                    }
                }
            }
        }

        // The stop details are restored independently of the start branch, so both can run in one
        // call.
        if (isStopped) {
            val stopTime = getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
                .getString("gps_stopped_date_time", "") as String
            if (!TextUtils.isEmpty(stopTime)) {
                val savedCoord = getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
                    .getString("is_gps_stop_coordinates_available", "") as String
                // This mirrors the start branch, using the stop keys and the stop location.
                if (TextUtils.isEmpty(savedCoord)) {
                    mDb.locationDao().getStopLocation()?.let { coord ->
                        putPreferenceValue(
                            getSharedPreferences("UserPrefs", Context.MODE_PRIVATE),
                            "is_gps_stop_coordinates_available",
                            "${coord.latitude},${coord.longitude}"
                        )
                    }
                }
                val savedAddress = getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
                    .getString("gps_stopped_address", "") as String
                if (!TextUtils.isEmpty(savedAddress)) {
                    showStatus(
                        getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
                            .getString("gps_stopped_address", "") as String,
                        false
                    )
                } else {
                    val coordStr = getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
                        .getString("is_gps_stop_coordinates_available", "") as String
                    if (!TextUtils.isEmpty(coordStr)) {
                        mBinding.stopCoordinatesLayout.visibility = View.VISIBLE
                        mBinding.stopCoordinatesLabel.visibility = View.VISIBLE
                        mBinding.stopCoordinatesValue.visibility = View.VISIBLE
                        // False selects the stop address.
                        resolveStoredAddress(false)
                    } else {
                        hideViews()
                    }
                }
            }
        }
    }
}
