package model

/**
 * A printer found over Bluetooth or USB: its name, address (the Bluetooth MAC), whether it is
 * paired or connected, and the model reported by the device.
 */
data class DeviceEntity(
    val name: String? = null,
    val address: String? = null,
    val isPaired: Boolean = false,
    val model: String? = null,
    val isConnected: Boolean = false
)
