/*
 * One tracked location sample with the device's state at that moment (battery, memory, network,
 * provider), mapped by Gson to snake_case keys; every value but the spoof flag is kept as text.
 */
package model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class LocationRecord : Serializable {
    @SerializedName("time")
    var time: String? = null

    @SerializedName("ram_usage")
    var ramUsage: String? = null

    /**
     * Coordinates stay strings, so any numeric use has to parse them first.
     */
    @SerializedName("longitude")
    var longitude: String? = null

    @SerializedName("location_speed")
    var locationSpeed: String? = null

    @SerializedName("location_received_time")
    var locationReceivedTime: String? = null

    @SerializedName("location_provider")
    var locationProvider: String? = null

    @SerializedName("location_mode")
    var locationMode: String? = null

    /**
     * Accuracy and speed are likewise raw text, with no unit or range check here.
     */
    @SerializedName("location_accuracy")
    var locationAccuracy: String? = null

    @SerializedName("latitude")
    var latitude: String? = null

    /**
     * Holds false unless the JSON sets the key, because the class builds with this initializer
     * first.
     */
    @SerializedName("is_spoofed_location")
    var isSpoofedLocation: Boolean = false

    @SerializedName("internet_availability")
    var internetAvailability: String? = null

    @SerializedName("id")
    var id: String? = null

    @SerializedName("event")
    var event: String? = null

    @SerializedName("battery_saver")
    var batterySaver: String? = null

    @SerializedName("battery_percent")
    var batteryPercent: String? = null

    @SerializedName("battery_optimisation")
    var batteryOptimisation: String? = null

    @SerializedName("battery_charging")
    var batteryCharging: String? = null
}
