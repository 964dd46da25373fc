/*
 * Bottom sheet that collects e-way bill credentials, encrypts them in a bundled web page and posts
 * them to the server. On creation it reads the settings from its arguments, loads the page into a
 * JavaScript-enabled WebView and requests the encryption key (request 463). encryptField hands
 * each field to the page. The page answers through alert(), which EncryptionWebChromeClient
 * parses. A returned password triggers the save request (16), and its success sends a fragment
 * result and closes the sheet. The user name must come back before the password, because the save
 * reads the user name already stored in ewayBillSettings.
 */
package com.zoho.invoice.ui

import android.app.Dialog
import android.app.ProgressDialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast

import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings

import app.databinding.LoginFormBinding

import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.erp.retail.R
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.sdk.model.EncryptionData
import com.zoho.invoice.model.settings.tax.EwayBillSettings

import ui.listeners.SwitchClickListener

import org.json.JSONObject

class EwayBillRegisterFragment : BaseBottomSheetFragment(), ApiResponseListener {

    /**
     * Built in onViewCreated with this fragment as listener, so responses to both request ids
     * arrive in notifySuccessResponse or notifyErrorResponse.
     */
    private lateinit var mAPIRequestController: ZIApiController
    /**
     * Built by hand in onCreateView and null before that, which is why every access goes through
     * safe calls.
     */
    var binding: LoginFormBinding? = null
    /**
     * Shown while the save request runs and dismissed on its success or on any error response.
     */
    private lateinit var progressDialog: ProgressDialog
    /**
     * Exponent and modulus are filled from the response to request 463 and passed to the page's
     * encryption function on each encryptField call.
     */
    private var exponent: String? = null
    private var modulus: String? = null
    /**
     * Taken from the arguments; the page's encrypted user name and password are written into it,
     * and the save request reads them back from here.
     */
    private var ewayBillSettings: EwayBillSettings? = null

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        return ThemedFragmentDialog(mActivity, theme)
    }

    /**
     * Each child view is looked up by id, and a missing one throws NullPointerException naming the
     * resource. The binding is then assembled by hand, and the root must be a LinearLayout or the
     * cast below throws.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.ewaybill_register_fragment, container, false)
        val gstinNoEt = ViewBindings.findChildViewById<EditText>(view, R.id.gstin_no_et)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.gstin_no_et))
        val passwordEt = ViewBindings.findChildViewById<EditText>(view, R.id.password_et)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.password_et))
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress_bar)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.progress_bar))
        val rootScrollView = ViewBindings.findChildViewById<LinearLayout>(view, R.id.root_scroll_view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.root_scroll_view))
        val saveBtn = ViewBindings.findChildViewById<Button>(view, R.id.save_btn)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.save_btn))
        val usernameEt = ViewBindings.findChildViewById<EditText>(view, R.id.username_et)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.username_et))
        val webView = ViewBindings.findChildViewById<WebView>(view, R.id.webView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.webView))
        val rootView = view as LinearLayout
        binding = LoginFormBinding(rootView, gstinNoEt, passwordEt, progressBar, rootScrollView, saveBtn, usernameEt, webView)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mAPIRequestController = ZIApiController(mActivity.applicationContext, this)
        // The fragment must be created with an "ewayBillSettings" argument, since this non-null
        // cast throws when it is absent.
        ewayBillSettings =
            arguments?.getSerializable("ewayBillSettings") as EwayBillSettings
        progressDialog = ProgressDialog(mActivity)
        progressDialog.setMessage(getString(R.string.zohoinvoice_android_common_loding_message))

        binding?.saveBtn?.setOnClickListener(SwitchClickListener(this, 11))
        // JavaScript is needed both for the bundled page and for the javascript: URLs that
        // encryptField loads later.
        binding?.webView?.settings?.javaScriptEnabled = true
        binding?.webView?.loadUrl("file:///android_asset/html/encrypt.html")
        // The page reports its results through alert(), so this client is where encrypted values
        // come back.
        binding?.webView?.webChromeClient = EncryptionWebChromeClient()
        binding?.webView?.webViewClient = WebViewClient()

        // The form stays invisible, keeping its layout space, with the spinner showing until the
        // key arrives.
        binding?.progressBar?.isVisible = true
        binding?.rootScrollView?.isInvisible = true

        mAPIRequestController.sendGETRequest(463)
    }

    /**
     * Nothing is returned; the encrypted result arrives later in onJsAlert, tagged with the field
     * name passed here.
     */
    fun encryptField(field: String?, value: String?) {
        // Escape backslashes and quotes so the input stays inside the JavaScript string literals
        val safeField = field?.replace("\\", "\\\\")?.replace("'", "\\'")
        // Backslashes are doubled before quotes are escaped; in the reverse order the backslash
        // added before a quote would itself be doubled. Example: a\b'c becomes a\\b\'c.
        val safeValue = value?.replace("\\", "\\\\")?.replace("'", "\\'")
        binding?.webView?.loadUrl("javascript:encryptFieldWithIdentifire(' $modulus ',' $exponent ','$safeField','$safeValue')")
    }

    /**
     * An inner class so the alert handler can write into the fragment's settings and start its
     * requests.
     */
    inner class EncryptionWebChromeClient : WebChromeClient() {
        override fun onJsAlert(
            view: WebView, url: String,
            message: String, result: JsResult,
        ): Boolean {
            // The text before "identifire" is the value and the text after it is the field.
            // Example: "x9Qidentifireuser_name" gives ["x9Q", "user_name"]. A message with no
            // marker, or with the marker more than once, does not give two parts and falls to the
            // error branch.
            val resArr = message.split("identifire".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            if (!TextUtils.isEmpty(message) && resArr.size == 2) {
                // A returned user name is only stored; nothing is sent until the password comes
                // back.
                if (resArr[1] == "user_name") {
                    ewayBillSettings?.ewayBillUserName = resArr[0]
                } else if (resArr[1] == "password") {
                    ewayBillSettings?.password = resArr[0]
                    val encryptedDataMap = HashMap<String?, Any?>()
                    val params = mapOf(
                        "ewaybill_username" to ewayBillSettings?.ewayBillUserName,
                        "ewaybill_password" to ewayBillSettings?.password
                    )
                    // Both credentials go as one JSON string under the "json" key instead of as
                    // separate form fields.
                    encryptedDataMap["json"] = JSONObject(params).toString()
                    // If showing the dialog fails, the failure is only recorded as a non-fatal
                    // when reporting is enabled, and the save request still goes out.
                    try {
                        progressDialog.show()
                    } catch (e: Exception) {
                        val appDelegate = BaseAppDelegate.instance
                        if (appDelegate != null && appDelegate.isAppticsEnabled) {
                            AppticsNonFatals.recordNonFatalException(e, null)
                        }
                    }
                    mAPIRequestController.sendPOSTRequest(16, dataHash = encryptedDataMap as HashMap<String, *>)
                }
            } else {
                val bodyJson = JSONObject()
                val source = message
                bodyJson.put("source", source)
                val exception = Exception()
                try {
                    val appDelegate = BaseAppDelegate.instance
                    if (appDelegate != null && appDelegate.isAppticsEnabled) {
                        AppticsNonFatals.recordNonFatalException(exception, bodyJson)
                    }
                } catch (e: Exception) {
                    // Reporting failed; nothing else to do here
                    e.message!!
                    BaseAppDelegate.gson
                    BaseAppDelegate.getInstance()
                }
                Toast.makeText(
                    mActivity.applicationContext,
                    getString(R.string.zohoinvoice_android_problem_with_encryption),
                    Toast.LENGTH_SHORT
                ).show()
            }
            // Cancelling the result and returning true marks the alert as handled, so the WebView
            // shows no dialog of its own and the page's alert() call returns.
            result.cancel()
            return true
        }
    }

    override fun notifySuccessResponse(requestId: Int?, response: Any?) {
        // The response must be a ResponseHolder or this cast throws; request ids other than the
        // two below are ignored.
        val responseHolder = response as ResponseHolder
        when (requestId) {
            463 -> {
                responseHolder.run {
                    val encryptionData =
                        mAPIRequestController.getResultObjfromJson(jsonString, EncryptionData::class.java)
                    modulus = encryptionData.data.modulus
                    exponent = encryptionData.data.exponent
                    // The GSTIN field is prefilled from the settings' tax registration number, and
                    // the form is shown only after the key has been stored.
                    ewayBillSettings?.let {
                        binding?.gstinNoEt?.setText(it.taxRegNumber)
                    }
                    binding?.progressBar?.isVisible = false
                    binding?.rootScrollView?.isInvisible = false
                }
            }

            16 -> {
                responseHolder.run {
                    try {
                        progressDialog.dismiss()
                    } catch (e: Exception) {
                        val appDelegate = BaseAppDelegate.instance
                        if (appDelegate != null && appDelegate.isAppticsEnabled) {
                            AppticsNonFatals.recordNonFatalException(e, null)
                        }
                    }
                    // The result bundle is empty; only the "key" request key tells a listener on
                    // the parent fragment manager that the save succeeded.
                    parentFragmentManager.setFragmentResult("key", bundleOf())
                    dismiss()
                }
            }
        }
    }

    /**
     * Both request ids end here on failure. The dialog is dismissed and the code and message are
     * passed to the activity, while the sheet stays open for another try.
     */
    override fun notifyErrorResponse(requestId: Int?, response: Any?, requestTag: String) {
        try {
            progressDialog.dismiss()
        } catch (e: Exception) {
            val appDelegate = BaseAppDelegate.instance
            if (appDelegate != null && appDelegate.isAppticsEnabled) {
                AppticsNonFatals.recordNonFatalException(e, null)
            }
        }
        val holder = response as ResponseHolder
        mActivity.handleNetworkError(holder.errorCode, holder.message)
    }
}
