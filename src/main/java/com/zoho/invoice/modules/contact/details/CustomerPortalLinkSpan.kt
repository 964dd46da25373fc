/*
 * A link span that logs a tracking event and then opens a help page in a browser the user picks.
 * When no app can handle the link, it reports the error and shows a toast instead.
 */
package com.zoho.invoice.modules.contact.details

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Toast
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.erp.retail.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.TrackingUtils

class CustomerPortalLinkSpan(val fragment: ContactOtherDetailsFragment) : ClickableSpan() {

    override fun onClick(view: View) {
        try {
            TrackingUtils.trackEvent("open_customer_portal_help_doc", "customer")
            val uri = Uri.parse("https://help.example/invoice/help/customer-portal/")
            // createChooser shows the picker even when a default browser is set; startActivity
            // throws ActivityNotFoundException if no app can view the URI.
            fragment.startActivity(Intent.createChooser(Intent(Intent.ACTION_VIEW, uri), fragment.getString(R.string.choose_browser)))
        } catch (e: ActivityNotFoundException) {
            val appDelegate = BaseAppDelegate.instance
            // The non-fatal exception is recorded only when the app delegate exists and reports
            // crash reporting as enabled; the toast is shown either way.
            if (appDelegate != null && appDelegate.isAppticsEnabled) {
                AppticsNonFatals.recordNonFatalException(e, null)
            }
            Toast.makeText(fragment.mActivity, fragment.getString(R.string.no_browser), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * super is not called, so the span keeps the color of the surrounding text and shows no
     * underline.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
