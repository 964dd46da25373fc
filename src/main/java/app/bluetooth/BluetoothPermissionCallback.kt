package app.bluetooth

import androidx.activity.result.ActivityResultCallback
import permission.BluetoothPermissionHandler

/**
 * Callback class for handling Bluetooth permission results.
 */
class BluetoothPermissionCallback(private val handler: BluetoothPermissionHandler) : ActivityResultCallback<Map<String, Boolean>> {
    
    /**
     * Called when the permission request result is available.
     * 
     * @param isGranted Map of permission names to their granted status
     */
    override fun onActivityResult(isGranted: Map<String, Boolean>) {
        // all is true on an empty map, so an empty result counts as granted and resumes the
        // pending request.
        val allPermissionsGranted = isGranted.all { it.value }
        
        if (allPermissionsGranted) {
            handler.onPermissionsGranted(handler.pendingRequest)
        } else {
            // Any single refusal denies the whole group as one Bluetooth denial.
            handler.listener.onPermissionDenied(BluetoothPermissionHandler.PermissionType.BLUETOOTH)
        }
    }
}
