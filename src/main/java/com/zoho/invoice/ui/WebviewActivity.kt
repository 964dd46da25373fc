/*
 * Opens a web page in a WebView to connect a payment gateway, then reports the outcome to the
 * caller. onCreate reads url, title and paymentGatewayName from the intent, shows a progress
 * dialog and loads the url. ZBWebViewClient compares each navigation with a redirect URL that
 * getRedirectUrl works out once and caches in redirectUrl. When a URL matches, setUpStripe copies
 * its query parameters into a StripeGateway, sends them through ziApiController and stops loading.
 * The controller then calls notifySuccessResponse, which stores a status flag and finishes with
 * RESULT_OK, or notifyErrorResponse, which passes the error to handleNetworkError.
 */
package com.zoho.invoice.ui

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import com.android.volley.Request
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.erp.retail.R
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.DensityUtils
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.integration.StripeGateway
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.InvoiceUtil
import org.json.JSONException

class WebviewActivity : BaseActivity(), ApiResponseListener {
    private var title: String? = null
    private var actionBar: ActionBar? = null
    lateinit var wv: WebView
    lateinit var ziApiController: ZIApiController
    /**
     * Read from the intent. It chooses the redirect rule in getRedirectUrl, is copied into the
     * StripeGateway, names the ServicePrefs status key and is returned in the result.
     */
    private var paymentGatewayName: String? = null
    /**
     * Lazily filled cache of the redirect URL. getRedirectUrl recomputes it only while it is null
     * or empty.
     */
    var redirectUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        val userPrefs: SharedPreferences = this.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
        // An unknown or missing app_theme value falls back to the grey style.
        var theme = when(userPrefs.getString("app_theme", "grey_theme")) {
            "bankbiz_theme" -> R.style.Bankbiz_Theme_Without_Action_Bar
            "grey_theme" -> R.style.Grey_Theme_Without_Action_Bar
            else -> R.style.Grey_Theme_Without_Action_Bar
        }
        setTheme(theme)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.signup)
        val url = intent.getStringExtra("url")
        title = intent.getStringExtra("title")
        paymentGatewayName = intent.getStringExtra("paymentGatewayName")
        val toolBar = findViewById<View>(R.id.tool_bar) as Toolbar
        setSupportActionBar(toolBar)
        actionBar = supportActionBar
        if (actionBar != null) {
            actionBar!!.setDisplayShowTitleEnabled(false)
            actionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        // The dialog is shown before loading starts. An exception from showing or dismissing it is
        // recorded as a non-fatal only when Apptics is enabled, and is otherwise ignored.
        progressDialog = ProgressDialog(this)
        progressDialog?.setMessage(getString(R.string.zohoinvoice_android_common_loading))
        try {
            progressDialog?.show()
        } catch (e: Exception) {
            val apptics = BaseAppDelegate.instance
            if (apptics != null && apptics.isAppticsEnabled) {
                AppticsNonFatals.recordNonFatalException(e, null)
            }
        }
        val labelView = findViewById<View>(R.id.label) as TextView?
        if (labelView != null) {
            // A null or empty title falls back to the app name.
            labelView.text = if (TextUtils.isEmpty(title)) getString(R.string.app_name) else title
        }

        // This activity is the listener, so the request sent from setUpStripe answers through
        // notifySuccessResponse or notifyErrorResponse.
        ziApiController = ZIApiController(applicationContext, this)

        wv = findViewById(R.id.webview)

        // JavaScript and DOM storage are turned on for the loaded page.
        wv.settings.javaScriptEnabled = true
        wv.settings.domStorageEnabled = true
        wv.setWebChromeClient(CustomWebChromeClient())
        wv.setWebViewClient(ZBWebViewClient())

        if (url != null) {
            wv.loadUrl(url)
        }

        wv.requestFocus(View.FOCUS_DOWN)
        registerBackPressCallback { finish() }
    }

    /**
     * Any successful response is treated as the gateway being configured, whatever its
     * requestCode.
     */
    override fun notifySuccessResponse(requestCode: Int?, responseObject: Any?) {
        val responseHolder = responseObject as ResponseHolder?
        try {
            if (progressDialog != null && progressDialog!!.isShowing()) {
                progressDialog?.dismiss()
            }
        } catch (e: Exception) {
            val apptics = BaseAppDelegate.instance
            if (apptics != null && apptics.isAppticsEnabled) {
                AppticsNonFatals.recordNonFatalException(e, null)
            }
        }

        val events = HashMap<String,String?>()
        // A null gateway name is logged as an empty string.
        events["gateway"] = paymentGatewayName.orEmpty()
        InvoiceUtil.logEventWithParams(getString(R.string.ga_category_settings), getString(R.string.ga_action_configured_paymentgateway), events)

        Toast.makeText(this, responseHolder?.message, Toast.LENGTH_SHORT).show()
        // For a gateway named x, the flag is stored under the key x_status. A null or empty name
        // skips the write.
        if (!paymentGatewayName.isNullOrEmpty()) {
            getSharedPreferences("ServicePrefs", 0).edit().putBoolean(this.paymentGatewayName + "_status", true).apply()
        }
        // The launching intent is reused as the result data, so its url and title extras go back
        // together with paymentGatewayName and isConfigured.
        val intent = getIntent()
        intent.putExtra("paymentGatewayName", paymentGatewayName)
        intent.putExtra("isConfigured", true)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun notifyErrorResponse(requestCode: Int?, responseObject: Any?, requestTag: String) {
        val error = responseObject as ResponseHolder?
        try {
            if (progressDialog != null && progressDialog!!.isShowing()) {
                progressDialog?.dismiss()
            }
        } catch (e: Exception) {
            val apptics = BaseAppDelegate.instance
            if (apptics != null && apptics.isAppticsEnabled) {
                AppticsNonFatals.recordNonFatalException(e, null)
            }
        }
        
        // Only the dialog is dismissed here; the activity stays open on the page it is showing.
        handleNetworkError(error!!.errorCode, error.message)
    }

    private inner class ZBWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            val requestUrl = request?.url?.toString()
            // A redirect is handled here and its load is cancelled. Other URLs get the default
            // result.
            if (requestUrl != null && isRedirectUrl(requestUrl)) {
                setUpStripe(requestUrl)
                return true
            }
            return super.shouldOverrideUrlLoading(view, request)
        }

        /**
         * Both branches show the dialog. A matching URL is also passed to setUpStripe here, so a
         * redirect that reaches onPageStarted without going through shouldOverrideUrlLoading is
         * still caught.
         */
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            if (isRedirectUrl(url)) {
                try {
                    if (progressDialog != null) {
                        progressDialog!!.show()
                    }
                } catch (e: Exception) {
                    val apptics = BaseAppDelegate.instance
                    if (apptics != null && apptics.isAppticsEnabled) {
                        AppticsNonFatals.recordNonFatalException(e, null)
                    }
                }
                setUpStripe(url)
            } else {
                try {
                    if (progressDialog != null) {
                        progressDialog!!.show()
                    }
                } catch (e: Exception) {
                    val apptics = BaseAppDelegate.instance
                    if (apptics != null && apptics.isAppticsEnabled) {
                        AppticsNonFatals.recordNonFatalException(e, null)
                    }
                }
            }
        }

        /**
         * The dialog is dismissed whenever a page finishes, whether or not a redirect was seen.
         */
        override fun onPageFinished(view: WebView, url: String) {
            try {
                if (progressDialog != null) {
                    progressDialog!!.dismiss()
                }
            } catch (e: Exception) {
                val apptics = BaseAppDelegate.instance
                if (apptics != null && apptics.isAppticsEnabled) {
                    AppticsNonFatals.recordNonFatalException(e, null)
                }
            }
        }

        /**
         * For a URL ending in ?code=abc&state=xyz, code becomes abc and state becomes xyz. If code
         * or state is absent, it becomes null. error and error_description are copied only when
         * present, so otherwise they keep their defaults.
         */
        fun setUpStripe(url: String) {
            val uri = Uri.parse(url)
            val stripeGateway = StripeGateway()
            stripeGateway.state = uri.getQueryParameter("state")
            stripeGateway.code = uri.getQueryParameter("code")
            stripeGateway.gateway_name = paymentGatewayName
            if (uri.getQueryParameter("error") != null) {
                stripeGateway.error = uri.getQueryParameter("error")
            }
            if (uri.getQueryParameter("error_description") != null) {
                stripeGateway.error_description = uri.getQueryParameter("error_description")
            }
            val params =
                HashMap<String, String>()
            try {
                params["raw_json"] = stripeGateway.constructJsonString()
            } catch (e: JSONException) {
                // the request goes out without raw_json
            }
            ApiRequestHelper.sendRequest(ziApiController, 328, "", "", "FOREGROUND_REQUEST", Request.Priority.HIGH, "", params, "", 256)
            // Loading stops once the request is sent, so the redirect target page is not shown.
            wv.stopLoading()
        }

    }


    private inner class CustomWebChromeClient : WebChromeClient() {
        override fun onJsAlert(
            view: WebView,
            url: String,
            message: String,
            result: JsResult
        ): Boolean {
            // Alerts get WebChromeClient's default handling.
            return super.onJsAlert(view, url, message, result)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Home finishes the activity, and super's result is still returned.
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun isRedirectUrl(url: String): Boolean {
        val redirect = Uri.parse(getRedirectUrl(this))
        val target = Uri.parse(url)
        return target.scheme != null &&
            target.scheme.equals(redirect.scheme, ignoreCase = true) &&
            target.host != null &&
            target.host.equals(redirect.host, ignoreCase = true) &&
            target.port == redirect.port &&
            (target.path ?: "").startsWith(redirect.path ?: "")
    }

    // Square returns to a fixed endpoint; other gateways name it in the url's redirect_uri.
    private fun getRedirectUrl(webviewActivity: WebviewActivity): String {
        // The URL is computed only while the cached value is null or empty; later calls return the
        // cached one.
        if (TextUtils.isEmpty(webviewActivity.redirectUrl)) {
            // The contains check is case-sensitive, so only a gateway name with lowercase square
            // takes this branch. An empty base domain is replaced by a fixed fallback host.
            webviewActivity.redirectUrl = if (webviewActivity.paymentGatewayName.orEmpty().contains("square")) {
                "https://" + APIUtil.getApiPrefix(null) + (if (DensityUtils.getBaseDomain().isEmpty()) "service.example" else DensityUtils.getBaseDomain()) + "/SquareConnect.do"
            } else {
                // Other gateways use the redirect_uri query parameter of the url the page was
                // opened with.
                Uri.parse(webviewActivity.intent.getStringExtra("url")).getQueryParameter("redirect_uri")
            }
        }
        return webviewActivity.redirectUrl!!
    }
}
