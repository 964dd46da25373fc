/*
 * Outcome of a device check: a transfer flag and message.
 */
package repo.bluetooth

data class DeviceCheckResult(private val canStartTransfer:Boolean = true, val message:String )
