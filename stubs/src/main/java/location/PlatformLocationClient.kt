// Stand-in for Play services' fused location provider (FusedLocationProviderClient), whose work is
// done by the Google Play services app on a device; that app can't be had here. The members the
// mileage screens call are answered from the platform's GPS provider (LocationManager): the current
// location, and location updates delivered to a LocationCallback on the given looper.
package location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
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
}
