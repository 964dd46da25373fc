package com.zoho.invoice.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import com.zoho.erp.retail.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.DialogUtils
import com.zoho.invoice.base.BaseActivity

/** Mail, share and browser intents. */
object IntentHelper {

    // ── Share ───────────────────────────────────────────────────────────────

    /**
     * Opens a chooser for a feedback email to the support address, with app and account details in the body.
     */
    @JvmStatic
    fun sendFeedbackEmail(context: Context, subject: String?, zsoid: String?) = with(context) {
        val emailAddress = arrayOf(
            "support@company.example"
        )
        val intent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_EMAIL, emailAddress)
        }

        // The body opens with blank lines so the user writes above the details block.
        val body = StringBuilder()
        // Any failure here, such as a package lookup error, leaves a partial body that is still sent.
        try {
            with(body) {
                append("\n\n\n")

                append(getString(R.string.zohofinance_feedback_details))
                append("\n")

                append(getString(R.string.zohofinance_details))
                append("    ")
                if (StringUtils.isNotEmpty(zsoid)) {
                    append(zsoid)
                }
                append("\n")

                // App info
                append(getString(R.string.zohofinance_common_android_app_info))
                append("    ")
                val packageInfo = packageManager
                    .getPackageInfo(packageName, 0)
                append(packageInfo.versionName)
                append("\n")

                append(getString(R.string.zohofinance_common_android_email))
                append("    ")
                val userEmail: String = ""
                append(userEmail.ifEmpty { "Not Found" })
                append("\n")


                append(getString(R.string.zohofinance_common_android_orgid))
                append("    ")
                val orgId: String = ""
                append(orgId.ifEmpty { "Not Found" })
                append("\n")


                append("User Agent")
                append("  ")
                append(BaseAppDelegate.instance?.userAgent)
                append("\n")

                append("======================")

            }
        } catch (e: Exception) {
            e.message.toString()
        }

        intent.run {
            putExtra(Intent.EXTRA_SUBJECT, subject)
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, body.toString())
        }
        // The chooser lets the user pick any app that handles ACTION_SEND for this type.
        startActivity(
            Intent.createChooser(
                intent,
                getString(R.string.zohoinvoice_android_common_feedback_emailvia)
            )
        )
    }

    /**
     * Opens the default email app with [to], [subject], and [body] pre-filled.
     *
     * Returns `true` if a mail client was found and the intent was launched;
     * otherwise shows an error to the user and returns `false`.
     *
     * @param to      Recipient email address.
     * @param subject Email subject line.
     * @param body    Pre-filled email body text.
     */
    @JvmStatic
    fun sendEmail(context: Context, to: String, subject: String, body: String): Boolean = with(context) {
        // ACTION_SENDTO with a bare mailto: URI limits handlers to email apps.
        val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, arrayOf(to))
            // An empty subject or body is left out rather than sent blank.
            if (subject.isNotEmpty()) putExtra(Intent.EXTRA_SUBJECT, subject)
            if (body.isNotEmpty()) putExtra(Intent.EXTRA_TEXT, body)
        }
        // With no mail app installed, startActivity throws. An alert naming the recipient is shown
        // instead.
        try {
            startActivity(emailIntent)
            true
        } catch (e: ActivityNotFoundException) {
            DialogUtils.createAlertDialog(
                context,
                getString(R.string.mail_client_not_found_error, to)
            ).show()
            false
        }
    }

    // Opens the url in a custom tab whose toolbar colour follows the saved app theme.
    @JvmStatic
    fun openCustomTab(activity: BaseActivity, url: String) {
        val builder = CustomTabsIntent.Builder()
        val appTheme = activity.applicationContext.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).getString("app_theme", "grey_theme")
        // Any theme other than "bankbiz_theme", including the missing-preference default, gets the
        // grey toolbar.
        val colorResId = if (appTheme == "bankbiz_theme") R.color.bankbiz_primary_color else R.color.grey_theme_color
        builder.setToolbarColor(ContextCompat.getColor(activity.applicationContext, colorResId))
        val customTabsIntent = builder.build()
        customTabsIntent.launchUrl(activity, Uri.parse(url))
    }

    /** Opens [url] in a browser; nothing happens when no app can open it. */
    @JvmStatic
    fun openUrl(context: Context, url: String) = InvoiceUtil.openUrlInBrowser(context, url)
}
