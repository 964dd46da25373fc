/*
 * Makes a span of text act as a copy button. A tap records a copy_link event for the given screen,
 * puts the stored text on the system clipboard as unlabelled plain text, and confirms with a short
 * toast.
 */
package com.zoho.invoice.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Toast
import com.zoho.erp.retail.R
import com.zoho.finance.util.TrackingUtils

/**
 * ClickableSpan that tracks an event and copies [textToCopy] to the clipboard
 * when clicked.
 */
class CopyLinkSpan(
    private val context: Context,
    private val screenName: String,
    private val textToCopy: String
) : ClickableSpan() {

    override fun onClick(widget: View) {
        TrackingUtils.trackEvent("copy_link", screenName)
        val clipboard =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(null, textToCopy))
        Toast.makeText(
            context,
            R.string.text_copied_to_clipboard,
            Toast.LENGTH_SHORT
        ).show()
    }
}
