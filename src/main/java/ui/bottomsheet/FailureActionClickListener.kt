/*
 * Turns a tap on the failure sheet's action button into the recovery step for the failure that
 * sheet holds. Permission and Bluetooth-enable failures go through launchers on the sheet's
 * permission handler. Location-off opens the system settings screen. Connection failures show
 * loading and then run a connect task. All other failures run a dismiss task.
 */
package ui.bottomsheet

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import permission.BluetoothPermissionHandler
import repo.bluetooth.failures.BluetoothFailure
import repo.bluetooth.failures.PermissionFailure
import app.bluetooth.BluetoothPermissionRequest

/**
 * Click listener for failure actions
 * Handles different types of printer-related failures and their corresponding actions
 */
class FailureActionClickListener(@JvmField val fragment: PrinterFailureBottomSheetFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        // The failure is read from the fragment on every click, so each tap acts on whatever
        // failure the sheet holds at that moment.
        when (val failure = fragment.failure) {
            is BluetoothFailure.BluetoothIsTurnedOffFailure -> {
                val handler = fragment.permissionHandler
                handler.requiredPermissions = setOf(BluetoothPermissionHandler.PermissionType.BLUETOOTH_ON)
                // The standard Bluetooth enable-request action makes the system show its turn-on
                // prompt. requiredPermissions is assigned before the launch, so it is already in
                // place when the launcher reports a result.
                handler.bluetoothEnableLauncher.launch(Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"))
            }
            is BluetoothFailure.LocationIsTurnedOffFailure -> {
                val handler = fragment.permissionHandler
                // The user changes this setting outside the app, and no launcher result comes
                // back. requiredPermissions is left untouched here.
                handler.activity.startActivity(Intent("android.settings.LOCATION_SOURCE_SETTINGS"))
            }
            is BluetoothFailure.BluetoothDeviceNotFoundFailure -> {
                // The task runs in the fragment's lifecycleScope, so it is cancelled if the
                // fragment's lifecycle ends first.
                fragment.lifecycleScope.launch { DismissWithCallbackTaskOne(fragment).run() }
            }
            is PermissionFailure.BluetoothPermissionFailure -> {
                val handler = fragment.permissionHandler
                handler.requiredPermissions = setOf(BluetoothPermissionHandler.PermissionType.BLUETOOTH)
                handler.permissionLauncher.launch(BluetoothPermissionRequest.getBluetoothPermissions())
            }
            is PermissionFailure.LocationPermissionFailure -> {
                val handler = fragment.permissionHandler
                handler.requiredPermissions = setOf(BluetoothPermissionHandler.PermissionType.LOCATION)
                // Only the fine-location permission is requested, through a launcher that takes a
                // single permission string.
                handler.locationPermissionLauncher.launch("android.permission.ACCESS_FINE_LOCATION")
            }
            is PermissionFailure.USBPermissionFailure -> {
                // Loading is turned on before the coroutine starts, so the sheet shows the attempt
                // at once.
                fragment.setLoading(true)
                fragment.lifecycleScope.launch { ConnectUsbDeviceTask(fragment).run() }
            }
            is BluetoothFailure.BluetoothDeviceNotConnectedFailure -> {
                fragment.setLoading(true)
                fragment.lifecycleScope.launch { ConnectBluetoothDeviceTask(fragment).run() }
            }
            else -> {
                // Every failure type not matched above ends up here, including Bluetooth and
                // permission failures of other kinds.
                fragment.lifecycleScope.launch {
                    DismissWithCallbackTaskTwo(fragment).run()
                }
            }
        }
    }

}
