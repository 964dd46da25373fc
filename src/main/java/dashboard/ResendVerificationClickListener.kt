package dashboard

import android.content.Intent
import android.view.View

import com.zoho.books.sdk.home.ZohoBooksBannerActivity
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.ui.VerifyEmailAddressStepsActivity
import com.zoho.invoice.util.InvoiceUtil

/**
 * The underlined link of the unverified-user dialog. When the dialog shows the verify steps the
 * link reads "steps to verify" and opens them; otherwise it reads "resend verification email" and
 * opens the accounts page, where the verification mail is sent again.
 */
class ResendVerificationClickListener(
    private val showVerifySteps: Boolean,
    private val activity: ZohoBooksBannerActivity,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (showVerifySteps) {
            activity.startActivity(Intent(activity, VerifyEmailAddressStepsActivity::class.java))
        } else {
            TrackingUtils.trackEvent("resend_verification_email", "unverified_user")
            InvoiceUtil.openUrlInBrowser(activity, "https://accounts.vendor.example")
        }
    }
}
