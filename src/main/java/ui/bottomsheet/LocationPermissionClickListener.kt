package ui.bottomsheet

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import app.bluetooth.BluetoothPermissionRequest
import kotlinx.coroutines.launch
import permission.BluetoothPermissionHandler

/**
 * Listener class responsible for handling user interactions with the 'Location' permission button.
 * * Logic Branches within onClick:
 * 1. Permission Denied + Rationale, or not asked for yet: marks location as the required permission type and
 * launches the fine location permission request.
 * 2. Permission Denied + No Rationale once it was asked for ([ActivityCompat.shouldShowRequestPermissionRationale]
 * returns false, denied for good), or no Activity available: redirects the user to the app's
 * detailed settings screen so they can manually enable the required runtime permissions.
 * * @property fragment The [BluetoothPermissionFragment] reference used to access the lifecycle and permission handler.
 */
class LocationPermissionClickListener(val fragment: BluetoothPermissionFragment) :
    View.OnClickListener {

    /** Set once the request has been launched; no rationale before that is a first request, not a refusal. */
    private var asked = false

    override fun onClick(view: View) {
        fragment.lifecycleScope.launch {
            // Reads the grant state through mActivity, not through the fragment's context as the
            // Bluetooth listener does.
            val isGranted = BluetoothPermissionRequest.hasLocationPermission(fragment.mActivity)

            // A null activity, or no rationale after a request was made, leads to the settings screen.
            val canRequestOrShowRationale = fragment.mActivity?.let {
                asked && !ActivityCompat.shouldShowRequestPermissionRationale(
                    it,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            } ?: true

            // The branches are in the opposite order to the Bluetooth listener, but the mapping is
            // the same: a refusal for good opens settings, anything else requests.
            if (!isGranted && !canRequestOrShowRationale) {
                val permissionHandler = fragment.permissionHandler
                // Only the location type is marked as required before the fine location request is
                // launched.
                permissionHandler.requiredPermissions =
                    setOf(BluetoothPermissionHandler.PermissionType.LOCATION)
                asked = true
                permissionHandler.locationPermissionLauncher.launch(
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            } else if (!isGranted && canRequestOrShowRationale) {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", fragment.mActivity.packageName, null)
                intent.data = uri
                fragment.startActivity(intent)
            }
        }
    }
}
