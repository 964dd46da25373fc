package com.zoho.invoice.ui

import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.TextView
import com.zoho.erp.retail.R
import com.zoho.finance.util.DensityUtils
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.util.InvoiceUtil

/**
 * Information page opened instead of an action the app cannot do itself. The extra picks the
 * page: "is_upgrade_faq" (plans are bought on the web app), "isDeviceLoginExceeded" (device
 * limit), "isAccountVerificationFAQ" (account not verified) or "isInfo" (the settings' About row:
 * the app and its version); without any extra the upgrade page is shown. The web link opens in
 * the browser, the contact number in the dialer, and the help button writes to support.
 */
class InfoActivity : BaseActivity() {

    var webLinkView: TextView? = null
    var contactNumberView: TextView? = null

    private val source: String
        get() = when {
            intent.getBooleanExtra("isDeviceLoginExceeded", false) -> "device_login_limit"
            intent.getBooleanExtra("isAccountVerificationFAQ", false) -> "account_verification"
            intent.getBooleanExtra("isInfo", false) -> "about"
            else -> "upgrade"
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.info_activity)
        val (title, message) = when (source) {
            "device_login_limit" -> R.string.info_device_login_title to R.string.info_device_login_message
            "account_verification" -> R.string.info_account_verification_title to R.string.info_account_verification_message
            "about" -> R.string.info_about_title to R.string.info_about_message
            else -> R.string.info_upgrade_title to R.string.info_upgrade_message
        }
        setTitle(title)
        findViewById<TextView>(R.id.info_title).setText(title)
        if (source == "about") {
            findViewById<TextView>(R.id.info_message).text = getString(message, getString(R.string.app_name),
                packageManager.getPackageInfo(packageName, 0).versionName.orEmpty())
        } else {
            findViewById<TextView>(R.id.info_message).setText(message)
        }
        webLinkView = findViewById<TextView>(R.id.info_web_link).apply {
            text = InvoiceUtil.underlineText(getString(R.string.zb_web_app_link, DensityUtils.getBaseDomain()))
            setOnClickListener(app.listeners.ClickDispatcher(this@InfoActivity, 12))
        }
        contactNumberView = findViewById<TextView>(R.id.info_contact_number).apply {
            text = getString(R.string.info_support_contact_number)
            setOnClickListener(app.listeners.ClickDispatcher12(this@InfoActivity, 8))
        }
        findViewById<TextView>(R.id.info_help_button).setOnClickListener(app.retail.batch.ViewClickListener(this, 7))
    }

    /**
     * Writes to support about this page; the subject names the page and the app version.
     * Throws NameNotFoundException when the package details cannot be read.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun help() {
        val versionName = packageManager.getPackageInfo(packageName, 0).versionName.orEmpty()
        InvoiceUtil.sendFeedbackIntent(this, "", getString(R.string.info_support_subject, "$source $versionName"))
    }
}
