/*
 * Clickable span for a PlanExpiredActivity: a tap tracks "upgrade_now" under "trial_expiry_flow",
 * then opens a fixed web address with ACTION_VIEW through that activity.
 */
package dashboard

import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.zoho.books.sdk.home.PlanExpiredActivity
import com.zoho.finance.util.TrackingUtils

class PlanExpiredLinkSpan(private val activity: PlanExpiredActivity) : ClickableSpan() {
    override fun onClick(widget: View) {
        TrackingUtils.trackEvent("upgrade_now", "trial_expiry_flow")
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://plans.example"))
        activity.startActivity(intent)
    }

    override fun updateDrawState(ds: TextPaint) {
        // super is not called, so the link color is not applied either.
        ds.isUnderlineText = false
    }
}
