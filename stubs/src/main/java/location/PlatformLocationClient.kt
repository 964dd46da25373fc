// Stand-in for Play services' fused location provider (FusedLocationProviderClient), whose work is
// done by the Google Play services app on a device; that app can't be had here. The members the
// mileage screens call are answered from the platform's GPS provider (LocationManager): the current
// location, and location updates delivered to a LocationCallback on the given looper. Its settings
// client (SettingsClient) answers the location-settings check from the platform's location settings.
package location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.LocationSettingsStates
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import java.lang.reflect.Proxy

object PlatformLocationClient {

    /** A FusedLocationProviderClient whose fixes come from the platform's GPS provider. */
    @SuppressLint("MissingPermission")
    @JvmStatic
    fun create(context: Context): FusedLocationProviderClient {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val listeners = HashMap<LocationCallback, LocationListener>()
        return Proxy.newProxyInstance(FusedLocationProviderClient::class.java.classLoader,
            arrayOf(FusedLocationProviderClient::class.java)) { proxy, method, args ->
            when {
                method.name == "getCurrentLocation" -> {
                    val result = TaskCompletionSource<Location?>()
                    manager.getCurrentLocation(LocationManager.GPS_PROVIDER, null, context.mainExecutor) { result.trySetResult(it) }
                    result.task
                }
                method.name == "requestLocationUpdates" && args[1] is LocationCallback -> {
                    val request = args[0] as LocationRequest
                    val callback = args[1] as LocationCallback
                    listeners.remove(callback)?.let { manager.removeUpdates(it) }
                    val listener = LocationListener { callback.onLocationResult(LocationResult.create(listOf(it))) }
                    listeners[callback] = listener
                    manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.intervalMillis,
                        request.minUpdateDistanceMeters, listener, args[2] as Looper)
                    Tasks.forResult<Void>(null)
                }
                method.name == "removeLocationUpdates" && args[0] is LocationCallback -> {
                    listeners.remove(args[0])?.let { manager.removeUpdates(it) }
                    Tasks.forResult<Void>(null)
                }
                method.name == "equals" -> proxy === args[0]
                method.name == "hashCode" -> System.identityHashCode(listeners)
                method.name == "toString" -> "PlatformLocationClient"
                else -> throw UnsupportedOperationException(method.name)
            }
        } as FusedLocationProviderClient
    }

    /**
     * A SettingsClient whose location-settings check is met while location is on with the GPS provider
     * enabled (the mileage screen asks for high accuracy), the response's states read from the platform's
     * providers; otherwise it fails with RESOLUTION_REQUIRED, as Play services fails a check it can resolve.
     */
    @JvmStatic
    fun settings(context: Context): SettingsClient {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return Proxy.newProxyInstance(SettingsClient::class.java.classLoader,
            arrayOf(SettingsClient::class.java)) { proxy, method, args ->
            when (method.name) {
                "checkLocationSettings" -> {
                    val gps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    val network = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                    if (manager.isLocationEnabled && gps) {
                        val providers = manager.allProviders
                        val states = LocationSettingsStates(gps, network, false,
                            LocationManager.GPS_PROVIDER in providers, LocationManager.NETWORK_PROVIDER in providers, false)
                        Tasks.forResult(LocationSettingsResponse(LocationSettingsResult(Status.RESULT_SUCCESS, states)))
                    } else {
                        Tasks.forException<LocationSettingsResponse>(ApiException(Status(LocationSettingsStatusCodes.RESOLUTION_REQUIRED)))
                    }
                }
                "equals" -> proxy === args[0]
                "hashCode" -> System.identityHashCode(proxy)
                "toString" -> "PlatformLocationClient.settings"
                else -> throw UnsupportedOperationException(method.name)
            }
        } as SettingsClient
    }
}
