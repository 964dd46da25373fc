package com.zoho.finance.gps.activity

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.zoho.finance.database.ZFinanceDB
import com.zoho.finance.util.AttachmentUtils
import com.zoho.finance.util.PermissionHelper
import com.zoho.finance.util.putPreferenceValue
import databinding.MileageGpsBinding
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.net.URLEncoder
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

abstract class ZFMileageGPS : AppCompatActivity(), OnMapReadyCallback {

    lateinit var binding: MileageGpsBinding
    var googleMap: GoogleMap? = null
    var fusedLocationClient: FusedLocationProviderClient? = null
    lateinit var database: ZFinanceDB
    var isTracking: Boolean = false
    var isGpsEnabled: Boolean = false
    var isInternetAvailable: Boolean = false
    var hasActivityRecognition: Boolean = false
    var isRequestedForBackgroundLocation: Boolean = false
    var totalDistance: Float = 0f
    var hasDistance: Boolean = false
    var isDeparted: Boolean = false
    var hasLocation: Boolean = false

    val authManager: com.zoho.edittransaction.domain.repository.TransactionRepository by lazy { entryPoint.getTransactionRepository() }

    var canShowOsUpdateDialog = true

    // Shows the spoof detection layout and stops tracking when a mock location is reported.
    val spoofDetectionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            binding.layoutSpoofDetection.visibility = View.VISIBLE
            stopTracking()
        }
    }

    val callback = MileageGpsCallback(this, 0)

    /**
     * The address is stored under a separate key for start and for stop, and is then shown in the
     * status.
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
        setTrackingState(21)
        if (PermissionHelper.hasStoragePermission(context = this)) {
            val time = AttachmentUtils.formatFileName("Stack_trace_gps")  + ".txt"
            val filePathPair = AttachmentUtils.createFileUriAndPath("Temporary Data", time, this, null)
            val fileUri: Uri? = filePathPair.first
            val filepath = filePathPair.second
            val fos = FileOutputStream(filepath)
            val outWriter = OutputStreamWriter(fos)
            val builder = StringBuilder()
            val all = database.locationDao().getAll()
            // A null or empty list writes no point lines, but the status and device lines below
            // are still written.
            if ((all?.size ?: 0) > 0 && all != null) {
                var position = 0
                var prevCord: Location? = null
                // This local running total, in metres, hides the activity's totalDistance field
                // and never changes it.
                var totalDistance = 0.0
                // Error rows are skipped for distance, so the next valid fix measures from the
                // last valid fix before the error.
                for (item in all) {
                    position++
                    if (!TextUtils.isEmpty(item.errorMsg)) {
                        val errorMessage = item.errorMsg
                        val locationPoint = "{$errorMessage} [-, -, -, " +
                                "LMode: " + item.locationMode +
                                ", Internet: " + item.internetAvailability +
                                ", BSaver: " + item.powerSaverStatus +
                                ", BOptimization: " + item.powerOptimizationStatus +
                                ", BCharging: " + item.chargingStatus +
                                ", BPercent: " + item.batteryPercent +
                                ", Ram: " + item.availableRam +
                                "]"
                        builder.append(locationPoint)
                        builder.append("\n")
                    } else {
                        val dateTime = item.dateTime
                        // "hh" is the 12-hour clock, so the "aa" AM/PM marker is needed to tell
                        // morning from evening. The default locale is used.
                        val sdf = SimpleDateFormat("yyyy-MM-dd hh:mm:ss:aa")
                        val dateTimeString = sdf.format(Date(dateTime))
                        val date = item.dateOnly
                        // The first valid fix has no predecessor, so its line shows a total of
                        // 0.0.
                        if (prevCord != null) {
                            val locationStart = Location("")
                            locationStart.latitude = item.latitude
                            locationStart.longitude = item.longitude
                            val locationEnd = Location("")
                            locationEnd.latitude = prevCord.latitude
                            locationEnd.longitude = prevCord.longitude
                            // distanceTo returns metres. Each line shows the total distance up to
                            // and including that fix.
                            val findDistance = locationStart.distanceTo(locationEnd).toDouble()
                            totalDistance += findDistance
                        }
                        prevCord = Location("").apply {
                            latitude = item.latitude
                            longitude = item.longitude
                        }

                        val locationPoint = "{$date = $totalDistance} [Ltime: $dateTimeString" +
                                ", LAccuracy: " + item.accuracy +
                                ", LSpeed: " + item.speed +
                                ", LMode: " + item.locationMode +
                                ", Spoof: " + item.isMockLocation +
                                ", LProvider: " + item.provider +
                                ", Internet: " + item.internetAvailability +
                                ", BSaver: " + item.powerSaverStatus +
                                ", BOptimization: " + item.powerOptimizationStatus +
                                ", BCharging: " + item.chargingStatus +
                                ", BPercent: " + item.batteryPercent +
                                ", Ram: " + item.availableRam +
                                "]"
                        builder.append(locationPoint)
                        builder.append("\n")
                    }
                }
            }

            // This is true when any required permission is not granted, which writes "NO" below.
            // From Android 10 (API 29), background location is checked as well.
            val hasPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
            } else {
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
            }

            val permission = if (hasPermissions) "NO" else "YES"
            val locationManager = getSystemService(LOCATION_SERVICE)
            val locationProvider = (locationManager as LocationManager).isProviderEnabled(LocationManager.GPS_PROVIDER)
            val on = if (locationProvider) "ON" else "OFF"
            val data = "Status: $permission, $on"
            // The whole point log is URL-encoded as one string, so its line breaks become "%0A".
            // Only the raw "\n" appends below give real line breaks in the file.
            outWriter.append(URLEncoder.encode(builder.append(data).append("\n").toString(), "UTF-8"))
            // The default of "" is returned when the key is missing, so an unset value prints as
            // an empty field.
            val publicDateTime = getSharedPreferences("UserPrefs", MODE_PRIVATE).getString("gps_started_date_time", "")!!
            outWriter.append(URLEncoder.encode("Started date & time: $publicDateTime", "UTF-8"))
            outWriter.append("\n")
            val endDateTime = getSharedPreferences("UserPrefs", MODE_PRIVATE).getString("gps_stopped_date_time", "")!!
            outWriter.append(URLEncoder.encode("Stopped date & time: $endDateTime", "UTF-8"))
            outWriter.append("\n")
            val sp = getSharedPreferences("ServicePrefs", MODE_PRIVATE).getString("zuid", "")!!
            outWriter.append(URLEncoder.encode("ZUID: $sp", "UTF-8"))
            outWriter.append("\n")
            val device = getString(com.zoho.erp.retail.R.string.zohofinance_device)
            val model = Build.MANUFACTURER + "/" + Build.MODEL + "/" + Build.VERSION.SDK_INT
            outWriter.append(URLEncoder.encode("$device: $model", "UTF-8"))
            outWriter.append("\n")
            outWriter.flush()
            outWriter.close()
            fos.close()
            filePathPair.second?.let {
                // The spoof-detection text is chosen when hasLocation is set or a spoofing flag
                // was saved. Otherwise the plain tracking text is used.
                val message = if (hasLocation || getSharedPreferences("UserPrefs", MODE_PRIVATE).getBoolean("location_spoofing_detected", false)) com.zoho.erp.retail.R.string.zf_src_spoof_detection else com.zoho.erp.retail.R.string.zf_src_gps_tracking
                showMessage(it, getString(message))
            }
        } else {
            // Without storage permission nothing is written. The export has to be run again after
            // the permission is granted.
            PermissionHelper.requestPermissions(0, context = this)
        }
    }

    fun getFormattedDistance(): String {
        val sharedPref = getSharedPreferences("ServicePrefs", MODE_PRIVATE).getString("mileage_unit", "km")!!
        // This is the number of metres in one unit. Any unit setting other than "km" is treated as
        // miles.
        val metric = if (sharedPref == "km") 1000.0.toFloat() else 1609.34.toFloat()
        // The field is divided as metres. For example, 2500 becomes 2.5 in km, or about 1.5534 in
        // miles.
        val resultDistance = totalDistance / metric
        // Locale.US keeps the decimal separator a dot whatever the device locale is.
        val formatter = NumberFormat.getNumberInstance(Locale.US) as DecimalFormat
        // "#.##" keeps at most two decimals and drops trailing zeros, so 2.5 shows as "2.5" and
        // 1.5534 as "1.55".
        formatter.applyPattern("#.##")
        return formatter.format(resultDistance)
    }
}
