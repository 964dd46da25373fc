package com.zoho.invoice.util

import android.content.Context
import android.text.style.ClickableSpan
import android.view.View
import com.zoho.finance.util.TrackingUtils

/**
 * A [ClickableSpan] that tracks an event
 * before opening a URL via [InvoiceUtil.openUrlInBrowser].
 */
class TrackedLinkSpan(
    private val context: Context,
    private val eventName: String,
    private val screenName: String,
    private val url: String
) : ClickableSpan() {

    override fun onClick(widget: View) {
        // Tracking runs first, so the event is recorded even if opening the URL throws.
        TrackingUtils.trackEvent(eventName, screenName)
        InvoiceUtil.openUrlInBrowser(context, url)
    }
}
