/*
 * Drives a mileage-tracking screen that moves a trip through three states kept in the "UserPrefs"
 * preferences: idle, tracking (is_gps_enabled true) and stopped (gps_stopped_date_time set). Setup
 * cards for location permission, device location, battery optimization and activity recognition
 * each flip one of four flags, and updateGpsViews reads those flags plus the trip state to decide
 * what the screen shows. startTracking and stopTracking write the trip keys and send start or stop
 * actions to ZFLocationForegroundService, while handleLocationUpdate stores the start and stop
 * coordinates that restoreTrackingState later turns into addresses. onResume rebuilds the screen
 * from preferences, onPause saves the distance, and onStart/onStop register the spoof-detection
 * receiver. Subclasses supply the map callback, messages, locale, distance unit and tracking-state
 * reporting.
 */
package com.zoho.finance.gps.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.drawable.GradientDrawable
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.text.Html
import android.text.TextUtils
import android.text.format.DateFormat
import android.view.View
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.z1_2
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.core.view.isVisible
import androidx.credentials.playservices.SuccessForwardingListener
import cart.customer.ui.DialogClickDispatcher
import cart.ui.DialogClickHandler
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.Priority
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.erp.retail.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.database.ZFinanceDB
import com.zoho.finance.gps.service.ZFLocationForegroundService
import com.zoho.finance.util.AttachmentUtils
import com.zoho.finance.util.BackgroundTasks
import com.zoho.finance.util.DensityUtils
import com.zoho.finance.util.DialogUtils
import com.zoho.finance.util.PermissionHelper
import com.zoho.finance.util.TrackingUtils
import com.zoho.finance.util.putPreferenceValue
import databinding.MileageGpsBinding
import databinding.PermissionCardBinding
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.net.URLEncoder
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Abstract: subclasses implement onMapReady from OnMapReadyCallback and the abstract hooks
 * showMessage, getLocale, refreshGpsTrackingView, getDistanceUnit and setTrackingState. The
 * lifecycle overrides below are final, so the resume, pause, start and stop sequences are fixed
 * for every subclass.
 */
abstract class ZFMileageGPS : AppCompatActivity(), OnMapReadyCallback {

    /**
     * Must be assigned before any method here touches a view; the lazy viewModel binds against it
     * on first read.
     */
    lateinit var binding: MileageGpsBinding
    /**
     * Every map call in this class goes through ?., so until a map is attached, camera moves,
     * clearing and the my-location layer are skipped.
     */
    var googleMap: GoogleMap? = null
    /**
     * When left null, fetchCurrentLocation passes its checks but sends no request, so neither
     * current-location handler runs.
     */
    var fusedLocationClient: FusedLocationProviderClient? = null
    // The location-settings check's client; unset, Play services' own is used.
    var locationSettingsClient: SettingsClient? = null
    /**
     * Read by exportDiagnostics for the full point list; restoreTrackingState reads mDb instead,
     * so both need assigning.
     */
    lateinit var database: ZFinanceDB
    var isTracking: Boolean = false
    private var isGpsEnabled: Boolean = false
    var isInternetAvailable: Boolean = false
    var hasActivityRecognition: Boolean = false
    var isRequestedForBackgroundLocation: Boolean = false
    /**
     * Trip distance in meters, as getFormattedDistance divides it by 1000 or 1609.34.
     * refreshTrackingState loads it from total_distance and onPause writes it back while tracking.
     */
    var totalDistance: Float = 0f
    var hasDistance: Boolean = false
    /**
     * While this is false, startTracking goes no further than requestLocationSettings.
     */
    var isDeparted: Boolean = false
    /**
     * Set by handleLocationUpdate to whether the stop location came from a mock provider. While
     * true, startTracking will not start, and exportDiagnostics picks the spoof-detection message.
     */
    var hasLocation: Boolean = false

    private val entryPoint get() = com.zoho.edittransaction.domain.repository.TransactionEntryPoint

    /**
     * Built once, on first read, from the transaction entry point.
     */
    val authManager: com.zoho.edittransaction.domain.repository.TransactionRepository by lazy { entryPoint.getTransactionRepository() }

    /**
     * Cleared on the first pass through the ready branch of updateGpsViews, so the OS-update
     * warning is considered at most once per activity instance.
     */
    var canShowOsUpdateDialog = true

    // Shows the spoof detection layout and stops tracking when a mock location is reported.
    val spoofDetectionReceiver = object : BroadcastReceiver() {
        // Receives the "mileage_spoof_detection_receiver" action only between onStart and onStop,
        // so a broadcast sent while the screen is stopped does not reach it.
        override fun onReceive(context: Context, intent: Intent) {
            binding.layoutSpoofDetection.visibility = View.VISIBLE
            // stopTracking also clears is_gps_enabled, sends the service its stop action and
            // records the stop time, so the trip itself ends, not just the on-screen state.
            stopTracking()
        }
    }

    /**
     * Passed as the positive-button listener of the stop confirmation in showGpsDialog.
     */
    val callback = MileageGpsCallback(this, 0)

    /**
     * Stores a resolved address under the start or stop key and shows it. restoreTrackingState
     * prefers these saved addresses, so once one is stored it is shown on later resumes instead of
     * geocoding the coordinates again.
     */
    fun saveAddress(isStarted : Boolean, address : String){
        if (isStarted){
            getSharedPreferences("UserPrefs", MODE_PRIVATE).putPreferenceValue("gps_started_address", address)
        }else{
            getSharedPreferences("UserPrefs", MODE_PRIVATE).putPreferenceValue("gps_stopped_address", address)
        }
        showStatus(address, isStarted)
    }

    fun showInfoLayout() {
        binding.infoLayout.visibility = View.VISIBLE
    }

