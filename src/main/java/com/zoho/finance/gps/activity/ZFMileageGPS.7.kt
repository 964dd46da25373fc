package com.zoho.finance.gps.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.erp.retail.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.database.ZFinanceDB
import com.zoho.finance.gps.service.ZFLocationForegroundService
import com.zoho.finance.util.putPreferenceValue
import databinding.MileageGpsBinding
import databinding.PermissionCardBinding
import java.util.Locale
import kotlin.reflect.KClass

abstract class ZFMileageGPS : AppCompatActivity(), OnMapReadyCallback {

    lateinit var mBinding: MileageGpsBinding

    var googleMap: GoogleMap? = null
    var fusedLocationClient: FusedLocationProviderClient? = null
    lateinit var mDb: ZFinanceDB
    var activityRecognitionGranted = false
    var backgroundLocationRequested = false

    var totalDistance: Float = 0F

    final override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        configureMap()
        // Observing with this activity as owner ties the location query to the activity lifecycle.
        mDb.locationDao().getLocations().observe(this@ZFMileageGPS) { locationDataArray ->
        }
    }

    fun updateBottomLayout(isPermissionEnabled: Boolean) {
        if (isPermissionEnabled) {
            // The bottom layout is switched on only from GONE, so any other current state is left
            // alone.
            if (mBinding.bottomLayout.visibility == View.GONE) {
                mBinding.bottomLayout.visibility = View.VISIBLE
                mBinding.bottomLayoutShadow.visibility = View.VISIBLE
            }
        } else {
            mBinding.bottomLayout.visibility = View.GONE
            mBinding.bottomLayoutShadow.visibility = View.GONE
        }

        // Lowercasing with Locale.ROOT keeps the manufacturer match independent of the device
        // language, for example the Turkish dotted i.
        val isVivo = Build.MANUFACTURER?.lowercase(Locale.ROOT)?.contains("vivo") == true
        val isOnePlus = Build.MANUFACTURER?.lowercase(Locale.ROOT)?.contains("oneplus") == true
        val isSamsung = Build.MANUFACTURER?.lowercase(Locale.ROOT)?.contains("samsung") == true

        val isExpense = packageName.startsWith("com.zoho.expense") && (isVivo || isOnePlus || isSamsung)

        // INVISIBLE, not GONE, keeps the hint's space in the layout.
        mBinding.deviceSettingsHint.visibility = if (isExpense) View.VISIBLE else View.INVISIBLE
        mBinding.permissionRequiredLayout.visibility = if (isPermissionEnabled) View.GONE else View.VISIBLE

        val guideline = mBinding.guideline
        val layoutParams = guideline.layoutParams as ConstraintLayout.LayoutParams

        // The guideline sits at 35% while permission is granted and at 0% otherwise.
        layoutParams.guidePercent = if (isPermissionEnabled) 0.35f else 0.0f
        guideline.layoutParams = layoutParams
    }

    final override fun onPause() {
        val prefs = getSharedPreferences("UserPrefs", MODE_PRIVATE)
        val defaultValue = false
        val valueType: KClass<*> = Boolean::class
        // valueType is always Boolean::class here, so only the getBoolean branch runs, and a
        // missing "is_gps_enabled" reads as false.
        val isEnabled: Boolean = when (valueType) {
            String::class -> prefs.getString("is_gps_enabled", "") as Boolean
            Int::class -> prefs.getInt("is_gps_enabled", -1) as Boolean
            Boolean::class -> prefs.getBoolean("is_gps_enabled", defaultValue)
            Float::class -> prefs.getFloat("is_gps_enabled", -1f) as Boolean
            Long::class -> prefs.getLong("is_gps_enabled", -1L) as Boolean
            Set::class -> prefs.getStringSet(
                "is_gps_enabled", (defaultValue as? Set<String>) ?: emptySet()
            ) as Boolean
            else -> throw UnsupportedOperationException("Not yet implemented")
        }
        // Only while tracking is on, save the running distance and switch the foreground service
        // to batching before the activity leaves the foreground. This runs before super.onPause().
        if (isEnabled) {
            getSharedPreferences("UserPrefs", MODE_PRIVATE)
                .putPreferenceValue("total_distance", totalDistance)
            val serviceIntent = Intent(this, ZFLocationForegroundService::class.java)
            serviceIntent.action = "start_loaction_batching"
            startService(serviceIntent)
        }
        super.onPause()
    }

    final override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        when (requestCode) {
            // Storage permission for exporting diagnostics
            1 -> {
                // An empty grantResults array counts as not granted.
                if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    exportDiagnostics()
                } else {
                    Toast.makeText(
                        this, getString(R.string.storage_permission_not_granted), Toast.LENGTH_SHORT
                    ).show()
                }
                return
            }
            // Location permission
            3 -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // From Android 12 on, request code 3 is expected to return two results. Any
                    // other size leaves the tracking state unchanged.
                    if (grantResults.size == 2) {
                        // Both permissions granted
                        if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                            showLocationPermissionCard(false)
                            callWithDefaults()
                            setTrackingState(1)
                        } // First permission not granted but second granted, handled only once
                        else if (!backgroundLocationRequested && grantResults[0] != PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                            backgroundLocationRequested = true
                            showLocationPermissionCard(true)
                            setTrackingState(3)
                        } // Any permission denied
                        else if (grantResults[0] == PackageManager.PERMISSION_DENIED || grantResults[1] == PackageManager.PERMISSION_DENIED) {
                            getSharedPreferences("UserPrefs", MODE_PRIVATE)
                                .putPreferenceValue("is_location_permission_denied", true)
                            setTrackingState(2)
                        }
                    }
                } else {
                    // Below Android 12 exactly one result is expected. Anything else, including an
                    // empty array from an interrupted request, is treated as a denial.
                    if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        showLocationPermissionCard(false)
                        callWithDefaults()
                        setTrackingState(1)
                    } else {
                        getSharedPreferences("UserPrefs", MODE_PRIVATE)
                            .putPreferenceValue("is_location_permission_denied", true)
                        setTrackingState(2)

                    }
                }
                return
            }
            // Physical activity recognition permission
            5 -> {
                if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // showActivityRecognitionPrompt requires API 29 (Q), so the granted card is
                    // only updated there.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        showActivityRecognitionPrompt(false)
                    }
                } else {
                    Toast.makeText(
                        this,
                        getString(R.string.physical_activity_permission_not_granted),
                        Toast.LENGTH_SHORT
                    ).show()
                }

            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    final override fun onResume() {
        super.onResume()
        restoreState()
        callWithDefaults()
        refreshViews()
        // The stop action arrives through the launching intent. It shows the GPS dialog and sets
        // tracking state 15.
        when (intent.action) {
            "mileage_action_stop" -> {
                showGpsDialog()
                setTrackingState(15)
            }
        }
        val prefs = getSharedPreferences("UserPrefs", MODE_PRIVATE)
        val defaultValue = false
        val valueType: KClass<*> = Boolean::class
        // As in onPause, only the getBoolean branch runs, and a missing "is_gps_enabled" reads as
        // false.
        val isEnabled: Boolean = when (valueType) {
            String::class -> prefs.getString("is_gps_enabled", "") as Boolean
            Int::class -> prefs.getInt("is_gps_enabled", -1) as Boolean
            Boolean::class -> prefs.getBoolean("is_gps_enabled", defaultValue)
            Float::class -> prefs.getFloat("is_gps_enabled", -1f) as Boolean
            Long::class -> prefs.getLong("is_gps_enabled", -1L) as Boolean
            Set::class -> prefs.getStringSet(
                "is_gps_enabled", (defaultValue as? Set<String>) ?: emptySet()
            ) as Boolean
            else -> throw UnsupportedOperationException("Not yet implemented")
        }
        // Tracking is on, so ask the service for live location updates again now that the activity
        // is back in the foreground.
        if (isEnabled) {
            val serviceIntent = Intent(this, ZFLocationForegroundService::class.java)
            serviceIntent.action = "mileage_action_start"
            serviceIntent.putExtra("getLocationUpdates", true)
            startService(serviceIntent)
        }

    }

    final override fun onStart() {
        super.onStart()
        try {
            // The spoof-detection receiver is registered in onStart and unregistered in onStop, so
            // it is active only while the activity is visible. RECEIVER_NOT_EXPORTED keeps it from
            // receiving broadcasts sent by other apps.
            registerReceiver(
                spoofDetectionReceiver, IntentFilter().apply {
                    addAction("mileage_spoof_detection_receiver")
                }, Context.RECEIVER_NOT_EXPORTED
            )

        } catch (e: Exception) {
            // Failures are reported to Apptics only when it is enabled; otherwise they are
            // swallowed.
            if (BaseAppDelegate.instance?.isAppticsEnabled == true) {
                AppticsNonFatals.recordNonFatalException(e, null)
            }
        }
    }

    final override fun onStop() {
        super.onStop()
        try {
            // unregisterReceiver throws IllegalArgumentException if registration failed in
            // onStart. That exception is caught and reported here, not rethrown.
            unregisterReceiver(spoofDetectionReceiver)
        } catch (e: Exception) {
            if (BaseAppDelegate.instance?.isAppticsEnabled == true) {
                AppticsNonFatals.recordNonFatalException(e, null)
            }
        }
    }

    fun updateSpoofingState(show: Boolean) {
        if (show) {
            val prefs = getSharedPreferences("UserPrefs", MODE_PRIVATE)
            val defaultValue = false
            val valueType: KClass<*> = Boolean::class
            // Only the getBoolean branch runs, and a missing "location_spoofing_detected" reads as
            // false.
            val isSpoofingDetected: Boolean = when (valueType) {
                String::class -> prefs.getString("location_spoofing_detected", "") as Boolean
                Int::class -> prefs.getInt("location_spoofing_detected", -1) as Boolean
                Boolean::class -> prefs.getBoolean("location_spoofing_detected", defaultValue)
                Float::class -> prefs.getFloat("location_spoofing_detected", -1f) as Boolean
                Long::class -> prefs.getLong("location_spoofing_detected", -1L) as Boolean
                Set::class -> prefs.getStringSet(
                    "location_spoofing_detected", (defaultValue as? Set<String>) ?: emptySet()
                ) as Boolean
                else -> throw UnsupportedOperationException("Not yet implemented")
            }
            if (isSpoofingDetected) {
                mBinding.trackingLayout.visibility = View.GONE
                mBinding.spoofingDetectedLayout.visibility = View.VISIBLE
                mBinding.trackingActionsLayout.visibility = View.GONE
            } else {
                mBinding.trackingLayout.visibility = View.VISIBLE
                mBinding.spoofingDetectedLayout.visibility = View.GONE
                mBinding.trackingActionsLayout.visibility = View.VISIBLE
            }
            // The tracking hint is hidden whenever the tracking area is shown, whether or not
            // spoofing was detected.
            mBinding.trackingHintLayout.visibility = View.GONE
        } else {
            // With show false, all three tracking panels are hidden regardless of the spoofing
            // flag.
            mBinding.trackingLayout.visibility = View.GONE
            mBinding.trackingActionsLayout.visibility = View.GONE
            mBinding.spoofingDetectedLayout.visibility = View.GONE
        }
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    fun showActivityRecognitionPrompt(show: Boolean) {
        // activityRecognitionGranted is set to the opposite of show before any view work.
        activityRecognitionGranted = !show
        // Each call inflates its own card binding, and the visibility checks below read that
        // binding.
        val view by lazy {
            PermissionCardBinding.inflate(layoutInflater)
        }
        if (show) {
            view.title.text = this.getString(R.string.zf_physical_activity_recognition_title)
            view.allowButton.visibility = View.VISIBLE
            view.grantedView.visibility = View.GONE
            view.description.text = getString(R.string.zf_physical_activity_recognition_desc, getDistanceUnit())

            view.allowButton.text = resources.getString(R.string.allow)
            // The click rechecks the permission. If it is already granted, the card switches
            // straight to the granted state; otherwise code 5 is requested and handled in
            // onRequestPermissionsResult.
            view.allowButton.setOnClickListener {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val permission =
                        Manifest.permission.ACTIVITY_RECOGNITION
                    if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, arrayOf(permission), 5)
                    } else {
                        showActivityRecognitionPrompt(false)
                    }
                }
            }
            // The container is made visible only when the card was GONE.
            if (view.cardLayout.visibility == View.GONE) {
                mBinding.permissionCardContainer.visibility = View.VISIBLE
                view.cardLayout.visibility = View.VISIBLE
            }
        } else {
            // The granted state is applied only to a visible card, after which
            // updateViewVisibility(false) runs.
            if (view.cardLayout.visibility == View.VISIBLE) {
                view.allowButton.visibility = View.GONE
                view.grantedView.visibility = View.VISIBLE
                updateViewVisibility(false)
            }
        }
    }

}
