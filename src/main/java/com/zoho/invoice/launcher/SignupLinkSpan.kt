/*
 * Opens the given URL with an ACTION_VIEW intent when the span is tapped. A tracking event is
 * logged first, and the host starts the activity.
 */
package com.zoho.invoice.launcher

import android.content.Intent
import android.net.Uri
import android.text.style.ClickableSpan
import android.view.View
import com.zoho.finance.util.TrackingUtils

internal class SignupLinkSpan(
        private val url: String,
        private val host: CustomerNameChangeHandler,
) : ClickableSpan() {

    override fun onClick(widget: View) {
        TrackingUtils.trackEvent("signup_link", "signup_bottomsheet")
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        host.startActivity(intent)
    }

}
