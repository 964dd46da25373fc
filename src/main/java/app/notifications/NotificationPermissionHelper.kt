/*
 * Persists whether the user dismissed the notification-permission bottom sheet and relays the
 * permission result to a host activity. The launcher is registered in the constructor, so the
 * helper must be built before the activity is started. Results go to host rather than activity, so
 * host must be set to receive them.
 */
package app.notifications

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.finance.util.putPreferenceValue
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity

class NotificationPermissionHelper(val activity: MainNavigationActivity) {

    var bottomSheet: BottomSheetDialog? = null
    var host: MainNavigationActivity? = null

    val permissionLauncher: ActivityResultLauncher<String> =
        activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            // If host is still null the result is dropped.
            isGranted -> this.host?.onNotificationPermissionResult(isGranted)
        }

    fun dismissBottomSheet() {
        val prefs = activity.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
        // isBottomSheetDismissed reads this flag back and returns false until it has been written
        // here.
        prefs.putPreferenceValue("is_notification_bottom_sheet_dismissed", true)
        bottomSheet?.dismiss()
        host?.updateNotificationPermissionState()
    }

    fun isBottomSheetDismissed(): Boolean {
        val prefs = activity.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
        return prefs.getBoolean("is_notification_bottom_sheet_dismissed", false)
    }

}
