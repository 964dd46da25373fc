package com.zoho.invoice.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import com.zoho.erp.retail.R
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.model.settings.subscription.LicenseDetails

/**
 * Shows a web page inside the app. Opened with [TYPE] = [MANAGE_SUBSCRIPTION] and the current
 * plan under [PLAN_DETAILS], it shows the subscription page of the store the plan was bought in.
 */
class WebViewActivity : BaseActivity() {

    companion object {
        const val TYPE = "type"
        const val PLAN_DETAILS = "plan_details"
        const val MANAGE_SUBSCRIPTION = 1
    }

    private lateinit var webView: WebView

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = WebView(this)
        setContentView(webView)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()

        val url = when (intent.getIntExtra(TYPE, 0)) {
            MANAGE_SUBSCRIPTION -> subscriptionUrl(intent.getSerializableExtra(PLAN_DETAILS) as LicenseDetails?)
            else -> null
        }
        if (url == null) {
            finish()
            return
        }
        webView.loadUrl(url)

        // Back walks the page history first and closes the screen at its start.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (webView.canGoBack()) webView.goBack() else finish()
            }
        })
    }

    /** The subscription page of the store the plan was bought in. */
    private fun subscriptionUrl(plan: LicenseDetails?): String = when (plan?.platform) {
        "PLAYSTORE" -> getString(R.string.playstore_subscription_url, packageName, plan.planCode)
        "APPSTORE" -> getString(R.string.appstore_subscription_url)
        else -> getString(R.string.zoho_store_subscription_url)
    }
}
