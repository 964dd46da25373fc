/*
 * Starts a support feedback email about account verification when the span is tapped. The subject
 * is built from the installed version name, the account email and the device SDK level, and the
 * span is drawn without an underline.
 */
package com.zoho.invoice.ui

import android.content.pm.PackageManager
import android.os.Build
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.zoho.erp.retail.BuildConfig
import com.zoho.erp.retail.R
import com.zoho.invoice.util.IntentHelper

class SupportEmailLinkSpan(val context: VerifyEmailAddressStepsActivity, val accountEmail: String?) : ClickableSpan() {
    override fun onClick(widget: View) {
        val versionCode = BuildConfig.VERSION_CODE
        // Kept as the placeholder text when the package lookup throws NameNotFoundException.
        var versionName = "Version Name"
        try {
            versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
        }
        val androidPhoneVersion = Build.VERSION.SDK_INT.toString() + ""
        // Format arguments in order: app label, version name, verification topic string, account
        // email (may be null) and SDK level.
        val emailSubject = context.getString(R.string.zohofinance_android_contact_subject, "Example Partner App", versionName, context.getString(R.string.zohofinance_android_contact_account_verification), accountEmail, androidPhoneVersion)
        val snackBarMessage = context.getString(R.string.zohofinance_account_verification)
        // The subject and snackbar message are passed on to IntentHelper, which builds and sends
        // the email intent.
        IntentHelper.sendFeedbackEmail(context, emailSubject, snackBarMessage)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
