package com.zoho.finance.gps.service

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.BatteryManager
import android.os.Build
import android.os.IBinder
import android.os.Looper
import android.os.PowerManager
import androidx.core.app.NotificationCompat
import app.location.entity.LocationRecord
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.Priority
import com.zoho.erp.retail.R
import com.zoho.finance.database.ZFinanceDB
import com.zoho.finance.util.DensityUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import location.PlatformLocationClient
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Records the device's position while mileage tracking runs, as a foreground service so it goes
 * on when the tracking screen is closed. The tracking screen drives it with three actions:
 * "mileage_action_start" (live updates), "start_loaction_batching" (the screen went to the
 * background: fixes are delivered in batches) and "mileage_action_stop". Every fix is stored in
 * the location table with the device state at that moment; a mocked fix stops tracking and is
 * announced on "mileage_spoof_detection_receiver".
 */
class ZFLocationForegroundService : Service() {

    private var locationClient: FusedLocationProviderClient? = null
    private var lastLocation: Location? = null
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            for (location in result.locations) {
                onLocation(location)
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (if (intent == null) ACTION_START else intent.action) {
            ACTION_START -> {
                startInForeground()
                requestUpdates(batched = false)
            }
            ACTION_BATCHING -> {
                startInForeground()
                requestUpdates(batched = true)
            }
            ACTION_STOP -> {
                stopUpdates()
                stopForeground(STOP_FOREGROUND_REMOVE)
                stopSelf()
                return START_NOT_STICKY
            }
        }
        // Restarted by the system after it kills the process, tracking resumes.
        return START_STICKY
    }

    override fun onDestroy() {
        stopUpdates()
        scope.cancel()
        super.onDestroy()
    }

    private fun startInForeground() {
        val channel = DensityUtils.createNotificationChannel(
            this, CHANNEL_ID, R.string.notification_channel_mileage_tracking_name,
            NotificationManager.IMPORTANCE_LOW, NotificationCompat.PRIORITY_LOW, false
        )
        DensityUtils.registerNotificationChannel(this, channel)
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_launcher_notification)
            .setContentTitle(getString(R.string.notification_channel_mileage_tracking_name))
            .setContentText(getString(R.string.zf_mileage_tracking_in_progress))
            .setOngoing(true)
            .build()
        startForeground(NOTIFICATION_ID, notification)
    }

    /** Live: a fix every few seconds. Batched: the same fixes, handed over a minute at a time. */
    @SuppressLint("MissingPermission")
    private fun requestUpdates(batched: Boolean) {
        // Play services' fused provider can't be had here: its stand-in gives the platform's GPS fixes.
        val client = locationClient ?: PlatformLocationClient.create(this).also { locationClient = it }
        val request = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, UPDATE_INTERVAL_MS)
            .setMinUpdateDistanceMeters(MIN_DISTANCE_METERS)
            .setMaxUpdateDelayMillis(if (batched) BATCH_DELAY_MS else 0L)
            .build()
        // A new request replaces the running one, so switching between live and batched keeps
        // one stream of fixes.
        client.removeLocationUpdates(locationCallback)
        try {
            client.requestLocationUpdates(request, locationCallback, Looper.getMainLooper())
        } catch (e: SecurityException) {
            // The location permission was withdrawn while tracking: nothing more can be recorded.
            stopSelf()
        }
    }

    /**
     * The trip's distance in metres ("total_distance" in UserPrefs, what the tracking screen shows):
     * each fix adds its distance from the fix before it.
     */
    private fun addDistance(location: Location) {
        val prefs = getSharedPreferences("UserPrefs", MODE_PRIVATE)
        lastLocation?.let { prefs.edit().putFloat("total_distance", prefs.getFloat("total_distance", 0f) + it.distanceTo(location)).apply() }
        lastLocation = location
    }

    private fun stopUpdates() {
        locationClient?.removeLocationUpdates(locationCallback)
    }

    private fun onLocation(location: Location) {
        val isMock = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) location.isMock else @Suppress("DEPRECATION") location.isFromMockProvider
        val record = buildRecord(location, isMock)
        addDistance(location)
        scope.launch {
            ZFinanceDB.getInstance(applicationContext).locationDao().insert(record)
        }
        if (isMock) {
            sendBroadcast(Intent(SPOOF_ACTION).setPackage(packageName))
            stopUpdates()
        }
    }

    /** The fix with the state of the device when it came in (what the diagnostics export lists). */
    private fun buildRecord(location: Location, isMock: Boolean): LocationRecord = LocationRecord().apply {
        latitude = location.latitude
        longitude = location.longitude
        time = location.time
        locationReceivedTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())
        locationAccuracy = location.accuracy
        locationSpeed = location.speed
        locationMode = if ((getSystemService(Context.LOCATION_SERVICE) as LocationManager).isLocationEnabled) 1 else 0
        isSpoofedLocation = isMock
        internetAvailability = isInternetAvailable().toString()
        val power = getSystemService(Context.POWER_SERVICE) as PowerManager
        batterySaver = power.isPowerSaveMode.toString()
        batteryOptimisation = (!power.isIgnoringBatteryOptimizations(packageName)).toString()
        val battery = registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        val plugged = battery?.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) ?: 0
        batteryCharging = (plugged != 0).toString()
        batteryPercent = (getSystemService(Context.BATTERY_SERVICE) as BatteryManager).getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        val memory = ActivityManager.MemoryInfo().also { (getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(it) }
        ramUsage = "${(memory.totalMem - memory.availMem) / (1024 * 1024)}MB"
        locationProvider = location.provider.orEmpty()
    }

    private fun isInternetAvailable(): Boolean {
        val connectivity = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = connectivity.getNetworkCapabilities(connectivity.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    private companion object {
        const val ACTION_START = "mileage_action_start"
        const val ACTION_BATCHING = "start_loaction_batching"
        const val ACTION_STOP = "mileage_action_stop"
        const val SPOOF_ACTION = "mileage_spoof_detection_receiver"
        const val CHANNEL_ID = "mileage_tracking"
        const val NOTIFICATION_ID = 1101
        const val UPDATE_INTERVAL_MS = 5_000L
        const val BATCH_DELAY_MS = 60_000L
        const val MIN_DISTANCE_METERS = 10f
    }
}
