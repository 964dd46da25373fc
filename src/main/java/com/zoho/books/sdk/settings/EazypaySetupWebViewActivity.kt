package com.zoho.books.sdk.settings

import android.app.ProgressDialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.erp.retail.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.TrackingUtils
import com.zoho.finance.util.getSharedPreferences
import com.zoho.finance.util.putPreferenceValue
import com.zoho.invoice.util.DialogHelper
import com.zoho.invoice.util.InvoiceUtil

import app.constants.AppConstants

/**
 * Hosts the Eazypay setup page in a WebView and closes once the page starts loading the
 * integration-status URL, with RESULT_OK only when the integration is enabled.
 */
class EazypaySetupWebViewActivity : AppCompatActivity() {

    private lateinit var webView: WebView
    var url = ""

    public override fun onCreate(savedInstanceState: Bundle?) {
        val resourceID = InvoiceUtil.getAppThemeRes(this)
        // The theme is set before super.onCreate and setContentView so the inflated layout uses
        // it.
        setTheme(resourceID)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.webview)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        webView = findViewById(R.id.login_view)
        // A missing "url" extra becomes an empty string, which is still passed to loadUrl.
        url = intent.getStringExtra("url") ?: ""

        with(webView) {
            settings.javaScriptEnabled = true
            webChromeClient = JsAlertChromeClient()
            webViewClient = SignInWebViewClient()
            loadUrl(this@EazypaySetupWebViewActivity.url)
            requestFocus(View.FOCUS_DOWN)
        }
        ProgressDialog(this)
    }

    private inner class JsAlertChromeClient : WebChromeClient() {
        override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
            return super.onJsAlert(view, url, message, result)
        }
    }

    private inner class SignInWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {}

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            // Checked when loading starts, so the activity closes before the status page renders.
            if (url.contains("settings/integrations/customer-onlinepayments?integration_status=")) {
                // Hash-routed URLs carry "#/" before the query, which must be removed to read the parameter
                val isUgEnv = url.contains("#");
                // Example: "app#/settings/...?integration_status=enabled" becomes
                // "appsettings/...?integration_status=enabled".
                val finalUrl = if (isUgEnv) url.replace("#/", "") else url
                val uri = Uri.parse(finalUrl)
                // A missing parameter gives "", which matches neither branch, so the stored status
                // is left unchanged.
                val status = uri.getQueryParameter("integration_status") ?: ""
                if (status.equals("enabled")) TrackingUtils.trackEvent("Success","Eazypay_Configuration")
                val servicesPrefs = getSharedPreferences(this@EazypaySetupWebViewActivity, "ServicePrefs")
                // "enabled" is stored as "active", and the pending value is stored as is. Any
                // other status leaves the preference alone. Only "enabled" reports success and
                // closes with RESULT_OK.
                if (status.equals("enabled")) {
                    putPreferenceValue(servicesPrefs, "eazypay_status", "active")
                } else if (status.equals(AppConstants.pendingStatus)) {
                    putPreferenceValue(servicesPrefs, "eazypay_status", AppConstants.pendingStatus)
                }
                webView.stopLoading()
                if (status.equals("enabled")) {
                    Toast.makeText(this@EazypaySetupWebViewActivity, "Your Eazypay integration is successful", Toast.LENGTH_LONG).show()
                    setResult(RESULT_OK)
                }
                finish();
                return
            }
        }

        /**
         * Returning false lets the WebView load every navigation itself, so redirects reach
         * onPageStarted.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean { return false }
    }

    override fun onBackPressed() {
        // Back never closes directly. Only the dialog's positive button finishes, through
        // ExitClickListener mode 0.
        showLeaveDialog(ExitClickListener(this, default))
    }

    @Suppress("DEPRECATION")
    fun showLeaveDialog(listener: DialogInterface.OnClickListener) {
        val alertDialog = DialogHelper.createMessageDialog(this,
            R.string.zb_common_leavingpagewarning,
            R.string.zohoinvoice_android_common_yes,
            R.string.zohoinvoice_android_common_no,
            listener)
        // show() throws BadTokenException if the window token is no longer valid. It is caught so
        // the activity does not crash, and reported only when analytics is enabled.
        try {
            alertDialog.show()
        } catch (e: WindowManager.BadTokenException) {
            if(BaseAppDelegate.getInstance()?.isAppticsEnabled == true) {
                AppticsNonFatals.recordNonFatalException(e, null)
            }
        }
    }

    companion object{
        /**
         * Mode 0 picks the branch that finishes this activity in both click listeners.
         */
        const val default = 0
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> showLeaveDialog(DialogClickListener(this, default))
        }
        return super.onOptionsItemSelected(item)
    }
}
