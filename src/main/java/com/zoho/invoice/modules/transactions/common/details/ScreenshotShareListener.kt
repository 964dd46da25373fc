/*
 * Handles a share picker tied to screenshot detection on the details screen. Dismissing it clears
 * the fragment's loading flag. Choosing WhatsApp, share link or email runs the matching
 * transaction action and logs a tracking event that names the channel.
 */
package com.zoho.invoice.modules.transactions.common.details

import app.details.DetailsListener
import com.zoho.erp.retail.R
import com.zoho.finance.util.TrackingUtils
import java.util.HashMap

class ScreenshotShareListener(val fragment: DetailsFragment) : DetailsListener {
    override fun onDismiss() {
        fragment.isLoading = false
    }

    override fun onSelect(icon: Int) {
        // An icon outside the three cases runs no action but still logs the event with an empty
        // share_through value.
        var viaClause = ""
        when (icon) {
            R.drawable.ic_whatsapp_logo -> {
                viaClause = "whatsapp"
                fragment.handleTransactionAction(R.id.share_link_via_whatsapp)
            }
            R.drawable.ic_zb_share -> {
                viaClause = "share_link"
                fragment.handleTransactionAction(R.id.share_link)
            }
            R.drawable.ic_zf_mail_icon -> {
                viaClause = "email"
                fragment.handleTransactionAction(R.id.email)
            }
        }
        val metaInfo = HashMap<String, String>()
        metaInfo["share_through"] = viaClause
        TrackingUtils.trackEventWithProperties("screenshot_detected", "details", metaInfo)
    }
}