    // Writes the recorded GPS points and the device state to a text file and passes it on.
    fun exportDiagnostics() {
        // Reported before the permission check, so the export attempt is logged even when it ends
        // in a permission request.
        setTrackingState(21)
        if (PermissionHelper.hasStoragePermission(context = this)) {
            // Name built by AttachmentUtils from the "Stack_trace_gps" prefix, with a .txt
            // extension appended.
            val time = AttachmentUtils.formatFileName("Stack_trace_gps")  + ".txt"
            // Returns a (uri, path) pair; only the path is used below, both for writing and for
            // the final message.
            val filePathPair = AttachmentUtils.createFileUriAndPath("Temporary Data", time, this, null)
            val fileUri: Uri? = filePathPair.first
            val filepath = filePathPair.second
            val fos = FileOutputStream(filepath)
            val outWriter = OutputStreamWriter(fos)
            val builder = StringBuilder()
            val all = database.locationDao().getAllLocations()
            // A null or empty table writes no point lines; the file then holds just the status
            // line and the footer lines.
            if ((all?.size ?: 0) > 0 && all != null) {
                var position = 0
                var prevCord: Location? = null
                // Local running total in meters that shadows the totalDistance field, so the
                // export leaves the screen's distance untouched. Example: good points A, B and C
                // spaced 100 m and 250 m apart print totals 0.0, 100.0 and 350.0.
                var totalDistance = 0.0
                for (item in all) {
                    position++
                    if (!TextUtils.isEmpty(item.errorMsg)) {
                        val errorMessage = item.errorMsg
                        val locationPoint = "{$errorMessage} [-, -, -, " +
                                "LMode: " + item.locationMode +
                                ", Internet: " + item.internetAvailability +
                                ", BSaver: " + item.batterySaver +
                                ", BOptimization: " + item.batteryOptimisation +
                                ", BCharging: " + item.batteryCharging +
                                ", BPercent: " + item.batteryPercent +
                                ", Ram: " + item.ramUsage +
                                "]"
                        builder.append(locationPoint)
                        builder.append("\n")
                    } else {
                        val dateTime = item.time
                        // 12-hour pattern in the default locale with the AM/PM marker after a
                        // colon, so 2:05:09 PM prints its time part as 02:05:09:PM.
                        val sdf = SimpleDateFormat("yyyy-MM-dd hh:mm:ss:aa")
                        val dateTimeString = sdf.format(Date(dateTime))
                        val date = item.dateOnly
                        // The first good point has no predecessor and adds nothing to the total.
                        if (prevCord != null) {
                            val locationStart = Location("")
                            locationStart.latitude = item.latitude
                            locationStart.longitude = item.longitude
                            val locationEnd = Location("")
                            locationEnd.latitude = prevCord.latitude
                            locationEnd.longitude = prevCord.longitude
                            // Straight-line distance in meters between this point and the previous
                            // good one; swapping the two ends gives the same value.
                            val findDistance = locationStart.distanceTo(locationEnd).toDouble()
                            totalDistance += findDistance
                        }
                        // A fresh Location holding only the coordinates, so the next good row
                        // measures from this one.
                        prevCord = Location("").apply {
                            latitude = item.latitude
                            longitude = item.longitude
                        }

                        // Each good row reads as {dateOnly = running total} followed by the
                        // bracketed device state.
                        val locationPoint = "{$date = $totalDistance} [Ltime: $dateTimeString" +
                                ", LAccuracy: " + item.locationAccuracy +
                                ", LSpeed: " + item.locationSpeed +
                                ", LMode: " + item.locationMode +
                                ", Spoof: " + item.isSpoofedLocation +
                                ", LProvider: " + item.locationProvider +
                                ", Internet: " + item.internetAvailability +
                                ", BSaver: " + item.batterySaver +
                                ", BOptimization: " + item.batteryOptimisation +
                                ", BCharging: " + item.batteryCharging +
                                ", BPercent: " + item.batteryPercent +
                                ", Ram: " + item.ramUsage +
                                "]"
                        builder.append(locationPoint)
                        builder.append("\n")
                    }
                }
            }

            // True when any required permission is missing, despite the name: fine, background and
            // coarse location from Android Q, fine location alone below it. That is why true maps
            // to "NO" below.
            val hasPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
            } else {
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
            }

            val permission = if (hasPermissions) "NO" else "YES"
            val locationManager = getSystemService(LOCATION_SERVICE)
            // Reports whether the GPS provider itself is switched on, independent of any
            // permission.
            val locationProvider = (locationManager as LocationManager).isProviderEnabled(LocationManager.GPS_PROVIDER)
            val on = if (locationProvider) "ON" else "OFF"
            val data = "Status: $permission, $on"
            // URLEncoder turns spaces into + and newlines into %0A, so the point lines and status
            // come out as one encoded line; the separate "\n" appends are the only raw line breaks
            // in the file.
            outWriter.append(URLEncoder.encode(builder.append(data).append("\n").toString(), "UTF-8"))
            val publicDateTime = getSharedPreferences("UserPrefs", MODE_PRIVATE).getString("gps_started_date_time", "")!!
            outWriter.append(URLEncoder.encode("Started date & time: $publicDateTime", "UTF-8"))
            outWriter.append("\n")
            val endDateTime = getSharedPreferences("UserPrefs", MODE_PRIVATE).getString("gps_stopped_date_time", "")!!
            outWriter.append(URLEncoder.encode("Stopped date & time: $endDateTime", "UTF-8"))
            outWriter.append("\n")
            // Account identifier from the service preferences, empty when none is stored.
            val sp = getSharedPreferences("ServicePrefs", MODE_PRIVATE).getString("zuid", "")!!
            outWriter.append(URLEncoder.encode("ZUID: $sp", "UTF-8"))
            outWriter.append("\n")
            val device = getString(com.zoho.erp.retail.R.string.zohofinance_device)
            // Manufacturer, model and SDK level joined with slashes.
            val model = Build.MANUFACTURER + "/" + Build.MODEL + "/" + Build.VERSION.SDK_INT
            outWriter.append(URLEncoder.encode("$device: $model", "UTF-8"))
            outWriter.append("\n")
            // The writer is flushed and closed before the path is handed on, so the file is
            // complete when showMessage receives it.
            outWriter.flush()
            outWriter.close()
            fos.close()
            // The path goes in as showMessage's first argument. The spoof-detection text is chosen
            // when the last stop location was mock or the stored spoof flag is set; otherwise the
            // tracking text is used.
            filePathPair.second?.let {
                val message = if (hasLocation || getSharedPreferences("UserPrefs", MODE_PRIVATE).getBoolean("location_spoofing_detected", false)) com.zoho.erp.retail.R.string.zf_src_spoof_detection else com.zoho.erp.retail.R.string.zf_src_gps_tracking
                showMessage(it, getString(message))
            }
        } else {
            // Without storage access nothing is written and PermissionHelper asks for the
            // permission instead.
            PermissionHelper.requestPermissions(0, context = this)
        }
    }

    /**
     * Converts the meter total into the unit in ServicePrefs mileage_unit: "km" divides by 1000
     * and any other value by 1609.34. Pattern #.## in the US locale gives at most two decimals, a
     * dot separator, no trailing zeros and no grouping. Examples: 2500 m in km gives "2.5"; 5000 m
     * in miles is 3.10686 and gives "3.11".
     */
    fun getFormattedDistance(): String {
        val sharedPref = getSharedPreferences("ServicePrefs", MODE_PRIVATE).getString("mileage_unit", "km")!!
        val metric = if (sharedPref == "km") 1000.0.toFloat() else 1609.34.toFloat()
        val resultDistance = totalDistance / metric
        val formatter = NumberFormat.getNumberInstance(Locale.US) as DecimalFormat
        formatter.applyPattern("#.##")
        return formatter.format(resultDistance)
    }

    /**
     * One of four setup flags; updateGpsViews and updateViewVisibility treat setup as done only
     * when all four are true. showLocationPermissionCard, the location-settings listeners and
     * restoreState set this one, and stopTracking and restoreState set all four together once a
     * stop time exists.
     */
    var gpsActive = false

    /**
     * Set to the opposite of the show argument by showEnableLocationCard.
     */
    var enableLocationHidden = false

    /**
     * Set to the opposite of the show argument by showBatteryOptimizationCard.
     */
    var batteryOptimizationHidden = false

    /**
     * Set by showActivityRecognitionPrompt, and set true outright by restoreState below Android Q.
     */
    var activityRecognitionGranted = false

    /**
     * Collapses the setup area and redraws through updateGpsViews. Passing isRecreated forces the
     * collapse whatever the flags and cards say.
     */
    fun updateViewVisibility(isRecreated: Boolean) {

        // True when all four card roots are gone, which also counts as setup being finished.
        val allHidden = binding.enableGpsLayout.rootView.visibility == View.GONE &&
                binding.enableLocationLayout.rootView.visibility == View.GONE &&
                binding.batteryOptimizationLayout.rootView.visibility == View.GONE &&
                binding.activityRecognitionLayout.rootView.visibility == View.GONE

        // && binds tighter than ||, so any one of three things triggers the collapse: all four
        // flags set, all cards hidden, or a forced redraw.
        if (gpsActive && enableLocationHidden && batteryOptimizationHidden && activityRecognitionGranted || allHidden || isRecreated) {

            if (binding.statusLayout.visibility == View.VISIBLE) {
                binding.statusLayout.visibility = View.GONE
            }

            // The cards are hidden together only while their container is still showing; on later
            // passes just updateGpsViews runs.
            if (binding.permissionsLayout.visibility == View.VISIBLE) {
                binding.permissionsLayout.visibility = View.GONE
                binding.enableGpsLayout.rootView.visibility = View.GONE
                binding.enableLocationLayout.rootView.visibility = View.GONE
                binding.batteryOptimizationLayout.rootView.visibility = View.GONE
                binding.activityRecognitionLayout.rootView.visibility = View.GONE
            }
            updateGpsViews()
        }
    }

    /**
     * While a trip is tracking, reports state 20 once and marks that in
     * is_location_spoofing_tracked. stopTracking removes the key, so the next trip reports again;
     * calls while idle or stopped do nothing.
     */
    fun checkSpoofingPreferences() {
        val userPreferences: SharedPreferences = getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
        val isGpsEnabled = userPreferences.getBoolean("is_gps_enabled", false)
        if (isGpsEnabled) {
            val isLocationSpoofingTracked: SharedPreferences =
                getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
            val trackingEnabled = isLocationSpoofingTracked.getBoolean("is_location_spoofing_tracked", false)
            if (!trackingEnabled) {
                setTrackingState(20)
                putPreferenceValue(getSharedPreferences("UserPrefs", Context.MODE_PRIVATE), "is_location_spoofing_tracked", true)
            }
        }
    }

    /**
     * Used by restoreTrackingState to backfill missing coordinates from unsynced rows; it must be
     * assigned before that path runs.
     */
    lateinit var mDb: ZFinanceDB

    // Restores the stored start and stop details of GPS tracking
    fun restoreTrackingState(isStarted: Boolean, isStopped: Boolean) {
        // isGpsEnabled() is true while tracking or after a stop; on an idle screen the trip rows
        // are hidden and nothing is restored.
        if (!isGpsEnabled()) {
            hideViews()
            return
        }

        // The start side runs only when a start time was saved; without one the start rows are
        // left as they are.
        if (isStarted) {
            val startTime = getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
                .getString("gps_started_date_time", "") as String
            if (!TextUtils.isEmpty(startTime)) {
                val savedCoord = getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
                    .getString("is_gps_start_coordinates_available", "") as String
                // With no stored start point, the earliest unsynced DB row is saved as "lat,lng";
                // if the table has none the key stays empty and the rows are hidden further down.
                if (TextUtils.isEmpty(savedCoord)) {
                    // Restore lat/lng from DB
                    mDb.locationDao().getEarliestUnsynced()?.let { coord ->
                        putPreferenceValue(
                            getSharedPreferences("UserPrefs", Context.MODE_PRIVATE),
                            "is_gps_start_coordinates_available",
                            "${coord.latitude},${coord.longitude}"
                        )
                    }
                }
                val savedAddress = getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
                    .getString("gps_started_address", "") as String
                // A saved address wins; otherwise the coordinate rows are shown and geocoded, and
                // with no coordinates at all the trip rows are hidden.
                if (!TextUtils.isEmpty(savedAddress)) {
                    showStatus(
                        getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
                            .getString("gps_started_address", "") as String,
                        true
                    )
                } else {
                    val coordStr = getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
                        .getString("is_gps_start_coordinates_available", "") as String
                    if (!TextUtils.isEmpty(coordStr)) {
                        binding.startCoordinatesLayout.visibility = View.VISIBLE
                        binding.startCoordinatesLabel.visibility = View.VISIBLE
                        binding.startCoordinatesValue.visibility = View.VISIBLE
                        // Reached only after a non-empty coordinate string is confirmed, which
                        // getGPSAddressFromCoordinates needs in order to parse it.
                        getGPSAddressFromCoordinates(true)
                    } else {
                        // Runs before the stop side, so the stop side can still show its own rows
                        // again through showStatus.
                        hideViews()
                    }
                }
            }
        }

        // Mirrors the start side with the stop keys, falling back to the latest unsynced row
        // rather than the earliest.
        if (isStopped) {
            val stopTime = getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
                .getString("gps_stopped_date_time", "") as String
            if (!TextUtils.isEmpty(stopTime)) {
                val savedCoord = getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
                    .getString("is_gps_stop_coordinates_available", "") as String
                if (TextUtils.isEmpty(savedCoord)) {
                    mDb.locationDao().getLatestUnsynced()?.let { coord ->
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
                        binding.stopCoordinatesLayout.visibility = View.VISIBLE
                        binding.stopCoordinatesLabel.visibility = View.VISIBLE
                        binding.stopCoordinatesValue.visibility = View.VISIBLE
                        getGPSAddressFromCoordinates(false)
                    } else {
                        hideViews()
                    }
                }
            }
        }
    }

    /**
     * Binds on first access, so binding must be set before this is read.
     */
    val viewModel: PermissionCardBinding by lazy {
        PermissionCardBinding.bind(binding.permissionCard)
    }

    /**
     * For a tracking or stopped trip, loads the saved meter total and shows it converted, with the
     * stop label; for an idle screen shows "0" and the start label and clears the map. Both paths
     * restyle the button from is_gps_enabled.
     */
    fun refreshTrackingState() {
        if (isGpsEnabled()) {
            val pref = getSharedPreferences("UserPrefs", MODE_PRIVATE)
            totalDistance = pref.getFloat("total_distance", 0f)
            setDistanceUnitLabel(getFormattedDistance())
            binding.trackingLabel?.text = resources.getString(R.string.zf_stop_tracking_label)
            updateStopButtonStyle()
        } else {
            setDistanceUnitLabel("0")
            binding.trackingLabel?.text = resources.getString(R.string.zf_start_gps_tracking_label)
            updateStopButtonStyle()
            googleMap?.clear()
        }
    }

    fun restoreState() {
        // Mirrors the stored spoof flag, which handleLocationUpdate sets when a stop location is
        // mock.
        binding.locationSpoofingWarning.isVisible = getSharedPreferences("UserPrefs", MODE_PRIVATE).getBoolean("location_spoofing_detected", false)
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
            // The same permission set that startTracking and fetchCurrentLocation require: fine,
            // background and coarse from Android Q, fine alone below it.
            val isLocationPermissionAvailable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
            } else {
                ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            }
            if (isLocationPermissionAvailable) {
                // A grant clears a denial stored by an earlier permission result.
                getSharedPreferences("UserPrefs", MODE_PRIVATE).putPreferenceValue("is_location_permission_denied", false)
                gpsActive = true
            } else {
                // Showing the card also sets gpsActive false, so setup cannot count as done.
                showLocationPermissionCard(true)
            }

            // Asynchronous: gpsActive changes later in its listeners, so the updateGpsViews call
            // at the end of this method still sees the earlier value.
            requestLocationSettings()

            val powerManager = getSystemService(POWER_SERVICE) as PowerManager
            val isIgnoringBatteryOptimizations = powerManager.isIgnoringBatteryOptimizations(packageName)
            // The card shows when the app is not exempt from battery optimization, and its flag
            // follows.
            showBatteryOptimizationCard(!isIgnoringBatteryOptimizations)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val permission = android.Manifest.permission.ACTIVITY_RECOGNITION
                val isGranted = ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
                showActivityRecognitionPrompt(!isGranted)
            } else {
                // Below Android Q activity recognition needs no runtime grant, so the flag is set
                // directly.
                activityRecognitionGranted = true
            }
            updateViewVisibility(false)
            updateGpsViews()
        }
    }

    /**
     * Asks Play services whether the device location settings satisfy a high-accuracy request at a
     * 2000 ms interval with at most 5000 ms batching delay; the request is only checked here, no
     * updates are started from it.
     */
    fun requestLocationSettings() {
        val locationRequest = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 2000)
        locationRequest.setMinUpdateIntervalMillis(2000)
        locationRequest.setMaxUpdateDelayMillis(5000)

        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest.build()).setAlwaysShow(true)
        val settingsClient = locationSettingsClient ?: LocationServices.getSettingsClient(this)
        val task = settingsClient.checkLocationSettings(builder.build())
        task.addOnSuccessListener {
            gpsActive = true
        }
        // Then z1_2 kind 6: with location present the enable-location card is hidden, the current
        // location fetched and the trip marked departed. It runs after gpsActive is set, as its card
        // update redraws through updateGpsViews, which reads it.
        task.addOnSuccessListener(SuccessForwardingListener(z1_2(this, 6)))
        // Any failure marks device location as unavailable, but only a resolvable settings problem
        // shows the turn-on-GPS message; other errors stay silent, and no redraw is triggered
        // here.
        task.addOnFailureListener { exception ->
            gpsActive = false
            if (exception is ApiException && exception.statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                showMessage("GPS", getString(R.string.zf_turn_on_gps))
            }
        }
    }

    /**
     * Called with "GPS" and a message when location settings need changing, and with the
     * diagnostics file path as the first argument after an export.
     */
    abstract fun showMessage(title: String, message: String)

    @SuppressLint("MissingPermission")
    fun fetchCurrentLocation(turnOnGPS: Boolean = false, moveCameraForTurnOnGPS: Boolean = false) {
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
        if (!binding.mapLayout.isVisible) {
            return
        }
        if (!moveCameraForTurnOnGPS) {
            val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
            val gpsProviderEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            if (!gpsProviderEnabled) {
                return
            } else {
                val pref = getSharedPreferences("UserPrefs", MODE_PRIVATE)
                val gpsStopVal = pref.getString("gps_stopped_date_time", "")
                if (!TextUtils.isEmpty(gpsStopVal)) return
            }
        }
        // No cancellation token is passed, so the request is not cancelled when the screen goes
        // away.
        fusedLocationClient?.getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, null)
            ?.addOnSuccessListener(CurrentLocationSuccessHandler(this, turnOnGPS, moveCameraForTurnOnGPS))
            ?.addOnFailureListener(CurrentLocationFailureHandler(this, turnOnGPS, moveCameraForTurnOnGPS))
    }

    /**
     * Formats the current time with the date pattern from ServicePrefs date_format (default
     * MM/dd/yyyy) plus a 12-hour time, or a 24-hour time when the device uses it: 2:05 PM gives
     * "02:05 PM" or "14:05" after the date. The result is stored as a trip's start or stop time
     * and shown as-is by showStatus.
     */
    fun getFormattedDateTime(): String {
        val servicePref = getSharedPreferences("ServicePrefs", MODE_PRIVATE)

        val dateFormat = servicePref.getString("date_format", "MM/dd/yyyy")

        var format = "$dateFormat hh:mm aa"

        if (DateFormat.is24HourFormat(this)) {
            format = "$dateFormat HH:mm"
        }

        return SimpleDateFormat(format).format(Calendar.getInstance().time)
    }

    var distance: Float = 0f

    var isLocationUpdating: Boolean = false

    val lazyContent = lazy(androidx.compose.foundation.gestures.f(this, 8))

    var isInitialLoad: Boolean = true

    // Reverse-geocodes the saved start (or stop) coordinates; falls back to the raw coordinates when geocoding is unavailable.
    fun getGPSAddressFromCoordinates(isStartCoordinates: Boolean) {
        // Expects the "lat,lng" string written by handleLocationUpdate or restoreTrackingState;
        // the stop key replaces it when isStartCoordinates is false.
        var coordinates = (getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
            .getString("is_gps_start_coordinates_available", "") as String).split(",")
        if (!isStartCoordinates) {
            coordinates = (getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
                .getString("is_gps_stop_coordinates_available", "") as String).split(",")
        }
        val latitude = coordinates[0].toDouble()
        val longitude = coordinates[1].toDouble()
        if (Geocoder.isPresent() && DensityUtils.isNetworkAvailable(this)) {
            // Sets the process-wide default locale to the subclass's locale, so the geocoder and
            // any later default-locale formatting in the process use it.
            Locale.setDefault(getLocale())
            // The geocoder lookup blocks, so it runs off the main thread and UI work switches back
            // to Main.
            BackgroundTasks.runInBackground {
                try {
                    val addresses = Geocoder(this@ZFMileageGPS, Locale.getDefault()).getFromLocation(latitude, longitude, 1)
                    withContext(Dispatchers.Main) {
                        // The activity may have finished during the lookup; then nothing is drawn.
                        if (this@ZFMileageGPS.isDestroyed || this@ZFMileageGPS.isFinishing) return@withContext
                        if (addresses?.isNotEmpty() == true) {
                            // First address line of the single requested result; only the address
                            // text changes, and the rows shown by the caller stay as they are.
                            val fetchedAddress = addresses[0].getAddressLine(0)
                            if (isStartCoordinates) {
                                binding.startAddressText.text = fetchedAddress
                            } else {
                                binding.stopAddressText.text = fetchedAddress
                            }
                        } else {
                            // No match falls back to showing the raw "lat,lng" as the status text.
                            this@ZFMileageGPS.showStatus("$latitude,$longitude", isStartCoordinates)
                        }
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        if (this@ZFMileageGPS.isDestroyed || this@ZFMileageGPS.isFinishing) return@withContext
                        this@ZFMileageGPS.showStatus("$latitude,$longitude", isStartCoordinates)
                        // Lookup errors show the coordinates and are recorded as non-fatal.
                        AppticsNonFatals.recordNonFatalException(e, null)
                    }
                }
            }
        } else {
            // Without a geocoder or a network the coordinates are shown directly.
            showStatus("$latitude,$longitude", isStartCoordinates)
        }
    }

    /**
     * Applied as the process default locale before reverse geocoding.
     */
    abstract fun getLocale(): Locale

    abstract fun refreshGpsTrackingView()

    /**
     * Hides the address, distance and time rows; the status sections and setup cards keep their
     * state.
     */
    fun hideViews() {
        listOf(
            binding.startAddressText,
            binding.startAddressLayout,
            binding.stopAddressLayout,
            binding.stopAddressText,
            binding.distanceLayout,
            binding.distanceText,
            binding.startTimeLayout,
            binding.startTimeText,
            binding.stopTimeLayout,
            binding.stopTimeText
        ).forEach { it.visibility = View.GONE }
    }

    /**
     * True for a trip that is tracking or has been stopped, so it separates an idle screen from
     * one with trip data. It reads preferences on each call and does not touch the private
     * isGpsEnabled field.
     */
    fun isGpsEnabled(): Boolean {
        val prefs = getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
        return prefs.getBoolean("is_gps_enabled", false) || !TextUtils.isEmpty(
            getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).getString("gps_stopped_date_time", "") as String
        )
    }

    /**
     * Yes/no discard prompt whose clicks go to ContactDetailsView(this, 0). Errors while building
     * or showing it are swallowed and recorded only when Apptics is enabled.
     */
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
            if (BaseAppDelegate.instance?.isAppticsEnabled == true) {
                AppticsNonFatals.recordNonFatalException(e, null)
            }
        }
    }

    /**
     * With the GPS provider off, shows an OK-only prompt to turn on location; otherwise asks
     * whether to stop, with callback handling Yes.
     */
    fun showGpsDialog() {
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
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

    /**
     * Set by handleLocationUpdate once any location arrives; startTracking requires it before
     * starting.
     */
    var isArrived = false

    /**
     * Sets its flag first, then fills the card when shown, or swaps in the done mark when hiding a
     * visible card. Ends with updateGpsViews either way. No click listener is attached here.
     */
    fun showEnableLocationCard(show: Boolean) {
        enableLocationHidden = !show
        // Local delegate that shadows the class viewModel; it refers to the enable-location card,
        // not the shared permission card.
        val viewModel by lazy { binding.enableLocationCard }
        if (show) {
            viewModel.titleView.text = resources.getString(R.string.zf_enable_location_title)
            viewModel.descriptionView.text = resources.getString(R.string.zf_enable_location_description)
            viewModel.actionButton.text = resources.getString(R.string.zf_enable_label)
            viewModel.actionButton.visibility = View.VISIBLE
            viewModel.doneView.visibility = View.GONE
            // A show while the card is gone turns on the container and the card; later shows only
            // refresh the text.
            if (binding.enableLocationCard.rootView.visibility == View.GONE) {
                binding.permissionCardsLayout.visibility = View.VISIBLE
                binding.enableLocationCard.rootView.visibility = View.VISIBLE
            }
        } else {
            if (binding.enableLocationCard.rootView.visibility == View.VISIBLE) {
                viewModel.actionButton.visibility = View.GONE
                viewModel.doneView.visibility = View.VISIBLE
                // Hiding a visible card may collapse the whole setup area when this was the last
                // open step.
                updateViewVisibility(false)
            }
        }
        updateGpsViews()
    }

    /**
     * Same pattern as showEnableLocationCard for the battery card, with the distance unit in the
     * description and a click listener attached when shown.
     */
    fun showBatteryOptimizationCard(show: Boolean) {
        batteryOptimizationHidden = !show
        val viewModel by lazy { binding.batteryOptimizationCard }
        if (show) {
            viewModel.titleView.text = resources.getString(R.string.zf_battery_usage_title)
            viewModel.descriptionView.text = resources.getString(R.string.zf_disable_battery_optimization_description, getDistanceUnit())
            viewModel.actionButton.text = resources.getString(R.string.allow)
            viewModel.actionButton.visibility = View.VISIBLE
            viewModel.doneView.visibility = View.GONE
            viewModel.actionButton.setOnClickListener(app.listeners.ClickDispatcher8(this, 4))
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

    /**
     * Same pattern for the location permission card, but its flag is gpsActive, so hiding it marks
     * location usable and showing it overrides a successful settings check.
     */
    fun showLocationPermissionCard(show: Boolean) {
        gpsActive = !show
        val viewModel by lazy { binding.locationPermissionCard }
        if (show) {
            viewModel.titleView.text = resources.getString(R.string.zf_location_permission_title)
            viewModel.descriptionView.text = resources.getString(R.string.zf_allow_location_permission_description, getDistanceUnit())
            // From Android Q the plain description is replaced by the HTML precise-location text.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                viewModel.descriptionView.text = Html.fromHtml(resources.getString(R.string.zf_allow_precise_location_permission_description, getDistanceUnit()), Html.FROM_HTML_MODE_COMPACT)
            }
            viewModel.actionButton.visibility = View.VISIBLE
            viewModel.doneView.visibility = View.GONE
            viewModel.actionButton.setOnClickListener(app.listeners.ClickDispatcher2(this, 4))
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

    /**
     * Joins the value and the mileage_unit preference with a space: "2.5" and km give "2.5 km".
     * With the unit unset the text ends in a trailing space.
     */
    fun setDistanceUnitLabel(unit: String) {
        val distanceUnit = getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getString("mileage_unit", "") as String
        binding.distanceTextView.text = "$unit $distanceUnit"
    }

    /**
     * Caps zoom at 15, the level handleLocationUpdate animates to, and hides the built-in
     * my-location button.
     */
    fun configureMap() {
        googleMap?.setMaxZoomPreference(15f)
        googleMap?.uiSettings?.isZoomGesturesEnabled = true
        googleMap?.uiSettings?.isMyLocationButtonEnabled = false
    }

    // Stores the start point once tracking is on, or the stop point (with a mock location check) when stopping.
    @SuppressLint("MissingPermission")
    fun handleLocationUpdate(location: Location, isUploading: Boolean) {
        // Turns on the map's my-location layer, which needs a location permission grant at
        // runtime.
        googleMap?.isMyLocationEnabled = true
        googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(location.latitude, location.longitude), 15f))
        // Any location, start or stop, marks arrival for startTracking.
        isArrived = true
        // While tracking, only the first location is stored as the start point; once the key is
        // set, later calls just move the camera.
        if (getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).getBoolean("is_gps_enabled", false)) {
            val startCoordinates = getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).getString("is_gps_start_coordinates_available", "") as String
            if (TextUtils.isEmpty(startCoordinates)) {
                getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).putPreferenceValue("is_gps_start_coordinates_available", "${location.latitude},${location.longitude}")
                restoreTrackingState(true, false)
                // The DB write runs in a new IO scope not tied to the activity, so it continues
                // after the screen closes.
                CoroutineScope(Dispatchers.IO).launch {
                    updateLocationInDB(location, this@ZFMileageGPS)
                }
                return
            }
        } else if (isUploading) {
            val stopAtDateTime = getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).getString("gps_started_date_time", "") as String
            if (!TextUtils.isEmpty(stopAtDateTime)) {
                // Uses isMock from Android S and the older isFromMockProvider before it.
                hasLocation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) location.isMock else location.isFromMockProvider
                if (hasLocation) {
                    binding.spoofingWarningView.visibility = View.VISIBLE
                    getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).putPreferenceValue("location_spoofing_detected", true)
                    updateSpoofingState(true)
                    TrackingUtils.trackEvent("spoofing_detected_on_stop", "MILEAGE_TRACKING_GPS")
                }
                // Each call in this branch overwrites the stop coordinates. restoreTrackingState
                // draws the stop rows only when gps_stopped_date_time is already set, and that
                // time is overwritten with the current time just below.
                getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).putPreferenceValue("is_gps_stop_coordinates_available", "${location.latitude},${location.longitude}")
                restoreTrackingState(false, true)
                CoroutineScope(Dispatchers.IO).launch {
                    updateLocationInDB(location, this@ZFMileageGPS)
                }
                getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).putPreferenceValue("gps_stopped_date_time", getFormattedDateTime())
                return
            }
        }
    }

    /**
     * trackingStatusView follows isUploaded. A stopped trip shows the spoof or tracking result
     * layouts; otherwise those are hidden and trackingActionView follows isUploaded.
     */
    fun updateGpsStatusViews(isUploaded: Boolean) {
        binding.trackingStatusView.visibility = if (isUploaded) View.VISIBLE else View.GONE
        val stopAtDateTime = getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).getString("gps_stopped_date_time", "") as String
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

    /**
     * Passed as the format argument into the card descriptions.
     */
    abstract fun getDistanceUnit(): String?

    var backgroundLocationRequested = false

    /**
     * Shows the bottom bar and its shadow when permitted and hides both otherwise, and moves the
     * guideline to match.
     */
    fun updateBottomLayout(isPermissionEnabled: Boolean) {
        if (isPermissionEnabled) {
            if (binding.bottomLayout.visibility == View.GONE) {
                binding.bottomLayout.visibility = View.VISIBLE
                binding.bottomLayoutShadow.visibility = View.VISIBLE
            }
        } else {
            binding.bottomLayout.visibility = View.GONE
            binding.bottomLayoutShadow.visibility = View.GONE
        }

        // Manufacturer names are matched by lowercase substring.
        val isVivo = Build.MANUFACTURER?.lowercase(Locale.ROOT)?.contains("vivo") == true
        val isOnePlus = Build.MANUFACTURER?.lowercase(Locale.ROOT)?.contains("oneplus") == true
        val isSamsung = Build.MANUFACTURER?.lowercase(Locale.ROOT)?.contains("samsung") == true

        // The hint applies only to packages starting with the prefix tested here, on one of the
        // three matched manufacturers.
        val isExpense = packageName.startsWith("com.zoho.expense") && (isVivo || isOnePlus || isSamsung)

        // INVISIBLE keeps the hint's space in the layout, so nothing shifts when it appears.
        binding.deviceSettingsHint.visibility = if (isExpense) View.VISIBLE else View.INVISIBLE
        binding.permissionRequiredLayout.visibility = if (isPermissionEnabled) View.GONE else View.VISIBLE

        val guideline = binding.guideline
        val layoutParams = guideline.layoutParams as ConstraintLayout.LayoutParams

        // The guideline sits at 35% of the parent when permitted and at the top edge otherwise.
        layoutParams.guidePercent = if (isPermissionEnabled) 0.35f else 0.0f
        guideline.layoutParams = layoutParams
    }

    /**
     * While tracking, saves the meter total to total_distance for refreshTrackingState and sends
     * the service the "start_loaction_batching" action; super.onPause runs last.
     */
    final override fun onPause() {
        val prefs = getSharedPreferences("UserPrefs", MODE_PRIVATE)
        val defaultValue = false
        val valueType: KClass<*> = Boolean::class
        // Reads is_gps_enabled as a Boolean, false when unset.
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
        if (isEnabled) {
            getSharedPreferences("UserPrefs", MODE_PRIVATE)
                .putPreferenceValue("total_distance", totalDistance)
            val serviceIntent = Intent(this, ZFLocationForegroundService::class.java)
            serviceIntent.action = "start_loaction_batching"
            startService(serviceIntent)
        }
        super.onPause()
    }

    /**
     * Request codes: 1 reruns the export on a storage grant, 3 handles location, and 5 handles
     * activity recognition, the code showActivityRecognitionPrompt uses. Other codes go to the
     * superclass.
     */
    final override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        when (requestCode) {
            // Storage permission for exporting diagnostics
            1 -> {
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
                    // From Android S two results are expected; any other count does nothing.
                    if (grantResults.size == 2) {
                        // Both permissions granted
                        if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                            showLocationPermissionCard(false)
                            fetchCurrentLocation()
                            setTrackingState(1)
                        } // First permission not granted but second granted, handled only once
                        else if (!backgroundLocationRequested && grantResults[0] != PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                            // Example: a first reply [denied, granted] shows the card again and
                            // reports state 3; the same reply a second time skips this branch, so
                            // the denied branch stores the flag and reports 2.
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
                    // Below Android S one result decides: a grant hides the card, fetches a
                    // location and reports 1; anything else, including an empty result, stores the
                    // denial and reports 2.
                    if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        showLocationPermissionCard(false)
                        fetchCurrentLocation()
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
                // A grant only hides the prompt from Android Q; a denial only shows a toast and
                // the prompt stays.
                if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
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

    /**
     * Order: restoreState rebuilds the setup cards first, then a location fetch, then the distance
     * and button refresh.
     */
    final override fun onResume() {
        super.onResume()
        restoreState()
        fetchCurrentLocation()
        refreshTrackingState()
        when (intent.action) {
            "mileage_action_stop" -> {
                // Cleared before the dialog so a later resume does not prompt again.
                intent.action = null
                showGpsDialog()
                setTrackingState(15)
            }
        }
        val prefs = getSharedPreferences("UserPrefs", MODE_PRIVATE)
        val defaultValue = false
        val valueType: KClass<*> = Boolean::class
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
        // While tracking, the service gets the same start action and extra that startTracking
        // sends.
        if (isEnabled) {
            val serviceIntent = Intent(this, ZFLocationForegroundService::class.java)
            serviceIntent.action = "mileage_action_start"
            serviceIntent.putExtra("getLocationUpdates", true)
            startService(serviceIntent)
        }

    }

    /**
     * Registers the spoof receiver as not exported, so broadcasts from other apps do not reach it;
     * a failure is recorded only when Apptics is enabled.
     */
    final override fun onStart() {
        super.onStart()
        try {
            registerReceiver(
                spoofDetectionReceiver, IntentFilter().apply {
                    addAction("mileage_spoof_detection_receiver")
                }, Context.RECEIVER_NOT_EXPORTED
            )

        } catch (e: Exception) {
            if (BaseAppDelegate.instance?.isAppticsEnabled == true) {
                AppticsNonFatals.recordNonFatalException(e, null)
            }
        }
    }

    /**
     * Pairs with onStart; an unregister failure, such as after a failed registration, is caught
     * and recorded the same way.
     */
    final override fun onStop() {
        super.onStop()
        try {
            unregisterReceiver(spoofDetectionReceiver)
        } catch (e: Exception) {
            if (BaseAppDelegate.instance?.isAppticsEnabled == true) {
                AppticsNonFatals.recordNonFatalException(e, null)
            }
        }
    }

    /**
     * With show, the stored spoof flag picks between the spoof-detected layout and the tracking
     * layouts, and the hint is hidden; without show, all three layouts are hidden and the hint is
     * left as is.
     */
    fun updateSpoofingState(show: Boolean) {
        if (show) {
            val prefs = getSharedPreferences("UserPrefs", MODE_PRIVATE)
            val defaultValue = false
            val valueType: KClass<*> = Boolean::class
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
                binding.trackingLayout.visibility = View.GONE
                binding.spoofingDetectedLayout.visibility = View.VISIBLE
                binding.trackingActionsLayout.visibility = View.GONE
            } else {
                binding.trackingLayout.visibility = View.VISIBLE
                binding.spoofingDetectedLayout.visibility = View.GONE
                binding.trackingActionsLayout.visibility = View.VISIBLE
            }
            binding.trackingHintLayout.visibility = View.GONE
        } else {
            binding.trackingLayout.visibility = View.GONE
            binding.trackingActionsLayout.visibility = View.GONE
            binding.spoofingDetectedLayout.visibility = View.GONE
        }
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    fun showActivityRecognitionPrompt(show: Boolean) {
        activityRecognitionGranted = !show
        // Every call works on the screen's one permission card, and the visibility checks below read it.
        val view by lazy {
            viewModel
        }
        if (show) {
            view.titleView.text = this.getString(R.string.zf_physical_activity_recognition_title)
            view.actionButton.visibility = View.VISIBLE
            view.doneView.visibility = View.GONE
            view.descriptionView.text = getString(R.string.zf_physical_activity_recognition_desc, getDistanceUnit())

            view.actionButton.text = resources.getString(R.string.allow)
            // The button requests code 5, or marks the prompt done at once when the grant already
            // exists.
            view.actionButton.setOnClickListener {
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
            if (view.rootView.visibility == View.GONE) {
                binding.permissionCardContainer.visibility = View.VISIBLE
                view.rootView.visibility = View.VISIBLE
            }
        } else {
            if (view.rootView.visibility == View.VISIBLE) {
                view.actionButton.visibility = View.GONE
                view.doneView.visibility = View.VISIBLE
                updateViewVisibility(false)
            }
        }
    }

    /**
     * Runs the start checks in order and returns at the first that fails: a trip already tracking
     * opens the stop prompt, missing permissions rebuild the setup cards, and an unset isDeparted
     * reruns the settings check. Tracking starts only after an arrival with no mock location;
     * otherwise a waiting status shows.
     */
    fun startTracking() {
        val preference = getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
        val gpsEnabled = preference.getBoolean("is_gps_enabled", false)

        if (gpsEnabled) {
            showGpsDialog()
            setTrackingState(14)
            return
        }

        // Background location is a separate permission from Android Q onwards
        val hasPermission =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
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
                ContextCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            }
        if (!hasPermission) {
            restoreState()
            return
        }

        if (!isDeparted) {
            requestLocationSettings()
            return
        }

        // A mock stop location (hasLocation) blocks starting even after arrival.
        if (isArrived && !hasLocation) {
            // From here isGpsEnabled(), onPause and onResume treat the trip as tracking; the
            // callback counter restarts at 0.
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
            // Only a start with no saved start time records the time, date and zone; a trip that
            // already has one keeps it.
            if (TextUtils.isEmpty(gpsStartedDateTime)) {
                showTrackingStatus(this, 3)
                binding.startTrackingSection.visibility = View.VISIBLE
                binding.startTrackingLayout.visibility = View.VISIBLE
                binding.statusHeadingTextView.visibility = View.VISIBLE
                binding.startTimeLayout.visibility = View.VISIBLE
                binding.trackingProgressHolder.visibility = View.VISIBLE
                preference.putPreferenceValue(
                    "gps_started_date_time",
                    getFormattedDateTime()
                )

                // Calendar.MONTH is zero-based, hence the +1; parts are not zero-padded, so month
                // 3, day 5 ends in "-3-5".
                preference.putPreferenceValue(
                    "gps_started_date", with(Calendar.getInstance()) {
                        ("${get(Calendar.YEAR)}-${get(Calendar.MONTH) + 1}-${
                            get(Calendar.DAY_OF_MONTH)
                        }")
                    }
                )

                // Zone id of the device at the start of the trip.
                preference.putPreferenceValue(
                    "gps_time_zone", TimeZone.getDefault().id
                )
            }

            showProgress(this@ZFMileageGPS)
            setCardVisibility(true)
            updateStopButtonStyle()
            setTrackingState(13)
        } else {
            showTrackingStatus(this, 2)
            // The else branch is reached when no location has arrived yet or the stop location was
            // mock; the toast shows only in the first case.
            if (!hasLocation) {
                Toast.makeText(
                    this,
                    getString(R.string.mileage_tracking_waiting_location_message),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * The tracking button: starts tracking, or while tracking is on asks whether to stop it (see
     * [startTracking]).
     */
    fun handleTrackingClick() {
        startTracking()
    }

    /**
     * Puts the screen back to its first state: the trip rows hidden, then the prompts, status and
     * tracking button drawn again from the stored tracking state.
     */
    fun initViews() {
        hideViews()
        restoreState()
        refreshTrackingState()
    }

    /**
     * Ends tracking: clears is_gps_enabled, sends the service its stop action, records the stop
     * time and shows the stop rows. The stop time keeps isGpsEnabled() true, so updateGpsViews
     * keeps showing trip data; all four setup flags are set and the cards collapsed.
     */
    fun stopTracking() {
        getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
            .putPreferenceValue("is_gps_enabled", false)

        val intent = Intent(this@ZFMileageGPS, ZFLocationForegroundService::class.java)
            .apply { action = "mileage_action_stop" }
        startService(intent)

        binding.yourActivitySection.visibility = View.VISIBLE
        binding.stopTrackingLayout.visibility = View.VISIBLE
        binding.stopTimeLayout.visibility = View.VISIBLE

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

        getSharedPreferences(
            "UserPrefs",
            Context.MODE_PRIVATE
        ).edit { remove("is_location_spoofing_tracked") }
    }

    /**
     * Called with the codes 1, 2, 3, 13, 14, 15, 16, 20 and 21 in this class.
     */
    abstract fun setTrackingState(state: Int)

    /**
     * While tracking, the button gets red text on the warning fill and the stop label; otherwise
     * white text on link blue, with the label text left as it was.
     */
    fun updateStopButtonStyle() {
        val preference = getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
        val gpsEnabled = preference.getBoolean("is_gps_enabled", false)

        if (gpsEnabled) {
            binding.stopTrackingEditText?.setTextColor(
                ContextCompat.getColor(this, R.color.red_label)
            )
            (binding.stopTrackingEditText?.background as GradientDrawable).apply {
                // mutate gives this view its own drawable state, so recoloring does not change
                // other views sharing the same background.
                mutate()
                setStroke(0, ContextCompat.getColor(this@ZFMileageGPS,
                    R.color.zf_high_warning_button_background_color))
                setColor(ContextCompat.getColor(this@ZFMileageGPS,
                    R.color.zf_high_warning_button_background_color))
            }
            binding.stopTrackingEditText.setText(
                this.resources.getString(R.string.zf_stop_tracking_label))
        } else {
            binding.stopTrackingEditText.setTextColor(
                ContextCompat.getColor(this, R.color.white)
            )
            (binding.stopTrackingEditText.background as GradientDrawable).apply {
                mutate()
                setStroke(0, ContextCompat.getColor(this@ZFMileageGPS,
                    R.color.zf_link_blue))
                setColor(ContextCompat.getColor(this@ZFMileageGPS,
                    R.color.zf_link_blue))
            }
        }
    }

    /**
     * isTracking selects the start side, not tracking in progress, and shadows the class field.
     * The start side shows the text as current activity with the saved start time; the stop side
     * shows it under the stop rows with the saved stop time and hides yourActivitySection.
     */
    fun showStatus(activityStatus: String, isTracking: Boolean) {
        binding.startTrackingSection.visibility = View.VISIBLE
        binding.startTrackingLayout.visibility = View.VISIBLE

        if (isTracking) {
            binding.startTimeLayout.visibility = View.VISIBLE
            binding.trackingProgressHolder.visibility = View.GONE
            binding.statusHeadingTextView.visibility = View.VISIBLE
            binding.currentYourActivityLayout.visibility = View.VISIBLE
            binding.currentYourActivityTextView.text = activityStatus
            binding.startTimeEditTextView.setText(getSharedPreferences(
                "UserPrefs",
                Context.MODE_PRIVATE
            ).getString("gps_started_date_time", ""))
        } else {
            binding.stopTrackingLayout.visibility = View.VISIBLE
            binding.yourActivitySection.visibility = View.GONE
            binding.stopTimeLayout.visibility = View.VISIBLE
            binding.yourActivityFromLayout.visibility = View.VISIBLE
            binding.yourActivityFromTextView.text = activityStatus
            binding.stopTimeEditTextView.setText(getSharedPreferences(
                "UserPrefs",
                Context.MODE_PRIVATE
            ).getString("gps_stopped_date_time", ""))
        }
    }

    // Refreshes the screen's views from the GPS and power-save state
    fun updateGpsViews() {
        // The first matching branch wins: a trip with data, then finished setup, then setup still
        // pending.
        when {
            isGpsEnabled() -> {
                updateBottomLayout(true)
                showProgress(this)
                setCardVisibility(true)
                updateGpsStatusViews(true)
                // Redraws both the start and stop sides from preferences each time this branch
                // runs.
                restoreTrackingState(true, true)
            }

            gpsActive && enableLocationHidden && batteryOptimizationHidden && activityRecognitionGranted -> {
                updateBottomLayout(true)
                updateGpsStatusViews(true)
                setCardVisibility(false)
                val powerManager = getSystemService(POWER_SERVICE) as PowerManager
                // In power-save mode the progress view is shown; otherwise the power-save layout
                // is hidden.
                if (powerManager.isPowerSaveMode) {
                    showProgress(this)
                } else {
                    binding.powerSaveLayout.visibility = View.GONE
                }
                if (canShowOsUpdateDialog){
                    // Warn about updating the OS on Android 10 or below
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                        val sharedPreferences : SharedPreferences = getSharedPreferences(
                            "UserPrefs",
                            Context.MODE_PRIVATE
                        )
                        // Defaults to true when the flag was never stored.
                        val canShowDialog = sharedPreferences.getBoolean("can_show_update_os_dialog",true)
                        if (canShowDialog) {
                            val title = getString(R.string.zohofinance_common_warning)
                            val message = getString(R.string.zf_gps_android_os_update_warning)
                            val handler = DialogClickHandler(this, 2)
                            val dialog = AlertDialog.Builder(this).setTitle(title).setMessage(message).create()
                            dialog.setButton(
                                DialogInterface.BUTTON_POSITIVE,
                                getString(R.string.zohoinvoice_android_common_ok),
                                handler
                            )
                            dialog.show()
                        }
                    }
                    // Set even when no dialog showed, so the check happens at most once per
                    // activity instance.
                    canShowOsUpdateDialog = false
                }
            }

            else -> {
                updateBottomLayout(false)
                showProgress(this)
                setCardVisibility(false)
                updateGpsStatusViews(false)
            }
        }
        val powerManager = getSystemService(POWER_SERVICE) as PowerManager
        // The power-save warning is updated after whichever branch ran.
        binding.powerSaveWarning.visibility = if (powerManager.isPowerSaveMode) View.VISIBLE else View.GONE
    }
}
