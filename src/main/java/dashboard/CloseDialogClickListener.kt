package dashboard

import android.view.View
import androidx.appcompat.app.AlertDialog

import com.zoho.books.sdk.home.ZohoBooksBannerActivity

/**
 * The close button of the unverified-user dialog. The dialog goes away; a user who was only asked
 * to verify goes on to the dashboard, while one held at the verify steps leaves the screen.
 */
class CloseDialogClickListener(
    private val showVerifySteps: Boolean,
    private val activity: ZohoBooksBannerActivity,
    private val dialog: AlertDialog,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
        if (showVerifySteps) {
            activity.finish()
        } else {
            activity.openDashboard()
        }
    }
}
