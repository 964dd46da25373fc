/*
 * Runs the RatingActivity screen with its own ProgressDialog and an empty rating title, and
 * records rating events in the "app_rating" group. onCreate applies the "app_theme" preference,
 * registers this activity as both rating listener and API listener, and builds the dialog before
 * super.onCreate. submitRating shows the dialog and sends the feedback through ZIApiController.
 * The controller then calls notifySuccessResponse, which toasts the server message, or
 * notifyErrorResponse, which turns the feedback into a support email; both hide the dialog and
 * finish. The class is open, but every overridden member is final, so subclasses can add members
 * but cannot change this flow.
 */
package com.zoho.invoice.settings

import android.app.ProgressDialog
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.erp.retail.R
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.DensityUtils
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.util.InventoryRequestJson
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.rating.RatingActivity
import org.json.JSONObject
import parser.ResponseCallback

open class ZIRatingActivity : RatingActivity(), RatingActivity.RatingListener, ApiResponseListener {
    /**
     * Both lateinit fields are set in onCreate, and any use before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mAPIRequestController: ZIApiController
    lateinit var progressDialog: ProgressDialog


    /**
     * An empty title is returned deliberately, and being final, subclasses cannot supply one.
     */
    final override val ratingTitle: String
        get() = ""

    final override fun onCreate(savedInstanceState: Bundle?) {
        val sharedPref = getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
        var themeStyle = sharedPref.getString("app_theme", "grey_theme")

        val themeID = when (themeStyle) {
        "grey_theme" ->  R.style.Grey_Theme_For_Rating_Dialog
        "bankbiz_theme" -> R.style.Bankbiz_Theme_For_Rating_Dialog
        else ->  R.style.Grey_Theme_For_Rating_Dialog
    }
        setTheme(themeID)
        ratingListener = this
        mAPIRequestController = ZIApiController(applicationContext, this)
        // The dialog is built before super.onCreate, so it exists before any rating callback can
        // reach submitRating. Because it is non-cancellable, the back key cannot dismiss it while
        // a request is running.
        progressDialog = ProgressDialog(this)
        progressDialog.setMessage(getString(R.string.zohoinvoice_android_common_loding_message))
        progressDialog.setCancelable(false)
        super.onCreate(savedInstanceState)
    }

    final override fun trackRatingEvent(eventNum: Int, paramMap: HashMap<String, String?>) {
        // Any number not listed, such as 10, maps to "rate_okay_send_feedback". For example,
        // eventNum 2 gives "rate_bad".
        val eventLabel = when (eventNum) {
            1 -> "rate_good"
            2 -> "rate_bad"
            3 -> "rate_okay"
            4 -> "rate_close"
            5 -> "rate_dont_ask"
            6 -> "rate_not_now"
            7 -> "rate_us"
            8 -> "rate_good_send_feedback"
            9 -> "rate_bad_send_feedback"
            11 -> "in_app_rating_shown"
            12 -> "in_app_rating_error"
            else -> "rate_okay_send_feedback"
        }
        // The label is the event name and "app_rating" is the group, sent with the caller's
        // properties.
        TrackingUtils.trackEventWithProperties(eventLabel, "app_rating", paramMap)
    }

    final override fun submitRating(message: String, isDirectFeedback: Boolean) {
        if(isDirectFeedback && "com.zoho.erp.retail" == "com.zoho.invoice"){
            finish()
        }else{
            // A failure to show the dialog only gets recorded, and the feedback request below is
            // still sent.
            try {
                progressDialog.show()
            } catch (e: java.lang.Exception) {
                val appDelegate = BaseAppDelegate.instance
                if (appDelegate != null && appDelegate.isAppticsEnabled) {
                    AppticsNonFatals.recordNonFatalException(e, null)
                }
            }
            val feedbackPost = InventoryRequestJson.buildFeedbackParams(this, message, "")
            mAPIRequestController.sendRequest(464, dataHash = feedbackPost)
        }
    }

    final override fun notifyErrorResponse(requestID: Int?, response: Any?, requestTag: String) {
        // The login id is read straight from "ServicePrefs"; it is an empty string when nothing is
        // stored under "login_id".
        val sharedPref = getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        val loginId = sharedPref.getString("login_id", "")
        // The dialog is dismissed before the email is built, so it does not stay on screen behind
        // the mail app.
        hideProgressDialog()
        val userLoginId = loginId
        val iAppName = getString(R.string.app_name)
        val appVersionName = "1.8.0"
        val androidReleaseVersion = Build.VERSION.RELEASE
        val subject = getString(R.string.feedback_common_subject,iAppName,userLoginId,appVersionName,androidReleaseVersion)
        val feedbackText = (findViewById<View>(R.id.feedback_et) as EditText).text.toString()
        // The button's tag, not its text, goes into the body, and a missing tag becomes an empty
        // string.
        val btnText = (findViewById<View>(R.id.send_feedback_btn) as TextView).tag?.toString() ?: ""
        val bodyText = DensityUtils.buildFeedbackMessage(this, feedbackText, btnText)
        val supEmail = InvoiceUtil.getSupportEmail(this)
        sendFeedbackEmail(subject, bodyText, supEmail)
        // finish runs right after the email is handed off, so the rating screen does not remain
        // behind it.
        finish()
    }

    final override fun notifySuccessResponse(requestID: Int?, response: Any?) {
        // The response must be a ResponseHolder, since any other type throws ClassCastException.
        // Only the message parsed from its jsonString is shown.
        val jSONObject = response as ResponseHolder
        hideProgressDialog()
        Toast.makeText(this, ResponseCallback().parse(JSONObject(jSONObject.jsonString)).message,Toast.LENGTH_SHORT).show()
        finish()
    }

    /**
     * The dismiss is wrapped in a try block. Any exception is recorded only when the app delegate
     * exists and has Apptics enabled; otherwise it is dropped.
     */
    fun hideProgressDialog() {
        try {
            progressDialog.dismiss()
        } catch (e: java.lang.Exception) {
            val appDelegate = BaseAppDelegate.instance
            if (appDelegate != null && appDelegate.isAppticsEnabled) {
                AppticsNonFatals.recordNonFatalException(e, null)
            }
        }
    }

    /**
     * With no delegate, or with Apptics disabled, the reported exception is discarded.
     */
    final override fun reportException(e: java.lang.Exception) {
        val appDelegate = BaseAppDelegate.instance
        if (appDelegate != null && appDelegate.isAppticsEnabled) {
            AppticsNonFatals.recordNonFatalException(e, null)
        }
    }

    /**
     * Headings use the secondary typeface and body text uses the primary one, both looked up
     * through DensityUtils on each read.
     */
    final override val headingTypeface: Typeface
        get() {
            return DensityUtils.secondaryTypeface(this)
        }

    final override val bodyTypeface: Typeface
        get() {
            return DensityUtils.primaryTypeface(this)
        }

    final override val appName: String
        get() {
            return getString(R.string.app_name)
        }

}
