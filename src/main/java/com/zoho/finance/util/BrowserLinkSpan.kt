/*
 * A clickable text span that opens the link from a string resource in a browser chooser and draws
 * without an underline. If no app can take the link, it shows a long toast and reports the
 * exception as a non-fatal.
 */
package com.zoho.finance.util

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.erp.retail.R
import com.zoho.finance.common.BaseAppDelegate

class BrowserLinkSpan(private val activity: AppCompatActivity) : ClickableSpan() {

    override fun onClick(view: View) {
        val browserLink = activity.getString(R.string.zf_rooted_device_link)
        try {
            activity.startActivity(
                Intent.createChooser(
                    Intent(Intent.ACTION_VIEW, Uri.parse(browserLink)),
                    activity.getString(R.string.choose_browser)
                )
            )
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                activity,
                activity.getString(R.string.no_browser),
                Toast.LENGTH_LONG).show()
            // A null delegate makes the safe call compare null with true, so reporting is skipped
            // rather than throwing.
            if(BaseAppDelegate.getInstance()?.isAppticsEnabled == true) {
                AppticsNonFatals.recordNonFatalException(e,null)
            }
        }
    }

    override fun updateDrawState(text: TextPaint) {
        text.isUnderlineText = false
    }
}
