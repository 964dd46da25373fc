/*
 * Runs the RatingActivity screen with its theme taken from the "app_theme" preference, and
 * forwards rating events to TrackingUtils. submitRating shows a progress dialog and sends the
 * feedback through ZIApiController, which reports back to this activity as its
 * ApiResponseListener. On success, the server's message appears in a toast. On failure, the same
 * feedback is composed into a support email instead. In both cases the loading dialog is closed
 * and the activity finishes.
 */
package com.zoho.invoice.settings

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
import com.zoho.invoice.util.AppUtils
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.InventoryRequestJson
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.rating.RatingActivity
import org.json.JSONObject
import parser.ResponseCallback

class NewUIRatingActivity : RatingActivity(), RatingActivity.RatingListener, ApiResponseListener {

	/**
	 * This is created in onCreate; any use before that throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var mAPIRequestController: ZIApiController

	override val ratingTitle: String
		get() = getString(R.string.zb_new_ui_rating_title)

	override val appName: String
		get() = getString(R.string.app_name)

    override fun onCreate(savedInstanceState: Bundle?) {
		val sharedPref = getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
		var themeStyle = sharedPref.getString("app_theme", "grey_theme")

		val themeID = when (themeStyle) {
		"grey_theme" ->  R.style.Grey_Theme_For_Rating_Dialog
		"bankbiz_theme" -> R.style.Bankbiz_Theme_For_Rating_Dialog
		else ->  R.style.Grey_Theme_For_Rating_Dialog
	}
        // The theme, the listener and the controller are all set before super.onCreate, so they
        // already exist while the base class's onCreate runs.
        setTheme(themeID)
		ratingListener = this
		mAPIRequestController = ZIApiController(applicationContext, this)

	super.onCreate(savedInstanceState)
	}

	override fun trackRatingEvent(eventNum: Int, paramMap: HashMap<String, String?>) {
		// This maps the event number to a label in the "new_ui_rating" group, and any number not
		// listed, such as 10, becomes "rate_okay_send_feedback". For example, eventNum 7 sends
		// "rate_us".
		val event = when {
            eventNum == 1 -> Pair("new_ui_rating", "rate_good")
            eventNum == 2 -> Pair("new_ui_rating", "rate_bad")
            eventNum == 3 -> Pair("new_ui_rating", "rate_okay")
            eventNum == 4 -> Pair("new_ui_rating", "rate_close")
            eventNum == 5 -> Pair("new_ui_rating", "rate_dont_ask")
            eventNum == 6 -> Pair("new_ui_rating", "rate_not_now")
            eventNum == 7 -> Pair("new_ui_rating", "rate_us")
            eventNum == 8 -> Pair("new_ui_rating", "rate_good_send_feedback")
            eventNum == 9 -> Pair("new_ui_rating", "rate_bad_send_feedback")
            eventNum == 11 -> Pair("new_ui_rating", "in_app_rating_shown")
            eventNum == 12 -> Pair("new_ui_rating", "in_app_rating_error")
            else -> Pair("new_ui_rating", "rate_okay_send_feedback")
        }
		// The label is passed first and the group second, together with the caller's properties.
		TrackingUtils.trackEventWithProperties(event.second, event.first, paramMap)
	}

	override fun submitRating(message: String, isDirectFeedback: Boolean) {
		// The dialog shown here is closed again by whichever of notifySuccessResponse or
		// notifyErrorResponse the controller calls.
		showLoadingDialog(true)
		val feedbackPost = InventoryRequestJson.buildFeedbackParams(this, message, "")
		mAPIRequestController.sendRequest(464, dataHash = feedbackPost)
	}

	/**
	 * Any failed request falls back to email. The subject is filled with the app name, the
	 * formatted login id, the fixed version text and the Android release. The body is rebuilt from
	 * the feedback box and the send button.
	 */
	override fun notifyErrorResponse(requestID: Int?, response: Any?, requestTag: String) {
		val userLoginId = AppUtils.formatLoginId(AppUtils.getStoredLoginId(this))
		showLoadingDialog(false)
		val iAppName = getString(R.string.app_name)
		val appVersionName = "1.8.0"
		val androidReleaseVersion = Build.VERSION.RELEASE
		val subject = getString(R.string.feedback_common_subject,iAppName,userLoginId,appVersionName,androidReleaseVersion)
		val feedbackText = (findViewById<View>(R.id.feedback_et) as EditText).text.toString()
		// The button's tag, not its label, goes into the body, and a missing tag becomes an empty
		// string.
		val btnText = (findViewById<View>(R.id.send_feedback_btn) as TextView).tag?.toString() ?: ""
		val bodyText = DensityUtils.buildFeedbackMessage(this, feedbackText, btnText)
		val supEmail = InvoiceUtil.getSupportEmail(this)
		sendFeedbackEmail(subject, bodyText, supEmail)
		finish()
	}

	override fun notifySuccessResponse(requestID: Int?, response: Any?) {
		// The response must be a ResponseHolder, since any other type throws ClassCastException.
		// ResponseCallback parses its jsonString, and only the message is shown.
		val jSONObject = response as ResponseHolder
		showLoadingDialog(false)
		Toast.makeText(this,ResponseCallback().parse(JSONObject(jSONObject.jsonString)).message,Toast.LENGTH_SHORT).show()
		finish()
	}

	/**
	 * Shows or hides the non-cancellable DialogUtils progress dialog. Exceptions are recorded as
	 * non-fatals only when the app delegate exists and has Apptics enabled; otherwise they are
	 * dropped.
	 */
	fun showLoadingDialog(show: Boolean) {
		try {
			DialogUtils.showProgressDialog(
				this,
				show,
				R.string.zohoinvoice_android_common_loding_message,
				false
			)
		} catch (e: java.lang.Exception) {
			val appDelegate = BaseAppDelegate.instance
			if (appDelegate != null && appDelegate.isAppticsEnabled) {
                AppticsNonFatals.recordNonFatalException(e, null)
           }
		}
	}

	/**
	 * This is the same Apptics gating: with no delegate, or with Apptics off, the exception is
	 * discarded.
	 */
	override fun reportException(e: java.lang.Exception) {
		val appDelegate = BaseAppDelegate.instance
		if (appDelegate != null && appDelegate.isAppticsEnabled) {
			AppticsNonFatals.recordNonFatalException(e, null)
		}
	}

    /**
     * Headings use the secondary typeface and body text uses the primary one.
     */
    override val headingTypeface: Typeface
        get() {
            return DensityUtils.secondaryTypeface(this)
        }

    override val bodyTypeface: Typeface
        get() {
            return DensityUtils.primaryTypeface(this)
        }

}
