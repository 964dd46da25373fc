/*
 * Copies the text between startIndex and endIndex to the clipboard when the span is tapped, logs a
 * tracking event first and confirms with a short toast, using the host's context.
 */
package com.zoho.invoice.launcher

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Toast
import com.zoho.erp.retail.R
import com.zoho.finance.util.TrackingUtils

internal class CopyableSpan(
        private val host: CustomerNameChangeHandler,
        private val text: String,
        private val startIndex: Int,
        private val endIndex: Int,
) : ClickableSpan() {
    override fun onClick(widget: View) {
        TrackingUtils.trackEvent("signup_link_copy", "signup_bottomsheet")
        val context = host.mContext
        // Requires 0 ≤ startIndex ≤ endIndex ≤ text.length, otherwise substring throws and nothing
        // is copied.
        val cleanText = text.substring(startIndex, endIndex)
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // No label is given for the clip, only the plain text.
        val clip = ClipData.newPlainText(null, cleanText)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(context, R.string.text_copied_to_clipboard, Toast.LENGTH_SHORT).show()
    }
}
