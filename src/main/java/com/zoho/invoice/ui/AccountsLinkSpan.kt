/*
 * Opens a fixed accounts web page through DensityUtils.openUrl when the span is tapped, and draws
 * the link text without an underline.
 */
package com.zoho.invoice.ui

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.zoho.finance.util.DensityUtils

class AccountsLinkSpan(val activity: VerifyEmailAddressStepsActivity) : ClickableSpan() {
    override fun onClick(widget: View) {
        DensityUtils.openUrl(activity, "https://accounts.vendor.example")
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
