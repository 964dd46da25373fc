/*
 * Clickable span for PlanBannerFragment's info text: a tap reads the plan URL string resource and
 * opens it with ACTION_VIEW. Because super.updateDrawState is not called, neither underline nor
 * link color is drawn.
 */
package dashboard

import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.zoho.erp.retail.R

class PlanUrlLinkSpan(private val fragment: PlanBannerFragment) : ClickableSpan() {
    override fun onClick(widget: View) {
        val url = fragment.getString(R.string.zohoinvoice_android_books_plan_url)
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        fragment.startActivity(intent)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
