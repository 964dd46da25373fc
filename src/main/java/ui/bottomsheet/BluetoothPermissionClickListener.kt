package ui.bottomsheet

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import app.bluetooth.BluetoothPermissionRequest
import kotlinx.coroutines.launch
import permission.BluetoothPermissionHandler

/**
 * Listener class responsible for handling user interactions with the 'Nearby Devices' permission button.
 * * Logic Branches within onClick:
 * 1. Permission Denied + No Rationale once it was asked for ([ActivityCompat.shouldShowRequestPermissionRationale] returns false,
 * denied for good), or no Activity is available: redirects the user to the app's [Settings.ACTION_APPLICATION_DETAILS_SETTINGS]
 * screen so they can manually enable the required runtime permissions.
 * 2. Permission Denied + Rationale, or not asked for yet: marks Bluetooth as the required permission type and
 * launches the Bluetooth permission request.
 * * @property fragment The [BluetoothPermissionFragment] reference used to access the lifecycle and permission handler.
 */
class BluetoothPermissionClickListener(val fragment: BluetoothPermissionFragment) :
    View.OnClickListener {

    /** Set once the request has been launched; no rationale before that is a first request, not a refusal. */
    private var asked = false

    /**
     * Runs in the fragment's lifecycleScope, so the work is cancelled when that lifecycle is
     * destroyed.
     */
    override fun onClick(view: View) {
        fragment.lifecycleScope.launch {
            val isGranted = BluetoothPermissionRequest.hasBluetoothPermission(fragment.context)

            // A null or non-Activity context, or no rationale after a request was made, sends the
            // user to the settings screen.
            val canRequestOrShowRationale = fragment.context?.let {
                if (it is Activity) {
                    // BLUETOOTH_CONNECT is the runtime permission from Android 12 (S) onward;
                    // older versions check BLUETOOTH.
                    val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        android.Manifest.permission.BLUETOOTH_CONNECT
                    } else {
                        android.Manifest.permission.BLUETOOTH
                    }
                    asked && !ActivityCompat.shouldShowRequestPermissionRationale(it, permission)
                } else {
                    true
                }
            } ?: true

            // When the permission is already granted, neither branch runs and the click does
            // nothing.
            if (!isGranted && canRequestOrShowRationale) {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", fragment.mActivity.packageName, null)
                intent.data = uri
                fragment.startActivity(intent)
            } else if (!isGranted && !canRequestOrShowRationale) {
                val permissionHandler = fragment.permissionHandler
                // requiredPermissions is set before the launch so the handler holds only the
                // Bluetooth type when the result comes back.
                permissionHandler.requiredPermissions =
                    setOf(BluetoothPermissionHandler.PermissionType.BLUETOOTH)
                asked = true
                permissionHandler.bluetoothPermissionLauncher.launch(
                    BluetoothPermissionRequest.getBluetoothPermissions()
                )
            }
        }
    }
}
