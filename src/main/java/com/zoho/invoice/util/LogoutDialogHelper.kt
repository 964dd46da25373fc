/*
 * Shows the logout confirmation: a three-button dialog when app lock is on, otherwise a two-button
 * alert through DialogUtils. Both paths share the same logout and cancel listeners, and the logout
 * listener is told whether app lock is enabled.
 */
package com.zoho.invoice.util

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentActivity

import app.listeners3.DismissClickListener
import app.listeners3.PasscodeClickListener
import com.zoho.erp.retail.R

@StabilityInferred(parameters = 1)
object LogoutDialogHelper {

    @JvmStatic
    fun showLogoutDialog(activity: FragmentActivity, message: String, isAppLockEnabled: Boolean) {
            // All three listeners are built before the branch, so the passcode listener exists
            // even on the path that never uses it.
            val passcodeOK = PasscodeClickListener(activity, 4)
            val logoutConfirm = LogoutConfirmListener(isAppLockEnabled, activity)
            val cancel = DismissClickListener(1)
            if (isAppLockEnabled) {
                val title = activity.getString(R.string.zohoinvoice_android_logout_title)
                val dialog = AlertDialog.Builder(activity).setTitle(title).setMessage(message).create()
                dialog.setCancelable(true)
                // With app lock on, the positive button offers PIN setup, leaving logout on the
                // negative button and cancel on the neutral one.
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.zohoinvoice_android_setup_pin), passcodeOK)
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(R.string.zohoinvoice_android_log_out), logoutConfirm)
                dialog.setButton(DialogInterface.BUTTON_NEUTRAL, activity.getString(R.string.zohoinvoice_android_common_cancel), cancel)
                // Any exception from show is swallowed, so the dialog can silently fail to appear.
                try {
                    dialog.show()
                } catch (ignored: Exception) {
                }
            } else
                DialogUtils.showAlertDialogWithResIds(activity, activity.getString(R.string.zohoinvoice_android_logout_title), message, R.string.zohoinvoice_android_log_out, R.string.zohoinvoice_android_common_cancel, logoutConfirm, cancel, true)
    }
}
