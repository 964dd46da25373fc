package app.bluetooth

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat

/**
 * What a Bluetooth printer needs before it can be searched and connected: the runtime permissions
 * of the running Android version, location permission and service, and the adapter switched on.
 */
object BluetoothPermissionRequest {

    /** The permissions asked for together; Android 12 split them into scan and connect. */
    @JvmStatic
    fun getBluetoothPermissions(): Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        } else {
            arrayOf(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN)
        }

    /** True when every permission of [getBluetoothPermissions] is granted; a null context gives false. */
    @JvmStatic
    fun hasBluetoothPermission(context: Context?): Boolean =
        context != null && getBluetoothPermissions().all { isGranted(context, it) }

    /** Before Android 12 connecting needs no runtime permission. */
    @JvmStatic
    fun hasBluetoothConnectPermission(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.S || isGranted(context, Manifest.permission.BLUETOOTH_CONNECT)

    /** Before Android 12 scanning needs no runtime permission (location covers it). */
    @JvmStatic
    fun hasBluetoothScanPermission(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.S || isGranted(context, Manifest.permission.BLUETOOTH_SCAN)

    @JvmStatic
    fun hasLocationPermission(context: Context): Boolean =
        isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)

    @JvmStatic
    fun isLocationServiceEnabled(context: Context): Boolean {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
        return LocationManagerCompat.isLocationEnabled(manager)
    }

    @JvmStatic
    fun isBluetoothEnabled(context: Context): Boolean {
        val manager = context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager ?: return false
        return try {
            manager.adapter?.isEnabled == true
        } catch (e: SecurityException) {
            false
        }
    }

    private fun isGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
