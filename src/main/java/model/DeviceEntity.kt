package model

/**
 * A printer the app can print to, as the printer lists show it: its name, its address (Bluetooth
 * MAC, USB device id or network address), whether it is paired (or, for USB, permitted), and for
 * network printers the model they report.
 */
data class DeviceEntity @JvmOverloads constructor(
    val name: String?,
    val address: String? = null,
    val isPaired: Boolean = false,
    val model: String? = null,
)
