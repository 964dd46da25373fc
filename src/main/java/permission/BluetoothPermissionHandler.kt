package permission

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import app.bluetooth.BluetoothPermissionRequest
import com.zoho.erp.retail.R

/**
 * Asks for what a Bluetooth printer needs (the Bluetooth permissions, location permission, the
 * adapter switched on) through launchers registered on the fragment, and reports the answer to the
 * callback given. The caller sets [requiredPermissions] to what it is asking for before launching,
 * so the answer is reported against that.
 */
class BluetoothPermissionHandler private constructor(
    context: Context,
    fragment: Fragment,
    private val stateCallback: Callback?,
    private val permissionCallback: PermissionCallback?,
) {
    constructor(context: Context, fragment: Fragment, callback: Callback) : this(context, fragment, callback, null)

    constructor(context: Context, fragment: Fragment, callback: PermissionCallback) : this(context, fragment, null, callback)

    /** What the screen shows after a request: the state changed, or a request was refused. */
    interface Callback {
        fun onPermissionStateChanged()

        fun onPermissionRequestDenied(permissionType: PermissionType)
    }

    /** Whether everything asked for was granted. */
    interface PermissionCallback {
        fun onAllPermissionsGranted()

        fun onPermissionDenied(type: PermissionType)
    }

    enum class PermissionType(@StringRes val deniedMessageResId: Int) {
        BLUETOOTH(R.string.bluetooth_permission_not_granted_message),
        LOCATION(R.string.location_permission_not_granted_message),
        BLUETOOTH_ON(R.string.bluetooth_is_turned_off_message),
    }

    /** The activity the fragment was attached to when the handler was built. */
    val activity: Activity = fragment.requireActivity()

    /** What the request being made asks for; a refusal is reported as its first entry. */
    var requiredPermissions: Set<PermissionType> = emptySet()

    val bluetoothPermissionLauncher: ActivityResultLauncher<Array<String>> =
        fragment.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
            onAnswer(results.isNotEmpty() && results.values.all { it })
        }

    /** The same request as [bluetoothPermissionLauncher], for callers asking by failure. */
    val permissionLauncher: ActivityResultLauncher<Array<String>> = bluetoothPermissionLauncher

    val locationPermissionLauncher: ActivityResultLauncher<String> =
        fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            onAnswer(granted)
        }

    val bluetoothEnableLauncher: ActivityResultLauncher<Intent> =
        fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onAnswer(result.resultCode == Activity.RESULT_OK)
        }

    /** What the request being made asks for first: the kind a refusal is reported as. */
    val requestedPermission: PermissionType
        get() = requiredPermissions.firstOrNull() ?: PermissionType.BLUETOOTH

    /** Where the answer goes, whichever callback the handler was built with. */
    val listener: PermissionCallback = permissionCallback ?: object : PermissionCallback {
        override fun onAllPermissionsGranted() {
            stateCallback?.onPermissionStateChanged()
        }

        override fun onPermissionDenied(type: PermissionType) {
            stateCallback?.onPermissionStateChanged()
            stateCallback?.onPermissionRequestDenied(type)
        }
    }

    /** What is still to be asked after the request being answered: the rest of [requiredPermissions]. */
    val pendingRequest: Set<PermissionType>
        get() = requiredPermissions.drop(1).toSet()

    /**
     * The permissions just asked for were granted: the first of [remaining] is asked for next, with
     * the others kept as what follows it; with nothing left, all are reported granted.
     */
    fun onPermissionsGranted(remaining: Set<PermissionType>) {
        val next = remaining.firstOrNull() ?: return listener.onAllPermissionsGranted()
        requestPermission(next)
        requiredPermissions = remaining
    }

    /** Asks for [type] through its launcher, marking it as what is being asked for. */
    fun requestPermission(type: PermissionType) {
        requiredPermissions = setOf(type)
        when (type) {
            PermissionType.BLUETOOTH -> bluetoothPermissionLauncher.launch(BluetoothPermissionRequest.getBluetoothPermissions())
            PermissionType.LOCATION -> locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            PermissionType.BLUETOOTH_ON -> bluetoothEnableLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
        }
    }

    private fun onAnswer(granted: Boolean) {
        val asked = requiredPermissions.firstOrNull() ?: PermissionType.BLUETOOTH
        stateCallback?.onPermissionStateChanged()
        if (granted) {
            permissionCallback?.onAllPermissionsGranted()
        } else {
            stateCallback?.onPermissionRequestDenied(asked)
            permissionCallback?.onPermissionDenied(asked)
        }
    }
}
